/*
 * Binds one list-item layout's views (an image, a card, a detail text and a title text under a
 * RelativeLayout root) into typed fields. Both inflate overloads build the view tree and hand it
 * to bind, which looks up each child by id in a fixed order. The first id not found stops the
 * lookup and is reported by its resource name in a NullPointerException. Callers reach the whole
 * item through getRoot.
 */
package brinoria.jobs.career.placement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import brinoria.jobs.career.placement.R;

public final class JobsLibVideoCatItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final CardView randomCrd;

  @NonNull
  public final TextView txtDetail;

  @NonNull
  public final TextView txtTitle;

  private JobsLibVideoCatItemBinding(@NonNull final RelativeLayout rootView,
      @NonNull final AppCompatImageView imageView, @NonNull final CardView randomCrd,
      @NonNull final TextView txtDetail, @NonNull final TextView txtTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.randomCrd = randomCrd;
    this.txtDetail = txtDetail;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobsLibVideoCatItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobsLibVideoCatItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The layout is inflated with the parent only for layout parameters and added by hand
    // afterwards, so parent must be non-null whenever attachToParent is true.
    final View root = inflater.inflate(R.layout.jobs_lib_video_cat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobsLibVideoCatItemBinding bind(@NonNull final View rootView) {
    int id;
    // Each break jumps to the throw below with id still holding the id just tried; for example, if
    // txt_detail is absent, the message names that resource, and txt_title is never searched.
    missingId: {
      id = R.id.image_view;
      final AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.randomCrd;
      final CardView randomCrd = ViewBindings.findChildViewById(rootView, id);
      if (randomCrd == null) {
        break missingId;
      }

      id = R.id.txt_detail;
      final TextView txtDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtDetail == null) {
        break missingId;
      }

      id = R.id.txt_title;
      final TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new JobsLibVideoCatItemBinding((RelativeLayout) rootView, imageView, randomCrd,
          txtDetail, txtTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
