package app.databinding;

import com.nortalio.chat.R;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FrameBinding   extends PlainBinding  {

    /**
     * Starts at -1, but the constructor's invalidateAll() call replaces it with 1.
     */
    public long dirtyFlags  = -1L;

    public final ViewGroup frameRoot;

    public FrameBinding(DataBindingComponent bindingComp, View view) {
        super( view,   0,   bindingComp);
        // Asks for two slots. Slot 0 is the root layout and slot 1 the present animation, matching
        // the single viewIdIndex entry.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComp, view, 2, null, viewIdIndex);
        View present = (View)bindings[1];
        this.frameRoot = (ViewGroup)bindings[0];
        this.frameRoot.setTag(null);
        this.setRootTag(view);
        // Runs last, once frameRoot is assigned and setRootTag(view) has been called.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }


    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put( R.id.toolbarPresent,  1);

    }



}
