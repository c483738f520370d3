/*
 * Sends the share message to the app picked in the chooser dialog, then closes that dialog. The
 * clicked position indexes host.shareApps, the list the dialog's adapter was built from. The title
 * word and item text captured by ShareClickListener are wrapped in the fixed promotional text. For
 * the com.whatsapp package the message goes into a send URI opened with a VIEW intent; any other
 * package gets a SEND intent carrying it as EXTRA_TEXT, aimed at the picked activity.
 */
package app.share2;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

public final class ShareItemClickListener implements AdapterView.OnItemClickListener {
    public final HelplineAdapter host;
    public final String[] textParts;
    public final String text;
    public final Dialog dialog;


    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        HelplineAdapter host = this.host;
        // Reads the list at click time, so it relies on host.shareApps still holding the list the
        // adapter displays.
        ResolveInfo info = (ResolveInfo) host.shareApps.get(i);
        // Concatenating with "" turns a null value into the text "null" instead of throwing.
        String part = "" + this.textParts[0];
        String textValue = "" + this.text;
        // WhatsApp is opened through its send URI, other apps get a direct SEND intent.
        if (info.activityInfo.packageName.equals("com.whatsapp")) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setType("text/*");

            share.putExtra(Intent.EXTRA_SUBJECT, "மகளிர் மட்டும் செயலி.\n\n");
            // The text is percent-encoded into the URI query. & is replaced with "and" so it cannot
            // end the text parameter early.
            Uri uri = Uri.parse("whatsapp://send?text=" + Uri.encode("Example மகளிர் மட்டும் செயலி வழியாக பகிரப்பட்டது. இலவசமாக பதிவிறக்கம் செய்ய இங்கே கிளிக் செய்யுங்கள். \n\nhttps://app.example/download\n\n" + part + "   -   " + textValue.replace("&", "and") + "\n\nஇது போன்று பெண்களுக்கு தேவையான அனைத்து தகவல்களையும் கொண்ட  Example மகளிர் மட்டும் செயலியை இலவசமாக பதிவிறக்கம் செய்ய இங்கே கிளிக் செய்யுங்கள்.\n\nhttps://app.example/download"));
            // Replaces the SEND action set above, so the intent views the URI, and setPackage
            // keeps it within that one package.
            share.setAction(Intent.ACTION_VIEW);
            share.setData(uri);
            share.setPackage("com.whatsapp");
            host.activity.startActivity(share);
        } else {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_SUBJECT, "மகளிர் மட்டும் செயலி.\n\n");
            share.putExtra(Intent.EXTRA_TEXT, "Example மகளிர் மட்டும் செயலி வழியாக பகிரப்பட்டது. இலவசமாக பதிவிறக்கம் செய்ய இங்கே கிளிக் செய்யுங்கள். \n\nhttps://app.example/download\n\n" + part + "   -   " + textValue + "\n\nஇது போன்று பெண்களுக்கு தேவையான அனைத்து தகவல்களையும் கொண்ட  Example மகளிர் மட்டும் செயலியை இலவசமாக பதிவிறக்கம் செய்ய இங்கே கிளிக் செய்யுங்கள்.\n\nhttps://app.example/download");
            ActivityInfo info2 = info.activityInfo;
            // Naming the exact package and activity sends the intent straight to the picked entry,
            // with no system chooser in between.
            share.setComponent(new ComponentName(info2.packageName, info2.name));
            share.setType("text/*");
            host.activity.startActivity(share);

        }

        // Reached only when startActivity returns normally; if it throws, the dialog stays open.
        dialog.dismiss();
    }

    public ShareItemClickListener(HelplineAdapter host, String[] textParts, String text, Dialog dialog) {
        this.host = host;
        this.textParts = textParts;
        this.text = text;
        this.dialog = dialog;
    }
}
