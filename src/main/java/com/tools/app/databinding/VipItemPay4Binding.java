/*
 * Binds the vip_item_pay4 layout, a ConstraintLayout root with a nested card layout and name,
 * price and desc texts, to final fields. The inflate overloads create the layout and pass its root
 * to bind. bind resolves the four children and returns a binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first missing id.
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
 * Holds the views of vip_item_pay4.
 */
public final class VipItemPay4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView desc;

  private VipItemPay4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout card,
      @NonNull TextView name,
      @NonNull TextView price,
      @NonNull TextView desc) {
    this.rootView = rootView;
    this.card = card;
    this.name = name;
    this.price = price;
    this.desc = desc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipItemPay4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemPay4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps resolve layout params, but attaching is left false so the returned view is
    // the layout root that bind casts and searches. addView attaches it afterwards only when
    // asked.
    View root = inflater.inflate(R.layout.vip_item_pay4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemPay4Binding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so after a break it names the first missing one. For
    // example, if card and name exist but price does not, desc is skipped and the message reports
    // price.
    int id;
    missingId: {
      id = R.id.card;
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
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

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; another root type fails with a
      // ClassCastException.
      return new VipItemPay4Binding((ConstraintLayout) rootView, card, name, price, desc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
