/*
 * Binding for a dialog-style layout with a language card and list, built by mapping the inflated
 * tree into slots and then scheduling one rebind. It binds no expressions, so its flag only
 * records that a rebind is pending, and executeBindings clears it.
 */
package app.databinding;

import com.nortalio.chat.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

public final class CardListBinding extends HolderBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.closeLanguage, 1);
    sViewsWithIds.put(R.id.languageCard, 2);
    sViewsWithIds.put(R.id.dialogIcon, 3);
    sViewsWithIds.put(R.id.dialogTitle, 4);
    sViewsWithIds.put(R.id.languageList, 5);
    sViewsWithIds.put(R.id.saveButton, 6);
    sViewsWithIds.put(R.id.cancelText, 7);
  }
  public final FrameLayout rootLayout;

  public CardListBinding(DataBindingComponent bindingComponent, View root) {
    super(root, 0, bindingComponent);
    // mapBindings fills an 8-entry array using sViewsWithIds, with slots 1 to 7 for the ids and
    // the root in slot 0. Each cast below throws ClassCastException if the layout's view at that
    // id has another type.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, null, sViewsWithIds);
    TextView textView0 = (TextView) bindings[7];
    AppCompatButton Button1 = (AppCompatButton) bindings[6];
    CardView CardView0 = (CardView) bindings[2];
    ImageView ImageView0 = (ImageView) bindings[1];
    RecyclerView RecyclerView0 = (RecyclerView) bindings[5];
    ImageView ImageView1 = (ImageView) bindings[3];
    TextView textView4 = (TextView) bindings[4];
    this.rootLayout = (FrameLayout) bindings[0];
    // Clears the root's tag once it has been mapped; setRootTag then ties the root view to this
    // binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * Initialised to -1, but the constructor's invalidateAll replaces it with 0x1 before the
   * constructor returns.
   */
  public long dirtyFlags = -1;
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
