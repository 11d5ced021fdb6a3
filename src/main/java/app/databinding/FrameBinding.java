package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

public final class FrameBinding   extends PlainBinding  {

    /**
     * Starts at -1, but the constructor's z() call replaces it with 1.
     */
    public long dirtyFlags  = -1L;

    public final FrameLayout frameRoot;

    public FrameBinding(H1.c_2 bindingComp, View view) {
        super( view,   0,   bindingComp);
        // Asks for two slots. Slot 0 is the root FrameLayout and slot 1 the close button, matching
        // the single viewIdIndex entry.
        Object[] bindings = H1.e_2.B(bindingComp, view, 2, null, viewIdIndex);
        ImageButton closeButton = (ImageButton)bindings[1];
        this.frameRoot = (FrameLayout)bindings[0];
        this.frameRoot.setTag(null);
        this.D(view);
        // Runs last, once frameRoot is assigned and D(view) has been called.
        this.z();
    }

    @Override
    public final void u() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public final boolean x() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void z() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.C();
    }


    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put( 2131362263,  1);

    }



}
