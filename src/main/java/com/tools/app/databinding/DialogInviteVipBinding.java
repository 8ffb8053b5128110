/*
 * Binds the VIP invite dialog layout to eight typed view fields. Either inflate overload parses
 * R.layout.dialog_invite_vip and passes the root to bind. bind resolves each id in order and calls
 * the private constructor only once all are present, and the first missing id ends in
 * NullPointerException. The fields are final and never reassigned, so the views stay tied to the
 * same root for the binding's lifetime.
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

public final class DialogInviteVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView adContainer;

  @NonNull
  public final TextView btn;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView days;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView qa;

  @NonNull
  public final ImageView title;

  /**
   * Private; only bind creates an instance, after every lookup succeeds.
   */
  private DialogInviteVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView adContainer, @NonNull TextView btn, @NonNull ImageView close,
      @NonNull ConstraintLayout content, @NonNull ImageView days, @NonNull TextView desc,
      @NonNull ImageView qa, @NonNull ImageView title) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btn = btn;
    this.close = close;
    this.content = content;
    this.days = days;
    this.desc = desc;
    this.qa = qa;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the result is the layout root rather than parent. An
    // explicit add follows when attaching is requested.
    View root = inflater.inflate(R.layout.dialog_invite_vip, parent, false);
    if (attachToParent) {
      // Requires a non-null parent: attachToParent true with parent null throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteVipBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Breaking out leaves id on the lookup that failed. Returning from the end of the block is the
    // only success path.
    missingId: {
      id = R.id.ad_container;
      CardView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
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

      // days is typed ImageView. If the layout uses a view class that is not an ImageView for this
      // id, the assignment fails with ClassCastException.
      id = R.id.days;
      ImageView days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.qa;
      ImageView qa = ViewBindings.findChildViewById(rootView, id);
      if (qa == null) {
        break missingId;
      }

      id = R.id.title;
      ImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new DialogInviteVipBinding((ConstraintLayout) rootView, adContainer, btn, close,
          content, days, desc, qa, title);
    }
    // For example, with both qa and title absent the message names qa, which is checked before
    // title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
