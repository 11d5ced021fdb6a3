// Generated-style view binding for res/layout/fragment_onboarding_billing_9.xml (written by hand: no build step here generates bindings).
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
 * Binds the fragment_onboarding_billing_9 layout. The first three plan ids are wrapped in nested
 * LayoutPaywallPlanBinding objects, and the rest are direct TextView or AppCompatButton
 * references. bind walks the ten ids in field order, binding each nested plan immediately after
 * its view is found. It stops at the first missing id with a NullPointerException naming it;
 * exceptions from a nested bind pass straight through.
 */
public final class FragmentOnboardingBilling9Binding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final LayoutPaywallPlanBinding planOne;
  public final LayoutPaywallPlanBinding planTwo;
  public final LayoutPaywallPlanBinding planThree;
  public final TextView planFour;
  public final TextView planFive;
  public final TextView planSix;
  public final TextView planSeven;
  public final TextView footerText;
  public final TextView footerPrice;
  public final AppCompatButton btnMakePurchaseBilling;

  /**
   * Stores arguments unchecked; bind is what guarantees each was found and each nested binding was
   * built.
   */
  public FragmentOnboardingBilling9Binding(ConstraintLayout rootView, LayoutPaywallPlanBinding planOne, LayoutPaywallPlanBinding planTwo, LayoutPaywallPlanBinding planThree, TextView planFour, TextView planFive, TextView planSix, TextView planSeven, TextView footerText, TextView footerPrice, AppCompatButton btnMakePurchaseBilling) {
    this.rootView = rootView;
    this.planOne = planOne;
    this.planTwo = planTwo;
    this.planThree = planThree;
    this.planFour = planFour;
    this.planFive = planFive;
    this.planSix = planSix;
    this.planSeven = planSeven;
    this.footerText = footerText;
    this.footerPrice = footerPrice;
    this.btnMakePurchaseBilling = btnMakePurchaseBilling;
  }

  /**
   * Returns the outer ConstraintLayout, not any nested plan root.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to supply layout params for the root.
   */
  public static FragmentOnboardingBilling9Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentOnboardingBilling9Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, is returned.
    View root = inflater.inflate(R.layout.fragment_onboarding_billing_9, parent, false);
    // With true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups and nested binds interleave: planOne is fully bound before planTwo is searched for,
   * and so on through planThree.
   */
  public static FragmentOnboardingBilling9Binding bind(View rootView) {
    int id;
    // Any break lands after this block, where id names the failed lookup.
    missingId: {
      id = R.id.planOne;
      View planOneView = rootView.findViewById(id);
      if (planOneView == null) {
        break missingId;
      }
      LayoutPaywallPlanBinding planOne = LayoutPaywallPlanBinding.bind(planOneView);
      id = R.id.planTwo;
      View planTwoView = rootView.findViewById(id);
      if (planTwoView == null) {
        break missingId;
      }
      LayoutPaywallPlanBinding planTwo = LayoutPaywallPlanBinding.bind(planTwoView);
      id = R.id.planThree;
      View planThreeView = rootView.findViewById(id);
      if (planThreeView == null) {
        break missingId;
      }
      // The last nested bind. If it throws, planFour to btnMakePurchaseBilling are never looked
      // up.
      LayoutPaywallPlanBinding planThree = LayoutPaywallPlanBinding.bind(planThreeView);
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
      id = R.id.planSeven;
      TextView planSeven = rootView.findViewById(id);
      if (planSeven == null) {
        break missingId;
      }
      id = R.id.footerText;
      TextView footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }
      id = R.id.footerPrice;
      TextView footerPrice = rootView.findViewById(id);
      if (footerPrice == null) {
        break missingId;
      }
      id = R.id.btnMakePurchaseBilling;
      AppCompatButton btnMakePurchaseBilling = rootView.findViewById(id);
      if (btnMakePurchaseBilling == null) {
        break missingId;
      }
      // Reached only after all ten lookups and three nested binds succeed. The root cast throws
      // ClassCastException for a non-ConstraintLayout root.
      return new FragmentOnboardingBilling9Binding((ConstraintLayout) rootView, planOne, planTwo, planThree, planFour, planFive, planSix, planSeven, footerText, footerPrice, btnMakePurchaseBilling);
    }
    // Example: with planSeven missing, six lookups pass and the seventh breaks with id equal to
    // R.id.planSeven, so the message ends in package:id/planSeven.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
