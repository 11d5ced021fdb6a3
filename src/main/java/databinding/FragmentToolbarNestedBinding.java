// Generated-style view binding for res/layout/fragment_toolbar_nested.xml (written by hand: no build step here generates bindings).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.nortalio.chat.R;

/**
 * Binds the nested toolbar layout, holding the menu icon, present icon and ruby count text found
 * under its ConstraintLayout root. inflate creates the views and passes the root to bind. bind
 * looks up the three children in order and either returns a fully filled binding or throws naming
 * the first absent id.
 */
public final class FragmentToolbarNestedBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final ImageView ivMenu;
  public final ImageView ivPresent;
  public final TextView tvRuby;

  public FragmentToolbarNestedBinding(ConstraintLayout rootView, ImageView ivMenu, ImageView ivPresent, TextView tvRuby) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.ivPresent = ivPresent;
    this.tvRuby = tvRuby;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentToolbarNestedBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  public static FragmentToolbarNestedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root rather than the parent, and bind needs that
    // root. attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_toolbar_nested, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentToolbarNestedBinding bind(View rootView) {
    // id tracks the last attempted lookup, so the error path below can name exactly the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.ivMenu;
      // The generic findViewById result is cast to ImageView on assignment, so a view of another
      // type under this id throws ClassCastException.
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }
      id = R.id.ivPresent;
      ImageView ivPresent = rootView.findViewById(id);
      if (ivPresent == null) {
        break missingId;
      }
      id = R.id.tvRuby;
      TextView tvRuby = rootView.findViewById(id);
      if (tvRuby == null) {
        break missingId;
      }
      // This line is reached only when all three lookups were non-null, so no field of the
      // returned binding is null.
      return new FragmentToolbarNestedBinding((ConstraintLayout) rootView, ivMenu, ivPresent, tvRuby);
    }
    // getResourceName turns the numeric id into its package:type/entry name; with both ivPresent
    // and tvRuby absent, only ivPresent is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
