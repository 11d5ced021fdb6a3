// Generated-style view binding for res/layout/fragment_match.xml (written by hand: no build step here generates bindings).
package com.nortalio.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.nortalio.chat.R;

/**
 * Binds the fragment_match layout, whose root ConstraintLayout holds a close button, a Lottie
 * animation, title and subtitle texts, left and right images, a divider and an action button.
 * inflate builds the hierarchy and forwards its root to bind, and bind can also wrap a hierarchy
 * created elsewhere. bind looks the eight children up by id one after another and throws at the
 * first missing one, so it never returns a binding with a null view.
 */
public final class FragmentMatchBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final ImageButton icClose;
  public final LottieAnimationView matchAnimation;
  public final TextView titleText;
  public final TextView subtitleText;
  public final ImageView leftImage;
  public final ImageView rightImage;
  /**
   * Plain View, so bind accepts any view class with this id.
   */
  public final View divider;
  public final AppCompatButton actionButton;

  public FragmentMatchBinding(ConstraintLayout rootView, ImageButton icClose, LottieAnimationView matchAnimation, TextView titleText, TextView subtitleText, ImageView leftImage, ImageView rightImage, View divider, AppCompatButton actionButton) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.matchAnimation = matchAnimation;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.divider = divider;
    this.actionButton = actionButton;
  }

  /**
   * Covariant override whose ConstraintLayout type is guaranteed by the cast in bind.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentMatchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, addView throws NullPointerException; if it is
   * false, parent may be null.
   */
  public static FragmentMatchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attach is false here so the inflater returns the layout root, which bind needs, instead of
    // the parent.
    View root = inflater.inflate(R.layout.fragment_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMatchBinding bind(View rootView) {
    int id;
    // Any break leaves this block with id still set to the lookup that found nothing.
    missingId: {
      id = R.id.icClose;
      ImageButton icClose = rootView.findViewById(id);
      if (icClose == null) {
        break missingId;
      }
      id = R.id.matchAnimation;
      LottieAnimationView matchAnimation = rootView.findViewById(id);
      if (matchAnimation == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.subtitleText;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.leftImage;
      ImageView leftImage = rootView.findViewById(id);
      if (leftImage == null) {
        break missingId;
      }
      id = R.id.rightImage;
      ImageView rightImage = rootView.findViewById(id);
      if (rightImage == null) {
        break missingId;
      }
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.actionButton;
      AppCompatButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }
      // Reached only after all eight lookups succeed.
      return new FragmentMatchBinding((ConstraintLayout) rootView, icClose, matchAnimation, titleText, subtitleText, leftImage, rightImage, divider, actionButton);
    }
    // getResourceName gives the id's package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
