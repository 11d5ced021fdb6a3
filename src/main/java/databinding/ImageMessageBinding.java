// Generated-style view binding for res/layout/image_message_layout.xml (written by hand: no build step here generates bindings).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.nortalio.chat.R;

/**
 * Binds one image message row: a shapeable image, an action button and an unlock button under a
 * ConstraintLayout root. inflate creates the views and passes the root to bind. bind looks each
 * child up in order and builds the binding only when all three exist; otherwise it throws naming
 * the first missing id. Field names differ from the layout ids they are filled from.
 */
public final class ImageMessageBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final ShapeableImageView imageView;
  public final ImageButton actionButton;
  public final AppCompatButton unlockButton;

  /**
   * The constructor takes actionButton before imageView, the reverse of the field order. bind
   * passes its arguments in this constructor order.
   */
  public ImageMessageBinding(ConstraintLayout rootView, ImageButton actionButton, ShapeableImageView imageView, AppCompatButton unlockButton) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.actionButton = actionButton;
    this.unlockButton = unlockButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ImageMessageBinding inflate(LayoutInflater inflater) {
    // With no parent the root is detached and gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  public static ImageMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root, not the parent, which is what bind must
    // receive. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.image_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageMessageBinding bind(View rootView) {
    int id;
    missingId: {
      // The imageView field comes from id messageImageView and actionButton from
      // imageActionButton, so the names in a missing-view message are these ids, not the field
      // names.
      id = R.id.messageImageView;
      ShapeableImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.imageActionButton;
      ImageButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.unlockButton;
      AppCompatButton unlockButton = rootView.findViewById(id);
      if (unlockButton == null) {
        break missingId;
      }
      // Arguments follow the constructor's order, actionButton then imageView, so swapping them
      // here would put each view in the other's field.
      return new ImageMessageBinding((ConstraintLayout) rootView, actionButton, imageView, unlockButton);
    }
    // For example, if only unlockButton is absent, both earlier lookups pass and the message names
    // R.id.unlockButton's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
