package callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.market_rate.activity.Market_Material;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.market_rate.activity.Monthly_ratereport_Activity;

/**
 * "Settings" button of the storage-permission dialog, keyed by (kind, owner, dialog): closes the
 * dialog and opens the app's settings page through the owner's result launcher (19
 * Market_Material, 20 Monthly_ratereport_Activity).
 */
public final class DialogActionListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Dialog dialog;

    public DialogActionListener(int kind, Object owner, Dialog dialog) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        switch (kind) {
            case 19: {
                Market_Material activity = (Market_Material) owner;
                activity.permissionLauncher.launch(settings(activity.getPackageName()));
                break;
            }
            default: {
                Monthly_ratereport_Activity activity = (Monthly_ratereport_Activity) owner;
                activity.permissionLauncher.launch(settings(activity.getPackageName()));
                break;
            }
        }
    }

    private static Intent settings(String packageName) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
    }
}
