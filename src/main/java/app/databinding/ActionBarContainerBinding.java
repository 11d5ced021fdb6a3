/*
 * Abstract data binding that stores an included ImageButtonBinding action bar and a ViewGroup
 * container, both supplied by the subclass. The constructor passes 1 as ViewDataBinding's field
 * count and stores both references unchanged.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActionBarContainerBinding extends ViewDataBinding {

    @NonNull
    public final ImageButtonBinding actionBar;
    @NonNull
    public final ViewGroup container;

    public ActionBarContainerBinding(DataBindingComponent _bindingComponent, View _root,
                                        ImageButtonBinding actionBar, ViewGroup container) {
        super(_root, 1, _bindingComponent);
        this.actionBar = actionBar;
        this.container = container;
    }
}
