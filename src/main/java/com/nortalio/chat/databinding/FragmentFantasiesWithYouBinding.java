// Generated-style view binding for res/layout/fragment_fantasies_with_you.xml (written by hand: no build step here generates bindings).
package com.nortalio.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.nortalio.chat.R;

/**
 * Binds the fragment_fantasies_with_you layout: the root ConstraintLayout plus a back button,
 * progress bar, scroll view, next button and a skipButton typed as TextView. A caller either
 * inflates the layout, which then runs bind on the new root, or calls bind on a root it already
 * has. bind checks the five children in declaration order and stops with a NullPointerException at
 * the first absent id.
 */
public final class FragmentFantasiesWithYouBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final ImageButton backButton;
  public final ProgressBar progressBar;
  public final ScrollView scrollView;
  public final AppCompatButton nextButton;
  /**
   * Typed as TextView rather than a button class, so any TextView subclass with this id passes
   * bind.
   */
  public final TextView skipButton;

  public FragmentFantasiesWithYouBinding(ConstraintLayout rootView, ImageButton backButton, ProgressBar progressBar, ScrollView scrollView, AppCompatButton nextButton, TextView skipButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.nextButton = nextButton;
    this.skipButton = skipButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root without a parent and without parent-derived layout parameters.
   */
  public static FragmentFantasiesWithYouBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentFantasiesWithYouBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fantasies_with_you, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants, so views with these ids outside that hierarchy are not
   * found.
   */
  public static FragmentFantasiesWithYouBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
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
      id = R.id.nextButton;
      AppCompatButton nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }
      id = R.id.skipButton;
      TextView skipButton = rootView.findViewById(id);
      if (skipButton == null) {
        break missingId;
      }
      // Runs only after all five views are non-null; the cast fails with ClassCastException if the
      // root is another class.
      return new FragmentFantasiesWithYouBinding((ConstraintLayout) rootView, backButton, progressBar, scrollView, nextButton, skipButton);
    }
    // Turns the failed id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
