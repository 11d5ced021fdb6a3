// Generated-style view binding for res/layout/fragment_onboarding_billing_2.xml (written by hand: no build step here generates bindings).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.nortalio.chat.R;

/**
 * Binds the fragment_onboarding_billing_2 layout, in which monthlyPlan and yearlyPlan are two
 * views each wrapped in its own LayoutOnboardingPlanBinding. bind finds each id in field order;
 * for the two plan entries it first checks that the view exists and then passes it to
 * LayoutOnboardingPlanBinding.bind, so both nested bindings are built before the outer one. The
 * first missing id ends the lookup with an exception carrying that id's resource name.
 */
public final class FragmentOnboardingBilling2Binding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final ImageView btnClose;
  /**
   * Both plan fields share one binding type, with one instance per plan view.
   */
  public final LayoutOnboardingPlanBinding monthlyPlan;
  public final LayoutOnboardingPlanBinding yearlyPlan;
  public final TextView tvBillingInfo;
  public final AppCompatButton btnMakePurchaseBilling;
  public final TextView tvTermsOfUse;
  public final TextView tvPrivacyPolicy;
  public final TextView tvRestorePurchases;

  /**
   * Expects already-bound plan bindings; no check is made here.
   */
  public FragmentOnboardingBilling2Binding(ConstraintLayout rootView, ImageView btnClose, LayoutOnboardingPlanBinding monthlyPlan, LayoutOnboardingPlanBinding yearlyPlan, TextView tvBillingInfo, AppCompatButton btnMakePurchaseBilling, TextView tvTermsOfUse, TextView tvPrivacyPolicy, TextView tvRestorePurchases) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.monthlyPlan = monthlyPlan;
    this.yearlyPlan = yearlyPlan;
    this.tvBillingInfo = tvBillingInfo;
    this.btnMakePurchaseBilling = btnMakePurchaseBilling;
    this.tvTermsOfUse = tvTermsOfUse;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRestorePurchases = tvRestorePurchases;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, no attachment.
   */
  public static FragmentOnboardingBilling2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentOnboardingBilling2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the layout root; attaching follows only on
    // request.
    View root = inflater.inflate(R.layout.fragment_onboarding_billing_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOnboardingBilling2Binding bind(View rootView) {
    // Holds the id being looked up so the error path can name it.
    int id;
    // Every failed check exits this block to the exception below.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.monthlyPlan;
      // Looked up as a plain View, since only the nested binding works with its inner views.
      View monthlyPlanView = rootView.findViewById(id);
      if (monthlyPlanView == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null.
      LayoutOnboardingPlanBinding monthlyPlan = LayoutOnboardingPlanBinding.bind(monthlyPlanView);
      id = R.id.yearlyPlan;
      View yearlyPlanView = rootView.findViewById(id);
      if (yearlyPlanView == null) {
        break missingId;
      }
      // Same pattern for the yearly plan; if monthlyPlan is present but yearlyPlan is not, the
      // monthly binding has already been built and is dropped when the exception is thrown.
      LayoutOnboardingPlanBinding yearlyPlan = LayoutOnboardingPlanBinding.bind(yearlyPlanView);
      id = R.id.tvBillingInfo;
      TextView tvBillingInfo = rootView.findViewById(id);
      if (tvBillingInfo == null) {
        break missingId;
      }
      id = R.id.btnMakePurchaseBilling;
      AppCompatButton btnMakePurchaseBilling = rootView.findViewById(id);
      if (btnMakePurchaseBilling == null) {
        break missingId;
      }
      id = R.id.tvTermsOfUse;
      TextView tvTermsOfUse = rootView.findViewById(id);
      if (tvTermsOfUse == null) {
        break missingId;
      }
      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }
      id = R.id.tvRestorePurchases;
      TextView tvRestorePurchases = rootView.findViewById(id);
      if (tvRestorePurchases == null) {
        break missingId;
      }
      // All checks passed; the root must be a ConstraintLayout for the cast.
      return new FragmentOnboardingBilling2Binding((ConstraintLayout) rootView, btnClose, monthlyPlan, yearlyPlan, tvBillingInfo, btnMakePurchaseBilling, tvTermsOfUse, tvPrivacyPolicy, tvRestorePurchases);
    }
    // Resource name of the missing id, e.g. the yearlyPlan entry when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a required view absent from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
