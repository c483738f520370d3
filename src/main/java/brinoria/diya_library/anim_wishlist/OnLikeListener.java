package brinoria.diya_library.anim_wishlist;

/**
 * Told when a LikeButton is tapped into the liked or the unliked state.
 */
public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
