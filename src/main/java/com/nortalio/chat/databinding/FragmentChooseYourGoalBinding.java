// Generated-style view binding for res/layout/fragment_choose_your_goal.xml (written by hand: no build step here generates bindings).
package com.nortalio.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.nortalio.chat.R;

/**
 * Exposes the root ConstraintLayout of fragment_choose_your_goal together with its progress bar,
 * recycler view and next button. bind finds the three children by id and throws a
 * NullPointerException naming the first missing one, so callers never receive a partly filled
 * binding. inflate just builds the hierarchy first and then delegates to bind.
 */
public final class FragmentChooseYourGoalBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final ProgressBar progressBar;
  public final RecyclerView recyclerView;
  public final AppCompatButton nextButton;

  public FragmentChooseYourGoalBinding(ConstraintLayout rootView, ProgressBar progressBar, RecyclerView recyclerView, AppCompatButton nextButton) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.nextButton = nextButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentChooseYourGoalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false even when attachToParent is true, so the root, not the
   * parent, is what reaches bind; the optional addView then attaches it and needs a non-null
   * parent.
   */
  public static FragmentChooseYourGoalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose_your_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentChooseYourGoalBinding bind(View rootView) {
    int id;
    // id is assigned before each lookup so the code after the block knows which view failed.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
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
      // The root must be a ConstraintLayout; any other class fails this cast.
      return new FragmentChooseYourGoalBinding((ConstraintLayout) rootView, progressBar, recyclerView, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
