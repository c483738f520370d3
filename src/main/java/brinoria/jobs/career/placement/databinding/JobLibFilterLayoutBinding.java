/*
 * Binds the job_lib_filter_layout layout, whose root is a LinearLayout, to an object that exposes
 * its seven CardView and seven TextView children as final fields. inflate creates the tree from
 * the layout and passes its root to bind. bind looks up each id in turn, then either builds the
 * object through the private constructor or throws, naming the first id not found. No state beyond
 * the view references is kept, and every field refers into the tree that getRoot returns.
 */
package brinoria.jobs.career.placement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import brinoria.jobs.career.placement.R;

public final class JobLibFilterLayoutBinding {
  /**
   * The LinearLayout passed to bind; unlike the public fields it is not found by id, since it is
   * the top of the tree itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardDateAsc;

  @NonNull
  public final CardView cardDateDesc;

  @NonNull
  public final CardView cardoneweek;

  @NonNull
  public final CardView cardtoday;

  @NonNull
  public final CardView cardtwodays;

  @NonNull
  public final CardView cardvacancyasc;

  @NonNull
  public final CardView cardvacancydesc;

  @NonNull
  public final TextView txtAscending;

  @NonNull
  public final TextView txtDescending;

  @NonNull
  public final TextView txtoneweek;

  @NonNull
  public final TextView txttoday;

  @NonNull
  public final TextView txttwodays;

  @NonNull
  public final TextView txtvacancyasc;

  @NonNull
  public final TextView txtvacancydesc;

  /**
   * Only bind calls this, after confirming each view is non-null, so every public field of a built
   * object holds a view.
   */
  private JobLibFilterLayoutBinding(@NonNull LinearLayout rootView, @NonNull CardView cardDateAsc,
      @NonNull CardView cardDateDesc, @NonNull CardView cardoneweek, @NonNull CardView cardtoday,
      @NonNull CardView cardtwodays, @NonNull CardView cardvacancyasc,
      @NonNull CardView cardvacancydesc, @NonNull TextView txtAscending,
      @NonNull TextView txtDescending, @NonNull TextView txtoneweek, @NonNull TextView txttoday,
      @NonNull TextView txttwodays, @NonNull TextView txtvacancyasc,
      @NonNull TextView txtvacancydesc) {
    this.rootView = rootView;
    this.cardDateAsc = cardDateAsc;
    this.cardDateDesc = cardDateDesc;
    this.cardoneweek = cardoneweek;
    this.cardtoday = cardtoday;
    this.cardtwodays = cardtwodays;
    this.cardvacancyasc = cardvacancyasc;
    this.cardvacancydesc = cardvacancydesc;
    this.txtAscending = txtAscending;
    this.txtDescending = txtDescending;
    this.txtoneweek = txtoneweek;
    this.txttoday = txttoday;
    this.txttwodays = txttwodays;
    this.txtvacancyasc = txtvacancyasc;
    this.txtvacancydesc = txtvacancydesc;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobLibFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without a container's layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobLibFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses false and attaching is done by hand afterwards, so root is always the
    // layout's own top view, which bind needs in order to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.job_lib_filter_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; the root is added before bind
      // runs, so it stays in parent even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobLibFilterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Cards are checked before text views, in the order listed; if cardtoday were the only
      // missing view, the error would name it once the three card lookups ahead of it had passed.
      id = R.id.cardDateAsc;
      CardView cardDateAsc = ViewBindings.findChildViewById(rootView, id);
      if (cardDateAsc == null) {
        break missingId;
      }

      id = R.id.cardDateDesc;
      CardView cardDateDesc = ViewBindings.findChildViewById(rootView, id);
      if (cardDateDesc == null) {
        break missingId;
      }

      id = R.id.cardoneweek;
      CardView cardoneweek = ViewBindings.findChildViewById(rootView, id);
      if (cardoneweek == null) {
        break missingId;
      }

      id = R.id.cardtoday;
      CardView cardtoday = ViewBindings.findChildViewById(rootView, id);
      if (cardtoday == null) {
        break missingId;
      }

      id = R.id.cardtwodays;
      CardView cardtwodays = ViewBindings.findChildViewById(rootView, id);
      if (cardtwodays == null) {
        break missingId;
      }

      id = R.id.cardvacancyasc;
      CardView cardvacancyasc = ViewBindings.findChildViewById(rootView, id);
      if (cardvacancyasc == null) {
        break missingId;
      }

      id = R.id.cardvacancydesc;
      CardView cardvacancydesc = ViewBindings.findChildViewById(rootView, id);
      if (cardvacancydesc == null) {
        break missingId;
      }

      id = R.id.txtAscending;
      TextView txtAscending = ViewBindings.findChildViewById(rootView, id);
      if (txtAscending == null) {
        break missingId;
      }

      id = R.id.txtDescending;
      TextView txtDescending = ViewBindings.findChildViewById(rootView, id);
      if (txtDescending == null) {
        break missingId;
      }

      id = R.id.txtoneweek;
      TextView txtoneweek = ViewBindings.findChildViewById(rootView, id);
      if (txtoneweek == null) {
        break missingId;
      }

      id = R.id.txttoday;
      TextView txttoday = ViewBindings.findChildViewById(rootView, id);
      if (txttoday == null) {
        break missingId;
      }

      id = R.id.txttwodays;
      TextView txttwodays = ViewBindings.findChildViewById(rootView, id);
      if (txttwodays == null) {
        break missingId;
      }

      id = R.id.txtvacancyasc;
      TextView txtvacancyasc = ViewBindings.findChildViewById(rootView, id);
      if (txtvacancyasc == null) {
        break missingId;
      }

      id = R.id.txtvacancydesc;
      TextView txtvacancydesc = ViewBindings.findChildViewById(rootView, id);
      if (txtvacancydesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a LinearLayout,
      // even when all fourteen child views were found.
      return new JobLibFilterLayoutBinding((LinearLayout) rootView, cardDateAsc, cardDateDesc,
          cardoneweek, cardtoday, cardtwodays, cardvacancyasc, cardvacancydesc, txtAscending,
          txtDescending, txtoneweek, txttoday, txttwodays, txtvacancyasc, txtvacancydesc);
    }
    // Reached only through a break, so id holds the first missing view's id; getResourceName turns
    // it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
