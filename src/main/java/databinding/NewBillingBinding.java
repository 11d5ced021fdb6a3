// Generated-style view binding for res/layout/new_billing.xml (written by hand: no build step here generates bindings).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;
import app.databinding.ViewBindingBase;
import com.nortalio.chat.R;

/**
 * Binds new_billing: a root ConstraintLayout, a paywall image, a close button, two nested plan
 * views wrapped in bindings and five AppCompatButtons; bind requires every one of these views to
 * exist.
 */
public final class NewBillingBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final ImageView paywallImage;
  public final ImageButton closeButton;
  public final ViewBindingBase firstPlan;
  public final ViewBindingBase secondPlan;
  public final AppCompatButton btnSub;
  public final AppCompatButton continueButton;
  public final AppCompatButton upper99Button;
  public final AppCompatButton upper52Button;
  public final AppCompatButton downloadEndButton;

  /**
   * Ten parameters, five of them AppCompatButton in a row. A direct caller must keep this order,
   * since a swap among the buttons still compiles.
   */
  public NewBillingBinding(ConstraintLayout rootView, ImageView paywallImage, ImageButton closeButton, ViewBindingBase firstPlan, ViewBindingBase secondPlan, AppCompatButton btnSub, AppCompatButton continueButton, AppCompatButton upper99Button, AppCompatButton upper52Button, AppCompatButton downloadEndButton) {
    this.rootView = rootView;
    this.paywallImage = paywallImage;
    this.closeButton = closeButton;
    this.firstPlan = firstPlan;
    this.secondPlan = secondPlan;
    this.btnSub = btnSub;
    this.continueButton = continueButton;
    this.upper99Button = upper99Button;
    this.upper52Button = upper52Button;
    this.downloadEndButton = downloadEndButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static NewBillingBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes go unresolved and the view stays detached.
    return inflate(inflater, null, false);
  }

  public static NewBillingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach; addView does that when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.new_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NewBillingBinding bind(View rootView) {
    int id;
    // Lookups run in declaration order, and the first null breaks out with id naming that view, so
    // each call reports at most one missing view.
    missingId: {
      id = R.id.paywallImage;
      ImageView paywallImage = rootView.findViewById(id);
      if (paywallImage == null) {
        break missingId;
      }
      id = R.id.closeButton;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.firstPlan;
      // The plan is found as a plain View and handed to DataBindingUtil.bind; only the view's
      // presence is checked here.
      View firstPlanView = rootView.findViewById(id);
      if (firstPlanView == null) {
        break missingId;
      }
      // The result of DataBindingUtil.bind is stored without a check; the missing-id path below
      // covers only views absent from the layout.
      ViewBindingBase firstPlan = DataBindingUtil.bind(firstPlanView);
      id = R.id.secondPlan;
      View secondPlanView = rootView.findViewById(id);
      if (secondPlanView == null) {
        break missingId;
      }
      // Same wrapping for the second plan, after its view is found.
      ViewBindingBase secondPlan = DataBindingUtil.bind(secondPlanView);
      id = R.id.btnSub;
      AppCompatButton btnSub = rootView.findViewById(id);
      if (btnSub == null) {
        break missingId;
      }
      id = R.id.continueButton;
      AppCompatButton continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }
      id = R.id.upper99Button;
      AppCompatButton upper99Button = rootView.findViewById(id);
      if (upper99Button == null) {
        break missingId;
      }
      id = R.id.upper52Button;
      AppCompatButton upper52Button = rootView.findViewById(id);
      if (upper52Button == null) {
        break missingId;
      }
      id = R.id.downloadEndButton;
      AppCompatButton downloadEndButton = rootView.findViewById(id);
      if (downloadEndButton == null) {
        break missingId;
      }
      // The cast requires the root to be a ConstraintLayout.
      return new NewBillingBinding((ConstraintLayout) rootView, paywallImage, closeButton, firstPlan, secondPlan, btnSub, continueButton, upper99Button, upper52Button, downloadEndButton);
    }
    // The id left by the break is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
