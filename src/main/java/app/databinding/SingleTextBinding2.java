package app.databinding;

import android.view.View;
import android.widget.TextView;

import binding.BindingComponent;
import binding.DataBinding;

public abstract class SingleTextBinding2 extends DataBinding {
  public static final int NONE;
  public final TextView label;

  static {
    // Set in a static block, so NONE is read at run time rather than inlined.
    NONE = 0;
  }

  public SingleTextBinding2(BindingComponent bindingComponent, View root, TextView label) {
    super(root, 0, bindingComponent);
    this.label = label;
  }
}
