/*
 * Binds the item_draw layout: a ConstraintLayout root holding a FrameLayout, adContainer, and
 * three text views, slideTip, noAdBtn and vipBtn. Both inflate overloads end in bind, which finds
 * each child once and hands all four to the private constructor. Callers then work through the
 * public fields and getRoot. Because adContainer is typed as a FrameLayout, it can be used as a
 * ViewGroup through the binding.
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
import com.tools.app.R;

/**
 * Holds the views of item_draw.
 */
public final class ItemDrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView slideTip;

  @NonNull
  public final TextView noAdBtn;

  @NonNull
  public final TextView vipBtn;

  private ItemDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer,
      @NonNull TextView slideTip,
      @NonNull TextView noAdBtn,
      @NonNull TextView vipBtn) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.slideTip = slideTip;
    this.noAdBtn = noAdBtn;
    this.vipBtn = vipBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false here and applied by hand afterwards, so the parent only shapes
    // the layout params. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when a lookup returns null and breaks out, the code
    // after the block knows which view was absent. The order is ad_container, slide_tip,
    // no_ad_btn, vip_btn.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.slide_tip;
      TextView slideTip = ViewBindings.findChildViewById(rootView, id);
      if (slideTip == null) {
        break missingId;
      }

      id = R.id.no_ad_btn;
      TextView noAdBtn = ViewBindings.findChildViewById(rootView, id);
      if (noAdBtn == null) {
        break missingId;
      }

      id = R.id.vip_btn;
      TextView vipBtn = ViewBindings.findChildViewById(rootView, id);
      if (vipBtn == null) {
        break missingId;
      }

      // Every lookup succeeded at this point. The cast assumes the layout root is a
      // ConstraintLayout.
      return new ItemDrawBinding((ConstraintLayout) rootView, adContainer, slideTip, noAdBtn, vipBtn);
    }
    // Only a break reaches this line. The resource name of the last tried ID goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
