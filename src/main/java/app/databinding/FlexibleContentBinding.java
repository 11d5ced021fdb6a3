/*
 * Abstract binding whose content is either an included ImageButtonBinding or a FrameLayout. It is
 * stored as Object, and subclasses cast it back.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FlexibleContentBinding extends ViewDataBinding {

    @Nullable
    public final Object content;

    public FlexibleContentBinding(DataBindingComponent _bindingComponent, View _root,
                                     ImageButtonBinding content) {
        // An included binding gets field count 1, while the FrameLayout constructor below passes
        // 0.
        super(_root, 1, _bindingComponent);
        this.content = content;
    }

    public FlexibleContentBinding(DataBindingComponent _bindingComponent, View _root, FrameLayout content) {
        super(_root, 0, _bindingComponent);
        this.content = content;
    }
}
