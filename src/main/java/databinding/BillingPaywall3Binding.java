// Generated-style view binding for res/layout/billing_paywall_3.xml (written by hand: no build step here generates bindings).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.nortalio.chat.R;

/**
 * Binds the third paywall variant. It matches the other two except that it has no content image:
 * close and shadow images, offer and timer texts, a plain click target and two nested option-row
 * bindings.
 */
public final class BillingPaywall3Binding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final ImageView ivPaywallPricingCloseShadow;
  public final ImageView ivPaywallPricingClose;
  public final TextView paywallMonthlyOffer;
  public final LayoutPaywallOptionBinding viewMonthly;
  public final LayoutPaywallOptionBinding viewYearly;
  public final TextView tvPaywallTimer;
  public final View vClick;

  /**
   * Has one parameter fewer than the other paywall bindings, so code that builds several variants
   * cannot share one argument list.
   */
  public BillingPaywall3Binding(ConstraintLayout rootView, ImageView ivPaywallPricingCloseShadow, ImageView ivPaywallPricingClose, TextView paywallMonthlyOffer, LayoutPaywallOptionBinding viewMonthly, LayoutPaywallOptionBinding viewYearly, TextView tvPaywallTimer, View vClick) {
    this.rootView = rootView;
    this.ivPaywallPricingCloseShadow = ivPaywallPricingCloseShadow;
    this.ivPaywallPricingClose = ivPaywallPricingClose;
    this.paywallMonthlyOffer = paywallMonthlyOffer;
    this.viewMonthly = viewMonthly;
    this.viewYearly = viewYearly;
    this.tvPaywallTimer = tvPaywallTimer;
    this.vClick = vClick;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and attachToParent false.
   */
  public static BillingPaywall3Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView rather than by the inflater, and only when attachToParent is
   * true, so parent must then be non-null.
   */
  public static BillingPaywall3Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.billing_paywall_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BillingPaywall3Binding bind(View rootView) {
    int id;
    // Lookups run in field order starting with the shadow image; the first null exits the block
    // with id naming that view.
    missingId: {
      id = R.id.ivPaywallPricingCloseShadow;
      ImageView ivPaywallPricingCloseShadow = rootView.findViewById(id);
      if (ivPaywallPricingCloseShadow == null) {
        break missingId;
      }
      id = R.id.ivPaywallPricingClose;
      ImageView ivPaywallPricingClose = rootView.findViewById(id);
      if (ivPaywallPricingClose == null) {
        break missingId;
      }
      id = R.id.paywallMonthlyOffer;
      TextView paywallMonthlyOffer = rootView.findViewById(id);
      if (paywallMonthlyOffer == null) {
        break missingId;
      }
      id = R.id.viewMonthly;
      // The included row is fetched as a plain View and wrapped only after the null check, so
      // LayoutPaywallOptionBinding.bind is never handed null.
      View viewMonthlyView = rootView.findViewById(id);
      if (viewMonthlyView == null) {
        break missingId;
      }
      LayoutPaywallOptionBinding viewMonthly = LayoutPaywallOptionBinding.bind(viewMonthlyView);
      id = R.id.viewYearly;
      // The yearly row follows the same pattern, from the view found under its own ID.
      View viewYearlyView = rootView.findViewById(id);
      if (viewYearlyView == null) {
        break missingId;
      }
      LayoutPaywallOptionBinding viewYearly = LayoutPaywallOptionBinding.bind(viewYearlyView);
      id = R.id.tvPaywallTimer;
      TextView tvPaywallTimer = rootView.findViewById(id);
      if (tvPaywallTimer == null) {
        break missingId;
      }
      id = R.id.vClick;
      // Any View type is accepted here, since the field is declared as plain View.
      View vClick = rootView.findViewById(id);
      if (vClick == null) {
        break missingId;
      }
      // Requires a ConstraintLayout root; any other type throws here.
      return new BillingPaywall3Binding((ConstraintLayout) rootView, ivPaywallPricingCloseShadow, ivPaywallPricingClose, paywallMonthlyOffer, viewMonthly, viewYearly, tvPaywallTimer, vClick);
    }
    // Only a break reaches this line, with id set to the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
