package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.nortalio.chat.R;

/**
 * Shares the single-bit flag handling of the other SingleViewBinding subclasses. Only the id index
 * differs.
 */
public final class SingleViewListBinding  extends SingleViewBinding {

    public long dirtyFlags ;

    public final TextView mediumTv;
    public final TextView subscribeBtn;

    public SingleViewListBinding(DataBindingComponent bindingComp, View view, View contentView, TextView mediumTv,
            TextView subscribeBtn) {
        super( bindingComp,  view, contentView);
        this.mediumTv = mediumTv;
        this.subscribeBtn = subscribeBtn;
    }

    /** Inflates fragment_levels, whose binding this is. */
    public static SingleViewListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_levels, parent, attachToParent);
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
