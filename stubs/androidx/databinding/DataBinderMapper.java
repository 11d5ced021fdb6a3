// Stand-in for androidx.databinding.DataBinderMapper (the data binding runtime is not served): the members
// the app's com.nortalio.chat.DataBinderMapperImpl overrides, and DataBindingUtil calls.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Builds the binding of a layout it knows from the layout's inflated root view(s). */
public abstract class DataBinderMapper {
    /** The binding of layoutId for its root view, or null when this mapper does not know the layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    /** The binding of a merge layout for its root views, or null when this mapper does not know it. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    /** The mappers of the libraries whose layouts this module uses; DataBindingUtil asks them too. */
    public List<DataBinderMapper> getMappers() {
        return Collections.emptyList();
    }
}
