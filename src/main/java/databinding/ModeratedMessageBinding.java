// Generated-style view binding for res/layout/moderator_message_layout.xml (written by hand: no build step here generates bindings).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.nortalio.chat.R;

/**
 * Binds moderator_message_layout to its ConstraintLayout root, a message text and an unlock
 * button; the constructor takes the root last.
 */
public final class ModeratedMessageBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final TextView messageText;
  public final AppCompatButton unlockButton;

  public ModeratedMessageBinding(TextView messageText, AppCompatButton unlockButton, ConstraintLayout rootView) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.unlockButton = unlockButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ModeratedMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ModeratedMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches through addView when asked, so a null parent is allowed
    // only with attachToParent false.
    View root = inflater.inflate(R.layout.moderator_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ModeratedMessageBinding bind(View rootView) {
    int id;
    missingId: {
      // The messageText field is filled from the view with id moderatedText, not from an id named
      // messageText; renaming either side breaks this lookup.
      id = R.id.moderatedText;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }
      id = R.id.unlockButton;
      AppCompatButton unlockButton = rootView.findViewById(id);
      if (unlockButton == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout or the cast throws.
      return new ModeratedMessageBinding(messageText, unlockButton, (ConstraintLayout) rootView);
    }
    // Name of the first id found missing, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
