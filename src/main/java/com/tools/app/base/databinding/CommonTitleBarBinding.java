/*
 * Binds the back icon, right text and title text of common_title_bar, whose views are inflated
 * straight into a parent, so the parent itself becomes the root. bind looks up each id in turn and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.tools.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.app.base.R;

/**
 * Holds the views of common_title_bar, a merge layout inflated into its parent.
 */
public final class CommonTitleBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView titleText;

  private CommonTitleBarBinding(@NonNull View rootView, @NonNull ImageView backIcon,
      @NonNull TextView rightText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.rightText = rightText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // With a non-null parent this inflate call attaches the views to it, so the binding is made
    // over parent rather than over a separate root.
    inflater.inflate(R.layout.common_title_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labelled block past the constructor, with id still holding
    // the id that failed.
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new CommonTitleBarBinding(rootView, backIcon, rightText, titleText);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
