/*
 * Creates or wraps the dialog_report_qa view tree: a LinearLayout root with one required TextView,
 * ok. inflate builds the tree and passes its root to bind. bind finds ok by ID and returns the
 * binding, or throws a NullPointerException naming that ID when it is absent.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.app.R;

public final class DialogReportQaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ok;

  private DialogReportQaBinding(@NonNull LinearLayout rootView, @NonNull TextView ok) {
    this.rootView = rootView;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportQaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root; attaching, if asked,
    // follows on the next line.
    View root = inflater.inflate(R.layout.dialog_report_qa, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportQaBinding bind(@NonNull View rootView) {
    // Only one child is checked, so the failure path sits inline instead of in a labelled block.
    int id = R.id.ok;
    TextView ok = ViewBindings.findChildViewById(rootView, id);
    if (ok == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a LinearLayout; any other type throws ClassCastException.
    return new DialogReportQaBinding((LinearLayout) rootView, ok);
  }
}
