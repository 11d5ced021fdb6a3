// Generated-style view binding for res/layout/fragment_onboarding_billing_13.xml (written by hand: no build step here generates bindings).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.nortalio.chat.R;

/**
 * Binds the fragment_onboarding_billing_13 layout, whose eight child views are a close button, a
 * ScrollView, a description text, the purchase button and skip, terms, privacy and restore texts.
 * The inflate overloads build the tree detached and pass it to bind, which verifies each id in
 * field order and constructs the binding only when all are found. A missing view ends the lookups
 * with an exception naming the first absent id.
 */
public final class FragmentOnboardingBilling13Binding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final ImageView btnClose;
  public final ScrollView scrollView;
  public final TextView tvDescription;
  public final AppCompatButton btnMakePurchaseBilling;
  public final TextView tvSkip;
  public final TextView tvTerms;
  public final TextView tvPrivacy;
  public final TextView tvRestore;

  /**
   * Takes views already located; nothing here checks for null.
   */
  public FragmentOnboardingBilling13Binding(ConstraintLayout rootView, ImageView btnClose, ScrollView scrollView, TextView tvDescription, AppCompatButton btnMakePurchaseBilling, TextView tvSkip, TextView tvTerms, TextView tvPrivacy, TextView tvRestore) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.scrollView = scrollView;
    this.tvDescription = tvDescription;
    this.btnMakePurchaseBilling = btnMakePurchaseBilling;
    this.tvSkip = tvSkip;
    this.tvTerms = tvTerms;
    this.tvPrivacy = tvPrivacy;
    this.tvRestore = tvRestore;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment.
   */
  public static FragmentOnboardingBilling13Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentOnboardingBilling13Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; it is added to parent
    // afterwards only on request.
    View root = inflater.inflate(R.layout.fragment_onboarding_billing_13, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOnboardingBilling13Binding bind(View rootView) {
    // Holds the id being searched; read by the error path after a break.
    int id;
    // Any null lookup breaks here; e.g. if tvSkip is absent, the checks for tvTerms, tvPrivacy and
    // tvRestore never run and tvSkip's resource name is reported.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }
      id = R.id.btnMakePurchaseBilling;
      AppCompatButton btnMakePurchaseBilling = rootView.findViewById(id);
      if (btnMakePurchaseBilling == null) {
        break missingId;
      }
      id = R.id.tvSkip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }
      id = R.id.tvTerms;
      TextView tvTerms = rootView.findViewById(id);
      if (tvTerms == null) {
        break missingId;
      }
      id = R.id.tvPrivacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }
      id = R.id.tvRestore;
      TextView tvRestore = rootView.findViewById(id);
      if (tvRestore == null) {
        break missingId;
      }
      // Reached with all eight views; the root passed in must be a ConstraintLayout.
      return new FragmentOnboardingBilling13Binding((ConstraintLayout) rootView, btnClose, scrollView, tvDescription, btnMakePurchaseBilling, tvSkip, tvTerms, tvPrivacy, tvRestore);
    }
    // Turns the int id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is named even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
