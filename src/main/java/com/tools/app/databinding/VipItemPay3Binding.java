/*
 * Binds the vip_item_pay3 layout to typed fields. Its ConstraintLayout root holds a nested card
 * layout, a badge, a select image and four texts: name, price, price2 and amount. The inflate
 * overloads create the layout and pass the root to bind. bind resolves all seven children by id
 * and builds the binding only when every one exists. Otherwise it throws a NullPointerException
 * naming the first id it could not find.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tools.app.R;

/**
 * Holds the views of vip_item_pay3.
 */
public final class VipItemPay3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * card is a separate ConstraintLayout nested under the root. Styling or click handling aimed at
   * the card does not reach rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final TextView badge;

  @NonNull
  public final ImageView select;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView price2;

  @NonNull
  public final TextView amount;

  private VipItemPay3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout card,
      @NonNull TextView badge,
      @NonNull ImageView select,
      @NonNull TextView name,
      @NonNull TextView price,
      @NonNull TextView price2,
      @NonNull TextView amount) {
    this.rootView = rootView;
    this.card = card;
    this.badge = badge;
    this.select = select;
    this.name = name;
    this.price = price;
    this.price2 = price2;
    this.amount = amount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipItemPay3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemPay3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the layout's own root and not the parent. When
    // requested, the root is added to the parent only afterwards.
    View root = inflater.inflate(R.layout.vip_item_pay3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemPay3Binding bind(@NonNull View rootView) {
    // The seven lookups run in field order: card, badge, select, name, price, price2, amount. id
    // is updated before each one, so a break reports the first view missing. For example, with
    // price2 absent the message names price2 and amount is never searched.
    int id;
    missingId: {
      id = R.id.card;
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.select;
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price2;
      TextView price2 = ViewBindings.findChildViewById(rootView, id);
      if (price2 == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout at the layout root; any other root type throws before a
      // binding is built.
      return new VipItemPay3Binding((ConstraintLayout) rootView, card, badge, select, name, price, price2, amount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
