// Generated-style view binding for res/layout/layout_gallery_item.xml (written by hand: no build step here generates bindings).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.nortalio.chat.R;

/**
 * Binds one gallery grid item: the LinearLayout root plus an image and three text views for title,
 * count and locked state. inflate creates the item and bind wraps the root. The private
 * constructor does all the lookups itself and stores them in final fields. getRoot returns the
 * container.
 */
public final class LayoutGalleryItemBinding implements ViewBinding {
  public final LinearLayout container;
  public final ImageView galleryImage;
  public final TextView tvTitle;
  public final TextView tvGalleryCount;
  public final TextView tvGalleryLocked;

  /**
   * No lookup is checked, so any of the four child fields is null when its id is missing. A root
   * that is not a LinearLayout throws ClassCastException on the first assignment.
   */
  private LayoutGalleryItemBinding(View root) {
    container = (LinearLayout) root;
    galleryImage = root.findViewById(R.id.galleryImage);
    tvTitle = root.findViewById(R.id.tvTitle);
    tvGalleryCount = root.findViewById(R.id.tvGalleryCount);
    tvGalleryLocked = root.findViewById(R.id.tvGalleryLocked);
  }

  @Override
  public LinearLayout getRoot() {
    return container;
  }

  /**
   * This is the only inflate overload here. attachToParent true requires a non-null parent, and
   * false still gives the item the parent's layout params.
   */
  public static LayoutGalleryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutGalleryItemBinding bind(View rootView) {
    return new LayoutGalleryItemBinding(rootView);
  }
}
