package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ActionBarContainerFullBinding  extends ActionBarContainerBinding  {

    public long dirtyFlags ;


    public ActionBarContainerFullBinding(DataBindingComponent bindingComp, View view, ImageButtonBinding actionBar,
                                         ViewGroup container) {
        super( bindingComp,  view, actionBar,container);
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags under the lock, so the included binding is driven outside
        // it.
        long dirtyFlags ;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // invalidateAll() sets bit 0b10, so the first update pass after it makes the action bar button
        // visible.
        if ((dirtyFlags & 0b10L) != 0) {
            this.actionBar.setVisible(Boolean.TRUE);
        }

        // Called on every pass, not only when the bit is set.
        this.actionBar.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if( this.dirtyFlags != 0L ) return true;
        }
        // Pending work in the included action bar also counts as pending here.
        if ( actionBar.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0b10L;
        }

        // The included binding is invalidated before this binding's requestRebind() call.
        actionBar.invalidateAll();
        this.requestRebind();
    }


    public static final ViewDataBinding.IncludedLayouts includedLayouts ;
    public static final SparseIntArray viewIdIndex ;

    static {
        // The argument 10 equals one more than the highest slot used, which is 9.
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        includedLayouts.setIncludes( new String[]{ "action_bar_layout" }, new int[]{ 3 }, new int[]{ 2131558428 });
        viewIdIndex = new SparseIntArray();
        // Slot 3 is skipped here because the included action_bar_layout occupies it.
        viewIdIndex.put( 2131361895,  2);
        viewIdIndex.put( 2131361919,  4);
        viewIdIndex.put( 2131362484,  5);
        viewIdIndex.put( 2131362482,  6);
        viewIdIndex.put( 2131362230,  7);
        viewIdIndex.put( 2131362451,  8);
        viewIdIndex.put( 2131362034,  9);

    }



}
