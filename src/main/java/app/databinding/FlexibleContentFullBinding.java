/*
 * Concrete binding for the fragment_name_for_girl layout whose content is an included action bar
 * binding. invalidateAll() sets dirtyFlags, invalidates the included binding and requests a
 * rebind. executeBindings() takes and clears the flags, hides the action bar on the first pass and
 * flushes its pending work. hasPendingBindings() reports pending work when either binding is
 * dirty. The other views are looked up by id in the root whenever a getter is called.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import binding.IncludedViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.nortalio.chat.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FlexibleContentFullBinding  extends FlexibleContentBinding  {

    public long dirtyFlags ;


    /**
     * Only the parent's ImageButtonBinding constructor is used, so every cast of content in this
     * class matches the stored type.
     */
    public FlexibleContentFullBinding(DataBindingComponent bindingComp, View view, ImageButtonBinding content) {
        super( bindingComp,  view, content);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags ;
        // Copying and clearing in one block keeps a concurrent invalidateAll() for the next pass
        // rather than losing it.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Unlike the action bar bindings, this hides the button with FALSE on the first pass after
        // invalidateAll().
        if ((dirtyFlags & 0b10L) != 0) {
            ((ImageButtonBinding) this.content).setVisible(Boolean.FALSE);
        }

        ((ImageButtonBinding) this.content).executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if( this.dirtyFlags != 0L ) return true;
        }
        // Checked outside this binding's lock, since the included binding keeps its own dirty
        // state.
        if (( (ImageButtonBinding) this.content).hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The included binding is invalidated next, before this binding's requestRebind() call.
            this.dirtyFlags = 0b10L;
        }

        ((ImageButtonBinding) this.content).invalidateAll();
        // Runs once both this binding and the included one are marked dirty, so the scheduled pass
        // sees both.
        this.requestRebind();
    }


    public static final ViewDataBinding.IncludedLayouts includedLayouts ;
    public static final SparseIntArray viewIdIndex ;

    static {
        // Eleven covers slots 0 to 10. Slot 3 is the included layout, and slots 2 and 4 to 10 come from
        // viewIdIndex.
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        includedLayouts.setIncludes( new String[]{"action_bar_layout"}, new int[]{3}, new int[]{ R.layout.action_bar_layout });
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put( R.id.viewBanner,  2);
        // R.id.viewToolbar is given index 3, the same index the include occupies.
        viewIdIndex.put( R.id.viewToolbar,  3);
        viewIdIndex.put( R.id.premiumAnimation,  4);
        viewIdIndex.put( R.id.ivAvatar,  5);
        viewIdIndex.put( R.id.ivNameIcon,  6);
        viewIdIndex.put( R.id.et,  7);
        viewIdIndex.put( R.id.btnClose,  8);
        viewIdIndex.put( R.id.tvPlanTitle,  9);
        viewIdIndex.put( R.id.adView, 10);

    }




    /** Inflates fragment_name_for_girl and binds it through the app's DataBinderMapperImpl. */
    public static FlexibleContentFullBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_name_for_girl, root, attachToRoot);
    }

    // The name-for-girl screen's names for the layout's views.
    public IncludedViewBinding getBanner() {
        // Wraps the found view in a new IncludedViewBinding on each call.
        return IncludedViewBinding.bind(getRoot().findViewById(R.id.viewBanner));
    }

    public ImageButtonBinding getToolbar() {
        // Returns the same object that invalidateAll() and executeBindings() drive, not a fresh
        // lookup.
        return (ImageButtonBinding) content;
    }

    public LinearLayout getAdsLayout() {
        // Searched in the root on each call. findViewById returns null if the layout has no such
        // id.
        return getRoot().findViewById(R.id.adsLayout);
    }

    public LottieAnimationView getPremiumAnimation() {
        return getRoot().findViewById(R.id.premiumAnimation);
    }

    public ImageView getIvAvatar() {
        return getRoot().findViewById(R.id.ivAvatar);
    }

    public EditText getEt() {
        return getRoot().findViewById(R.id.et);
    }

    public ImageView getBtnClose() {
        return getRoot().findViewById(R.id.btnClose);
    }

    public AppCompatButton getBtnNext() {
        return getRoot().findViewById(R.id.btnNext);
    }
}
