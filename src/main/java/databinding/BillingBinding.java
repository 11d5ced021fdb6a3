// Generated-style view binding for res/layout/billing.xml (written by hand: no build step here generates bindings).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.nortalio.chat.R;

/**
 * Gives typed, final access to the billing layout's image, close button and four action buttons,
 * all assigned once when the binding is built.
 */
public final class BillingBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final ImageView paywallImage;
  public final ImageButton closeButton;
  public final AppCompatButton subscribeButton;
  public final AppCompatButton upper99Button;
  public final AppCompatButton upper52Button;
  public final AppCompatButton downloadEndButton;

  /**
   * The parameter order matches the field order, so bind passes the views in declaration order.
   */
  public BillingBinding(ConstraintLayout rootView, ImageView paywallImage, ImageButton closeButton, AppCompatButton subscribeButton, AppCompatButton upper99Button, AppCompatButton upper52Button, AppCompatButton downloadEndButton) {
    this.rootView = rootView;
    this.paywallImage = paywallImage;
    this.closeButton = closeButton;
    this.subscribeButton = subscribeButton;
    this.upper99Button = upper99Button;
    this.upper52Button = upper52Button;
    this.downloadEndButton = downloadEndButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root is detached and
   * its layout attributes get no container to resolve against.
   */
  public static BillingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, and the root is added with addView only when
   * attachToParent is true, which needs a non-null parent. The parent is still handed to the
   * inflater so the root's layout parameters can be built for that container type.
   */
  public static BillingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BillingBinding bind(View rootView) {
    int id;
    // Six lookups run in declaration order, and the first null result jumps past the return with
    // id still holding that view's ID. For example, if every view up to upper99Button exists but
    // upper52Button does not, the message ends with upper52Button's resource name and
    // downloadEndButton is never looked up.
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
      id = R.id.subscribeButton;
      AppCompatButton subscribeButton = rootView.findViewById(id);
      if (subscribeButton == null) {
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
      // Requires the inflated root to be a ConstraintLayout; any other type fails the cast.
      return new BillingBinding((ConstraintLayout) rootView, paywallImage, closeButton, subscribeButton, upper99Button, upper52Button, downloadEndButton);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
