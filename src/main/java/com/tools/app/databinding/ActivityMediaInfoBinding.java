/*
 * Gives typed access to the views of the activity_media_info layout, so callers don't have to look
 * each one up by ID. Both inflate overloads build the view tree and pass its root to bind. bind
 * resolves all twenty-one child views by ID and then builds the instance through the private
 * constructor. Every field is final and set once, so a binding stays tied to one inflated tree for
 * its whole life. If any child ID is absent, bind throws before an instance exists, so a caller
 * never receives a binding with only some views filled in.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tools.app.R;
import com.tools.app.view.TitleBar;

public final class ActivityMediaInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot. bind casts the root
   * to ConstraintLayout before construction, so the layout's root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView authAvatar;

  @NonNull
  public final TextView authCompanyCode;

  @NonNull
  public final TextView authCompanyName;

  @NonNull
  public final TextView authCompanyType;

  @NonNull
  public final TextView authDetail;

  @NonNull
  public final ConstraintLayout authLayout;

  @NonNull
  public final TextView authName;

  @NonNull
  public final TextView authTitle;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final LinearLayout categoryList;

  @NonNull
  public final TextView companyAuth;

  @NonNull
  public final TextView companyAuthTip;

  @NonNull
  public final TextView companyCodeTip;

  @NonNull
  public final TextView companyNameTip;

  @NonNull
  public final TextView companyTypeTip;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Layer layer;

  @NonNull
  public final ConstraintLayout listPage;

  @NonNull
  public final TextView mediaName;

  @NonNull
  public final TextView report;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so instances come only from bind, which has already checked every view for null. The
   * constructor itself does no checks and only stores each reference.
   */
  private ActivityMediaInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView authAvatar, @NonNull TextView authCompanyCode,
      @NonNull TextView authCompanyName, @NonNull TextView authCompanyType,
      @NonNull TextView authDetail, @NonNull ConstraintLayout authLayout,
      @NonNull TextView authName, @NonNull TextView authTitle,
      @NonNull ShapeableImageView avatar, @NonNull LinearLayout categoryList,
      @NonNull TextView companyAuth, @NonNull TextView companyAuthTip,
      @NonNull TextView companyCodeTip, @NonNull TextView companyNameTip,
      @NonNull TextView companyTypeTip, @NonNull ConstraintLayout contentLayout,
      @NonNull Layer layer, @NonNull ConstraintLayout listPage, @NonNull TextView mediaName,
      @NonNull TextView report, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.authAvatar = authAvatar;
    this.authCompanyCode = authCompanyCode;
    this.authCompanyName = authCompanyName;
    this.authCompanyType = authCompanyType;
    this.authDetail = authDetail;
    this.authLayout = authLayout;
    this.authName = authName;
    this.authTitle = authTitle;
    this.avatar = avatar;
    this.categoryList = categoryList;
    this.companyAuth = companyAuth;
    this.companyAuthTip = companyAuthTip;
    this.companyCodeTip = companyCodeTip;
    this.companyNameTip = companyNameTip;
    this.companyTypeTip = companyTypeTip;
    this.contentLayout = contentLayout;
    this.layer = layer;
    this.listPage = listPage;
    this.mediaName = mediaName;
    this.report = report;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is not attached to anything. It also receives no
   * layout params from a container; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityMediaInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root rather than parent, and
    // bind needs that root. Passing parent still lets the root's layout attributes become params
    // of the parent's type.
    View root = inflater.inflate(R.layout.activity_media_info, parent, false);
    // The root is attached by hand after inflation. A true flag requires a non-null parent, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so after any break it still holds the ID whose lookup
    // failed.
    int id;
    // Lookups run in declaration order, and the first null breaks out of the block. For example,
    // if auth_avatar is found but auth_company_code is not, id equals R.id.auth_company_code and
    // none of the later lookups run.
    missingId: {
      id = R.id.auth_avatar;
      // findChildViewById searches the views under rootView and returns null when no view carries
      // the ID; that null is what triggers the break.
      ShapeableImageView authAvatar = ViewBindings.findChildViewById(rootView, id);
      if (authAvatar == null) {
        break missingId;
      }

      id = R.id.auth_company_code;
      TextView authCompanyCode = ViewBindings.findChildViewById(rootView, id);
      if (authCompanyCode == null) {
        break missingId;
      }

      id = R.id.auth_company_name;
      TextView authCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (authCompanyName == null) {
        break missingId;
      }

      id = R.id.auth_company_type;
      TextView authCompanyType = ViewBindings.findChildViewById(rootView, id);
      if (authCompanyType == null) {
        break missingId;
      }

      id = R.id.auth_detail;
      TextView authDetail = ViewBindings.findChildViewById(rootView, id);
      if (authDetail == null) {
        break missingId;
      }

      id = R.id.auth_layout;
      ConstraintLayout authLayout = ViewBindings.findChildViewById(rootView, id);
      if (authLayout == null) {
        break missingId;
      }

      id = R.id.auth_name;
      TextView authName = ViewBindings.findChildViewById(rootView, id);
      if (authName == null) {
        break missingId;
      }

      id = R.id.auth_title;
      TextView authTitle = ViewBindings.findChildViewById(rootView, id);
      if (authTitle == null) {
        break missingId;
      }

      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.category_list;
      LinearLayout categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.company_auth;
      TextView companyAuth = ViewBindings.findChildViewById(rootView, id);
      if (companyAuth == null) {
        break missingId;
      }

      id = R.id.company_auth_tip;
      TextView companyAuthTip = ViewBindings.findChildViewById(rootView, id);
      if (companyAuthTip == null) {
        break missingId;
      }

      id = R.id.company_code_tip;
      TextView companyCodeTip = ViewBindings.findChildViewById(rootView, id);
      if (companyCodeTip == null) {
        break missingId;
      }

      id = R.id.company_name_tip;
      TextView companyNameTip = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTip == null) {
        break missingId;
      }

      id = R.id.company_type_tip;
      TextView companyTypeTip = ViewBindings.findChildViewById(rootView, id);
      if (companyTypeTip == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.layer;
      Layer layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = R.id.list_page;
      ConstraintLayout listPage = ViewBindings.findChildViewById(rootView, id);
      if (listPage == null) {
        break missingId;
      }

      id = R.id.media_name;
      TextView mediaName = ViewBindings.findChildViewById(rootView, id);
      if (mediaName == null) {
        break missingId;
      }

      id = R.id.report;
      TextView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast still throws ClassCastException if the
      // layout's root is not a ConstraintLayout, even when all children were found.
      return new ActivityMediaInfoBinding((ConstraintLayout) rootView, authAvatar, authCompanyCode,
          authCompanyName, authCompanyType, authDetail, authLayout, authName, authTitle, avatar,
          categoryList, companyAuth, companyAuthTip, companyCodeTip, companyNameTip,
          companyTypeTip, contentLayout, layer, listPage, mediaName, report, titleBar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message can
    // name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name. This keeps the
    // non-null promise made by every field's @NonNull annotation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
