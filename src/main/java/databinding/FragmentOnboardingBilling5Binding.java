// Generated-style view binding for res/layout/fragment_onboarding_billing_5.xml (written by hand: no build step here generates bindings).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.nortalio.chat.R;

/**
 * Wraps the fragment_onboarding_billing_5 layout, exposing its eleven required child views: two
 * ImageViews, one LinearLayout, seven TextViews and one AppCompatButton. Inflation always flows
 * through bind. bind checks the ids one after another and either builds the binding or stops with
 * a NullPointerException naming the first missing id. The ConstraintLayout cast in bind fixes what
 * type the layout root must be. Fields are final, so each binding describes exactly one inflated
 * view tree.
 */
public final class FragmentOnboardingBilling5Binding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final ImageView closeButton;
  public final LinearLayout contentLayout;
  public final TextView titleTextView;
  public final TextView subtitleTextView;
  public final TextView priceTextView;
  public final TextView autoRenewedTextView;
  public final AppCompatButton btnMakePurchaseBilling;
  public final ImageView infoButton;
  public final TextView termsTextView;
  public final TextView privacyTextView;
  public final TextView restoreTextView;

  /**
   * Copies the arguments into the final fields unchanged; nothing here rejects null, which is why
   * bind checks each lookup before calling.
   */
  public FragmentOnboardingBilling5Binding(ConstraintLayout rootView, ImageView closeButton, LinearLayout contentLayout, TextView titleTextView, TextView subtitleTextView, TextView priceTextView, TextView autoRenewedTextView, AppCompatButton btnMakePurchaseBilling, ImageView infoButton, TextView termsTextView, TextView privacyTextView, TextView restoreTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.priceTextView = priceTextView;
    this.autoRenewedTextView = autoRenewedTextView;
    this.btnMakePurchaseBilling = btnMakePurchaseBilling;
    this.infoButton = infoButton;
    this.termsTextView = termsTextView;
    this.privacyTextView = privacyTextView;
    this.restoreTextView = restoreTextView;
  }

  /**
   * Narrowed override of ViewBinding's getRoot; the result is the very view passed to bind.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the caller decides later where the root
   * goes.
   */
  public static FragmentOnboardingBilling5Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentOnboardingBilling5Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the result is the layout root; parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.fragment_onboarding_billing_5, parent, false);
    // Manual attachment replaces the inflater's own; calling this with true and a null parent
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains the eleven ids. findViewById checks the view itself
   * and then its descendants.
   */
  public static FragmentOnboardingBilling5Binding bind(View rootView) {
    // Updated before every lookup so that the catch-all code after the block can report which id
    // failed.
    int id;
    // A labeled block used as a single exit for all failed lookups, avoiding eleven separate throw
    // statements.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.contentLayout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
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
      id = R.id.autoRenewedTextView;
      TextView autoRenewedTextView = rootView.findViewById(id);
      if (autoRenewedTextView == null) {
        break missingId;
      }
      id = R.id.btnMakePurchaseBilling;
      AppCompatButton btnMakePurchaseBilling = rootView.findViewById(id);
      if (btnMakePurchaseBilling == null) {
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
      id = R.id.restoreTextView;
      TextView restoreTextView = rootView.findViewById(id);
      if (restoreTextView == null) {
        break missingId;
      }
      // Reached only after all eleven lookups return non-null. The root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentOnboardingBilling5Binding((ConstraintLayout) rootView, closeButton, contentLayout, titleTextView, subtitleTextView, priceTextView, autoRenewedTextView, btnMakePurchaseBilling, infoButton, termsTextView, privacyTextView, restoreTextView);
    }
    // Example: if priceTextView is missing, four lookups succeed and the fifth breaks with id
    // equal to R.id.priceTextView. The resulting message ends with that id's
    // package:id/priceTextView name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
