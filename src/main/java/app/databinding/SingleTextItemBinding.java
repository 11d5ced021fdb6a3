package app.databinding;

import com.nortalio.chat.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

public final class SingleTextItemBinding  extends SingleTextBinding  {

    public long dirtyFlags ;


    public SingleTextItemBinding(DataBindingComponent bindingComp, View view, TextView textView) {
        super( bindingComp,  view, textView);
    }

    /**
     * Copies and clears the flags under the lock, then works on the copy so the view is touched
     * outside it.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags ;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The mask 0b11 covers both bits. After invalidateAll() the flags are 2, and 2 & 3 = 2, so the first
        // update pass runs this branch.
        if ((dirtyFlags & 0b11L) != 0) {
            // Bound text is null: clear the view unless it is already empty
            CharSequence text = textView.getText();
            // Skips setText when the view is already null or empty, which avoids a redundant
            // update.
            if (text != null && text.length() != 0) {
                textView.setText(null);
            }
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
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }


    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        // Slots start at 2, so slots 0 and 1 have no id entry.
        viewIdIndex.put( R.id.genderContainer,  2);
        viewIdIndex.put( R.id.ivGender,  3);
        viewIdIndex.put( R.id.rightImage,  4);
        viewIdIndex.put( R.id.ivStroke,  5);

    }



}
