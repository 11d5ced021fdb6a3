package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Uses the same single-bit flag scheme as the other SingleViewBinding subclasses. Only the id
 * index differs.
 */
public final class SingleViewGridBinding  extends SingleViewBinding {

    public long dirtyFlags ;


    public SingleViewGridBinding(H1.c_2 bindingComp, View view, View contentView) {
        super( bindingComp,  view, contentView);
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
            // Overwrites the flags with 1. C() runs after the lock is released.
            this.dirtyFlags = 1L;
        }

        this.C();
    }


    /**
     * Seven entries for slots 1 to 7. Slot 0 has no id entry.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put( 2131362093,  1);
        viewIdIndex.put( 2131363114,  2);
        viewIdIndex.put( 2131363068,  3);
        viewIdIndex.put( 2131363066,  4);
        viewIdIndex.put( 2131363097,  5);
        viewIdIndex.put( 2131363109,  6);
        viewIdIndex.put( 2131362979,  7);

    }



}
