package app.payment3;

import brinoria.pdf.store.library.R;

/**
 * The store's animations. aapt v1 keeps type 0x01 for attrs, so the numbers the first build
 * wrote here (0x7f01003e…) cannot be pinned to anims: these name the generated ids instead.
 */
public abstract class AnimationIds {
   public static final int shake = R.anim.shake;
   public static final int zoom_out = R.anim.zoom_out;
   public static final int zoom_out_one_time = R.anim.zoom_out_one_time;
}
