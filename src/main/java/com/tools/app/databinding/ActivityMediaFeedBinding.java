/*
 * Binds the media-feed layout, whose ConstraintLayout root holds a TabLayout, a TitleBar and a
 * ViewPager, and exposes those three children. inflate builds the tree from
 * R.layout.activity_media_feed and feeds its root to bind. bind looks the children up in the order
 * tab_layout, title_bar, view_pager and builds the binding only when all three exist; otherwise it
 * throws a NullPointerException naming the first id not found.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tools.app.R;
import com.tools.app.view.TitleBar;

/**
 * 媒体信息
 */
public final class ActivityMediaFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMediaFeedBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TabLayout tabLayout, @NonNull TitleBar titleBar, @NonNull ViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMediaFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs; parent,
    // when given, only supplies layout parameters until the optional addView below.
    View root = inflater.inflate(R.layout.activity_media_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaFeedBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the search.
    int id;
    missingId: {
      id = R.id.tab_layout;
      // A view with this id but of a class other than TabLayout fails with ClassCastException on
      // assignment rather than with the missing-view error.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached once all three lookups return non-null; the root cast is the only check of
      // rootView's own type.
      return new ActivityMediaFeedBinding((ConstraintLayout) rootView, tabLayout, titleBar,
          viewPager);
    }
    // With title_bar absent, for example, id was last set to R.id.title_bar and the view_pager
    // lookup never ran, so the message names title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
