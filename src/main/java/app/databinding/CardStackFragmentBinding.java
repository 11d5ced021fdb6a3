package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.yuyakaido.android.cardstackview.CardStackView;

import androidx.databinding.DataBindingComponent;

public final class CardStackFragmentBinding extends CardStackBinding {
  /**
   * Assigned in the static block at the end of the class. Static initializers run in textual
   * order, so anything earlier in class setup would see null.
   */
  public static final SparseIntArray sViewsWithIds;

  public CardStackFragmentBinding(DataBindingComponent bindingComponent, View root, MaterialButton button,
      CardStackView cardStack, ConstraintLayout container, CardView card,
      LottieAnimationView animation, TextView title) {
    super(bindingComponent, root, button, cardStack, container, card, animation, title);
  }
  public long dirtyFlags;
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 11, each ID listed once. A repeated key in a SparseIntArray keeps only the last
    // index.
    sViewsWithIds.put(2131362060, 1);
    sViewsWithIds.put(2131362802, 2);
    sViewsWithIds.put(2131362094, 3);
    sViewsWithIds.put(2131362463, 4);
    sViewsWithIds.put(2131363016, 5);
    sViewsWithIds.put(2131363069, 6);
    sViewsWithIds.put(2131363063, 7);
    sViewsWithIds.put(2131362022, 8);
    sViewsWithIds.put(2131362095, 9);
    sViewsWithIds.put(2131362481, 10);
    sViewsWithIds.put(2131363125, 11);
  }
}
