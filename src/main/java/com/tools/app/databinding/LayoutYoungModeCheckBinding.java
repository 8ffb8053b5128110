/*
 * Implements ViewBinding where the root is itself a CheckBox, so there are no child views; getRoot
 * returns the rootView field.
 */
package com.tools.app.databinding;

import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutYoungModeCheckBinding implements ViewBinding {
  @NonNull
  private CheckBox rootView;

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }
}
