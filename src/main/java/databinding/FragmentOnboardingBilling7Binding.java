// Generated-style view binding for res/layout/fragment_onboarding_billing_7.xml (written by hand: no build step here generates bindings).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.nortalio.chat.R;

/**
 * Binds the fragment_onboarding_billing_7 layout. planOne and planTwo are nested
 * LayoutPaywallPlanBinding objects, while planThree to planSix, footerText and the purchase button
 * are direct view references. bind resolves the eight ids in field order and nests a
 * LayoutPaywallPlanBinding.bind call right after each of the first two lookups. It throws on the
 * first missing id; otherwise it returns an instance whose fields never change.
 */
public final class FragmentOnboardingBilling7Binding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final LayoutPaywallPlanBinding planOne;
  public final LayoutPaywallPlanBinding planTwo;
  public final TextView planThree;
  public final TextView planFour;
  public final TextView planFive;
  public final TextView planSix;
  public final TextView footerText;
  public final AppCompatButton btnMakePurchaseBilling;

  /**
   * No null checks; bind is the route that ensures each argument was actually found.
   */
  public FragmentOnboardingBilling7Binding(ConstraintLayout rootView, LayoutPaywallPlanBinding planOne, LayoutPaywallPlanBinding planTwo, TextView planThree, TextView planFour, TextView planFive, TextView planSix, TextView footerText, AppCompatButton btnMakePurchaseBilling) {
    this.rootView = rootView;
    this.planOne = planOne;
    this.planTwo = planTwo;
    this.planThree = planThree;
    this.planFour = planFour;
    this.planFive = planFive;
    this.planSix = planSix;
    this.footerText = footerText;
    this.btnMakePurchaseBilling = btnMakePurchaseBilling;
  }

  /**
   * Only the outer ConstraintLayout; each nested plan binding exposes its own root.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless inflation, so the root is returned detached and without container layout params.
   */
  public static FragmentOnboardingBilling7Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentOnboardingBilling7Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back instead of parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_billing_7, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each nested binding is built as soon as its view is found, so planOne's inner lookups run
   * before planTwo is even searched for.
   */
  public static FragmentOnboardingBilling7Binding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.planOne;
      View planOneView = rootView.findViewById(id);
      if (planOneView == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method, and the lookups after it
      // do not run.
      LayoutPaywallPlanBinding planOne = LayoutPaywallPlanBinding.bind(planOneView);
      id = R.id.planTwo;
      View planTwoView = rootView.findViewById(id);
      if (planTwoView == null) {
        break missingId;
      }
      LayoutPaywallPlanBinding planTwo = LayoutPaywallPlanBinding.bind(planTwoView);
      id = R.id.planThree;
      TextView planThree = rootView.findViewById(id);
      if (planThree == null) {
        break missingId;
      }
      id = R.id.planFour;
      TextView planFour = rootView.findViewById(id);
      if (planFour == null) {
        break missingId;
      }
      id = R.id.planFive;
      TextView planFive = rootView.findViewById(id);
      if (planFive == null) {
        break missingId;
      }
      id = R.id.planSix;
      TextView planSix = rootView.findViewById(id);
      if (planSix == null) {
        break missingId;
      }
      id = R.id.footerText;
      TextView footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }
      id = R.id.btnMakePurchaseBilling;
      AppCompatButton btnMakePurchaseBilling = rootView.findViewById(id);
      if (btnMakePurchaseBilling == null) {
        break missingId;
      }
      // All eight lookups passed. A non-ConstraintLayout root fails the cast with
      // ClassCastException.
      return new FragmentOnboardingBilling7Binding((ConstraintLayout) rootView, planOne, planTwo, planThree, planFour, planFive, planSix, footerText, btnMakePurchaseBilling);
    }
    // Example: with planFour absent, id holds R.id.planFour when the break happens, so the message
    // ends in that resource's package:id/planFour name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
