// Generated-style view binding for res/layout/fragment_onboarding_billing_8.xml (written by hand: no build step here generates bindings).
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
 * Binds the fragment_onboarding_billing_8 layout, holding five TextViews and one AppCompatButton
 * below a ConstraintLayout root. Both inflate overloads end in bind. bind looks up the six ids in
 * field order and returns a binding only if all are found; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
public final class FragmentOnboardingBilling8Binding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final TextView planOne;
  public final TextView planTwo;
  public final TextView planThree;
  public final TextView planFour;
  public final TextView footerText;
  public final AppCompatButton btnMakePurchaseBilling;

  /**
   * Assigns without validation; only bind checks that the views exist.
   */
  public FragmentOnboardingBilling8Binding(ConstraintLayout rootView, TextView planOne, TextView planTwo, TextView planThree, TextView planFour, TextView footerText, AppCompatButton btnMakePurchaseBilling) {
    this.rootView = rootView;
    this.planOne = planOne;
    this.planTwo = planTwo;
    this.planThree = planThree;
    this.planFour = planFour;
    this.footerText = footerText;
    this.btnMakePurchaseBilling = btnMakePurchaseBilling;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and no container layout params apply.
   */
  public static FragmentOnboardingBilling8Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentOnboardingBilling8Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the return value is the layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_billing_8, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView may be any view whose subtree holds the six ids; the search includes rootView itself.
   */
  public static FragmentOnboardingBilling8Binding bind(View rootView) {
    int id;
    // Single exit for every failed lookup; a full success returns from inside the block.
    missingId: {
      id = R.id.planOne;
      TextView planOne = rootView.findViewById(id);
      if (planOne == null) {
        break missingId;
      }
      id = R.id.planTwo;
      TextView planTwo = rootView.findViewById(id);
      if (planTwo == null) {
        break missingId;
      }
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
      // Every lookup succeeded. The root must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new FragmentOnboardingBilling8Binding((ConstraintLayout) rootView, planOne, planTwo, planThree, planFour, footerText, btnMakePurchaseBilling);
    }
    // Example: if footerText is absent, the first four lookups pass and id is R.id.footerText when
    // the code reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
