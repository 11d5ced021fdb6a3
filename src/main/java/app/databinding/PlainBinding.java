package app.databinding;

import android.view.View;

import binding.DataBinding;

/**
 * Adds nothing over DataBinding; subclasses choose index and component.
 */
public abstract class PlainBinding extends DataBinding {
  public PlainBinding(View root, int index, Object bindingComponent) {
    super(root, index, bindingComponent);
  }
}
