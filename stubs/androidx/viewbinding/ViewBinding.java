// Stand-in for androidx.viewbinding.ViewBinding: the viewbinding AAR is not served on Maven Central.
// The one interface every view binding class implements.
package androidx.viewbinding;

import android.view.View;
import androidx.annotation.NonNull;

public interface ViewBinding {
    /** The root view of the binding's layout. */
    @NonNull
    View getRoot();
}
