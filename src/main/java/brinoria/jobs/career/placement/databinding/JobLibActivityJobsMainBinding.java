/*
 * Gives typed access to the views of the job_lib_activity_jobs_main layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds thirteen child views by id, casts each
 * to its field type, and hands them to the private constructor along with the root cast to
 * RelativeLayout. Because bind is the constructor's only caller, every public field of an instance
 * points at a view that was found. getRoot returns that same root view.
 */
package brinoria.jobs.career.placement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBindings;

import brinoria.jobs.career.placement.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class JobLibActivityJobsMainBinding implements ViewBinding {
  /**
   * Same object that was passed to bind; exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView actioInfo;

  @NonNull
  public final AppCompatImageView actionEdit;

  @NonNull
  public final AppCompatImageView actionSearch;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final CardView footer;

  @NonNull
  public final FloatingActionButton moveUpBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameMain;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final Toolbar toolbarTop;

  @NonNull
  public final TextView txtFilter;

  @NonNull
  public final TextView txtSort;

  /**
   * Private so that instances come only from bind after all lookups succeed; it stores the
   * references without checking them.
   */
  private JobLibActivityJobsMainBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView actioInfo, @NonNull AppCompatImageView actionEdit,
      @NonNull AppCompatImageView actionSearch, @NonNull TextView companyName,
      @NonNull CardView footer, @NonNull FloatingActionButton moveUpBtn,
      @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerFrameMain,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView toolbarTitle,
      @NonNull Toolbar toolbarTop, @NonNull TextView txtFilter, @NonNull TextView txtSort) {
    this.rootView = rootView;
    this.actioInfo = actioInfo;
    this.actionEdit = actionEdit;
    this.actionSearch = actionSearch;
    this.companyName = companyName;
    this.footer = footer;
    this.moveUpBtn = moveUpBtn;
    this.recyclerView = recyclerView;
    this.shimmerFrameMain = shimmerFrameMain;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTop = toolbarTop;
    this.txtFilter = txtFilter;
    this.txtSort = txtSort;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobLibActivityJobsMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is attached
    // nowhere, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobLibActivityJobsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than the parent. A
    // given parent still supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.job_lib_activity_jobs_main, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in a fixed order and stops at the first absent one, so only that id is
   * reported even if later ones are missing too. findChildViewById searches below rootView, not
   * rootView itself. A view found under an id but of another class fails its cast with
   * ClassCastException instead.
   */
  @NonNull
  public static JobLibActivityJobsMainBinding bind(@NonNull View rootView) {
    // On a missing view, id names it for the exception below.
    int id;
    // The block ends in a return, so the statements after it run only when a break was taken on a
    // null lookup.
    missingId: {
      id = R.id.actioInfo;
      AppCompatImageView actioInfo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (actioInfo == null) {
        break missingId;
      }

      id = R.id.actionEdit;
      AppCompatImageView actionEdit = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionEdit == null) {
        break missingId;
      }

      id = R.id.action_search;
      AppCompatImageView actionSearch = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionSearch == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.footer;
      CardView footer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.moveUpBtn;
      FloatingActionButton moveUpBtn = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (moveUpBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmer_frame_main;
      ShimmerFrameLayout shimmerFrameMain =
          (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameMain == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_top;
      Toolbar toolbarTop = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTop == null) {
        break missingId;
      }

      id = R.id.txtFilter;
      TextView txtFilter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFilter == null) {
        break missingId;
      }

      id = R.id.txtSort;
      TextView txtSort = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSort == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new JobLibActivityJobsMainBinding((RelativeLayout) rootView, actioInfo, actionEdit,
          actionSearch, companyName, footer, moveUpBtn, recyclerView, shimmerFrameMain,
          swipeRefreshLayout, toolbarTitle, toolbarTop, txtFilter, txtSort);
    }
    // getResourceName gives a name of the form package:id/entry, so a missing txtSort yields a
    // message ending in id/txtSort.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
