/*
 * Shows a swipeable full-screen gallery of image or YouTube entries handed over in the launching
 * intent, with a page-dot indicator and an "N of M" title. onCreate reads the start position and
 * the string array, wires the toolbar, pager and indicator, then registers a listener that keeps
 * the title in step with the visible page. The inner adapter builds one page per entry, loading
 * either the image itself or, for YouTube embed addresses, the video thumbnail, and shows a play
 * button that opens the video. The toolbar, pager and indicator getters throw until their setters
 * have run, so onCreate sets each one before reading it.
 */
package brinoria.diya_library.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import brinoria.diya_library.R;
import brinoria.diya_library.UseMe;
import brinoria.diya_library.UseString;
import brinoria.diya_library.viewpagerindicator.CirclePageIndicator;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.TouchImageView;

public final class DiyaViewImage extends AppCompatActivity {
    /**
     * Index of the entry to show first, taken from the "image_url_pos" extra; stays 0 when the
     * extra is absent.
     */
    private int pos;
    /**
     * Starts as an empty array so length reads work before the intent is read; replaced by the
     * "image_url_array" extra and later handed to the adapter and to any new viewer started from a
     * page.
     */
    private String[] ImagesArray = new String[0];
    /**
     * Set to 1 or left at 0 in onCreate, depending on the first entry.
     */
    private int show;
    public ViewPager mPager;
    public CirclePageIndicator indicator;
    /**
     * Stays 0 until the first scroll callback has written the title, then 1; it decides which of
     * the two page callbacks updates the title.
     */
    private int first;
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diya_layout_view_all_images);

        View toolbarView = findViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(toolbarView, "findViewById(R.id.toolbar)");
        setToolbar((Toolbar) toolbarView);
        // The toolbar becomes the action bar, which is then checked non-null before the up arrow
        // is enabled; taps on that arrow arrive in onOptionsItemSelected.
        setSupportActionBar(getToolbar());
        ActionBar supportActionBar = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        ActionBar supportActionBar2 = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar2);
        supportActionBar2.setDisplayShowHomeEnabled(true);

        // Both extras are read only when an intent exists; otherwise pos stays 0, the array stays
        // empty and the pager shows no pages.
        Intent intent = getIntent();
        if (intent != null) {
            pos = intent.getIntExtra("image_url_pos", 0);
            ImagesArray = intent.getStringArrayExtra("image_url_array");
            StringBuilder stringBuilder = new StringBuilder();
            System.out.println(stringBuilder.append("====image_url pos : ").append(pos).toString());
            System.out.println("====image_url : " + ImagesArray.length);
        }
        // Every pass tests the first entry, not the i-th, so show ends at 1 when the array is
        // non-empty and its first entry begins with "http", and stays 0 otherwise, including for
        // an empty array.
        int length = ImagesArray.length;
        for (int i = 0; i < length; i++) {
            StringBuilder stringBuilder2 = new StringBuilder();
            System.out.println(stringBuilder2.append("====image_string : ").append(ImagesArray[0]).toString());
            if (StringsKt.startsWith(ImagesArray[0], "http", false)) {
                show = 1;
            }
        }
        View pagerView = findViewById(R.id.pager);
        Intrinsics.checkNotNullExpressionValue(pagerView, "findViewById(R.id.pager)");
        setMPager((ViewPager) pagerView);
        View indicatorView = findViewById(R.id.indicator);
        Intrinsics.checkNotNullExpressionValue(indicatorView, "findViewById(R.id.indicator)");
        setIndicator((CirclePageIndicator) indicatorView);

        // Density converts dp to pixels, so the 5 dp dot radius becomes 15 px on a screen with
        // density 3.0.
        float density = getResources().getDisplayMetrics().density;

        getIndicator().setRadius(5 * density);

        // The adapter gets the same array reference as the activity field, so the page count
        // matches the "of M" total in the title.
        getMPager().setAdapter(new SlidingImage_Adapter(DiyaViewImage.this, ImagesArray));
        getIndicator().setViewPager(getMPager());
        // The jump to the start page happens before the listener is registered, so this initial
        // move never reaches onPageSelected; the starting title comes from onPageScrolled instead.
        getMPager().setCurrentItem(pos);

        getMPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Skipped until onPageScrolled has set first to 1; after that each newly selected
                // page rewrites the title and subtitle. For example, i = 2 in a five-entry array
                // gives "3 of 5".
                if (getFirst() != 0) {
                    int page = i + 1;
                    Toolbar toolbar = getToolbar();
                    String[] imagesArray = ImagesArray;
                    Intrinsics.checkNotNull(imagesArray);
                    toolbar.setTitle(page + " of " + imagesArray.length);
                    ActionBar supportActionBar = getSupportActionBar();
                    Intrinsics.checkNotNull(supportActionBar);
                    String[] imagesArray2 = ImagesArray;
                    Intrinsics.checkNotNull(imagesArray2);
                    supportActionBar.setSubtitle(page + " of " + imagesArray2.length);
                    StringBuilder stringBuilder = new StringBuilder();
                    System.out.println(stringBuilder.append("====s1 ").append(i).toString());
                }
            }

            @Override
            public void onPageScrolled(int i, float f, int i2) {
                // Runs once: it writes the title for the page at position i and sets first to 1,
                // after which later scrolls leave the title to onPageSelected.
                if (getFirst() == 0) {
                    setFirst(1);
                    int page = i + 1;
                    Toolbar toolbar = getToolbar();
                    String[] imagesArray = ImagesArray;
                    Intrinsics.checkNotNull(imagesArray);
                    toolbar.setTitle(page + " of " + imagesArray.length);
                    ActionBar supportActionBar = getSupportActionBar();
                    Intrinsics.checkNotNull(supportActionBar);
                    String[] imagesArray2 = ImagesArray;
                    Intrinsics.checkNotNull(imagesArray2);
                    supportActionBar.setSubtitle(page + " of " + imagesArray2.length);
                    StringBuilder stringBuilder = new StringBuilder();
                    System.out.println(stringBuilder.append("====s2 ").append(i).toString());
                }
            }

            // No action needed; present only because the listener interface requires it.
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * The up arrow is treated as back, but super is still called and its result returned, so this
     * method does not itself report the event as consumed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Pager adapter with one page per entry in IMAGES. The inflated page view is also the key
     * object, so isViewFromObject matches by equality and destroyItem removes that same view. No
     * adapter state is saved or restored.
     */
    public final class SlidingImage_Adapter extends PagerAdapter {
        private final Context context;
        private final String[] IMAGES;
        private final LayoutInflater inflater;

        /**
         * The context is used to inflate pages, to check the network, to show the toast and to
         * build the intent that opens a new viewer.
         */
        public SlidingImage_Adapter(Context context, String[] images) {
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
            IMAGES = images;
            LayoutInflater from = LayoutInflater.from(context);
            Intrinsics.checkNotNullExpressionValue(from, "from(context)");
            inflater = from;
        }

        @Override
        public int getCount() {
            String[] images = IMAGES;
            Intrinsics.checkNotNull(images);
            return images.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(object, "object");
            return Intrinsics.areEqual(view, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            Intrinsics.checkNotNullParameter(container, "view");
            // Inflated without attaching so the page can be added to the container by hand at the
            // end of this method.
            View inflate = inflater.inflate(R.layout.diya_layout_slidingimages_zoom, container, false);
            Intrinsics.checkNotNull(inflate);
            TouchImageView touchImageView = inflate.findViewById(R.id.imageview);
            ImageView imageView = inflate.findViewById(R.id.image_play);
            String[] images = IMAGES;
            Intrinsics.checkNotNull(images);
            String imageUrl = images[position];
            // trim leading and trailing whitespace
            int start = 0, end = imageUrl.length() - 1;
            // Works like a trim: any character with code 32 or below counts as blank. start moves
            // forward past blanks, then once a non-blank is found the scan switches to moving end
            // back and stops at the first non-blank from the right. "  ab " gives start 2, end 3
            // and keeps "ab"; an all-blank string ends with start past end and yields "".
            boolean startFound = false;
            while (start <= end) {
                int index = startFound ? end : start;
                if (Intrinsics.compare(imageUrl.charAt(index), 32) <= 0) {
                    if (startFound) {
                        end--;
                    } else {
                        start++;
                    }
                } else {
                    if (startFound) {
                        break;
                    }
                    startFound = true;
                }
            }
            // Only entries whose trimmed text starts with the YouTube address prefix are treated
            // as video; the test is case-sensitive.
            if (StringsKt.startsWith(imageUrl.subSequence(start, end + 1).toString(), "https://www.youtube.com/", false)) {
                // Video pages have the image view disabled; image pages re-enable it below.
                touchImageView.setEnabled(false);
                String[] images2 = IMAGES;
                Intrinsics.checkNotNull(images2);
                String videoUrl = images2[position];
                int start2 = 0, end2 = videoUrl.length() - 1;
                boolean startFound2 = false;
                while (start2 <= end2) {
                    int index2 = startFound2 ? end2 : start2;
                    if (Intrinsics.compare(videoUrl.charAt(index2), 32) <= 0) {
                        if (startFound2) {
                            end2--;
                        } else {
                            start2++;
                        }
                    } else {
                        if (startFound2) {
                            break;
                        }
                        startFound2 = true;
                    }
                }
                String substring = videoUrl.subSequence(start2, end2 + 1).toString();
                String[] images3 = IMAGES;
                Intrinsics.checkNotNull(images3);
                String embedSource = images3[position];
                int start3 = 0, end3 = embedSource.length() - 1;
                boolean startFound3 = false;
                while (start3 <= end3) {
                    int index3 = startFound3 ? end3 : start3;
                    if (Intrinsics.compare(embedSource.charAt(index3), 32) <= 0) {
                        if (startFound3) {
                            end3--;
                        } else {
                            start3++;
                        }
                    } else {
                        if (startFound3) {
                            break;
                        }
                        startFound3 = true;
                    }
                }
                // The offset of "embed/" is taken from a second trimmed copy of the same entry,
                // which equals the first, so the cut starts exactly at "embed/". The entry is
                // expected to contain it.
                String substring2 = substring.substring(StringsKt.indexOf(embedSource.subSequence(start3, end3 + 1).toString(), "embed/", 0, false));
                Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String).substring(startIndex)");
                int start4 = 0, end4 = substring2.length() - 1;
                boolean startFound4 = false;
                while (start4 <= end4) {
                    int index4 = startFound4 ? end4 : start4;
                    if (Intrinsics.compare(substring2.charAt(index4), 32) <= 0) {
                        if (startFound4) {
                            end4--;
                        } else {
                            start4++;
                        }
                    } else {
                        if (startFound4) {
                            break;
                        }
                        startFound4 = true;
                    }
                }
                // After trimming again, every "embed/" is removed, leaving the path after it as
                // the video ID; an entry ending in "embed/abc123" yields "abc123".
                String substring3 = substring2.subSequence(start4, end4 + 1).toString();
                Pattern pattern = Pattern.compile("embed/");
                Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                Intrinsics.checkNotNullParameter(substring3, "input");
                String videoId = pattern.matcher(substring3).replaceAll("");
                Intrinsics.checkNotNullExpressionValue(videoId, "replaceAll(...)");
                // The thumbnail is fetched from YouTube's image host by building its address from
                // the video ID.
                RequestBuilder<Drawable> requestBuilder = Glide
                        .with(DiyaViewImage.this)
                        .load("http://img.youtube.com/vi/" + videoId + "/hqdefault.jpg");
                // The app logo serves as both placeholder and error image; the load cross-fades
                // in, uses the memory cache, and keeps both original and transformed data on disk.
                requestBuilder.placeholder(R.drawable.diya_app_logo).error(R.drawable.diya_app_logo).transition(DrawableTransitionOptions.withCrossFade()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(touchImageView);
            } else {
                touchImageView.setEnabled(true);
                // Image entries go to Glide as stored, without the trimming used for the video
                // test.
                RequestBuilder<Drawable> requestBuilder2 = Glide.with(DiyaViewImage.this).load(IMAGES[position]);
                requestBuilder2.placeholder(R.drawable.diya_app_logo).error(R.drawable.diya_app_logo).transition(DrawableTransitionOptions.withCrossFade()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(touchImageView);
            }

            // The play button is shown only for entries that pass the same trimmed YouTube test,
            // and is hidden with GONE otherwise.
            String[] images4 = IMAGES;
            Intrinsics.checkNotNull(images4);
            String playUrl = images4[position];
            int start5 = 0, end5 = playUrl.length() - 1;
            boolean startFound5 = false;
            while (start5 <= end5) {
                int index5 = startFound5 ? end5 : start5;
                char charAt = playUrl.charAt(index5);
                if (Intrinsics.compare((int) charAt, 32) <= 0) {
                    if (startFound5) {
                        end5--;
                    } else {
                        start5++;
                    }
                } else {
                    if (startFound5) {
                        break;
                    }
                    startFound5 = true;
                }
            }
            if (StringsKt.startsWith(playUrl.subSequence(start5, end5 + 1).toString(), "https://www.youtube.com/", false)) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }

            final DiyaViewImage mactivity = DiyaViewImage.this;
            // The lambda captures this page's position, so each button acts on its own entry.
            imageView.setOnClickListener(view -> onImageClick(this, position, mactivity, view));

            // The returned view is the key object that isViewFromObject and destroyItem later
            // receive.
            container.addView(inflate, 0);
            return inflate;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Intrinsics.checkNotNullParameter(container, "container");
            Intrinsics.checkNotNullParameter(object, "object");
            container.removeView((View) object);
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        /**
         * With no network, shows a centred toast holding NET_CHECK. With network, a YouTube entry
         * has its video ID rebuilt exactly as in instantiateItem and is opened as a watch address
         * through ACTION_VIEW, handled by whichever app resolves it. Any other entry opens another
         * viewer on the same array at this position.
         */
        private void onImageClick(SlidingImage_Adapter adapter, int position, DiyaViewImage activity, View view) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(activity, "this$1");
            if (UseMe.isNetworkAvailable(adapter.context)) {
                String str = adapter.IMAGES[position];
                // trim leading and trailing whitespace
                int start = 0, end = str.length() - 1;
                boolean startFound = false;
                while (start <= end) {
                    int index = startFound ? end : start;
                    if (Intrinsics.compare(str.charAt(index), 32) <= 0) {
                        if (startFound) {
                            end--;
                        } else {
                            start++;
                        }
                    } else {
                        if (startFound) {
                            break;
                        }
                        startFound = true;
                    }
                }
                if (StringsKt.startsWith(str.subSequence(start, end + 1).toString(), "https://www.youtube.com/", false)) {
                    String str2 = adapter.IMAGES[position];
                    int start2 = 0, end2 = str2.length() - 1;
                    boolean startFound2 = false;
                    while (start2 <= end2) {
                        int index2 = startFound2 ? end2 : start2;
                        if (Intrinsics.compare(str2.charAt(index2), 32) <= 0) {
                            if (startFound2) {
                                end2--;
                            } else {
                                start2++;
                            }
                        } else {
                            if (startFound2) {
                                break;
                            }
                            startFound2 = true;
                        }
                    }
                    String substring = str2.subSequence(start2, end2 + 1).toString();
                    String str3 = adapter.IMAGES[position];
                    int start3 = 0, end3 = str3.length() - 1;
                    boolean startFound3 = false;
                    while (start3 <= end3) {
                        int index3 = startFound3 ? end3 : start3;
                        if (Intrinsics.compare(str3.charAt(index3), 32) <= 0) {
                            if (startFound3) {
                                end3--;
                            } else {
                                start3++;
                            }
                        } else {
                            if (startFound3) {
                                break;
                            }
                            startFound3 = true;
                        }
                    }
                    String substring2 = substring.substring(StringsKt.indexOf(str3.subSequence(start3, end3 + 1).toString(), "embed/", 0, false));
                    Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String).substring(startIndex)");
                    int start4 = 0, end4 = substring2.length() - 1;
                    boolean startFound4 = false;
                    while (start4 <= end4) {
                        int index4 = startFound4 ? end4 : start4;
                        if (Intrinsics.compare(substring2.charAt(index4), 32) <= 0) {
                            if (startFound4) {
                                end4--;
                            } else {
                                start4++;
                            }
                        } else {
                            if (startFound4) {
                                break;
                            }
                            startFound4 = true;
                        }
                    }
                    String embedPart = substring2.subSequence(start4, end4 + 1).toString();
                    Pattern pattern = Pattern.compile("embed/");
                    Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                    Intrinsics.checkNotNullParameter(embedPart, "input");
                    String strReplaceAll = pattern.matcher(embedPart).replaceAll("");
                    Intrinsics.checkNotNullExpressionValue(strReplaceAll, "replaceAll(...)");
                    // The watch address is formed by appending the extracted ID as the v
                    // parameter.
                    Uri parse = Uri.parse("http://www.youtube.com/watch?v=" + strReplaceAll);
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, parse));
                } else {
                    Intent intent = new Intent(adapter.context, DiyaViewImage.class);
                    // The new viewer is started with FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("image_url_pos", position);
                    // Passes the activity's array, the same reference the adapter was built with.
                    intent.putExtra("image_url_array", activity.getImagesArray());
                    activity.startActivity(intent);
                }
            } else {
                Context context = adapter.context;
                String netCheck = UseString.NET_CHECK;
                Intrinsics.checkNotNullExpressionValue(netCheck, "NET_CHECK");
                UseMe.toast_center(context, netCheck);
            }
        }
    }

    /**
     * The getters for the indicator, pager and toolbar throw UninitializedPropertyAccessException
     * when the field is unset; the null return after the throw is never reached.
     */
    public final CirclePageIndicator getIndicator() {
        CirclePageIndicator circlePageIndicator = indicator;
        if (circlePageIndicator != null) {
            return circlePageIndicator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("indicator");
        return null;
    }

    public final ViewPager getMPager() {
        ViewPager viewPager = mPager;
        if (viewPager != null) {
            return viewPager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPager");
        return null;
    }

    public final int getPos() {
        return pos;
    }

    public final int getShow() {
        return show;
    }

    public final Toolbar getToolbar() {
        Toolbar toolbar = this.toolbar;
        if (toolbar != null) {
            return toolbar;
        }
        Intrinsics.throwUninitializedPropertyAccessException("toolbar");
        return null;
    }

    public final void setPos(int i) {
        pos = i;
    }

    /**
     * The indicator, pager and toolbar setters reject null through checkNotNullParameter, so a set
     * field stays non-null.
     */
    public final void setIndicator(CirclePageIndicator circlePageIndicator) {
        Intrinsics.checkNotNullParameter(circlePageIndicator, "<set-?>");
        indicator = circlePageIndicator;
    }

    public final int getFirst() {
        return this.first;
    }

    public final String[] getImagesArray() {
        return this.ImagesArray;
    }

    public final void setFirst(int i) {
        this.first = i;
    }

    /**
     * No null check here. The adapter keeps its own reference, so swapping the array after
     * onCreate changes the title total and what a new viewer receives, but not the pages already
     * shown.
     */
    public final void setImagesArray(String[] images) {
        this.ImagesArray = images;
    }

    public final void setShow(int i) {
        this.show = i;
    }

    public final void setMPager(ViewPager viewPager) {
        Intrinsics.checkNotNullParameter(viewPager, "<set-?>");
        this.mPager = viewPager;
    }

    public final void setToolbar(Toolbar toolbar) {
        Intrinsics.checkNotNullParameter(toolbar, "<set-?>");
        this.toolbar = toolbar;
    }
}
