/*
 * Creates each page by inflating the sample layout, starting a looping loading animation, and
 * having Glide load that entry's URL into the page image.
 */
package brinoria.book.store.library.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import brinoria.book.store.library.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.TouchImageView;

/**
 * Pager over sample image URLs, one page per array entry. The layout's "image" view must be a
 * TouchImageView, or the cast throws.
 */
public class BrinoriaBookStore_ViewSampleImageAdpter extends PagerAdapter {

    Context context;
    String[] sample_images;
    public BrinoriaBookStore_ViewSampleImageAdpter(Context context, String [] sample_images) {
        this.sample_images = sample_images;
        this.context = context;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.brinoria_book_store_view_sample_image_adpter_lay, container, false);

        TouchImageView image = (TouchImageView) view.findViewById(R.id.image);

        // This ImageView is never shown. It only yields a started AnimationDrawable, used as both
        // placeholder and error image, so a failed load keeps animating.
        ImageView img_loading = new ImageView(context);
        img_loading.setImageResource(R.drawable.brinoria_book_store_loading_slider);
        AnimationDrawable frameAnimation = (AnimationDrawable) img_loading.getDrawable();
        frameAnimation.start();
        // Memory and disk caches are both off, so swiping back to a destroyed page downloads its
        // image again.
        Glide.with(context).load(sample_images[position]).placeholder(frameAnimation).error(frameAnimation).skipMemoryCache(true).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).into(image);

        // Adding at index 0 and returning the same view lets isViewFromObject match by identity
        // and destroyItem remove it.
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object o) {
        container.removeView((View)o);
    }

    @Override
    public int getCount() {
        // A null array throws here. An empty one gives a pager with no pages.
        return sample_images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }
}
