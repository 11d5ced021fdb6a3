// Generated-style view binding for res/layout/fragment_onboarding_billing_12.xml (written by hand: no build step here generates bindings).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.nortalio.chat.R;

/**
 * Binds the fragment_onboarding_billing_12 layout: a FrameLayout carousel container, a plans
 * RecyclerView, plan title and price texts, a struck-out price with a separate struckOut view, the
 * purchase and skip controls and three legal links. inflate builds the tree detached, attaches it
 * on request and delegates to bind. bind walks thirteen ids in field order, returning a complete
 * binding or throwing for the first id that has no view.
 */
public final class FragmentOnboardingBilling12Binding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final FrameLayout carouselContainer;
  public final RecyclerView plansPagerView;
  public final TextView tvPlanTitle;
  public final TextView tvPrice;
  public final TextView tvPricePerPeriod;
  public final TextView tvDiscount;
  public final TextView tvStruckOutPriceMonthly;
  /**
   * Plain View type; any widget class with this id satisfies bind.
   */
  public final View struckOut;
  public final AppCompatButton btnMakePurchaseBilling;
  public final TextView skipBillingButton;
  public final TextView tvTermsOfUse;
  public final TextView tvPrivacyPolicy;
  public final TextView tvRestorePurchases;

  /**
   * Assigns without validation; bind is what ensures all thirteen arguments are non-null.
   */
  public FragmentOnboardingBilling12Binding(ConstraintLayout rootView, FrameLayout carouselContainer, RecyclerView plansPagerView, TextView tvPlanTitle, TextView tvPrice, TextView tvPricePerPeriod, TextView tvDiscount, TextView tvStruckOutPriceMonthly, View struckOut, AppCompatButton btnMakePurchaseBilling, TextView skipBillingButton, TextView tvTermsOfUse, TextView tvPrivacyPolicy, TextView tvRestorePurchases) {
    this.rootView = rootView;
    this.carouselContainer = carouselContainer;
    this.plansPagerView = plansPagerView;
    this.tvPlanTitle = tvPlanTitle;
    this.tvPrice = tvPrice;
    this.tvPricePerPeriod = tvPricePerPeriod;
    this.tvDiscount = tvDiscount;
    this.tvStruckOutPriceMonthly = tvStruckOutPriceMonthly;
    this.struckOut = struckOut;
    this.btnMakePurchaseBilling = btnMakePurchaseBilling;
    this.skipBillingButton = skipBillingButton;
    this.tvTermsOfUse = tvTermsOfUse;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRestorePurchases = tvRestorePurchases;
  }

  /**
   * Returns the same object bind cast to ConstraintLayout.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment.
   */
  public static FragmentOnboardingBilling12Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentOnboardingBilling12Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_billing_12, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOnboardingBilling12Binding bind(View rootView) {
    // Updated before each lookup, so after a break it holds the missing view's id.
    int id;
    // Breaking out of this block is the single failure route; e.g. a layout lacking tvPrice stops
    // at the fourth lookup and the message names tvPrice's resource.
    missingId: {
      id = R.id.carouselContainer;
      FrameLayout carouselContainer = rootView.findViewById(id);
      if (carouselContainer == null) {
        break missingId;
      }
      id = R.id.plansPagerView;
      // findViewById's generic return is checked only at this assignment, so a view of another
      // class under this id fails here with ClassCastException rather than being skipped.
      RecyclerView plansPagerView = rootView.findViewById(id);
      if (plansPagerView == null) {
        break missingId;
      }
      id = R.id.tvPlanTitle;
      TextView tvPlanTitle = rootView.findViewById(id);
      if (tvPlanTitle == null) {
        break missingId;
      }
      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }
      id = R.id.tvPricePerPeriod;
      TextView tvPricePerPeriod = rootView.findViewById(id);
      if (tvPricePerPeriod == null) {
        break missingId;
      }
      id = R.id.tvDiscount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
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
      // All thirteen views found; the root must be a ConstraintLayout for the cast.
      return new FragmentOnboardingBilling12Binding((ConstraintLayout) rootView, carouselContainer, plansPagerView, tvPlanTitle, tvPrice, tvPricePerPeriod, tvDiscount, tvStruckOutPriceMonthly, struckOut, btnMakePurchaseBilling, skipBillingButton, tvTermsOfUse, tvPrivacyPolicy, tvRestorePurchases);
    }
    // Resolves the id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is an exception, never a partly populated binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
