/*
 * Abstract data-binding base holding two views set once by its constructor: an included action-bar
 * binding, typed ImageButtonBinding, and a LinearLayout container. ActionBarListBinding builds on
 * it and drives the include.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActionBarBinding2 extends ViewDataBinding {
  public final ImageButtonBinding actionButton;
  public final LinearLayout container;

  public ActionBarBinding2(DataBindingComponent bindingComponent, View root, ImageButtonBinding actionButton,
      LinearLayout container) {
    // Passes 1 to ViewDataBinding, where the sibling bases pass 0.
    super(root, 1, bindingComponent);
    this.actionButton = actionButton;
    this.container = container;
  }
}
