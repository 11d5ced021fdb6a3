/*
 * Abstract pass-through base forwarding root, int argument and component unchanged to
 * ViewDataBinding; EditFormBinding extends it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {
  public ContainerBinding(View root, int index, Object bindingComponent) {
    super(root, index, bindingComponent);
  }
}
