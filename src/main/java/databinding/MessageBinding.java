// Generated-style view binding for res/layout/message_layout.xml (written by hand: no build step here generates bindings).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.nortalio.chat.R;

/**
 * Binds message_layout: the root ConstraintLayout plus message text, unlock container, lock icon,
 * onboarding text and a feedback RadioGroup with like and dislike buttons, all of which bind
 * requires.
 */
public final class MessageBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final TextView messageText;
  public final LinearLayout unlockContainer;
  public final ImageView lockIcon;
  public final TextView onboardingText;
  public final RadioGroup feedbackGroup;
  public final MaterialRadioButton likeButton;
  public final MaterialRadioButton dislikeButton;

  /**
   * Parameter order differs from field order, with unlockContainer and dislikeButton before
   * messageText. A direct caller must match it as bind does, because several parameters share a
   * type and a swap still compiles.
   */
  public MessageBinding(ConstraintLayout rootView, LinearLayout unlockContainer, MaterialRadioButton dislikeButton, ImageView lockIcon, TextView messageText, TextView onboardingText, RadioGroup feedbackGroup, MaterialRadioButton likeButton) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.unlockContainer = unlockContainer;
    this.lockIcon = lockIcon;
    this.onboardingText = onboardingText;
    this.feedbackGroup = feedbackGroup;
    this.likeButton = likeButton;
    this.dislikeButton = dislikeButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MessageBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not resolved and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  public static MessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so a true flag with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MessageBinding bind(View rootView) {
    int id;
    // Lookups run in the order messageText, unlockContainer, lockIcon, onboardingText,
    // feedbackGroup, likeButton, dislikeButton. The first null exits the block with id holding
    // that view's id, so each call reports only one missing view.
    missingId: {
      id = R.id.messageText;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }
      id = R.id.unlockContainer;
      LinearLayout unlockContainer = rootView.findViewById(id);
      if (unlockContainer == null) {
        break missingId;
      }
      id = R.id.lockIcon;
      ImageView lockIcon = rootView.findViewById(id);
      if (lockIcon == null) {
        break missingId;
      }
      id = R.id.onboardingText;
      TextView onboardingText = rootView.findViewById(id);
      if (onboardingText == null) {
        break missingId;
      }
      id = R.id.feedbackGroup;
      RadioGroup feedbackGroup = rootView.findViewById(id);
      if (feedbackGroup == null) {
        break missingId;
      }
      id = R.id.likeButton;
      MaterialRadioButton likeButton = rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }
      id = R.id.dislikeButton;
      MaterialRadioButton dislikeButton = rootView.findViewById(id);
      if (dislikeButton == null) {
        break missingId;
      }
      // Requires the root to be a ConstraintLayout; otherwise the cast throws.
      return new MessageBinding((ConstraintLayout) rootView, unlockContainer, dislikeButton, lockIcon, messageText, onboardingText, feedbackGroup, likeButton);
    }
    // Resolves the id to its resource name for the exception message, so a missing lockIcon is
    // reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
