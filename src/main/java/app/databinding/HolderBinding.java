package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Pass-through base: root, index and component go unchanged to ViewDataBinding.
 */
public abstract class HolderBinding extends ViewDataBinding {
  public HolderBinding(View root, int index, Object bindingComponent) {
    super(root, index, bindingComponent);
  }
}
