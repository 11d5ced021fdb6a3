// Generated-style view binding for res/layout/fragment_splash.xml (written by hand: no build step here generates bindings).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.nortalio.chat.R;

/**
 * Binds the fragment_splash layout: bind finds the Lottie animation, subtitle, list container,
 * accept text and accept button under the root and keeps them in final fields. Lookups run in a
 * fixed order and stop at the first one that returns null. That null becomes an exception naming
 * the view's resource id, so a binding object exists only when all five views were found.
 */
public final class FragmentSplashBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final LottieAnimationView circularLottie;
  public final TextView subtitleTextView;
  public final LinearLayout listContainer;
  public final TextView acceptTextView;
  public final AppCompatButton acceptButton;

  public FragmentSplashBinding(ConstraintLayout rootView, LottieAnimationView circularLottie, TextView subtitleTextView, LinearLayout listContainer, TextView acceptTextView, AppCompatButton acceptButton) {
    this.rootView = rootView;
    this.circularLottie = circularLottie;
    this.subtitleTextView = subtitleTextView;
    this.listContainer = listContainer;
    this.acceptTextView = acceptTextView;
    this.acceptButton = acceptButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSplashBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached from any
    // view group.
    return inflate(inflater, null, false);
  }

  public static FragmentSplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies the parent's layout params while returning the layout
    // root, not the parent. That root is what bind needs. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSplashBinding bind(View rootView) {
    // id is set just before each lookup, so after a break it still holds the id of the view that
    // was not found.
    int id;
    // A break out of this labeled block skips the constructor call and falls through to the error
    // path after the block.
    missingId: {
      id = R.id.circularLottie;
      // findViewById is generic, so assigning to a typed local inserts a cast; a view of another
      // type under this id throws ClassCastException here.
      LottieAnimationView circularLottie = rootView.findViewById(id);
      if (circularLottie == null) {
        break missingId;
      }
      id = R.id.subtitleTextView;
      TextView subtitleTextView = rootView.findViewById(id);
      if (subtitleTextView == null) {
        break missingId;
      }
      id = R.id.listContainer;
      LinearLayout listContainer = rootView.findViewById(id);
      if (listContainer == null) {
        break missingId;
      }
      id = R.id.acceptTextView;
      TextView acceptTextView = rootView.findViewById(id);
      if (acceptTextView == null) {
        break missingId;
      }
      id = R.id.acceptButton;
      AppCompatButton acceptButton = rootView.findViewById(id);
      if (acceptButton == null) {
        break missingId;
      }
      // The root cast runs only after all five lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new FragmentSplashBinding((ConstraintLayout) rootView, circularLottie, subtitleTextView, listContainer, acceptTextView, acceptButton);
    }
    // For example, a missing subtitleTextView leaves id at R.id.subtitleTextView, so the message
    // ends with that id's full package:type/entry name. The views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
