package listeners;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.OwnerRef;

import app.payment3.BackgroundTask;
import app.tasks.TaskRunnable;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Listview_activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MainActivity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.kolangal_sirappu.kolam_sirappucat;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.kolangal_sirappu.kolangal_Activity;

/**
 * Clicks on the kolam screen: 0 favourites, 1 the specials list, 2 the kolam designs (fetched
 * once, like the mehendi and blouse galleries), 3 back.
 */
public final class KolamNavListener implements View.OnClickListener {
    public final kolangal_Activity activity;
    public final int kind;

    public KolamNavListener(kolangal_Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // the gallery opens on the favourites list (kolam_fav)
                MainActivity.lastMessage = "favorite";
                Intent intent = new Intent(activity, Listview_activity.class);
                intent.putExtra("type", "k");
                activity.startActivity(intent);
                break;
            }
            case 1:
                activity.startActivity(new Intent(activity, kolam_sirappucat.class));
                break;
            case 2:
                activity.lastTab = 1;
                if (activity.settingsHelper.getStringPref(activity, "kolam_download").equals("yes")) {
                    Intent intent = new Intent(activity, Listview_activity.class);
                    intent.putExtra("type", "k");
                    activity.startActivity(intent);
                } else if (util.AppUtils.isOnline(activity)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage("கோலங்கள் பகுதியை பயன்படுத்த ஒருமுறை மட்டும் 14 MB தரவிறக்கம் செய்யவேண்டும்.");
                    builder.setPositiveButton(Html.fromHtml("<font color='#000'>சரி</font>"), (dialog, which) -> startDownload());
                    builder.setNegativeButton(Html.fromHtml("<font color='#000'>இல்லை</font>"), (dialog, which) -> dialog.dismiss());
                    builder.create().show();
                } else {
                    util.AppUtils.showToast(activity, "உங்கள் இணைய இணைப்பைச் சரிபார்த்து மீண்டும் முயற்சிக்கவும்...");
                }
                break;
            default:
                activity.onBackPressed();
                break;
        }
    }

    /** Fetches the kolam archive into files/MMO; TaskRunnable (kind 1) unpacks it and opens the gallery. */
    public final void startDownload() {
        activity.isLoading = false;
        activity.progressDialog = ProgressDialog.show(activity, "கோலங்கள்", "படங்கள்(Images) பதிவிறக்கம் செய்யப்படுகிறது காத்திருக்கவும்.... ");
        Handler handler = new Handler(Looper.myLooper(), msg -> {
            new TaskRunnable(new OwnerRef(activity), 1).run();
            return true;
        });
        new BackgroundTask(activity, "https://drive.google.com/uc?authuser=1&id=1qLDqOK4hrJJr3BM5OxwGQi0q58fxPSuA&export=download", "newfile.zip", handler, 6).start();
    }
}
