// Generated-style view binding for res/layout/fragment_congratulation.xml (written by hand: no build step here generates bindings).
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
import com.airbnb.lottie.LottieAnimationView;
import com.nortalio.chat.R;

/**
 * Binds the congratulation screen: a nested header binding, background and avatar images, an
 * animation, two texts, three buttons and a bottom toast container, all final and set once.
 */
public final class FragmentCongratulationBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  /**
   * A nested binding for the included header; its inner views are reached through this object.
   */
  public final LayoutHeaderBinding header;
  public final ImageView avatarBackground;
  public final ImageView avatar;
  public final LottieAnimationView animationView;
  public final TextView tvPlusXp;
  public final TextView tvOpenGalleries;
  public final AppCompatButton btnPlay;
  public final AppCompatButton btnShare;
  public final AppCompatButton btnNext;
  public final LinearLayout bottomToast;

  /**
   * The parameter order matches the field order, which bind follows when building the instance.
   */
  public FragmentCongratulationBinding(ConstraintLayout rootView, LayoutHeaderBinding header, ImageView avatarBackground, ImageView avatar, LottieAnimationView animationView, TextView tvPlusXp, TextView tvOpenGalleries, AppCompatButton btnPlay, AppCompatButton btnShare, AppCompatButton btnNext, LinearLayout bottomToast) {
    this.rootView = rootView;
    this.header = header;
    this.avatarBackground = avatarBackground;
    this.avatar = avatar;
    this.animationView = animationView;
    this.tvPlusXp = tvPlusXp;
    this.tvOpenGalleries = tvOpenGalleries;
    this.btnPlay = btnPlay;
    this.btnShare = btnShare;
    this.btnNext = btnNext;
    this.bottomToast = bottomToast;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment, so the root comes back
   * detached.
   */
  public static FragmentCongratulationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView, not by the inflater, and only when attachToParent is true, so
   * parent must then be non-null. Passing parent to the inflater still lets the root's layout
   * parameters be built for that container.
   */
  public static FragmentCongratulationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_congratulation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCongratulationBinding bind(View rootView) {
    int id;
    // Eleven views are required and are looked up in field order; id is reassigned before each
    // search, so a break leaves it naming the first missing one. For example, if the header and
    // both images exist but animationView does not, the message names animationView and the later
    // texts and buttons are never searched.
    missingId: {
      id = R.id.header;
      // The header include is found as a plain View and wrapped by LayoutHeaderBinding.bind only
      // after the null check, so the nested bind never receives null.
      View headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }
      LayoutHeaderBinding header = LayoutHeaderBinding.bind(headerView);
      id = R.id.avatarBackground;
      ImageView avatarBackground = rootView.findViewById(id);
      if (avatarBackground == null) {
        break missingId;
      }
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }
      id = R.id.animationView;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }
      id = R.id.tvPlusXp;
      TextView tvPlusXp = rootView.findViewById(id);
      if (tvPlusXp == null) {
        break missingId;
      }
      id = R.id.tvOpenGalleries;
      TextView tvOpenGalleries = rootView.findViewById(id);
      if (tvOpenGalleries == null) {
        break missingId;
      }
      id = R.id.btnPlay;
      AppCompatButton btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }
      id = R.id.btnShare;
      AppCompatButton btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }
      id = R.id.btnNext;
      AppCompatButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }
      id = R.id.bottomToast;
      // The toast container is required like every other view here; without it the whole binding
      // fails.
      LinearLayout bottomToast = rootView.findViewById(id);
      if (bottomToast == null) {
        break missingId;
      }
      // Requires the inflated root to be a ConstraintLayout; any other type fails the cast.
      return new FragmentCongratulationBinding((ConstraintLayout) rootView, header, avatarBackground, avatar, animationView, tvPlusXp, tvOpenGalleries, btnPlay, btnShare, btnNext, bottomToast);
    }
    // Reached only by a break; getResourceName turns the ID in id into a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
