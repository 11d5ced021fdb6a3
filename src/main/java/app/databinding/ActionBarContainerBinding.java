package app.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Holds an included ImageButtonBinding plus a container. Passes 1 to super, where holders without
 * an included binding pass 0.
 */
public abstract class ActionBarContainerBinding extends H1.e_2 {

    @NonNull
    public final ImageButtonBinding actionBar;
    @NonNull
    public final ViewGroup container;

    public ActionBarContainerBinding(H1.c_2 _bindingComponent, View _root,
                                        ImageButtonBinding actionBar, ViewGroup container) {
        super(_root, 1, _bindingComponent);
        this.actionBar = actionBar;
        this.container = container;
    }
}
