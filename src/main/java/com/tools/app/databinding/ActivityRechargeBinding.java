/*
 * Gives typed access to the views of the activity_recharge layout. Each inflate overload creates
 * the tree and hands its root to bind. bind resolves the ten child views by ID and passes them,
 * together with the root, to the private constructor. All references are final, so each binding
 * covers exactly one inflated tree. A missing child makes bind throw, so no binding is created.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.app.R;
import com.tools.app.view.TitleBar;

public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alipay;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RecyclerView coinRecycler;

  @NonNull
  public final TextView gold;

  @NonNull
  public final ImageView goldCoin;

  @NonNull
  public final TextView goldTip;

  /**
   * A Barrier is a ConstraintLayout helper, but it is resolved here like any other child, so the
   * layout must still contain a view with the pay_barrier ID.
   */
  @NonNull
  public final Barrier payBarrier;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final RecyclerView vipRecycler;

  @NonNull
  public final TextView wechat;

  /**
   * Reachable only through bind, which guarantees that none of the eleven arguments is null. The
   * constructor stores them without checking.
   */
  private ActivityRechargeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView alipay,
      @NonNull CheckBox checkbox, @NonNull RecyclerView coinRecycler, @NonNull TextView gold,
      @NonNull ImageView goldCoin, @NonNull TextView goldTip, @NonNull Barrier payBarrier,
      @NonNull TitleBar titleBar, @NonNull RecyclerView vipRecycler, @NonNull TextView wechat) {
    this.rootView = rootView;
    this.alipay = alipay;
    this.checkbox = checkbox;
    this.coinRecycler = coinRecycler;
    this.gold = gold;
    this.goldCoin = goldCoin;
    this.goldTip = goldTip;
    this.payBarrier = payBarrier;
    this.titleBar = titleBar;
    this.vipRecycler = vipRecycler;
    this.wechat = wechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The returned root therefore has no container
    // layout params until the caller places it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root itself, which bind
    // requires. The parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      // A true flag needs a real parent; with a null parent, addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that the failing ID survives the break and can be named in
    // the error.
    int id;
    // The ten lookups run top to bottom, and the first one that returns null ends the block early.
    // For example, a layout lacking gold_coin stops with id set to R.id.gold_coin, after alipay,
    // checkbox, coin_recycler and gold were found.
    missingId: {
      id = R.id.alipay;
      TextView alipay = ViewBindings.findChildViewById(rootView, id);
      if (alipay == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.coin_recycler;
      RecyclerView coinRecycler = ViewBindings.findChildViewById(rootView, id);
      if (coinRecycler == null) {
        break missingId;
      }

      id = R.id.gold;
      TextView gold = ViewBindings.findChildViewById(rootView, id);
      if (gold == null) {
        break missingId;
      }

      id = R.id.gold_coin;
      ImageView goldCoin = ViewBindings.findChildViewById(rootView, id);
      if (goldCoin == null) {
        break missingId;
      }

      id = R.id.gold_tip;
      TextView goldTip = ViewBindings.findChildViewById(rootView, id);
      if (goldTip == null) {
        break missingId;
      }

      id = R.id.pay_barrier;
      Barrier payBarrier = ViewBindings.findChildViewById(rootView, id);
      if (payBarrier == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.vip_recycler;
      RecyclerView vipRecycler = ViewBindings.findChildViewById(rootView, id);
      if (vipRecycler == null) {
        break missingId;
      }

      id = R.id.wechat;
      TextView wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      // Reached only after all ten views were found. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityRechargeBinding((ConstraintLayout) rootView, alipay, checkbox,
          coinRecycler, gold, goldCoin, goldTip, payBarrier, titleBar, vipRecycler, wechat);
    }
    // Converts the failed numeric ID to its resource name, so the NullPointerException message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
