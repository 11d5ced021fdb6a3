package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.yuyakaido.android.cardstackview.CardStackView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base holding six final view references. Subclasses supply them and manage the dirty
 * flags.
 */
public abstract class CardStackBinding extends ViewDataBinding {
  /**
   * Assigned in a static block, so this is not a compile-time constant. Callers read it at run
   * time rather than inlining 0.
   */
  public static final int NONE;
  public final com.google.android.material.button.MaterialButton button;
  public final com.yuyakaido.android.cardstackview.CardStackView cardStack;
  public final androidx.constraintlayout.widget.ConstraintLayout container;
  public final androidx.cardview.widget.CardView card;
  public final com.airbnb.lottie.LottieAnimationView animation;
  public final android.widget.TextView title;

  static {
    NONE = 0;
  }

  public CardStackBinding(DataBindingComponent bindingComponent, View root, MaterialButton button,
      CardStackView cardStack, ConstraintLayout container, CardView card,
      LottieAnimationView animation, TextView title) {
    super(root, 0, bindingComponent);
    this.button = button;
    this.cardStack = cardStack;
    this.container = container;
    this.card = card;
    this.animation = animation;
    this.title = title;
  }
}
