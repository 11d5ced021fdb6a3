/*
 * Concrete SingleViewBinding that forwards one content view to its parent and tracks pending work
 * with one dirty flag. invalidateAll() sets the flag and requests a rebind, executeBindings()
 * resets it, and hasPendingBindings() tests it, each inside the instance lock.
 */
package app.databinding;

import com.nortalio.chat.R;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;

public final class SingleViewItemBinding  extends SingleViewBinding  {

    public long dirtyFlags ;


    /**
     * The component, root and content view go to the parent unchanged.
     */
    public SingleViewItemBinding(DataBindingComponent bindingComp, View view, View contentView) {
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
            // A new instance returns false, since the field starts at 0.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets the only bit in use. executeBindings() later resets it to 0 without touching any view.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }


    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        // Eight ids map to slots 1 to 8.
        viewIdIndex.put( R.id.planContainer,  1);
        viewIdIndex.put( R.id.tvPlanTitle,  2);
        viewIdIndex.put( R.id.tvPlanOldPrice,  3);
        viewIdIndex.put( R.id.planBorder,  4);
        viewIdIndex.put( R.id.tvPlanPrice,  5);
        viewIdIndex.put( R.id.tvPlanBadge,  6);
        viewIdIndex.put( R.id.tvPlanSave,  7);
        viewIdIndex.put( R.id.cbPlan,  8);

    }



}
