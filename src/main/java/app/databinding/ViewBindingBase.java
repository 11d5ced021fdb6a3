package app.databinding;

import com.nortalio.chat.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Subclass of HolderBinding. Its constructor passes the root, the int and the object straight
 * through in that order; the views of the plan row (layout_new_paywall_item) it keeps.
 */
public final class ViewBindingBase  extends HolderBinding   {

    public long dirtyFlags ;

    public final ConstraintLayout container;
    public final CheckBox radioButton;
    public final TextView titleText;
    public final TextView priceText;
    public final TextView badgeText;

    public ViewBindingBase(View rootView, int time, Object args, ConstraintLayout container, CheckBox radioButton,
            TextView titleText, TextView priceText, TextView badgeText) {
        super( rootView,  time,  args);
        this.container = container;
        this.radioButton = radioButton;
        this.titleText = titleText;
        this.priceText = priceText;
        this.badgeText = badgeText;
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
            // Sets the single bit. hasPendingBindings() stays true until executeBindings() clears it.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }


    /**
     * Five entries for slots 1 to 5. Slot 0 has no id entry.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put( R.id.planContainer,  1);
        viewIdIndex.put( R.id.cbPlan,  2);
        viewIdIndex.put( R.id.tvPlanName,  3);
        viewIdIndex.put( R.id.tvPlanPrice,  4);
        viewIdIndex.put( R.id.tvPlanBadge,  5);

    }



}
