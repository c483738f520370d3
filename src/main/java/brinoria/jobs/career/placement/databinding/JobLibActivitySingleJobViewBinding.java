package brinoria.jobs.career.placement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import util.LoadingDialogs;

import brinoria.jobs.career.placement.R;
import brinoria.jobs.career.placement.job_common_helper.Job_lib_FlexboxLayout;
import brinoria.jobs.career.placement.shimmer.Job_lib_ShimmerFrameLayout;

/**
 * Holds direct references to the views of the job_lib_activity_single_job_view layout. They are
 * looked up once in bind, so callers do not search the view tree again. Every field is final and
 * set only in the constructor.
 */
public final class JobLibActivitySingleJobViewBinding {
  private final CardView rootView;

  public final CardView addressCrd;

  public final TextView bphoneReason;

  public final TextView cmnTxt;

  public final CardView dateCard;

  public final LinearLayout detailLay;

  public final View divider1;

  public final View divider2;

  public final LinearLayout endDateLay;

  public final LinearLayout examDateLay;

  public final LinearLayout iconsLay;

  public final RelativeLayout imageLay;

  public final TextView imgJobType;

  public final AppCompatImageView imgShare;

  public final AppCompatImageView imggShare;

  public final TextView infoText;

  public final TextView jobCityTitle;

  public final LinearLayout jobLayout;

  public final NestedScrollView mNestedScrollView;

  public final LinearLayout postedbylay;

  public final LinearLayout relatedJobLay;

  public final RecyclerView relatedJobsList;

  public final Job_lib_ShimmerFrameLayout shimmerFrameMain;

  public final LinearLayout startDateLay;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final TextView tBottomphone;

  public final TextView tRelatedJobs;

  public final TextView taddress;

  public final TextView tagelimit;

  public final TextView tdetail;

  public final TextView temail;

  public final TextView tending;

  public final TextView texamcentre;

  public final TextView texamdate;

  public final TextView texp;

  public final TextView tfees;

  public final TextView tgender;

  public final TextView thowtoapply;

  public final TextView tjobLocation;

  public final TextView tmaritalStatus;

  public final TextView tphone;

  public final TextView tphoneReason;

  public final TextView tpostaladdress;

  public final TextView tqualification;

  public final TextView tsalary;

  public final TextView tselection;

  public final TextView tskills;

  public final TextView tstarting;

  public final TextView twebaddress;

  public final TextView twebsite;

  public final TextView twebsite2;

  public final TextView txtAddress;

  public final TextView txtAgeLimit;

  /**
   * This field, txtEmail and txtPhone are typed as Job_lib_FlexboxLayout, not TextView, so code
   * that fills them cannot use them like the neighbouring text fields.
   */
  public final Job_lib_FlexboxLayout txtBottomPhone;

  public final TextView txtCities;

  public final TextView txtCompanyName;

  public final TextView txtDetail;

  public final Job_lib_FlexboxLayout txtEmail;

  public final TextView txtEnding;

  public final TextView txtExamCentre;

  public final TextView txtExamDate;

  public final TextView txtExp;

  public final TextView txtFees;

  public final TextView txtGender;

  public final TextView txtHowToApply;

  public final TextView txtJobID;

  public final TextView txtJobType;

  public final Job_lib_FlexboxLayout txtPhone;

  public final TextView txtPostalAddress;

  public final TextView txtPostedBy;

  public final TextView txtQualification;

  public final TextView txtSalary;

  public final TextView txtSalaryDes;

  public final TextView txtSelection;

  public final TextView txtSkills;

  public final TextView txtStarting;

  public final TextView txtTitle;

  public final TextView txtWebsite;

  public final TextView txtWebsite2;

  public final TextView txtWorkmode;

  public final TextView txtbadge;

  public final TextView txtjobLocation;

  public final TextView txtmaritalStatus;

  /**
   * Typed as WebView, so its content is loaded through WebView calls, not through setText.
   */
  public final WebView txtwebAddress;

  public final TextView vacancyCountTxt;

  public final TextView vancancyTitle;

  public final LinearLayout whatsappLay;

  public final LinearLayout whatsappLayTop;

  public final LinearLayout whatsappParentLay;

  public final LinearLayout whatsappParentLayTop;

  /**
   * Private, so instances come only from bind, which passes each child only after a null check.
   * Many parameters share the TextView type, so arguments swapped here or in the call in bind
   * still compile and wire the wrong view to a field.
   */
  private JobLibActivitySingleJobViewBinding(CardView rootView, CardView addressCrd,
      TextView bphoneReason, TextView cmnTxt, CardView dateCard, LinearLayout detailLay,
      View divider1, View divider2, LinearLayout endDateLay, LinearLayout examDateLay,
      LinearLayout iconsLay, RelativeLayout imageLay, TextView imgJobType,
      AppCompatImageView imgShare, AppCompatImageView imggShare, TextView infoText,
      TextView jobCityTitle, LinearLayout jobLayout, NestedScrollView mNestedScrollView,
      LinearLayout postedbylay, LinearLayout relatedJobLay, RecyclerView relatedJobsList,
      Job_lib_ShimmerFrameLayout shimmerFrameMain, LinearLayout startDateLay,
      SwipeRefreshLayout swipeRefreshLayout, TextView tBottomphone, TextView tRelatedJobs,
      TextView taddress, TextView tagelimit, TextView tdetail, TextView temail, TextView tending,
      TextView texamcentre, TextView texamdate, TextView texp, TextView tfees, TextView tgender,
      TextView thowtoapply, TextView tjobLocation, TextView tmaritalStatus, TextView tphone,
      TextView tphoneReason, TextView tpostaladdress, TextView tqualification, TextView tsalary,
      TextView tselection, TextView tskills, TextView tstarting, TextView twebaddress,
      TextView twebsite, TextView twebsite2, TextView txtAddress, TextView txtAgeLimit,
      Job_lib_FlexboxLayout txtBottomPhone, TextView txtCities, TextView txtCompanyName,
      TextView txtDetail, Job_lib_FlexboxLayout txtEmail, TextView txtEnding, TextView txtExamCentre,
      TextView txtExamDate, TextView txtExp, TextView txtFees, TextView txtGender,
      TextView txtHowToApply, TextView txtJobID, TextView txtJobType, Job_lib_FlexboxLayout txtPhone,
      TextView txtPostalAddress, TextView txtPostedBy, TextView txtQualification, TextView txtSalary,
      TextView txtSalaryDes, TextView txtSelection, TextView txtSkills, TextView txtStarting,
      TextView txtTitle, TextView txtWebsite, TextView txtWebsite2, TextView txtWorkmode,
      TextView txtbadge, TextView txtjobLocation, TextView txtmaritalStatus, WebView txtwebAddress,
      TextView vacancyCountTxt, TextView vancancyTitle, LinearLayout whatsappLay,
      LinearLayout whatsappLayTop, LinearLayout whatsappParentLay,
      LinearLayout whatsappParentLayTop) {
    this.rootView = rootView;
    this.addressCrd = addressCrd;
    this.bphoneReason = bphoneReason;
    this.cmnTxt = cmnTxt;
    this.dateCard = dateCard;
    this.detailLay = detailLay;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.endDateLay = endDateLay;
    this.examDateLay = examDateLay;
    this.iconsLay = iconsLay;
    this.imageLay = imageLay;
    this.imgJobType = imgJobType;
    this.imgShare = imgShare;
    this.imggShare = imggShare;
    this.infoText = infoText;
    this.jobCityTitle = jobCityTitle;
    this.jobLayout = jobLayout;
    this.mNestedScrollView = mNestedScrollView;
    this.postedbylay = postedbylay;
    this.relatedJobLay = relatedJobLay;
    this.relatedJobsList = relatedJobsList;
    this.shimmerFrameMain = shimmerFrameMain;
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
    this.tsalary = tsalary;
    this.tselection = tselection;
    this.tskills = tskills;
    this.tstarting = tstarting;
    this.twebaddress = twebaddress;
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
    this.txtPhone = txtPhone;
    this.txtPostalAddress = txtPostalAddress;
    this.txtPostedBy = txtPostedBy;
    this.txtQualification = txtQualification;
    this.txtSalary = txtSalary;
    this.txtSalaryDes = txtSalaryDes;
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
    this.vacancyCountTxt = vacancyCountTxt;
    this.vancancyTitle = vancancyTitle;
    this.whatsappLay = whatsappLay;
    this.whatsappLayTop = whatsappLayTop;
    this.whatsappParentLay = whatsappParentLay;
    this.whatsappParentLayTop = whatsappParentLayTop;
  }

  /**
   * Returns the inflated root CardView, the view to show or attach.
   */
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout parameters from the layout
   * file are not resolved against any parent.
   */
  public static JobLibActivitySingleJobViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false.
   */
  public static JobLibActivitySingleJobViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false and added by hand below, so the
    // returned root is the inflated CardView itself rather than the parent. The parent is passed
    // only so the root's layout parameters can be resolved against it.
    View root = inflater.inflate(R.layout.job_lib_activity_single_job_view, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call fails before any view is bound. Once
      // added, the root stays attached even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a view tree that is already inflated. rootView must be the layout's root CardView, and
   * all lookups search beneath it.
   */
  public static JobLibActivitySingleJobViewBinding bind(View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Any null lookup breaks out of this block and skips the return, so reaching the code after
    // the block always means a required view was absent.
    missingId: {
      // Lookups run in this fixed order. When several views are missing, only the first one in
      // this order is reported.
      id = R.IdResources.address_crd;
      // A view found under this id but of another class throws ClassCastException here, not the
      // missing-view error. The same holds for every cast below.
      CardView addressCrd = (CardView) LoadingDialogs.findChildViewById(id, rootView);
      if (addressCrd == null) {
        break missingId;
      }

      id = R.IdResources.bphone_reason;
      TextView bphoneReason = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (bphoneReason == null) {
        break missingId;
      }

      id = R.IdResources.cmn_txt;
      TextView cmnTxt = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (cmnTxt == null) {
        break missingId;
      }

      id = R.IdResources.date_card;
      CardView dateCard = (CardView) LoadingDialogs.findChildViewById(id, rootView);
      if (dateCard == null) {
        break missingId;
      }

      id = R.IdResources.detailLay;
      LinearLayout detailLay = (LinearLayout) LoadingDialogs.findChildViewById(id, rootView);
      if (detailLay == null) {
        break missingId;
      }

      id = R.IdResources.divider1;
      // There is no cast here, so a view of any class under this id is accepted. The same goes for
      // divider2.
      View divider1 = LoadingDialogs.findChildViewById(id, rootView);
      if (divider1 == null) {
        break missingId;
      }

      id = R.IdResources.divider2;
      View divider2 = LoadingDialogs.findChildViewById(id, rootView);
      if (divider2 == null) {
        break missingId;
      }

      id = R.IdResources.endDateLay;
      LinearLayout endDateLay = (LinearLayout) LoadingDialogs.findChildViewById(id, rootView);
      if (endDateLay == null) {
        break missingId;
      }

      id = R.IdResources.examDateLay;
      LinearLayout examDateLay = (LinearLayout) LoadingDialogs.findChildViewById(id, rootView);
      if (examDateLay == null) {
        break missingId;
      }

      id = R.IdResources.iconsLay;
      LinearLayout iconsLay = (LinearLayout) LoadingDialogs.findChildViewById(id, rootView);
      if (iconsLay == null) {
        break missingId;
      }

      id = R.IdResources.imageLay;
      RelativeLayout imageLay = (RelativeLayout) LoadingDialogs.findChildViewById(id, rootView);
      if (imageLay == null) {
        break missingId;
      }

      id = R.IdResources.imgJobType;
      TextView imgJobType = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (imgJobType == null) {
        break missingId;
      }

      id = R.IdResources.imgShare;
      AppCompatImageView imgShare = (AppCompatImageView) LoadingDialogs.findChildViewById(id, rootView);
      if (imgShare == null) {
        break missingId;
      }

      id = R.IdResources.imggShare;
      AppCompatImageView imggShare = (AppCompatImageView) LoadingDialogs.findChildViewById(id, rootView);
      if (imggShare == null) {
        break missingId;
      }

      id = R.IdResources.infoText;
      TextView infoText = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (infoText == null) {
        break missingId;
      }

      id = R.IdResources.job_city_title;
      TextView jobCityTitle = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (jobCityTitle == null) {
        break missingId;
      }

      id = R.IdResources.job_layout;
      LinearLayout jobLayout = (LinearLayout) LoadingDialogs.findChildViewById(id, rootView);
      if (jobLayout == null) {
        break missingId;
      }

      id = R.IdResources.mNestedScrollView;
      NestedScrollView mNestedScrollView = (NestedScrollView) LoadingDialogs.findChildViewById(id, rootView);
      if (mNestedScrollView == null) {
        break missingId;
      }

      id = R.IdResources.postedbylay;
      LinearLayout postedbylay = (LinearLayout) LoadingDialogs.findChildViewById(id, rootView);
      if (postedbylay == null) {
        break missingId;
      }

      id = R.IdResources.related_job_lay;
      LinearLayout relatedJobLay = (LinearLayout) LoadingDialogs.findChildViewById(id, rootView);
      if (relatedJobLay == null) {
        break missingId;
      }

      id = R.IdResources.relatedJobsList;
      RecyclerView relatedJobsList = (RecyclerView) LoadingDialogs.findChildViewById(id, rootView);
      if (relatedJobsList == null) {
        break missingId;
      }

      id = R.IdResources.shimmer_frame_main;
      Job_lib_ShimmerFrameLayout shimmerFrameMain = (Job_lib_ShimmerFrameLayout) LoadingDialogs.findChildViewById(id, rootView);
      if (shimmerFrameMain == null) {
        break missingId;
      }

      id = R.IdResources.startDateLay;
      LinearLayout startDateLay = (LinearLayout) LoadingDialogs.findChildViewById(id, rootView);
      if (startDateLay == null) {
        break missingId;
      }

      id = R.IdResources.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) LoadingDialogs.findChildViewById(id, rootView);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.IdResources.tBottomphone;
      TextView tBottomphone = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (tBottomphone == null) {
        break missingId;
      }

      id = R.IdResources.tRelatedJobs;
      TextView tRelatedJobs = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (tRelatedJobs == null) {
        break missingId;
      }

      id = R.IdResources.taddress;
      TextView taddress = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (taddress == null) {
        break missingId;
      }

      id = R.IdResources.tagelimit;
      TextView tagelimit = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (tagelimit == null) {
        break missingId;
      }

      id = R.IdResources.tdetail;
      TextView tdetail = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (tdetail == null) {
        break missingId;
      }

      id = R.IdResources.temail;
      TextView temail = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (temail == null) {
        break missingId;
      }

      id = R.IdResources.tending;
      TextView tending = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (tending == null) {
        break missingId;
      }

      id = R.IdResources.texamcentre;
      TextView texamcentre = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (texamcentre == null) {
        break missingId;
      }

      id = R.IdResources.texamdate;
      TextView texamdate = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (texamdate == null) {
        break missingId;
      }

      id = R.IdResources.texp;
      TextView texp = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (texp == null) {
        break missingId;
      }

      id = R.IdResources.tfees;
      TextView tfees = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (tfees == null) {
        break missingId;
      }

      id = R.IdResources.tgender;
      TextView tgender = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (tgender == null) {
        break missingId;
      }

      id = R.IdResources.thowtoapply;
      TextView thowtoapply = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (thowtoapply == null) {
        break missingId;
      }

      id = R.IdResources.tjobLocation;
      TextView tjobLocation = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (tjobLocation == null) {
        break missingId;
      }

      id = R.IdResources.tmaritalStatus;
      TextView tmaritalStatus = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (tmaritalStatus == null) {
        break missingId;
      }

      id = R.IdResources.tphone;
      TextView tphone = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (tphone == null) {
        break missingId;
      }

      id = R.IdResources.tphone_reason;
      TextView tphoneReason = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (tphoneReason == null) {
        break missingId;
      }

      id = R.IdResources.tpostaladdress;
      TextView tpostaladdress = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (tpostaladdress == null) {
        break missingId;
      }

      id = R.IdResources.tqualification;
      TextView tqualification = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (tqualification == null) {
        break missingId;
      }

      id = R.IdResources.tsalary;
      TextView tsalary = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (tsalary == null) {
        break missingId;
      }

      id = R.IdResources.tselection;
      TextView tselection = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (tselection == null) {
        break missingId;
      }

      id = R.IdResources.tskills;
      TextView tskills = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (tskills == null) {
        break missingId;
      }

      id = R.IdResources.tstarting;
      TextView tstarting = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (tstarting == null) {
        break missingId;
      }

      id = R.IdResources.twebaddress;
      TextView twebaddress = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (twebaddress == null) {
        break missingId;
      }

      id = R.IdResources.twebsite;
      TextView twebsite = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (twebsite == null) {
        break missingId;
      }

      id = R.IdResources.twebsite2;
      TextView twebsite2 = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (twebsite2 == null) {
        break missingId;
      }

      id = R.IdResources.txtAddress;
      TextView txtAddress = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.IdResources.txtAgeLimit;
      TextView txtAgeLimit = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (txtAgeLimit == null) {
        break missingId;
      }

      id = R.IdResources.txtBottomPhone;
      Job_lib_FlexboxLayout txtBottomPhone = (Job_lib_FlexboxLayout) LoadingDialogs.findChildViewById(id, rootView);
      if (txtBottomPhone == null) {
        break missingId;
      }

      id = R.IdResources.txtCities;
      TextView txtCities = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (txtCities == null) {
        break missingId;
      }

      id = R.IdResources.txtCompanyName;
      TextView txtCompanyName = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (txtCompanyName == null) {
        break missingId;
      }

      id = R.IdResources.txtDetail;
      TextView txtDetail = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (txtDetail == null) {
        break missingId;
      }

      id = R.IdResources.txtEmail;
      Job_lib_FlexboxLayout txtEmail = (Job_lib_FlexboxLayout) LoadingDialogs.findChildViewById(id, rootView);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.IdResources.txtEnding;
      TextView txtEnding = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (txtEnding == null) {
        break missingId;
      }

      id = R.IdResources.txtExamCentre;
      TextView txtExamCentre = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (txtExamCentre == null) {
        break missingId;
      }

      id = R.IdResources.txtExamDate;
      TextView txtExamDate = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (txtExamDate == null) {
        break missingId;
      }

      id = R.IdResources.txtExp;
      TextView txtExp = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (txtExp == null) {
        break missingId;
      }

      id = R.IdResources.txtFees;
      TextView txtFees = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (txtFees == null) {
        break missingId;
      }

      id = R.IdResources.txtGender;
      TextView txtGender = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (txtGender == null) {
        break missingId;
      }

      id = R.IdResources.txtHowToApply;
      TextView txtHowToApply = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (txtHowToApply == null) {
        break missingId;
      }

      id = R.IdResources.txtJobID;
      TextView txtJobID = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (txtJobID == null) {
        break missingId;
      }

      id = R.IdResources.txtJobType;
      TextView txtJobType = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (txtJobType == null) {
        break missingId;
      }

      id = R.IdResources.txtPhone;
      Job_lib_FlexboxLayout txtPhone = (Job_lib_FlexboxLayout) LoadingDialogs.findChildViewById(id, rootView);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.IdResources.txtPostalAddress;
      TextView txtPostalAddress = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (txtPostalAddress == null) {
        break missingId;
      }

      id = R.IdResources.txtPostedBy;
      TextView txtPostedBy = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (txtPostedBy == null) {
        break missingId;
      }

      id = R.IdResources.txtQualification;
      TextView txtQualification = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (txtQualification == null) {
        break missingId;
      }

      id = R.IdResources.txtSalary;
      TextView txtSalary = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (txtSalary == null) {
        break missingId;
      }

      id = R.IdResources.txtSalary_des;
      TextView txtSalaryDes = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (txtSalaryDes == null) {
        break missingId;
      }

      id = R.IdResources.txtSelection;
      TextView txtSelection = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (txtSelection == null) {
        break missingId;
      }

      id = R.IdResources.txtSkills;
      TextView txtSkills = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (txtSkills == null) {
        break missingId;
      }

      id = R.IdResources.txtStarting;
      TextView txtStarting = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (txtStarting == null) {
        break missingId;
      }

      id = R.IdResources.txtTitle;
      TextView txtTitle = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.IdResources.txtWebsite;
      TextView txtWebsite = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (txtWebsite == null) {
        break missingId;
      }

      id = R.IdResources.txtWebsite2;
      TextView txtWebsite2 = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (txtWebsite2 == null) {
        break missingId;
      }

      id = R.IdResources.txtWorkmode;
      TextView txtWorkmode = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (txtWorkmode == null) {
        break missingId;
      }

      id = R.IdResources.txtbadge;
      TextView txtbadge = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (txtbadge == null) {
        break missingId;
      }

      id = R.IdResources.txtjobLocation;
      TextView txtjobLocation = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (txtjobLocation == null) {
        break missingId;
      }

      id = R.IdResources.txtmaritalStatus;
      TextView txtmaritalStatus = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (txtmaritalStatus == null) {
        break missingId;
      }

      id = R.IdResources.txtwebAddress;
      WebView txtwebAddress = (WebView) LoadingDialogs.findChildViewById(id, rootView);
      if (txtwebAddress == null) {
        break missingId;
      }

      id = R.IdResources.vacancy_count_txt;
      TextView vacancyCountTxt = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (vacancyCountTxt == null) {
        break missingId;
      }

      id = R.IdResources.vancancy_title;
      TextView vancancyTitle = (TextView) LoadingDialogs.findChildViewById(id, rootView);
      if (vancancyTitle == null) {
        break missingId;
      }

      id = R.IdResources.whatsapp_lay;
      LinearLayout whatsappLay = (LinearLayout) LoadingDialogs.findChildViewById(id, rootView);
      if (whatsappLay == null) {
        break missingId;
      }

      id = R.IdResources.whatsapp_lay_top;
      LinearLayout whatsappLayTop = (LinearLayout) LoadingDialogs.findChildViewById(id, rootView);
      if (whatsappLayTop == null) {
        break missingId;
      }

      id = R.IdResources.whatsapp_parent_lay;
      LinearLayout whatsappParentLay = (LinearLayout) LoadingDialogs.findChildViewById(id, rootView);
      if (whatsappParentLay == null) {
        break missingId;
      }

      id = R.IdResources.whatsapp_parent_lay_top;
      LinearLayout whatsappParentLayTop = (LinearLayout) LoadingDialogs.findChildViewById(id, rootView);
      if (whatsappParentLayTop == null) {
        break missingId;
      }

      // The root cast runs only after every child lookup succeeds, so a root that is not a
      // CardView fails with ClassCastException, not with the missing-view message.
      return new JobLibActivitySingleJobViewBinding((CardView) rootView, addressCrd, bphoneReason,
          cmnTxt, dateCard, detailLay, divider1, divider2, endDateLay, examDateLay, iconsLay,
          imageLay, imgJobType, imgShare, imggShare, infoText, jobCityTitle, jobLayout,
          mNestedScrollView, postedbylay, relatedJobLay, relatedJobsList, shimmerFrameMain,
          startDateLay, swipeRefreshLayout, tBottomphone, tRelatedJobs, taddress, tagelimit, tdetail,
          temail, tending, texamcentre, texamdate, texp, tfees, tgender, thowtoapply, tjobLocation,
          tmaritalStatus, tphone, tphoneReason, tpostaladdress, tqualification, tsalary, tselection,
          tskills, tstarting, twebaddress, twebsite, twebsite2, txtAddress, txtAgeLimit,
          txtBottomPhone, txtCities, txtCompanyName, txtDetail, txtEmail, txtEnding, txtExamCentre,
          txtExamDate, txtExp, txtFees, txtGender, txtHowToApply, txtJobID, txtJobType, txtPhone,
          txtPostalAddress, txtPostedBy, txtQualification, txtSalary, txtSalaryDes, txtSelection,
          txtSkills, txtStarting, txtTitle, txtWebsite, txtWebsite2, txtWorkmode, txtbadge,
          txtjobLocation, txtmaritalStatus, txtwebAddress, vacancyCountTxt, vancancyTitle,
          whatsappLay, whatsappLayTop, whatsappParentLay, whatsappParentLayTop);
    }
    // id still holds the lookup that failed, because it is assigned just before each lookup and
    // not changed after a null result. getResourceName throws Resources.NotFoundException instead
    // if that id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing view as a NullPointerException, not as a more specific exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
