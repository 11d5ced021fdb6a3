package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds only the included action bar and passes 1 to super for it.
 */
public abstract class ActionBarBinding extends H1.e_2 {

    @NonNull
    public final ImageButtonBinding actionBar;

    public ActionBarBinding(H1.c_2 _bindingComponent, View _root, ImageButtonBinding actionBar) {
        super(_root, 1, _bindingComponent);
        this.actionBar = actionBar;
    }
}
