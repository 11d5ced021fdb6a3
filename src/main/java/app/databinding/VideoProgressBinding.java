/*
 * Abstract binding for the view_round_with_progress layout holding an animation, an image, a
 * progress view and a media3 PlayerView, with no observed fields. inflate() obtains the concrete
 * class through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.media3.ui.PlayerView;

import com.airbnb.lottie.LottieAnimationView;
import com.nortalio.chat.R;
import com.nortalio.chat.presentation.view.round_video_with_progress.ProgressView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class VideoProgressBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ProgressView progressView;
    @NonNull
    public final PlayerView playerView;

    /**
     * Views are stored in the order received, with no null checks.
     */
    public VideoProgressBinding(DataBindingComponent _bindingComponent, View _root,
                                   LottieAnimationView animationView, ImageView imageView, ProgressView progressView,
                                   PlayerView playerView) {
        super(_root, defaultFlags, _bindingComponent);
        this.animationView = animationView;
        this.imageView = imageView;
        this.progressView = progressView;
        this.playerView = playerView;
    }

    /**
     * Given to ViewDataBinding as the field count. A value of 0 means nothing is observed.
     */
    public static final int defaultFlags = 0;

    /** Inflates view_round_with_progress and builds its binding through the app's DataBinderMapperImpl. */
    public static VideoProgressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to VideoProgressBinding at the call site, so a different
        // binding class for this layout would raise ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.view_round_with_progress, root, attachToRoot);
    }
}
