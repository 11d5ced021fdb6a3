// Generated-style view binding for res/layout/your_interests.xml (written by hand: no build step here generates bindings).
package com.nortalio.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.chip.ChipGroup;
import com.nortalio.chat.R;

/**
 * Binds the your_interests layout to a close button, progress bar, title text, chip group and next
 * button under a ConstraintLayout root. inflate builds the tree, and bind resolves each child by
 * id, throwing at the first absent one. The constructor's parameter order differs from the field
 * order, which matters when calling it directly.
 */
public final class FragmentYourInterestsBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final ImageButton closeButton;
  public final ProgressBar progressBar;
  public final TextView titleView;
  public final ChipGroup chipGroup;
  public final AppCompatButton nextButton;

  /**
   * Parameters come in the order closeButton, chipGroup, nextButton, progressBar, titleView, not
   * field order. bind passes them this way, so a change to either side must keep the two matched.
   */
  public FragmentYourInterestsBinding(ConstraintLayout rootView, ImageButton closeButton, ChipGroup chipGroup, AppCompatButton nextButton, ProgressBar progressBar, TextView titleView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.chipGroup = chipGroup;
    this.nextButton = nextButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentYourInterestsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentYourInterestsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates from R.layout.your_interests, detached but with parent for layout params. Attaching
    // happens by hand and needs parent non-null.
    View root = inflater.inflate(R.layout.your_interests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentYourInterestsBinding bind(View rootView) {
    int id;
    // A break leaves id at the failed lookup. For example, without a chip group the fourth lookup
    // breaks and the message names R.id.chipGroup.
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
      id = R.id.titleView;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.chipGroup;
      ChipGroup chipGroup = rootView.findViewById(id);
      if (chipGroup == null) {
        break missingId;
      }
      id = R.id.nextButton;
      AppCompatButton nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }
      return new FragmentYourInterestsBinding((ConstraintLayout) rootView, closeButton, chipGroup, nextButton, progressBar, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
