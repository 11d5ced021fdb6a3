// Generated-style view binding for res/layout/item_gallery.xml (written by hand: no build step here generates bindings).
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.nortalio.chat.R;

/**
 * Binding for a gallery card: a CardView root holding a placeholder image, the image itself, an
 * image button, a lock icon and an unlock button.
 */
public final class ItemGalleryBinding implements ViewBinding {
  public final CardView rootView;
  public final ImageView placeholder;
  public final ImageView imageView;
  public final ImageButton imageButton;
  public final ImageView lockIcon;
  public final AppCompatButton unlockButton;

  /**
   * The parameter order differs from the field order: imageButton comes second, before
   * placeholder. The three ImageView parameters share a type, so swapping them still compiles and
   * binds the wrong views.
   */
  public ItemGalleryBinding(CardView rootView, ImageButton imageButton, ImageView placeholder, ImageView imageView, ImageView lockIcon, AppCompatButton unlockButton) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.imageView = imageView;
    this.imageButton = imageButton;
    this.lockIcon = lockIcon;
    this.unlockButton = unlockButton;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ItemGalleryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly. parent.addView runs only when attachToParent is true, and
   * parent must then be non-null.
   */
  public static ItemGalleryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the five ids in turn, and the first null exits the labelled block with id still
   * naming that view. Example: a layout lacking R.id.lock_icon throws after three successful
   * lookups, the message names lock_icon, and unlock_button is never searched.
   */
  public static ItemGalleryBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.placeholder;
      ImageView placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }
      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.image_button;
      ImageButton imageButton = rootView.findViewById(id);
      if (imageButton == null) {
        break missingId;
      }
      id = R.id.lock_icon;
      ImageView lockIcon = rootView.findViewById(id);
      if (lockIcon == null) {
        break missingId;
      }
      id = R.id.unlock_button;
      AppCompatButton unlockButton = rootView.findViewById(id);
      if (unlockButton == null) {
        break missingId;
      }
      // Arguments follow the constructor's order, not the lookup order.
      return new ItemGalleryBinding((CardView) rootView, imageButton, placeholder, imageView, lockIcon, unlockButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
