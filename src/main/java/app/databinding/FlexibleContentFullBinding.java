package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Only the ImageButtonBinding constructor is reachable here, so the casts of content below cannot
 * throw ClassCastException.
 */
public final class FlexibleContentFullBinding  extends FlexibleContentBinding  {

    public long dirtyFlags ;


    public FlexibleContentFullBinding(H1.c_2 bindingComp, View view, ImageButtonBinding content) {
        super( bindingComp,  view, content);
    }

    @Override
    public final void u() {
        long dirtyFlags ;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Unlike the action bar bindings, this hides the button with FALSE on the first pass after
        // z().
        if ((dirtyFlags & 0b10L) != 0) {
            ((ImageButtonBinding) this.content).setButtonVisible(Boolean.FALSE);
        }

        ((ImageButtonBinding) this.content).v();
    }

    @Override
    public final boolean x() {
        synchronized(this) {
            if( this.dirtyFlags != 0L ) return true;
        }
        // Pending work in the included binding also makes this report true.
        if (( (ImageButtonBinding) this.content).x()) {
            return true;
        }

        return false;
    }

    @Override
    public final void z() {
        synchronized(this) {
            // The included binding is invalidated next, before this binding's C() call.
            this.dirtyFlags = 0b10L;
        }

        ((ImageButtonBinding) this.content).z();
        this.C();
    }


    public static final H1.e_2.c_2 includedLayouts ;
    public static final SparseIntArray viewIdIndex ;

    static {
        // Eleven covers slots 0 to 10. Slot 1 is the included layout, and slots 2 to 10 come from
        // viewIdIndex.
        includedLayouts = new H1.e_2.c_2(11);
        includedLayouts.a( new String[]{"action_bar_layout"}, new int[]{1}, new int[]{ 2131558428 });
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
