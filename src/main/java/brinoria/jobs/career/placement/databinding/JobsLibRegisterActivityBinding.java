/*
 * Wraps an inflated layout whose root is a RelativeLayout and exposes a LinearLayout and a
 * ViewPager2 as final fields. Either inflate overload inflates the layout and passes its root to
 * bind. bind finds bottom_lay and then register_viewpager, and it builds the instance only if both
 * exist.
 */
package brinoria.jobs.career.placement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;

import brinoria.jobs.career.placement.R;

public final class JobsLibRegisterActivityBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLay;

  /**
   * bind casts this to ViewPager2, so the view at register_viewpager must be that class or a
   * subclass, else ClassCastException.
   */
  @NonNull
  public final ViewPager2 registerViewpager;

  private JobsLibRegisterActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLay, @NonNull ViewPager2 registerViewpager) {
    this.rootView = rootView;
    this.bottomLay = bottomLay;
    this.registerViewpager = registerViewpager;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static JobsLibRegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobsLibRegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters, and the root is attached below; a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.jobs_lib_register_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobsLibRegisterActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.bottom_lay;
      LinearLayout bottomLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLay == null) {
        break missingId;
      }

      id = R.id.register_viewpager;
      ViewPager2 registerViewpager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (registerViewpager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new JobsLibRegisterActivityBinding((RelativeLayout) rootView, bottomLay,
          registerViewpager);
    }
    // getResourceName gives the full resource name for the message and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
