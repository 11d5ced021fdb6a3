/*
 * Concrete ButtonPairBinding that passes its six views straight to the parent constructor.
 * invalidateAll() stores 1 and requests a rebind, and executeBindings() resets the flags to 0
 * without touching any view. hasPendingBindings() reports whether a reset is still due, and all
 * three methods use the instance lock.
 */
package app.databinding;

import com.nortalio.chat.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

/**
 * Binds no expressions. dirtyFlags only records whether invalidateAll() ran since the last executeBindings().
 */
public final class ButtonPairFullBinding extends ButtonPairBinding  {

    public long dirtyFlags ;


    public ButtonPairFullBinding(DataBindingComponent bindingComp, View rootView, AppCompatButton actionButton,
                                 ImageView leftImage, ImageView rightImage, TextView titleText,
                                 TextView subtitleText, View divider) {
        super( bindingComp,  rootView, actionButton,leftImage , rightImage,  titleText,
                subtitleText,  divider);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        // A new instance starts at 0, so it reports no pending work until invalidateAll() is called.
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning instead of ORing leaves exactly 1 in the field, whatever it held before.
            this.dirtyFlags = 1L;
        }

        // Called after the synchronized block ends, so the rebind request is made without holding
        // this binding's lock.
        this.requestRebind();
    }


    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        // Covers slots 1 to 7. Slot 6 points at R.id.matchAnimation, which has no field in
        // ButtonPairBinding.
        viewIdIndex.put( R.id.leftImage,  1);
        viewIdIndex.put( R.id.titleText,  2);
        viewIdIndex.put( R.id.subtitleText,  3);
        viewIdIndex.put( R.id.actionButton,  4);
        viewIdIndex.put( R.id.rightImage,  5);
        viewIdIndex.put( R.id.matchAnimation,  6);
        viewIdIndex.put( R.id.divider,  7);

    }



}
