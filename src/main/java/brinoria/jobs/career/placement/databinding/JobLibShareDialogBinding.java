/*
 * Binds the job_lib_share_dialog layout, whose root is a LinearLayout, to typed references for a
 * RecyclerView, a TextView and a CardView. Both inflate overloads end in bind, which either builds
 * an instance through the private constructor or throws for the first child it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import brinoria.jobs.career.placement.R;

public final class JobLibShareDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView retryTxt;

  @NonNull
  public final CardView shareCrd;

  private JobLibShareDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView retryTxt, @NonNull CardView shareCrd) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.retryTxt = retryTxt;
    this.shareCrd = shareCrd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobLibShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobLibShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the parent only shapes the root's LayoutParams;
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.job_lib_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobLibShareDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out with id still holding the id just tried: if retry_txt is absent,
    // the message names retry_txt and share_crd is never checked.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.retry_txt;
      TextView retryTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (retryTxt == null) {
        break missingId;
      }

      id = R.id.share_crd;
      CardView shareCrd = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (shareCrd == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given view is not a LinearLayout.
      return new JobLibShareDialogBinding((LinearLayout) rootView, recyclerView, retryTxt,
          shareCrd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
