/*
 * Abstract binding for a row holding one TextView label; its static bind builds the concrete
 * SingleTextViewBinding around an already inflated view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortalio.chat.R;

public abstract class SingleTextBinding2 extends ViewDataBinding {
  public static final int NONE;
  public final TextView label;

  static {
    NONE = 0;
  }

  public SingleTextBinding2(DataBindingComponent bindingComponent, View root, TextView label) {
    super(root, 0, bindingComponent);
    this.label = label;
  }

  /** Binds an inflated single_text row (its one TextView is R.id.label). */
  public static SingleTextBinding2 bind(View view) {
    // Passes a null component and calls no invalidateAll, so nothing is pending; a missing label
    // id leaves label null.
    return new SingleTextViewBinding(null, view, view.findViewById(R.id.label));
  }
}
