/*
 * Concrete character-details binding that takes its views from the caller through
 * CharacterDetailsBinding and binds no expressions. Its flag only tracks a requested rebind, and
 * executeBindings clears it.
 */
package app.databinding;

import com.nortalio.chat.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.nortalio.chat.presentation.view.FlexboxHashtagsItem;

import androidx.databinding.DataBindingComponent;

public final class FlexboxItemLayoutBinding extends CharacterDetailsBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    // Ten ids, slots 1 to 10, for data-binding's view mapping.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatar, 1);
    sViewsWithIds.put(R.id.rightImage, 2);
    sViewsWithIds.put(R.id.divider, 3);
    sViewsWithIds.put(R.id.tvRelationship, 4);
    sViewsWithIds.put(R.id.tvState, 5);
    sViewsWithIds.put(R.id.tvNameAge, 6);
    sViewsWithIds.put(R.id.tvDescription, 7);
    sViewsWithIds.put(R.id.tagsView, 8);
    sViewsWithIds.put(R.id.btnChat, 9);
    sViewsWithIds.put(R.id.btnGallery, 10);
  }

  public FlexboxItemLayoutBinding(DataBindingComponent bindingComponent, View root, ImageView avatar,
      AppCompatButton actionButton, AppCompatButton additionalButton, ImageView icon,
      FlexboxHashtagsItem flexboxHashtagsItem, TextView label1, TextView label2, TextView label3,
      TextView label4, View divider) {
    super(bindingComponent, root, avatar, actionButton, additionalButton, icon, flexboxHashtagsItem, label1, label2, label3, label4, divider);
  }
  /**
   * Starts at 0. Unlike the self-mapping dialog bindings, this constructor never calls
   * invalidateAll, so nothing is pending until a caller does.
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
    // The pass only clears the flag, so hasPendingBindings turns false again.
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
