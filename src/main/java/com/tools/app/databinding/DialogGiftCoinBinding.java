/*
 * Gives typed access to the views of the gift-coin dialog layout. Either inflate overload parses
 * R.layout.dialog_gift_coin and passes its root to bind. bind looks up eight child ids in a fixed
 * order and builds the object only when every one is found. Each field is assigned once in the
 * private constructor, so any instance a caller holds has all its views present.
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

public final class DialogGiftCoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView adContainer;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView coinMax;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView hand;

  @NonNull
  public final MaterialButton ok;

  @NonNull
  public final TextView title;

  private DialogGiftCoinBinding(@NonNull ConstraintLayout rootView, @NonNull CardView adContainer,
      @NonNull ImageView close, @NonNull ImageView coinMax, @NonNull ConstraintLayout content,
      @NonNull TextView desc, @NonNull ImageView hand, @NonNull MaterialButton ok,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.close = close;
    this.coinMax = coinMax;
    this.content = content;
    this.desc = desc;
    this.hand = hand;
    this.ok = ok;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the returned view is the layout's own root, not parent.
    // A non-null parent still supplies the root's layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.dialog_gift_coin, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null, so callers
      // asking to attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftCoinBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the failed id.
    // Finishing the block normally always means returning a new binding.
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

      id = R.id.coin_max;
      ImageView coinMax = ViewBindings.findChildViewById(rootView, id);
      if (coinMax == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.hand;
      ImageView hand = ViewBindings.findChildViewById(rootView, id);
      if (hand == null) {
        break missingId;
      }

      id = R.id.ok;
      MaterialButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, for example a view
      // inflated from another layout.
      return new DialogGiftCoinBinding((ConstraintLayout) rootView, adContainer, close, coinMax,
          content, desc, hand, ok, title);
    }
    // Reached only through a break. If close and title were both absent, the message would name
    // close, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
