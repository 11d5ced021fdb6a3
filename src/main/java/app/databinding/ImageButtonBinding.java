package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageButtonBinding extends ViewDataBinding {
  public final ImageButton button;
  /**
   * Public and nullable. VisibleButtonBinding treats null as hidden.
   */
  public Boolean mVisible;

  public ImageButtonBinding(DataBindingComponent bindingComponent, View root, ImageButton button) {
    super(root, 0, bindingComponent);
    this.button = button;
  }
  public abstract void setVisible(Boolean Visible);
}
