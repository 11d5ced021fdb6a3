/*
 * Concrete single-label binding built by SingleTextBinding2.bind; it binds no expressions, so its
 * flag only records that a rebind was requested.
 */
package app.databinding;

import com.nortalio.chat.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class SingleTextViewBinding extends SingleTextBinding2 {
  public static final SparseIntArray sViewsWithIds;

  public SingleTextViewBinding(DataBindingComponent bindingComponent, View root, TextView label) {
    super(bindingComponent, root, label);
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
    // Set in a trailing static block, which Java runs in text order during class initialisation;
    // it maps only R.id.tvNameAge, to slot 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvNameAge, 1);
  }
}
