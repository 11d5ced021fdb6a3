package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * One of three SingleViewBinding subclasses. Only the id index differs, and the flag handling is
 * the same single-bit scheme.
 */
public final class SingleViewItemBinding  extends SingleViewBinding  {

    public long dirtyFlags ;


    public SingleViewItemBinding(H1.c_2 bindingComp, View view, View contentView) {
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
            // Sets the only bit in use. u() later resets it to 0 without touching any view.
            this.dirtyFlags = 1L;
        }

        this.C();
    }


    /**
     * Eight entries for slots 1 to 8. Slot 0 has no id entry.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put( 2131362093,  1);
        viewIdIndex.put( 2131363114,  2);
        viewIdIndex.put( 2131363067,  3);
        viewIdIndex.put( 2131362288,  4);
        viewIdIndex.put( 2131363068,  5);
        viewIdIndex.put( 2131363066,  6);
        viewIdIndex.put( 2131363099,  7);
        viewIdIndex.put( 2131362083,  8);

    }



}
