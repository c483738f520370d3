/*
 * Pages through a list of banner maps, loading each page's "image_url" into an image with Glide
 * and showing a looping frame animation until the image loads or fails. Tapping a page stores its
 * "title" under the "books_title" preference and passes its "app_url" to the shared helper. Each
 * page's inflated layout is both the pager's key object and its view, so instantiateItem and
 * destroyItem add and remove the same object.
 */
package brinoria.book.store.library.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

import brinoria.book.store.library.R;
import brinoria.book.store.library.sharedpreference.BrinoriaBookStore_PrefValue;
import brinoria.book.store.library.supports.BrinoriaBookStore_Utils;

public class BrinoriaBookStore_SlidingImage_Adapter extends PagerAdapter {


    private ArrayList<HashMap<String, Object>> slider;
    private LayoutInflater inflater;
    private Context context;

    public BrinoriaBookStore_SlidingImage_Adapter(Context context, ArrayList<HashMap<String, Object>> slider) {
        this.context = context;
        this.slider = slider;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return slider.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    /**
     * Holds only the most recently instantiated page's image. Each click listener reads the list
     * through its own captured position, not through this field.
     */
    ImageView imageView;

    @Override
    public Object instantiateItem(ViewGroup view, final int position) {
        View imageLayout = inflater.inflate(R.layout.brinoria_book_store_slidingimages_layout, view, false);
        imageView = imageLayout.findViewById(R.id.image);

        // This ImageView is never shown. It only supplies a started AnimationDrawable from the
        // loading resource, which must be an animation list or the cast throws.
        ImageView img_loading = new ImageView(context);
        img_loading.setImageResource(R.drawable.brinoria_book_store_loading_slider);
        AnimationDrawable frameAnimation = (AnimationDrawable) img_loading.getDrawable();
        frameAnimation.start();

        // Both caches are skipped, so each time the pager recreates a page the image is fetched
        // again. A missing "image_url" throws on toString.
        Glide.with(context).load("" + slider.get(position).get("image_url").toString()).placeholder(frameAnimation).error(frameAnimation).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true).into(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BrinoriaBookStore_PrefValue sharedPreference = new BrinoriaBookStore_PrefValue();
                sharedPreference.putString(context,"books_title",""+slider.get(position).get("title"));
                BrinoriaBookStore_Utils.share_funbooks(context, ""+slider.get(position).get("app_url").toString());
            }
        });
        view.addView(imageLayout, 0);

        return imageLayout;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

}
