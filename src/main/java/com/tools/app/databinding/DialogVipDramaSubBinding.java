/*
 * Binds the dialog_vip_drama_sub layout: the root plus seven required children, including a
 * CardView, a CheckBox and a MaterialButton, stored in final fields. The inflate overloads produce
 * the view tree and pass it to bind. bind resolves each child by ID in order, then either builds
 * the binding or throws for the first child it could not find.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tools.app.R;

public final class DialogVipDramaSubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a CardView, so the child with this ID must be a CardView or a subclass of it;
   * otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CardView adContainer;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final MaterialButton pay;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView tip;

  /**
   * Reachable only from bind, which passes only views it has already found.
   */
  private DialogVipDramaSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView adContainer, @NonNull CheckBox checkbox, @NonNull ImageView close,
      @NonNull ConstraintLayout content, @NonNull MaterialButton pay, @NonNull TextView price,
      @NonNull TextView tip) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.checkbox = checkbox;
    this.close = close;
    this.content = content;
    this.pay = pay;
    this.price = price;
    this.tip = tip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipDramaSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipDramaSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root; when attachToParent
    // is true it is added to parent afterwards, so parent must not be null then.
    View root = inflater.inflate(R.layout.dialog_vip_drama_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipDramaSubBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // The labeled block acts as an early exit: any null lookup jumps past the return, with id
    // still naming the failed child. For example, a layout missing only price gets through
    // ad_container, checkbox, close, content and pay, then breaks with id set to R.id.price.
    missingId: {
      id = R.id.ad_container;
      CardView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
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

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.pay;
      MaterialButton pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast expects a ConstraintLayout.
      return new DialogVipDramaSubBinding((ConstraintLayout) rootView, adContainer, checkbox, close,
          content, pay, price, tip);
    }
    // Converts the ID left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
