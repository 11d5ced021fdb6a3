// Generated-style view binding for res/layout/fragment_billing_offer_2.xml (written by hand: no build step here generates bindings).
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
 * Binds the second offer screen. It has the same parts as the first, with a header image in place
 * of the title and discount texts: close image, source text, two nested plan rows, a continue
 * button and three link-style texts.
 */
public final class FragmentBillingOffer2Binding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final ImageView imgHeader;
  public final ImageView btnClose;
  public final TextView txtHotOfferFrom;
  /**
   * A nested binding for the plan row found under layStart; its inner views are reached through
   * this object.
   */
  public final LayoutOfferPlanBinding layStart;
  public final LayoutOfferPlanBinding viewYearly;
  public final AppCompatButton btnContinue;
  public final TextView txtTos;
  public final TextView txtPolicy;
  public final TextView txtRestorePurchases;

  /**
   * The parameter order follows the field order, which bind relies on when building the instance.
   */
  public FragmentBillingOffer2Binding(ConstraintLayout rootView, ImageView imgHeader, ImageView btnClose, TextView txtHotOfferFrom, LayoutOfferPlanBinding layStart, LayoutOfferPlanBinding viewYearly, AppCompatButton btnContinue, TextView txtTos, TextView txtPolicy, TextView txtRestorePurchases) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
    this.btnClose = btnClose;
    this.txtHotOfferFrom = txtHotOfferFrom;
    this.layStart = layStart;
    this.viewYearly = viewYearly;
    this.btnContinue = btnContinue;
    this.txtTos = txtTos;
    this.txtPolicy = txtPolicy;
    this.txtRestorePurchases = txtRestorePurchases;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, returning a detached root.
   */
  public static FragmentBillingOffer2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach; addView then attaches only when asked, so a null parent
   * together with attachToParent true would fail at addView.
   */
  public static FragmentBillingOffer2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_billing_offer_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBillingOffer2Binding bind(View rootView) {
    int id;
    // Lookups begin with the header image and proceed in field order; the first null breaks out
    // with id naming that view. For example, if only txtPolicy is absent, eight lookups succeed
    // first and the message names txtPolicy.
    missingId: {
      id = R.id.imgHeader;
      ImageView imgHeader = rootView.findViewById(id);
      if (imgHeader == null) {
        break missingId;
      }
      id = R.id.btnClose;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.txtHotOfferFrom;
      TextView txtHotOfferFrom = rootView.findViewById(id);
      if (txtHotOfferFrom == null) {
        break missingId;
      }
      id = R.id.layStart;
      // The included row is located as a plain View and passed to LayoutOfferPlanBinding.bind only
      // once it is known to be non-null.
      View layStartView = rootView.findViewById(id);
      if (layStartView == null) {
        break missingId;
      }
      LayoutOfferPlanBinding layStart = LayoutOfferPlanBinding.bind(layStartView);
      id = R.id.viewYearly;
      // The yearly plan row follows the same pattern, from the view found under its own ID.
      View viewYearlyView = rootView.findViewById(id);
      if (viewYearlyView == null) {
        break missingId;
      }
      LayoutOfferPlanBinding viewYearly = LayoutOfferPlanBinding.bind(viewYearlyView);
      id = R.id.btnContinue;
      AppCompatButton btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }
      id = R.id.txtTos;
      TextView txtTos = rootView.findViewById(id);
      if (txtTos == null) {
        break missingId;
      }
      id = R.id.txtPolicy;
      TextView txtPolicy = rootView.findViewById(id);
      if (txtPolicy == null) {
        break missingId;
      }
      id = R.id.txtRestorePurchases;
      TextView txtRestorePurchases = rootView.findViewById(id);
      if (txtRestorePurchases == null) {
        break missingId;
      }
      // Requires a ConstraintLayout root for this cast.
      return new FragmentBillingOffer2Binding((ConstraintLayout) rootView, imgHeader, btnClose, txtHotOfferFrom, layStart, viewYearly, btnContinue, txtTos, txtPolicy, txtRestorePurchases);
    }
    // The numeric ID left in id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
