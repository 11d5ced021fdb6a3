/*
 * Concrete swipe-screen binding that receives its views from CardStackBinding.inflate rather than
 * mapping them itself. It binds no expressions, so its flag only records a requested rebind.
 */
package app.databinding;

import com.nortalio.chat.R;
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
  public static final SparseIntArray sViewsWithIds;

  public CardStackFragmentBinding(DataBindingComponent bindingComponent, View root, MaterialButton button,
      CardStackView cardStack, ConstraintLayout container, CardView card,
      LottieAnimationView animation, TextView title) {
    super(bindingComponent, root, button, cardStack, container, card, animation, title);
  }
  /**
   * Starts at 0; invalidateAll sets 0x1, hasPendingBindings reports it and executeBindings clears
   * it, all under this object's lock.
   */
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
    // Clearing is the whole pass: there are no expressions to evaluate.
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
  static {
    // Assigned in this trailing static block; Java runs static initialisers in text order, so the
    // final field is set before class initialisation ends. It maps eleven ids to slots 1 to 11.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardStackView, 1);
    sViewsWithIds.put(R.id.progressBar, 2);
    sViewsWithIds.put(R.id.clLimitReached, 3);
    sViewsWithIds.put(R.id.ivLimit, 4);
    sViewsWithIds.put(R.id.tvLimitDescription, 5);
    sViewsWithIds.put(R.id.tvLimitText, 6);
    sViewsWithIds.put(R.id.tvLimitTitle, 7);
    sViewsWithIds.put(R.id.btnSkip, 8);
    sViewsWithIds.put(R.id.clWaitForUpdates, 9);
    sViewsWithIds.put(R.id.ivWait, 10);
    sViewsWithIds.put(R.id.tvWaitForUpdates, 11);
  }
}
