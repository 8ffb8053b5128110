/*
 * Ties the phone dialog's close icon, ok button and number text from dialog_customer_phone to
 * fields. inflate creates the tree and delegates to bind, which finds the three ids under the root
 * and throws on the first one that is absent. The root must be a ConstraintLayout, and ok must be
 * a MaterialButton in the layout.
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

import com.google.android.material.button.MaterialButton;
import com.tools.app.R;

/**
 * The customer-service phone dialog: the number and a dial button.
 */
public final class DialogCustomerPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final MaterialButton ok;

  @NonNull
  public final TextView phone;

  private DialogCustomerPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull MaterialButton ok, @NonNull TextView phone) {
    this.rootView = rootView;
    this.close = close;
    this.ok = ok;
    this.phone = phone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomerPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so the caller must add it to its container or window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomerPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not into it keeps the layout params that parent would give.
    // attachToParent then adds the root, and parent must not be null in that case.
    View root = inflater.inflate(R.layout.dialog_customer_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomerPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the lookup that failed. With only phone absent, close and ok are
    // found first and the error names phone.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ok;
      MaterialButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      return new DialogCustomerPhoneBinding((ConstraintLayout) rootView, close, ok, phone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
