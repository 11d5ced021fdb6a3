package app.databinding;

import android.view.View;

import binding.DataBinding;

/**
 * Pass-through base: root, index and component go unchanged to DataBinding.
 */
public abstract class HolderBinding extends DataBinding {
  public HolderBinding(View root, int index, Object bindingComponent) {
    super(root, index, bindingComponent);
  }
}
