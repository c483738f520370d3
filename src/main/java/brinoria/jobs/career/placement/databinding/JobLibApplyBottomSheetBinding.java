/*
 * Gives typed access to the views of the job_lib_apply_bottom_sheet layout. inflate builds the
 * tree and calls bind, which finds thirteen child views by id in field order. bind passes them
 * with the RelativeLayout root to the private constructor, or throws naming the first id it could
 * not find. Lookups stay under the given root, so the play_img id, also looked up by the audio
 * dialog binding, resolves only to this layout's own view.
 */
package brinoria.jobs.career.placement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import brinoria.jobs.career.placement.R;

public final class JobLibApplyBottomSheetBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; postJobLay is a separate RelativeLayout found beneath
   * it, not this view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView applyBtn;

  @NonNull
  public final LinearLayout defaultAudio;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final AppCompatImageView playImg;

  @NonNull
  public final RelativeLayout postJobLay;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tLocation;

  @NonNull
  public final TextView tqualification;

  @NonNull
  public final TextView tskills;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtQualification;

  @NonNull
  public final TextView txtSkills;

  /**
   * Reached only from bind, so each argument is a view that a lookup already found; nothing is
   * checked here.
   */
  private JobLibApplyBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView applyBtn, @NonNull LinearLayout defaultAudio, @NonNull TextView hintText,
      @NonNull LinearLayout layoutBottom, @NonNull AppCompatImageView playImg,
      @NonNull RelativeLayout postJobLay, @NonNull ScrollView scrollView, @NonNull TextView tLocation,
      @NonNull TextView tqualification, @NonNull TextView tskills, @NonNull TextView txtLocation,
      @NonNull TextView txtQualification, @NonNull TextView txtSkills) {
    this.rootView = rootView;
    this.applyBtn = applyBtn;
    this.defaultAudio = defaultAudio;
    this.hintText = hintText;
    this.layoutBottom = layoutBottom;
    this.playImg = playImg;
    this.postJobLay = postJobLay;
    this.scrollView = scrollView;
    this.tLocation = tLocation;
    this.tqualification = tqualification;
    this.tskills = tskills;
    this.txtLocation = txtLocation;
    this.txtQualification = txtQualification;
    this.txtSkills = txtSkills;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobLibApplyBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout parameters for the root and no attachment, so the caller
    // must add getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobLibApplyBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root instead of parent, which bind
    // needs; parent, if any, only provides layout parameters.
    View root = inflater.inflate(R.layout.job_lib_apply_bottom_sheet, parent, false);
    // Requires a non-null parent when true, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attaching, so if a child is missing the exception comes with the root already
    // added to parent.
    return bind(root);
  }

  /**
   * Fails fast: the first null lookup skips every later one, so with both hintText and txtSkills
   * absent only hintText is named. A child of the wrong class fails its cast with
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static JobLibApplyBottomSheetBinding bind(@NonNull View rootView) {
    // On a missing view, id names it for the exception below.
    int id;
    // Code after this block runs only on a break, since the block's last statement returns the
    // binding.
    missingId: {
      id = R.id.applyBtn;
      TextView applyBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (applyBtn == null) {
        break missingId;
      }

      id = R.id.default_audio;
      LinearLayout defaultAudio = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (defaultAudio == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.play_img;
      AppCompatImageView playImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (playImg == null) {
        break missingId;
      }

      id = R.id.postJobLay;
      RelativeLayout postJobLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (postJobLay == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tLocation;
      TextView tLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tLocation == null) {
        break missingId;
      }

      id = R.id.tqualification;
      TextView tqualification = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tqualification == null) {
        break missingId;
      }

      id = R.id.tskills;
      TextView tskills = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tskills == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      TextView txtLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txtQualification;
      TextView txtQualification = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtQualification == null) {
        break missingId;
      }

      id = R.id.txtSkills;
      TextView txtSkills = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSkills == null) {
        break missingId;
      }

      // The root cast happens last, after all thirteen lookups, so a root that is not a
      // RelativeLayout shows up as ClassCastException only when every child exists.
      return new JobLibApplyBottomSheetBinding((RelativeLayout) rootView, applyBtn, defaultAudio,
          hintText, layoutBottom, playImg, postJobLay, scrollView, tLocation, tqualification,
          tskills, txtLocation, txtQualification, txtSkills);
    }
    // Turns the numeric id into its full resource name of the form package:id/entry, so the
    // message ends in, for example, id/hintText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
