package app.databinding;

import com.nortalio.chat.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;

/**
 * Binds no expressions. Its only state is one dirty bit that invalidateAll() sets and executeBindings() clears.
 */
public final class MediaControlsFullBinding extends MediaControlsBinding  {

    public long dirtyFlags ;


    public MediaControlsFullBinding(DataBindingComponent bindingComp, View rootView, ImageButton backButton,
                                    ImageView avatarImage, ImageButton menuButton, ImageButton sendButton,
                                    ImageView previewImage) {
        super( bindingComp,  rootView, backButton,avatarImage ,  menuButton,  sendButton, previewImage);
    }

    @Override
    public final void executeBindings() {
        // Clears pending state under the lock. No view is touched because nothing is bound.
        synchronized(this) {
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
            // Overwrites rather than ORs, so the flags read exactly 1 after this. The lock is
            // released before requestRebind() runs.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }


    /**
     * Maps view ids to slots 1 to 6. Slot 0 has no id entry.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put( R.id.previewImage,  1);
        viewIdIndex.put( R.id.avatarImage,  2);
        viewIdIndex.put( R.id.tvCharacterName,  3);
        viewIdIndex.put( R.id.btnSend,  4);
        viewIdIndex.put( R.id.btnMenu,  5);
        viewIdIndex.put( R.id.closeButton,  6);

    }



}
