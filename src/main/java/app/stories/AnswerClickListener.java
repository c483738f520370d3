/*
 * Opens either the answers screen or a full-screen image preview for one row of the shared
 * question list. Each instance fixes the row position and mode when it is created, and reads the
 * row's data from StoryFragment's static list only when clicked. The adapter's owner is cast to
 * StoryFragment in both branches, so this listener works only for adapters owned by that fragment.
 */
package app.stories;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import adapters.CommunityListAdapter;


import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.TouchImageView;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer.Answer_Acvtivity;

import app.payment3.DismissDialogListener;

/**
 * Click listener for a story row: mode 0 opens the answers screen,
 * any other mode shows the story image in a full-screen preview.
 */
public final class AnswerClickListener implements View.OnClickListener {
    public final int mode;
    public final CommunityListAdapter adapRef;
    /**
     * A position into StoryFragment.storyList; it must still be in range when the click arrives,
     * because the list is read again at that moment.
     */
    public final int pos;

    public AnswerClickListener(CommunityListAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapRef = adapter;
        this.pos = position;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                Intent answer = new Intent(((StoryFragment) this.adapRef.owner).getActivity(), Answer_Acvtivity.class);
                answer.putExtra("qus_id", StoryFragment.storyList.get(this.pos).likeCount);
                answer.putExtra("question", StoryFragment.storyList.get(this.pos).question);
                answer.putExtra("date", StoryFragment.storyList.get(this.pos).date);
                answer.putExtra("name", StoryFragment.storyList.get(this.pos).name);
                answer.putExtra("likecount", StoryFragment.storyList.get(this.pos).status);
                answer.putExtra("imgurl", StoryFragment.storyList.get(this.pos).imagePath);
                // The fragment's color comes from its arguments in onViewCreated and is passed on
                // unchanged.
                answer.putExtra("color", ((StoryFragment) this.adapRef.owner).color);
                // "id" carries the list position. The question id travels as "qus_id" (a number, the row's
                // likeCount), the like count as "likecount" (text, the row's status).
                answer.putExtra("id", this.pos);
                ((StoryFragment) this.adapRef.owner).startActivity(answer);
                return;
            }
            default: {
                StoryFragment fragment = (StoryFragment) this.adapRef.owner;
                // The translucent full-screen theme lets the preview cover the whole screen.
                // Tapping outside, the back key or the back arrow all close it.
                Dialog settingsDialog = new Dialog(fragment.getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                settingsDialog.setContentView(R.layout.image_preview);
                settingsDialog.setCanceledOnTouchOutside(true);
                settingsDialog.setCancelable(true);
                ImageView dismiss = settingsDialog.findViewById(R.id.backarrow);
                TouchImageView imageview = settingsDialog.findViewById(R.id.imageview);
                dismiss.setOnClickListener(new DismissDialogListener(settingsDialog, 26));
                // Glide skips both its memory and disk caches, so each preview fetches the image
                // again. The logo shows while loading and if loading fails.
                com.bumptech.glide.Glide.with(fragment.getActivity()).load(StoryFragment.storyList.get(this.pos).imagePath).placeholder(R.drawable.logo).error(R.drawable.logo).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).skipMemoryCache(true).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).into(imageview);
                settingsDialog.show();
                return;
            }
        }
    }
}
