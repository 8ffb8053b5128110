/*
 * Ties the coin dialog's ten child views to fields. inflate creates dialog_coin and passes its
 * root to bind, which looks up each id in turn and returns the holder only when all ten exist. ok
 * is typed MaterialButton and adContainer is typed CardView, so the layout must use those classes
 * for these ids, or the assignment in bind fails at runtime with ClassCastException. getRoot
 * returns the ConstraintLayout at the top of the tree.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tools.app.R;

/**
 * The coin reward dialog: title, value, receive and double buttons, the doubled result and an
 * ad.
 */
public final class DialogCoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView adContainer;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView doubleBtn;

  @NonNull
  public final TextView doubleOk;

  @NonNull
  public final TextView doubleTitle;

  @NonNull
  public final TextView doubleValue;

  @NonNull
  public final MaterialButton ok;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private DialogCoinBinding(@NonNull ConstraintLayout rootView, @NonNull CardView adContainer,
      @NonNull ImageView close, @NonNull TextView doubleBtn, @NonNull TextView doubleOk,
      @NonNull TextView doubleTitle, @NonNull TextView doubleValue, @NonNull MaterialButton ok,
      @NonNull TextView subTitle, @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.close = close;
    this.doubleBtn = doubleBtn;
    this.doubleOk = doubleOk;
    this.doubleTitle = doubleTitle;
    this.doubleValue = doubleValue;
    this.ok = ok;
    this.subTitle = subTitle;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attach. The root's own layout_ size attributes are then
    // dropped, so whatever container later adds it decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the caller asked, so the inflater only reads layout
    // params from parent. Attaching is done once, by the addView below.
    View root = inflater.inflate(R.layout.dialog_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinBinding bind(@NonNull View rootView) {
    // Checks run in field order, starting with ad_container. The first absent id ends the block
    // and is the one reported, even if other ids are absent too.
    int id;
    missingId: {
      id = R.id.ad_container;
      CardView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.double_btn;
      TextView doubleBtn = ViewBindings.findChildViewById(rootView, id);
      if (doubleBtn == null) {
        break missingId;
      }

      id = R.id.double_ok;
      TextView doubleOk = ViewBindings.findChildViewById(rootView, id);
      if (doubleOk == null) {
        break missingId;
      }

      id = R.id.double_title;
      TextView doubleTitle = ViewBindings.findChildViewById(rootView, id);
      if (doubleTitle == null) {
        break missingId;
      }

      id = R.id.double_value;
      TextView doubleValue = ViewBindings.findChildViewById(rootView, id);
      if (doubleValue == null) {
        break missingId;
      }

      id = R.id.ok;
      MaterialButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The root is cast because the layout's top
      // element is taken to be a ConstraintLayout.
      return new DialogCoinBinding((ConstraintLayout) rootView, adContainer, close, doubleBtn,
      doubleOk, doubleTitle, doubleValue, ok, subTitle, title, value);
    }
    // The message carries the resource name, so a layout edit that drops or renames one of these
    // ids shows up on the first bind rather than as a later null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
