// Generated-style view binding for res/layout/fragment_choose_girl.xml (written by hand: no build step here generates bindings).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.nortalio.chat.R;

/**
 * Binds the girl-choice screen: a header holding a back button and a label, an animation view, a
 * list and an edit button, all found once in the private constructor.
 */
public final class FragmentChooseGirlBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  /**
   * Holds the included header's two views through the nested Header class rather than a separate
   * binding class.
   */
  public final Header header;
  public final LottieAnimationView adView;
  public final RecyclerView girls;
  public final AppCompatButton edit;

  /** res/layout/action_bar_layout.xml, included as header. */
  public static final class Header {
    public final ImageButton back;
    public final TextView label;

    /**
     * Searches for both views beneath the passed view, so that view must be non-null. The field
     * back is bound to the view with ID btnBack.
     */
    Header(View root) {
      back = root.findViewById(R.id.btnBack);
      label = root.findViewById(R.id.label);
    }
  }

  /**
   * This binding does no presence checks: each field takes whatever findViewById returns, so a
   * view absent from the layout leaves its field null instead of raising the missing-view
   * exception used elsewhere. The cast still requires a ConstraintLayout root.
   */
  private FragmentChooseGirlBinding(View root) {
    rootView = (ConstraintLayout) root;
    // The header's children are searched only within the view found under ID header, not across
    // the whole screen.
    header = new Header(root.findViewById(R.id.header));
    adView = root.findViewById(R.id.adView);
    girls = root.findViewById(R.id.girls);
    edit = root.findViewById(R.id.edit);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater never attaches; addView runs only when attachToParent is true, so parent must
   * then be non-null.
   */
  public static FragmentChooseGirlBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose_girl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding directly from the given root, with no missing-view handling beyond what the
   * constructor does.
   */
  public static FragmentChooseGirlBinding bind(View rootView) {
    return new FragmentChooseGirlBinding(rootView);
  }
}
