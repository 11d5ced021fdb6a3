// Generated-style view binding for res/layout/fragment_first_paywall.xml (written by hand: no build step here generates bindings).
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
 * Holds typed references to the root and eleven child views of the fragment_first_paywall layout,
 * so callers need no findViewById of their own. The two inflate overloads build the view tree
 * without attaching it during inflation, add it to the parent afterwards if asked, and then hand
 * it to bind. bind looks up each required id in a fixed order and builds the instance only when
 * every lookup succeeds; the first absent view aborts with an exception naming that id's resource.
 * Every field is final and set once, so an instance keeps pointing at the one tree it was bound
 * to.
 */
public final class FragmentFirstPaywallBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to ConstraintLayout, so this is
   * that same object.
   */
  public final ConstraintLayout rootView;
  public final ImageView btnClose;
  public final LinearLayout container;
  public final TextView titleTextView;
  public final TextView subtitleTextView;
  public final TextView priceTextView;
  public final AppCompatButton btnMakePurchaseBilling;
  public final AppCompatButton btnSub;
  public final TextView btnSkip;
  public final TextView btnTerms;
  public final TextView btnPolicy;
  public final TextView btnRestore;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees none is
   * null.
   */
  public FragmentFirstPaywallBinding(ConstraintLayout rootView, ImageView btnClose, LinearLayout container, TextView titleTextView, TextView subtitleTextView, TextView priceTextView, AppCompatButton btnMakePurchaseBilling, AppCompatButton btnSub, TextView btnSkip, TextView btnTerms, TextView btnPolicy, TextView btnRestore) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.container = container;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.priceTextView = priceTextView;
    this.btnMakePurchaseBilling = btnMakePurchaseBilling;
    this.btnSub = btnSub;
    this.btnSkip = btnSkip;
    this.btnTerms = btnTerms;
    this.btnPolicy = btnPolicy;
    this.btnRestore = btnRestore;
  }

  /**
   * Satisfies ViewBinding; the covariant ConstraintLayout return spares callers a cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no parent: it inflates with a null parent and never attaches, so the root's
   * layout_ attributes have no container to resolve against.
   */
  public static FragmentFirstPaywallBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentFirstPaywallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards lets inflation use the parent's layout params
    // while the returned view stays the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_first_paywall, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFirstPaywallBinding bind(View rootView) {
    // Holds the id under lookup so that, after a break, the code below the block knows which view
    // was missing.
    int id;
    // Labelled block: each failed lookup breaks out of it, skipping the constructor call and
    // falling through to the error path; the normal exit is the return inside.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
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
      id = R.id.btnMakePurchaseBilling;
      AppCompatButton btnMakePurchaseBilling = rootView.findViewById(id);
      if (btnMakePurchaseBilling == null) {
        break missingId;
      }
      id = R.id.btnSub;
      AppCompatButton btnSub = rootView.findViewById(id);
      if (btnSub == null) {
        break missingId;
      }
      id = R.id.btnSkip;
      TextView btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }
      id = R.id.btnTerms;
      TextView btnTerms = rootView.findViewById(id);
      if (btnTerms == null) {
        break missingId;
      }
      id = R.id.btnPolicy;
      TextView btnPolicy = rootView.findViewById(id);
      if (btnPolicy == null) {
        break missingId;
      }
      id = R.id.btnRestore;
      TextView btnRestore = rootView.findViewById(id);
      if (btnRestore == null) {
        break missingId;
      }
      // Reached only when all eleven lookups found a view; the passed root must be a
      // ConstraintLayout, otherwise this cast throws ClassCastException.
      return new FragmentFirstPaywallBinding((ConstraintLayout) rootView, btnClose, container, titleTextView, subtitleTextView, priceTextView, btnMakePurchaseBilling, btnSub, btnSkip, btnTerms, btnPolicy, btnRestore);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // btnSkip is reported by that id's resource name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id, in lookup order, is reported, even if several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
