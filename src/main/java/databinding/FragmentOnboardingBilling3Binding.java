// Generated-style view binding for res/layout/fragment_onboarding_billing_3.xml (written by hand: no build step here generates bindings).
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
 * Gives callers direct, typed references to the views of the fragment_onboarding_billing_3 layout.
 * Either inflate overload inflates that layout and hands its root to bind. bind looks up each
 * required child by id, throws at the first one that is absent, and otherwise constructs the
 * binding. The root must be a ConstraintLayout because bind casts it. Every field is public and
 * final, set once by the constructor.
 */
public final class FragmentOnboardingBilling3Binding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final TextView tvPriceYearly;
  public final TextView tvYearlySavePercent;
  public final TextView tvStruckOutPriceMonthly;
  public final View struckOut;
  public final TextView tvPriceDescription;
  public final AppCompatButton btnMakePurchaseBilling;
  public final TextView skipBillingButton;
  public final TextView termsButton;
  public final TextView privacyButton;
  public final TextView restoreButton;

  /**
   * Stores the views as given, without checks. Only bind guarantees that none is null, so a direct
   * caller must supply views taken from a matching layout.
   */
  public FragmentOnboardingBilling3Binding(ConstraintLayout rootView, TextView tvPriceYearly, TextView tvYearlySavePercent, TextView tvStruckOutPriceMonthly, View struckOut, TextView tvPriceDescription, AppCompatButton btnMakePurchaseBilling, TextView skipBillingButton, TextView termsButton, TextView privacyButton, TextView restoreButton) {
    this.rootView = rootView;
    this.tvPriceYearly = tvPriceYearly;
    this.tvYearlySavePercent = tvYearlySavePercent;
    this.tvStruckOutPriceMonthly = tvStruckOutPriceMonthly;
    this.struckOut = struckOut;
    this.tvPriceDescription = tvPriceDescription;
    this.btnMakePurchaseBilling = btnMakePurchaseBilling;
    this.skipBillingButton = skipBillingButton;
    this.termsButton = termsButton;
    this.privacyButton = privacyButton;
    this.restoreButton = restoreButton;
  }

  /**
   * The ConstraintLayout return type narrows ViewBinding's View result, so callers need no cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentOnboardingBilling3Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentOnboardingBilling3Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent.
    // Passing parent still lets the root's layout attributes become params for that container.
    View root = inflater.inflate(R.layout.fragment_onboarding_billing_3, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true, a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOnboardingBilling3Binding bind(View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      id = R.id.tvPriceYearly;
      TextView tvPriceYearly = rootView.findViewById(id);
      if (tvPriceYearly == null) {
        break missingId;
      }
      id = R.id.tvYearlySavePercent;
      TextView tvYearlySavePercent = rootView.findViewById(id);
      if (tvYearlySavePercent == null) {
        break missingId;
      }
      id = R.id.tvStruckOutPriceMonthly;
      TextView tvStruckOutPriceMonthly = rootView.findViewById(id);
      if (tvStruckOutPriceMonthly == null) {
        break missingId;
      }
      id = R.id.struckOut;
      View struckOut = rootView.findViewById(id);
      if (struckOut == null) {
        break missingId;
      }
      id = R.id.tvPriceDescription;
      TextView tvPriceDescription = rootView.findViewById(id);
      if (tvPriceDescription == null) {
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
      // Reached only when all ten lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentOnboardingBilling3Binding((ConstraintLayout) rootView, tvPriceYearly, tvYearlySavePercent, tvStruckOutPriceMonthly, struckOut, tvPriceDescription, btnMakePurchaseBilling, skipBillingButton, termsButton, privacyButton, restoreButton);
    }
    // Example: if tvYearlySavePercent is absent, the first check passes and the second breaks with
    // id set to R.id.tvYearlySavePercent. The message then ends with that resource's full
    // package:id/tvYearlySavePercent name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
