package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FrameListBinding extends FlexibleContentBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(
            new String[] {"action_bar_layout"},
            new int[] {1},
            new int[] {2131558428});
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 7 come from this map; slot 0 is not mapped by ID.
    sViewsWithIds.put(2131362807, 1);
    sViewsWithIds.put(2131362322, 2);
    sViewsWithIds.put(2131362800, 3);
    sViewsWithIds.put(2131363081, 4);
    sViewsWithIds.put(2131363106, 5);
    sViewsWithIds.put(2131362452, 6);
    sViewsWithIds.put(2131363094, 7);
  }

  public FrameListBinding(DataBindingComponent bindingComponent, View root, ImageButtonBinding mainContainer) {
    super(bindingComponent, root, mainContainer);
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

  /**
   * Only clears the flag. No view in this layout is written during a pass.
   */
  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
