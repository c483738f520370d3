/*
 * Binds the job_lib_single_jobs_list layout, a LinearLayout root, to fifteen typed child
 * references: one ImageButton, three AppCompatImageViews, two nested LinearLayouts and nine
 * TextViews. The inflate overloads create the view tree and hand it to bind, which looks up the
 * children one id at a time in field order and passes them all to the private constructor. If any
 * lookup comes back empty, nothing is built and a NullPointerException names that id. The fields
 * are final and set once, so a binding keeps pointing at the same views for its whole life.
 */
package brinoria.jobs.career.placement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import brinoria.jobs.career.placement.R;

public final class JobLibSingleJobsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final LinearLayout joblay;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final AppCompatImageView tagImg;

  @NonNull
  public final TextView txtCompanyLocation;

  @NonNull
  public final TextView txtCompanyName;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDateDiff;

  @NonNull
  public final TextView txtJobType;

  @NonNull
  public final TextView txtNoOfVacancy;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtbadge;

  @NonNull
  public final TextView txtnoofvacancyTitle;

  @NonNull
  public final AppCompatImageView verifiedLogo;

  private JobLibSingleJobsListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnShare, @NonNull AppCompatImageView imgLogo,
      @NonNull LinearLayout joblay, @NonNull LinearLayout layout,
      @NonNull AppCompatImageView tagImg, @NonNull TextView txtCompanyLocation,
      @NonNull TextView txtCompanyName, @NonNull TextView txtDate, @NonNull TextView txtDateDiff,
      @NonNull TextView txtJobType, @NonNull TextView txtNoOfVacancy, @NonNull TextView txtTitle,
      @NonNull TextView txtbadge, @NonNull TextView txtnoofvacancyTitle,
      @NonNull AppCompatImageView verifiedLogo) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.imgLogo = imgLogo;
    this.joblay = joblay;
    this.layout = layout;
    this.tagImg = tagImg;
    this.txtCompanyLocation = txtCompanyLocation;
    this.txtCompanyName = txtCompanyName;
    this.txtDate = txtDate;
    this.txtDateDiff = txtDateDiff;
    this.txtJobType = txtJobType;
    this.txtNoOfVacancy = txtNoOfVacancy;
    this.txtTitle = txtTitle;
    this.txtbadge = txtbadge;
    this.txtnoofvacancyTitle = txtnoofvacancyTitle;
    this.verifiedLogo = verifiedLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobLibSingleJobsListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without LayoutParams from any container, so its
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobLibSingleJobsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added by hand below, and true
    // with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.job_lib_single_jobs_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobLibSingleJobsListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Each miss breaks out with id holding the id just tried; if both txtDate and txtTitle are
    // absent, txtDate is reached first and is the one named, since the checks stop at the first
    // miss.
    missingId: {
      id = R.id.btnShare;
      ImageButton btnShare = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      AppCompatImageView imgLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.joblay;
      LinearLayout joblay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (joblay == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tagImg;
      // Each cast assumes the layout declares that class or a subclass; a view with the right id
      // but another class throws ClassCastException instead of the missing-view error.
      AppCompatImageView tagImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (tagImg == null) {
        break missingId;
      }

      id = R.id.txtCompanyLocation;
      TextView txtCompanyLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyLocation == null) {
        break missingId;
      }

      id = R.id.txtCompanyName;
      TextView txtCompanyName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyName == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDateDiff;
      TextView txtDateDiff = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDateDiff == null) {
        break missingId;
      }

      id = R.id.txtJobType;
      TextView txtJobType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtJobType == null) {
        break missingId;
      }

      id = R.id.txtNoOfVacancy;
      TextView txtNoOfVacancy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtNoOfVacancy == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtbadge;
      TextView txtbadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtbadge == null) {
        break missingId;
      }

      // The field txtnoofvacancyTitle comes from the id txtnoofvacancy_title, as verifiedLogo
      // comes from verified_logo; search the layout by the id, not the field name.
      id = R.id.txtnoofvacancy_title;
      TextView txtnoofvacancyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtnoofvacancyTitle == null) {
        break missingId;
      }

      id = R.id.verified_logo;
      AppCompatImageView verifiedLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (verifiedLogo == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the root itself must be a LinearLayout or
      // this cast throws.
      return new JobLibSingleJobsListBinding((LinearLayout) rootView, btnShare, imgLogo, joblay,
          layout, tagImg, txtCompanyLocation, txtCompanyName, txtDate, txtDateDiff, txtJobType,
          txtNoOfVacancy, txtTitle, txtbadge, txtnoofvacancyTitle, verifiedLogo);
    }
    // getResourceName returns the full package:type/name form, so a missing txtDate is reported
    // with its package prefix followed by id/txtDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
