/*
 * Holds the 14 named views of the activity_withdraw layout and its ConstraintLayout root. The
 * inflate overloads build the tree from R.layout.activity_withdraw, and bind resolves every id in
 * a fixed order. bind either returns a complete binding or throws for the first id it cannot find.
 * After construction the object only serves the stored references, and no field is reassigned.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tools.app.R;
import com.tools.app.view.TitleBar;

public final class ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView balanceTip;

  @NonNull
  public final View bg;

  /**
   * A Space reserves room in the layout but draws nothing.
   */
  @NonNull
  public final Space bottom;

  @NonNull
  public final TextView cash;

  @NonNull
  public final TextView record;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final MaterialButton withdrawBtn;

  @NonNull
  public final MaterialButton wxBind;

  @NonNull
  public final TextView wxChange;

  @NonNull
  public final TextView wxDesc;

  @NonNull
  public final ImageView wxIcon;

  /**
   * Typed as AppCompatTextView, unlike the plain TextView fields. The view under wx_name must be
   * that class, or its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView wxName;

  @NonNull
  public final TextView wxTitle;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each argument is non-null.
   */
  private ActivityWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView balanceTip, @NonNull View bg, @NonNull Space bottom, @NonNull TextView cash,
      @NonNull TextView record, @NonNull RecyclerView recyclerView, @NonNull TitleBar titleBar,
      @NonNull MaterialButton withdrawBtn, @NonNull MaterialButton wxBind,
      @NonNull TextView wxChange, @NonNull TextView wxDesc, @NonNull ImageView wxIcon,
      @NonNull AppCompatTextView wxName, @NonNull TextView wxTitle) {
    this.rootView = rootView;
    this.balanceTip = balanceTip;
    this.bg = bg;
    this.bottom = bottom;
    this.cash = cash;
    this.record = record;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.withdrawBtn = withdrawBtn;
    this.wxBind = wxBind;
    this.wxChange = wxChange;
    this.wxDesc = wxDesc;
    this.wxIcon = wxIcon;
    this.wxName = wxName;
    this.wxTitle = wxTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params. attachToRoot false makes it return the
    // inflated root itself, which bind requires.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    // Adds the root after inflation. parent must be non-null whenever attachToParent is true,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      // The lookup order runs from balance_tip to wx_title. id always holds the view being
      // searched, so a null result breaks with id on that view. If balance_tip and bg exist but
      // bottom does not, the exception names bottom.
      id = R.id.balance_tip;
      TextView balanceTip = ViewBindings.findChildViewById(rootView, id);
      if (balanceTip == null) {
        break missingId;
      }

      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bottom;
      Space bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.cash;
      TextView cash = ViewBindings.findChildViewById(rootView, id);
      if (cash == null) {
        break missingId;
      }

      id = R.id.record;
      TextView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.withdraw_btn;
      // The found view is cast to MaterialButton on assignment. A view with this id but another
      // class throws ClassCastException instead of breaking out.
      MaterialButton withdrawBtn = ViewBindings.findChildViewById(rootView, id);
      if (withdrawBtn == null) {
        break missingId;
      }

      id = R.id.wx_bind;
      MaterialButton wxBind = ViewBindings.findChildViewById(rootView, id);
      if (wxBind == null) {
        break missingId;
      }

      id = R.id.wx_change;
      TextView wxChange = ViewBindings.findChildViewById(rootView, id);
      if (wxChange == null) {
        break missingId;
      }

      id = R.id.wx_desc;
      TextView wxDesc = ViewBindings.findChildViewById(rootView, id);
      if (wxDesc == null) {
        break missingId;
      }

      id = R.id.wx_icon;
      ImageView wxIcon = ViewBindings.findChildViewById(rootView, id);
      if (wxIcon == null) {
        break missingId;
      }

      id = R.id.wx_name;
      AppCompatTextView wxName = ViewBindings.findChildViewById(rootView, id);
      if (wxName == null) {
        break missingId;
      }

      id = R.id.wx_title;
      TextView wxTitle = ViewBindings.findChildViewById(rootView, id);
      if (wxTitle == null) {
        break missingId;
      }

      // Reached only after all 14 lookups return non-null. The cast throws ClassCastException if
      // the root element is not a ConstraintLayout.
      return new ActivityWithdrawBinding((ConstraintLayout) rootView, balanceTip, bg, bottom, cash,
          record, recyclerView, titleBar, withdrawBtn, wxBind, wxChange, wxDesc, wxIcon, wxName,
          wxTitle);
    }
    // Resolves the id left by the break into its package-qualified resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
