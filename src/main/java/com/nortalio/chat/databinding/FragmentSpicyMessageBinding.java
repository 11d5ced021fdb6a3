// Generated-style view binding for res/layout/fragment_spicy_message.xml (written by hand: no build step here generates bindings).
package com.nortalio.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.nortalio.chat.R;

/**
 * Binds the fragment_spicy_message layout: its ConstraintLayout root and seven required children.
 * These are a close button, a progress bar with its text, a scroll view, an image, a send button
 * and a skip control typed as a TextView rather than a button widget. inflate builds the tree and
 * bind resolves each child by id, so a layout edit that drops or renames any of them surfaces as
 * an exception at bind time.
 */
public final class FragmentSpicyMessageBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final ImageButton closeButton;
  public final ProgressBar progressBar;
  public final TextView progressText;
  public final ScrollView scrollView;
  public final ImageView imageView;
  public final AppCompatButton sendButton;
  /**
   * Declared as TextView, so the layout view under this id may be a TextView or any subclass of
   * it, such as a Button.
   */
  public final TextView skipButton;

  public FragmentSpicyMessageBinding(ConstraintLayout rootView, ImageButton closeButton, ProgressBar progressBar, TextView progressText, ScrollView scrollView, ImageView imageView, AppCompatButton sendButton, TextView skipButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.scrollView = scrollView;
    this.imageView = imageView;
    this.sendButton = sendButton;
    this.skipButton = skipButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSpicyMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSpicyMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is always inflated detached, using
    // parent only for layout params, then added by hand when asked, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_spicy_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSpicyMessageBinding bind(View rootView) {
    int id;
    // The labeled block lets any failed check jump past the constructor call straight to the error
    // path with id still naming that view. For example, id is R.id.imageView when the first four
    // lookups succeed and the image is missing.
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
      id = R.id.progressText;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }
      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.sendButton;
      AppCompatButton sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }
      id = R.id.skipButton;
      TextView skipButton = rootView.findViewById(id);
      if (skipButton == null) {
        break missingId;
      }
      return new FragmentSpicyMessageBinding((ConstraintLayout) rootView, closeButton, progressBar, progressText, scrollView, imageView, sendButton, skipButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
