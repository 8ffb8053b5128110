/*
 * Gives typed access to the invite rules dialog: a close label, the content container, three step
 * texts and a title image. The inflate overloads parse R.layout.dialog_invite_rule and pass the
 * root to bind. bind finds all six children in a fixed order before calling the private
 * constructor, so no field of a built instance is ever null.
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

import com.tools.app.R;

public final class DialogInviteRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView rulesStep1;

  @NonNull
  public final TextView rulesStep2;

  @NonNull
  public final TextView rulesStep3;

  @NonNull
  public final ImageView rulesTitle;

  /**
   * Private, so instances exist only after bind has found every child view.
   */
  private DialogInviteRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView closeText, @NonNull ConstraintLayout content,
      @NonNull TextView rulesStep1, @NonNull TextView rulesStep2, @NonNull TextView rulesStep3,
      @NonNull ImageView rulesTitle) {
    this.rootView = rootView;
    this.closeText = closeText;
    this.content = content;
    this.rulesStep1 = rulesStep1;
    this.rulesStep2 = rulesStep2;
    this.rulesStep3 = rulesStep3;
    this.rulesTitle = rulesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller adds the returned root wherever it is
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root and the add
    // below is the only attach step. A parent given here still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_invite_rule, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteRuleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The order below decides which id is reported: if rules_step2 and rules_step3 are both
    // missing, the message names rules_step2.
    missingId: {
      id = R.id.close_text;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.rules_step1;
      TextView rulesStep1 = ViewBindings.findChildViewById(rootView, id);
      if (rulesStep1 == null) {
        break missingId;
      }

      id = R.id.rules_step2;
      TextView rulesStep2 = ViewBindings.findChildViewById(rootView, id);
      if (rulesStep2 == null) {
        break missingId;
      }

      id = R.id.rules_step3;
      TextView rulesStep3 = ViewBindings.findChildViewById(rootView, id);
      if (rulesStep3 == null) {
        break missingId;
      }

      id = R.id.rules_title;
      ImageView rulesTitle = ViewBindings.findChildViewById(rootView, id);
      if (rulesTitle == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root is not a ConstraintLayout.
      return new DialogInviteRuleBinding((ConstraintLayout) rootView, closeText, content,
          rulesStep1, rulesStep2, rulesStep3, rulesTitle);
    }
    // Only reached after a break, with id holding the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
