package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Holds the single TextView that SingleTextItemBinding clears during updates.
 */
public abstract class SingleTextBinding extends H1.e_2 {

    public final TextView textView;

    public SingleTextBinding(H1.c_2 _bindingComponent, View _root,
                                TextView textView) {
        super(_root, 0, _bindingComponent);
        this.textView = textView;
    }
}
