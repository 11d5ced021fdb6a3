// Generated-style view binding for res/layout/layout_paywall_plan.xml (written by hand: no build step here generates bindings).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.nortalio.chat.R;

/**
 * Holds the root FrameLayout and six child views of layout_paywall_plan, each looked up once in
 * bind, so a binding built by bind has no null field.
 */
public final class LayoutPaywallPlanBinding implements ViewBinding {
  public final FrameLayout rootView;
  public final LinearLayout container;
  public final RadioButton radio;
  public final TextView badge;
  public final TextView label;
  public final TextView title;
  public final TextView price;

  public LayoutPaywallPlanBinding(FrameLayout rootView, LinearLayout container, RadioButton radio, TextView badge, TextView label, TextView title, TextView price) {
    this.rootView = rootView;
    this.container = container;
    this.radio = radio;
    this.badge = badge;
    this.label = label;
    this.title = title;
    this.price = price;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutPaywallPlanBinding inflate(LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not resolved against one and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  public static LayoutPaywallPlanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach; addView below does that when attachToParent is
    // true, and then the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_paywall_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutPaywallPlanBinding bind(View rootView) {
    int id;
    // The labeled block looks views up in order, and the first null breaks out with id still
    // naming that view; a layout lacking both badge and price reports badge.
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }
      id = R.id.radio;
      RadioButton radio = rootView.findViewById(id);
      if (radio == null) {
        break missingId;
      }
      id = R.id.badge;
      TextView badge = rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }
      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }
      // Throws ClassCastException if the given root is not a FrameLayout.
      return new LayoutPaywallPlanBinding((FrameLayout) rootView, container, radio, badge, label, title, price);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
