/*
 * Routes a click to one of several behaviours chosen by an int mode fixed at construction. The
 * parts each behaviour needs are kept in loosely typed fields and cast back inside onClick. The
 * story-like behaviour toggles whether the story at a list position is liked. It checks a local
 * like table, adds or removes the row, adjusts the item's count, and updates the count text and
 * icon. It then leaves a like or dislike request on the owning fragment and calls submitStory.
 */
package brinoria.diya_library.activity;

import android.database.Cursor;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import adapters.CommunityListAdapter;

import app.feedback.AllStoryFragment;
import app.forum.support.ForumItem;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

public final class ActionClickListener implements View.OnClickListener {
    private static final int MODE_WISHLIST_CART = 0;
    private static final int MODE_PRODUCT_SLIDER = 1;
    private static final int MODE_STORY_SLIDER = 2;
    private static final int MODE_WISH_STORY = 3;

    /**
     * Picks the branch in onClick: 0 to 2 have their own cases, and every other value, including
     * MODE_WISH_STORY, runs the like toggle.
     */
    public final int mode;
    /**
     * Object-typed so one class can carry different owners; in the like mode this is a
     * CommunityListAdapter whose owner field must be an AllStoryFragment.
     */
    public final Object owner;
    public final int position;
    public final Object holder;
    /**
     * Typed as KeyEvent.Callback because both a View and an Activity implement it, so it can hold
     * the like ImageView or an AppCompatActivity.
     */
    public final KeyEvent.Callback host;

    /**
     * Builds the listener for one story row in the like mode, with the row's count text and like
     * icon as the views to update.
     */
    public ActionClickListener(CommunityListAdapter activity, int position, TextView likeCountText,
            ImageView likeImage) {
        this.mode = MODE_WISH_STORY;
        this.owner = activity;
        this.position = position;
        this.holder = likeCountText;
        this.host = likeImage;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case MODE_WISHLIST_CART:
                // not created: DiyaMyWishList.RecyclerViewAdapter holds its add-to-cart click inline
                break;
            case MODE_PRODUCT_SLIDER:
                // not created: DiyaProductFullView.SliderAdapterExample holds its item click inline
                break;
            case MODE_STORY_SLIDER:
                // not created: DiyaProductView.SliderAdapterExample holds its slider click inline
                break;
            default:
                CommunityListAdapter activity = (CommunityListAdapter) owner;
                TextView likeCountText = (TextView) holder;
                ImageView likeImage = (ImageView) host;
                AllStoryFragment fragment = (AllStoryFragment) activity.owner;
                // The flag acts as a busy gate: it must be 0 to act and is set to 1 at once, so
                // further taps do nothing until something sets it back to 0.
                if (fragment.selectedPosition == 0) {
                    fragment.selectedPosition = 1;
                    // The item's likeCount value is the a_id key; any matching row means the story
                    // is already liked on this device.
                    Cursor likeCursor = fragment.database.rawQuery("select * from artical_like_table where a_id=?", new String[]{String.valueOf(((ForumItem) fragment.items.get(position)).likeCount)});
                    boolean alreadyLiked = likeCursor.getCount() > 0;
                    // Closed before the writes below so the cursor is released whichever branch
                    // runs.
                    likeCursor.close();
                    if (alreadyLiked) {
                        fragment.database.execSQL("delete from artical_like_table where a_id=?", new Object[]{String.valueOf(((ForumItem) fragment.items.get(position)).likeCount)});
                        // status holds the count as text, e.g. "12" becomes 11 here and is stored
                        // back as "11"; a non-numeric status makes parseInt throw after the row is
                        // already deleted.
                        int like_count = Integer.parseInt(((ForumItem) fragment.items.get(position)).status) - 1;
                        ((ForumItem) fragment.items.get(position)).status = String.valueOf(like_count);
                        likeCountText.setText("" + like_count);
                        likeImage.setImageResource(R.drawable.ic_like);
                        // The action word and the key are left on the fragment just before
                        // submitStory is called.
                        fragment.searchQuery = "dislike";
                        fragment.filterText = String.valueOf(((ForumItem) fragment.items.get(position)).likeCount);
                        fragment.submitStory();
                    } else {
                        // Here the key is bound as the raw likeCount value, while the query and
                        // delete bind its String form.
                        fragment.database.execSQL("insert into artical_like_table(a_id) values(?)", new Object[]{((ForumItem) fragment.items.get(position)).likeCount});
                        // Same count handling in the other direction: "12" becomes 13 and the blue
                        // icon marks the liked state.
                        int like_count = Integer.parseInt(((ForumItem) fragment.items.get(position)).status) + 1;
                        ((ForumItem) fragment.items.get(position)).status = String.valueOf(like_count);
                        likeCountText.setText("" + like_count);
                        likeImage.setImageResource(R.drawable.ic_like_blue);
                        fragment.searchQuery = "like";
                        fragment.filterText = String.valueOf(((ForumItem) fragment.items.get(position)).likeCount);
                        fragment.submitStory();
                    }
                }
                break;
        }
    }

    /**
     * Generic constructor: the caller supplies the mode together with matching owner, holder and
     * host objects.
     */
    public ActionClickListener(Object owner, Object holder, AppCompatActivity host, int position,
            int mode) {
        this.mode = mode;
        this.owner = owner;
        this.holder = holder;
        this.host = host;
        this.position = position;
    }
}
