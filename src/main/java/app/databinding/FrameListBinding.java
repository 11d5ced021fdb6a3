/*
 * Binding with one included action-bar layout and a set of mapped view ids; it binds no
 * expressions, so its flag only tracks a requested rebind. Unlike ActionBarLayoutBinding,
 * invalidateAll here does not invalidate the include, and executeBindings does not flush it.
 */
package app.databinding;

import com.nortalio.chat.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FrameListBinding extends FlexibleContentBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // The include named action_bar_layout sits in slot 1, the same slot that R.id.includeTopBar
    // maps to below; the other ids take 2 to 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(
            new String[] {"action_bar_layout"},
            new int[] {1},
            new int[] {R.layout.action_bar_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.includeTopBar, 1);
    sViewsWithIds.put(R.id.tvSpecialPriceTitle, 2);
    sViewsWithIds.put(R.id.barrierTop, 3);
    sViewsWithIds.put(R.id.rvCharacter, 4);
    sViewsWithIds.put(R.id.bottomToast, 5);
    sViewsWithIds.put(R.id.ivCrown, 6);
    sViewsWithIds.put(R.id.rvCurrentUser, 7);
  }

  public FrameListBinding(DataBindingComponent bindingComponent, View root, ImageButtonBinding mainContainer) {
    super(bindingComponent, root, mainContainer);
  }
  /**
   * Starts at 0 and is set to 0x1 only by invalidateAll.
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
