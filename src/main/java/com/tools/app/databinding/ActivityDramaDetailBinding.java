package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.tools.app.R;
import com.tools.app.ui.view.ExpandTextView;
import com.tools.app.ui.view.GestureFrameLayout;

/**
 * Typed view holder for the drama detail screen, built from R.layout.activity_drama_detail. The
 * inflate overloads inflate that layout and call bind, which resolves all eighteen child views by
 * id in a fixed sequence and constructs the binding only when none is null. Because the fields are
 * final and set once in the private constructor, a caller holding an instance can use every view
 * without null checks. A missing view ends in a NullPointerException naming its resource, and a
 * root of the wrong type ends in a ClassCastException.
 */
public final class ActivityDramaDetailBinding implements ViewBinding {
  /**
   * Private root; callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout bottomBar;

  @NonNull
  public final TextView choose;

  /**
   * GestureFrameLayout comes from the app's own ui.view package; the layout must declare this id
   * with that class or a subclass.
   */
  @NonNull
  public final GestureFrameLayout container;

  /**
   * ExpandTextView is also an app class; a view of a plain TextView type under this id would fail
   * the typed lookup in bind.
   */
  @NonNull
  public final ExpandTextView desc;

  @NonNull
  public final ScrollView descWrapper;

  @NonNull
  public final TextView follow;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final TextView icp;

  @NonNull
  public final ImageView more;

  @NonNull
  public final ImageView play;

  @NonNull
  public final TextView share;

  /**
   * Lottie animation view, required like the plain image and text views.
   */
  @NonNull
  public final LottieAnimationView shareGift;

  /**
   * Group and Layer are ConstraintLayout helpers that still count as views here, so bind fails if
   * either id is missing.
   */
  @NonNull
  public final Group shareGroup;

  @NonNull
  public final ImageView speed;

  @NonNull
  public final TextView title;

  @NonNull
  public final Layer topLayer;

  /**
   * Takes every view already checked by bind; it does no lookups or checks of its own.
   */
  private ActivityDramaDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull ImageView back,
      @NonNull FrameLayout bottomBar, @NonNull TextView choose,
      @NonNull GestureFrameLayout container, @NonNull ExpandTextView desc,
      @NonNull ScrollView descWrapper, @NonNull TextView follow, @NonNull ImageView fullscreen,
      @NonNull TextView icp, @NonNull ImageView more, @NonNull ImageView play,
      @NonNull TextView share, @NonNull LottieAnimationView shareGift,
      @NonNull Group shareGroup, @NonNull ImageView speed, @NonNull TextView title,
      @NonNull Layer topLayer) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.back = back;
    this.bottomBar = bottomBar;
    this.choose = choose;
    this.container = container;
    this.desc = desc;
    this.descWrapper = descWrapper;
    this.follow = follow;
    this.fullscreen = fullscreen;
    this.icp = icp;
    this.more = more;
    this.play = play;
    this.share = share;
    this.shareGift = shareGift;
    this.shareGroup = shareGroup;
    this.speed = speed;
    this.title = title;
    this.topLayer = topLayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching.
   */
  @NonNull
  public static ActivityDramaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDramaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added by hand below. Asking
    // to attach with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_drama_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDramaDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Only the first missing id in this order is reported: with both share and title absent, the
    // error names share.
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      FrameLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.choose;
      TextView choose = ViewBindings.findChildViewById(rootView, id);
      if (choose == null) {
        break missingId;
      }

      id = R.id.container;
      GestureFrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.desc;
      ExpandTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.desc_wrapper;
      ScrollView descWrapper = ViewBindings.findChildViewById(rootView, id);
      if (descWrapper == null) {
        break missingId;
      }

      id = R.id.follow;
      TextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.icp;
      TextView icp = ViewBindings.findChildViewById(rootView, id);
      if (icp == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_gift;
      LottieAnimationView shareGift = ViewBindings.findChildViewById(rootView, id);
      if (shareGift == null) {
        break missingId;
      }

      id = R.id.share_group;
      Group shareGroup = ViewBindings.findChildViewById(rootView, id);
      if (shareGroup == null) {
        break missingId;
      }

      id = R.id.speed;
      ImageView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_layer;
      Layer topLayer = ViewBindings.findChildViewById(rootView, id);
      if (topLayer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityDramaDetailBinding((ConstraintLayout) rootView, avatar, back, bottomBar,
          choose, container, desc, descWrapper, follow, fullscreen, icp, more, play, share,
          shareGift, shareGroup, speed, title, topLayer);
    }
    // The id holds whichever lookup failed last, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
