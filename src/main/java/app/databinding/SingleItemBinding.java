/*
 * Binding for a layout whose one mapped id is the onboarding host, forwarding its constructor to
 * PlainBinding without mapping views. It binds no expressions, so its flag only records a
 * requested rebind.
 */
package app.databinding;

import com.nortalio.chat.R;
import android.util.SparseIntArray;
import android.view.View;

public final class SingleItemBinding extends PlainBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.onboardingHost, 1);
  }

  public SingleItemBinding(View root, int index, Object bindingComponent) {
    super(root, index, bindingComponent);
  }
  /**
   * Starts at 0 until invalidateAll sets 0x1; executeBindings clears it.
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
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
