package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Only the ImageButtonBinding constructor is reachable here, so the casts of content below cannot
 * throw ClassCastException.
 */
public final class FlexibleContentFullBinding  extends FlexibleContentBinding  {

    public long dirtyFlags ;


    public FlexibleContentFullBinding(DataBindingComponent bindingComp, View view, ImageButtonBinding content) {
        super( bindingComp,  view, content);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags ;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Unlike the action bar bindings, this hides the button with FALSE on the first pass after
        // invalidateAll().
        if ((dirtyFlags & 0b10L) != 0) {
            ((ImageButtonBinding) this.content).setVisible(Boolean.FALSE);
        }

        ((ImageButtonBinding) this.content).executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if( this.dirtyFlags != 0L ) return true;
        }
        // Pending work in the included binding also makes this report true.
        if (( (ImageButtonBinding) this.content).hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The included binding is invalidated next, before this binding's requestRebind() call.
            this.dirtyFlags = 0b10L;
        }

        ((ImageButtonBinding) this.content).invalidateAll();
        this.requestRebind();
    }


    public static final ViewDataBinding.IncludedLayouts includedLayouts ;
    public static final SparseIntArray viewIdIndex ;

    static {
        // Eleven covers slots 0 to 10. Slot 3 is the included layout, and slots 2 and 4 to 10 come from
        // viewIdIndex.
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        includedLayouts.setIncludes( new String[]{"action_bar_layout"}, new int[]{3}, new int[]{ 2131558428 });
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put( 2131363126,  2);
        viewIdIndex.put( 2131363159,  3);
        viewIdIndex.put( 2131362352,  4);
        viewIdIndex.put( 2131362080,  5);
        viewIdIndex.put( 2131362082,  6);
        viewIdIndex.put( 2131362081,  7);
        viewIdIndex.put( 2131361980,  8);
        viewIdIndex.put( 2131363114,  9);
        viewIdIndex.put( 2131361919, 10);

    }



}
