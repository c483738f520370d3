/*
 * Binds the jobs_lib_employee_mobile_no_confirm_dialog layout, whose root is a LinearLayout, to
 * seven typed children: two TextViews, a WebView, two CardViews, a nested LinearLayout and an
 * ImageView. inflate builds the view tree, optionally adds it to a parent, and passes it to bind.
 * bind looks each child up in field order and throws a NullPointerException naming the first id it
 * cannot find, so a binding only exists when every child is present.
 */
package brinoria.jobs.career.placement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import brinoria.jobs.career.placement.R;

public final class JobsLibEmployeeMobileNoConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final WebView contentView;

  @NonNull
  public final CardView editCrd;

  @NonNull
  public final CardView okCrd;

  @NonNull
  public final TextView okTxt;

  @NonNull
  public final LinearLayout one;

  @NonNull
  public final ImageView warningImg;

  private JobsLibEmployeeMobileNoConfirmDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull WebView contentView, @NonNull CardView editCrd,
      @NonNull CardView okCrd, @NonNull TextView okTxt, @NonNull LinearLayout one,
      @NonNull ImageView warningImg) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.contentView = contentView;
    this.editCrd = editCrd;
    this.okCrd = okCrd;
    this.okTxt = okTxt;
    this.one = one;
    this.warningImg = warningImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobsLibEmployeeMobileNoConfirmDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent drops the root's layout_ attributes; pass a parent to the other overload when
    // those sizes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobsLibEmployeeMobileNoConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below rather than by the inflater, so a true value with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.jobs_lib_employee_mobile_no_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobsLibEmployeeMobileNoConfirmDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // When a lookup fails, id still holds that id and control jumps to the throw; if ok_crd is
    // absent, cancel, content_view and edit_crd were found first and the message names ok_crd.
    missingId: {
      id = R.id.cancel;
      TextView cancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content_view;
      // A view with this id that is not a WebView or subclass makes the cast throw
      // ClassCastException rather than reporting it missing.
      WebView contentView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.edit_crd;
      CardView editCrd = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (editCrd == null) {
        break missingId;
      }

      id = R.id.ok_crd;
      CardView okCrd = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (okCrd == null) {
        break missingId;
      }

      id = R.id.ok_txt;
      TextView okTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (okTxt == null) {
        break missingId;
      }

      id = R.id.one;
      LinearLayout one = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.warning_img;
      ImageView warningImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (warningImg == null) {
        break missingId;
      }

      // Only reached after all seven lookups return views; the cast needs the given root to be a
      // LinearLayout.
      return new JobsLibEmployeeMobileNoConfirmDialogBinding((LinearLayout) rootView, cancel,
          contentView, editCrd, okCrd, okTxt, one, warningImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
