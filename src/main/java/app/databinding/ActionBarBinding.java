/*
 * Abstract data binding for a layout whose only stored view is an included ImageButtonBinding
 * action bar, passing 1 as ViewDataBinding's field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActionBarBinding extends ViewDataBinding {

    @NonNull
    public final ImageButtonBinding actionBar;

    public ActionBarBinding(DataBindingComponent _bindingComponent, View _root, ImageButtonBinding actionBar) {
        super(_root, 1, _bindingComponent);
        this.actionBar = actionBar;
    }
}
