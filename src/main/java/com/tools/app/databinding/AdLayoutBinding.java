/*
 * Holds seven views of an ad layout that is inflated elsewhere. There is no inflate method here,
 * so the caller inflates the layout and passes its root to bind. bind looks up each view by id
 * under that root, stops at the first one that is absent and throws an error naming it. When all
 * seven are found, it returns a holder whose final fields keep those views for as long as it
 * lives.
 */
package com.tools.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.app.R;

/**
 * The views of a self-rendered feed ad, merged into NativeAdView.
 */
public final class AdLayoutBinding implements ViewBinding {
  /**
   * Kept as a plain View rather than cast to a layout class, so bind accepts whatever root the
   * layout was inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView adBtn;

  @NonNull
  public final TextView adDesc;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final FrameLayout adLogo;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final FrameLayout adVideo;

  @NonNull
  public final ImageView close;

  private AdLayoutBinding(@NonNull View rootView, @NonNull TextView adBtn, @NonNull TextView adDesc,
      @NonNull ImageView adImage, @NonNull FrameLayout adLogo, @NonNull TextView adTitle,
      @NonNull FrameLayout adVideo, @NonNull ImageView close) {
    this.rootView = rootView;
    this.adBtn = adBtn;
    this.adDesc = adDesc;
    this.adImage = adImage;
    this.adLogo = adLogo;
    this.adTitle = adTitle;
    this.adVideo = adVideo;
    this.close = close;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that failed. For
    // example, with ad_logo absent the message names ad_logo, and the later views are never looked
    // up.
    int id;
    missingId: {
      id = R.id.ad_btn;
      TextView adBtn = ViewBindings.findChildViewById(rootView, id);
      if (adBtn == null) {
        break missingId;
      }

      id = R.id.ad_desc;
      TextView adDesc = ViewBindings.findChildViewById(rootView, id);
      if (adDesc == null) {
        break missingId;
      }

      id = R.id.ad_image;
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.ad_logo;
      FrameLayout adLogo = ViewBindings.findChildViewById(rootView, id);
      if (adLogo == null) {
        break missingId;
      }

      id = R.id.ad_title;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.ad_video;
      FrameLayout adVideo = ViewBindings.findChildViewById(rootView, id);
      if (adVideo == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      return new AdLayoutBinding(rootView, adBtn, adDesc, adImage, adLogo, adTitle, adVideo, close);
    }
    // Reached only by a break. getResourceName turns the failing id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
