package app.databinding;

import com.nortalio.chat.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete binding with no bound expressions. Its dirty state is a single bit that executeBindings() clears and
 * invalidateAll() sets.
 */
public final class ScrollDetailFullBinding extends ScrollDetailBinding  {

    public long dirtyFlags ;


    public ScrollDetailFullBinding(DataBindingComponent bindingComp, View rootView, ImageButton closeButton,
                                   AppCompatButton actionButton, ImageView coverImage, TextView titleText,
                                   TextView subtitleText, ProgressBar loadingBar, ScrollView contentScroll,
                                   TextView dateText, TextView countText) {
        super( bindingComp,  rootView, closeButton,actionButton ,  coverImage,  titleText, subtitleText,
                loadingBar,  contentScroll,  dateText, countText);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }

    }

    /**
     * Reports pending work from the first invalidateAll() until the next executeBindings(). A fresh instance reports false
     * because the long field starts at 0.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        // Sets the flag instead of ORing it. requestRebind() is called only after the synchronized block is
        // left.
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }


    /**
     * Twelve entries for slots 1 to 12. Slot 0 has no id entry.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put( R.id.contentScroll,  1);
        viewIdIndex.put( R.id.coverImage,  2);
        viewIdIndex.put( R.id.closeButton,  3);
        viewIdIndex.put( R.id.titleView,  4);
        viewIdIndex.put( R.id.progressBar,  5);
        viewIdIndex.put( R.id.genderGuideline,  6);
        viewIdIndex.put( R.id.genderContent,  7);
        viewIdIndex.put( R.id.subtitleView,  8);
        viewIdIndex.put( R.id.nonBinaryTextView,  9);
        viewIdIndex.put( R.id.menTextView, 10);
        viewIdIndex.put( R.id.womanTextView, 11);
        viewIdIndex.put( R.id.genderActionButton, 12);

    }



}
