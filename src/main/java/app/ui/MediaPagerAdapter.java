/*
 * Supplies pages to a ViewPager in two modes chosen by kind. Kind 0 serves the Viewpager activity:
 * each item is a file name whose .webp image is decoded from the app's MMO folder. Any other kind
 * serves Viewpager_vasagam: each item is an HTML string shown in a WebView with a page number and
 * a share button. Each page view is added to the container and returned as its own key.
 * isViewFromObject compares that key by identity, and destroyItem removes it.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.util.ArrayList;

import brinoria.book.store.library.activity.MultiClickListener;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.TouchImageView;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Viewpager;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Viewpager_vasagam;

public final class MediaPagerAdapter extends PagerAdapter {
    public final AppCompatActivity activity;
    /**
     * This is a raw list whose elements are cast to String. In kind 0 they are file names without
     * extension, and otherwise they are HTML bodies.
     */
    public final ArrayList items;
    public final int kind;

    public MediaPagerAdapter(AppCompatActivity activity, ArrayList arrayList, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.items = arrayList;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        switch (this.kind) {
            case 0:
                container.removeView((View) object);
                return;
            default:
                container.removeView((View) object);
                return;
        }
    }

    @Override
    public final int getCount() {
        switch (this.kind) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        AppCompatActivity appCompatActivity = this.activity;
        switch (this.kind) {
            case 0:
                Viewpager viewpager = (Viewpager) appCompatActivity;
                LayoutInflater layoutInflater = (LayoutInflater) viewpager.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View itemView = layoutInflater.inflate(R.layout.viewpagericons, container, false);
                // The image view is stored on the activity, so the field points at the most
                // recently instantiated page, which the pager may create ahead of the visible one.
                viewpager.imageView = (TouchImageView) itemView.findViewById(brinoria.matrimony_lib.R.id.img);

                File file = new File(viewpager.getFilesDir(), "MMO");
                // For an item named rose, the path becomes the files directory followed by
                // MMO/rose.webp.
                String imagePath = file.getAbsolutePath() + "/" + (String) items.get(position) + ".webp";
                // If the file is missing, only a toast is shown and the page keeps whatever image
                // the layout sets.
                if (new File(imagePath).exists()) {
                    Bitmap decodeFile = BitmapFactory.decodeFile(imagePath);
                    Resources resources = viewpager.getResources();
                    viewpager.imageView.setImageDrawable(new BitmapDrawable(resources, decodeFile));
                } else {
                    Toast.makeText(viewpager, "image not available - " + ((String) items.get(position)), Toast.LENGTH_SHORT).show();
                }
                System.out.println("############" + ((String) items.get(position)));
                container.addView(itemView);
                return itemView;
            default:
                Viewpager_vasagam viewpager_vasagam = (Viewpager_vasagam) appCompatActivity;
                LayoutInflater inflater = (LayoutInflater) viewpager_vasagam.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View quoteView = inflater.inflate(R.layout.quotes_view, container, false);
                WebView webView = (WebView) quoteView.findViewById(R.id.data_txt);
                FloatingActionButton floatingActionButton = (FloatingActionButton) quoteView.findViewById(R.id.share);
                ((TextView) quoteView.findViewById(R.id.count)).setText((position + 1) + "");
                System.out.println("----:: " + ((String) items.get(position)));
                // The string is loaded as text/html with UTF-8 encoding, so non-ASCII text in the
                // item renders as written.
                webView.loadDataWithBaseURL(null, (String) items.get(position), "text/html", "UTF-8", null);

                webView.setOnLongClickListener(new ActivityLongClickListener(2));

                // The click listener is built with this page's position and this adapter, which
                // ties the button to the item on the same page.
                floatingActionButton.setOnClickListener(new MultiClickListener(position, 16, this));

                container.addView(quoteView);
                return quoteView;
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        switch (this.kind) {
            case 0:
                return view == object;
            default:
                return view == object;
        }
    }
}
