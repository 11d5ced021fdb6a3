// Generated-style view binding for res/layout/user_message_layout.xml (written by hand: no build step here generates bindings).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.nortalio.chat.R;

/**
 * Binds user_message_layout to its CoordinatorLayout root and one required text view.
 */
public final class UserMessageBinding implements ViewBinding {
  public final CoordinatorLayout rootView;
  public final TextView messageText;

  public UserMessageBinding(CoordinatorLayout rootView, TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static UserMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UserMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only through addView, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.user_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserMessageBinding bind(View rootView) {
    int id;
    missingId: {
      // The messageText field comes from id userMessageText, so in this layout the id differs from
      // the field name.
      id = R.id.userMessageText;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a CoordinatorLayout.
      return new UserMessageBinding((CoordinatorLayout) rootView, messageText);
    }
    // With a single lookup, a failure here always names userMessageText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
