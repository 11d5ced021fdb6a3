/*
 * Concrete binding for the fragment_levels layout that adds two TextViews to the parent's content
 * view. It keeps one dirty flag under the instance lock: invalidateAll() sets it and requests a
 * rebind, executeBindings() clears it, and hasPendingBindings() tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.nortalio.chat.R;

public final class SingleViewListBinding  extends SingleViewBinding {

    public long dirtyFlags ;

    public final TextView mediumTv;
    public final TextView subscribeBtn;

    /**
     * The two extra views are stored after the parent constructor has stored the content view.
     */
    public SingleViewListBinding(DataBindingComponent bindingComp, View view, View contentView, TextView mediumTv,
            TextView subscribeBtn) {
        super( bindingComp,  view, contentView);
        this.mediumTv = mediumTv;
        this.subscribeBtn = subscribeBtn;
    }

    /** Inflates fragment_levels, whose binding this is. */
    public static SingleViewListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The generic result is cast to SingleViewListBinding, so another binding class registered
        // for fragment_levels would raise ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_levels, parent, attachToParent);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so this pass changes no view.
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


    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        // Eight ids for slots 1 to 8, including R.id.mediumTv at slot 5 and R.id.subscribeBtn at
        // slot 6.
        viewIdIndex.put( R.id.backButton,  1);
        viewIdIndex.put( R.id.label,  2);
        viewIdIndex.put( R.id.levelDivider,  3);
        viewIdIndex.put( R.id.levelProgress,  4);
        viewIdIndex.put( R.id.mediumTv,  5);
        viewIdIndex.put( R.id.subscribeBtn,  6);
        viewIdIndex.put( R.id.subtitleView,  7);
        viewIdIndex.put( R.id.levelsList,  8);

    }



}
