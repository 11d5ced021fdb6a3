/*
 * Binding for a preference dialog with a radio group of three choices, built by mapping the
 * inflated tree into slots and scheduling one rebind. It has no bound expressions, so its flag
 * only marks a pending rebind that executeBindings clears.
 */
package app.databinding;

import com.nortalio.chat.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;

import androidx.databinding.DataBindingComponent;

public final class RadioFormBinding extends PlainBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.closePreferences, 1);
    sViewsWithIds.put(R.id.dialogCard, 2);
    sViewsWithIds.put(R.id.dialogIcon, 3);
    sViewsWithIds.put(R.id.dialogTitle, 4);
    sViewsWithIds.put(R.id.rgLike, 5);
    sViewsWithIds.put(R.id.rbGirls, 6);
    sViewsWithIds.put(R.id.rbBoys, 7);
    sViewsWithIds.put(R.id.rbAll, 8);
    sViewsWithIds.put(R.id.saveButton, 9);
    sViewsWithIds.put(R.id.cancelText, 10);
  }
  public final FrameLayout rootLayout;

  public RadioFormBinding(DataBindingComponent bindingComponent, View root) {
    super(root, 0, bindingComponent);
    // Eleven slots: the root in 0 and the ten ids in 1 to 10. rbAll, rbBoys and rbGirls land in
    // slots 8, 7 and 6, so the radio buttons are read in reverse of their table order. A view of
    // another type at any id makes its cast throw ClassCastException.
    final Object[] bindings = mapBindings(bindingComponent, root, 11, null, sViewsWithIds);
    TextView textView0 = (TextView) bindings[10];
    AppCompatButton Button0 = (AppCompatButton) bindings[9];
    CardView View0 = (CardView) bindings[2];
    ImageView ImageView0 = (ImageView) bindings[1];
    ImageView ImageView1 = (ImageView) bindings[3];
    AppCompatRadioButton RadioButton0 = (AppCompatRadioButton) bindings[8];
    AppCompatRadioButton RadioButton1 = (AppCompatRadioButton) bindings[7];
    AppCompatRadioButton RadioButton2 = (AppCompatRadioButton) bindings[6];
    RadioGroup RadioGroup0 = (RadioGroup) bindings[5];
    TextView textView3 = (TextView) bindings[4];
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * The -1 initialiser runs before the constructor body, whose invalidateAll then sets 0x1.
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
      // The whole pass: only the flag is cleared.
      dirtyFlags = 0;
    }
  }
}
