/*
 * Acts on one entry of the list shown by CommunityListAdapter. It reads that entry's values by
 * position from the lists of the Address_showing activity held in host.owner. Both branches build
 * an ACTION_SEND intent and start it through a chooser. Only the email branch handles the case
 * where no app can receive it.
 */
package app.share;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import adapters.CommunityListAdapter;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.address_showing.Address_showing;

/**
 * Click handler for Address_showing list entries. Action 0 opens an email to the entry's address.
 * Any other action shares a text built from that entry's name, phone and email. Position must be a
 * valid index into the addList (e-mail), areaList (name) and phoneList lists.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final CommunityListAdapter host;
    /**
     * The index is captured when the listener is created. The activity's lists must still hold
     * that index at click time, or get() throws IndexOutOfBoundsException.
     */
    public final int position;
    /**
     * 0 sends an email. Every other value shares the entry as text.
     */
    public final int action;

    public ShareClickListener(CommunityListAdapter host, int position, int action) {
        this.action = action;
        this.host = host;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        int position = this.position;
        CommunityListAdapter host = this.host;
        switch (action) {
            case 0: {
                int unused = host.lastKind;
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 type narrows the chooser toward email apps.
                emailIntent.setType("message/rfc822");
                // host.owner must be an Address_showing, or this cast throws ClassCastException.
                // EXTRA_EMAIL expects an array, so the single address is wrapped in one.
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{(String) ((Address_showing) host.owner).addList.get(position)});
                // Subject and body are fixed strings; only the recipient changes from entry to
                // entry.
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "subject of email");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "body of email");
                try {
                    ((Address_showing) host.owner).startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText((Address_showing) host.owner, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                Address_showing activity = (Address_showing) host.owner;
                // The email line is built only for a non-empty address, behind a fixed label. An
                // empty addList entry gives "", which leaves a blank line between the phone and
                // the closing text.
                String emailLine = ((String) activity.addList.get(position)).length() != 0
                        ? "\u0bae\u0bbf\u0ba9\u0bcd\u0ba9\u0b9e\u0bcd\u0b9a\u0bb2\u0bcd: " + (String) activity.addList.get(position)
                        : "";

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "\u0bae\u0b95\u0bb3\u0bbf\u0bb0\u0bcd \u0bae\u0b9f\u0bcd\u0b9f\u0bc1\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bb2\u0bbf");
                // The share text is assembled in this order: a fixed lead-in and app link, the
                // entry's areaList value, and a phone label. The next statement then adds the
                // phone, the email line and a fixed closing.
                String shareText = "\u0bae\u0bb2\u0bb0\u0bcd \u0bae\u0b95\u0bb3\u0bbf\u0bb0\u0bcd \u0bae\u0b9f\u0bcd\u0b9f\u0bc1\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bb2\u0bbf \u0bb5\u0bb4\u0bbf\u0baf\u0bbe\u0b95 \u0baa\u0b95\u0bbf\u0bb0\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0ba4\u0bc1. \u0b87\u0bb2\u0bb5\u0b9a\u0bae\u0bbe\u0b95 \u0baa\u0ba4\u0bbf\u0bb5\u0bbf\u0bb1\u0b95\u0bcd\u0b95\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf \u0b87\u0b99\u0bcd\u0b95\u0bc7 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bc1\u0b99\u0bcd\u0b95\u0bb3\u0bcd. \n\nhttps://link.example/app\n\n" + (String) activity.areaList.get(position) + "\n\u0ba4\u0bc6\u0bbe\u0bb2\u0bc8\u0baa\u0bc7\u0b9a\u0bbf \u0b8e\u0ba3\u0bcd: ";
                intent.putExtra(Intent.EXTRA_TEXT, shareText + (String) activity.phoneList.get(position) + "\n" + emailLine + "\n\n\u0b87\u0ba4\u0bc1 \u0baa\u0bcb\u0ba9\u0bcd\u0bb1\u0bc1 \u0baa\u0bc6\u0ba3\u0bcd\u0b95\u0bb3\u0bc1\u0b95\u0bcd\u0b95\u0bc1 \u0ba4\u0bc7\u0bb5\u0bc8\u0baf\u0bbe\u0ba9 \u0b85\u0ba9\u0bc8\u0ba4\u0bcd\u0ba4\u0bc1 \u0ba4\u0b95\u0bb5\u0bb2\u0bcd\u0b95\u0bb3\u0bc8\u0baf\u0bc1\u0bae\u0bcd \u0b95\u0bca\u0ba3\u0bcd\u0b9f  \u0bae\u0bb2\u0bb0\u0bcd \u0bae\u0b95\u0bb3\u0bbf\u0bb0\u0bcd \u0bae\u0b9f\u0bcd\u0b9f\u0bc1\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bb2\u0bbf\u0baf\u0bc8 \u0b87\u0bb2\u0bb5\u0b9a\u0bae\u0bbe\u0b95 \u0baa\u0ba4\u0bbf\u0bb5\u0bbf\u0bb1\u0b95\u0bcd\u0b95\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf \u0b87\u0b99\u0bcd\u0b95\u0bc7 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bc1\u0b99\u0bcd\u0b95\u0bb3\u0bcd.\n\nhttps://link.example/app");
                // Unlike the email branch, this branch does not catch ActivityNotFoundException.
                activity.startActivity(Intent.createChooser(intent, "\u0baa\u0b95\u0bbf\u0bb0\u0bcd\u0bb5\u0bc1 \u0bb5\u0bb4\u0bbf"));
            }
        }
    }
}
