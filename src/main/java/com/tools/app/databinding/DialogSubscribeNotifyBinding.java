/*
 * Holds a FrameLayout and returns it from getRoot to satisfy the ViewBinding contract.
 */
package com.tools.app.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogSubscribeNotifyBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootLayout;

  @Override
  @NonNull
  public FrameLayout getRoot() {
      return rootLayout;
  }

}
