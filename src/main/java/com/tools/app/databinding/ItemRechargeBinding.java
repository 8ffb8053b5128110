/*
 * Binds item_recharge: a ConstraintLayout root holding an inner ConstraintLayout named card and
 * four text views, price, coin, coinExt and offer. Both inflate overloads end in bind. bind
 * resolves the five children in order, builds the binding when all exist, and throws with the
 * first missing child's resource name otherwise.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tools.app.R;

/**
 * Holds the views of item_recharge.
 */
public final class ItemRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * card is a ConstraintLayout distinct from the root, so code can style or listen on the card
   * separately from the whole item.
   */
  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView coin;

  @NonNull
  public final TextView coinExt;

  @NonNull
  public final TextView offer;

  private ItemRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout card,
      @NonNull TextView price,
      @NonNull TextView coin,
      @NonNull TextView coinExt,
      @NonNull TextView offer) {
    this.rootView = rootView;
    this.card = card;
    this.price = price;
    this.coin = coin;
    this.coinExt = coinExt;
    this.offer = offer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honored by hand below rather than by the inflater, so the parent only
    // shapes layout params. A null parent with a true flag throws at addView.
    View root = inflater.inflate(R.layout.item_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeBinding bind(@NonNull View rootView) {
    int id;
    // Writing id before each lookup lets the error path name the absent view. For example, if
    // coin_ext is missing, id is R.id.coin_ext and offer is not searched for.
    missingId: {
      id = R.id.card;
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.coin;
      TextView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.coin_ext;
      TextView coinExt = ViewBindings.findChildViewById(rootView, id);
      if (coinExt == null) {
        break missingId;
      }

      id = R.id.offer;
      TextView offer = ViewBindings.findChildViewById(rootView, id);
      if (offer == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and card is a second, separate ConstraintLayout
      // beneath it.
      return new ItemRechargeBinding((ConstraintLayout) rootView, card, price, coin, coinExt, offer);
    }
    // Only reached through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
