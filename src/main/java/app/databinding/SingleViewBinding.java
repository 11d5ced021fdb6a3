package app.databinding;

import android.view.View;

/**
 * Holds one content view and passes 0 as the second super argument.
 */
public abstract class SingleViewBinding extends H1.e_2 {

    public final View contentView;

    public SingleViewBinding(H1.c_2 _bindingComponent, View _root,
                                View contentView) {
        super(_root, 0, _bindingComponent);
        this.contentView = contentView;
    }
}
