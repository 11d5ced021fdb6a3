// Generated-style view binding for res/layout/fragment_gallery.xml (written by hand: no build step here generates bindings).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.nortalio.chat.R;

/**
 * Binds the fragment_gallery layout with a constructor that looks views up directly and verifies
 * none of them, so a plain lookup whose id is absent leaves its field null instead of failing. Two
 * included layouts get their own holders: the nested LockedBanner class and LayoutHeaderBinding.
 * The back button and title go through directChild, which restricts their search to the root's
 * immediate children. bind and inflate only route to the private constructor.
 */
public final class FragmentGalleryBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final RelativeLayout container;
  public final LockedBanner lockedBanner;
  public final LayoutHeaderBinding header;
  public final ImageButton btnBack;
  public final TextView tvTitle;
  public final RecyclerView rvCategories;
  public final RecyclerView rvGallery;
  public final TextView tvRvFooter;
  public final LottieAnimationView animationView;
  public final FrameLayout tvPlusXpContainer;
  public final TextView tvPlusXp;

  /** res/layout/layout_locked_banner.xml, included as lockedBanner. */
  public static final class LockedBanner {
    public final ConstraintLayout root;
    public final TextView title;
    public final TextView subtitle;

    /**
     * Requires the lockedBanner view to exist and be a ConstraintLayout; title and subtitle are
     * searched only inside that banner, so the same ids elsewhere on the screen are not picked up.
     */
    LockedBanner(View root) {
      this.root = (ConstraintLayout) root;
      title = root.findViewById(R.id.bannerTitle);
      subtitle = root.findViewById(R.id.bannerSubtitle);
    }
  }

  private FragmentGalleryBinding(View root) {
    rootView = (ConstraintLayout) root;
    container = root.findViewById(R.id.container);
    lockedBanner = new LockedBanner(root.findViewById(R.id.lockedBanner));
    // The header view is handed to LayoutHeaderBinding.bind, which supplies that include's own set
    // of fields.
    header = LayoutHeaderBinding.bind(root.findViewById(R.id.header));
    // The screen's own back button and title sit on the root; the included action bar has views of the same ids.
    btnBack = directChild(rootView, R.id.btnBack);
    tvTitle = directChild(rootView, R.id.tvTitle);
    rvCategories = root.findViewById(R.id.rvCategories);
    rvGallery = root.findViewById(R.id.rvGallery);
    tvRvFooter = root.findViewById(R.id.tvRvFooter);
    animationView = root.findViewById(R.id.animationView);
    tvPlusXpContainer = root.findViewById(R.id.tvPlusXpContainer);
    tvPlusXp = root.findViewById(R.id.tvPlusXp);
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T directChild(ViewGroup root, int id) {
    for (int i = 0; i < root.getChildCount(); i++) {
      if (root.getChildAt(i).getId() == id) {
        return (T) root.getChildAt(i);
      }
    }
    return null;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentGalleryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No checks run here; the constructor performs every lookup.
   */
  public static FragmentGalleryBinding bind(View rootView) {
    return new FragmentGalleryBinding(rootView);
  }
}
