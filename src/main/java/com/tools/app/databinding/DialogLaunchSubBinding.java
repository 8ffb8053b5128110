/*
 * Gives typed access to the launch subscription dialog layout, including its checkbox, free-days
 * text and pay button. The inflate overloads parse R.layout.dialog_launch_sub and delegate to
 * bind. bind finds eight children in declaration order and constructs the binding only when all
 * exist. Every field is final and set only by the private constructor, so code holding an instance
 * can use each view without null checks.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tools.app.R;

public final class DialogLaunchSubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView adContainer;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatTextView freeDays;

  @NonNull
  public final MaterialButton pay;

  @NonNull
  public final TextView tip;

  @NonNull
  public final ImageView title;

  /**
   * Private, so bind's all-found check always comes before construction.
   */
  private DialogLaunchSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView adContainer, @NonNull CheckBox checkbox, @NonNull ImageView close,
      @NonNull ConstraintLayout content, @NonNull AppCompatTextView freeDays,
      @NonNull MaterialButton pay, @NonNull TextView tip, @NonNull ImageView title) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.checkbox = checkbox;
    this.close = close;
    this.content = content;
    this.freeDays = freeDays;
    this.pay = pay;
    this.tip = tip;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLaunchSubBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLaunchSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned. A non-null parent only supplies the
    // root's layout params here.
    View root = inflater.inflate(R.layout.dialog_launch_sub, parent, false);
    if (attachToParent) {
      // Attaching happens here, not in inflate. A null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLaunchSubBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each break leaves id on the failed lookup, so the message after this block names exactly one
    // view: the first one missing in this order.
    missingId: {
      id = R.id.ad_container;
      CardView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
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

      id = R.id.free_days;
      // freeDays is declared as AppCompatTextView, so the layout's view for free_days must be that
      // class or a subclass, or the assignment throws ClassCastException.
      AppCompatTextView freeDays = ViewBindings.findChildViewById(rootView, id);
      if (freeDays == null) {
        break missingId;
      }

      id = R.id.pay;
      MaterialButton pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.title;
      ImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new DialogLaunchSubBinding((ConstraintLayout) rootView, adContainer, checkbox, close,
          content, freeDays, pay, tip, title);
    }
    // For example, a layout lacking both checkbox and pay reports checkbox, which is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
