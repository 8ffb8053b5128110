/*
 * Binds the item_withdraw_record layout, a ConstraintLayout root holding three TextViews and a
 * divider View, to final fields. The inflate overloads build the layout and hand its root to bind.
 * bind looks up each child by id, builds the binding only when all four are found, and otherwise
 * throws a NullPointerException naming the first id it could not find.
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
 * Holds the views of item_withdraw_record.
 */
public final class ItemWithdrawRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView status;

  @NonNull
  public final View divider;

  private ItemWithdrawRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title,
      @NonNull TextView desc,
      @NonNull TextView status,
      @NonNull View divider) {
    this.rootView = rootView;
    this.title = title;
    this.desc = desc;
    this.status = status;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root, which bind
    // needs. Passing a null parent keeps the root's layout params unresolved until some parent
    // adds it.
    View root = inflater.inflate(R.layout.item_withdraw_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawRecordBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so a break out of the labeled block leaves it on the
    // first missing view. For example, if title and desc are found but status is absent, the
    // lookup stops there, divider is never searched, and the message names status.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This cast requires the layout root to be a ConstraintLayout.
      return new ItemWithdrawRecordBinding((ConstraintLayout) rootView, title, desc, status, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
