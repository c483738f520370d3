/*
 * Binds the jobs_lib_custom_year_spinner_item layout, with a RelativeLayout root, to a CheckBox
 * and a TextView child. bind checks item_checkbox before text1, builds the binding through the
 * private constructor only when both exist, and otherwise throws naming the first id not found.
 */
package brinoria.jobs.career.placement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import brinoria.jobs.career.placement.R;

public final class JobsLibCustomYearSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox itemCheckbox;

  @NonNull
  public final TextView text1;

  private JobsLibCustomYearSpinnerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox itemCheckbox, @NonNull TextView text1) {
    this.rootView = rootView;
    this.itemCheckbox = itemCheckbox;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobsLibCustomYearSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from its layout_ attributes until
    // someone adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobsLibCustomYearSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jobs_lib_custom_year_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobsLibCustomYearSpinnerItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.item_checkbox;
      CheckBox itemCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (itemCheckbox == null) {
        break missingId;
      }

      // This is the application's R.id.text1, not android.R.id.text1; a layout using the platform
      // id would not be found here and bind would throw.
      id = R.id.text1;
      TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // Both children are known non-null here; the root cast fails with ClassCastException for a
      // view that is not a RelativeLayout.
      return new JobsLibCustomYearSpinnerItemBinding((RelativeLayout) rootView, itemCheckbox,
          text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
