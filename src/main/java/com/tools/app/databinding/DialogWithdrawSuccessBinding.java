/*
 * Binds the dialog_withdraw_success layout to a root ConstraintLayout and four required children:
 * three TextViews and one button. inflate creates the tree and delegates to bind, which finds the
 * children by ID, in order, before building the binding.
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

import com.google.android.material.button.MaterialButton;
import com.tools.app.R;

public final class DialogWithdrawSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final MaterialButton ok;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  /**
   * Private, so a binding exists only after bind has found all four children.
   */
  private DialogWithdrawSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc,
      @NonNull MaterialButton ok, @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.desc = desc;
    this.ok = ok;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root stays unattached during inflation so that bind receives it rather than parent; when
    // attachToParent is true it is attached by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_withdraw_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Lookups stop at the first null; id then names that child, for example R.id.ok when desc
    // exists but ok does not.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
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

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or a ClassCastException is
      // thrown here.
      return new DialogWithdrawSuccessBinding((ConstraintLayout) rootView, desc, ok, title, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only via a break; the exception carries the missing child's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
