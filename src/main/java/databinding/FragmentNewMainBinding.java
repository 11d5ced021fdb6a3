// Generated-style view binding for res/layout/fragment_new_main.xml (written by hand: no build step here generates bindings).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.nortalio.chat.R;

/**
 * Binds fragment_new_main by plain lookups in a private constructor, reached through bind or
 * inflate, with no check that any view was found. The included top bar is wrapped in the nested
 * TopBar holder, whose two views are searched inside that include only.
 */
public final class FragmentNewMainBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final TopBar includeTopBar;
  public final TextView tvSpecialPriceTitle;
  public final RecyclerView rvCharacter;
  public final ConstraintLayout bottomToast;
  public final RecyclerView rvCurrentUser;
  public final ConstraintLayout cl;
  public final LottieAnimationView ivTryFree;

  /** res/layout/layout_main_top_bar.xml, included as includeTopBar. */
  public static final class TopBar {
    public final TextView tvTitle;
    public final ImageView ivBilling;

    /**
     * The includeTopBar view must be present because both lookups run on it; a missing tvTitle or
     * ivBilling just leaves that field null.
     */
    TopBar(View root) {
      tvTitle = root.findViewById(R.id.tvTitle);
      ivBilling = root.findViewById(R.id.ivBilling);
    }
  }

  /**
   * Each lookup searches the whole tree and takes the first matching view, so an id reused
   * elsewhere under the root could resolve to a different view than intended.
   */
  private FragmentNewMainBinding(View root) {
    rootView = (ConstraintLayout) root;
    includeTopBar = new TopBar(root.findViewById(R.id.includeTopBar));
    tvSpecialPriceTitle = root.findViewById(R.id.tvSpecialPriceTitle);
    rvCharacter = root.findViewById(R.id.rvCharacter);
    bottomToast = root.findViewById(R.id.bottomToast);
    rvCurrentUser = root.findViewById(R.id.rvCurrentUser);
    cl = root.findViewById(R.id.cl);
    ivTryFree = root.findViewById(R.id.ivTryFree);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and adds the root afterwards only if asked, so the binding's root is the
   * layout root rather than the parent.
   */
  public static FragmentNewMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNewMainBinding bind(View rootView) {
    return new FragmentNewMainBinding(rootView);
  }
}
