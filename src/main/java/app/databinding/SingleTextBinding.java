/*
 * Abstract binding storing one TextView given by the subclass. It passes 0 as ViewDataBinding's
 * field count, so no fields are observed.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {

    public final TextView textView;

    public SingleTextBinding(DataBindingComponent _bindingComponent, View _root,
                                TextView textView) {
        super(_root, 0, _bindingComponent);
        this.textView = textView;
    }
}
