// Generated-style view binding for res/layout/layout_offer_plan.xml (written by hand: no build step here generates bindings).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.nortalio.chat.R;

/**
 * Binds one offer plan tile: a FrameLayout root holding a container, a card, a check box and three
 * texts for the plan name, its description and a popular tag. inflate builds the views and bind
 * resolves all six children in a fixed order. The first lookup that returns null stops the search
 * and becomes an exception naming that id. A returned binding therefore holds only non-null views.
 * getRoot returns the FrameLayout.
 */
public final class LayoutOfferPlanBinding implements ViewBinding {
  public final FrameLayout rootView;
  public final LinearLayout layContainer;
  /**
   * cardView and layContainer are separate lookups; bind does not assume either one contains the
   * other.
   */
  public final CardView cardView;
  public final CheckBox chbChecked;
  public final TextView txtPro;
  public final TextView txtDescription;
  public final TextView tvPopular;

  public LayoutOfferPlanBinding(FrameLayout rootView, LinearLayout layContainer, CardView cardView, CheckBox chbChecked, TextView txtPro, TextView txtDescription, TextView tvPopular) {
    this.rootView = rootView;
    this.layContainer = layContainer;
    this.cardView = cardView;
    this.chbChecked = chbChecked;
    this.txtPro = txtPro;
    this.txtDescription = txtDescription;
    this.tvPopular = tvPopular;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutOfferPlanBinding inflate(LayoutInflater inflater) {
    // With no parent, the tile root is detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  public static LayoutOfferPlanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false returns the tile root rather than the parent, which bind needs; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_offer_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutOfferPlanBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.layContainer;
      // The generic lookup is cast to LinearLayout on assignment, so a different view type under
      // this id throws ClassCastException instead of breaking.
      LinearLayout layContainer = rootView.findViewById(id);
      if (layContainer == null) {
        break missingId;
      }
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }
      id = R.id.chbChecked;
      CheckBox chbChecked = rootView.findViewById(id);
      if (chbChecked == null) {
        break missingId;
      }
      id = R.id.txtPro;
      TextView txtPro = rootView.findViewById(id);
      if (txtPro == null) {
        break missingId;
      }
      id = R.id.txtDescription;
      TextView txtDescription = rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }
      id = R.id.tvPopular;
      TextView tvPopular = rootView.findViewById(id);
      if (tvPopular == null) {
        break missingId;
      }
      // Reached only if all six lookups succeeded. The root cast to FrameLayout throws
      // ClassCastException for any other root type.
      return new LayoutOfferPlanBinding((FrameLayout) rootView, layContainer, cardView, chbChecked, txtPro, txtDescription, tvPopular);
    }
    // Checks run from layContainer to tvPopular, so with txtPro and tvPopular both missing only
    // txtPro is named; id held R.id.txtPro when the break fired.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
