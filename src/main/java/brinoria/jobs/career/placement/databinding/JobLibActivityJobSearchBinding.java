/*
 * Binds the views of the job search layout to typed fields. inflate builds the tree unattached,
 * optionally adds it to a parent, and passes the root to bind. bind finds each of the twelve
 * required children by id and either builds the binding or throws, naming the first id it could
 * not find. Unlike the filter binding, no field aliases the root here; every field is a descendant
 * found by lookup.
 */
package brinoria.jobs.career.placement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

import brinoria.jobs.career.placement.R;

public final class JobLibActivityJobSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView clearText;

  @NonNull
  public final EditText edSearch;

  /**
   * listlay is a RelativeLayout child, distinct from the RelativeLayout root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout listlay;

  @NonNull
  public final LinearLayout recentSearchHistory;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout searchHistoryLay;

  @NonNull
  public final TextView textSearch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tpopular;

  @NonNull
  public final TextView tsearch;

  @NonNull
  public final AppCompatImageView voiceSearch;

  /**
   * Reached only from bind after every lookup succeeded, so all fields are non-null once built.
   */
  private JobLibActivityJobSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView clearText, @NonNull EditText edSearch,
      @NonNull RelativeLayout listlay, @NonNull LinearLayout recentSearchHistory,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout searchHistoryLay,
      @NonNull TextView textSearch, @NonNull Toolbar toolbar, @NonNull TextView tpopular,
      @NonNull TextView tsearch, @NonNull AppCompatImageView voiceSearch) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clearText = clearText;
    this.edSearch = edSearch;
    this.listlay = listlay;
    this.recentSearchHistory = recentSearchHistory;
    this.recyclerView = recyclerView;
    this.searchHistoryLay = searchHistoryLay;
    this.textSearch = textSearch;
    this.toolbar = toolbar;
    this.tpopular = tpopular;
    this.tsearch = tsearch;
    this.voiceSearch = voiceSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobLibActivityJobSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent drops the root's layout_ size attributes until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobLibActivityJobSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the result is the layout root, not the parent. Attaching is done by hand
    // below, and a null parent with attachToParent true fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.job_lib_activity_job_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobLibActivityJobSearchBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends in the exception below.
    int id;
    // A break leaves this block with id still set to the missing view, which the code after it
    // turns into the error. The order of checks decides which id is named when several are absent;
    // for example, clear_text is named before toolbar.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.clear_text;
      // A view found under the id but of another class fails the cast with ClassCastException, not
      // the missing-view error.
      ImageView clearText = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.edSearch;
      EditText edSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.listlay;
      RelativeLayout listlay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (listlay == null) {
        break missingId;
      }

      id = R.id.recent_search_history;
      LinearLayout recentSearchHistory = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (recentSearchHistory == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_history_lay;
      RelativeLayout searchHistoryLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryLay == null) {
        break missingId;
      }

      id = R.id.text_search;
      TextView textSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tpopular;
      TextView tpopular = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tpopular == null) {
        break missingId;
      }

      id = R.id.tsearch;
      TextView tsearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tsearch == null) {
        break missingId;
      }

      id = R.id.voice_search;
      AppCompatImageView voiceSearch = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (voiceSearch == null) {
        break missingId;
      }

      // The root itself is never looked up, only cast; a layout whose root is not a RelativeLayout
      // fails here with ClassCastException after all children were found.
      return new JobLibActivityJobSearchBinding((RelativeLayout) rootView, appbar, clearText,
          edSearch, listlay, recentSearchHistory, recyclerView, searchHistoryLay, textSearch,
          toolbar, tpopular, tsearch, voiceSearch);
    }
    // getResourceName turns the int id into its package:type/entry name and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
