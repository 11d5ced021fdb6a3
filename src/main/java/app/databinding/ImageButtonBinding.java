/*
 * Abstract binding for the action_bar_layout include, holding its image button and a nullable
 * visibility value that subclasses apply in setVisible. getLabel searches the root on each call,
 * while the button getters return the stored field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.nortalio.chat.R;

public abstract class ImageButtonBinding extends ViewDataBinding {
  public final ImageButton button;
  /**
   * Boxed, so it can be null; VisibleButtonBinding treats null as false.
   */
  public Boolean mVisible;

  public ImageButtonBinding(DataBindingComponent bindingComponent, View root, ImageButton button) {
    super(root, 0, bindingComponent);
    this.button = button;
  }
  public abstract void setVisible(Boolean Visible);

  // The screens' names for action_bar_layout's back button and title (ids btnBack and label).
  public ImageButton getBack() {
    return button;
  }

  public ImageButton getBtnBack() {
    return button;
  }

  public TextView getLabel() {
    return getRoot().findViewById(R.id.label);
  }

  public TextView getTvTitle() {
    return getLabel();
  }
}
