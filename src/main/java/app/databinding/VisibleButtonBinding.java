/*
 * Concrete action-bar include binding that applies its stored visibility value to the image
 * button. setVisible stores the value and marks bit 0x1, invalidateAll marks 0x2, and
 * executeBindings turns either bit into one setVisibility call.
 */
package app.databinding;

import com.nortalio.chat.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;

public final class VisibleButtonBinding extends ImageButtonBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.label, 2);
  }

  public VisibleButtonBinding(DataBindingComponent bindingComponent, View root, ImageButton button) {
    super(bindingComponent, root, button);
  }
  public long dirtyFlags;
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 2;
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.Boolean visible = mVisible;
    int buttonVISIBLEint = 0;

    // Mask 0x3 covers both bits. Example: setVisible(true) leaves flags 1, and 1 & 3 is 1, so the
    // button becomes VISIBLE. setVisible(null) or false gives GONE, as does invalidateAll before
    // any value is set.
    if ((dirtyFlags & 0x3L) != 0) {
      boolean visibleValue = visible == null ? false : visible;
      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= visibleValue ? 0x8L : 0x4L;
      }
      buttonVISIBLEint = visibleValue ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // With neither bit set, the button's visibility is left as it was.
      this.button.setVisibility(buttonVISIBLEint);
    }
  }

  @Override
  public final void setVisible(java.lang.Boolean Visible) {
    this.mVisible = Visible;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    synchronized(this) {
    }
    requestRebind();
  }
}
