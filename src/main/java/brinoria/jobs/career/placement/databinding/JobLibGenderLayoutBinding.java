/*
 * Binds the job_lib_gender_layout layout, rooted in a LinearLayout, to an object whose final
 * fields give direct access to its four CardView and five AppCompatImageView children. inflate
 * builds the tree and hands its root to bind. bind finds each child by id, then either returns the
 * filled object or throws an exception naming the first missing id.
 */
package brinoria.jobs.career.placement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import brinoria.jobs.career.placement.R;

public final class JobLibGenderLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView cmnImg;

  @NonNull
  public final CardView femaleCrd;

  @NonNull
  public final AppCompatImageView femaleImg;

  @NonNull
  public final CardView maleCrd;

  @NonNull
  public final AppCompatImageView maleImg;

  @NonNull
  public final CardView marriedCrd;

  @NonNull
  public final AppCompatImageView marriedImg;

  @NonNull
  public final CardView singleCrd;

  @NonNull
  public final AppCompatImageView singleImg;

  /**
   * Reachable only from bind, so a constructed object never holds a null view.
   */
  private JobLibGenderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView cmnImg, @NonNull CardView femaleCrd,
      @NonNull AppCompatImageView femaleImg, @NonNull CardView maleCrd,
      @NonNull AppCompatImageView maleImg, @NonNull CardView marriedCrd,
      @NonNull AppCompatImageView marriedImg, @NonNull CardView singleCrd,
      @NonNull AppCompatImageView singleImg) {
    this.rootView = rootView;
    this.cmnImg = cmnImg;
    this.femaleCrd = femaleCrd;
    this.femaleImg = femaleImg;
    this.maleCrd = maleCrd;
    this.maleImg = maleImg;
    this.marriedCrd = marriedCrd;
    this.marriedImg = marriedImg;
    this.singleCrd = singleCrd;
    this.singleImg = singleImg;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobLibGenderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and receives no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobLibGenderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps root as the layout's own LinearLayout, the type
    // bind casts it to; attaching happens next, by hand, and needs a non-null parent.
    View root = inflater.inflate(R.layout.job_lib_gender_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobLibGenderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // cmnImg is checked first; if it and femaleCrd were both absent, only cmn_img would be
      // reported, because the first break ends the search.
      id = R.id.cmn_img;
      AppCompatImageView cmnImg = ViewBindings.findChildViewById(rootView, id);
      if (cmnImg == null) {
        break missingId;
      }

      id = R.id.female_crd;
      CardView femaleCrd = ViewBindings.findChildViewById(rootView, id);
      if (femaleCrd == null) {
        break missingId;
      }

      id = R.id.female_img;
      AppCompatImageView femaleImg = ViewBindings.findChildViewById(rootView, id);
      if (femaleImg == null) {
        break missingId;
      }

      id = R.id.male_crd;
      CardView maleCrd = ViewBindings.findChildViewById(rootView, id);
      if (maleCrd == null) {
        break missingId;
      }

      id = R.id.male_img;
      AppCompatImageView maleImg = ViewBindings.findChildViewById(rootView, id);
      if (maleImg == null) {
        break missingId;
      }

      id = R.id.married_crd;
      CardView marriedCrd = ViewBindings.findChildViewById(rootView, id);
      if (marriedCrd == null) {
        break missingId;
      }

      id = R.id.married_img;
      AppCompatImageView marriedImg = ViewBindings.findChildViewById(rootView, id);
      if (marriedImg == null) {
        break missingId;
      }

      id = R.id.single_crd;
      CardView singleCrd = ViewBindings.findChildViewById(rootView, id);
      if (singleCrd == null) {
        break missingId;
      }

      id = R.id.single_img;
      AppCompatImageView singleImg = ViewBindings.findChildViewById(rootView, id);
      if (singleImg == null) {
        break missingId;
      }

      // All nine lookups succeeded here; the root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new JobLibGenderLayoutBinding((LinearLayout) rootView, cmnImg, femaleCrd, femaleImg,
          maleCrd, maleImg, marriedCrd, marriedImg, singleCrd, singleImg);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
