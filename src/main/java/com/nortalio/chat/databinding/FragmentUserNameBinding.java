// Generated-style view binding for res/layout/fragment_user_name.xml (written by hand: no build step here generates bindings).
package com.nortalio.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.nortalio.chat.R;

/**
 * Binds the fragment_user_name layout to nine typed views under a ConstraintLayout root: progress
 * bar and text, scroll view, two linear layouts, title, avatar image, the EditText for the name
 * and the next button. inflate produces the tree, and bind resolves every view by id in field
 * order. It throws a NullPointerException naming the first id it cannot find. The binding holds no
 * state beyond these references.
 */
public final class FragmentUserNameBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final ProgressBar progressBar;
  public final TextView progressText;
  public final ScrollView scrollView;
  public final LinearLayout contentLayout;
  public final TextView titleView;
  public final ImageView avatarView;
  /**
   * The layout must use an EditText or subclass here. Otherwise the assignment in bind throws
   * ClassCastException instead of reporting a missing view.
   */
  public final EditText nameInput;
  /**
   * This field takes the layout's id name, linearLayout, as it stands. It is a separate view from
   * contentLayout, and both are required.
   */
  public final LinearLayout linearLayout;
  public final AppCompatButton nextButton;

  public FragmentUserNameBinding(ConstraintLayout rootView, ProgressBar progressBar, TextView progressText, ScrollView scrollView, LinearLayout contentLayout, TextView titleView, ImageView avatarView, EditText nameInput, LinearLayout linearLayout, AppCompatButton nextButton) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.avatarView = avatarView;
    this.nameInput = nameInput;
    this.linearLayout = linearLayout;
    this.nextButton = nextButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentUserNameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentUserNameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating detached with the parent supplied still gives the root layout params for that
    // parent. The addView below attaches it only on request, and then needs parent non-null.
    View root = inflater.inflate(R.layout.fragment_user_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentUserNameBinding bind(View rootView) {
    int id;
    // Each failed check breaks with id left at that lookup. If nameInput is absent, for example,
    // the seventh lookup breaks and the message names R.id.nameInput.
    missingId: {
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
      id = R.id.contentLayout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.titleView;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.avatarView;
      ImageView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }
      id = R.id.nameInput;
      EditText nameInput = rootView.findViewById(id);
      if (nameInput == null) {
        break missingId;
      }
      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }
      id = R.id.nextButton;
      AppCompatButton nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }
      // Reached only when all nine lookups succeeded; the cast requires a ConstraintLayout root.
      return new FragmentUserNameBinding((ConstraintLayout) rootView, progressBar, progressText, scrollView, contentLayout, titleView, avatarView, nameInput, linearLayout, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
