/*
 * Binds the dialog_vip_agree_detail layout into typed fields: the root plus nine required
 * children, among them a progress bar and a FrameLayout container. The inflate overloads inflate
 * the layout unattached, attach it when asked, and then delegate to bind. bind looks each child up
 * in declaration order. It builds the binding only if all are found, and otherwise throws with the
 * first missing ID.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tools.app.R;

public final class DialogVipAgreeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final MaterialButton payBtn;

  @NonNull
  public final TextView policyText;

  @NonNull
  public final TextView scrollToBottom;

  @NonNull
  public final TextView title;

  /**
   * A FrameLayout container; this binding sets its fields only at construction, so it holds no
   * reference to any view added inside the container later.
   */
  @NonNull
  public final FrameLayout webviewContainer;

  /**
   * Private; bind is the only path that creates an instance, so every field here is known to be
   * non-null.
   */
  private DialogVipAgreeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreeText, @NonNull ImageView close, @NonNull ConstraintLayout content,
      @NonNull ProgressBar loading, @NonNull MaterialButton payBtn, @NonNull TextView policyText,
      @NonNull TextView scrollToBottom, @NonNull TextView title,
      @NonNull FrameLayout webviewContainer) {
    this.rootView = rootView;
    this.agreeText = agreeText;
    this.close = close;
    this.content = content;
    this.loading = loading;
    this.payBtn = payBtn;
    this.policyText = policyText;
    this.scrollToBottom = scrollToBottom;
    this.title = title;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipAgreeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipAgreeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while refusing attachment lets the root get parent-derived layout params yet
    // still be the view returned to bind.
    View root = inflater.inflate(R.layout.dialog_vip_agree_detail, parent, false);
    // addView on parent requires that a parent was supplied whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipAgreeDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // On each null result the break leaves id at the ID just tried. For example, if agree_text,
    // close and content are found but loading is absent, id is R.id.loading when control reaches
    // the throw.
    missingId: {
      id = R.id.agree_text;
      TextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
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

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.pay_btn;
      MaterialButton payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.policy_text;
      TextView policyText = ViewBindings.findChildViewById(rootView, id);
      if (policyText == null) {
        break missingId;
      }

      id = R.id.scroll_to_bottom;
      TextView scrollToBottom = ViewBindings.findChildViewById(rootView, id);
      if (scrollToBottom == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webview_container;
      FrameLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout; any other root
      // type throws ClassCastException here.
      return new DialogVipAgreeDetailBinding((ConstraintLayout) rootView, agreeText, close, content,
          loading, payBtn, policyText, scrollToBottom, title, webviewContainer);
    }
    // getResourceName converts the numeric ID into its full resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
