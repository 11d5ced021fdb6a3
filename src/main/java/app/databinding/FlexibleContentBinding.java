package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * content is typed Object. The first constructor passes 1 to super for an included binding, and
 * the second passes 0 for a plain FrameLayout.
 */
public abstract class FlexibleContentBinding extends H1.e_2 {

    @Nullable
    public final Object content;

    public FlexibleContentBinding(H1.c_2 _bindingComponent, View _root,
                                     ImageButtonBinding content) {
        super(_root, 1, _bindingComponent);
        this.content = content;
    }

    public FlexibleContentBinding(H1.c_2 _bindingComponent, View _root, FrameLayout content) {
        super(_root, 0, _bindingComponent);
        this.content = content;
    }
}
