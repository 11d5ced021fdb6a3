// Generated-style view binding for res/layout/fragment_choose_the_character.xml (written by hand: no build step here generates bindings).
package com.nortalio.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.slider.Slider;
import com.nortalio.chat.R;

/**
 * Holds the root ConstraintLayout and the seven child views of the fragment_choose_the_character
 * layout, among them a Material Slider and a next button. inflate creates the hierarchy and hands
 * it to bind, which finds each child by id in declaration order and throws on the first missing
 * one, so a binding returned by bind carries only non-null views.
 */
public final class FragmentChooseTheCharacterBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final ImageButton backButton;
  public final ProgressBar progressBar;
  public final ImageView emojiView;
  public final TextView titleView;
  public final TextView subtitleView;
  public final Slider slider;
  public final AppCompatButton nextButton;

  public FragmentChooseTheCharacterBinding(ConstraintLayout rootView, ImageButton backButton, ProgressBar progressBar, ImageView emojiView, TextView titleView, TextView subtitleView, Slider slider, AppCompatButton nextButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.progressBar = progressBar;
    this.emojiView = emojiView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.slider = slider;
    this.nextButton = nextButton;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, matching the cast in bind.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  public static FragmentChooseTheCharacterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentChooseTheCharacterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is the layout root; a non-null parent still supplies
    // its layout parameters.
    View root = inflater.inflate(R.layout.fragment_choose_the_character, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentChooseTheCharacterBinding bind(View rootView) {
    int id;
    // Each failed check breaks out of this block, leaving id set to the view that was not found.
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
      id = R.id.emojiView;
      ImageView emojiView = rootView.findViewById(id);
      if (emojiView == null) {
        break missingId;
      }
      id = R.id.titleView;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.subtitleView;
      TextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }
      id = R.id.slider;
      Slider slider = rootView.findViewById(id);
      if (slider == null) {
        break missingId;
      }
      id = R.id.nextButton;
      AppCompatButton nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }
      // Throws ClassCastException here if rootView is not a ConstraintLayout.
      return new FragmentChooseTheCharacterBinding((ConstraintLayout) rootView, backButton, progressBar, emojiView, titleView, subtitleView, slider, nextButton);
    }
    // Resolves the failed numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
