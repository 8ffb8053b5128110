/*
 * Binds the fragment_vip_offer layout, resolving 21 required children of its ConstraintLayout root
 * into final public fields. They include a nested ConstraintLayout, a MaterialButton, a Layer
 * helper, a RecyclerView, a LottieAnimationView and many TextViews. inflate builds the tree and
 * passes its root to bind. bind walks the ids one by one and constructs the holder only after the
 * last lookup succeeds. Callers therefore see either a fully populated binding or a
 * NullPointerException naming the first id that was not found.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.hnmg.doukan.tube.R;

public final class FragmentVipOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alipay;

  @NonNull
  public final TextView benefit1;

  @NonNull
  public final TextView benefit2;

  @NonNull
  public final TextView benefit3;

  @NonNull
  public final TextView benefit4;

  /**
   * Here bottom must be a ConstraintLayout; a view of another class under this id fails the typed
   * lookup with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final CheckBox checkbox;

  /**
   * Field names differ from ids for three text views: textH, textM and textS are bound from the
   * ids h, m and s.
   */
  @NonNull
  public final TextView textH;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView textM;

  @NonNull
  public final View part1;

  @NonNull
  public final View part2;

  @NonNull
  public final MaterialButton payButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textS;

  /**
   * Layer is a ConstraintLayout helper that moves, scales and rotates the views it references as a
   * group, so one object controls them all.
   */
  @NonNull
  public final Layer timeLayer;

  @NonNull
  public final TextView timeSymbol1;

  @NonNull
  public final TextView timeSymbol2;

  @NonNull
  public final TextView timeTip;

  @NonNull
  public final TextView wechat;

  private FragmentVipOfferBinding(@NonNull ConstraintLayout rootView, @NonNull TextView alipay,
      @NonNull TextView benefit1, @NonNull TextView benefit2, @NonNull TextView benefit3,
      @NonNull TextView benefit4, @NonNull ConstraintLayout bottom, @NonNull CheckBox checkbox,
      @NonNull TextView textH, @NonNull ProgressBar loading, @NonNull LottieAnimationView lottie,
      @NonNull TextView textM, @NonNull View part1, @NonNull View part2,
      @NonNull MaterialButton payButton, @NonNull RecyclerView recyclerView,
      @NonNull TextView textS, @NonNull Layer timeLayer, @NonNull TextView timeSymbol1,
      @NonNull TextView timeSymbol2, @NonNull TextView timeTip, @NonNull TextView wechat) {
    this.rootView = rootView;
    this.alipay = alipay;
    this.benefit1 = benefit1;
    this.benefit2 = benefit2;
    this.benefit3 = benefit3;
    this.benefit4 = benefit4;
    this.bottom = bottom;
    this.checkbox = checkbox;
    this.textH = textH;
    this.loading = loading;
    this.lottie = lottie;
    this.textM = textM;
    this.part1 = part1;
    this.part2 = part2;
    this.payButton = payButton;
    this.recyclerView = recyclerView;
    this.textS = textS;
    this.timeLayer = timeLayer;
    this.timeSymbol1 = timeSymbol1;
    this.timeSymbol2 = timeSymbol2;
    this.timeTip = timeTip;
    this.wechat = wechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to true, LayoutInflater would return the parent instead of the layout root.
    // Inflating detached and adding by hand keeps root as the value handed to bind, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vip_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipOfferBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the exception.
    int id;
    // Lookups follow field order and stop at the first null. For example, if only part2 and wechat
    // were missing, the block exits at part2 after thirteen lookups, and wechat is never searched
    // or reported.
    missingId: {
      id = R.id.alipay;
      TextView alipay = ViewBindings.findChildViewById(rootView, id);
      if (alipay == null) {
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

      // The bottom and checkbox ids come from com.tools.app.R while the rest come from the
      // layout's own R. Matching is by integer value, so these resolve only when the values agree
      // with the inflated layout.
      id = com.tools.app.R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = com.tools.app.R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.h;
      TextView textH = ViewBindings.findChildViewById(rootView, id);
      if (textH == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.m;
      TextView textM = ViewBindings.findChildViewById(rootView, id);
      if (textM == null) {
        break missingId;
      }

      id = R.id.part1;
      View part1 = ViewBindings.findChildViewById(rootView, id);
      if (part1 == null) {
        break missingId;
      }

      id = R.id.part2;
      View part2 = ViewBindings.findChildViewById(rootView, id);
      if (part2 == null) {
        break missingId;
      }

      id = R.id.pay_btn;
      // A view carrying pay_btn that is not a MaterialButton raises ClassCastException at this
      // assignment instead of reaching the null check.
      MaterialButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.s;
      TextView textS = ViewBindings.findChildViewById(rootView, id);
      if (textS == null) {
        break missingId;
      }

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

      // Arguments follow the constructor's parameter order exactly. Most are TextViews, so a
      // reordering would still compile but put views in the wrong fields.
      return new FragmentVipOfferBinding((ConstraintLayout) rootView, alipay, benefit1, benefit2,
          benefit3, benefit4, bottom, checkbox, textH, loading, lottie, textM, part1, part2,
          payButton, recyclerView, textS, timeLayer, timeSymbol1, timeSymbol2, timeTip, wechat);
    }
    // This line is reached only through a break, so id is the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
