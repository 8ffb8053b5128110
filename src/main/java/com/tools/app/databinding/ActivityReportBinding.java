/*
 * Gives typed access to the sixteen child views of the activity_report layout. Both inflate
 * overloads create the view tree and pass its root to bind. bind resolves each child by ID in a
 * fixed order, then hands the root and all the children to the private constructor. If any ID is
 * not found, bind throws instead, so every field of a returned binding is non-null. The fields are
 * final, so one binding always refers to one inflated tree.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tools.app.R;
import com.tools.app.view.TitleBar;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contactTip;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final TextView contentTip;

  @NonNull
  public final Group copyrightGroup;

  @NonNull
  public final EditText copyrightLinkInput;

  @NonNull
  public final EditText copyrightOwnerEmail;

  @NonNull
  public final EditText copyrightOwnerName;

  @NonNull
  public final EditText copyrightOwnerPhone;

  @NonNull
  public final TextView copyrightOwnerTitle;

  @NonNull
  public final TextView copyrightQa;

  @NonNull
  public final TextView copyrightTitle;

  @NonNull
  public final TextView count;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final ConstraintLayout reasonLayout;

  @NonNull
  public final MaterialButton submit;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so bind is the only route to an instance, and bind has already rejected any null
   * argument. The constructor performs no checks of its own.
   */
  private ActivityReportBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contactTip,
      @NonNull EditText contentInput, @NonNull TextView contentTip,
      @NonNull Group copyrightGroup, @NonNull EditText copyrightLinkInput,
      @NonNull EditText copyrightOwnerEmail, @NonNull EditText copyrightOwnerName,
      @NonNull EditText copyrightOwnerPhone, @NonNull TextView copyrightOwnerTitle,
      @NonNull TextView copyrightQa, @NonNull TextView copyrightTitle, @NonNull TextView count,
      @NonNull EditText phoneInput, @NonNull ConstraintLayout reasonLayout,
      @NonNull MaterialButton submit, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.contactTip = contactTip;
    this.contentInput = contentInput;
    this.contentTip = contentTip;
    this.copyrightGroup = copyrightGroup;
    this.copyrightLinkInput = copyrightLinkInput;
    this.copyrightOwnerEmail = copyrightOwnerEmail;
    this.copyrightOwnerName = copyrightOwnerName;
    this.copyrightOwnerPhone = copyrightOwnerPhone;
    this.copyrightOwnerTitle = copyrightOwnerTitle;
    this.copyrightQa = copyrightQa;
    this.copyrightTitle = copyrightTitle;
    this.count = count;
    this.phoneInput = phoneInput;
    this.reasonLayout = reasonLayout;
    this.submit = submit;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root is returned without container layout
    // params and is not yet part of any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value equal to the layout root that bind expects.
    // Passing true would return parent instead. The parent is still used, when given, to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    // The root is attached by hand only on request. A true flag with a null parent makes addView
    // throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so that its last value, the ID that failed, is still
    // readable after a break.
    int id;
    missingId: {
      id = R.id.contact_tip;
      // findChildViewById returns null when nothing under rootView has the ID. Each such null is
      // checked immediately, so no later step ever sees a missing view.
      TextView contactTip = ViewBindings.findChildViewById(rootView, id);
      if (contactTip == null) {
        break missingId;
      }

      id = R.id.content_input;
      EditText contentInput = ViewBindings.findChildViewById(rootView, id);
      if (contentInput == null) {
        break missingId;
      }

      id = R.id.content_tip;
      TextView contentTip = ViewBindings.findChildViewById(rootView, id);
      if (contentTip == null) {
        break missingId;
      }

      id = R.id.copyright_group;
      Group copyrightGroup = ViewBindings.findChildViewById(rootView, id);
      if (copyrightGroup == null) {
        break missingId;
      }

      id = R.id.copyright_link_input;
      EditText copyrightLinkInput = ViewBindings.findChildViewById(rootView, id);
      if (copyrightLinkInput == null) {
        break missingId;
      }

      id = R.id.copyright_owner_email;
      EditText copyrightOwnerEmail = ViewBindings.findChildViewById(rootView, id);
      if (copyrightOwnerEmail == null) {
        break missingId;
      }

      id = R.id.copyright_owner_name;
      EditText copyrightOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (copyrightOwnerName == null) {
        break missingId;
      }

      id = R.id.copyright_owner_phone;
      EditText copyrightOwnerPhone = ViewBindings.findChildViewById(rootView, id);
      if (copyrightOwnerPhone == null) {
        break missingId;
      }

      id = R.id.copyright_owner_title;
      TextView copyrightOwnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (copyrightOwnerTitle == null) {
        break missingId;
      }

      id = R.id.copyright_qa;
      TextView copyrightQa = ViewBindings.findChildViewById(rootView, id);
      if (copyrightQa == null) {
        break missingId;
      }

      id = R.id.copyright_title;
      TextView copyrightTitle = ViewBindings.findChildViewById(rootView, id);
      if (copyrightTitle == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.phone_input;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.reason_layout;
      ConstraintLayout reasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonLayout == null) {
        break missingId;
      }

      id = R.id.submit;
      MaterialButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the layout
      // root is not a ConstraintLayout, even though all sixteen children were found.
      return new ActivityReportBinding((ConstraintLayout) rootView, contactTip, contentInput,
          contentTip, copyrightGroup, copyrightLinkInput, copyrightOwnerEmail, copyrightOwnerName,
          copyrightOwnerPhone, copyrightOwnerTitle, copyrightQa, copyrightTitle, count, phoneInput,
          reasonLayout, submit, titleBar);
    }
    // getResourceName maps the failed numeric ID back to its package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException naming that ID. This upholds the
    // @NonNull contract on all the public fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
