/*
 * Concrete binding for a layout whose only bound part is an included action bar. invalidateAll()
 * sets dirtyFlags, invalidates the action bar and requests a rebind. executeBindings() takes and
 * clears the flags under the lock, shows the action bar when bit 0b10 was set, and then flushes
 * the action bar's own pending work.
 */
package app.databinding;

import com.nortalio.chat.R;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ActionBarFullBinding  extends ActionBarBinding  {

    public long dirtyFlags ;


    public ActionBarFullBinding(DataBindingComponent bindingComp, View view, ImageButtonBinding actionBar) {
        super( bindingComp,  view, actionBar);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags ;
        // The snapshot and the reset happen together under the lock, so a concurrent
        // invalidateAll() is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // invalidateAll() sets 0b10, so the first update pass shows the button. Later passes leave it alone
        // unless invalidateAll() runs again.
        if ((dirtyFlags & 0b10L) != 0) {
            this.actionBar.setVisible(Boolean.TRUE);
        }

        this.actionBar.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if( this.dirtyFlags != 0L ) return true;
        }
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

        actionBar.invalidateAll();
        this.requestRebind();
    }


    public static final ViewDataBinding.IncludedLayouts includedLayouts ;
    public static final SparseIntArray viewIdIndex ;

    static {
        // Six slots, indices 0 to 5. Index 1 is the included layout and indices 2 to 5 come from
        // viewIdIndex.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes( new String[]{ "action_bar_layout" }, new int[]{ 1 }, new int[]{ R.layout.action_bar_layout });
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put( R.id.adView,  2);
        viewIdIndex.put( R.id.pagerCharacters,  3);
        viewIdIndex.put( R.id.pagerIndicator,  4);
        viewIdIndex.put( R.id.loadingCreate,  5);

    }



}
