/*
 * Holds typed references to the views of the about screen layout. The inflate methods inflate
 * R.layout.activity_about and pass the root to bind. bind looks up every required child by id and
 * only then calls the private constructor, so every field of a built instance is set. If any id is
 * missing, bind throws instead of returning a partly filled binding. getRoot hands the
 * ConstraintLayout root to the caller.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Root of the inflated layout; kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView childrenRule;

  @NonNull
  public final TextView copyright;

  @NonNull
  public final TextView icp;

  /**
   * Layer is a ConstraintLayout helper, yet bind requires it like any other view, so taking it out
   * of the layout makes bind throw.
   */
  @NonNull
  public final Layer infoListGroup;

  @NonNull
  public final ShapeableImageView logo;

  @NonNull
  public final TextView privacy;

  /**
   * TitleBar is the app's own view class; bind needs a view of that type under this id.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView userAgreement;

  @NonNull
  public final TextView userCollect;

  @NonNull
  public final TextView userShareList;

  @NonNull
  public final TextView youngRule;

  /**
   * Private, so instances come only from bind after every view has been found non-null.
   */
  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appName,
      @NonNull TextView appVersion, @NonNull TextView childrenRule, @NonNull TextView copyright,
      @NonNull TextView icp, @NonNull Layer infoListGroup, @NonNull ShapeableImageView logo,
      @NonNull TextView privacy, @NonNull TitleBar titleBar, @NonNull TextView userAgreement,
      @NonNull TextView userCollect, @NonNull TextView userShareList,
      @NonNull TextView youngRule) {
    this.rootView = rootView;
    this.appName = appName;
    this.appVersion = appVersion;
    this.childrenRule = childrenRule;
    this.copyright = copyright;
    this.icp = icp;
    this.infoListGroup = infoListGroup;
    this.logo = logo;
    this.privacy = privacy;
    this.titleBar = titleBar;
    this.userAgreement = userAgreement;
    this.userCollect = userCollect;
    this.userShareList = userShareList;
    this.youngRule = youngRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params and any
    // adding happens below. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first missing id: if logo and privacy are both
   * absent, only logo's name is reported.
   */
  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.children_rule;
      TextView childrenRule = ViewBindings.findChildViewById(rootView, id);
      if (childrenRule == null) {
        break missingId;
      }

      id = R.id.copyright;
      TextView copyright = ViewBindings.findChildViewById(rootView, id);
      if (copyright == null) {
        break missingId;
      }

      id = R.id.icp;
      TextView icp = ViewBindings.findChildViewById(rootView, id);
      if (icp == null) {
        break missingId;
      }

      id = R.id.info_list_group;
      Layer infoListGroup = ViewBindings.findChildViewById(rootView, id);
      if (infoListGroup == null) {
        break missingId;
      }

      id = R.id.logo;
      ShapeableImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      TextView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.user_collect;
      TextView userCollect = ViewBindings.findChildViewById(rootView, id);
      if (userCollect == null) {
        break missingId;
      }

      id = R.id.user_share_list;
      TextView userShareList = ViewBindings.findChildViewById(rootView, id);
      if (userShareList == null) {
        break missingId;
      }

      id = R.id.young_rule;
      TextView youngRule = ViewBindings.findChildViewById(rootView, id);
      if (youngRule == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type fails here
      // with ClassCastException even when every child was found.
      return new ActivityAboutBinding((ConstraintLayout) rootView, appName, appVersion,
          childrenRule, copyright, icp, infoListGroup, logo, privacy, titleBar, userAgreement,
          userCollect, userShareList, youngRule);
    }
    // getResourceName returns the full package:type/entry name, so the message ends in a form like
    // ":id/young_rule".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
