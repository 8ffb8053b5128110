/*
 * Binds the second tip dialog layout to an object holding typed references to its title, body
 * text, content areas and three buttons. inflate creates the tree and passes its root to bind.
 * bind looks up nine required children by id in a fixed order and builds the instance only when
 * none is missing; otherwise it throws with the name of the first absent id. Callers use the
 * public final fields for individual views and getRoot for the top container.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class DialogTip2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView adContainer;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FrameLayout subContent;

  @NonNull
  public final TextView tvContent;

  /**
   * The three button fields drop the tv_dialog_ prefix of their ids: btnLeft maps to
   * tv_dialog_btn_left, btnOne to tv_dialog_btn_one and btnRight to tv_dialog_btn_right.
   */
  @NonNull
  public final MaterialButton btnLeft;

  @NonNull
  public final MaterialButton btnOne;

  @NonNull
  public final MaterialButton btnRight;

  @NonNull
  public final TextView tvTitle;

  private DialogTip2Binding(@NonNull ConstraintLayout rootView, @NonNull CardView adContainer,
      @NonNull ImageView close, @NonNull ConstraintLayout content, @NonNull FrameLayout subContent,
      @NonNull TextView tvContent, @NonNull MaterialButton btnLeft, @NonNull MaterialButton btnOne,
      @NonNull MaterialButton btnRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.close = close;
    this.content = content;
    this.subContent = subContent;
    this.tvContent = tvContent;
    this.btnLeft = btnLeft;
    this.btnOne = btnOne;
    this.btnRight = btnRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTip2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so that inflate returns the layout's own top view; when attachToParent
    // is true, the view is added to the parent afterwards.
    View root = inflater.inflate(R.layout.dialog_tip2, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of lookups: ad_container, close, content, sub_content, tv_content, then the left, one
   * and right buttons, then tv_title. With both tv_content and tv_title absent, tv_content is
   * checked first and is the one named in the exception.
   */
  @NonNull
  public static DialogTip2Binding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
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

      id = R.id.sub_content;
      FrameLayout subContent = ViewBindings.findChildViewById(rootView, id);
      if (subContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_btn_left;
      MaterialButton btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.tv_dialog_btn_one;
      MaterialButton btnOne = ViewBindings.findChildViewById(rootView, id);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.tv_dialog_btn_right;
      MaterialButton btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout at the top of the layout; any other root throws
      // ClassCastException here.
      return new DialogTip2Binding((ConstraintLayout) rootView, adContainer, close, content,
          subContent, tvContent, btnLeft, btnOne, btnRight, tvTitle);
    }
    // id was last set to the lookup that returned null, so its resource name tells which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
