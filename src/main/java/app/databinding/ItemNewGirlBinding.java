// Generated-style view binding for res/layout/item_girl.xml (written by hand: no build step here generates bindings).
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.nortalio.chat.R;

/**
 * Binding for a character card inflated from R.layout.item_girl: a background image, a photo, a
 * name label found under R.id.tvNameAge and a timer label.
 */
public final class ItemNewGirlBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final ImageView backgroundImageView;
  public final ImageView photoImageView;
  public final TextView nameTextView;
  public final TextView timerTextView;

  /**
   * Parameters run in field order. The two ImageViews share a type, and so do the two TextViews,
   * so swapped arguments would still compile.
   */
  public ItemNewGirlBinding(ConstraintLayout rootView, ImageView backgroundImageView, ImageView photoImageView, TextView nameTextView, TextView timerTextView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.photoImageView = photoImageView;
    this.nameTextView = nameTextView;
    this.timerTextView = timerTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are ignored.
   */
  public static ItemNewGirlBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Never attaches during inflation. It adds the view to parent afterwards only when
   * attachToParent is true, which needs a non-null parent.
   */
  public static ItemNewGirlBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_girl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires all four views. The first lookup that returns null breaks out with id still set to
   * it. Example: a missing R.id.timerTextView throws after three views were found, and the message
   * names timerTextView.
   */
  public static ItemNewGirlBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.backgroundImageView;
      ImageView backgroundImageView = rootView.findViewById(id);
      if (backgroundImageView == null) {
        break missingId;
      }
      id = R.id.photoImageView;
      ImageView photoImageView = rootView.findViewById(id);
      if (photoImageView == null) {
        break missingId;
      }
      id = R.id.tvNameAge;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }
      id = R.id.timerTextView;
      TextView timerTextView = rootView.findViewById(id);
      if (timerTextView == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout for this cast.
      return new ItemNewGirlBinding((ConstraintLayout) rootView, backgroundImageView, photoImageView, nameTextView, timerTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
