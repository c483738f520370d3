/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes twenty-five descendants as
 * final fields: five ImageViews, fourteen TextViews, three LinearLayouts, one CardView and two
 * AppCompatImageViews. inflate inflates the layout without attaching, optionally adds the root to
 * the parent, and then calls bind. bind resolves all twenty-five ids in one fixed order and
 * constructs the instance only after every lookup succeeds. Because the fields are final and set
 * once, each instance stays bound to the single view tree it was built from.
 */
package brinoria.jobs.career.placement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import brinoria.jobs.career.placement.R;

public final class JobsLibNewSingleJobsListBinding {
  /**
   * Returned by both getRoot and getRootLayout. bind's cast makes a layout with any other root
   * class fail with ClassCastException before this is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnGo;

  @NonNull
  public final ImageView btnReminder;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ImageView btnfavorite;

  @NonNull
  public final TextView companyname2;

  @NonNull
  public final TextView fromQuery;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView imgLogoTxt;

  @NonNull
  public final CardView joblay;

  /**
   * Found by id like the other fields, so it is a descendant of rootView, never the root itself,
   * because findChildViewById does not match the view it starts from.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout readLay;

  /**
   * Declared as AppCompatImageView rather than ImageView, so bind's cast needs the view at tagImg
   * to be an AppCompatImageView or a subclass. A plain ImageView there throws ClassCastException.
   */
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
  public final TextView txtProfile;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtbadge;

  /**
   * Filled from the id txtnoofvacancy_title, so a search for this field name will not find the
   * layout id; verifiedLogo and verified_logo differ the same way.
   */
  @NonNull
  public final TextView txtnoofvacancyTitle;

  @NonNull
  public final TextView txtread;

  @NonNull
  public final AppCompatImageView verifiedLogo;

  @NonNull
  public final LinearLayout viewAllBtn;

  /**
   * Private, so every instance passes through bind, which has checked each of the twenty-five
   * views for null before this call.
   */
  private JobsLibNewSingleJobsListBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnGo,
      @NonNull ImageView btnReminder, @NonNull ImageView btnShare, @NonNull ImageView btnfavorite,
      @NonNull TextView companyname2, @NonNull TextView fromQuery, @NonNull ImageView imgLogo,
      @NonNull TextView imgLogoTxt, @NonNull CardView joblay, @NonNull LinearLayout layout,
      @NonNull LinearLayout readLay, @NonNull AppCompatImageView tagImg,
      @NonNull TextView txtCompanyLocation, @NonNull TextView txtCompanyName,
      @NonNull TextView txtDate, @NonNull TextView txtDateDiff, @NonNull TextView txtJobType,
      @NonNull TextView txtNoOfVacancy, @NonNull TextView txtProfile, @NonNull TextView txtTitle,
      @NonNull TextView txtbadge, @NonNull TextView txtnoofvacancyTitle, @NonNull TextView txtread,
      @NonNull AppCompatImageView verifiedLogo, @NonNull LinearLayout viewAllBtn) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.btnReminder = btnReminder;
    this.btnShare = btnShare;
    this.btnfavorite = btnfavorite;
    this.companyname2 = companyname2;
    this.fromQuery = fromQuery;
    this.imgLogo = imgLogo;
    this.imgLogoTxt = imgLogoTxt;
    this.joblay = joblay;
    this.layout = layout;
    this.readLay = readLay;
    this.tagImg = tagImg;
    this.txtCompanyLocation = txtCompanyLocation;
    this.txtCompanyName = txtCompanyName;
    this.txtDate = txtDate;
    this.txtDateDiff = txtDateDiff;
    this.txtJobType = txtJobType;
    this.txtNoOfVacancy = txtNoOfVacancy;
    this.txtProfile = txtProfile;
    this.txtTitle = txtTitle;
    this.txtbadge = txtbadge;
    this.txtnoofvacancyTitle = txtnoofvacancyTitle;
    this.txtread = txtread;
    this.verifiedLogo = verifiedLogo;
    this.viewAllBtn = viewAllBtn;
  }

  /**
   * Same object as getRootLayout, widened to View.
   */
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container; code that
   * attaches it later has to provide them.
   */
  @NonNull
  public static JobsLibNewSingleJobsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobsLibNewSingleJobsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false, and the parent is used only to build layout parameters. Attaching
    // happens below so bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.jobs_lib_new_single_jobs_list, parent, false);
    // A true attachToParent needs a non-null parent; a null parent throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout. Lookups search only below rootView, so all
   * twenty-five ids must be on descendants.
   */
  @NonNull
  public static JobsLibNewSingleJobsListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Every break jumps to the throw with id naming the lookup that failed. For example, if btnGo
    // through joblay are found but layout is absent, id is R.id.layout, and none of the later ids
    // are checked.
    missingId: {
      id = R.id.btnGo;
      ImageView btnGo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.btnReminder;
      ImageView btnReminder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnReminder == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageView btnShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnfavorite;
      ImageView btnfavorite = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnfavorite == null) {
        break missingId;
      }

      id = R.id.companyname2;
      TextView companyname2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (companyname2 == null) {
        break missingId;
      }

      id = R.id.fromQuery;
      TextView fromQuery = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fromQuery == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.imgLogoTxt;
      TextView imgLogoTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imgLogoTxt == null) {
        break missingId;
      }

      id = R.id.joblay;
      CardView joblay = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (joblay == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.readLay;
      LinearLayout readLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (readLay == null) {
        break missingId;
      }

      id = R.id.tagImg;
      AppCompatImageView tagImg =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.txtProfile;
      TextView txtProfile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtProfile == null) {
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

      id = R.id.txtnoofvacancy_title;
      TextView txtnoofvacancyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtnoofvacancyTitle == null) {
        break missingId;
      }

      id = R.id.txtread;
      TextView txtread = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtread == null) {
        break missingId;
      }

      id = R.id.verified_logo;
      AppCompatImageView verifiedLogo =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (verifiedLogo == null) {
        break missingId;
      }

      id = R.id.viewAllBtn;
      LinearLayout viewAllBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewAllBtn == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeeded. The root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new JobsLibNewSingleJobsListBinding((LinearLayout) rootView, btnGo, btnReminder,
          btnShare, btnfavorite, companyname2, fromQuery, imgLogo, imgLogoTxt, joblay, layout,
          readLay, tagImg, txtCompanyLocation, txtCompanyName, txtDate, txtDateDiff, txtJobType,
          txtNoOfVacancy, txtProfile, txtTitle, txtbadge, txtnoofvacancyTitle, txtread, verifiedLogo,
          viewAllBtn);
    }
    // getResourceName gives the full package:type/entry name for the message. It throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here makes a layout variant lacking any required id fail at bind time
    // instead of at first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
