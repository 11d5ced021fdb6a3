// Generated-style view binding for res/layout/fragment_notification_permission.xml (written by hand: no build step here generates bindings).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.nortalio.chat.R;

/**
 * Holds the two card views of the notification permission layout together with its root. inflate
 * creates the tree and bind checks cvAllow and then cvSkip, building the binding only if both
 * exist and otherwise throwing with the missing id's resource name.
 */
public final class FragmentNotificationPermissionBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final CardView cvAllow;
  public final CardView cvSkip;

  public FragmentNotificationPermissionBinding(ConstraintLayout rootView, CardView cvAllow, CardView cvSkip) {
    this.rootView = rootView;
    this.cvAllow = cvAllow;
    this.cvSkip = cvSkip;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and never attaches.
   */
  public static FragmentNotificationPermissionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentNotificationPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notification_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNotificationPermissionBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this block to the error path below; the id variable still
    // holds the id that was not found.
    missingId: {
      id = R.id.cvAllow;
      CardView cvAllow = rootView.findViewById(id);
      if (cvAllow == null) {
        break missingId;
      }
      id = R.id.cvSkip;
      CardView cvSkip = rootView.findViewById(id);
      if (cvSkip == null) {
        break missingId;
      }
      // Both cards were found; the root must be a ConstraintLayout for this cast to succeed.
      return new FragmentNotificationPermissionBinding((ConstraintLayout) rootView, cvAllow, cvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
