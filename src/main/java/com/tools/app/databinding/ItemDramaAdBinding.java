/*
 * Binds an item_drama_ad card, a FrameLayout root with one FrameLayout child found by the ad id.
 * inflate creates the tree and routes it through bind, which throws instead of returning if that
 * child is absent.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.app.R;

/**
 * An ad card in a drama grid; the ad is placed into ad.
 */
public final class ItemDramaAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout ad;

  private ItemDramaAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout ad) {
    this.rootView = rootView;
    this.ad = ad;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDramaAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDramaAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach; addView does that afterwards when attachToParent is
    // true, throwing NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_drama_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDramaAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad;
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      // The root element of item_drama_ad must be a FrameLayout, or this cast throws
      // ClassCastException.
      return new ItemDramaAdBinding((FrameLayout) rootView, ad);
    }
    // Names ad in the message, the only id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
