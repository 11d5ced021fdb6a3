/*
 * Binding for a name-editing dialog layout, built by mapping the inflated tree into slots and
 * scheduling one rebind. It has no bound expressions, so its flag only records that a rebind is
 * pending, and executeBindings clears it.
 */
package app.databinding;

import com.nortalio.chat.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import androidx.databinding.DataBindingComponent;

public final class EditFormBinding extends ContainerBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.closeName, 1);
    sViewsWithIds.put(R.id.dialogCard, 2);
    sViewsWithIds.put(R.id.dialogIcon, 3);
    sViewsWithIds.put(R.id.dialogTitle, 4);
    sViewsWithIds.put(R.id.nameEdit, 5);
    sViewsWithIds.put(R.id.clearButton, 6);
    sViewsWithIds.put(R.id.saveButton, 7);
    sViewsWithIds.put(R.id.cancelText, 8);
  }
  public final FrameLayout rootLayout;

  public EditFormBinding(DataBindingComponent bindingComponent, View root) {
    super(root, 0, bindingComponent);
    // Nine slots: the root in 0 and the eight ids of sViewsWithIds in 1 to 8. A view of another
    // type at any of those ids makes its cast below throw ClassCastException.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, null, sViewsWithIds);
    TextView TextView1 = (TextView) bindings[8];
    AppCompatButton Button1 = (AppCompatButton) bindings[7];
    CardView CardView0 = (CardView) bindings[2];
    ImageButton ImageButton0 = (ImageButton) bindings[6];
    ImageView ImageView0 = (ImageView) bindings[1];
    ImageView ImageView1 = (ImageView) bindings[3];
    EditText EditText0 = (EditText) bindings[5];
    TextView TextView0 = (TextView) bindings[4];
    this.rootLayout = (FrameLayout) bindings[0];
    // Clears the mapped root's tag before setRootTag attaches this binding to the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * The -1 initialiser is overwritten by the constructor's invalidateAll, so a finished binding
   * starts at 0x1, pending.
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
