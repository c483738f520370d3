/*
 * Handles a tap on a share control for one list item, with the behaviour set by the mode passed to
 * the constructor. Both branches take the first space-separated word of the list title and the
 * item's text. Both also store the text on the shared HelplineAdapter as selectedText. Mode 0
 * wraps these in a fixed promotional message, copies it to the clipboard and shows a toast. Other
 * modes show a dialog listing the host's share apps and pass the same word and text to
 * ShareItemClickListener.
 */
package app.share2;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.data.ListData;
import app.keypad.KeypadOrAppAdapter;
import app.store.model.TextHolder;

import callbacks.StepDoneRunnable;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

public final class ShareClickListener implements View.OnClickListener {
    public final int mode;
    public final HelplineAdapter host;
    public final ListData textHolder;
    public final TextHolder itemHolder;

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        TextHolder itemHolder = this.itemHolder;
        ListData textHolder = this.textHolder;
        HelplineAdapter host = this.host;
        // Mode 0 copies the share text to the clipboard, any other mode opens the app chooser dialog.
        switch (mode) {
            case 0:
                // getClass() throws NullPointerException for a null host, so a missing adapter
                // fails here before anything is built or copied.
                host.getClass();
                // split always returns at least one element, so str[0] exists; a title of "Kolam
                // designs" gives "Kolam", while an empty title or one starting with a space gives
                // an empty first word.
                String[] str = textHolder.title.toString().split(" ");
                // Writes the item text into host.selectedText as a side effect before the message
                // is built; the default branch does the same.
                String form = host.selectedText = itemHolder.text;
                String msog = "Example மகளிர் மட்டும் செயலி வழியாக பகிரப்பட்டது. இலவசமாக பதிவிறக்கம் செய்ய இங்கே கிளிக் செய்யுங்கள். \n\nhttps://app.example/download \n\n" + str[0]
                        + "  -  " + form
                        + "\n\nஇது போன்று பெண்களுக்கு தேவையான அனைத்து தகவல்களையும் கொண்ட  Example மகளிர் மட்டும் செயலியை இலவசமாக பதிவிறக்கம் செய்ய இங்கே கிளிக் செய்யுங்கள்.\n\nhttps://app.example/download";

                ((ClipboardManager) host.activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Clip", msog));
                Toast.makeText(host.activity, "நகலெடுக்கப்பட்டது", Toast.LENGTH_SHORT).show();
                // Posted on the calling thread's looper 100 ms after the toast; click callbacks
                // run on the UI thread, which has a looper.
                new Handler(Looper.myLooper()).postDelayed(new StepDoneRunnable(5), 100);


                break;
            default:

                host.getClass();
                String[] ut = textHolder.title.toString().split(" ");
                String ws = host.selectedText = itemHolder.text.toString();
                AppCompatActivity c = host.activity;

                // Device-default dialog theme with no action bar, kept to at least its minimum
                // width.
                int styleAttribute = android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth;

                final Dialog dailog = new Dialog(c, styleAttribute);
                dailog.setContentView(R.layout.fragment_list);
                // The list and the share_txt label both come from the dialog's own inflated
                // layout, so lookups must follow setContentView.
                ListView listview = (ListView) dailog.findViewById(R.id.list_frag);
                ((TextView) dailog.findViewById(R.id.share_txt)).setVisibility(View.VISIBLE);

                // Refreshes the host's app list on each click; the item listener later indexes
                // this same host.shareApps field, so positions match only while the field is not
                // replaced.
                host.shareApps = host.getShareApps();
                // With a null list the dialog is still shown, but without an adapter or item click
                // handler, so it offers nothing to pick.
                if (host.shareApps != null) {
                    listview.setAdapter(new KeypadOrAppAdapter(c, host.shareApps, c.getPackageManager()));
                    listview.setOnItemClickListener(new ShareItemClickListener(host, ut, ws, dailog));
                }
                dailog.show();
                break;
        }

    }

    public ShareClickListener(HelplineAdapter host, ListData textHolder, TextHolder itemHolder, int mode) {

        this.mode = mode;
        this.host = host;
        this.textHolder = textHolder;
        this.itemHolder = itemHolder;
    }
}
