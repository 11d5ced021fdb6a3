// Generated-style view binding for res/layout/fragment_like_roleplay.xml (written by hand: no build step here generates bindings).
package com.nortalio.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.nortalio.chat.R;

/**
 * Holds the fragment_like_roleplay root ConstraintLayout and five children: a close button, a
 * progress bar, a scroll view and two AppCompatButtons, confirmButton and sendButton. Callers get
 * a binding from inflate, which builds the layout and then calls bind, or from bind on an existing
 * root. bind resolves the ids in field order and throws a NullPointerException for the first
 * absent one, so every field of a binding it returns is non-null.
 */
public final class FragmentLikeRoleplayBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final ImageButton closeButton;
  public final ProgressBar progressBar;
  public final ScrollView scrollView;
  public final AppCompatButton confirmButton;
  public final AppCompatButton sendButton;

  public FragmentLikeRoleplayBinding(ConstraintLayout rootView, ImageButton closeButton, ProgressBar progressBar, ScrollView scrollView, AppCompatButton confirmButton, AppCompatButton sendButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.confirmButton = confirmButton;
    this.sendButton = sendButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent layout parameters and nothing
   * attached.
   */
  public static FragmentLikeRoleplayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLikeRoleplayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // A non-null parent only contributes layout parameters here; attach stays false, so the
    // inflater returns the root itself.
    View root = inflater.inflate(R.layout.fragment_like_roleplay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLikeRoleplayBinding bind(View rootView) {
    int id;
    // Lookup order decides which id the error names; if confirmButton and sendButton are both
    // missing, it names confirmButton.
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.confirmButton;
      AppCompatButton confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.sendButton;
      AppCompatButton sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }
      // Requires rootView to be a ConstraintLayout, otherwise ClassCastException.
      return new FragmentLikeRoleplayBinding((ConstraintLayout) rootView, closeButton, progressBar, scrollView, confirmButton, sendButton);
    }
    // Resource name of the last assigned id, the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
