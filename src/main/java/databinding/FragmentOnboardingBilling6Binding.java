// Generated-style view binding for res/layout/fragment_onboarding_billing_6.xml (written by hand: no build step here generates bindings).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.nortalio.chat.R;

/**
 * Binds the fragment_onboarding_billing_6 layout, combining plain view references with two nested
 * LayoutOnboardingPlanCardBinding objects for the views with ids monthlyPlan and yearlyPlan. The
 * inflate overloads inflate the layout and call bind. bind finds each id in turn and, for the two
 * plan views, passes the found view to the nested binding's own bind before moving on. A missing
 * id ends the process with a NullPointerException naming it, and anything a nested bind throws
 * propagates out unchanged.
 */
public final class FragmentOnboardingBilling6Binding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final RecyclerView rvPaywallPlans;
  public final LayoutOnboardingPlanCardBinding monthlyPlan;
  public final LayoutOnboardingPlanCardBinding yearlyPlan;
  public final TextView txtDescription;
  public final AppCompatButton btnMakePurchaseBilling;
  public final TextView skipBillingButton;
  public final TextView termsButton;
  public final TextView privacyButton;
  public final TextView restoreButton;

  /**
   * Takes the nested bindings already built; nothing here checks for null, so a direct caller must
   * pass complete objects.
   */
  public FragmentOnboardingBilling6Binding(ConstraintLayout rootView, RecyclerView rvPaywallPlans, LayoutOnboardingPlanCardBinding monthlyPlan, LayoutOnboardingPlanCardBinding yearlyPlan, TextView txtDescription, AppCompatButton btnMakePurchaseBilling, TextView skipBillingButton, TextView termsButton, TextView privacyButton, TextView restoreButton) {
    this.rootView = rootView;
    this.rvPaywallPlans = rvPaywallPlans;
    this.monthlyPlan = monthlyPlan;
    this.yearlyPlan = yearlyPlan;
    this.txtDescription = txtDescription;
    this.btnMakePurchaseBilling = btnMakePurchaseBilling;
    this.skipBillingButton = skipBillingButton;
    this.termsButton = termsButton;
    this.privacyButton = privacyButton;
    this.restoreButton = restoreButton;
  }

  /**
   * Returns the outer root only; the nested bindings have their own roots reachable through
   * monthlyPlan and yearlyPlan.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root detached and without container layout params.
   */
  public static FragmentOnboardingBilling6Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentOnboardingBilling6Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned root is the layout's own top view rather than
    // parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_billing_6, parent, false);
    // True with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nine lookups in order. The two plan lookups return plain Views, which are then handed to
   * LayoutOnboardingPlanCardBinding.bind.
   */
  public static FragmentOnboardingBilling6Binding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rvPaywallPlans;
      RecyclerView rvPaywallPlans = rootView.findViewById(id);
      if (rvPaywallPlans == null) {
        break missingId;
      }
      id = R.id.monthlyPlan;
      // Fetched as a plain View because the field holds a nested binding rather than the view
      // itself.
      View monthlyPlanView = rootView.findViewById(id);
      if (monthlyPlanView == null) {
        break missingId;
      }
      // Runs before yearlyPlan is looked up. If this nested bind throws, that exception leaves
      // this method and the remaining ids are never checked.
      LayoutOnboardingPlanCardBinding monthlyPlan = LayoutOnboardingPlanCardBinding.bind(monthlyPlanView);
      id = R.id.yearlyPlan;
      View yearlyPlanView = rootView.findViewById(id);
      if (yearlyPlanView == null) {
        break missingId;
      }
      // Example: if monthlyPlan exists but yearlyPlan does not, monthlyPlan has already been bound
      // when the break occurs; that local binding is then dropped along with the exception.
      LayoutOnboardingPlanCardBinding yearlyPlan = LayoutOnboardingPlanCardBinding.bind(yearlyPlanView);
      id = R.id.txtDescription;
      TextView txtDescription = rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }
      id = R.id.btnMakePurchaseBilling;
      AppCompatButton btnMakePurchaseBilling = rootView.findViewById(id);
      if (btnMakePurchaseBilling == null) {
        break missingId;
      }
      id = R.id.skipBillingButton;
      TextView skipBillingButton = rootView.findViewById(id);
      if (skipBillingButton == null) {
        break missingId;
      }
      id = R.id.termsButton;
      TextView termsButton = rootView.findViewById(id);
      if (termsButton == null) {
        break missingId;
      }
      id = R.id.privacyButton;
      TextView privacyButton = rootView.findViewById(id);
      if (privacyButton == null) {
        break missingId;
      }
      id = R.id.restoreButton;
      TextView restoreButton = rootView.findViewById(id);
      if (restoreButton == null) {
        break missingId;
      }
      // Reached only when every lookup and both nested binds succeed. The root must be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentOnboardingBilling6Binding((ConstraintLayout) rootView, rvPaywallPlans, monthlyPlan, yearlyPlan, txtDescription, btnMakePurchaseBilling, skipBillingButton, termsButton, privacyButton, restoreButton);
    }
    // id still holds the last id tried, so the message names the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
