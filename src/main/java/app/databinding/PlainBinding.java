package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Adds nothing over ViewDataBinding; subclasses choose index and component.
 */
public abstract class PlainBinding extends ViewDataBinding {
  public PlainBinding(View root, int index, Object bindingComponent) {
    super(root, index, bindingComponent);
  }
}
