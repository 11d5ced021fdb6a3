/*
 * Concrete bottom-navigation binding with no bound expressions: its flag only tracks whether a
 * rebind was requested, and executeBindings just clears it.
 */
package app.databinding;

import com.nortalio.chat.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavLayoutBinding extends BottomNavBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps the container, nav bar and banner-ad ids to slots 1 to 3 for data-binding's view
    // mapping.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment_container_view, 1);
    sViewsWithIds.put(R.id.bottom_nav, 2);
    sViewsWithIds.put(R.id.banner_ad, 3);
  }

  public BottomNavLayoutBinding(DataBindingComponent bindingComponent, View root, BottomNavigationView bottomNav,
      LinearLayout container) {
    super(bindingComponent, root, bottomNav, container);
  }
  /**
   * Starts at 0, so hasPendingBindings is false until invalidateAll sets 0x1.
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Cleared under the lock, so hasPendingBindings turns false once this pass runs.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
