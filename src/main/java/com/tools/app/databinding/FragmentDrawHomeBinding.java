/*
 * Ties fragment_draw_home's tab bar, search icon and pager to fields. inflate creates the tree and
 * hands the root to bind, which resolves the three ids in order and throws naming the first one
 * that is absent. tabLayout must be a material TabLayout and viewPager a ViewPager2 in the layout,
 * because bind assigns each lookup straight to those types.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.tools.app.R;

/**
 * Holds the views of fragment_draw_home.
 */
public final class FragmentDrawHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentDrawHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout,
      @NonNull ImageView searchIcon,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.searchIcon = searchIcon;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrawHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that has no layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrawHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, shapes the root's layout params without holding it; adding happens only
    // in the branch below.
    View root = inflater.inflate(R.layout.fragment_draw_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrawHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tab_layout is checked first and view_pager last, so with both absent the error names
      // tab_layout.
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

      return new FragmentDrawHomeBinding((ConstraintLayout) rootView, tabLayout, searchIcon, viewPager);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
