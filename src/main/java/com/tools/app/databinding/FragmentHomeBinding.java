/*
 * Wraps the fragment_home view tree and exposes twelve of its children as typed public fields,
 * among them an app bar, a search field with a TextFlipper, several icon and badge views, a tab
 * strip and a pager. Callers get an instance only through inflate or bind. inflate builds the tree
 * and passes its root to bind, which resolves every id in a fixed order and throws on the first
 * one it cannot find, so a returned binding never carries a null view.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.tools.app.R;
import com.tools.app.ui.view.TextFlipper;

/**
 * Holds the views of fragment_home.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView searchEdittext;

  @NonNull
  public final TextFlipper textFlipper;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final ImageView taskIcon;

  @NonNull
  public final TextView taskCount;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final View redDot;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, with arguments in lookup order. Four parameters are ImageView and two
   * are TextView, so a reorder here that is not repeated in the call in bind would still compile
   * but wire, say, vipIcon to the task icon.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout topBar,
      @NonNull TextView searchEdittext,
      @NonNull TextFlipper textFlipper,
      @NonNull ImageView vipIcon,
      @NonNull ImageView taskIcon,
      @NonNull TextView taskCount,
      @NonNull ImageView messageIcon,
      @NonNull View redDot,
      @NonNull TabLayout tabLayout,
      @NonNull ImageView searchIcon,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.topBar = topBar;
    this.searchEdittext = searchEdittext;
    this.textFlipper = textFlipper;
    this.vipIcon = vipIcon;
    this.taskIcon = taskIcon;
    this.taskCount = taskCount;
    this.messageIcon = messageIcon;
    this.redDot = redDot;
    this.tabLayout = tabLayout;
    this.searchIcon = searchIcon;
    this.viewPager = viewPager;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container and stays detached until
    // the caller adds getRoot() to a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent never reaches the inflater; attachment happens only through addView below,
    // which throws NullPointerException when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Always equals the id of the lookup in progress; the exception path reads it to name the view
    // that was not found.
    int id;
    missingId: {
      // Lookups run in the order below and stop at the first miss. If only task_count is absent,
      // app_bar through task_icon succeed, the break leaves id at task_count, and red_dot onward
      // is never looked up.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.search_edittext;
      TextView searchEdittext = ViewBindings.findChildViewById(rootView, id);
      if (searchEdittext == null) {
        break missingId;
      }

      id = R.id.text_flipper;
      TextFlipper textFlipper = ViewBindings.findChildViewById(rootView, id);
      if (textFlipper == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.task_icon;
      ImageView taskIcon = ViewBindings.findChildViewById(rootView, id);
      if (taskIcon == null) {
        break missingId;
      }

      id = R.id.task_count;
      TextView taskCount = ViewBindings.findChildViewById(rootView, id);
      if (taskCount == null) {
        break missingId;
      }

      id = R.id.message_icon;
      ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.red_dot;
      View redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Every child was found, but the cast still requires the root element to be a
      // ConstraintLayout; any other root type throws ClassCastException here.
      return new FragmentHomeBinding((ConstraintLayout) rootView, appBar, topBar, searchEdittext, textFlipper, vipIcon, taskIcon, taskCount, messageIcon, redDot, tabLayout, searchIcon, viewPager);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
