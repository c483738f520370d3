package dialogs;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * The app's one progress-dialog and network-check helper. The last dialog created is kept in
 * mProgress (also read as progress), so the screens can dismiss it from their callbacks.
 */
public final class LoadingDialogs {
    public static ProgressDialog mProgress;
    public static ProgressDialog progress;

    private LoadingDialogs() {
    }

    public static ProgressDialog getMProgress() {
        return mProgress;
    }

    public static ProgressDialog createProgressDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        mProgress = dialog;
        progress = dialog;
        return dialog;
    }

    public static ProgressDialog createLoadingDialog(Context context, String message) {
        return createProgressDialog(context, message);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showNoNetwork(Context context) {
        Toast.makeText(context, "Please check your internet connection", Toast.LENGTH_SHORT).show();
    }

    public static void showNoNetworkDialog(Context context) {
        showNoNetwork(context);
    }
}
