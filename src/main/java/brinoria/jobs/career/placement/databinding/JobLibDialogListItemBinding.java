/*
 * Gives typed access to the views of the job_lib_dialog_list_item layout. inflate builds the tree
 * and calls bind, which finds a CheckBox, an inner RelativeLayout, an image and two TextViews by
 * id. bind passes them with the RelativeLayout root to the private constructor, and the first id
 * not found is named in a NullPointerException.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import brinoria.jobs.career.placement.R;

public final class JobLibDialogListItemBinding implements ViewBinding {
  /**
   * The item's outer layout; checkboxLay is another RelativeLayout found beneath it, not this
   * view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RelativeLayout checkboxLay;

  @NonNull
  public final AppCompatImageView itemCheck;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView size;

  private JobLibDialogListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkbox, @NonNull RelativeLayout checkboxLay,
      @NonNull AppCompatImageView itemCheck, @NonNull TextView name, @NonNull TextView size) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.checkboxLay = checkboxLay;
    this.itemCheck = itemCheck;
    this.name = name;
    this.size = size;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobLibDialogListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout parameters, so the caller attaches getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobLibDialogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the item's own root as the result; parent, if given, only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.job_lib_dialog_list_item, parent, false);
    // Needs a non-null parent when true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first null lookup in the order checkbox, checkboxLay, item_check, name, size, so
   * only that id is reported. A view of the wrong class fails its cast instead.
   */
  @NonNull
  public static JobLibDialogListItemBinding bind(@NonNull View rootView) {
    // On a missing view, id names it for the exception below.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkboxLay;
      RelativeLayout checkboxLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkboxLay == null) {
        break missingId;
      }

      id = R.id.item_check;
      AppCompatImageView itemCheck = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemCheck == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child is found.
      return new JobLibDialogListItemBinding((RelativeLayout) rootView, checkbox, checkboxLay,
          itemCheck, name, size);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
