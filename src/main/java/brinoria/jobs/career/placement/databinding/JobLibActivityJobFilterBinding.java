/*
 * Binds the views of the job filter layout to typed fields so callers can reach them without
 * repeated lookups. inflate builds the view tree without attaching it, optionally adds it to a
 * parent, then hands the root to bind. bind looks each required child up by id in a fixed order
 * and either builds the binding from all of them or throws, naming the first id it could not find.
 * The fields are final and set once in the private constructor, so a binding always refers to the
 * one tree it was built from.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

import brinoria.jobs.career.placement.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class JobLibActivityJobFilterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Each *CountTxt field pairs with a *Lay field for the same section (category, experience, job
   * mode, location, qualification, skills, work mode); personalCountTxt has no matching layout and
   * genderLay no count text.
   */
  @NonNull
  public final TextView categoryCountTxt;

  @NonNull
  public final LinearLayout categoryLay;

  @NonNull
  public final LinearLayout dynamicContent;

  @NonNull
  public final TextView experienceCountTxt;

  @NonNull
  public final LinearLayout experienceLay;

  @NonNull
  public final Button filterBtn;

  @NonNull
  public final LinearLayout genderLay;

  @NonNull
  public final AppCompatImageView infoImg;

  @NonNull
  public final TextView jobModeCountTxt;

  @NonNull
  public final LinearLayout jobModeLay;

  @NonNull
  public final LinearLayout listLay;

  @NonNull
  public final ShimmerFrameLayout loadmoreShimmer;

  @NonNull
  public final TextView locationCountTxt;

  @NonNull
  public final LinearLayout locationLay;

  /**
   * mainContent is the same object as rootView, not a child: bind fills it by casting the root, so
   * it needs no lookup and can never be reported missing.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TextView personalCountTxt;

  @NonNull
  public final TextView qualificationCountTxt;

  @NonNull
  public final LinearLayout qualificationLay;

  @NonNull
  public final Spinner qualificationSpinner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView refreshImg;

  @NonNull
  public final SearchView searchview;

  @NonNull
  public final TextView skillsCountTxt;

  @NonNull
  public final LinearLayout skillsLay;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView workmodeCountTxt;

  @NonNull
  public final LinearLayout workmodeLay;

  /**
   * Private, so the only way to get an instance is through bind, which has already found every
   * argument and checked it is non-null.
   */
  private JobLibActivityJobFilterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TextView categoryCountTxt,
      @NonNull LinearLayout categoryLay, @NonNull LinearLayout dynamicContent,
      @NonNull TextView experienceCountTxt, @NonNull LinearLayout experienceLay,
      @NonNull Button filterBtn, @NonNull LinearLayout genderLay,
      @NonNull AppCompatImageView infoImg, @NonNull TextView jobModeCountTxt,
      @NonNull LinearLayout jobModeLay, @NonNull LinearLayout listLay,
      @NonNull ShimmerFrameLayout loadmoreShimmer, @NonNull TextView locationCountTxt,
      @NonNull LinearLayout locationLay, @NonNull CoordinatorLayout mainContent,
      @NonNull TextView personalCountTxt, @NonNull TextView qualificationCountTxt,
      @NonNull LinearLayout qualificationLay, @NonNull Spinner qualificationSpinner,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatImageView refreshImg,
      @NonNull SearchView searchview, @NonNull TextView skillsCountTxt,
      @NonNull LinearLayout skillsLay, @NonNull Toolbar toolbar, @NonNull TextView workmodeCountTxt,
      @NonNull LinearLayout workmodeLay) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.categoryCountTxt = categoryCountTxt;
    this.categoryLay = categoryLay;
    this.dynamicContent = dynamicContent;
    this.experienceCountTxt = experienceCountTxt;
    this.experienceLay = experienceLay;
    this.filterBtn = filterBtn;
    this.genderLay = genderLay;
    this.infoImg = infoImg;
    this.jobModeCountTxt = jobModeCountTxt;
    this.jobModeLay = jobModeLay;
    this.listLay = listLay;
    this.loadmoreShimmer = loadmoreShimmer;
    this.locationCountTxt = locationCountTxt;
    this.locationLay = locationLay;
    this.mainContent = mainContent;
    this.personalCountTxt = personalCountTxt;
    this.qualificationCountTxt = qualificationCountTxt;
    this.qualificationLay = qualificationLay;
    this.qualificationSpinner = qualificationSpinner;
    this.recyclerView = recyclerView;
    this.refreshImg = refreshImg;
    this.searchview = searchview;
    this.skillsCountTxt = skillsCountTxt;
    this.skillsLay = skillsLay;
    this.toolbar = toolbar;
    this.workmodeCountTxt = workmodeCountTxt;
    this.workmodeLay = workmodeLay;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * layout_ size attributes are dropped until it is added to a parent.
   */
  @NonNull
  public static JobLibActivityJobFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobLibActivityJobFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent only as the source of layout params. The view is added by hand
    // below, so bind still receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.job_lib_activity_job_filter, parent, false);
    // When attachToParent is true the parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobLibActivityJobFilterBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends in the exception below.
    int id;
    // Each break jumps out of this labelled block to the code after it with id still holding the
    // view that was not found; only a full run reaches the return.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the root's descendants, not the root itself; a view found with
      // the right id but of a different class fails this cast with ClassCastException instead of
      // the missing-view message.
      AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.category_count_txt;
      TextView categoryCountTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryCountTxt == null) {
        break missingId;
      }

      id = R.id.category_lay;
      LinearLayout categoryLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (categoryLay == null) {
        break missingId;
      }

      id = R.id.dynamic_content;
      LinearLayout dynamicContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dynamicContent == null) {
        break missingId;
      }

      id = R.id.experience_count_txt;
      TextView experienceCountTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (experienceCountTxt == null) {
        break missingId;
      }

      id = R.id.experience_lay;
      LinearLayout experienceLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (experienceLay == null) {
        break missingId;
      }

      id = R.id.filter_btn;
      Button filterBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (filterBtn == null) {
        break missingId;
      }

      id = R.id.gender_lay;
      LinearLayout genderLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (genderLay == null) {
        break missingId;
      }

      id = R.id.info_img;
      AppCompatImageView infoImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoImg == null) {
        break missingId;
      }

      id = R.id.job_mode_count_txt;
      TextView jobModeCountTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (jobModeCountTxt == null) {
        break missingId;
      }

      id = R.id.job_mode_lay;
      LinearLayout jobModeLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (jobModeLay == null) {
        break missingId;
      }

      // The order of these checks decides which id is reported when several views are absent; for
      // example, with both listLay and toolbar gone the message names listLay.
      id = R.id.listLay;
      LinearLayout listLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (listLay == null) {
        break missingId;
      }

      id = R.id.loadmore_shimmer;
      ShimmerFrameLayout loadmoreShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadmoreShimmer == null) {
        break missingId;
      }

      id = R.id.location_count_txt;
      TextView locationCountTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (locationCountTxt == null) {
        break missingId;
      }

      id = R.id.location_lay;
      LinearLayout locationLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (locationLay == null) {
        break missingId;
      }

      // The root is cast, not searched; if the layout's root is not a CoordinatorLayout this
      // throws ClassCastException before the remaining checks run.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.personal_count_txt;
      TextView personalCountTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (personalCountTxt == null) {
        break missingId;
      }

      id = R.id.qualification_count_txt;
      TextView qualificationCountTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (qualificationCountTxt == null) {
        break missingId;
      }

      id = R.id.qualification_lay;
      LinearLayout qualificationLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (qualificationLay == null) {
        break missingId;
      }

      id = R.id.qualification_spinner;
      Spinner qualificationSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (qualificationSpinner == null) {
        break missingId;
      }

      // The lookup stays inside this root, so an id name such as recyclerView that other layouts
      // also use cannot pick up a view from another tree.
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_img;
      AppCompatImageView refreshImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (refreshImg == null) {
        break missingId;
      }

      id = R.id.searchview;
      SearchView searchview = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchview == null) {
        break missingId;
      }

      id = R.id.skills_count_txt;
      TextView skillsCountTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (skillsCountTxt == null) {
        break missingId;
      }

      id = R.id.skills_lay;
      LinearLayout skillsLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (skillsLay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.workmode_count_txt;
      TextView workmodeCountTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (workmodeCountTxt == null) {
        break missingId;
      }

      id = R.id.workmode_lay;
      LinearLayout workmodeLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (workmodeLay == null) {
        break missingId;
      }

      // rootView goes in twice: once as the root and once, already cast, as mainContent.
      return new JobLibActivityJobFilterBinding((CoordinatorLayout) rootView, appbar, categoryCountTxt,
          categoryLay, dynamicContent, experienceCountTxt, experienceLay, filterBtn, genderLay,
          infoImg, jobModeCountTxt, jobModeLay, listLay, loadmoreShimmer, locationCountTxt,
          locationLay, mainContent, personalCountTxt, qualificationCountTxt, qualificationLay,
          qualificationSpinner, recyclerView, refreshImg, searchview, skillsCountTxt, skillsLay,
          toolbar, workmodeCountTxt, workmodeLay);
    }
    // getResourceName gives the full package:type/entry form of the id and throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the raw integer, so the failing view can
    // be found in the layout XML.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
