/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes fifteen of its descendants as
 * final typed fields, so callers reach them without doing their own lookups. Control runs from
 * either inflate overload into bind. bind resolves every id in a fixed order and calls the private
 * constructor only once all fifteen are found. The fields are set once in the constructor and
 * never change, so one instance stays tied to the view tree it was built from. getRoot and
 * getRootLayout return the same root object, the first typed only as View.
 */
package brinoria.jobs.career.placement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import brinoria.jobs.career.placement.R;
import brinoria.jobs.career.placement.job_common_helper.Job_lib_FlexboxLayout;

public final class JobsLibJobSpinnerDialogLayoutBinding {
  /**
   * Kept private and reached only through getRoot or getRootLayout. bind casts the passed view to
   * LinearLayout, so a root of any other class fails there with ClassCastException before this
   * field is ever set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countTxt;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final CheckBox dncCheck;

  @NonNull
  public final TextView dncCheckTxt;

  @NonNull
  public final LinearLayout donotLay;

  /**
   * bind casts the found view straight to Job_lib_FlexboxLayout, so the view under dynamicLay must
   * be of that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final Job_lib_FlexboxLayout dynamicLay;

  @NonNull
  public final LinearLayout hideSkillLay;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final CheckBox itemCheckbox;

  @NonNull
  public final CardView parentCrd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchview;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final CardView yesCard;

  @NonNull
  public final TextView yesTxt;

  /**
   * Private, so instances come only from bind, which has already rejected every null argument
   * before calling here.
   */
  private JobsLibJobSpinnerDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countTxt, @NonNull TextView dialogTitle, @NonNull CheckBox dncCheck,
      @NonNull TextView dncCheckTxt, @NonNull LinearLayout donotLay,
      @NonNull Job_lib_FlexboxLayout dynamicLay, @NonNull LinearLayout hideSkillLay,
      @NonNull ImageView iconImg, @NonNull CheckBox itemCheckbox, @NonNull CardView parentCrd,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchview, @NonNull TextView titleTxt,
      @NonNull CardView yesCard, @NonNull TextView yesTxt) {
    this.rootView = rootView;
    this.countTxt = countTxt;
    this.dialogTitle = dialogTitle;
    this.dncCheck = dncCheck;
    this.dncCheckTxt = dncCheckTxt;
    this.donotLay = donotLay;
    this.dynamicLay = dynamicLay;
    this.hideSkillLay = hideSkillLay;
    this.iconImg = iconImg;
    this.itemCheckbox = itemCheckbox;
    this.parentCrd = parentCrd;
    this.recyclerView = recyclerView;
    this.searchview = searchview;
    this.titleTxt = titleTxt;
    this.yesCard = yesCard;
    this.yesTxt = yesTxt;
  }

  /**
   * Delegates to getRootLayout, so both methods return the same object; this one widens it to View
   * for code that needs only the base type.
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
   * With no parent, the inflater has no container to build layout parameters from, so a caller
   * that adds the root somewhere later must supply them itself.
   */
  @NonNull
  public static JobsLibJobSpinnerDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobsLibJobSpinnerDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. The parent is
    // passed only so the inflater can build matching layout parameters. The add happens below, and
    // bind then runs on the returned root.
    View root = inflater.inflate(R.layout.jobs_lib_job_spinner_dialog_layout, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, not only one made by inflate.
   * ViewBindings.findChildViewById searches below rootView, so every id here must sit on a
   * descendant.
   */
  @NonNull
  public static JobsLibJobSpinnerDialogLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Every break skips the return and lands at the throw, with id still holding the lookup that
    // failed. For example, if count_txt and dialog_title are found but dncCheck is absent, id is
    // R.id.dncCheck and the message names that resource.
    missingId: {
      id = R.id.count_txt;
      TextView countTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countTxt == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dncCheck;
      CheckBox dncCheck = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (dncCheck == null) {
        break missingId;
      }

      id = R.id.dncCheckTxt;
      TextView dncCheckTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dncCheckTxt == null) {
        break missingId;
      }

      id = R.id.donotLay;
      LinearLayout donotLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (donotLay == null) {
        break missingId;
      }

      id = R.id.dynamicLay;
      Job_lib_FlexboxLayout dynamicLay =
          (Job_lib_FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (dynamicLay == null) {
        break missingId;
      }

      id = R.id.hideSkillLay;
      LinearLayout hideSkillLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (hideSkillLay == null) {
        break missingId;
      }

      id = R.id.icon_img;
      ImageView iconImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.item_checkbox;
      CheckBox itemCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (itemCheckbox == null) {
        break missingId;
      }

      id = R.id.parent_crd;
      CardView parentCrd = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (parentCrd == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchview;
      EditText searchview = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchview == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.yes_card;
      CardView yesCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (yesCard == null) {
        break missingId;
      }

      id = R.id.yesTxt;
      TextView yesTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yesTxt == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root cast here throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new JobsLibJobSpinnerDialogLayoutBinding((LinearLayout) rootView, countTxt, dialogTitle,
          dncCheck, dncCheckTxt, donotLay, dynamicLay, hideSkillLay, iconImg, itemCheckbox,
          parentCrd, recyclerView, searchview, titleTxt, yesCard, yesTxt);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout lacking any of the fifteen ids fails at bind time, not later at
    // first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
