/*
 * Handles taps on a community list row, with kind choosing one of three actions. Kind 0 starts a
 * submission built from the row's like count when the device is online, kind 1 fills the
 * fragment's shared dialog with the row's question and category, and any other kind opens a dialog
 * listing the apps that accept shared plain text. The article dialog wires its share button to a
 * new listener of kind 2 for the same position, so sharing from that dialog goes through the same
 * default branch.
 */
package app.feedback;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import adapters.CommunityListAdapter;

import java.util.ArrayList;

import app.callbacks.ClickActionListener;
import app.callbacks.DismissListener;
import app.forum.support.ForumItem;
import app.ui.ShareAppAdapter;

import brinoria.diya_library.ShareItemClickListener;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

/**
 * One click listener for three actions on the AllStoryFragment reached through host.owner. Position
 * indexes that fragment's items list at click time.
 */
public final class ItemClickListener implements View.OnClickListener  {
    /**
     * 0 submits, 1 shows the article dialog, any other value shares; every branch casts host.owner
     * to AllStoryFragment and throws ClassCastException for any other owner type.
     */
    public final int kind;
    public final CommunityListAdapter host;
    public final int position;

    public ItemClickListener(CommunityListAdapter host, int position, int kind) {
        this.kind = kind;
        this.host = host;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                AllStoryFragment homeCoin = (AllStoryFragment) host.owner;
                // When offline nothing in the fragment is changed; only a toast is shown.
                if (util.AppUtils.isOnline(homeCoin.getActivity())) {
                    // Clears sortOrder and titleText and fixes contentType before
                    // submitStoryWithProgress, so no value left by an earlier radio selection or
                    // submission remains in these fields when it runs.
                    homeCoin.sortOrder = "";
                    homeCoin.titleText = "";
                    homeCoin.contentType = "article";
                    // The like count is carried as its decimal text in subtitle, e.g. a count of
                    // 42 becomes "42".
                    homeCoin.subtitle = String.valueOf(((ForumItem) homeCoin.items.get(position)).likeCount);
                    homeCoin.submitStoryWithProgress();

                } else {
                    Toast.makeText(homeCoin.getActivity(),"இணைய சேவையை சரிபார்க்கவும்...",Toast.LENGTH_SHORT).show();
                }
                break;

            case 1:
                AllStoryFragment parent = (AllStoryFragment) host.owner;
                // The fragment's single dialog is reused: setting the content view replaces
                // whatever layout it held before, so every findViewById below must come after this
                // call.
                parent.dialog.setContentView(R.layout.artical_view_layout_new);
                parent.dialog.setCancelable(true);

                RelativeLayout action_relay = parent.dialog.findViewById(R.id.action_relay);
                ImageView close_button_2 = parent.dialog.findViewById(R.id.close_button);
                TextView head = parent.dialog.findViewById(R.id.head);
                TextView artical = parent.dialog.findViewById(R.id.artical);
                TextView answer = parent.dialog.findViewById(R.id.answer);
                TextView question = parent.dialog.findViewById(R.id.question);
                TextView tool_title = parent.dialog.findViewById(R.id.tool_title);
                // The ads container id comes from another package's R class; the inflated layout
                // must contain it, since the next line dereferences the result.
                LinearLayout ads_lay = parent.dialog.findViewById(brinoria.book.store.library.R.id.ads_lay);

                ads_lay.setVisibility(View.GONE);
                // String concatenation turns a null question or category into the text "null"
                // instead of throwing.
                head.setText(((ForumItem) parent.items.get(position)).question + "");
                artical.setText("" + ((ForumItem) parent.items.get(position)).category);
                answer.setVisibility(View.GONE);
                question.setVisibility(View.GONE);
                tool_title.setText("கட்டுரைகள்");


                ImageView fabShare = parent.dialog.findViewById(R.id.fabShare);
                // Kind 2 falls to the default branch, so the share button opens the app list for
                // this same position.
                fabShare.setOnClickListener(new ItemClickListener(host, position, 2));
                // Closing and dismissal are delegated to other callbacks built with the fixed
                // kinds 4 and 3.
                close_button_2.setOnClickListener(new ClickActionListener(host, 4));
                parent.dialog.setOnDismissListener(new DismissListener(3));
                parent.dialog.show();
                break;

            default:
                AllStoryFragment shr = (AllStoryFragment) host.owner;
                // Records which row is being shared on the fragment before the dialog opens, since
                // the item click listener set below is not given the position.
                shr.mode = position;
                final Dialog shareDialog = new Dialog(shr.getActivity(), android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                shareDialog.setContentView(R.layout.share_dialog);
                ListView share_list = shareDialog.findViewById(R.id.share_list);
                new ArrayList<>();
                // The ACTION_SEND intent of type text/plain serves only as a query;
                // queryIntentActivities returns the activities that can handle it, with no flags.
                Intent shareIntent = new Intent(Intent.ACTION_SEND, null);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
                shareIntent.setType("text/plain");
                // The result is stored on the fragment rather than passed along, because
                // ShareAppAdapter is built from the fragment alone.
                shr.list = shr.getActivity().getPackageManager().queryIntentActivities(shareIntent, 0);
                if (shr.list != null) {
                    share_list.setAdapter(new ShareAppAdapter(shr));
                    share_list.setOnItemClickListener(new ShareItemClickListener(3, host, shareDialog));
                }
                shareDialog.show();
                break;
        }
    }
}
