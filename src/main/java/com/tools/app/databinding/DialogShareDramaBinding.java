/*
 * Gives typed access to the child views of the dialog_share_drama layout, so callers never look
 * them up by id themselves. An instance comes from one of the inflate methods, which inflate the
 * layout and pass its root to bind, or from bind directly when the tree already exists. bind
 * resolves every required child and hands them to the private constructor, so every field is set
 * once and never null. If the layout lacks any listed id, bind throws an exception naming that id
 * instead of returning a half-filled binding.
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

public final class DialogShareDramaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ShapeableImageView cover;

  @NonNull
  public final TextView inviteCode;

  @NonNull
  public final TextView inviteTip;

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
  public final TextView tip;

  /**
   * Private, so instances exist only through bind, which has already checked every argument for
   * null.
   */
  private DialogShareDramaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView appIcon, @NonNull TextView appName, @NonNull ImageView close,
      @NonNull ConstraintLayout content, @NonNull ShapeableImageView cover,
      @NonNull TextView inviteCode, @NonNull TextView inviteTip,
      @NonNull ShapeableImageView qrCode, @NonNull TextView shareAll,
      @NonNull TextView shareDownload, @NonNull TextView sharePyq, @NonNull TextView shareWx,
      @NonNull TextView tip) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.close = close;
    this.content = content;
    this.cover = cover;
    this.inviteCode = inviteCode;
    this.inviteTip = inviteTip;
    this.qrCode = qrCode;
    this.shareAll = shareAll;
    this.shareDownload = shareDownload;
    this.sharePyq = sharePyq;
    this.shareWx = shareWx;
    this.tip = tip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareDramaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing the parent to the inflater while attachToRoot is false lets it build layout params
    // matching the parent. The view is then added by hand below only when asked.
    View root = inflater.inflate(R.layout.dialog_share_drama, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareDramaBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up, so after a break it names the view that was not found.
    int id;
    // Lookups run in field order, and the first null breaks out of this labeled block, skipping
    // the rest. For example, if cover is absent, app_icon through content are found, id equals
    // R.id.cover at the break, and the error names cover.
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

      id = R.id.cover;
      ShapeableImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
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

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // Reached only when all thirteen children were found. The cast requires the layout's root
      // element to be a ConstraintLayout.
      return new DialogShareDramaBinding((ConstraintLayout) rootView, appIcon, appName, close,
          content, cover, inviteCode, inviteTip, qrCode, shareAll, shareDownload, sharePyq,
          shareWx, tip);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
