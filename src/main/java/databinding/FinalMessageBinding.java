// Generated-style view binding for res/layout/continue_buttons_layout.xml (written by hand: no build step here generates bindings).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.nortalio.chat.R;

/**
 * Binds continue_buttons_layout, not a layout named after this class, and exposes a counter text
 * and two buttons under a CardView root.
 */
public final class FinalMessageBinding implements ViewBinding {
  public final CardView rootView;
  public final TextView counterText;
  public final AppCompatButton retryButton;
  public final AppCompatButton premiumButton;

  /**
   * The parameter order is retry button, premium button, then counter text, which differs from the
   * field order; bind passes its arguments in this order.
   */
  public FinalMessageBinding(CardView rootView, AppCompatButton retryButton, AppCompatButton premiumButton, TextView counterText) {
    this.rootView = rootView;
    this.counterText = counterText;
    this.retryButton = retryButton;
    this.premiumButton = premiumButton;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the caller must add the root to a container.
   */
  public static FinalMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; addView runs only when attachToParent is true, so parent must be
   * non-null in that case.
   */
  public static FinalMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.continue_buttons_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FinalMessageBinding bind(View rootView) {
    int id;
    // The three views are searched in field order; a null result breaks out with id naming that
    // view. For example, a layout lacking premiumButton yields an error naming premiumButton after
    // both earlier lookups succeed.
    missingId: {
      id = R.id.counterText;
      TextView counterText = rootView.findViewById(id);
      if (counterText == null) {
        break missingId;
      }
      id = R.id.retryButton;
      AppCompatButton retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }
      id = R.id.premiumButton;
      AppCompatButton premiumButton = rootView.findViewById(id);
      if (premiumButton == null) {
        break missingId;
      }
      // Requires the inflated root to be a CardView; any other type fails the cast.
      return new FinalMessageBinding((CardView) rootView, retryButton, premiumButton, counterText);
    }
    // Converts the numeric ID into its readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
