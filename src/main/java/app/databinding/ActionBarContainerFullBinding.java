/*
 * Concrete binding for the fragment_gallery_customization layout that drives an included action
 * bar binding. invalidateAll() sets dirtyFlags, invalidates the action bar and requests a rebind.
 * executeBindings() then consumes the flags, shows the action bar on the first pass and flushes
 * the action bar's own pending bindings. Views other than the action bar are found by id on
 * demand.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.nortalio.chat.R;
import databinding.LayoutGalleryItemBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ActionBarContainerFullBinding  extends ActionBarContainerBinding  {

    public long dirtyFlags ;


    public ActionBarContainerFullBinding(DataBindingComponent bindingComp, View view, ImageButtonBinding actionBar,
                                         ViewGroup container) {
        super( bindingComp,  view, actionBar,container);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags ;
        // Copying and clearing in one synchronized block means an invalidateAll() from another
        // thread either lands before the copy and is handled in this pass, or lands after it and
        // stays set for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // invalidateAll() sets bit 0b10, so the first update pass after it makes the action bar button
        // visible.
        if ((dirtyFlags & 0b10L) != 0) {
            this.actionBar.setVisible(Boolean.TRUE);
        }

        // Runs on every pass, even when no bit of this binding is set, so work queued on the
        // included binding is flushed along with this one.
        this.actionBar.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if( this.dirtyFlags != 0L ) return true;
        }
        // Checked outside the lock because the included binding keeps its own dirty state, so
        // either side being dirty counts as pending.
        if ( actionBar.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0b10L;
        }

        // The included binding is invalidated before this binding's requestRebind() call.
        actionBar.invalidateAll();
        this.requestRebind();
    }


    public static final ViewDataBinding.IncludedLayouts includedLayouts ;
    public static final SparseIntArray viewIdIndex ;

    static {
        // Ten slots cover indices 0 to 9. Index 4 is the included action_bar_layout, and indices
        // 2, 3 and 5 to 9 come from viewIdIndex.
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        includedLayouts.setIncludes( new String[]{ "action_bar_layout" }, new int[]{ 4 }, new int[]{ R.layout.action_bar_layout });
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put( R.id.banner,  3);
        viewIdIndex.put( R.id.adView,  5);
        viewIdIndex.put( R.id.galleryAvatar,  6);
        viewIdIndex.put( R.id.ivGalleryBackground,  7);
        viewIdIndex.put( R.id.rvGalleries,  8);
        viewIdIndex.put( R.id.everydayGallery,  2);
        viewIdIndex.put( R.id.dynamic,  9);

    }




    /** Inflates fragment_gallery_customization and binds it through the app's DataBinderMapperImpl. */
    public static ActionBarContainerFullBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_gallery_customization, root, attachToRoot);
    }

    // The gallery-customization screen's names for the layout's views.
    public ImageButtonBinding getToolbar() {
        return actionBar;
    }

    public LayoutGalleryItemBinding getEverydayGallery() {
        // Builds a fresh LayoutGalleryItemBinding around the found view on every call, with
        // nothing cached.
        return LayoutGalleryItemBinding.bind(getRoot().findViewById(R.id.everydayGallery));
    }

    public LottieAnimationView getPremiumAnimation() {
        return getRoot().findViewById(R.id.premiumAnimation);
    }

    public ImageView getIvAvatar() {
        return getRoot().findViewById(R.id.galleryAvatar);
    }

    public RecyclerView getRvGalleries() {
        return getRoot().findViewById(R.id.rvGalleries);
    }

    public AppCompatButton getBtnChat() {
        return getRoot().findViewById(R.id.btnChat);
    }
}
