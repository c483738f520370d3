/*
 * Acts on one row of StoryListFragment's list: a tap either previews the row's image full-screen
 * or starts a delete confirmation. The adapter's owner is cast to StoryListFragment, so the
 * listener suits only adapters owned by that fragment. Rows are read from that fragment's instance
 * list rather than from StoryFragment's static one.
 */
package app.stories;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import adapters.CommunityListAdapter;

import app.marketplace.DismissClickListener;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.TouchImageView;

import app.payment3.DismissDialogListener;

/**
 * Click listener for a row of the own stories list: mode 0 previews the image,
 * any other mode asks for confirmation before deleting the post.
 */
public final class ItemActionListener implements View.OnClickListener {
    public final int mode;
    public final CommunityListAdapter adapter;
    public final int position;

    public ItemActionListener(CommunityListAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                Dialog settingsDialog = new Dialog(((StoryListFragment) this.adapter.owner).getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                settingsDialog.setContentView(R.layout.image_preview);
                settingsDialog.setCanceledOnTouchOutside(true);
                settingsDialog.setCancelable(true);
                ImageView dismiss = settingsDialog.findViewById(R.id.backarrow);
                TouchImageView imageview = settingsDialog.findViewById(R.id.imageview);
                dismiss.setOnClickListener(new DismissDialogListener(settingsDialog, 27));
                // No Glide cache is used, so the image is fetched again on each preview, with the
                // logo as placeholder and error image.
                com.bumptech.glide.Glide.with(((StoryListFragment) this.adapter.owner).getActivity()).load(((StoryListFragment) this.adapter.owner).storyList.get(this.position).imagePath).placeholder(R.drawable.logo).error(R.drawable.logo).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).skipMemoryCache(true).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).into(imageview);
                settingsDialog.show();
                return;
            }
            default: {
                StoryListFragment fragment = (StoryListFragment) this.adapter.owner;
                // The row's questionId is stored as text on the fragment before the dialog opens.
                // FeedbackUpdateThread posts whatever value is held there, and the value stays set
                // even if the negative button is pressed.
                fragment.selectedQuestionId = "" + fragment.storyList.get(this.position).questionId;
                androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(fragment.getActivity());
                alertDialog.setMessage("\u0baa\u0ba4\u0bbf\u0bb5\u0bc8 \u0ba8\u0bc0\u0b95\u0bcd\u0b95 \u0bb5\u0bc7\u0ba3\u0bcd\u0b9f\u0bc1\u0bae\u0bbe?");
                // Only the positive button hands the adapter on to ConfirmDialogListener; the
                // negative one gets a DismissClickListener.
                alertDialog.setPositiveButton("\u0b86\u0bae\u0bcd", new listeners.ConfirmDialogListener(this.adapter, 13));
                alertDialog.setNegativeButton("\u0b87\u0bb2\u0bcd\u0bb2\u0bc8", new DismissClickListener(6));
                alertDialog.create().show();
                return;
            }
        }
    }
}
