package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import binding.BindingComponent;
import binding.DataBinding;

/**
 * Holds the nested button binding rather than a bare view, so its state is managed through that
 * binding.
 */
public abstract class ActionBarBinding2 extends DataBinding {
  public final ImageButtonBinding actionButton;
  public final LinearLayout container;

  public ActionBarBinding2(BindingComponent bindingComponent, View root, ImageButtonBinding actionButton,
      LinearLayout container) {
    // Passes 1 to DataBinding, where the sibling bases pass 0.
    super(root, 1, bindingComponent);
    this.actionButton = actionButton;
    this.container = container;
  }
}
