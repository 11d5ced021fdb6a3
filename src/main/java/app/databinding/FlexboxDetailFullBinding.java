/*
 * Concrete CharacterItemBinding that forwards the component, the root and thirteen views to the
 * parent constructor in the order received. Its own state is one dirty flag. invalidateAll()
 * stores 1 and requests a rebind, hasPendingBindings() reports a nonzero flag, and
 * executeBindings() resets it to 0 without updating any view. For example, after invalidateAll()
 * hasPendingBindings() returns true, and once executeBindings() runs it returns false again.
 */
package app.databinding;

import com.nortalio.chat.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortalio.chat.presentation.view.FlexboxHashtagsItem;

import io.github.glailton.expandabletextview.ExpandableTextView;
import androidx.databinding.DataBindingComponent;

public final class FlexboxDetailFullBinding extends CharacterItemBinding  {

    public long dirtyFlags ;


    /**
     * Views are matched to CharacterItemBinding's parameters by position, so swapping two
     * arguments of the same type would bind views to the wrong fields without a compile error.
     */
    public FlexboxDetailFullBinding(DataBindingComponent bindingComp, View rootView, ImageView characterCoverImage,
                                    ImageView characterAvatarImage, ImageView characterVariantsImage,
                                    ImageView characterStarImage, ImageView characterHideImage,
                                    FlexboxHashtagsItem characterHashtagsFlexboxView,
                                    ExpandableTextView characterDescription, TextView characterNameText,
                                    TextView characterCreatorText, TextView characterLikesText,
                                    View characterLikesLayout, View characterDurationLayout,
                                    View userLikesLayout) {
        super( bindingComp,  rootView, characterCoverImage,characterAvatarImage ,
                characterVariantsImage,  characterStarImage, characterHideImage,
                characterHashtagsFlexboxView, characterDescription, characterNameText,
                characterCreatorText, characterLikesText, characterLikesLayout,
                characterDurationLayout, userLikesLayout);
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
            // Reads under the same lock that invalidateAll() and executeBindings() write under, so
            // it sees their latest value.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // A fresh instance starts at 0, so hasPendingBindings() stays false until this runs.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }


    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        // Fifteen entries for slots 1 to 15. Slot 0 has no entry here.
        viewIdIndex.put( R.id.viewBackground,  1);
        viewIdIndex.put( R.id.cardPhoto,  2);
        viewIdIndex.put( R.id.ivPhoto,  3);
        viewIdIndex.put( R.id.ivCrown,  4);
        viewIdIndex.put( R.id.tvRelationship,  5);
        viewIdIndex.put( R.id.layoutButtons,  6);
        viewIdIndex.put( R.id.tvNameAge,  7);
        viewIdIndex.put( R.id.tvState,  8);
        viewIdIndex.put( R.id.tvDescription,  9);
        viewIdIndex.put( R.id.tagsView, 10);
        viewIdIndex.put( R.id.ivDislike, 11);
        viewIdIndex.put( R.id.ivLike, 12);
        viewIdIndex.put( R.id.likePremiumLocked, 13);
        viewIdIndex.put( R.id.viewButtonsBottom, 14);
        viewIdIndex.put( R.id.viewPhotoBottom, 15);

    }



}
