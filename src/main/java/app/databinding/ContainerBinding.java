package app.databinding;

import android.view.View;

import binding.DataBinding;

/**
 * Holds no state of its own; the constructor only forwards its arguments.
 */
public abstract class ContainerBinding extends DataBinding {
  public ContainerBinding(View root, int index, Object bindingComponent) {
    super(root, index, bindingComponent);
  }
}
