package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Shares the single-bit flag handling of the other SingleViewBinding subclasses. Only the id index
 * differs.
 */
public final class SingleViewListBinding  extends SingleViewBinding {

    public long dirtyFlags ;


    public SingleViewListBinding(H1.c_2 bindingComp, View view, View contentView) {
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
            // The flags read exactly 1 after this. The lock is released before C() is called.
            this.dirtyFlags = 1L;
        }

        this.C();
    }


    /**
     * Eight entries for slots 1 to 8. Slot 0 has no id entry.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put( 2131361954,  1);
        viewIdIndex.put( 2131362492,  2);
        viewIdIndex.put( 2131362526,  3);
        viewIdIndex.put( 2131362512,  4);
        viewIdIndex.put( 2131362137,  5);
        viewIdIndex.put( 2131362687,  6);
        viewIdIndex.put( 2131363037,  7);
        viewIdIndex.put( 2131362514,  8);

    }



}
