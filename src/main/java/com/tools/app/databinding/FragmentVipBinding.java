/*
 * Connects the VIP fragment's layout, R.layout.fragment_vip, to twenty-seven typed child views.
 * The inflate overloads build the tree and hand its root to bind. bind searches each ID in
 * alphabetical order and stops at the first absent one with a NullPointerException naming its
 * resource. Otherwise it passes every reference to the private constructor, which keeps them in
 * final fields. Besides ordinary widgets, the tree includes a Banner, a NoTouchAreaScrollView, two
 * RecyclerViews and the ConstraintLayout helpers Barrier and Layer. Each of these must be present
 * for bind to return.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tools.app.R;
import com.tools.app.ui.view.NoTouchAreaScrollView;
import com.youth.banner.Banner;

/**
 * Only bind creates instances, so each of the twenty-seven fields refers to a view that was found
 * under its ID.
 */
public final class FragmentVipBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the given root to ConstraintLayout, so fragment_vip's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alipay;

  /**
   * Banner comes from the com.youth.banner library. The view under ID banner must be that type for
   * bind's typed assignment to succeed.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView bannerBg;

  @NonNull
  public final TextView benefit1;

  @NonNull
  public final TextView benefit2;

  @NonNull
  public final TextView benefit3;

  @NonNull
  public final TextView benefit4;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RecyclerView commentRecycler;

  @NonNull
  public final TextView commentTitle;

  @NonNull
  public final TextView h;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView m;

  @NonNull
  public final TextView ms;

  @NonNull
  public final Barrier payBarrier;

  @NonNull
  public final MaterialButton payBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView s;

  /**
   * NoTouchAreaScrollView is an app class, and the view under ID scroll must be of that type.
   */
  @NonNull
  public final NoTouchAreaScrollView scroll;

  @NonNull
  public final TextView subscribeDesc;

  /**
   * A Layer is a ConstraintLayout helper that applies rotation, scale, translation or a background
   * to the views it references as one unit. bind holds it like any view.
   */
  @NonNull
  public final Layer timeLayer;

  @NonNull
  public final TextView timeSymbol1;

  @NonNull
  public final TextView timeSymbol2;

  @NonNull
  public final TextView timeSymbol3;

  @NonNull
  public final TextView timeTip;

  @NonNull
  public final TextView wechat;

  /**
   * Private and called only from bind once every lookup has succeeded. It stores the twenty-seven
   * references and does nothing else.
   */
  private FragmentVipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView alipay,
      @NonNull Banner banner, @NonNull ImageView bannerBg, @NonNull TextView benefit1,
      @NonNull TextView benefit2, @NonNull TextView benefit3, @NonNull TextView benefit4,
      @NonNull ConstraintLayout bottom, @NonNull CheckBox checkbox,
      @NonNull RecyclerView commentRecycler, @NonNull TextView commentTitle, @NonNull TextView h,
      @NonNull ProgressBar loading, @NonNull TextView m, @NonNull TextView ms,
      @NonNull Barrier payBarrier, @NonNull MaterialButton payBtn,
      @NonNull RecyclerView recyclerView, @NonNull TextView s,
      @NonNull NoTouchAreaScrollView scroll, @NonNull TextView subscribeDesc,
      @NonNull Layer timeLayer, @NonNull TextView timeSymbol1, @NonNull TextView timeSymbol2,
      @NonNull TextView timeSymbol3, @NonNull TextView timeTip, @NonNull TextView wechat) {
    this.rootView = rootView;
    this.alipay = alipay;
    this.banner = banner;
    this.bannerBg = bannerBg;
    this.benefit1 = benefit1;
    this.benefit2 = benefit2;
    this.benefit3 = benefit3;
    this.benefit4 = benefit4;
    this.bottom = bottom;
    this.checkbox = checkbox;
    this.commentRecycler = commentRecycler;
    this.commentTitle = commentTitle;
    this.h = h;
    this.loading = loading;
    this.m = m;
    this.ms = ms;
    this.payBarrier = payBarrier;
    this.payBtn = payBtn;
    this.recyclerView = recyclerView;
    this.s = s;
    this.scroll = scroll;
    this.subscribeDesc = subscribeDesc;
    this.timeLayer = timeLayer;
    this.timeSymbol1 = timeSymbol1;
    this.timeSymbol2 = timeSymbol2;
    this.timeSymbol3 = timeSymbol3;
    this.timeTip = timeTip;
    this.wechat = wechat;
  }

  /**
   * Narrowed to ConstraintLayout so the root's layout-specific methods need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no parent-built layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, which bind needs, while parent, if
    // given, still provides layout params.
    View root = inflater.inflate(R.layout.fragment_vip, parent, false);
    // addView is called on parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind any tree built from fragment_vip, not only one from inflate, provided the root passed
   * in is its ConstraintLayout.
   */
  @NonNull
  public static FragmentVipBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out to the error path after this block. Success returns inside it, so
    // the code after the block runs only on a missing view.
    missingId: {
      id = R.id.alipay;
      // The typed assignment casts the found view. A view of the wrong class under this ID throws
      // ClassCastException here, before the missing-view message can be built.
      TextView alipay = ViewBindings.findChildViewById(rootView, id);
      if (alipay == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_bg;
      ImageView bannerBg = ViewBindings.findChildViewById(rootView, id);
      if (bannerBg == null) {
        break missingId;
      }

      id = R.id.benefit_1;
      TextView benefit1 = ViewBindings.findChildViewById(rootView, id);
      if (benefit1 == null) {
        break missingId;
      }

      id = R.id.benefit_2;
      TextView benefit2 = ViewBindings.findChildViewById(rootView, id);
      if (benefit2 == null) {
        break missingId;
      }

      id = R.id.benefit_3;
      TextView benefit3 = ViewBindings.findChildViewById(rootView, id);
      if (benefit3 == null) {
        break missingId;
      }

      id = R.id.benefit_4;
      TextView benefit4 = ViewBindings.findChildViewById(rootView, id);
      if (benefit4 == null) {
        break missingId;
      }

      id = R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.comment_recycler;
      RecyclerView commentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (commentRecycler == null) {
        break missingId;
      }

      id = R.id.comment_title;
      TextView commentTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentTitle == null) {
        break missingId;
      }

      // The IDs h, m, ms and s are required like every other ID, and a missing one stops bind at
      // its place in the order.
      id = R.id.h;
      TextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Example: if both m and wechat are absent, the search breaks at m because it comes first in
      // the order. The exception names only m, and wechat is never searched.
      id = R.id.m;
      TextView m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.ms;
      TextView ms = ViewBindings.findChildViewById(rootView, id);
      if (ms == null) {
        break missingId;
      }

      id = R.id.pay_barrier;
      Barrier payBarrier = ViewBindings.findChildViewById(rootView, id);
      if (payBarrier == null) {
        break missingId;
      }

      id = R.id.pay_btn;
      MaterialButton payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.s;
      TextView s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.scroll;
      NoTouchAreaScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.subscribe_desc;
      TextView subscribeDesc = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDesc == null) {
        break missingId;
      }

      // Layer is looked up by ID like the other views, so it must also be a descendant found under
      // rootView.
      id = R.id.time_layer;
      Layer timeLayer = ViewBindings.findChildViewById(rootView, id);
      if (timeLayer == null) {
        break missingId;
      }

      id = R.id.time_symbol_1;
      TextView timeSymbol1 = ViewBindings.findChildViewById(rootView, id);
      if (timeSymbol1 == null) {
        break missingId;
      }

      id = R.id.time_symbol_2;
      TextView timeSymbol2 = ViewBindings.findChildViewById(rootView, id);
      if (timeSymbol2 == null) {
        break missingId;
      }

      id = R.id.time_symbol_3;
      TextView timeSymbol3 = ViewBindings.findChildViewById(rootView, id);
      if (timeSymbol3 == null) {
        break missingId;
      }

      id = R.id.time_tip;
      TextView timeTip = ViewBindings.findChildViewById(rootView, id);
      if (timeTip == null) {
        break missingId;
      }

      id = R.id.wechat;
      TextView wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups returned non-null. The cast throws
      // ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentVipBinding((ConstraintLayout) rootView, alipay, banner, bannerBg, benefit1,
          benefit2, benefit3, benefit4, bottom, checkbox, commentRecycler, commentTitle, h, loading,
          m, ms, payBarrier, payBtn, recyclerView, s, scroll, subscribeDesc, timeLayer, timeSymbol1,
          timeSymbol2, timeSymbol3, timeTip, wechat);
    }
    // id is the ID whose lookup failed. In the m example above, getResourceName gives
    // "com.tools.app:id/m", which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
