/*
 * Handles taps on an article row's controls, choosing its action from the mode given at
 * construction and reaching the hosting AllStoryFragment2 through the adapter's owner. Mode 0
 * opens a full-screen dialog showing the article's question and category text, and its share
 * button creates a mode 3 listener for the same row. Modes 1 and 2 save the row's likeCount as the
 * fragment's selectedId, then show a two-button alert dialog whose positive button hands off to
 * another listener. Any other mode records the row as selectedPosition and lists, in a share
 * dialog, the apps that accept a plain-text send.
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

import adapters.CommunityListAdapter;

import java.util.ArrayList;

import brinoria.diya_library.ShareItemClickListener;
import brinoria.matrimony_lib.adapter.DialogClickDispatcher;
import brinoria.matrimony_lib.adapter.DialogDismissListener2;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

import app.ui.ShareAppAdapter;

import app.forum.support.ForumItem;
import app.callbacks.DismissListener;
import app.payment3.DismissDialogListener;

public final class SellerActionListener implements View.OnClickListener {
	/**
	 * The values 0, 1 and 2 each select their own branch; every other value, such as the 3 used by
	 * the article dialog's share button, opens the share dialog.
	 */
	public final int mode;

	public final int position;
	public final CommunityListAdapter adapter;

	/**
	 * The id argument becomes mode. Every branch casts adapter.owner to AllStoryFragment2, so the
	 * adapter must be built with that fragment, and position must index its articles list.
	 */
	public SellerActionListener(CommunityListAdapter storyadptr, int position, int id) {
		this.mode = id;

		this.adapter = storyadptr;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		switch (this.mode) {
			case 0: {
				AllStoryFragment2 fragment;
				Dialog articleDialog = new Dialog((fragment = (AllStoryFragment2) adapter.owner).getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
				articleDialog.setContentView(R.layout.artical_view_layout_new);
				articleDialog.setCancelable(true);
				RelativeLayout actionLayout = articleDialog.findViewById(R.id.action_relay);
				ImageView closeButton = articleDialog.findViewById(R.id.close_button);
				TextView head = articleDialog.findViewById(R.id.head);
				TextView article = articleDialog.findViewById(R.id.artical);
				TextView answer = articleDialog.findViewById(R.id.answer);
				TextView question = articleDialog.findViewById(R.id.question);
				TextView toolTitle = articleDialog.findViewById(R.id.tool_title);
				LinearLayout adsLayout = articleDialog.findViewById(brinoria.book.store.library.R.id.ads_lay);
				StringBuilder builder = new StringBuilder("");
				// The list is used raw, so each element is cast to ForumItem when it is read.
				ArrayList articles = fragment.stories;
				// the helper fills the heading view and hands back a builder for the article body
				article.setText(util.StringHelpers.showAndRestart(builder, ((ForumItem) articles.get(position)).question, head, "")
						.append(((ForumItem) articles.get(position)).category).toString());
				// Only the heading and article views carry content in this layout, so the answer
				// and question views are hidden.
				answer.setVisibility(View.GONE);
				question.setVisibility(View.GONE);
				toolTitle.setText("கட்டுரைகள்");
				((ImageView) articleDialog.findViewById(R.id.fabShare)).setOnClickListener(new SellerActionListener(adapter, position, 3));
				// Besides the close button, setCancelable(true) lets the back key dismiss the
				// dialog too.
				closeButton.setOnClickListener(new DismissDialogListener(articleDialog, 14));
				articleDialog.setOnDismissListener(new DismissListener(4));
				articleDialog.show();
				break;
			}
			case 1: {
				AllStoryFragment2 fragment = (AllStoryFragment2) adapter.owner;
				// The id is stored on the shared fragment before the dialog opens because the
				// positive-button listener is given only the adapter, not the row position.
				fragment.selectedId = String.valueOf(((ForumItem) fragment.stories.get(position)).likeCount);
				androidx.appcompat.app.AlertDialog.Builder alertBuilder = new androidx.appcompat.app.AlertDialog.Builder(fragment.getActivity());
				alertBuilder.setMessage("பதிவை நீக்க வேண்டுமா?");
				alertBuilder.setPositiveButton("ஆம்", new listeners.ConfirmDialogListener(adapter, 10));
				alertBuilder.setNegativeButton("இல்லை", new DialogDismissListener2(23));
				alertBuilder.create().show();
				break;
			}
			case 2: {
				AllStoryFragment2 fragment = (AllStoryFragment2) adapter.owner;
				fragment.selectedId = String.valueOf(((ForumItem) fragment.stories.get(position)).likeCount);
				androidx.appcompat.app.AlertDialog.Builder alertBuilder = new androidx.appcompat.app.AlertDialog.Builder(fragment.getActivity());
				alertBuilder.setMessage("பதிவை மாற்ற");
				// Unlike the branch above, this positive-button listener receives the row position
				// directly along with the adapter.
				alertBuilder.setPositiveButton("மாற்ற", new DialogClickDispatcher(position, 3, adapter));
				alertBuilder.setNegativeButton("வேண்டாம்", new DialogDismissListener2(24));
				alertBuilder.create().show();
				break;
			}
			default:
				((AllStoryFragment2) adapter.owner).selectedPosition = position;
				AllStoryFragment2 frag = (AllStoryFragment2) adapter.owner;
				Dialog shareDialog = new Dialog(frag.getActivity(), android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
				shareDialog.setContentView(R.layout.share_dialog);
				ListView lv = shareDialog.findViewById(R.id.share_list);
				// This empty list is replaced at once by the query result below.
				frag.shareTargets = new ArrayList<>();
				Intent shareIntent = new Intent(Intent.ACTION_SEND, null);
				// The extra text does not affect which apps match, because queryIntentActivities
				// matches on the ACTION_SEND action and the text/plain type.
				shareIntent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
				shareIntent.setType("text/plain");

				// Get list of all the applications that can share this text content
				frag.shareTargets = frag.getActivity().getPackageManager().queryIntentActivities(shareIntent, 0);
				// The list is wired up only when the query returned a list, but the dialog is
				// shown either way.
				if (frag.shareTargets != null) {
					// ShareAppAdapter is given the fragment whose shareTargets was just filled.
					lv.setAdapter(new ShareAppAdapter(frag));
					lv.setOnItemClickListener(new ShareItemClickListener(4, adapter, shareDialog));

				}
				shareDialog.show();
				break;
		}
	}
}
