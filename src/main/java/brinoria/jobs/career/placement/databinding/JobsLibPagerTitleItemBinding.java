/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes a text view, a CardView and
 * the root itself as final fields. inflate hands the inflated root to bind. bind finds the two
 * child ids in order and then reuses the root as parentLay.
 */
package brinoria.jobs.career.placement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import brinoria.jobs.career.placement.R;

public final class JobsLibPagerTitleItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appHeadTxt;

  @NonNull
  public final CardView languageCrd;

  /**
   * Same object as rootView, taken from the root by a cast rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout parentLay;

  private JobsLibPagerTitleItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appHeadTxt, @NonNull CardView languageCrd,
      @NonNull LinearLayout parentLay) {
    this.rootView = rootView;
    this.appHeadTxt = appHeadTxt;
    this.languageCrd = languageCrd;
    this.parentLay = parentLay;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static JobsLibPagerTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobsLibPagerTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters; with attachToParent true, a null parent throws
    // NullPointerException at addView below.
    View root = inflater.inflate(R.layout.jobs_lib_pager_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobsLibPagerTitleItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.app_head_txt;
      TextView appHeadTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appHeadTxt == null) {
        break missingId;
      }

      id = R.id.languageCrd;
      CardView languageCrd = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (languageCrd == null) {
        break missingId;
      }

      // Taken from rootView itself, because findChildViewById searches only below the given view
      // and could not return the root. No null check is needed, since rootView is non-null.
      LinearLayout parentLay = (LinearLayout) rootView;

      return new JobsLibPagerTitleItemBinding((LinearLayout) rootView, appHeadTxt, languageCrd,
          parentLay);
    }
    // id can only be app_head_txt or languageCrd here, the two views that are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
