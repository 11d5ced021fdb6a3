// Generated-style view binding for res/layout/item_match.xml (written by hand: no build step here generates bindings).
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.nortalio.chat.R;

/**
 * Binding for a match row. Some fields are named differently from their layout ids: photoImageView
 * is R.id.matchPhoto, nameTextView is R.id.tvNameAge and actionButton is R.id.matchActionButton.
 */
public final class ItemMatchBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final ShapeableImageView photoImageView;
  /**
   * onlineCircle and secondaryView are typed as plain Views, so the layout may use any view class
   * for them.
   */
  public final View onlineCircle;
  public final TextView nameTextView;
  public final TextView descriptionTextView;
  public final TextView counticon;
  public final View secondaryView;
  public final ImageButton actionButton;

  /**
   * The constructor order is actionButton, photo, counticon, description, name, secondary, online,
   * unlike the fields. The three TextViews share a type, and so do the two Views, so a swap among
   * them compiles silently.
   */
  public ItemMatchBinding(ConstraintLayout rootView, ImageButton actionButton, ShapeableImageView photoImageView, TextView counticon, TextView descriptionTextView, TextView nameTextView, View secondaryView, View onlineCircle) {
    this.rootView = rootView;
    this.photoImageView = photoImageView;
    this.onlineCircle = onlineCircle;
    this.nameTextView = nameTextView;
    this.descriptionTextView = descriptionTextView;
    this.counticon = counticon;
    this.secondaryView = secondaryView;
    this.actionButton = actionButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemMatchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is added to parent only after inflation and only when asked. A null parent then
   * throws at addView.
   */
  public static ItemMatchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs seven lookups in field order. The first missing view leaves the block with id set to it,
   * and getResourceName turns that id into the message text. Example: a row layout without
   * R.id.counticon fails after four lookups and names counticon.
   */
  public static ItemMatchBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.matchPhoto;
      ShapeableImageView photoImageView = rootView.findViewById(id);
      if (photoImageView == null) {
        break missingId;
      }
      id = R.id.onlineCircle;
      View onlineCircle = rootView.findViewById(id);
      if (onlineCircle == null) {
        break missingId;
      }
      id = R.id.tvNameAge;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }
      id = R.id.descriptionTextView;
      TextView descriptionTextView = rootView.findViewById(id);
      if (descriptionTextView == null) {
        break missingId;
      }
      id = R.id.counticon;
      TextView counticon = rootView.findViewById(id);
      if (counticon == null) {
        break missingId;
      }
      id = R.id.secondaryView;
      View secondaryView = rootView.findViewById(id);
      if (secondaryView == null) {
        break missingId;
      }
      id = R.id.matchActionButton;
      ImageButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }
      // Passes the views in constructor order. A root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ItemMatchBinding((ConstraintLayout) rootView, actionButton, photoImageView, counticon, descriptionTextView, nameTextView, secondaryView, onlineCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
