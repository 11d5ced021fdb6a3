// Generated-style view binding for res/layout/layout_onboarding_plan_card.xml (written by hand: no build step here generates bindings).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.nortalio.chat.R;

/**
 * Binds one onboarding plan card: a FrameLayout root holding a card, a selector view, a check box
 * and a border view. inflate builds the views and bind resolves the four children in order. It
 * throws naming the first absent id, so a returned binding holds no nulls. getRoot returns the
 * FrameLayout.
 */
public final class LayoutOnboardingPlanCardBinding implements ViewBinding {
  public final FrameLayout rootView;
  public final CardView card;
  /**
   * selector and border are typed as plain View, so any widget under those ids is accepted without
   * a cast failure; only card and checkBox are type-checked.
   */
  public final View selector;
  public final CheckBox checkBox;
  public final View border;

  public LayoutOnboardingPlanCardBinding(FrameLayout rootView, CardView card, View selector, CheckBox checkBox, View border) {
    this.rootView = rootView;
    this.card = card;
    this.selector = selector;
    this.checkBox = checkBox;
    this.border = border;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutOnboardingPlanCardBinding inflate(LayoutInflater inflater) {
    // With no parent, the card root stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  public static LayoutOnboardingPlanCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the card root instead of the parent; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_onboarding_plan_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutOnboardingPlanCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }
      id = R.id.selector;
      // As a plain View assignment, this lookup fails only when nothing under the root has the
      // selector id.
      View selector = rootView.findViewById(id);
      if (selector == null) {
        break missingId;
      }
      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }
      id = R.id.border;
      View border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }
      // All four lookups passed before this line; the FrameLayout cast throws ClassCastException
      // if the root is another type.
      return new LayoutOnboardingPlanCardBinding((FrameLayout) rootView, card, selector, checkBox, border);
    }
    // With checkBox absent, id still holds R.id.checkBox, so that name is reported and border is
    // not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
