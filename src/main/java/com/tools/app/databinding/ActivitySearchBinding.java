/*
 * Holds direct references to the 21 named views of the activity_search layout plus its
 * ConstraintLayout root, so callers reach them without further lookups. Both inflate overloads
 * build the tree from R.layout.activity_search and hand its root to bind. bind looks up every id
 * in a fixed order and builds the object only when all are found. Every field is final and set
 * once by the private constructor, and bind is the only caller of that constructor.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tools.app.R;
import com.tools.app.view.EmptyView;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the more specific ConstraintLayout
   * type instead of a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final RecyclerView emptyRecycler;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final ConstraintLayout history;

  @NonNull
  public final ImageView historyClear;

  @NonNull
  public final FlexboxLayout historyFlex;

  /**
   * A ConstraintLayout Group has no children of its own. It references other views by id, and a
   * visibility set on it is applied to each of those views.
   */
  @NonNull
  public final Group historyGroup;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final ImageView hotChange;

  @NonNull
  public final TextView hotChangeTip;

  @NonNull
  public final FlexboxLayout hotFlex;

  /**
   * Same kind of Group as historyGroup: a visibility set here applies to whichever views it
   * references.
   */
  @NonNull
  public final Group hotGroup;

  @NonNull
  public final TextView hotTitle;

  @NonNull
  public final EditText input;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView search;

  /**
   * Called only from bind after every lookup has returned non-null, so none of these arguments is
   * null even though nothing here checks.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adView,
      @NonNull ImageView back, @NonNull ImageView clear, @NonNull EmptyView empty,
      @NonNull ConstraintLayout emptyLayout, @NonNull RecyclerView emptyRecycler,
      @NonNull TextView emptyTitle, @NonNull ConstraintLayout history,
      @NonNull ImageView historyClear, @NonNull FlexboxLayout historyFlex,
      @NonNull Group historyGroup, @NonNull TextView historyTitle, @NonNull ImageView hotChange,
      @NonNull TextView hotChangeTip, @NonNull FlexboxLayout hotFlex, @NonNull Group hotGroup,
      @NonNull TextView hotTitle, @NonNull EditText input, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView search) {
    this.rootView = rootView;
    this.adView = adView;
    this.back = back;
    this.clear = clear;
    this.empty = empty;
    this.emptyLayout = emptyLayout;
    this.emptyRecycler = emptyRecycler;
    this.emptyTitle = emptyTitle;
    this.history = history;
    this.historyClear = historyClear;
    this.historyFlex = historyFlex;
    this.historyGroup = historyGroup;
    this.historyTitle = historyTitle;
    this.hotChange = hotChange;
    this.hotChangeTip = hotChangeTip;
    this.hotFlex = hotFlex;
    this.hotGroup = hotGroup;
    this.hotTitle = hotTitle;
    this.input = input;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.search = search;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes have nothing to resolve against, and the
   * view is left unattached for the caller to place.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is given to the inflater only to build the root's layout params, and
   * attaching happens separately. attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true LayoutInflater returns the parent instead of the
    // inflated root, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView's descendants must carry every id below. A missing id throws NullPointerException
   * naming it. A found view of the wrong class throws ClassCastException at its assignment.
   */
  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a null result leaves id on that view when the
      // break runs. The order of these checks decides which id is reported when several are
      // missing: if ad_view is found but back is not, id equals R.id.back.
      id = R.id.ad_view;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.empty;
      EmptyView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_recycler;
      RecyclerView emptyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (emptyRecycler == null) {
        break missingId;
      }

      id = R.id.empty_title;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.history;
      ConstraintLayout history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.history_clear;
      ImageView historyClear = ViewBindings.findChildViewById(rootView, id);
      if (historyClear == null) {
        break missingId;
      }

      id = R.id.history_flex;
      FlexboxLayout historyFlex = ViewBindings.findChildViewById(rootView, id);
      if (historyFlex == null) {
        break missingId;
      }

      id = R.id.history_group;
      Group historyGroup = ViewBindings.findChildViewById(rootView, id);
      if (historyGroup == null) {
        break missingId;
      }

      id = R.id.history_title;
      TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.hot_change;
      ImageView hotChange = ViewBindings.findChildViewById(rootView, id);
      if (hotChange == null) {
        break missingId;
      }

      id = R.id.hot_change_tip;
      TextView hotChangeTip = ViewBindings.findChildViewById(rootView, id);
      if (hotChangeTip == null) {
        break missingId;
      }

      id = R.id.hot_flex;
      FlexboxLayout hotFlex = ViewBindings.findChildViewById(rootView, id);
      if (hotFlex == null) {
        break missingId;
      }

      id = R.id.hot_group;
      Group hotGroup = ViewBindings.findChildViewById(rootView, id);
      if (hotGroup == null) {
        break missingId;
      }

      id = R.id.hot_title;
      TextView hotTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotTitle == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded. The cast throws ClassCastException if the root
      // element is not a ConstraintLayout.
      return new ActivitySearchBinding((ConstraintLayout) rootView, adView, back, clear, empty,
          emptyLayout, emptyRecycler, emptyTitle, history, historyClear, historyFlex, historyGroup,
          historyTitle, hotChange, hotChangeTip, hotFlex, hotGroup, hotTitle, input, recyclerView,
          refreshLayout, search);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the back example
    // yields a message ending in id/back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
