/*
 * Gives typed access to the eight child views of the dialog_share_result layout, including a
 * CardView ad container and the vip day and icon views. inflate inflates the layout and passes its
 * root to bind, while bind can also wrap an existing tree. bind looks each child up in order and
 * calls the private constructor only when all are present. If one is missing, it throws with that
 * id's name.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.app.R;

public final class DialogShareResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView adContainer;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView vipDay;

  @NonNull
  public final ImageView vipIcon;

  /**
   * Private, so every instance comes from bind with all eight children already found.
   */
  private DialogShareResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView adContainer, @NonNull ImageView close, @NonNull ConstraintLayout content,
      @NonNull TextView desc, @NonNull TextView ok, @NonNull TextView title,
      @NonNull TextView vipDay, @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.close = close;
    this.content = content;
    this.desc = desc;
    this.ok = ok;
    this.title = title;
    this.vipDay = vipDay;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root's XML layout params are ignored and the caller
    // places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the generated layout params here. Attaching is done explicitly below,
    // and only when requested, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareResultBinding bind(@NonNull View rootView) {
    // Carries the id of the current lookup, so a break leaves it pointing at the missing view.
    int id;
    // The first null breaks out of this block. For example, if desc is missing, ad_container,
    // close and content are found, id equals R.id.desc, and the error names desc.
    missingId: {
      id = R.id.ad_container;
      CardView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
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

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vip_day;
      TextView vipDay = ViewBindings.findChildViewById(rootView, id);
      if (vipDay == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout.
      return new DialogShareResultBinding((ConstraintLayout) rootView, adContainer, close, content,
          desc, ok, title, vipDay, vipIcon);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
