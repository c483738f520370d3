/*
 * Gives typed access to the views of the job_lib_custom_toast layout, whose root is a CardView.
 * inflate builds the tree and calls bind, which exposes the root itself as bgLineCrd and finds
 * four child views by id. bind throws a NullPointerException that names the first one missing.
 */
package brinoria.jobs.career.placement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import brinoria.jobs.career.placement.R;

public final class JobLibCustomToastBinding implements ViewBinding {
  /**
   * Same object as bgLineCrd, so getRoot and bgLineCrd return one view.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView bgLineCrd;

  @NonNull
  public final AppCompatImageView icImg;

  @NonNull
  public final CardView lineCrd;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final TextView txtvw;

  private JobLibCustomToastBinding(@NonNull CardView rootView, @NonNull CardView bgLineCrd,
      @NonNull AppCompatImageView icImg, @NonNull CardView lineCrd, @NonNull TextView titleTxt,
      @NonNull TextView txtvw) {
    this.rootView = rootView;
    this.bgLineCrd = bgLineCrd;
    this.icImg = icImg;
    this.lineCrd = lineCrd;
    this.titleTxt = titleTxt;
    this.txtvw = txtvw;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static JobLibCustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobLibCustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the CardView root as the result. A given parent only provides layout parameters,
    // and attaching happens by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.job_lib_custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bgLineCrd is taken from rootView directly because findChildViewById skips the view it is
   * given, so the root cannot be found by its own id. That cast runs before any lookup, so a root
   * that is not a CardView throws ClassCastException at once.
   */
  @NonNull
  public static JobLibCustomToastBinding bind(@NonNull View rootView) {
    // The root card itself is the bgLineCrd view.
    CardView bgLineCrd = (CardView) rootView;

    // On a missing view, id names it for the exception below.
    int id;
    // The block's own return means the code after it runs only after a break on a null view.
    missingId: {
      id = R.id.ic_img;
      AppCompatImageView icImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icImg == null) {
        break missingId;
      }

      id = R.id.line_crd;
      CardView lineCrd = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (lineCrd == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.txtvw;
      TextView txtvw = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtvw == null) {
        break missingId;
      }

      return new JobLibCustomToastBinding((CardView) rootView, bgLineCrd, icImg, lineCrd, titleTxt,
          txtvw);
    }
    // A missing line_crd, for example, yields a message ending in id/line_crd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
