package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import binding.BindingComponent;
import binding.DataBinding;

public abstract class ImageButtonBinding extends DataBinding {
  public final ImageButton button;
  /**
   * Public and nullable. VisibleButtonBinding treats null as hidden.
   */
  public Boolean mVisible;

  public ImageButtonBinding(BindingComponent bindingComponent, View root, ImageButton button) {
    super(root, 0, bindingComponent);
    this.button = button;
  }
  public abstract void setVisible(Boolean Visible);
}
