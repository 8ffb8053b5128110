/*
 * Holds typed references to the views of the dialog_unlock_pay layout, so callers reach them
 * without repeated ID lookups. Either inflate overload inflates the layout and hands its root to
 * bind. Callers may also call bind directly on a view they inflated themselves. bind finds
 * fourteen required children by ID, casts the root to ConstraintLayout and builds the instance.
 * Once construction succeeds, every reference is final and non-null, and a missing child stops
 * binding with an exception that names its ID.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tools.app.R;

public final class DialogUnlockPayBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot to meet the ViewBinding contract; it is the same view
   * given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alipay;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView costText;

  @NonNull
  public final TextView findAccount;

  @NonNull
  public final TextView gold;

  @NonNull
  public final ImageView goldCoin;

  @NonNull
  public final Group goldGroup;

  @NonNull
  public final TextView goldTip;

  @NonNull
  public final Barrier payBarrier;

  @NonNull
  public final MaterialButton payBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView viewAll;

  @NonNull
  public final TextView wechat;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor itself stores the references without checks.
   */
  private DialogUnlockPayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView alipay,
      @NonNull CheckBox checkbox, @NonNull ImageView close, @NonNull TextView costText,
      @NonNull TextView findAccount, @NonNull TextView gold, @NonNull ImageView goldCoin,
      @NonNull Group goldGroup, @NonNull TextView goldTip, @NonNull Barrier payBarrier,
      @NonNull MaterialButton payBtn, @NonNull RecyclerView recyclerView, @NonNull TextView viewAll,
      @NonNull TextView wechat) {
    this.rootView = rootView;
    this.alipay = alipay;
    this.checkbox = checkbox;
    this.close = close;
    this.costText = costText;
    this.findAccount = findAccount;
    this.gold = gold;
    this.goldCoin = goldCoin;
    this.goldGroup = goldGroup;
    this.goldTip = goldTip;
    this.payBarrier = payBarrier;
    this.payBtn = payBtn;
    this.recyclerView = recyclerView;
    this.viewAll = viewAll;
    this.wechat = wechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root has no parent and no layout params from
    // one; the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, which
    // is the view bind needs; a non-null parent still supplies layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.dialog_unlock_pay, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockPayBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the ID just tried, so
    // control falls to the throw; only a full pass reaches the return. For example, if gold_coin
    // is absent but the six views before it exist, id equals R.id.gold_coin at the break and the
    // message names gold_coin.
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

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.cost_text;
      TextView costText = ViewBindings.findChildViewById(rootView, id);
      if (costText == null) {
        break missingId;
      }

      id = R.id.find_account;
      TextView findAccount = ViewBindings.findChildViewById(rootView, id);
      if (findAccount == null) {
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

      id = R.id.gold_group;
      Group goldGroup = ViewBindings.findChildViewById(rootView, id);
      if (goldGroup == null) {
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

      id = R.id.view_all;
      TextView viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      id = R.id.wechat;
      TextView wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; binding any other view type fails
      // here with ClassCastException, after all lookups have passed.
      return new DialogUnlockPayBinding((ConstraintLayout) rootView, alipay, checkbox, close,
          costText, findAccount, gold, goldCoin, goldGroup, goldTip, payBarrier, payBtn,
          recyclerView, viewAll, wechat);
    }
    // Reached only through a break; getResourceName turns the int ID back into its full resource
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
