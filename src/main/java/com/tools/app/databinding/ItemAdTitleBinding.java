/*
 * Binds the item_ad_title layout, whose ConstraintLayout root holds a FrameLayout, a nested
 * ConstraintLayout, an EmptyView and a TextView. Only the three-argument inflate is offered, so
 * callers always supply a parent (or null) and the attach flag. bind then resolves the four
 * children in turn and builds the holder only when none is missing.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hnmg.doukan.tube.R;
import com.tools.app.view.EmptyView;

public final class ItemAdTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final ConstraintLayout adWrapper;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final TextView feedTitle;

  private ItemAdTitleBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adView,
      @NonNull ConstraintLayout adWrapper, @NonNull EmptyView empty,
      @NonNull TextView feedTitle) {
    this.rootView = rootView;
    this.adView = adView;
    this.adWrapper = adWrapper;
    this.empty = empty;
    this.feedTitle = feedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is attached below just when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ad_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdTitleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the exception.
    int id;
    // Four lookups run in the order ad_view, ad_wrapper, empty, feed_title. For example, if
    // ad_wrapper is absent the block exits with id set to R.id.ad_wrapper, and empty and
    // feed_title are not looked for.
    missingId: {
      id = R.id.ad_view;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.ad_wrapper;
      ConstraintLayout adWrapper = ViewBindings.findChildViewById(rootView, id);
      if (adWrapper == null) {
        break missingId;
      }

      id = R.id.empty;
      EmptyView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.feed_title;
      TextView feedTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here, so binding a view whose root is another class
      // throws ClassCastException.
      return new ItemAdTitleBinding((ConstraintLayout) rootView, adView, adWrapper, empty,
          feedTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
