/*
 * Inflates the job_lib_filter_layout_activity layout, or wraps a view tree already inflated from
 * it, and returns one object whose final fields hold the views found by id. Both inflate methods
 * end in bind. bind searches the tree for every required id in a fixed order, then either builds
 * the object through the private constructor or throws on the first id it cannot find. The object
 * keeps no other state: each field is set once and points at a view inside the tree that getRoot
 * returns.
 */
package brinoria.jobs.career.placement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

import brinoria.jobs.career.placement.R;

public final class JobLibFilterLayoutActivityBinding {
  /**
   * The top of the tree passed to bind; getRoot returns it, and it is the same object as
   * mainContent.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout adview;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout category;

  @NonNull
  public final TextView categoryCountTxt;

  @NonNull
  public final LinearLayout dynamicContent;

  @NonNull
  public final LinearLayout experience;

  @NonNull
  public final TextView experienceCountTxt;

  @NonNull
  public final LinearLayout genderLay;

  @NonNull
  public final AppCompatImageView infoBtn;

  @NonNull
  public final LinearLayout jobMode;

  @NonNull
  public final TextView jobModeCountTxt;

  @NonNull
  public final LinearLayout listLay;

  @NonNull
  public final LinearLayout location;

  @NonNull
  public final TextView locationCountTxt;

  /**
   * Not found by id: bind fills it with the root view itself, cast to CoordinatorLayout, so this
   * field and getRoot return the same view.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TextView personalCountTxt;

  @NonNull
  public final LinearLayout qualification;

  @NonNull
  public final TextView qualificationCountTxt;

  @NonNull
  public final Spinner qualificationSpinner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView refreshBtn;

  @NonNull
  public final SearchView searchview;

  @NonNull
  public final Button setBtn;

  @NonNull
  public final LinearLayout skills;

  @NonNull
  public final TextView skillsCountTxt;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout workmode;

  @NonNull
  public final TextView workmodeCountTxt;

  /**
   * Private so that objects come only from bind, which passes views it has already checked are
   * non-null; each argument is stored unchanged in the field of the same name.
   */
  private JobLibFilterLayoutActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout adview, @NonNull AppBarLayout appbar, @NonNull LinearLayout category,
      @NonNull TextView categoryCountTxt, @NonNull LinearLayout dynamicContent,
      @NonNull LinearLayout experience, @NonNull TextView experienceCountTxt,
      @NonNull LinearLayout genderLay, @NonNull AppCompatImageView infoBtn,
      @NonNull LinearLayout jobMode, @NonNull TextView jobModeCountTxt,
      @NonNull LinearLayout listLay, @NonNull LinearLayout location,
      @NonNull TextView locationCountTxt, @NonNull CoordinatorLayout mainContent,
      @NonNull TextView personalCountTxt, @NonNull LinearLayout qualification,
      @NonNull TextView qualificationCountTxt, @NonNull Spinner qualificationSpinner,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatImageView refreshBtn,
      @NonNull SearchView searchview, @NonNull Button setBtn, @NonNull LinearLayout skills,
      @NonNull TextView skillsCountTxt, @NonNull Toolbar toolbar, @NonNull LinearLayout workmode,
      @NonNull TextView workmodeCountTxt) {
    this.rootView = rootView;
    this.adview = adview;
    this.appbar = appbar;
    this.category = category;
    this.categoryCountTxt = categoryCountTxt;
    this.dynamicContent = dynamicContent;
    this.experience = experience;
    this.experienceCountTxt = experienceCountTxt;
    this.genderLay = genderLay;
    this.infoBtn = infoBtn;
    this.jobMode = jobMode;
    this.jobModeCountTxt = jobModeCountTxt;
    this.listLay = listLay;
    this.location = location;
    this.locationCountTxt = locationCountTxt;
    this.mainContent = mainContent;
    this.personalCountTxt = personalCountTxt;
    this.qualification = qualification;
    this.qualificationCountTxt = qualificationCountTxt;
    this.qualificationSpinner = qualificationSpinner;
    this.recyclerView = recyclerView;
    this.refreshBtn = refreshBtn;
    this.searchview = searchview;
    this.setBtn = setBtn;
    this.skills = skills;
    this.skillsCountTxt = skillsCountTxt;
    this.toolbar = toolbar;
    this.workmode = workmode;
    this.workmodeCountTxt = workmodeCountTxt;
  }

  /**
   * Returns the outermost view of the bound tree; when inflate was called with attachToParent
   * false, nothing has added it to a parent yet, so the caller must place it somewhere.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static JobLibFilterLayoutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * root; when it is false, parent may be null, or may be given only so the inflater can build
   * layout parameters for the root.
   */
  @NonNull
  public static JobLibFilterLayoutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below, so root is the inflated layout's own
    // top view and not the parent, which is what bind expects to receive.
    View root = inflater.inflate(R.layout.job_lib_filter_layout_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before bind runs, so if bind throws on a missing id, the view
    // stays attached even though no binding is returned.
    return bind(root);
  }

  @NonNull
  public static JobLibFilterLayoutActivityBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // Code after this block runs only on a break, since the block's last statement returns; so
    // reaching the throw below always means a lookup failed.
    missingId: {
      // Lookups run in this fixed order and stop at the first failure; if adview exists but appbar
      // does not, id still holds R.id.appbar when control leaves the block, and that name is
      // reported even if later views are missing too.
      id = R.id.adview;
      LinearLayout adview = ViewBindings.findChildViewById(rootView, id);
      if (adview == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.category;
      LinearLayout category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.category_count_txt;
      TextView categoryCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (categoryCountTxt == null) {
        break missingId;
      }

      id = R.id.dynamic_content;
      LinearLayout dynamicContent = ViewBindings.findChildViewById(rootView, id);
      if (dynamicContent == null) {
        break missingId;
      }

      id = R.id.experience;
      LinearLayout experience = ViewBindings.findChildViewById(rootView, id);
      if (experience == null) {
        break missingId;
      }

      id = R.id.experience_count_txt;
      TextView experienceCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (experienceCountTxt == null) {
        break missingId;
      }

      id = R.id.gender_lay;
      LinearLayout genderLay = ViewBindings.findChildViewById(rootView, id);
      if (genderLay == null) {
        break missingId;
      }

      id = R.id.info_btn;
      AppCompatImageView infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.job_mode;
      LinearLayout jobMode = ViewBindings.findChildViewById(rootView, id);
      if (jobMode == null) {
        break missingId;
      }

      id = R.id.job_mode_count_txt;
      TextView jobModeCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (jobModeCountTxt == null) {
        break missingId;
      }

      id = R.id.listLay;
      LinearLayout listLay = ViewBindings.findChildViewById(rootView, id);
      if (listLay == null) {
        break missingId;
      }

      id = R.id.location;
      LinearLayout location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_count_txt;
      TextView locationCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (locationCountTxt == null) {
        break missingId;
      }

      // The root is reused here instead of being looked up, so no id check guards it; if the root
      // is not a CoordinatorLayout, this cast throws ClassCastException before any later lookup
      // runs.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.personal_count_txt;
      TextView personalCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (personalCountTxt == null) {
        break missingId;
      }

      id = R.id.qualification;
      LinearLayout qualification = ViewBindings.findChildViewById(rootView, id);
      if (qualification == null) {
        break missingId;
      }

      id = R.id.qualification_count_txt;
      TextView qualificationCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (qualificationCountTxt == null) {
        break missingId;
      }

      id = R.id.qualification_spinner;
      Spinner qualificationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (qualificationSpinner == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      AppCompatImageView refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.searchview;
      SearchView searchview = ViewBindings.findChildViewById(rootView, id);
      if (searchview == null) {
        break missingId;
      }

      id = R.id.set_btn;
      Button setBtn = ViewBindings.findChildViewById(rootView, id);
      if (setBtn == null) {
        break missingId;
      }

      id = R.id.skills;
      LinearLayout skills = ViewBindings.findChildViewById(rootView, id);
      if (skills == null) {
        break missingId;
      }

      id = R.id.skills_count_txt;
      TextView skillsCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (skillsCountTxt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.workmode;
      LinearLayout workmode = ViewBindings.findChildViewById(rootView, id);
      if (workmode == null) {
        break missingId;
      }

      id = R.id.workmode_count_txt;
      TextView workmodeCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (workmodeCountTxt == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again to fill the private
      // rootView field, which therefore refers to the same object as mainContent.
      return new JobLibFilterLayoutActivityBinding((CoordinatorLayout) rootView, adview, appbar,
          category, categoryCountTxt, dynamicContent, experience, experienceCountTxt, genderLay,
          infoBtn, jobMode, jobModeCountTxt, listLay, location, locationCountTxt, mainContent,
          personalCountTxt, qualification, qualificationCountTxt, qualificationSpinner, recyclerView,
          refreshBtn, searchview, setBtn, skills, skillsCountTxt, toolbar, workmode,
          workmodeCountTxt);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:type/entry, so the message names the view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partly filled object keeps every field of a returned binding
    // non-null, as the annotations state.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
