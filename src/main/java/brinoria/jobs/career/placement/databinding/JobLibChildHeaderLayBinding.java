/*
 * Gives typed access to the two child views of the job_lib_child_header_lay layout, a TextView and
 * an inner LinearLayout, which bind finds under a LinearLayout root; inflate builds the tree and
 * calls bind.
 */
package brinoria.jobs.career.placement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import brinoria.jobs.career.placement.R;

public final class JobLibChildHeaderLayBinding implements ViewBinding {
  /**
   * The outer LinearLayout; parentLay is a different LinearLayout found beneath it, since lookups
   * skip the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cmnTxt;

  @NonNull
  public final LinearLayout parentLay;

  private JobLibChildHeaderLayBinding(@NonNull LinearLayout rootView, @NonNull TextView cmnTxt,
      @NonNull LinearLayout parentLay) {
    this.rootView = rootView;
    this.cmnTxt = cmnTxt;
    this.parentLay = parentLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobLibChildHeaderLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobLibChildHeaderLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps this layout's root as the result, with parent giving only layout parameters;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.job_lib_child_header_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobLibChildHeaderLayBinding bind(@NonNull View rootView) {
    // On a missing view, id names it for the exception below.
    int id;
    // Only a break reaches the throw after the block; cmn_txt is checked before parent_lay.
    missingId: {
      id = R.id.cmn_txt;
      TextView cmnTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cmnTxt == null) {
        break missingId;
      }

      id = R.id.parent_lay;
      LinearLayout parentLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (parentLay == null) {
        break missingId;
      }

      return new JobLibChildHeaderLayBinding((LinearLayout) rootView, cmnTxt, parentLay);
    }
    // Resolves to a name like package:id/parent_lay for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
