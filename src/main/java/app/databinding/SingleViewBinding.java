/*
 * Abstract binding that stores one content view given by the subclass and passes 0 as
 * ViewDataBinding's field count, so it observes no fields.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBinding extends ViewDataBinding {

    public final View contentView;

    public SingleViewBinding(DataBindingComponent _bindingComponent, View _root,
                                View contentView) {
        super(_root, 0, _bindingComponent);
        this.contentView = contentView;
    }
}
