// Generated-style view binding for res/layout/layout_header.xml (written by hand: no build step here generates bindings).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.nortalio.chat.R;

/**
 * Binds a header block whose CardView root holds a back button, a header image and a title text.
 * inflate creates the views and bind resolves the three children in order. bind throws naming the
 * first absent id, so a returned binding has no null fields. The header image is found with a
 * children-only search, unlike the other two.
 */
public final class LayoutHeaderBinding implements ViewBinding {
  public final CardView rootView;
  public final ImageButton back;
  public final ImageView header;
  public final TextView title;

  public LayoutHeaderBinding(CardView rootView, ImageButton back, ImageView header, TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.header = header;
    this.title = title;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static LayoutHeaderBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the header stays detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  public static LayoutHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater returns the header root because false is passed. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      // id is set before each lookup so the error path can name the view that was missing.
      ImageButton back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }
      id = R.id.header;
      // findChildViewById returns null for a root that is not a ViewGroup. Otherwise it searches
      // each child's subtree in order and returns the first match, never matching rootView itself
      // even if the root carries the same id.
      ImageView header = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The CardView cast runs only after all three views are found; any other root type throws
      // ClassCastException.
      return new LayoutHeaderBinding((CardView) rootView, back, header, title);
    }
    // getResourceName gives the package:type/entry form, so a missing title is reported as that
    // full name for R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
