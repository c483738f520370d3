/*
 * Holds typed, final references to the views of the layout job_lib_activity_single_job_view_new,
 * whose root must be a CardView. A caller either uses inflate, which inflates that layout and
 * passes the result to bind, or calls bind directly on a view it already has. bind looks up each
 * required ID beneath the root in a fixed order and, only when all of them are found, hands them
 * to the private constructor. The first ID that is not found stops the lookups and is reported in
 * a NullPointerException. Once built, an instance only stores these references and never changes
 * them.
 */
package brinoria.jobs.career.placement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import brinoria.jobs.career.placement.R;
import brinoria.jobs.career.placement.job_common_helper.Job_lib_FlexboxLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Instances come only from inflate or bind, because the constructor is private; every field points
 * into the same view tree that getRoot returns, so holding a binding keeps that whole tree
 * reachable.
 */
public final class JobLibActivitySingleJobViewNewBinding {

    /**
     * Kept private and exposed through getRoot; it is the same object passed to bind, cast to
     * CardView, so a root of any other class makes bind throw ClassCastException before this field
     * could be set.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Field names follow the view IDs with underscores turned into camel case, so R.id.address_crd
     * becomes addressCrd and R.id.txtSalary_des becomes txtSalaryDes; renaming an ID in the layout
     * means renaming the field, the constructor parameter and the lookup in bind together.
     */
    @NonNull
    public final CardView addressCrd;

    /**
     * Typed LinearLayout, while nativeAd further down is a FrameLayout, so the two containers
     * arrange their children differently.
     */
    @NonNull
    public final LinearLayout adview;

    /**
     * bphoneReason (R.id.bphone_reason) and tphoneReason (R.id.tphone_reason) are separate
     * TextViews; text set on one does not appear on the other.
     */
    @NonNull
    public final TextView bphoneReason;

    /**
     * btnApply is the CardView and btnApplyTxt a TextView bound from its own ID; a label change
     * goes through btnApplyTxt, since a CardView has no text of its own.
     */
    @NonNull
    public final CardView btnApply;

    @NonNull
    public final TextView btnApplyTxt;

    /**
     * btnLike, btnReminder, imgShare, imggShare and rateCrd are all AppCompatImageView, so they
     * take image resources and tints but have no setText; rateCrd is one of these even though
     * other fields ending in Crd are CardViews.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnLike;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnReminder;

    /**
     * A plain ImageButton rather than an AppCompatImageView, unlike the other icon fields.
     */
    @NonNull
    public final ImageButton btnback;

    /**
     * One of the CardView fields, alongside addressCrd, btnApply, endDateCrd, examDateCrd,
     * interviewDateCrd, remindMeCrd, reportCrd and startDateCrd; any of them can be hidden or
     * given a click listener as one unit.
     */
    @NonNull
    public final CardView callCrd;

    @NonNull
    public final TextView cmnTxt;

    /**
     * Despite its name, dateCard is a LinearLayout, not a CardView, so CardView calls such as
     * setCardBackgroundColor do not exist on it.
     */
    @NonNull
    public final LinearLayout dateCard;

    @NonNull
    public final LinearLayout detailLay;

    /**
     * endDateCrd and endDateLay, like the exam and start pairs, are a CardView and a LinearLayout
     * bound from separate IDs; setting visibility on one does not change the visibility value
     * stored on the other.
     */
    @NonNull
    public final CardView endDateCrd;

    @NonNull
    public final LinearLayout endDateLay;

    @NonNull
    public final CardView examDateCrd;

    @NonNull
    public final LinearLayout examDateLay;

    @NonNull
    public final TextView experienceRemarks;

    @NonNull
    public final LinearLayout iconsLay;

    /**
     * The only RelativeLayout in this binding.
     */
    @NonNull
    public final RelativeLayout imageLay;

    /**
     * imgJobType is a TextView despite its prefix, so its content is set as text rather than as an
     * image drawable.
     */
    @NonNull
    public final TextView imgJobType;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgShare;

    /**
     * imgShare (R.id.imgShare) and imggShare (R.id.imggShare) are two distinct views of the same
     * type; a listener wanted on both has to be set on each.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imggShare;

    /**
     * infoText and infoTxt differ by two letters but are bound to different IDs, R.id.infoText and
     * R.id.infoTxt, so they are different views.
     */
    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView infoTxt;

    /**
     * interviewDate is a TextView and interviewDateCrd a CardView, looked up from separate IDs.
     */
    @NonNull
    public final TextView interviewDate;

    @NonNull
    public final CardView interviewDateCrd;

    @NonNull
    public final TextView jobCityTitle;

    @NonNull
    public final LinearLayout jobLayout;

    @NonNull
    public final TextView jobLocationRemark;

    /**
     * An androidx NestedScrollView; calls such as scrollTo or smoothScrollTo on the scrolled
     * content go through this field.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView mNestedScrollView;

    @NonNull
    public final FrameLayout nativeAd;

    /**
     * postedbylay is the LinearLayout and txtPostedBy the TextView, bound from R.id.postedbylay
     * and R.id.txtPostedBy.
     */
    @NonNull
    public final LinearLayout postedbylay;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView rateCrd;

    /**
     * relatedJobLay (LinearLayout, R.id.related_job_lay), tRelatedJobs (TextView) and
     * relatedJobsList (RecyclerView) are three views from three IDs.
     */
    @NonNull
    public final LinearLayout relatedJobLay;

    /**
     * A RecyclerView shows nothing until a caller gives it a LayoutManager and an adapter; neither
     * is set in this class.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView relatedJobsList;

    @NonNull
    public final CardView remindMeCrd;

    @NonNull
    public final CardView reportCrd;

    /**
     * ShimmerFrameLayout comes from the Facebook Shimmer library; its animation is controlled with
     * that library's startShimmer and stopShimmer methods.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerFrameMain;

    @NonNull
    public final CardView startDateCrd;

    @NonNull
    public final LinearLayout startDateLay;

    /**
     * SwipeRefreshLayout reports a pull through a listener the caller sets, and its spinner keeps
     * showing until setRefreshing(false) is called.
     */
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Many fields starting with t are LinearLayouts (taddress, tdetail, temail, tphone and
     * others), but tending, texamdate, tphoneReason, tRelatedJobs, tstarting and twebaddress are
     * TextViews; check the declared type before calling setText.
     */
    @NonNull
    public final LinearLayout tBottomphone;

    @NonNull
    public final TextView tRelatedJobs;

    @NonNull
    public final LinearLayout taddress;

    @NonNull
    public final LinearLayout tagelimit;

    @NonNull
    public final LinearLayout tdetail;

    @NonNull
    public final LinearLayout temail;

    /**
     * tending and tstarting are TextViews distinct from txtEnding and txtStarting, each bound from
     * its own ID.
     */
    @NonNull
    public final TextView tending;

    @NonNull
    public final LinearLayout texamcentre;

    /**
     * texamdate is a TextView distinct from the TextView txtExamDate and the LinearLayout
     * examDateLay.
     */
    @NonNull
    public final TextView texamdate;

    @NonNull
    public final LinearLayout texp;

    @NonNull
    public final LinearLayout tfees;

    @NonNull
    public final LinearLayout tgender;

    @NonNull
    public final LinearLayout thowtoapply;

    @NonNull
    public final LinearLayout tjobLocation;

    @NonNull
    public final LinearLayout tmaritalStatus;

    @NonNull
    public final LinearLayout tphone;

    @NonNull
    public final TextView tphoneReason;

    @NonNull
    public final LinearLayout tpostaladdress;

    @NonNull
    public final LinearLayout tqualification;

    @NonNull
    public final LinearLayout tselection;

    @NonNull
    public final LinearLayout tskills;

    @NonNull
    public final TextView tstarting;

    /**
     * twebaddress (TextView), twebaddressLay (LinearLayout, R.id.twebaddress_lay) and
     * txtwebAddress (WebView) are three different views from three IDs.
     */
    @NonNull
    public final TextView twebaddress;

    @NonNull
    public final LinearLayout twebaddressLay;

    /**
     * twebsite and twebsite2 are LinearLayouts, whereas txtWebsite and txtWebsite2 are TextViews.
     */
    @NonNull
    public final LinearLayout twebsite;

    @NonNull
    public final LinearLayout twebsite2;

    @NonNull
    public final TextView txtAddress;

    @NonNull
    public final TextView txtAgeLimit;

    /**
     * txtBottomPhone, txtEmail and txtPhone are typed as Job_lib_FlexboxLayout, not TextView, so
     * whatever they show is added as child views rather than set as text; the layout must declare
     * that class or a subclass under these IDs.
     */
    @NonNull
    public final Job_lib_FlexboxLayout txtBottomPhone;

    @NonNull
    public final TextView txtCities;

    @NonNull
    public final TextView txtCompanyName;

    @NonNull
    public final TextView txtDetail;

    @NonNull
    public final Job_lib_FlexboxLayout txtEmail;

    @NonNull
    public final TextView txtEnding;

    @NonNull
    public final TextView txtExamCentre;

    @NonNull
    public final TextView txtExamDate;

    @NonNull
    public final TextView txtExp;

    @NonNull
    public final TextView txtFees;

    @NonNull
    public final TextView txtGender;

    @NonNull
    public final TextView txtHowToApply;

    @NonNull
    public final TextView txtJobID;

    /**
     * txtJobType and txtJobType1 are two separate TextViews, and imgJobType is a third TextView
     * with a similar name.
     */
    @NonNull
    public final TextView txtJobType;

    @NonNull
    public final TextView txtJobType1;

    @NonNull
    public final Job_lib_FlexboxLayout txtPhone;

    @NonNull
    public final TextView txtPostalAddress;

    @NonNull
    public final TextView txtPostedBy;

    @NonNull
    public final TextView txtQualification;

    @NonNull
    public final TextView txtSalary;

    @NonNull
    public final TextView txtSalaryDes;

    /**
     * txtSalaryLay is a LinearLayout bound from R.id.txtSalary_lay despite the txt prefix;
     * txtSalary and txtSalaryDes are the TextViews.
     */
    @NonNull
    public final LinearLayout txtSalaryLay;

    @NonNull
    public final TextView txtSelection;

    @NonNull
    public final TextView txtSkills;

    @NonNull
    public final TextView txtStarting;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final TextView txtWebsite;

    @NonNull
    public final TextView txtWebsite2;

    @NonNull
    public final TextView txtWorkmode;

    @NonNull
    public final TextView txtbadge;

    @NonNull
    public final TextView txtjobLocation;

    @NonNull
    public final TextView txtmaritalStatus;

    /**
     * txtwebAddress is an android.webkit.WebView, not a TextView; it has no setText and takes
     * content through WebView calls such as loadData or loadUrl.
     */
    @NonNull
    public final android.webkit.WebView txtwebAddress;

    /**
     * vacancyCountLay (LinearLayout) and vacancyCountTxt (TextView) are bound from
     * R.id.vacancy_count_lay and R.id.vacancy_count_txt.
     */
    @NonNull
    public final LinearLayout vacancyCountLay;

    @NonNull
    public final TextView vacancyCountTxt;

    /**
     * All four whatsapp fields are LinearLayouts bound from underscore IDs: R.id.whatsapp_lay,
     * R.id.whatsapp_lay_top, R.id.whatsapp_parent_lay and R.id.whatsapp_parent_lay_top.
     */
    @NonNull
    public final LinearLayout whatsappLay;

    @NonNull
    public final LinearLayout whatsappLayTop;

    @NonNull
    public final LinearLayout whatsappParentLay;

    @NonNull
    public final LinearLayout whatsappParentLayTop;

    /**
     * Called only from bind, after every lookup has succeeded, so no argument is null. Parameters
     * are positional and many share a type, mostly LinearLayout and TextView; swapping two
     * same-typed arguments in bind still compiles but stores views under the wrong names, so keep
     * this list, the assignments and the call in bind in one order.
     */
    private JobLibActivitySingleJobViewNewBinding(@NonNull CardView rootView,
            @NonNull CardView addressCrd,
            @NonNull LinearLayout adview, @NonNull TextView bphoneReason,
            @NonNull CardView btnApply,
            @NonNull TextView btnApplyTxt,
            @NonNull androidx.appcompat.widget.AppCompatImageView btnLike,
            @NonNull androidx.appcompat.widget.AppCompatImageView btnReminder,
            @NonNull ImageButton btnback, @NonNull CardView callCrd,
            @NonNull TextView cmnTxt, @NonNull LinearLayout dateCard,
            @NonNull LinearLayout detailLay, @NonNull CardView endDateCrd,
            @NonNull LinearLayout endDateLay,
            @NonNull CardView examDateCrd,
            @NonNull LinearLayout examDateLay, @NonNull TextView experienceRemarks,
            @NonNull LinearLayout iconsLay, @NonNull RelativeLayout imageLay,
            @NonNull TextView imgJobType,
            @NonNull androidx.appcompat.widget.AppCompatImageView imgShare,
            @NonNull androidx.appcompat.widget.AppCompatImageView imggShare, @NonNull TextView infoText,
            @NonNull TextView infoTxt, @NonNull TextView interviewDate,
            @NonNull CardView interviewDateCrd,
            @NonNull TextView jobCityTitle, @NonNull LinearLayout jobLayout,
            @NonNull TextView jobLocationRemark, @NonNull androidx.core.widget.NestedScrollView mNestedScrollView,
            @NonNull FrameLayout nativeAd, @NonNull LinearLayout postedbylay,
            @NonNull androidx.appcompat.widget.AppCompatImageView rateCrd,
            @NonNull LinearLayout relatedJobLay,
            @NonNull androidx.recyclerview.widget.RecyclerView relatedJobsList,
            @NonNull CardView remindMeCrd,
            @NonNull CardView reportCrd,
            @NonNull ShimmerFrameLayout shimmerFrameMain,
            @NonNull CardView startDateCrd,
            @NonNull LinearLayout startDateLay,
            @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout,
            @NonNull LinearLayout tBottomphone, @NonNull TextView tRelatedJobs,
            @NonNull LinearLayout taddress, @NonNull LinearLayout tagelimit, @NonNull LinearLayout tdetail,
            @NonNull LinearLayout temail, @NonNull TextView tending, @NonNull LinearLayout texamcentre,
            @NonNull TextView texamdate, @NonNull LinearLayout texp, @NonNull LinearLayout tfees,
            @NonNull LinearLayout tgender, @NonNull LinearLayout thowtoapply,
            @NonNull LinearLayout tjobLocation, @NonNull LinearLayout tmaritalStatus,
            @NonNull LinearLayout tphone, @NonNull TextView tphoneReason,
            @NonNull LinearLayout tpostaladdress, @NonNull LinearLayout tqualification,
            @NonNull LinearLayout tselection, @NonNull LinearLayout tskills, @NonNull TextView tstarting,
            @NonNull TextView twebaddress, @NonNull LinearLayout twebaddressLay,
            @NonNull LinearLayout twebsite, @NonNull LinearLayout twebsite2, @NonNull TextView txtAddress,
            @NonNull TextView txtAgeLimit, @NonNull Job_lib_FlexboxLayout txtBottomPhone,
            @NonNull TextView txtCities, @NonNull TextView txtCompanyName, @NonNull TextView txtDetail,
            @NonNull Job_lib_FlexboxLayout txtEmail, @NonNull TextView txtEnding,
            @NonNull TextView txtExamCentre, @NonNull TextView txtExamDate, @NonNull TextView txtExp,
            @NonNull TextView txtFees, @NonNull TextView txtGender, @NonNull TextView txtHowToApply,
            @NonNull TextView txtJobID, @NonNull TextView txtJobType, @NonNull TextView txtJobType1,
            @NonNull Job_lib_FlexboxLayout txtPhone, @NonNull TextView txtPostalAddress,
            @NonNull TextView txtPostedBy, @NonNull TextView txtQualification, @NonNull TextView txtSalary,
            @NonNull TextView txtSalaryDes, @NonNull LinearLayout txtSalaryLay,
            @NonNull TextView txtSelection, @NonNull TextView txtSkills, @NonNull TextView txtStarting,
            @NonNull TextView txtTitle, @NonNull TextView txtWebsite, @NonNull TextView txtWebsite2,
            @NonNull TextView txtWorkmode, @NonNull TextView txtbadge, @NonNull TextView txtjobLocation,
            @NonNull TextView txtmaritalStatus, @NonNull android.webkit.WebView txtwebAddress,
            @NonNull LinearLayout vacancyCountLay, @NonNull TextView vacancyCountTxt,
            @NonNull LinearLayout whatsappLay, @NonNull LinearLayout whatsappLayTop,
            @NonNull LinearLayout whatsappParentLay,
            @NonNull LinearLayout whatsappParentLayTop) {
    // The root is stored apart from the child views; it is the CardView that getRoot returns.
    this.rootView = rootView;
    // Each assignment from here on copies one argument into the field of the same name; the fields
    // are final, so these are the only writes they ever get.
    this.addressCrd = addressCrd;
    this.adview = adview;
    this.bphoneReason = bphoneReason;
    this.btnApply = btnApply;
    this.btnApplyTxt = btnApplyTxt;
    this.btnLike = btnLike;
    this.btnReminder = btnReminder;
    this.btnback = btnback;
    this.callCrd = callCrd;
    this.cmnTxt = cmnTxt;
    this.dateCard = dateCard;
    this.detailLay = detailLay;
    this.endDateCrd = endDateCrd;
    this.endDateLay = endDateLay;
    this.examDateCrd = examDateCrd;
    this.examDateLay = examDateLay;
    this.experienceRemarks = experienceRemarks;
    this.iconsLay = iconsLay;
    this.imageLay = imageLay;
    this.imgJobType = imgJobType;
    this.imgShare = imgShare;
    this.imggShare = imggShare;
    this.infoText = infoText;
    this.infoTxt = infoTxt;
    this.interviewDate = interviewDate;
    this.interviewDateCrd = interviewDateCrd;
    this.jobCityTitle = jobCityTitle;
    this.jobLayout = jobLayout;
    this.jobLocationRemark = jobLocationRemark;
    this.mNestedScrollView = mNestedScrollView;
    this.nativeAd = nativeAd;
    this.postedbylay = postedbylay;
    this.rateCrd = rateCrd;
    this.relatedJobLay = relatedJobLay;
    this.relatedJobsList = relatedJobsList;
    this.remindMeCrd = remindMeCrd;
    this.reportCrd = reportCrd;
    this.shimmerFrameMain = shimmerFrameMain;
    this.startDateCrd = startDateCrd;
    this.startDateLay = startDateLay;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tBottomphone = tBottomphone;
    this.tRelatedJobs = tRelatedJobs;
    this.taddress = taddress;
    this.tagelimit = tagelimit;
    this.tdetail = tdetail;
    this.temail = temail;
    this.tending = tending;
    this.texamcentre = texamcentre;
    this.texamdate = texamdate;
    this.texp = texp;
    this.tfees = tfees;
    this.tgender = tgender;
    this.thowtoapply = thowtoapply;
    this.tjobLocation = tjobLocation;
    this.tmaritalStatus = tmaritalStatus;
    this.tphone = tphone;
    this.tphoneReason = tphoneReason;
    this.tpostaladdress = tpostaladdress;
    this.tqualification = tqualification;
    this.tselection = tselection;
    this.tskills = tskills;
    this.tstarting = tstarting;
    this.twebaddress = twebaddress;
    this.twebaddressLay = twebaddressLay;
    this.twebsite = twebsite;
    this.twebsite2 = twebsite2;
    this.txtAddress = txtAddress;
    this.txtAgeLimit = txtAgeLimit;
    this.txtBottomPhone = txtBottomPhone;
    this.txtCities = txtCities;
    this.txtCompanyName = txtCompanyName;
    this.txtDetail = txtDetail;
    this.txtEmail = txtEmail;
    this.txtEnding = txtEnding;
    this.txtExamCentre = txtExamCentre;
    this.txtExamDate = txtExamDate;
    this.txtExp = txtExp;
    this.txtFees = txtFees;
    this.txtGender = txtGender;
    this.txtHowToApply = txtHowToApply;
    this.txtJobID = txtJobID;
    this.txtJobType = txtJobType;
    this.txtJobType1 = txtJobType1;
    this.txtPhone = txtPhone;
    this.txtPostalAddress = txtPostalAddress;
    this.txtPostedBy = txtPostedBy;
    this.txtQualification = txtQualification;
    this.txtSalary = txtSalary;
    this.txtSalaryDes = txtSalaryDes;
    this.txtSalaryLay = txtSalaryLay;
    this.txtSelection = txtSelection;
    this.txtSkills = txtSkills;
    this.txtStarting = txtStarting;
    this.txtTitle = txtTitle;
    this.txtWebsite = txtWebsite;
    this.txtWebsite2 = txtWebsite2;
    this.txtWorkmode = txtWorkmode;
    this.txtbadge = txtbadge;
    this.txtjobLocation = txtjobLocation;
    this.txtmaritalStatus = txtmaritalStatus;
    this.txtwebAddress = txtwebAddress;
    this.vacancyCountLay = vacancyCountLay;
    this.vacancyCountTxt = vacancyCountTxt;
    this.whatsappLay = whatsappLay;
    this.whatsappLayTop = whatsappLayTop;
    this.whatsappParentLay = whatsappParentLay;
    // A field added to the class needs a matching parameter and an assignment in this list, or the
    // final field is left unassigned and the class does not compile.
    this.whatsappParentLayTop = whatsappParentLayTop;
  }

  /**
   * Returns the CardView that bind received, the same object on every call; a caller puts this
   * view on screen, for example through setContentView or by adding it to a container.
   */
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is not attached anywhere; with no parent,
   * LayoutInflater does not turn the root's layout_ attributes into LayoutParams.
   */
  @NonNull
  public static JobLibActivitySingleJobViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used to build the root's LayoutParams during inflation; attaching is done
   * separately. attachToParent set to true needs a non-null parent, because parent.addView is then
   * called directly and a null parent throws NullPointerException.
   */
  @NonNull
  public static JobLibActivitySingleJobViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says, because with true LayoutInflater returns the
    // parent instead of the layout root, and bind needs the root itself to cast to CardView.
    View root = inflater.inflate(R.layout.job_lib_activity_single_job_view_new, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, keeping the LayoutParams built during
      // inflation.
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds this layout's IDs, including one inflated elsewhere; the
   * IDs are searched among the views under rootView, and rootView itself must be a CardView
   * because it is cast at the end.
   */
  @NonNull
  public static JobLibActivitySingleJobViewNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // A labeled block used as a forward jump: every break missingId leaves the block and skips the
    // return, landing on the exception code after it; only the path where every view is found
    // reaches the return.
    missingId: {
      // id is set before each lookup so that, when a break happens, it still holds the ID that was
      // not found.
      id = R.id.address_crd;
      // findChildViewById is generic, so the cast to the declared local type happens at this
      // assignment; a view of another class under the ID throws ClassCastException here instead of
      // taking the break path.
      CardView addressCrd = ViewBindings.findChildViewById(rootView, id);
      if (addressCrd == null) {
        break missingId;
      }

      // If an ID occurs more than once under the root, the first match found while walking the
      // children in order is used and the others are not bound.
      id = R.id.adview;
      LinearLayout adview = ViewBindings.findChildViewById(rootView, id);
      if (adview == null) {
        break missingId;
      }

      id = R.id.bphone_reason;
      TextView bphoneReason = ViewBindings.findChildViewById(rootView, id);
      if (bphoneReason == null) {
        break missingId;
      }

      id = R.id.btnApply;
      CardView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnApplyTxt;
      TextView btnApplyTxt = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyTxt == null) {
        break missingId;
      }

      id = R.id.btnLike;
      androidx.appcompat.widget.AppCompatImageView btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btnReminder;
      androidx.appcompat.widget.AppCompatImageView btnReminder = ViewBindings.findChildViewById(rootView, id);
      if (btnReminder == null) {
        break missingId;
      }

      id = R.id.btnback;
      ImageButton btnback = ViewBindings.findChildViewById(rootView, id);
      if (btnback == null) {
        break missingId;
      }

      id = R.id.callCrd;
      CardView callCrd = ViewBindings.findChildViewById(rootView, id);
      if (callCrd == null) {
        break missingId;
      }

      id = R.id.cmn_txt;
      TextView cmnTxt = ViewBindings.findChildViewById(rootView, id);
      if (cmnTxt == null) {
        break missingId;
      }

      id = R.id.date_card;
      LinearLayout dateCard = ViewBindings.findChildViewById(rootView, id);
      if (dateCard == null) {
        break missingId;
      }

      id = R.id.detailLay;
      LinearLayout detailLay = ViewBindings.findChildViewById(rootView, id);
      if (detailLay == null) {
        break missingId;
      }

      id = R.id.endDateCrd;
      CardView endDateCrd = ViewBindings.findChildViewById(rootView, id);
      if (endDateCrd == null) {
        break missingId;
      }

      id = R.id.endDateLay;
      LinearLayout endDateLay = ViewBindings.findChildViewById(rootView, id);
      if (endDateLay == null) {
        break missingId;
      }

      id = R.id.examDateCrd;
      CardView examDateCrd = ViewBindings.findChildViewById(rootView, id);
      if (examDateCrd == null) {
        break missingId;
      }

      id = R.id.examDateLay;
      LinearLayout examDateLay = ViewBindings.findChildViewById(rootView, id);
      if (examDateLay == null) {
        break missingId;
      }

      id = R.id.experienceRemarks;
      TextView experienceRemarks = ViewBindings.findChildViewById(rootView, id);
      if (experienceRemarks == null) {
        break missingId;
      }

      id = R.id.iconsLay;
      LinearLayout iconsLay = ViewBindings.findChildViewById(rootView, id);
      if (iconsLay == null) {
        break missingId;
      }

      id = R.id.imageLay;
      RelativeLayout imageLay = ViewBindings.findChildViewById(rootView, id);
      if (imageLay == null) {
        break missingId;
      }

      id = R.id.imgJobType;
      TextView imgJobType = ViewBindings.findChildViewById(rootView, id);
      if (imgJobType == null) {
        break missingId;
      }

      id = R.id.imgShare;
      androidx.appcompat.widget.AppCompatImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.imggShare;
      androidx.appcompat.widget.AppCompatImageView imggShare = ViewBindings.findChildViewById(rootView, id);
      if (imggShare == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.infoTxt;
      TextView infoTxt = ViewBindings.findChildViewById(rootView, id);
      if (infoTxt == null) {
        break missingId;
      }

      id = R.id.interviewDate;
      TextView interviewDate = ViewBindings.findChildViewById(rootView, id);
      if (interviewDate == null) {
        break missingId;
      }

      id = R.id.interviewDateCrd;
      CardView interviewDateCrd = ViewBindings.findChildViewById(rootView, id);
      if (interviewDateCrd == null) {
        break missingId;
      }

      // The ID keeps its underscores (R.id.job_city_title) while the local and the field use camel
      // case.
      id = R.id.job_city_title;
      TextView jobCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobCityTitle == null) {
        break missingId;
      }

      id = R.id.job_layout;
      LinearLayout jobLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobLayout == null) {
        break missingId;
      }

      id = R.id.jobLocationRemark;
      TextView jobLocationRemark = ViewBindings.findChildViewById(rootView, id);
      if (jobLocationRemark == null) {
        break missingId;
      }

      id = R.id.mNestedScrollView;
      androidx.core.widget.NestedScrollView mNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mNestedScrollView == null) {
        break missingId;
      }

      id = R.id.nativeAd;
      FrameLayout nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }

      id = R.id.postedbylay;
      LinearLayout postedbylay = ViewBindings.findChildViewById(rootView, id);
      if (postedbylay == null) {
        break missingId;
      }

      // rate_crd is looked up as AppCompatImageView; declaring it as a CardView in the layout
      // would fail here with ClassCastException, not with the missing-view message.
      id = R.id.rate_crd;
      androidx.appcompat.widget.AppCompatImageView rateCrd = ViewBindings.findChildViewById(rootView, id);
      if (rateCrd == null) {
        break missingId;
      }

      id = R.id.related_job_lay;
      LinearLayout relatedJobLay = ViewBindings.findChildViewById(rootView, id);
      if (relatedJobLay == null) {
        break missingId;
      }

      id = R.id.relatedJobsList;
      androidx.recyclerview.widget.RecyclerView relatedJobsList = ViewBindings.findChildViewById(rootView, id);
      if (relatedJobsList == null) {
        break missingId;
      }

      id = R.id.remindMeCrd;
      CardView remindMeCrd = ViewBindings.findChildViewById(rootView, id);
      if (remindMeCrd == null) {
        break missingId;
      }

      id = R.id.report_crd;
      CardView reportCrd = ViewBindings.findChildViewById(rootView, id);
      if (reportCrd == null) {
        break missingId;
      }

      // The layout must declare com.facebook.shimmer.ShimmerFrameLayout or a subclass under this
      // ID for the assignment to succeed.
      id = R.id.shimmer_frame_main;
      ShimmerFrameLayout shimmerFrameMain = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameMain == null) {
        break missingId;
      }

      id = R.id.startDateCrd;
      CardView startDateCrd = ViewBindings.findChildViewById(rootView, id);
      if (startDateCrd == null) {
        break missingId;
      }

      id = R.id.startDateLay;
      LinearLayout startDateLay = ViewBindings.findChildViewById(rootView, id);
      if (startDateLay == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tBottomphone;
      LinearLayout tBottomphone = ViewBindings.findChildViewById(rootView, id);
      if (tBottomphone == null) {
        break missingId;
      }

      // IDs are case-sensitive, so R.id.tRelatedJobs and a lower-case variant would be different
      // resources.
      id = R.id.tRelatedJobs;
      TextView tRelatedJobs = ViewBindings.findChildViewById(rootView, id);
      if (tRelatedJobs == null) {
        break missingId;
      }

      id = R.id.taddress;
      LinearLayout taddress = ViewBindings.findChildViewById(rootView, id);
      if (taddress == null) {
        break missingId;
      }

      id = R.id.tagelimit;
      LinearLayout tagelimit = ViewBindings.findChildViewById(rootView, id);
      if (tagelimit == null) {
        break missingId;
      }

      id = R.id.tdetail;
      LinearLayout tdetail = ViewBindings.findChildViewById(rootView, id);
      if (tdetail == null) {
        break missingId;
      }

      id = R.id.temail;
      LinearLayout temail = ViewBindings.findChildViewById(rootView, id);
      if (temail == null) {
        break missingId;
      }

      id = R.id.tending;
      TextView tending = ViewBindings.findChildViewById(rootView, id);
      if (tending == null) {
        break missingId;
      }

      id = R.id.texamcentre;
      LinearLayout texamcentre = ViewBindings.findChildViewById(rootView, id);
      if (texamcentre == null) {
        break missingId;
      }

      id = R.id.texamdate;
      TextView texamdate = ViewBindings.findChildViewById(rootView, id);
      if (texamdate == null) {
        break missingId;
      }

      id = R.id.texp;
      LinearLayout texp = ViewBindings.findChildViewById(rootView, id);
      if (texp == null) {
        break missingId;
      }

      id = R.id.tfees;
      LinearLayout tfees = ViewBindings.findChildViewById(rootView, id);
      if (tfees == null) {
        break missingId;
      }

      id = R.id.tgender;
      LinearLayout tgender = ViewBindings.findChildViewById(rootView, id);
      if (tgender == null) {
        break missingId;
      }

      id = R.id.thowtoapply;
      LinearLayout thowtoapply = ViewBindings.findChildViewById(rootView, id);
      if (thowtoapply == null) {
        break missingId;
      }

      id = R.id.tjobLocation;
      LinearLayout tjobLocation = ViewBindings.findChildViewById(rootView, id);
      if (tjobLocation == null) {
        break missingId;
      }

      id = R.id.tmaritalStatus;
      LinearLayout tmaritalStatus = ViewBindings.findChildViewById(rootView, id);
      if (tmaritalStatus == null) {
        break missingId;
      }

      id = R.id.tphone;
      LinearLayout tphone = ViewBindings.findChildViewById(rootView, id);
      if (tphone == null) {
        break missingId;
      }

      // Looked up right after R.id.tphone, which is a LinearLayout; this one is the TextView with
      // the _reason suffix.
      id = R.id.tphone_reason;
      TextView tphoneReason = ViewBindings.findChildViewById(rootView, id);
      if (tphoneReason == null) {
        break missingId;
      }

      id = R.id.tpostaladdress;
      LinearLayout tpostaladdress = ViewBindings.findChildViewById(rootView, id);
      if (tpostaladdress == null) {
        break missingId;
      }

      id = R.id.tqualification;
      LinearLayout tqualification = ViewBindings.findChildViewById(rootView, id);
      if (tqualification == null) {
        break missingId;
      }

      id = R.id.tselection;
      LinearLayout tselection = ViewBindings.findChildViewById(rootView, id);
      if (tselection == null) {
        break missingId;
      }

      id = R.id.tskills;
      LinearLayout tskills = ViewBindings.findChildViewById(rootView, id);
      if (tskills == null) {
        break missingId;
      }

      id = R.id.tstarting;
      TextView tstarting = ViewBindings.findChildViewById(rootView, id);
      if (tstarting == null) {
        break missingId;
      }

      id = R.id.twebaddress;
      TextView twebaddress = ViewBindings.findChildViewById(rootView, id);
      if (twebaddress == null) {
        break missingId;
      }

      id = R.id.twebaddress_lay;
      LinearLayout twebaddressLay = ViewBindings.findChildViewById(rootView, id);
      if (twebaddressLay == null) {
        break missingId;
      }

      id = R.id.twebsite;
      LinearLayout twebsite = ViewBindings.findChildViewById(rootView, id);
      if (twebsite == null) {
        break missingId;
      }

      id = R.id.twebsite2;
      LinearLayout twebsite2 = ViewBindings.findChildViewById(rootView, id);
      if (twebsite2 == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtAgeLimit;
      TextView txtAgeLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtAgeLimit == null) {
        break missingId;
      }

      // The first of three lookups typed as Job_lib_FlexboxLayout, together with txtEmail and
      // txtPhone; a plain TextView under any of these IDs throws ClassCastException.
      id = R.id.txtBottomPhone;
      Job_lib_FlexboxLayout txtBottomPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomPhone == null) {
        break missingId;
      }

      id = R.id.txtCities;
      TextView txtCities = ViewBindings.findChildViewById(rootView, id);
      if (txtCities == null) {
        break missingId;
      }

      id = R.id.txtCompanyName;
      TextView txtCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyName == null) {
        break missingId;
      }

      id = R.id.txtDetail;
      TextView txtDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtDetail == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      Job_lib_FlexboxLayout txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtEnding;
      TextView txtEnding = ViewBindings.findChildViewById(rootView, id);
      if (txtEnding == null) {
        break missingId;
      }

      id = R.id.txtExamCentre;
      TextView txtExamCentre = ViewBindings.findChildViewById(rootView, id);
      if (txtExamCentre == null) {
        break missingId;
      }

      id = R.id.txtExamDate;
      TextView txtExamDate = ViewBindings.findChildViewById(rootView, id);
      if (txtExamDate == null) {
        break missingId;
      }

      id = R.id.txtExp;
      TextView txtExp = ViewBindings.findChildViewById(rootView, id);
      if (txtExp == null) {
        break missingId;
      }

      // Lookups run in field-name order, and that order decides which ID is reported: if
      // R.id.txtFees and R.id.txtGender were both missing, the lookups stop at txtFees and only
      // txtFees appears in the message.
      id = R.id.txtFees;
      TextView txtFees = ViewBindings.findChildViewById(rootView, id);
      if (txtFees == null) {
        break missingId;
      }

      id = R.id.txtGender;
      TextView txtGender = ViewBindings.findChildViewById(rootView, id);
      if (txtGender == null) {
        break missingId;
      }

      id = R.id.txtHowToApply;
      TextView txtHowToApply = ViewBindings.findChildViewById(rootView, id);
      if (txtHowToApply == null) {
        break missingId;
      }

      id = R.id.txtJobID;
      TextView txtJobID = ViewBindings.findChildViewById(rootView, id);
      if (txtJobID == null) {
        break missingId;
      }

      id = R.id.txtJobType;
      TextView txtJobType = ViewBindings.findChildViewById(rootView, id);
      if (txtJobType == null) {
        break missingId;
      }

      id = R.id.txtJobType1;
      TextView txtJobType1 = ViewBindings.findChildViewById(rootView, id);
      if (txtJobType1 == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      Job_lib_FlexboxLayout txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txtPostalAddress;
      TextView txtPostalAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtPostalAddress == null) {
        break missingId;
      }

      id = R.id.txtPostedBy;
      TextView txtPostedBy = ViewBindings.findChildViewById(rootView, id);
      if (txtPostedBy == null) {
        break missingId;
      }

      id = R.id.txtQualification;
      TextView txtQualification = ViewBindings.findChildViewById(rootView, id);
      if (txtQualification == null) {
        break missingId;
      }

      id = R.id.txtSalary;
      TextView txtSalary = ViewBindings.findChildViewById(rootView, id);
      if (txtSalary == null) {
        break missingId;
      }

      // The ID is R.id.txtSalary_des while the local is txtSalaryDes, following the
      // underscore-to-camel-case rule.
      id = R.id.txtSalary_des;
      TextView txtSalaryDes = ViewBindings.findChildViewById(rootView, id);
      if (txtSalaryDes == null) {
        break missingId;
      }

      id = R.id.txtSalary_lay;
      LinearLayout txtSalaryLay = ViewBindings.findChildViewById(rootView, id);
      if (txtSalaryLay == null) {
        break missingId;
      }

      id = R.id.txtSelection;
      TextView txtSelection = ViewBindings.findChildViewById(rootView, id);
      if (txtSelection == null) {
        break missingId;
      }

      id = R.id.txtSkills;
      TextView txtSkills = ViewBindings.findChildViewById(rootView, id);
      if (txtSkills == null) {
        break missingId;
      }

      id = R.id.txtStarting;
      TextView txtStarting = ViewBindings.findChildViewById(rootView, id);
      if (txtStarting == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtWebsite;
      TextView txtWebsite = ViewBindings.findChildViewById(rootView, id);
      if (txtWebsite == null) {
        break missingId;
      }

      id = R.id.txtWebsite2;
      TextView txtWebsite2 = ViewBindings.findChildViewById(rootView, id);
      if (txtWebsite2 == null) {
        break missingId;
      }

      id = R.id.txtWorkmode;
      TextView txtWorkmode = ViewBindings.findChildViewById(rootView, id);
      if (txtWorkmode == null) {
        break missingId;
      }

      id = R.id.txtbadge;
      TextView txtbadge = ViewBindings.findChildViewById(rootView, id);
      if (txtbadge == null) {
        break missingId;
      }

      id = R.id.txtjobLocation;
      TextView txtjobLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtjobLocation == null) {
        break missingId;
      }

      id = R.id.txtmaritalStatus;
      TextView txtmaritalStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtmaritalStatus == null) {
        break missingId;
      }

      // Typed as WebView despite the txt prefix; a TextView under R.id.txtwebAddress would fail
      // this cast.
      id = R.id.txtwebAddress;
      android.webkit.WebView txtwebAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtwebAddress == null) {
        break missingId;
      }

      id = R.id.vacancy_count_lay;
      LinearLayout vacancyCountLay = ViewBindings.findChildViewById(rootView, id);
      if (vacancyCountLay == null) {
        break missingId;
      }

      id = R.id.vacancy_count_txt;
      TextView vacancyCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (vacancyCountTxt == null) {
        break missingId;
      }

      id = R.id.whatsapp_lay;
      LinearLayout whatsappLay = ViewBindings.findChildViewById(rootView, id);
      if (whatsappLay == null) {
        break missingId;
      }

      id = R.id.whatsapp_lay_top;
      LinearLayout whatsappLayTop = ViewBindings.findChildViewById(rootView, id);
      if (whatsappLayTop == null) {
        break missingId;
      }

      id = R.id.whatsapp_parent_lay;
      LinearLayout whatsappParentLay = ViewBindings.findChildViewById(rootView, id);
      if (whatsappParentLay == null) {
        break missingId;
      }

      // The last lookup; passing it means every required view was found.
      id = R.id.whatsapp_parent_lay_top;
      LinearLayout whatsappParentLayTop = ViewBindings.findChildViewById(rootView, id);
      if (whatsappParentLayTop == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after all child lookups, so a root of another
      // class fails with ClassCastException only when every ID was found. The arguments must stay
      // in the constructor's parameter order.
      return new JobLibActivitySingleJobViewNewBinding((CardView) rootView, addressCrd, adview,
          bphoneReason, btnApply, btnApplyTxt, btnLike, btnReminder, btnback, callCrd, cmnTxt,
          dateCard, detailLay, endDateCrd, endDateLay, examDateCrd, examDateLay, experienceRemarks,
          iconsLay, imageLay, imgJobType, imgShare, imggShare, infoText, infoTxt, interviewDate,
          interviewDateCrd, jobCityTitle, jobLayout, jobLocationRemark, mNestedScrollView, nativeAd,
          postedbylay, rateCrd, relatedJobLay, relatedJobsList, remindMeCrd, reportCrd, shimmerFrameMain,
          startDateCrd, startDateLay, swipeRefreshLayout, tBottomphone, tRelatedJobs, taddress,
          tagelimit, tdetail, temail, tending, texamcentre, texamdate, texp, tfees, tgender,
          thowtoapply, tjobLocation, tmaritalStatus, tphone, tphoneReason, tpostaladdress, tqualification,
          tselection, tskills, tstarting, twebaddress, twebaddressLay, twebsite, twebsite2, txtAddress,
          txtAgeLimit, txtBottomPhone, txtCities, txtCompanyName, txtDetail, txtEmail, txtEnding,
          txtExamCentre, txtExamDate, txtExp, txtFees, txtGender, txtHowToApply, txtJobID, txtJobType,
          txtJobType1, txtPhone, txtPostalAddress, txtPostedBy, txtQualification, txtSalary, txtSalaryDes,
          txtSalaryLay, txtSelection, txtSkills, txtStarting, txtTitle, txtWebsite, txtWebsite2,
          txtWorkmode, txtbadge, txtjobLocation, txtmaritalStatus, txtwebAddress, vacancyCountLay,
          vacancyCountTxt, whatsappLay, whatsappLayTop, whatsappParentLay, whatsappParentLayTop);
    }
    // Reached only through a break; getResourceName turns the numeric id into a "package:id/name"
    // string, for example one ending in ":id/txtTitle", which reads better in a crash log than the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller that wants to accept a layout lacking some
    // of these views has to catch the exception; the message names only the first missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
