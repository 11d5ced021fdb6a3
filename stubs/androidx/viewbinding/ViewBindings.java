// Stand-in for androidx.viewbinding.ViewBindings (the viewbinding AAR is not served): the one member its users call.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/** Lookups for hand-written bindings. */
public final class ViewBindings {
    private ViewBindings() {}

    /** The view with this id among the root's descendants (the root itself excluded), or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) return (T) found;
        }
        return null;
    }
}
