/*
 * Binding for the relationship screen that keeps an included action-bar binding in step with its
 * own rebind cycle and hands out the screen's views. invalidateAll sets bit 0x2, invalidates the
 * include and requests a rebind. executeBindings then takes and clears the bits, passes true to
 * the include's setVisible when 0x2 was set, and flushes the include. The getters look views up
 * under the root on each call, so they return null for an id the inflated layout lacks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.nortalio.chat.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ActionBarLayoutBinding extends ActionBarContainerBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(
            new String[] {"action_bar_layout"},
            new int[] {3},
            new int[] {R.layout.action_bar_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.banner, 2);
    sViewsWithIds.put(R.id.adView, 4);
    sViewsWithIds.put(R.id.ivRelationship, 5);
    sViewsWithIds.put(R.id.avatarRelationship, 6);
    sViewsWithIds.put(R.id.rvRelationship, 7);
    sViewsWithIds.put(R.id.btnRelationship, 8);
  }

  public ActionBarLayoutBinding(DataBindingComponent bindingComponent, View root, ImageButtonBinding action_bar,
      ViewGroup mainContainer) {
    super(bindingComponent, root, action_bar, mainContainer);
  }
  /**
   * Starts at 0, so nothing is pending until invalidateAll runs; it is read and written only under
   * this object's lock.
   */
  public long dirtyFlags;
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 2;
    }
    actionBar.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (actionBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking the bits and zeroing them in one locked step means a change marked after this point
      // sets fresh bits for the next pass instead of being wiped.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
        actionBar.setVisible(true);
    }
    // Flushed on every pass, even when no bit was set, so changes queued on the include alone are
    // still applied.
    actionBar.executePendingBindings();
  }


  /** Inflates fragment_relationship and binds it through the app's DataBinderMapperImpl. */
  public static ActionBarLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_relationship, root, attachToRoot);
  }

  // The relationship screen's names for the layout's views.
  public ImageButtonBinding getToolbar() {
    return actionBar;
  }

  public LottieAnimationView getBtnContinue() {
    return getRoot().findViewById(R.id.adView);
  }

  public ImageView getIvAction() {
    return getRoot().findViewById(R.id.ivRelationship);
  }

  public RecyclerView getRvOptions() {
    return getRoot().findViewById(R.id.rvRelationship);
  }
}
