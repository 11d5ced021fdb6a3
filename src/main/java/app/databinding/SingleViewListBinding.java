package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * Shares the single-bit flag handling of the other SingleViewBinding subclasses. Only the id index
 * differs.
 */
public final class SingleViewListBinding  extends SingleViewBinding {

    public long dirtyFlags ;


    public SingleViewListBinding(DataBindingComponent bindingComp, View view, View contentView) {
        super( bindingComp,  view, contentView);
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
            // The flags read exactly 1 after this. The lock is released before requestRebind() is called.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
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
