/*
 * Binds the jobs_lib_fragment_preferred_job_location layout, whose root is a LinearLayout, to
 * seventeen typed children, among them three Material TextInputLayouts, three TextInputEditTexts,
 * a RecyclerView and an app-defined Job_lib_FlexboxLayout. Both inflate overloads inflate the tree
 * and hand it to bind. bind looks the children up one id at a time in field order, builds the
 * binding through the private constructor once all are found, and otherwise throws a
 * NullPointerException naming the first id that is missing. The references are final, so a binding
 * stays tied to the tree it was built from.
 */
package brinoria.jobs.career.placement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

import brinoria.jobs.career.placement.R;
import brinoria.jobs.career.placement.job_common_helper.Job_lib_FlexboxLayout;

public final class JobsLibFragmentPreferredJobLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appHeadTxt;

  /**
   * The TextInputLayouts and TextInputEditTexts are found by separate ids, so the binding does not
   * check that an edit field sits inside a given layout.
   */
  @NonNull
  public final TextInputLayout cityHint;

  @NonNull
  public final RelativeLayout cityLay;

  @NonNull
  public final TextInputEditText citySpinnerTxt;

  @NonNull
  public final CardView countinueCrd;

  @NonNull
  public final Job_lib_FlexboxLayout disDynamic;

  @NonNull
  public final TextInputLayout districtHitnt;

  @NonNull
  public final TextInputEditText districtSpinnerTxt;

  @NonNull
  public final LinearLayout goBackLay;

  @NonNull
  public final TextView headTxt;

  @NonNull
  public final CardView languageCrd;

  @NonNull
  public final TextView nextTxt;

  @NonNull
  public final LinearLayout noDataLay;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputEditText searchEdit;

  @NonNull
  public final TextInputLayout textInputLay;

  @NonNull
  public final TextView titleTxt;

  /**
   * Private, so an instance exists only after bind has confirmed every child; the arguments follow
   * the field order.
   */
  private JobsLibFragmentPreferredJobLocationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appHeadTxt, @NonNull TextInputLayout cityHint, @NonNull RelativeLayout cityLay,
      @NonNull TextInputEditText citySpinnerTxt, @NonNull CardView countinueCrd,
      @NonNull Job_lib_FlexboxLayout disDynamic, @NonNull TextInputLayout districtHitnt,
      @NonNull TextInputEditText districtSpinnerTxt, @NonNull LinearLayout goBackLay,
      @NonNull TextView headTxt, @NonNull CardView languageCrd, @NonNull TextView nextTxt,
      @NonNull LinearLayout noDataLay, @NonNull RecyclerView recyclerView,
      @NonNull TextInputEditText searchEdit, @NonNull TextInputLayout textInputLay,
      @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.appHeadTxt = appHeadTxt;
    this.cityHint = cityHint;
    this.cityLay = cityLay;
    this.citySpinnerTxt = citySpinnerTxt;
    this.countinueCrd = countinueCrd;
    this.disDynamic = disDynamic;
    this.districtHitnt = districtHitnt;
    this.districtSpinnerTxt = districtSpinnerTxt;
    this.goBackLay = goBackLay;
    this.headTxt = headTxt;
    this.languageCrd = languageCrd;
    this.nextTxt = nextTxt;
    this.noDataLay = noDataLay;
    this.recyclerView = recyclerView;
    this.searchEdit = searchEdit;
    this.textInputLay = textInputLay;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobsLibFragmentPreferredJobLocationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated with no LayoutParams from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobsLibFragmentPreferredJobLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching happens by hand below, so attachToParent
    // true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.jobs_lib_fragment_preferred_job_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobsLibFragmentPreferredJobLocationBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out with id still set to the id just tried; with both noDataLay and
    // titleTxt absent, the message names noDataLay, because titleTxt is never reached.
    missingId: {
      id = R.id.app_head_txt;
      TextView appHeadTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appHeadTxt == null) {
        break missingId;
      }

      id = R.id.cityHint;
      TextInputLayout cityHint = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (cityHint == null) {
        break missingId;
      }

      id = R.id.city_lay;
      RelativeLayout cityLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (cityLay == null) {
        break missingId;
      }

      id = R.id.city_spinner_txt;
      TextInputEditText citySpinnerTxt = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (citySpinnerTxt == null) {
        break missingId;
      }

      // The field countinueCrd comes from the id countinue_crd; search the layout by that id.
      id = R.id.countinue_crd;
      CardView countinueCrd = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (countinueCrd == null) {
        break missingId;
      }

      id = R.id.disDynamic;
      // A view with id disDynamic of any other class throws ClassCastException here instead of the
      // missing-view exception.
      Job_lib_FlexboxLayout disDynamic = (Job_lib_FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (disDynamic == null) {
        break missingId;
      }

      // districtHitnt matches its id exactly, unlike fields such as districtSpinnerTxt whose ids
      // use underscores.
      id = R.id.districtHitnt;
      TextInputLayout districtHitnt = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (districtHitnt == null) {
        break missingId;
      }

      id = R.id.district_spinner_txt;
      TextInputEditText districtSpinnerTxt = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (districtSpinnerTxt == null) {
        break missingId;
      }

      id = R.id.go_back_lay;
      LinearLayout goBackLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (goBackLay == null) {
        break missingId;
      }

      id = R.id.headTxt;
      TextView headTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headTxt == null) {
        break missingId;
      }

      id = R.id.languageCrd;
      CardView languageCrd = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (languageCrd == null) {
        break missingId;
      }

      id = R.id.nextTxt;
      TextView nextTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nextTxt == null) {
        break missingId;
      }

      id = R.id.noDataLay;
      LinearLayout noDataLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (noDataLay == null) {
        break missingId;
      }

      // Lookups search only under the given root, so this id can also appear in other layouts
      // without being confused with them.
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_edit;
      TextInputEditText searchEdit = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.textInputLay;
      TextInputLayout textInputLay = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLay == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the root cast throws ClassCastException
      // if the given view is not a LinearLayout.
      return new JobsLibFragmentPreferredJobLocationBinding((LinearLayout) rootView, appHeadTxt,
          cityHint, cityLay, citySpinnerTxt, countinueCrd, disDynamic, districtHitnt,
          districtSpinnerTxt, goBackLay, headTxt, languageCrd, nextTxt, noDataLay, recyclerView,
          searchEdit, textInputLay, titleTxt);
    }
    // getResourceName yields the full package:type/name form of the failed id, for example ending
    // in id/noDataLay, which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
