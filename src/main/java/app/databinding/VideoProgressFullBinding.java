/*
 * Concrete VideoProgressBinding that forwards its four views to the parent and keeps one dirty
 * flag. invalidateAll() sets the flag and requests a rebind, hasPendingBindings() reports it, and
 * executeBindings() clears it, all inside the instance lock.
 */
package app.databinding;

import com.nortalio.chat.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.media3.ui.PlayerView;

import com.airbnb.lottie.LottieAnimationView;
import com.nortalio.chat.presentation.view.round_video_with_progress.ProgressView;
import androidx.databinding.DataBindingComponent;

public final class VideoProgressFullBinding extends VideoProgressBinding  {

    public long dirtyFlags ;


    public VideoProgressFullBinding(DataBindingComponent bindingComp, View rootView, LottieAnimationView animationView,
                                    ImageView imageView, ProgressView progressView, PlayerView playerView) {
        // Arguments pass through in the parent's parameter order.
        super( bindingComp,  rootView, animationView,imageView , progressView,  playerView);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only resets the flag and changes no view.
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // A new instance returns false until the first invalidateAll().
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets exactly 1. requestRebind() is called after the lock is released.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }


    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        // Five ids for slots 1 to 5. Slot 0 has no entry.
        viewIdIndex.put( R.id.videoCard,  1);
        viewIdIndex.put( R.id.playerView,  2);
        viewIdIndex.put( R.id.progressView,  3);
        viewIdIndex.put( R.id.videoPreview,  4);
        viewIdIndex.put( R.id.loadingAnimation,  5);

    }



}
