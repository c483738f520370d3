/*
 * Gives typed, ready-found references to the child views of the job_lib_activity_single_job_view
 * layout, whose root is a CardView. Both inflate methods build the view tree from that layout,
 * attach it to a parent only if asked, and pass the root to bind. bind looks up every child by its
 * R.id in a fixed order. Once all are found, it hands them to the private constructor, which
 * stores them in final fields. Callers then use getRoot() as the screen or item view and reach
 * each child through the public fields without calling findViewById again. The fields never change
 * after construction, so one instance stays tied to one inflated tree.
 */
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

import androidx.viewbinding.ViewBindings;

import brinoria.jobs.career.placement.R;
import brinoria.jobs.career.placement.job_common_helper.Job_lib_FlexboxLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Instances can only come from bind, directly or through inflate, because the constructor is
 * private. bind returns only after every lookup has succeeded, so on any instance a caller holds,
 * every field is non-null.
 */
public final class JobLibActivitySingleJobViewBinding {
  /**
   * Private so the root is reached only through getRoot(). It is typed CardView because bind casts
   * the view it is given; a layout whose top element is not a CardView fails with a
   * ClassCastException at bind's return statement.
   */
  private final CardView rootView;

  public final CardView addressCrd;

  public final TextView bphoneReason;

  public final TextView cmnTxt;

  public final CardView dateCard;

  public final LinearLayout detailLay;

  /**
   * Typed as plain View, so bind does no cast here; the layout may use any view class for this ID
   * without changing this binding.
   */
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

  /**
   * Only the reference is held; nothing here sets scroll listeners or restores a scroll position.
   */
  public final NestedScrollView mNestedScrollView;

  public final LinearLayout postedbylay;

  public final LinearLayout relatedJobLay;

  /**
   * Nothing here sets an adapter or a LayoutManager on this list, and a RecyclerView shows no
   * items until both are set.
   */
  public final RecyclerView relatedJobsList;

  /**
   * Held as found; nothing here starts or stops the shimmer, so its animation state is whatever
   * the layout and later callers set.
   */
  public final ShimmerFrameLayout shimmerFrameMain;

  public final LinearLayout startDateLay;

  /**
   * No refresh listener is set here; pull-to-refresh does nothing until a caller adds one.
   */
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
   * Although the name begins with txt, this field is a Job_lib_FlexboxLayout and not a TextView.
   * Code that treats it as a text view will not compile, and if the layout element for this ID is
   * of another class, bind fails with a ClassCastException.
   */
  public final Job_lib_FlexboxLayout txtBottomPhone;

  public final TextView txtCities;

  public final TextView txtCompanyName;

  public final TextView txtDetail;

  /**
   * Like txtBottomPhone and txtPhone, this is a Job_lib_FlexboxLayout container rather than a
   * TextView, despite the txt prefix.
   */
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
   * A WebView despite the txt prefix, so its content is loaded through WebView methods rather than
   * setText.
   */
  public final WebView txtwebAddress;

  public final TextView vacancyCountTxt;

  public final TextView vancancyTitle;

  public final LinearLayout whatsappLay;

  public final LinearLayout whatsappLayTop;

  public final LinearLayout whatsappParentLay;

  public final LinearLayout whatsappParentLayTop;

  /**
   * Takes one argument per field, in the same order as the call at the end of bind. Most arguments
   * share the TextView type, so swapping two of them still compiles but silently wires each field
   * to the other view; keep this list, the assignments and bind's call in the same order.
   */
  private JobLibActivitySingleJobViewBinding(CardView rootView, CardView addressCrd,
      TextView bphoneReason, TextView cmnTxt, CardView dateCard, LinearLayout detailLay,
      View divider1, View divider2, LinearLayout endDateLay, LinearLayout examDateLay,
      LinearLayout iconsLay, RelativeLayout imageLay, TextView imgJobType,
      AppCompatImageView imgShare, AppCompatImageView imggShare, TextView infoText,
      TextView jobCityTitle, LinearLayout jobLayout, NestedScrollView mNestedScrollView,
      LinearLayout postedbylay, LinearLayout relatedJobLay, RecyclerView relatedJobsList,
      ShimmerFrameLayout shimmerFrameMain, LinearLayout startDateLay,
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
    // Kept separately from the child fields so getRoot() can return the CardView that bind
    // received.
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
   * Returns the same CardView that bind was given, not a copy. Passing it to setContentView or
   * addView places the whole tree these fields point into.
   */
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching. With a null parent, LayoutInflater ignores
   * the layout_width and layout_height of the root element until the view is added somewhere that
   * supplies LayoutParams.
   */
  public static JobLibActivitySingleJobViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. When parent is non-null, the inflater uses it to
   * build LayoutParams for the root. attachToParent only decides whether the new root is also
   * added to that parent.
   */
  public static JobLibActivitySingleJobViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; bind needs that root to find the children and cast the root to CardView.
    View root = inflater.inflate(R.layout.job_lib_activity_single_job_view, parent, false);
    // Attaching is done here by hand after inflation. Passing attachToParent as true with a null
    // parent ends in a NullPointerException from this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    // If any required child is missing, bind throws and the root already added to parent stays
    // attached with no binding returned.
    return bind(root);
  }

  /**
   * rootView must be the root of the job_lib_activity_single_job_view layout, or another tree with
   * all the same IDs and a CardView at the top. Each child is looked up with
   * ViewBindings.findChildViewById and checked for null before the next lookup, so the cost grows
   * with the number of IDs, about ninety here. Nothing is cached; every call searches again and
   * returns a new instance.
   */
  public static JobLibActivitySingleJobViewBinding bind(View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // break missingId jumps straight past the return to the error path below the block. For
    // example, if address_crd, bphone_reason and cmn_txt are found but date_card is not, id holds
    // R.id.date_card when the break runs, and the message names date_card. Later IDs are never
    // looked up, so only the first missing view in this order is reported, even when several are
    // absent.
    missingId: {
      id = R.id.address_crd;
      // The cast runs before the null check. A view that exists under this ID but has a class not
      // assignable to CardView throws a ClassCastException here instead of taking the missing-view
      // path.
      CardView addressCrd = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (addressCrd == null) {
        break missingId;
      }

      id = R.id.bphone_reason;
      TextView bphoneReason = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bphoneReason == null) {
        break missingId;
      }

      id = R.id.cmn_txt;
      TextView cmnTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cmnTxt == null) {
        break missingId;
      }

      id = R.id.date_card;
      CardView dateCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (dateCard == null) {
        break missingId;
      }

      id = R.id.detailLay;
      LinearLayout detailLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailLay == null) {
        break missingId;
      }

      id = R.id.divider1;
      // No cast is needed because the field type is View, so any class of view found under this ID
      // is accepted.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.endDateLay;
      LinearLayout endDateLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (endDateLay == null) {
        break missingId;
      }

      id = R.id.examDateLay;
      LinearLayout examDateLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (examDateLay == null) {
        break missingId;
      }

      id = R.id.iconsLay;
      LinearLayout iconsLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconsLay == null) {
        break missingId;
      }

      id = R.id.imageLay;
      RelativeLayout imageLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageLay == null) {
        break missingId;
      }

      id = R.id.imgJobType;
      TextView imgJobType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imgJobType == null) {
        break missingId;
      }

      id = R.id.imgShare;
      // Same cast rule: a plain ImageView under imgShare fails, because AppCompatImageView is a
      // subclass of ImageView, not the other way round.
      AppCompatImageView imgShare = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.imggShare;
      AppCompatImageView imggShare = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imggShare == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.job_city_title;
      TextView jobCityTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (jobCityTitle == null) {
        break missingId;
      }

      id = R.id.job_layout;
      LinearLayout jobLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (jobLayout == null) {
        break missingId;
      }

      id = R.id.mNestedScrollView;
      // The lookup finds the scroll view by ID wherever it sits among rootView's descendants, not
      // only among direct children.
      NestedScrollView mNestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (mNestedScrollView == null) {
        break missingId;
      }

      id = R.id.postedbylay;
      LinearLayout postedbylay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (postedbylay == null) {
        break missingId;
      }

      id = R.id.related_job_lay;
      LinearLayout relatedJobLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (relatedJobLay == null) {
        break missingId;
      }

      id = R.id.relatedJobsList;
      RecyclerView relatedJobsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (relatedJobsList == null) {
        break missingId;
      }

      id = R.id.shimmer_frame_main;
      // This type comes from the Facebook Shimmer library, so that library must be on the
      // classpath for the cast and the field to resolve.
      ShimmerFrameLayout shimmerFrameMain = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameMain == null) {
        break missingId;
      }

      id = R.id.startDateLay;
      LinearLayout startDateLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (startDateLay == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tBottomphone;
      TextView tBottomphone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tBottomphone == null) {
        break missingId;
      }

      id = R.id.tRelatedJobs;
      TextView tRelatedJobs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tRelatedJobs == null) {
        break missingId;
      }

      id = R.id.taddress;
      TextView taddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (taddress == null) {
        break missingId;
      }

      id = R.id.tagelimit;
      TextView tagelimit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagelimit == null) {
        break missingId;
      }

      id = R.id.tdetail;
      TextView tdetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tdetail == null) {
        break missingId;
      }

      id = R.id.temail;
      TextView temail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (temail == null) {
        break missingId;
      }

      id = R.id.tending;
      TextView tending = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tending == null) {
        break missingId;
      }

      id = R.id.texamcentre;
      TextView texamcentre = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (texamcentre == null) {
        break missingId;
      }

      id = R.id.texamdate;
      TextView texamdate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (texamdate == null) {
        break missingId;
      }

      id = R.id.texp;
      TextView texp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (texp == null) {
        break missingId;
      }

      id = R.id.tfees;
      TextView tfees = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tfees == null) {
        break missingId;
      }

      id = R.id.tgender;
      TextView tgender = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tgender == null) {
        break missingId;
      }

      id = R.id.thowtoapply;
      TextView thowtoapply = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thowtoapply == null) {
        break missingId;
      }

      id = R.id.tjobLocation;
      TextView tjobLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tjobLocation == null) {
        break missingId;
      }

      id = R.id.tmaritalStatus;
      TextView tmaritalStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tmaritalStatus == null) {
        break missingId;
      }

      id = R.id.tphone;
      TextView tphone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tphone == null) {
        break missingId;
      }

      id = R.id.tphone_reason;
      TextView tphoneReason = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tphoneReason == null) {
        break missingId;
      }

      id = R.id.tpostaladdress;
      TextView tpostaladdress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tpostaladdress == null) {
        break missingId;
      }

      id = R.id.tqualification;
      TextView tqualification = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tqualification == null) {
        break missingId;
      }

      id = R.id.tsalary;
      TextView tsalary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tsalary == null) {
        break missingId;
      }

      id = R.id.tselection;
      TextView tselection = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tselection == null) {
        break missingId;
      }

      id = R.id.tskills;
      TextView tskills = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tskills == null) {
        break missingId;
      }

      id = R.id.tstarting;
      TextView tstarting = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tstarting == null) {
        break missingId;
      }

      id = R.id.twebaddress;
      TextView twebaddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (twebaddress == null) {
        break missingId;
      }

      id = R.id.twebsite;
      TextView twebsite = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (twebsite == null) {
        break missingId;
      }

      id = R.id.twebsite2;
      TextView twebsite2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (twebsite2 == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      TextView txtAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtAgeLimit;
      TextView txtAgeLimit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAgeLimit == null) {
        break missingId;
      }

      id = R.id.txtBottomPhone;
      // Cast to the project's own Job_lib_FlexboxLayout; a standard FlexboxLayout or other
      // container under this ID fails the cast.
      Job_lib_FlexboxLayout txtBottomPhone = (Job_lib_FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (txtBottomPhone == null) {
        break missingId;
      }

      id = R.id.txtCities;
      TextView txtCities = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCities == null) {
        break missingId;
      }

      id = R.id.txtCompanyName;
      TextView txtCompanyName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyName == null) {
        break missingId;
      }

      id = R.id.txtDetail;
      TextView txtDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDetail == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      Job_lib_FlexboxLayout txtEmail = (Job_lib_FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtEnding;
      TextView txtEnding = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtEnding == null) {
        break missingId;
      }

      id = R.id.txtExamCentre;
      TextView txtExamCentre = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtExamCentre == null) {
        break missingId;
      }

      id = R.id.txtExamDate;
      TextView txtExamDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtExamDate == null) {
        break missingId;
      }

      id = R.id.txtExp;
      TextView txtExp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtExp == null) {
        break missingId;
      }

      id = R.id.txtFees;
      TextView txtFees = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFees == null) {
        break missingId;
      }

      id = R.id.txtGender;
      TextView txtGender = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtGender == null) {
        break missingId;
      }

      id = R.id.txtHowToApply;
      TextView txtHowToApply = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtHowToApply == null) {
        break missingId;
      }

      id = R.id.txtJobID;
      TextView txtJobID = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtJobID == null) {
        break missingId;
      }

      id = R.id.txtJobType;
      TextView txtJobType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtJobType == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      // The third Job_lib_FlexboxLayout lookup, with the same cast rule as txtBottomPhone and
      // txtEmail.
      Job_lib_FlexboxLayout txtPhone = (Job_lib_FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txtPostalAddress;
      TextView txtPostalAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPostalAddress == null) {
        break missingId;
      }

      id = R.id.txtPostedBy;
      TextView txtPostedBy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPostedBy == null) {
        break missingId;
      }

      id = R.id.txtQualification;
      TextView txtQualification = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtQualification == null) {
        break missingId;
      }

      id = R.id.txtSalary;
      TextView txtSalary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSalary == null) {
        break missingId;
      }

      // The field name txtSalaryDes maps from the resource name txtSalary_des. Renaming the ID in
      // the layout requires changing this reference, or R.id.txtSalary_des stops resolving.
      id = R.id.txtSalary_des;
      TextView txtSalaryDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSalaryDes == null) {
        break missingId;
      }

      id = R.id.txtSelection;
      TextView txtSelection = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSelection == null) {
        break missingId;
      }

      id = R.id.txtSkills;
      TextView txtSkills = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSkills == null) {
        break missingId;
      }

      id = R.id.txtStarting;
      TextView txtStarting = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtStarting == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtWebsite;
      TextView txtWebsite = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtWebsite == null) {
        break missingId;
      }

      id = R.id.txtWebsite2;
      TextView txtWebsite2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtWebsite2 == null) {
        break missingId;
      }

      id = R.id.txtWorkmode;
      TextView txtWorkmode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtWorkmode == null) {
        break missingId;
      }

      id = R.id.txtbadge;
      TextView txtbadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtbadge == null) {
        break missingId;
      }

      id = R.id.txtjobLocation;
      TextView txtjobLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtjobLocation == null) {
        break missingId;
      }

      id = R.id.txtmaritalStatus;
      TextView txtmaritalStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtmaritalStatus == null) {
        break missingId;
      }

      id = R.id.txtwebAddress;
      // A WebView under this ID passes the cast. A TextView with the same ID would throw a
      // ClassCastException here, even though most neighbouring IDs are TextViews.
      WebView txtwebAddress = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (txtwebAddress == null) {
        break missingId;
      }

      id = R.id.vacancy_count_txt;
      TextView vacancyCountTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vacancyCountTxt == null) {
        break missingId;
      }

      id = R.id.vancancy_title;
      TextView vancancyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vancancyTitle == null) {
        break missingId;
      }

      id = R.id.whatsapp_lay;
      LinearLayout whatsappLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (whatsappLay == null) {
        break missingId;
      }

      id = R.id.whatsapp_lay_top;
      LinearLayout whatsappLayTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (whatsappLayTop == null) {
        break missingId;
      }

      id = R.id.whatsapp_parent_lay;
      LinearLayout whatsappParentLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (whatsappParentLay == null) {
        break missingId;
      }

      // The last required lookup. Only after it succeeds does control reach the constructor call
      // below; any failure before it exits through break.
      id = R.id.whatsapp_parent_lay_top;
      LinearLayout whatsappParentLayTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (whatsappParentLayTop == null) {
        break missingId;
      }

      // rootView is cast to CardView only at this point, after all children have been found. A
      // root of another type therefore fails with a ClassCastException rather than a missing-view
      // error. The argument order must match the constructor's parameter list exactly.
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
    // Reached only through a break, with id set to the failed lookup. getResourceName returns the
    // full package:type/entry form, so the message identifies the exact ID entry. If id itself is
    // unknown to these Resources, this call throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a checked exception, so code that binds to a layout
    // variant without every ID fails at runtime unless it catches this.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
