// Stand-in for androidx.viewbinding.ViewBinding (the viewbinding AAR is not served): the one member its users call.
package androidx.viewbinding;

import android.view.View;

/** A binding of an inflated layout: gives its root view. */
public interface ViewBinding {
    View getRoot();
}
