/*
 * Abstract binding for the matches screen that holds two Lottie animations, a container, an image
 * and two recycler views. It builds its concrete subclass by hand rather than through
 * DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LottieRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView btnPresent;
    @NonNull
    public final ConstraintLayout matchesContainer;
    @NonNull
    public final ImageView ivCrown;
    @NonNull
    public final LottieAnimationView pbMatches;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView secondRecycler;

    /**
     * Parameter names differ from field names: animationView becomes btnPresent, container becomes
     * matchesContainer, imageView becomes ivCrown, and secondAnimation becomes pbMatches.
     */
    public LottieRecyclerBinding(DataBindingComponent _bindingComponent, View _root,
                                    LottieAnimationView animationView, ConstraintLayout container, ImageView imageView,
                                    LottieAnimationView secondAnimation, RecyclerView recyclerView,
                                    RecyclerView secondRecycler) {
        super(_root, defaultFlags, _bindingComponent);
        this.btnPresent = animationView;
        this.matchesContainer = container;
        this.ivCrown = imageView;
        this.pbMatches = secondAnimation;
        this.recyclerView = recyclerView;
        this.secondRecycler = secondRecycler;
    }

    public static final int defaultFlags = 0;

    /** Inflates res/layout/fragment_matches.xml (the matches screen) into its concrete binding. */
    public static LottieRecyclerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent,
                                                boolean attachToParent) {
        // Inflated with attachToRoot false, so parent only supplies layout params. Attaching, if
        // requested, happens on the next lines, and parent must then be non-null.
        View root = inflater.inflate(com.nortalio.chat.R.layout.fragment_matches, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The component is null, and secondRecycler comes from R.id.rvMatchesRecommended. Each
        // lookup returns null if the layout lacks that id.
        LottieRecyclerBinding binding = new LottieRecyclerFullBinding(null, root,
                root.findViewById(com.nortalio.chat.R.id.btnPresent), root.findViewById(com.nortalio.chat.R.id.matchesContainer),
                root.findViewById(com.nortalio.chat.R.id.ivCrown), root.findViewById(com.nortalio.chat.R.id.pbMatches),
                root.findViewById(com.nortalio.chat.R.id.recyclerView),
                root.findViewById(com.nortalio.chat.R.id.rvMatchesRecommended));
        // Tags the root with this binding. invalidateAll() is not called here, so
        // hasPendingBindings() starts false.
        binding.setRootTag(root);
        return binding;
    }
}
