/*
 * Turns the sign-in dialog layout into an object that holds typed references to its views. inflate
 * builds the view tree from the layout resource and passes the root to bind. bind looks up every
 * required child by id, wraps each of the seven day slots in its own item binding, and constructs
 * the instance only after all lookups succeed. Callers then reach the views through the public
 * final fields and the top container through getRoot.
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

import com.google.android.material.button.MaterialButton;
import com.tools.app.R;

/**
 * Instances come only from bind or inflate, since the constructor is private; every field is set
 * once there and is non-null afterwards.
 */
public final class DialogSignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView adContainer;

  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LayoutSignInItemDialogBinding day1;

  @NonNull
  public final LayoutSignInItemDialogBinding day2;

  @NonNull
  public final LayoutSignInItemDialogBinding day3;

  @NonNull
  public final LayoutSignInItemDialogBinding day4;

  @NonNull
  public final LayoutSignInItemDialogBinding day5;

  @NonNull
  public final LayoutSignInItemDialogBinding day6;

  /**
   * The seventh day alone is bound with the big item binding type, while days one to six all use
   * the regular item binding.
   */
  @NonNull
  public final LayoutSignInItemDialogBigBinding day7;

  @NonNull
  public final TextView days;

  /**
   * bind is the only caller, and it breaks out before reaching this point if any lookup returned
   * null, so the non-null annotations hold.
   */
  private DialogSignInBinding(@NonNull ConstraintLayout rootView, @NonNull CardView adContainer,
      @NonNull MaterialButton btn, @NonNull ImageView close,
      @NonNull ConstraintLayout content, @NonNull LayoutSignInItemDialogBinding day1,
      @NonNull LayoutSignInItemDialogBinding day2, @NonNull LayoutSignInItemDialogBinding day3,
      @NonNull LayoutSignInItemDialogBinding day4, @NonNull LayoutSignInItemDialogBinding day5,
      @NonNull LayoutSignInItemDialogBinding day6, @NonNull LayoutSignInItemDialogBigBinding day7,
      @NonNull TextView days) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btn = btn;
    this.close = close;
    this.content = content;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
    this.days = days;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, and the view is added by hand below. This keeps the returned
    // view equal to the layout's own top view rather than the parent, which bind needs as its
    // root.
    View root = inflater.inflate(R.layout.dialog_sign_in, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are resolved in a fixed order: ad container, btn, close, content, day1 to day7, then
   * days. Only the first absent view is reported. For example, with btn and days both missing,
   * ad_container is found, btn fails, and the message names btn.
   */
  @NonNull
  public static DialogSignInBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.ad_container;
      CardView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btn;
      MaterialButton btn = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.day1;
      // Each day slot is fetched as a plain View and checked for null before it is handed to the
      // nested binding's bind, so that bind never receives null.
      View day1 = ViewBindings.findChildViewById(rootView, id);
      if (day1 == null) {
        break missingId;
      }
      LayoutSignInItemDialogBinding binding_day1 = LayoutSignInItemDialogBinding.bind(day1);

      id = R.id.day2;
      View day2 = ViewBindings.findChildViewById(rootView, id);
      if (day2 == null) {
        break missingId;
      }
      LayoutSignInItemDialogBinding binding_day2 = LayoutSignInItemDialogBinding.bind(day2);

      id = R.id.day3;
      View day3 = ViewBindings.findChildViewById(rootView, id);
      if (day3 == null) {
        break missingId;
      }
      LayoutSignInItemDialogBinding binding_day3 = LayoutSignInItemDialogBinding.bind(day3);

      id = R.id.day4;
      View day4 = ViewBindings.findChildViewById(rootView, id);
      if (day4 == null) {
        break missingId;
      }
      LayoutSignInItemDialogBinding binding_day4 = LayoutSignInItemDialogBinding.bind(day4);

      id = R.id.day5;
      View day5 = ViewBindings.findChildViewById(rootView, id);
      if (day5 == null) {
        break missingId;
      }
      LayoutSignInItemDialogBinding binding_day5 = LayoutSignInItemDialogBinding.bind(day5);

      id = R.id.day6;
      View day6 = ViewBindings.findChildViewById(rootView, id);
      if (day6 == null) {
        break missingId;
      }
      LayoutSignInItemDialogBinding binding_day6 = LayoutSignInItemDialogBinding.bind(day6);

      id = R.id.day7;
      View day7 = ViewBindings.findChildViewById(rootView, id);
      if (day7 == null) {
        break missingId;
      }
      LayoutSignInItemDialogBigBinding binding_day7 = LayoutSignInItemDialogBigBinding.bind(day7);

      id = R.id.days;
      TextView days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new DialogSignInBinding((ConstraintLayout) rootView, adContainer, btn, close, content,
          binding_day1, binding_day2, binding_day3, binding_day4, binding_day5, binding_day6,
          binding_day7, days);
    }
    // id still holds the last value assigned before the break, which is the view that was not
    // found, so the resource name identifies it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
