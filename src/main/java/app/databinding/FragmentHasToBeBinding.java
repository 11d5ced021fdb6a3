// Generated-style view binding for res/layout/fragment_has_to_be.xml (written by hand: no build step here generates bindings).
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.nortalio.chat.R;

/**
 * Typed references to the views of fragment_has_to_be. bind is the only place that checks each
 * view exists, and getRoot returns the root it was given.
 */
public final class FragmentHasToBeBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final ImageButton back;
  public final ProgressBar progress;
  public final TextView count;
  public final TextView title;
  public final TextView subtitle;
  public final TextView option1;
  public final TextView option2;
  public final TextView option3;
  public final AppCompatButton btnContinue;

  /**
   * The constructor only stores references; a binding built directly skips bind's checks.
   */
  public FragmentHasToBeBinding(ConstraintLayout rootView, ImageButton back, ProgressBar progress, TextView count, TextView title, TextView subtitle, TextView option1, TextView option2, TextView option3, AppCompatButton btnContinue) {
    this.rootView = rootView;
    this.back = back;
    this.progress = progress;
    this.count = count;
    this.title = title;
    this.subtitle = subtitle;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.btnContinue = btnContinue;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentHasToBeBinding inflate(LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attach.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, or addView throws.
   */
  public static FragmentHasToBeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent supplies the root's LayoutParams
    // without adding the view; the explicit addView below does the attaching, and bind then
    // returns a binding for the root either way.
    View root = inflater.inflate(R.layout.fragment_has_to_be, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout: if it is not, the cast throws ClassCastException, but
   * only after all nine lookups succeed.
   */
  public static FragmentHasToBeBinding bind(View rootView) {
    // Holds the id of the latest lookup, so when a lookup fails it names the view that is missing.
    int id;
    // Every failed lookup breaks out of this labelled block to the error path; the only normal
    // exit is the return at its end.
    missingId: {
      id = R.id.back;
      ImageButton back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }
      id = R.id.option1;
      TextView option1 = rootView.findViewById(id);
      if (option1 == null) {
        break missingId;
      }
      id = R.id.option2;
      TextView option2 = rootView.findViewById(id);
      if (option2 == null) {
        break missingId;
      }
      id = R.id.option3;
      TextView option3 = rootView.findViewById(id);
      if (option3 == null) {
        break missingId;
      }
      id = R.id.btnContinue;
      AppCompatButton btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }
      // Reached only when all nine views were found.
      return new FragmentHasToBeBinding((ConstraintLayout) rootView, back, progress, count, title, subtitle, option1, option2, option3, btnContinue);
    }
    // getResourceName turns the id into its package:type/entry name for the message, and it throws
    // if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException whose message names the missing view is thrown instead of returning a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
