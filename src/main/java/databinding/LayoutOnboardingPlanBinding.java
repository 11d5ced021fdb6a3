// Generated-style view binding for res/layout/layout_onboarding_plan.xml (written by hand: no build step here generates bindings).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.nortalio.chat.R;

/**
 * Binds one onboarding plan row: a FrameLayout root holding a ConstraintLayout container, a card,
 * a radio button and title and price texts. inflate creates the views and bind looks up the five
 * children in order. The first null lookup ends in an exception naming its resource id. A returned
 * binding holds no null field. getRoot returns the FrameLayout.
 */
public final class LayoutOnboardingPlanBinding implements ViewBinding {
  public final FrameLayout rootView;
  /**
   * planContainer is found by id under the root, not taken from the root, so it is a distinct view
   * from rootView.
   */
  public final ConstraintLayout planContainer;
  public final CardView planCard;
  public final RadioButton radioButton;
  public final TextView tvPlanTitle;
  public final TextView tvPlanPrice;

  public LayoutOnboardingPlanBinding(FrameLayout rootView, ConstraintLayout planContainer, CardView planCard, RadioButton radioButton, TextView tvPlanTitle, TextView tvPlanPrice) {
    this.rootView = rootView;
    this.planContainer = planContainer;
    this.planCard = planCard;
    this.radioButton = radioButton;
    this.tvPlanTitle = tvPlanTitle;
    this.tvPlanPrice = tvPlanPrice;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutOnboardingPlanBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  public static LayoutOnboardingPlanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns this layout's root, not the parent, which is what bind
    // needs. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_onboarding_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutOnboardingPlanBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.planContainer;
      // id always names the lookup just attempted; the typed assignment throws ClassCastException
      // if the view under this id is not a ConstraintLayout.
      ConstraintLayout planContainer = rootView.findViewById(id);
      if (planContainer == null) {
        break missingId;
      }
      id = R.id.planCard;
      CardView planCard = rootView.findViewById(id);
      if (planCard == null) {
        break missingId;
      }
      id = R.id.radioButton;
      RadioButton radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }
      id = R.id.tvPlanTitle;
      TextView tvPlanTitle = rootView.findViewById(id);
      if (tvPlanTitle == null) {
        break missingId;
      }
      id = R.id.tvPlanPrice;
      TextView tvPlanPrice = rootView.findViewById(id);
      if (tvPlanPrice == null) {
        break missingId;
      }
      // Reached only when all five views exist; the FrameLayout root cast throws
      // ClassCastException for other root types.
      return new LayoutOnboardingPlanBinding((FrameLayout) rootView, planContainer, planCard, radioButton, tvPlanTitle, tvPlanPrice);
    }
    // For example, a layout without tvPlanPrice passes the first four checks, then reports
    // R.id.tvPlanPrice's package:type/entry name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
