/*
 * Abstract binding for the swipe screen that holds six of its views as final fields; its static
 * inflate builds one. inflate inflates fragment_swiping detached and adds the root to the parent
 * only when asked. It then looks each view up by id and hands them to CardStackFragmentBinding
 * with a null binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.yuyakaido.android.cardstackview.CardStackView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CardStackBinding extends ViewDataBinding {
  public static final int NONE;
  public final com.google.android.material.button.MaterialButton btnSkip;
  public final com.yuyakaido.android.cardstackview.CardStackView cardStackView;
  public final androidx.constraintlayout.widget.ConstraintLayout clLimitReached;
  public final androidx.cardview.widget.CardView clWaitForUpdates;
  public final com.airbnb.lottie.LottieAnimationView progressBar;
  public final android.widget.TextView title;

  static {
    NONE = 0;
  }

  public CardStackBinding(DataBindingComponent bindingComponent, View root, MaterialButton button,
      CardStackView cardStack, ConstraintLayout container, CardView card,
      LottieAnimationView animation, TextView title) {
    super(root, 0, bindingComponent);
    this.btnSkip = button;
    this.cardStackView = cardStack;
    this.clLimitReached = container;
    this.clWaitForUpdates = card;
    this.progressBar = animation;
    this.title = title;
  }

  /** Inflates res/layout/fragment_swiping.xml (the swipe screen) into its concrete binding. */
  public static CardStackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand returns the layout's own root
    // rather than the parent; with attachToParent true a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(com.nortalio.chat.R.layout.fragment_swiping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The title field is filled from R.id.tvLimitText; any id missing from the layout leaves its
    // field null.
    CardStackBinding binding = new CardStackFragmentBinding(null, root, root.findViewById(com.nortalio.chat.R.id.btnSkip),
        root.findViewById(com.nortalio.chat.R.id.cardStackView), root.findViewById(com.nortalio.chat.R.id.clLimitReached),
        root.findViewById(com.nortalio.chat.R.id.clWaitForUpdates), root.findViewById(com.nortalio.chat.R.id.progressBar),
        root.findViewById(com.nortalio.chat.R.id.tvLimitText));
    // No invalidateAll follows, so the new binding's flags stay 0 and hasPendingBindings reports
    // false.
    binding.setRootTag(root);
    return binding;
  }
}
