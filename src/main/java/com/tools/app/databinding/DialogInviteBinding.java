/*
 * Binds the invite dialog layout to typed fields covering eleven child views. The inflate
 * overloads parse R.layout.dialog_invite and delegate to bind. bind resolves each id in
 * declaration order and constructs the binding only once all have been found, and any gap ends in
 * an exception. Because the fields are final and set only in the private constructor, a held
 * instance never has a missing view.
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

public final class DialogInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView adContainer;

  @NonNull
  public final TextView btn;

  @NonNull
  public final TextView cash;

  @NonNull
  public final ImageView cashBg;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView qa;

  @NonNull
  public final ImageView title;

  @NonNull
  public final ImageView vipBg;

  @NonNull
  public final TextView vipDays;

  /**
   * Private, so bind is the only way to build one and the all-found rule cannot be bypassed.
   */
  private DialogInviteBinding(@NonNull ConstraintLayout rootView, @NonNull CardView adContainer,
      @NonNull TextView btn, @NonNull TextView cash, @NonNull ImageView cashBg,
      @NonNull ImageView close, @NonNull ConstraintLayout content, @NonNull TextView desc,
      @NonNull ImageView qa, @NonNull ImageView title, @NonNull ImageView vipBg,
      @NonNull TextView vipDays) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btn = btn;
    this.cash = cash;
    this.cashBg = cashBg;
    this.close = close;
    this.content = content;
    this.desc = desc;
    this.qa = qa;
    this.title = title;
    this.vipBg = vipBg;
    this.vipDays = vipDays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root itself. A
    // parent, when given, only contributes layout params.
    View root = inflater.inflate(R.layout.dialog_invite, parent, false);
    if (attachToParent) {
      // Attaching is done here after inflation rather than by LayoutInflater. With a null parent
      // and attachToParent true this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Ids are checked in the order listed below, which is also the constructor's argument order.
    // The first one not found ends the block with id set to it.
    missingId: {
      id = R.id.ad_container;
      CardView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // btn is typed TextView. If the layout declares a view class that is not a TextView for this
      // id, the assignment fails with ClassCastException.
      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.cash;
      TextView cash = ViewBindings.findChildViewById(rootView, id);
      if (cash == null) {
        break missingId;
      }

      id = R.id.cash_bg;
      ImageView cashBg = ViewBindings.findChildViewById(rootView, id);
      if (cashBg == null) {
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

      id = R.id.vip_bg;
      ImageView vipBg = ViewBindings.findChildViewById(rootView, id);
      if (vipBg == null) {
        break missingId;
      }

      id = R.id.vip_days;
      TextView vipDays = ViewBindings.findChildViewById(rootView, id);
      if (vipDays == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new DialogInviteBinding((ConstraintLayout) rootView, adContainer, btn, cash, cashBg,
          close, content, desc, qa, title, vipBg, vipDays);
    }
    // Only reached via break. For instance, a layout lacking both vip_bg and vip_days reports
    // vip_bg, the earlier check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
