// Generated-style view binding for res/layout/fragment_rubies.xml (written by hand: no build step here generates bindings).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.nortalio.chat.R;

/**
 * Keeps direct references to the back button, title text, ruby count text and buy button of the
 * inflated fragment_rubies layout, so callers reach them without repeated lookups. inflate builds
 * the view tree and hands its root to bind, which runs all four lookups once and stores the
 * results in final fields. getRoot returns the ConstraintLayout root.
 */
public final class FragmentRubiesBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final ImageButton backButton;
  public final TextView titleTextView;
  public final TextView tvRubyCount;
  public final Button buyButton;

  public FragmentRubiesBinding(ConstraintLayout rootView, ImageButton backButton, TextView titleTextView, TextView tvRubyCount, Button buyButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleTextView = titleTextView;
    this.tvRubyCount = tvRubyCount;
    this.buyButton = buyButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentRubiesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets the parent's layout params, but with false the
    // inflater returns the layout root itself rather than the parent. Attaching happens separately
    // so that bind receives that root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_rubies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRubiesBinding bind(View rootView) {
    // No lookup here is checked, so a field holds null when its id is absent. titleTextView is
    // filled from the view with id label, and a root that is not a ConstraintLayout throws
    // ClassCastException.
    return new FragmentRubiesBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.backButton),
        rootView.findViewById(R.id.label), rootView.findViewById(R.id.tvRubyCount), rootView.findViewById(R.id.buyButton));
  }
}
