package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class ActionBarFullBinding  extends ActionBarBinding  {

    public long dirtyFlags ;


    public ActionBarFullBinding(H1.c_2 bindingComp, View view, ImageButtonBinding actionBar) {
        super( bindingComp,  view, actionBar);
    }

    @Override
    public final void u() {
        long dirtyFlags ;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // z() sets 0b10, so the first update pass shows the button. Later passes leave it alone
        // unless z() runs again.
        if ((dirtyFlags & 0b10L) != 0) {
            this.actionBar.setButtonVisible(Boolean.TRUE);
        }

        // Runs on every pass regardless of this binding's own flags.
        this.actionBar.v();
    }

    @Override
    public final boolean x() {
        synchronized(this) {
            if( this.dirtyFlags != 0L ) return true;
        }
        // This binding counts as pending whenever the included action bar is.
        if ( actionBar.x()) {
            return true;
        }

        return false;
    }

    @Override
    public final void z() {
        synchronized(this) {
            this.dirtyFlags = 0b10L;
        }

        actionBar.z();
        this.C();
    }


    public static final H1.e_2.c_2 includedLayouts ;
    public static final SparseIntArray viewIdIndex ;

    static {
        // Six covers slots 0 to 5. Slot 1 is the included layout, and slots 2 to 5 come from
        // viewIdIndex.
        includedLayouts = new H1.e_2.c_2(6);
        includedLayouts.a( new String[]{ "action_bar_layout" }, new int[]{ 1 }, new int[]{ 2131558428 });
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put( 2131361919,  2);
        viewIdIndex.put( 2131362902,  3);
        viewIdIndex.put( 2131363166,  4);
        viewIdIndex.put( 2131362550,  5);

    }



}
