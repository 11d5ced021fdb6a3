// Generated-style view binding for res/layout/fragment_onboarding_billing_11.xml (written by hand: no build step here generates bindings).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.nortalio.chat.R;

/**
 * Collects the twelve child views of the fragment_onboarding_billing_11 layout: a carousel
 * RecyclerView, plan title, price and discount texts, a struck-out price text with a separate view
 * of plain View type, and the purchase, skip, info and legal-link controls. Creation goes inflate,
 * then bind, then the constructor: bind checks the ids one by one in field order and only a
 * complete set reaches the constructor. The first id not found stops the lookups and raises an
 * exception naming that resource.
 */
public final class FragmentOnboardingBilling11Binding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final RecyclerView carouselRecyclerView;
  public final TextView planTitleTextView;
  public final TextView fullPriceTextView;
  public final TextView pricePerPeriodTextView;
  public final TextView discountTextView;
  public final TextView tvStruckOutPriceMonthly;
  /**
   * Typed as plain View, so bind accepts any view class under this id; callers needing a specific
   * type must cast.
   */
  public final View struckOut;
  public final AppCompatButton btnMakePurchaseBilling;
  public final TextView skipBillingButton;
  public final ImageView infoButton;
  public final TextView termsTextView;
  public final TextView privacyTextView;

  /**
   * Public and unchecked: callers building an instance directly take on the non-null guarantee
   * that bind otherwise provides.
   */
  public FragmentOnboardingBilling11Binding(ConstraintLayout rootView, RecyclerView carouselRecyclerView, TextView planTitleTextView, TextView fullPriceTextView, TextView pricePerPeriodTextView, TextView discountTextView, TextView tvStruckOutPriceMonthly, View struckOut, AppCompatButton btnMakePurchaseBilling, TextView skipBillingButton, ImageView infoButton, TextView termsTextView, TextView privacyTextView) {
    this.rootView = rootView;
    this.carouselRecyclerView = carouselRecyclerView;
    this.planTitleTextView = planTitleTextView;
    this.fullPriceTextView = fullPriceTextView;
    this.pricePerPeriodTextView = pricePerPeriodTextView;
    this.discountTextView = discountTextView;
    this.tvStruckOutPriceMonthly = tvStruckOutPriceMonthly;
    this.struckOut = struckOut;
    this.btnMakePurchaseBilling = btnMakePurchaseBilling;
    this.skipBillingButton = skipBillingButton;
    this.infoButton = infoButton;
    this.termsTextView = termsTextView;
    this.privacyTextView = privacyTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless inflate; the root's layout_ attributes have no container to resolve against.
   */
  public static FragmentOnboardingBilling11Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentOnboardingBilling11Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; attaching is done by hand
    // just below.
    View root = inflater.inflate(R.layout.fragment_onboarding_billing_11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOnboardingBilling11Binding bind(View rootView) {
    // Tracks the current id so the error path can name it.
    int id;
    // Every null check breaks here, jumping past the return to the exception; e.g. if
    // discountTextView, the fifth id, is absent, lookups stop there and the remaining seven ids
    // are never searched.
    missingId: {
      id = R.id.carouselRecyclerView;
      RecyclerView carouselRecyclerView = rootView.findViewById(id);
      if (carouselRecyclerView == null) {
        break missingId;
      }
      id = R.id.planTitleTextView;
      TextView planTitleTextView = rootView.findViewById(id);
      if (planTitleTextView == null) {
        break missingId;
      }
      id = R.id.fullPriceTextView;
      TextView fullPriceTextView = rootView.findViewById(id);
      if (fullPriceTextView == null) {
        break missingId;
      }
      id = R.id.pricePerPeriodTextView;
      TextView pricePerPeriodTextView = rootView.findViewById(id);
      if (pricePerPeriodTextView == null) {
        break missingId;
      }
      id = R.id.discountTextView;
      TextView discountTextView = rootView.findViewById(id);
      if (discountTextView == null) {
        break missingId;
      }
      id = R.id.tvStruckOutPriceMonthly;
      TextView tvStruckOutPriceMonthly = rootView.findViewById(id);
      if (tvStruckOutPriceMonthly == null) {
        break missingId;
      }
      id = R.id.struckOut;
      // No type narrowing, so any view carrying this id passes the check.
      View struckOut = rootView.findViewById(id);
      if (struckOut == null) {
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
      id = R.id.infoButton;
      ImageView infoButton = rootView.findViewById(id);
      if (infoButton == null) {
        break missingId;
      }
      id = R.id.termsTextView;
      TextView termsTextView = rootView.findViewById(id);
      if (termsTextView == null) {
        break missingId;
      }
      id = R.id.privacyTextView;
      TextView privacyTextView = rootView.findViewById(id);
      if (privacyTextView == null) {
        break missingId;
      }
      // Reached only with all twelve views present; a root that is not a ConstraintLayout fails
      // the cast here.
      return new FragmentOnboardingBilling11Binding((ConstraintLayout) rootView, carouselRecyclerView, planTitleTextView, fullPriceTextView, pricePerPeriodTextView, discountTextView, tvStruckOutPriceMonthly, struckOut, btnMakePurchaseBilling, skipBillingButton, infoButton, termsTextView, privacyTextView);
    }
    // Converts the int id into its resource name so the message identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
