/*
 * Concrete SingleViewBinding that passes one content view to its parent and keeps a single dirty
 * flag. invalidateAll() sets the flag to 1, executeBindings() clears it without updating views,
 * and hasPendingBindings() reports it, all under the instance lock.
 */
package app.databinding;

import com.nortalio.chat.R;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;

public final class SingleViewGridBinding  extends SingleViewBinding {

    public long dirtyFlags ;


    public SingleViewGridBinding(DataBindingComponent bindingComp, View view, View contentView) {
        super( bindingComp,  view, contentView);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a rebind pass only clears the flag.
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // After invalidateAll() it returns true until the next executeBindings().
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


    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        // Seven ids for slots 1 to 7. Slot 0 has no entry.
        viewIdIndex.put( R.id.planContainer,  1);
        viewIdIndex.put( R.id.tvPlanTitle,  2);
        viewIdIndex.put( R.id.tvPlanPrice,  3);
        viewIdIndex.put( R.id.tvPlanBadge,  4);
        viewIdIndex.put( R.id.tvPlanName,  5);
        viewIdIndex.put( R.id.tvPlanPeriod,  6);
        viewIdIndex.put( R.id.planSelector,  7);

    }



}
