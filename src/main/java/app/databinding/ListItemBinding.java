/*
 * Binding for a layout with a back button, label, ruby icon and count, and a buy button. Its
 * constructor forwards straight to HolderBinding without mapping views or invalidating.
 */
package app.databinding;

import com.nortalio.chat.R;
import android.util.SparseIntArray;
import android.view.View;

public final class ListItemBinding extends HolderBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 5 for data-binding's view mapping.
    sViewsWithIds.put(R.id.backButton, 1);
    sViewsWithIds.put(R.id.label, 2);
    sViewsWithIds.put(R.id.ivRuby, 3);
    sViewsWithIds.put(R.id.tvRubyCount, 4);
    sViewsWithIds.put(R.id.buyButton, 5);
  }

  public ListItemBinding(View root, int index, Object bindingComponent) {
    super(root, index, bindingComponent);
  }
  /**
   * Starts at 0; invalidateAll sets 0x1, and executeBindings, binding nothing, just clears it.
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
