/*
 * Reacts to ViewPager page changes in several activities, chosen by kind, by casting the stored
 * activity and updating its views. Scroll callbacks refresh counters and content for Viewpager
 * (0), Viewpager_vasagam (1) and Final_Activity (2). Selection callbacks store the position for
 * Viewpager, set the buttons and counter for Detail_Content_Activity (3), and drive the dots and
 * get-started animation of OnBoardingActivity (any other kind). Viewpager's arrows read
 * currentPosition, which only onPageSelected sets.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Viewpager;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Viewpager_vasagam;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.beauty_tips.Final_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Detail_Content_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.swipe_activity.OnBoardingActivity;
import app.onboarding.AnimationEndListener;
import androidx.core.content.ContextCompat;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final AppCompatActivity activity;
    /**
     * Each branch casts the activity to a specific class, so kind must match the activity's type
     * or a ClassCastException follows.
     */
    public final int kind;

    public PageChangeListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (this.kind) {
            case 0:
                Viewpager viewpager = (Viewpager) this.activity;

                // The counter follows the scroll position directly, whereas the arrows follow
                // currentPosition, which changes only when onPageSelected runs.
                viewpager.pageCountText.setText((position + 1) + "");
                viewpager.refreshImage();
                // Previous is hidden only on the first page. For example, with 5 images, position
                // 0 hides it and positions 1 to 4 show it.
                if (viewpager.currentPosition != 0) {
                    viewpager.previousButton.setVisibility(View.VISIBLE);
                }
                if (viewpager.currentPosition == 0) {
                    viewpager.previousButton.setVisibility(View.INVISIBLE);
                }

                // Next is hidden only on the last page, which is position 4 when there are 5
                // images. With a single image, both arrows end up hidden.
                if (viewpager.currentPosition == viewpager.images.size() - 1) {
                    viewpager.nextButton.setVisibility(View.INVISIBLE);
                }

                if (viewpager.currentPosition != viewpager.images.size() - 1) {
                    viewpager.nextButton.setVisibility(View.VISIBLE);
                }
                return;
            case 1:
                Viewpager_vasagam viewpager_vasagam = (Viewpager_vasagam) this.activity;
                // For position 2 of 10 descriptions this shows 3 / 10, and then the favourite icon
                // is refreshed for the page.
                viewpager_vasagam.countText.setText((position + 1) + " / " + viewpager_vasagam.descriptions.size());
                viewpager_vasagam.refreshFavIcon();
                return;
            case 2:
                Final_Activity final_activity = (Final_Activity) this.activity;
                // categoryType picks the caption. Types 1 and 3 put the matching entry of
                // humanParts or ingredients before the title, and types 2 and 4 show the title
                // alone. Any other value leaves the texts unchanged but still saves the position.
                if (final_activity.categoryType == 1) {
                    final_activity.contentText.setText((String) final_activity.humanParts.get(position) + " - " + final_activity.titles[position]);
                    final_activity.countText.setText((position + 1) + "/" + final_activity.titles.length);
                } else if (final_activity.categoryType == 2) {
                    final_activity.contentText.setText("" + final_activity.titles[position]);
                    final_activity.countText.setText((position + 1) + "/" + final_activity.titles.length);
                } else if (final_activity.categoryType == 3) {
                    final_activity.contentText.setText((String) final_activity.ingredients.get(position) + " - " + final_activity.titles[position]);
                    final_activity.countText.setText((position + 1) + "/" + final_activity.titles.length);
                } else if (final_activity.categoryType == 4) {
                    final_activity.contentText.setText("" + final_activity.titles[position]);
                    final_activity.countText.setText((position + 1) + "/" + final_activity.titles.length);
                }
                // The position is saved on every scroll callback, so the stored value tracks the
                // page last scrolled.
                final_activity.helper.putIntPref(final_activity.getApplicationContext(),
                        "position1", position);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPageSelected(int position) {
        switch (this.kind) {
            case 0:
                ((Viewpager) this.activity).currentPosition = position;
                return;
            case 1:
                return;
            case 2:
                System.out.println("Point : " + position);
                return;
            case 3:
                Detail_Content_Activity detail_Content_Activity = (Detail_Content_Activity) this.activity;
                detail_Content_Activity.position = position;
                int size = detail_Content_Activity.ids.size();
                // With one item, position 0 takes this branch, so next is shown only when a
                // following page exists.
                if (position == 0) {
                    detail_Content_Activity.previousButton.setVisibility(View.INVISIBLE);
                    detail_Content_Activity.nextButton.setVisibility(size > 1 ? View.VISIBLE : View.INVISIBLE);
                } else {
                    // On the last of several pages, previous is shown and next is hidden, for
                    // example at size 4 and position 3.
                    if (position + 1 == size) {
                        detail_Content_Activity.previousButton.setVisibility(View.VISIBLE);
                        detail_Content_Activity.nextButton.setVisibility(View.INVISIBLE);
                    } else {
                        detail_Content_Activity.previousButton.setVisibility(View.VISIBLE);
                        detail_Content_Activity.nextButton.setVisibility(View.VISIBLE);
                    }
                }
                detail_Content_Activity.countView.setText((position + 1) + "/" + size);
                return;
            default:
                OnBoardingActivity onBoardingActivity = (OnBoardingActivity) this.activity;
                // Every dot is reset to the unselected drawable before the selected one is set, so
                // only the selected dot stays highlighted.
                for (int i = 0; i < onBoardingActivity.pageCount; i++) {
                    ImageView imageView = onBoardingActivity.dots[i];
                    imageView.setImageDrawable(ContextCompat.getDrawable(onBoardingActivity, R.drawable.non_selected_item_dot));
                }
                ImageView selectedDot = onBoardingActivity.dots[position];
                selectedDot.setImageDrawable(ContextCompat.getDrawable(onBoardingActivity, R.drawable.selected_item_dot));
                onBoardingActivity.counter = position;
                // currentPage holds the previous position plus one, so this branch fires when
                // moving from the second-to-last page to the last. For example, with 4 pages,
                // reaching position 3 while currentPage is 3 slides the button up.
                if (position + 1 == onBoardingActivity.pageCount && onBoardingActivity.currentPage == onBoardingActivity.pageCount - 1) {
                    Animation slideUp = AnimationUtils.loadAnimation(onBoardingActivity, R.anim.slide_up_anim);
                    onBoardingActivity.getStartedButton.startAnimation(slideUp);
                    slideUp.setAnimationListener(new AnimationEndListener(onBoardingActivity, 0));
                } else if (position + 1 == onBoardingActivity.pageCount - 1 && onBoardingActivity.currentPage == onBoardingActivity.pageCount) {
                    Animation slideDown = AnimationUtils.loadAnimation(onBoardingActivity, R.anim.slide_down_anim);
                    onBoardingActivity.getStartedButton.startAnimation(slideDown);
                    slideDown.setAnimationListener(new AnimationEndListener(onBoardingActivity, 1));
                }
                // currentPage is updated only after the checks above, because they need the
                // previous page's value.
                onBoardingActivity.currentPage = position + 1;
                return;
        }
    }
}
