/*
 * Concrete LottieRecyclerBinding created by the parent's inflate(). It passes its six views to the
 * parent constructor unchanged and keeps a one-bit dirty flag guarded by the instance lock.
 */
package app.databinding;

import com.nortalio.chat.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.DataBindingComponent;

/**
 * Uses the same single-bit scheme as the other Full bindings. invalidateAll() sets 1, executeBindings() clears it, and hasPendingBindings()
 * reports whether it is set.
 */
public final class LottieRecyclerFullBinding extends LottieRecyclerBinding  {

    public long dirtyFlags ;


    /**
     * Argument order must follow the parent constructor, since the two recycler views share a type
     * and so do the two animations.
     */
    public LottieRecyclerFullBinding(DataBindingComponent bindingComp, View rootView, LottieAnimationView animationView,
                                     ConstraintLayout container, ImageView imageView,
                                     LottieAnimationView secondAnimation, RecyclerView recyclerView,
                                     RecyclerView secondRecycler) {
        super( bindingComp,  rootView, animationView,container ,
                imageView,  secondAnimation, recyclerView,  secondRecycler);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only resets the flag. No view is updated, so a rebind pass has no visible effect.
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
            this.dirtyFlags = 1L;
        }

        // Runs after the lock is released. The flag stays 1 until that pass calls
        // executeBindings().
        this.requestRebind();
    }


    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        // Eight ids mapped to slots 1 to 8. The parent's inflate() does not use this table and
        // looks views up by id directly.
        viewIdIndex.put( R.id.tvMatchesTitle,  1);
        viewIdIndex.put( R.id.ivCrown,  2);
        viewIdIndex.put( R.id.rvMatchesRecommended,  3);
        viewIdIndex.put( R.id.clMatchesList,  4);
        viewIdIndex.put( R.id.tvMatchesEmpty,  5);
        viewIdIndex.put( R.id.recyclerView,  6);
        viewIdIndex.put( R.id.pbMatches,  7);
        viewIdIndex.put( R.id.btnPresent,  8);

    }



}
