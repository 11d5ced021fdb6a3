// Generated-style view binding for res/layout/fragment_un_blur_billing.xml (written by hand: no build step here generates bindings).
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
 * Binds the fragment_un_blur_billing screen: a background image, a start image, title, subtitle
 * and price texts, a continue button and four further text views. bind casts the root once, then
 * looks up the ten children in declaration order, stopping at the first null. Failure ends in an
 * exception naming the missing view's resource id. Success yields a binding whose fields are all
 * non-null. inflate creates the tree and forwards its root to bind. getRoot returns the root
 * ConstraintLayout.
 */
public final class FragmentUnBlurBillingBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  /**
   * rootCL is not a separate child view; bind fills it from the same cast root object that
   * rootView holds.
   */
  public final ConstraintLayout rootCL;
  public final ImageView backgroundIv;
  public final ImageView start;
  public final TextView titleTextView;
  public final TextView subtitleTextView;
  public final TextView priceTextView;
  public final AppCompatButton continueBtn;
  public final TextView paywallTv;
  public final TextView faq;
  public final TextView paywallConfidentialDoc;
  public final TextView paywallTermsOfUseDoc;

  public FragmentUnBlurBillingBinding(ConstraintLayout rootView, ConstraintLayout rootCL, ImageView backgroundIv, ImageView start, TextView titleTextView, TextView subtitleTextView, TextView priceTextView, AppCompatButton continueBtn, TextView paywallTv, TextView faq, TextView paywallConfidentialDoc, TextView paywallTermsOfUseDoc) {
    this.rootView = rootView;
    this.rootCL = rootCL;
    this.backgroundIv = backgroundIv;
    this.start = start;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.priceTextView = priceTextView;
    this.continueBtn = continueBtn;
    this.paywallTv = paywallTv;
    this.faq = faq;
    this.paywallConfidentialDoc = paywallConfidentialDoc;
    this.paywallTermsOfUseDoc = paywallTermsOfUseDoc;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentUnBlurBillingBinding inflate(LayoutInflater inflater) {
    // Without a parent the inflated root stays detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  public static FragmentUnBlurBillingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; false makes the inflater return the layout root
    // that bind expects. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_un_blur_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentUnBlurBillingBinding bind(View rootView) {
    int id;
    missingId: {
      // This cast comes before every lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-view message.
      ConstraintLayout rootCL = (ConstraintLayout) rootView;
      id = R.id.backgroundIv;
      // The generic lookup is cast to the local's type on assignment; a view of another class
      // under this id throws ClassCastException.
      ImageView backgroundIv = rootView.findViewById(id);
      if (backgroundIv == null) {
        break missingId;
      }
      id = R.id.start;
      ImageView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }
      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }
      id = R.id.subtitleTextView;
      TextView subtitleTextView = rootView.findViewById(id);
      if (subtitleTextView == null) {
        break missingId;
      }
      id = R.id.priceTextView;
      TextView priceTextView = rootView.findViewById(id);
      if (priceTextView == null) {
        break missingId;
      }
      id = R.id.continueBtn;
      AppCompatButton continueBtn = rootView.findViewById(id);
      if (continueBtn == null) {
        break missingId;
      }
      id = R.id.paywallTv;
      TextView paywallTv = rootView.findViewById(id);
      if (paywallTv == null) {
        break missingId;
      }
      id = R.id.faq;
      TextView faq = rootView.findViewById(id);
      if (faq == null) {
        break missingId;
      }
      id = R.id.paywallConfidentialDoc;
      TextView paywallConfidentialDoc = rootView.findViewById(id);
      if (paywallConfidentialDoc == null) {
        break missingId;
      }
      id = R.id.paywallTermsOfUseDoc;
      TextView paywallTermsOfUseDoc = rootView.findViewById(id);
      if (paywallTermsOfUseDoc == null) {
        break missingId;
      }
      // Reached only after all ten lookups returned non-null, so every field except the two root
      // references comes from a successful findViewById.
      return new FragmentUnBlurBillingBinding((ConstraintLayout) rootView, rootCL, backgroundIv, start, titleTextView, subtitleTextView, priceTextView, continueBtn, paywallTv, faq, paywallConfidentialDoc, paywallTermsOfUseDoc);
    }
    // Checks run from backgroundIv to paywallTermsOfUseDoc. If both faq and paywallTermsOfUseDoc
    // are absent, id still holds R.id.faq at the break, so only faq is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
