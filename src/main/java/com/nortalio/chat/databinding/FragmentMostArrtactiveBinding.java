// Generated-style view binding for res/layout/fragment_most_arrtactive.xml (written by hand: no build step here generates bindings).
package com.nortalio.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.nortalio.chat.R;

/**
 * Holds the root ConstraintLayout of fragment_most_arrtactive and its five children: back button,
 * progress bar, progress text, recycler view and next button. inflate turns the layout into a view
 * hierarchy and hands its root to bind. bind finds each child by id in field order and throws a
 * NullPointerException naming the first missing id, so a binding from bind has no null fields.
 */
public final class FragmentMostArrtactiveBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final ImageButton backButton;
  public final ProgressBar progressBar;
  public final TextView progressText;
  public final RecyclerView recyclerView;
  public final AppCompatButton nextButton;

  public FragmentMostArrtactiveBinding(ConstraintLayout rootView, ImageButton backButton, ProgressBar progressBar, TextView progressText, RecyclerView recyclerView, AppCompatButton nextButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.recyclerView = recyclerView;
    this.nextButton = nextButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root has no parent-derived layout parameters.
   */
  public static FragmentMostArrtactiveBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMostArrtactiveBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_most_arrtactive, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMostArrtactiveBinding bind(View rootView) {
    int id;
    // id is set before each lookup; on a null result the break skips the constructor, and the code
    // below reads id to report it.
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
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.nextButton;
      AppCompatButton nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }
      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentMostArrtactiveBinding((ConstraintLayout) rootView, backButton, progressBar, progressText, recyclerView, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is raised instead of returning null, so callers can use the result
    // directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
