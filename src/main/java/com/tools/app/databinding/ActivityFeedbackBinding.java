package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tools.app.R;
import com.tools.app.view.TitleBar;

/**
 * Typed view holder for the feedback form, built from R.layout.activity_feedback. The inflate
 * overloads inflate the layout and pass the root to bind. bind resolves nine required children by
 * id, from the contact fields down to the title bar, and calls the private constructor only when
 * all are present. On the first missing id it throws a NullPointerException carrying that id's
 * resource name.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Root view; it is private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contactDesc;

  /**
   * The two EditText fields hold the contact and content text the user types; the surrounding
   * TextViews are labels and tips.
   */
  @NonNull
  public final EditText contactInput;

  @NonNull
  public final TextView contactTip;

  @NonNull
  public final TextView contentDesc;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final TextView contentTip;

  /**
   * MaterialButton is required under this id; a plain Button there fails the typed assignment in
   * bind.
   */
  @NonNull
  public final MaterialButton submit;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Only bind calls this, after confirming that every argument is non-null.
   */
  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contactDesc, @NonNull EditText contactInput,
      @NonNull TextView contactTip, @NonNull TextView contentDesc,
      @NonNull EditText contentInput, @NonNull TextView contentTip,
      @NonNull MaterialButton submit, @NonNull TextView tip, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.contactDesc = contactDesc;
    this.contactInput = contactInput;
    this.contactTip = contactTip;
    this.contentDesc = contentDesc;
    this.contentInput = contentInput;
    this.contentTip = contentTip;
    this.submit = submit;
    this.tip = tip;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached with a null parent, so no parent layout params are applied.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added by hand, which
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups stop at the first gap, so if contactTip and submit are both missing, the error names
    // contactTip.
    missingId: {
      id = R.id.contact_desc;
      TextView contactDesc = ViewBindings.findChildViewById(rootView, id);
      if (contactDesc == null) {
        break missingId;
      }

      id = R.id.contact_input;
      EditText contactInput = ViewBindings.findChildViewById(rootView, id);
      if (contactInput == null) {
        break missingId;
      }

      id = R.id.contact_tip;
      TextView contactTip = ViewBindings.findChildViewById(rootView, id);
      if (contactTip == null) {
        break missingId;
      }

      id = R.id.content_desc;
      TextView contentDesc = ViewBindings.findChildViewById(rootView, id);
      if (contentDesc == null) {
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

      id = R.id.submit;
      MaterialButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast means the layout's root element must be a ConstraintLayout, or this line throws
      // ClassCastException.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, contactDesc, contactInput,
          contactTip, contentDesc, contentInput, contentTip, submit, tip, titleBar);
    }
    // The id last assigned before the break is the one that was not found, and it is turned into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
