package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Subclass of HolderBinding. Its constructor passes the root, the int and the object straight
 * through in that order.
 */
public final class ViewBindingBase  extends HolderBinding   {

    public long dirtyFlags ;


    public ViewBindingBase(View rootView, int time, Object args) {
        super( rootView,  time,  args);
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
            // Sets the single bit. hasPendingBindings() stays true until executeBindings() clears it.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }


    /**
     * Five entries for slots 1 to 5. Slot 0 has no id entry.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put( 2131362093,  1);
        viewIdIndex.put( 2131362083,  2);
        viewIdIndex.put( 2131363097,  3);
        viewIdIndex.put( 2131363068,  4);
        viewIdIndex.put( 2131363066,  5);

    }



}
