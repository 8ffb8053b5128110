/*
 * Binds one sign-in item: a ConstraintLayout root with a day TextView, an icon ImageView and a
 * value TextView. It offers only bind. LayoutSignInBinding calls it once for each of its seven
 * included items, so a fault found here surfaces through that outer bind.
 */
package com.tools.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.app.R;

public final class LayoutSignInItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView value;

  private LayoutSignInItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView day,
      @NonNull ImageView icon, @NonNull TextView value) {
    this.rootView = rootView;
    this.day = day;
    this.icon = icon;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignInItemBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so a missing view can be named in the error.
    int id;
    // The three lookups run in the order day, icon, value; the first null one skips the rest.
    missingId: {
      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails on this cast even when all three children
      // exist.
      return new LayoutSignInItemBinding((ConstraintLayout) rootView, day, icon, value);
    }
    // The same IDs appear in every item, so when this is reached through LayoutSignInBinding, the
    // message does not say which of the seven days failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
