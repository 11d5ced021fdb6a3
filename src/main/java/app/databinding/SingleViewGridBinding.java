package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * Uses the same single-bit flag scheme as the other SingleViewBinding subclasses. Only the id
 * index differs.
 */
public final class SingleViewGridBinding  extends SingleViewBinding {

    public long dirtyFlags ;


    public SingleViewGridBinding(DataBindingComponent bindingComp, View view, View contentView) {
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
            // Overwrites the flags with 1. requestRebind() runs after the lock is released.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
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
