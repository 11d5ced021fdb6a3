// Generated-style view binding for res/layout/fragment_paywall_10.xml (written by hand: no build step here generates bindings).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.nortalio.chat.R;

/**
 * Binds the fragment_paywall_10 layout, exposing a VideoView, an ImageView, five TextViews and one
 * AppCompatButton below a ConstraintLayout root. The inflate overloads inflate the layout and pass
 * its root to bind. bind finds each of the eight ids in field order and throws a
 * NullPointerException naming the first one absent. The binding only holds references and does
 * nothing to the VideoView itself.
 */
public final class FragmentPaywall10Binding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final VideoView videoView;
  public final ImageView btnClose;
  public final TextView descriptionTextView;
  public final TextView priceTextView;
  public final AppCompatButton btnMakePurchaseBilling;
  public final TextView btnTerms;
  public final TextView btnPolicy;
  public final TextView btnRestore;

  /**
   * Assigns fields as given; nothing here rejects null, so rely on bind for a checked instance.
   */
  public FragmentPaywall10Binding(ConstraintLayout rootView, VideoView videoView, ImageView btnClose, TextView descriptionTextView, TextView priceTextView, AppCompatButton btnMakePurchaseBilling, TextView btnTerms, TextView btnPolicy, TextView btnRestore) {
    this.rootView = rootView;
    this.videoView = videoView;
    this.btnClose = btnClose;
    this.descriptionTextView = descriptionTextView;
    this.priceTextView = priceTextView;
    this.btnMakePurchaseBilling = btnMakePurchaseBilling;
    this.btnTerms = btnTerms;
    this.btnPolicy = btnPolicy;
    this.btnRestore = btnRestore;
  }

  /**
   * Narrowed return type, so callers get the ConstraintLayout without casting.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so the root comes back detached.
   */
  public static FragmentPaywall10Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPaywall10Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.fragment_paywall_10, parent, false);
    // Manual attach. A null parent with a true flag throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The eight lookups run in order, so when several views are absent only the earliest is
   * reported.
   */
  public static FragmentPaywall10Binding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.videoView;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }
      id = R.id.btnClose;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.descriptionTextView;
      TextView descriptionTextView = rootView.findViewById(id);
      if (descriptionTextView == null) {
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
      // All lookups succeeded. A root that is not a ConstraintLayout throws ClassCastException at
      // this cast.
      return new FragmentPaywall10Binding((ConstraintLayout) rootView, videoView, btnClose, descriptionTextView, priceTextView, btnMakePurchaseBilling, btnTerms, btnPolicy, btnRestore);
    }
    // Example: if btnPolicy is missing, the message ends with the package:id/btnPolicy name taken
    // from id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
