package brinoria.diya_library.anim_wishlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import brinoria.diya_library.R;

/**
 * A wishlist heart: a tap flips it between liked and unliked, shows the matching drawable and
 * tells the listener. setLiked only changes the state shown.
 */
public class LikeButton extends AppCompatImageView implements View.OnClickListener {

    private boolean liked;
    private int likeDrawableRes = R.drawable.diya_icon_unfav;
    private int unlikeDrawableRes = R.drawable.diya_icon_fav;
    private OnLikeListener onLikeListener;
    private Runnable onLike;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        refresh();
    }

    public void setOnLikeListener(OnLikeListener onLikeListener) {
        this.onLikeListener = onLikeListener;
    }

    /** A plain action run on every tap, after the state has flipped. */
    public void setOnLike(Runnable onLike) {
        this.onLike = onLike;
    }

    public Boolean isLiked() {
        return liked;
    }

    public void setLiked(Boolean liked) {
        this.liked = liked != null && liked;
        refresh();
    }

    public void setLikeDrawableRes(int res) {
        likeDrawableRes = res;
        refresh();
    }

    public void setUnlikeDrawableRes(int res) {
        unlikeDrawableRes = res;
        refresh();
    }

    private void refresh() {
        setImageResource(liked ? likeDrawableRes : unlikeDrawableRes);
    }

    @Override
    public void onClick(View v) {
        liked = !liked;
        refresh();
        if (onLikeListener != null) {
            if (liked) {
                onLikeListener.liked(this);
            } else {
                onLikeListener.unLiked(this);
            }
        }
        if (onLike != null) {
            onLike.run();
        }
    }
}
