// Generated-style view binding for res/layout/fragment_like_lanve_vik.xml (written by hand: no build step here generates bindings).
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.nortalio.chat.R;

/**
 * Holds the fragment_like_lanve_vik views, looked up once, so callers read fields instead of
 * calling findViewById. rootView is the layout's top view and getRoot returns it.
 */
public final class FragmentLikeLanveVikBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final ImageButton back;
  public final ProgressBar progress;
  public final TextView count;
  public final NestedScrollView scrollView;
  public final ImageView animImage;
  public final RecyclerView rvLanveVik;
  public final AppCompatButton btnContinue;

  public FragmentLikeLanveVikBinding(ConstraintLayout rootView, ImageButton back, ProgressBar progress, TextView count, NestedScrollView scrollView, ImageView animImage, RecyclerView rvLanveVik, AppCompatButton btnContinue) {
    this.rootView = rootView;
    this.back = back;
    this.progress = progress;
    this.count = count;
    this.scrollView = scrollView;
    this.animImage = animImage;
    this.rvLanveVik = rvLanveVik;
    this.btnContinue = btnContinue;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout_ attributes on the layout's root are not resolved against
   * any container.
   */
  public static FragmentLikeLanveVikBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the view afterwards, so bind always receives the inflated
   * root itself. parent must be non-null when attachToParent is true, or addView throws
   * NullPointerException.
   */
  public static FragmentLikeLanveVikBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_like_lanve_vik, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the seven views in field order and leaves the labelled block at the first one not
   * found. id then still holds that view's id, so the error names it. Example: if back and
   * progress are found but R.id.count is not, the message ends with count's resource name and the
   * later views are never searched.
   */
  public static FragmentLikeLanveVikBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageButton back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }
      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.animImage;
      ImageView animImage = rootView.findViewById(id);
      if (animImage == null) {
        break missingId;
      }
      id = R.id.rvLanveVik;
      RecyclerView rvLanveVik = rootView.findViewById(id);
      if (rvLanveVik == null) {
        break missingId;
      }
      id = R.id.btnContinue;
      AppCompatButton btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }
      // Reached only when all seven lookups succeeded. A root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new FragmentLikeLanveVikBinding((ConstraintLayout) rootView, back, progress, count, scrollView, animImage, rvLanveVik, btnContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
