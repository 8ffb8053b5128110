/*
 * Binds the check image and the count and name texts that sit directly under a given view. The
 * root is kept as a plain View and is never cast, because bind receives the view that holds the
 * merged children and not a layout root of a fixed type. A missing child ends the lookup with a
 * NullPointerException that names its id.
 */
package com.tools.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.app.R;

/**
 * One invite tier, merged into InviteProgressItemView.
 */
public final class ViewInviteProgressItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView name;

  private ViewInviteProgressItemBinding(@NonNull View rootView, @NonNull ImageView check,
      @NonNull TextView count, @NonNull TextView name) {
    this.rootView = rootView;
    this.check = check;
    this.count = count;
    this.name = name;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInviteProgressItemBinding bind(@NonNull View rootView) {
    // Lookups run in the order check, count, name. For example, if count is missing, name is never
    // searched and the message reports count.
    int id;
    missingId: {
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Unlike the other bindings, this one accepts a root of any View type.
      return new ViewInviteProgressItemBinding(rootView, check, count, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
