/*
 * Binds a LinearLayout root that contains a ConstraintLayout with ID item together with day, icon
 * and value views. It has the same fields, lookup order and failure rules as
 * LayoutSignInItemDialogBigBinding, but belongs to a separate layout class. bind either returns a
 * binding holding all four views or throws a NullPointerException naming the first missing ID.
 */
package com.tools.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.app.R;

public final class LayoutSignInItemDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView value;

  private LayoutSignInItemDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView day,
      @NonNull ImageView icon, @NonNull ConstraintLayout item, @NonNull TextView value) {
    this.rootView = rootView;
    this.day = day;
    this.icon = icon;
    this.item = item;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignInItemDialogBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so a missing view can be named in the error.
    int id;
    // The four lookups share one id variable and one exit, so whichever lookup fails first decides
    // the ID reported below.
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

      id = R.id.item;
      // The view with ID item must be a ConstraintLayout, or this generic assignment throws a
      // ClassCastException.
      ConstraintLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // This cast to LinearLayout is where a root of the wrong type fails, after all children were
      // found.
      return new LayoutSignInItemDialogBinding((LinearLayout) rootView, day, icon, item, value);
    }
    // getResourceName expands the failing numeric ID to package:type/entry form for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
