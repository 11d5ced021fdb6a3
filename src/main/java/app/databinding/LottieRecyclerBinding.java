package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for two Lottie views, two RecyclerViews, an image and a container. Each pair
 * shares a type, so a swap compiles but binds the wrong view.
 */
public abstract class LottieRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LottieAnimationView secondAnimation;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView secondRecycler;

    public LottieRecyclerBinding(DataBindingComponent _bindingComponent, View _root,
                                    LottieAnimationView animationView, ConstraintLayout container, ImageView imageView,
                                    LottieAnimationView secondAnimation, RecyclerView recyclerView,
                                    RecyclerView secondRecycler) {
        // defaultFlags is the constant 0, so it is valid here despite being declared below.
        super(_root, defaultFlags, _bindingComponent);
        this.animationView = animationView;
        this.container = container;
        this.imageView = imageView;
        this.secondAnimation = secondAnimation;
        this.recyclerView = recyclerView;
        this.secondRecycler = secondRecycler;
    }

    public static final int defaultFlags = 0;
}
