// Generated-style view binding for res/layout/fragment_onboarding_notification.xml (written by hand: no build step here generates bindings).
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
 * Holds the fragment_onboarding_notification root ConstraintLayout and its seven children: a back
 * button, a progress bar, a progress text, a scroll view, an image view, a continue button and a
 * skipButton typed as TextView. inflate builds the layout and passes its root to bind, which looks
 * up the seven ids in field order and stops with a NullPointerException at the first missing one,
 * so a binding that bind returns has no null field.
 */
public final class FragmentOnboardingNotificationBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final ImageButton backButton;
  public final ProgressBar progressBar;
  public final TextView progressText;
  public final ScrollView scrollView;
  public final ImageView imageView;
  public final AppCompatButton continueButton;
  /**
   * A TextView rather than a button class, so bind accepts any TextView subclass under this id.
   */
  public final TextView skipButton;

  public FragmentOnboardingNotificationBinding(ConstraintLayout rootView, ImageButton backButton, ProgressBar progressBar, TextView progressText, ScrollView scrollView, ImageView imageView, AppCompatButton continueButton, TextView skipButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.scrollView = scrollView;
    this.imageView = imageView;
    this.continueButton = continueButton;
    this.skipButton = skipButton;
  }

  /**
   * The ConstraintLayout return type holds because bind casts the root before construction.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentOnboardingNotificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so it returns the layout root; if attachToParent is true, parent
   * must be non-null for addView.
   */
  public static FragmentOnboardingNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOnboardingNotificationBinding bind(View rootView) {
    int id;
    // Each failed check breaks out here with id left at the view that was not found.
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
      id = R.id.continueButton;
      AppCompatButton continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }
      id = R.id.skipButton;
      TextView skipButton = rootView.findViewById(id);
      if (skipButton == null) {
        break missingId;
      }
      // Only reached when all seven lookups succeeded; a root that is not a ConstraintLayout fails
      // the cast.
      return new FragmentOnboardingNotificationBinding((ConstraintLayout) rootView, backButton, progressBar, progressText, scrollView, imageView, continueButton, skipButton);
    }
    // getResourceName makes the numeric id readable in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
