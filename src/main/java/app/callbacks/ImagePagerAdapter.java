/*
 * Feeds a pager with pages of two sorts, picked once by the kind fixed at construction. Kinds 0 to
 * 3 come from the first constructor: items holds the hosting activity and data an array of image
 * URLs, one page per URL, each loaded through Glide. The second constructor sets kind 4, which
 * every switch reaches through its default branch: data is then a Context and items a list of
 * OnboardItem, each shown as an HTML page. instantiateItem adds each page's view to the container
 * and returns that same view as the page key, which isViewFromObject and destroyItem rely on.
 */
package app.callbacks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import java.io.PrintStream;
import java.util.ArrayList;

import app.market.LongPressListener;
import app.onboarding.OnboardItem;

import brinoria.book.store.library.activity.MultiClickListener;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.TouchImageView;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Vanga_New;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.Activity_Vanga_Main_Detail;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.New_Seller_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.New_Seller_Wanted_Activity;

public final class ImagePagerAdapter
        extends PagerAdapter {
    /**
     * Holds the activity for kinds 0 to 3 and the OnboardItem list for kind 4; its real type
     * depends on kind, so every cast below must match it.
     */
    public Object items;
    /**
     * A String array of image URLs for kinds 0 to 3, a Context for kind 4.
     */
    public final Object data;
    public final int kind;

    /**
     * The object passed in is the page view instantiateItem returned, so removing it undoes that
     * method's addView.
     */
    public void destroyItem(ViewGroup viewGroup, int n, Object object) {
        switch (kind) {
            case 0: {
                viewGroup.removeView((View) object);
                break;
            }
            case 1: {
                viewGroup.removeView((View) object);
                break;
            }
            case 2: {
                viewGroup.removeView((View) object);
                break;
            }
            case 3: {
                viewGroup.removeView((View) object);
                break;
            }
            default: {
                // The onboard_item layout's root must be a LinearLayout, or this cast throws.
                viewGroup.removeView((LinearLayout) object);
            }
        }
    }

    /**
     * Each URL or each OnboardItem is one page, so three URLs give three pages; an empty array or
     * list gives no pages.
     */
    public int getCount() {
        switch (kind) {
            case 0: {
                return ((String[]) this.data).length;
            }
            case 1: {
                return ((String[]) data).length;
            }
            case 2: {
                return ((String[]) this.data).length;
            }
            case 3: {
                return ((String[]) this.data).length;
            }
            default: {
                return ((ArrayList) this.items).size();
            }
        }
    }

    /**
     * Builds the page at position, attaches it to container and returns it as its own key. Kinds
     * 0, 2 and 3 differ only in which activity class items is cast to.
     */
    public Object instantiateItem(ViewGroup container, int position) {
        switch (this.kind) {
            case 0: {
                Activity_Vanga_New activity = (Activity_Vanga_New) this.items;
                View itemView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.image_list_seller, null);
                TouchImageView imageView = (TouchImageView) itemView.findViewById(R.id.img_zview);
                // Placeholder and error image are the same drawable, so a failed load looks the
                // same as one still running. With the memory cache skipped and the disk cache off,
                // the image is fetched again each time the pager recreates this page.
                com.bumptech.glide.Glide.with(activity).load(((String[]) this.data)[position]).placeholder(R.drawable.notif_logo).error(R.drawable.notif_logo).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).skipMemoryCache(true).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).into(imageView);
                container.addView(itemView);
                return itemView;
            }
            case 1: {
                Activity_Vanga_Main_Detail activity = (Activity_Vanga_Main_Detail) this.items;
                View itemView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.image_list_seller_1, null);
                ImageView imageView = (ImageView) itemView.findViewById(R.id.img_zview);
                TextView zoomText = (TextView) itemView.findViewById(R.id.zoom_text);
                String[] urls = (String[]) this.data;
                com.bumptech.glide.Glide.with(activity).load(urls[position]).placeholder(R.drawable.notif_logo).error(R.drawable.notif_logo).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).skipMemoryCache(true).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).into(imageView);
                // Only the first URL is checked, so an empty first entry turns off the zoom text
                // and clicks on every page, not just the first.
                if (urls[0].equals("")) {
                    zoomText.setVisibility(View.GONE);
                    imageView.setClickable(false);
                    imageView.setEnabled(false);
                } else {
                    // The listener is given the page position and this adapter.
                    imageView.setOnClickListener(new MultiClickListener(position, 20, this));
                }
                container.addView(itemView);
                return itemView;
            }
            case 2: {
                New_Seller_Activity activity = (New_Seller_Activity) this.items;
                View itemView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.image_list_seller, null);
                TouchImageView imageView = (TouchImageView) itemView.findViewById(R.id.img_zview);
                com.bumptech.glide.Glide.with(activity).load(((String[]) this.data)[position]).placeholder(R.drawable.notif_logo).error(R.drawable.notif_logo).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).skipMemoryCache(true).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).into(imageView);
                container.addView(itemView);
                return itemView;
            }
            case 3: {
                New_Seller_Wanted_Activity activity = (New_Seller_Wanted_Activity) this.items;
                View itemView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.image_list_seller, null);
                TouchImageView imageView = (TouchImageView) itemView.findViewById(R.id.img_zview);
                com.bumptech.glide.Glide.with(activity).load(((String[]) this.data)[position]).placeholder(R.drawable.notif_logo).error(R.drawable.notif_logo).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).skipMemoryCache(true).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).into(imageView);
                container.addView(itemView);
                return itemView;
            }
            default: {
                // Inflating against container with attachToRoot false gives the layout its
                // parent's layout params without attaching it; the addView below attaches it.
                View itemView = LayoutInflater.from((Context) this.data).inflate(R.layout.onboard_item, container, false);
                OnboardItem onboardItem = (OnboardItem) ((ArrayList) this.items).get(position);
                ImageView imageView = (ImageView) itemView.findViewById(R.id.iv_onboard);
                // The image and header are cleared, so an onboarding page shows only its HTML
                // content.
                imageView.setImageResource(0);
                TextView textView = (TextView) itemView.findViewById(R.id.tv_header);
                textView.setText((CharSequence) null);
                WebView webView = (WebView) itemView.findViewById(R.id.tv_desc);
                PrintStream printStream = System.out;
                StringBuilder stringBuilder = new StringBuilder().append("------festval : ");
                printStream.println(stringBuilder.append(onboardItem.content).toString());
                // With a null base URL the content string itself is rendered as UTF-8 HTML, not
                // fetched from a location.
                webView.loadDataWithBaseURL(null, onboardItem.content, "text/html", "UTF-8", null);
                container.addView(itemView);
                webView.setOnLongClickListener(new LongPressListener(3));
                return itemView;
            }
        }
    }

    /**
     * Identity works as the key test because instantiateItem returns the page view itself; the
     * switch has no effect on the result.
     */
    public boolean isViewFromObject(View view, Object object) {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                break;
        }
        if (view != object) return false;
            return true;
    }

    /**
     * n picks the kind and must match the activity's class for kinds 0 to 3, since instantiateItem
     * casts items to a fixed class per kind.
     */
    public ImagePagerAdapter(AppCompatActivity activity, String[] stringArray, int n) {
        this.kind = n;
        this.items = activity;
        this.data = stringArray;
    }

    /**
     * Kind is fixed to 4 here, so each switch takes its default branch for adapters built this
     * way.
     */
    public ImagePagerAdapter(Context context, ArrayList arrayList) {
        this.kind = 4;
        this.items = new ArrayList();
        this.data = context;
        this.items = arrayList;
    }
}
