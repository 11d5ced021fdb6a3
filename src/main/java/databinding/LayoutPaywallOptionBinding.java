// Generated-style view binding for res/layout/layout_paywall_option.xml (written by hand: no build step here generates bindings).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import androidx.viewbinding.ViewBinding;
import com.nortalio.chat.R;

/**
 * Binds one paywall option tile: a FrameLayout root holding background, stroke, two bottom-square
 * views, a radio button and a click area. inflate builds the views and bind resolves the six
 * children in order. A returned binding has every field set; the first missing id throws an
 * exception that names it. getRoot returns the FrameLayout.
 */
public final class LayoutPaywallOptionBinding implements ViewBinding {
  public final FrameLayout rootView;
  /**
   * Five of the six children are typed as plain View, so only optionRadioButton's lookup can fail
   * on a wrong widget type.
   */
  public final View background;
  public final View viewStroke;
  public final View bottomSquareTop;
  public final View bottomSquareBottom;
  public final RadioButton optionRadioButton;
  public final View clickArea;

  public LayoutPaywallOptionBinding(FrameLayout rootView, View background, View viewStroke, View bottomSquareTop, View bottomSquareBottom, RadioButton optionRadioButton, View clickArea) {
    this.rootView = rootView;
    this.background = background;
    this.viewStroke = viewStroke;
    this.bottomSquareTop = bottomSquareTop;
    this.bottomSquareBottom = bottomSquareBottom;
    this.optionRadioButton = optionRadioButton;
    this.clickArea = clickArea;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutPaywallOptionBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the tile root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  public static LayoutPaywallOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater returns the tile root because false is passed. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_paywall_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutPaywallOptionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.background;
      // id is updated before each lookup so that, after a break, it still names the view that was
      // absent.
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }
      id = R.id.viewStroke;
      View viewStroke = rootView.findViewById(id);
      if (viewStroke == null) {
        break missingId;
      }
      id = R.id.bottomSquareTop;
      View bottomSquareTop = rootView.findViewById(id);
      if (bottomSquareTop == null) {
        break missingId;
      }
      id = R.id.bottomSquareBottom;
      View bottomSquareBottom = rootView.findViewById(id);
      if (bottomSquareBottom == null) {
        break missingId;
      }
      id = R.id.optionRadioButton;
      // This is the one typed lookup; a view under this id that is not a RadioButton throws
      // ClassCastException here rather than breaking.
      RadioButton optionRadioButton = rootView.findViewById(id);
      if (optionRadioButton == null) {
        break missingId;
      }
      id = R.id.clickArea;
      View clickArea = rootView.findViewById(id);
      if (clickArea == null) {
        break missingId;
      }
      // Reached only after all six lookups returned non-null; the root cast throws
      // ClassCastException if the root is not a FrameLayout.
      return new LayoutPaywallOptionBinding((FrameLayout) rootView, background, viewStroke, bottomSquareTop, bottomSquareBottom, optionRadioButton, clickArea);
    }
    // Checks run from background to clickArea, so with viewStroke and clickArea both absent only
    // viewStroke is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
