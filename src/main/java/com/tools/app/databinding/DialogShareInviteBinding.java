/*
 * Gives typed access to the child views of the dialog_share_invite layout, including cash,
 * vip_days and yuan views alongside the shared invite and QR parts. Callers get an instance from
 * inflate, which inflates the layout and passes the root on, or from bind when the view tree
 * already exists. bind resolves all nineteen required children in a fixed order and hands them to
 * the private constructor. A layout that lacks any of them makes bind throw with that id's name
 * rather than yield a binding with null fields. Every field is final, so one binding always
 * mirrors exactly one view tree.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.tools.app.R;

public final class DialogShareInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView cash;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ConstraintLayout contentWrapper;

  @NonNull
  public final TextView downloadTip;

  @NonNull
  public final ImageView eleIcon;

  @NonNull
  public final ImageView infoBg;

  @NonNull
  public final TextView inviteCode;

  @NonNull
  public final TextView inviteTip;

  @NonNull
  public final TextView longPressTip;

  @NonNull
  public final ShapeableImageView qrCode;

  @NonNull
  public final TextView shareAll;

  @NonNull
  public final TextView shareDownload;

  @NonNull
  public final TextView sharePyq;

  @NonNull
  public final TextView shareWx;

  @NonNull
  public final TextView vipDays;

  @NonNull
  public final TextView yuanUnit;

  /**
   * Private, so only bind can create an instance, and it does so only after every child lookup has
   * succeeded.
   */
  private DialogShareInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView appIcon, @NonNull TextView appName, @NonNull TextView cash,
      @NonNull ImageView close, @NonNull ConstraintLayout content,
      @NonNull ConstraintLayout contentWrapper, @NonNull TextView downloadTip,
      @NonNull ImageView eleIcon, @NonNull ImageView infoBg, @NonNull TextView inviteCode,
      @NonNull TextView inviteTip, @NonNull TextView longPressTip,
      @NonNull ShapeableImageView qrCode, @NonNull TextView shareAll,
      @NonNull TextView shareDownload, @NonNull TextView sharePyq, @NonNull TextView shareWx,
      @NonNull TextView vipDays, @NonNull TextView yuanUnit) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.cash = cash;
    this.close = close;
    this.content = content;
    this.contentWrapper = contentWrapper;
    this.downloadTip = downloadTip;
    this.eleIcon = eleIcon;
    this.infoBg = infoBg;
    this.inviteCode = inviteCode;
    this.inviteTip = inviteTip;
    this.longPressTip = longPressTip;
    this.qrCode = qrCode;
    this.shareAll = shareAll;
    this.shareDownload = shareDownload;
    this.sharePyq = sharePyq;
    this.shareWx = shareWx;
    this.vipDays = vipDays;
    this.yuanUnit = yuanUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can produce fitting layout params. Attaching
    // happens separately below, so bind always receives the inflated layout root itself.
    View root = inflater.inflate(R.layout.dialog_share_invite, parent, false);
    // When attachToParent is true, parent must not be null, since addView is invoked on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareInviteBinding bind(@NonNull View rootView) {
    // After a break, this variable still holds the id whose lookup returned null, which the error
    // message relies on.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. For example, if
    // long_press_tip is missing, eleven lookups from app_icon to invite_tip succeed, id is
    // R.id.long_press_tip at the break, and the exception names it.
    missingId: {
      id = R.id.app_icon;
      ShapeableImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.cash;
      TextView cash = ViewBindings.findChildViewById(rootView, id);
      if (cash == null) {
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

      id = R.id.content_wrapper;
      ConstraintLayout contentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contentWrapper == null) {
        break missingId;
      }

      id = R.id.download_tip;
      TextView downloadTip = ViewBindings.findChildViewById(rootView, id);
      if (downloadTip == null) {
        break missingId;
      }

      // The field eleIcon is filled from id ele, so renaming that id in the layout means changing
      // this constant, not the field.
      id = R.id.ele;
      ImageView eleIcon = ViewBindings.findChildViewById(rootView, id);
      if (eleIcon == null) {
        break missingId;
      }

      id = R.id.info_bg;
      ImageView infoBg = ViewBindings.findChildViewById(rootView, id);
      if (infoBg == null) {
        break missingId;
      }

      id = R.id.invite_code;
      TextView inviteCode = ViewBindings.findChildViewById(rootView, id);
      if (inviteCode == null) {
        break missingId;
      }

      id = R.id.invite_tip;
      TextView inviteTip = ViewBindings.findChildViewById(rootView, id);
      if (inviteTip == null) {
        break missingId;
      }

      id = R.id.long_press_tip;
      TextView longPressTip = ViewBindings.findChildViewById(rootView, id);
      if (longPressTip == null) {
        break missingId;
      }

      id = R.id.qr_code;
      ShapeableImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.share_all;
      TextView shareAll = ViewBindings.findChildViewById(rootView, id);
      if (shareAll == null) {
        break missingId;
      }

      id = R.id.share_download;
      TextView shareDownload = ViewBindings.findChildViewById(rootView, id);
      if (shareDownload == null) {
        break missingId;
      }

      id = R.id.share_pyq;
      TextView sharePyq = ViewBindings.findChildViewById(rootView, id);
      if (sharePyq == null) {
        break missingId;
      }

      id = R.id.share_wx;
      TextView shareWx = ViewBindings.findChildViewById(rootView, id);
      if (shareWx == null) {
        break missingId;
      }

      id = R.id.vip_days;
      TextView vipDays = ViewBindings.findChildViewById(rootView, id);
      if (vipDays == null) {
        break missingId;
      }

      // The field yuanUnit comes from id yuan. This is the last lookup, so passing it means all
      // nineteen children exist.
      id = R.id.yuan;
      TextView yuanUnit = ViewBindings.findChildViewById(rootView, id);
      if (yuanUnit == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, otherwise it throws
      // here after all lookups have passed.
      return new DialogShareInviteBinding((ConstraintLayout) rootView, appIcon, appName, cash,
          close, content, contentWrapper, downloadTip, eleIcon, infoBg, inviteCode, inviteTip,
          longPressTip, qrCode, shareAll, shareDownload, sharePyq, shareWx, vipDays, yuanUnit);
    }
    // Converts the numeric id into its package:type/entry name so the exception text identifies
    // the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
