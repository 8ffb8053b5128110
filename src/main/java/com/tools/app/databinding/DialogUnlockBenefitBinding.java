/*
 * Binds the unlock-benefit dialog layout to an object holding typed references to its buttons,
 * images and texts. inflate builds the tree from the layout resource and passes the root to bind.
 * bind resolves ten required children by id in a fixed order and returns an instance only when all
 * are present; otherwise it throws with the resource name of the first absent one. Callers use the
 * public fields for individual views and getRoot for the top container.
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

public final class DialogUnlockBenefitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Two field names differ from their ids: adButton is found under ad_btn and shareButton under
   * share_btn.
   */
  @NonNull
  public final MaterialButton adButton;

  @NonNull
  public final CardView adContainer;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout content;

  /**
   * contentTitle, days and title are ImageView here. In the sign-in binding days is a TextView,
   * and in the unlock-ad binding title is a TextView. Reading these fields as text views would
   * fail to compile, and a mismatched widget in the layout would throw ClassCastException in bind.
   */
  @NonNull
  public final ImageView contentTitle;

  @NonNull
  public final ImageView days;

  @NonNull
  public final TextView extra;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final ImageView title;

  @NonNull
  public final TextView unlockEpisode;

  private DialogUnlockBenefitBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton adButton, @NonNull CardView adContainer, @NonNull ImageView close,
      @NonNull ConstraintLayout content, @NonNull ImageView contentTitle, @NonNull ImageView days,
      @NonNull TextView extra, @NonNull MaterialButton shareButton, @NonNull ImageView title,
      @NonNull TextView unlockEpisode) {
    this.rootView = rootView;
    this.adButton = adButton;
    this.adContainer = adContainer;
    this.close = close;
    this.content = content;
    this.contentTitle = contentTitle;
    this.days = days;
    this.extra = extra;
    this.shareButton = shareButton;
    this.title = title;
    this.unlockEpisode = unlockEpisode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so that bind receives the layout's own top view; the parent gets it
    // only through the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_unlock_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order: ad_btn, ad_container, close, content, content_title, days, extra, share_btn,
   * title, unlock_episode. Only the first missing id is reported, so with extra and title both
   * absent the message names extra.
   */
  @NonNull
  public static DialogUnlockBenefitBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.ad_btn;
      MaterialButton adButton = ViewBindings.findChildViewById(rootView, id);
      if (adButton == null) {
        break missingId;
      }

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

      id = R.id.content_title;
      ImageView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.days;
      ImageView days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      id = R.id.extra;
      TextView extra = ViewBindings.findChildViewById(rootView, id);
      if (extra == null) {
        break missingId;
      }

      id = R.id.share_btn;
      MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.title;
      ImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unlock_episode;
      TextView unlockEpisode = ViewBindings.findChildViewById(rootView, id);
      if (unlockEpisode == null) {
        break missingId;
      }

      // This cast succeeds only when the layout's top element is a ConstraintLayout; any other
      // root throws ClassCastException.
      return new DialogUnlockBenefitBinding((ConstraintLayout) rootView, adButton, adContainer,
          close, content, contentTitle, days, extra, shareButton, title, unlockEpisode);
    }
    // id was last assigned by the failed lookup, so getResourceName yields the missing view's name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
