/*
 * A click listener with two branches chosen by type. Type 0 passes a ChatNavigationAction of type
 * 0 for the model to the fragment's hideKeyboardThen. Any other type handles a category row tap.
 * It moves the adapter's selectedPosition to the tapped row when that category is free or premium
 * is unlocked, and rebinds the old and new rows. On every path it then reports the position to the
 * selection listener, if one is set.
 */
package app.chat.callbacks;

import android.view.View;

import com.nortalio.chat.domain.models.NewCategories;
import com.nortalio.chat.domain.models.NewGirlModel;
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment;

import java.util.List;

import categories.CategoryAdapter;
import selection.SelectionListener;

public final class SwitchableClickListener implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;

    public SwitchableClickListener(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    ChatFragment fragment = (ChatFragment) first;
                    NewGirlModel model = (NewGirlModel) this.second;
                    fragment.hideKeyboardThen(new ChatNavigationAction(0, model, fragment));
                    return;
                }
            default:
                {
                    CategoryAdapter.CategoryViewHolder categoryViewHolder = (CategoryAdapter.CategoryViewHolder) first;
                    CategoryAdapter adapter = (CategoryAdapter) this.second;
                    int position = categoryViewHolder.getAdapterPosition();
                    // getAdapterPosition returns -1 when the holder has no position, for example
                    // while it is being removed. Such taps skip selection but still reach the
                    // listener below with -1.
                    if (position != -1) {
                        List<NewCategories> candidates = adapter.getCurrentList();
                        boolean isPremiumUnlocked = adapter.premiumUnlocked;
                        // Only free categories are selectable unless premium is unlocked
                        if (!candidates.get(position).isPremium() || isPremiumUnlocked) {
                            // Example: with row 2 selected, a tap on free row 5 sets
                            // selectedPosition to 5, rebinds rows 2 and 5, and reports 5.
                            int oldSelectedPos = adapter.selectedPosition;
                            adapter.selectedPosition = position;
                            if (!adapter.getCurrentList().get(position).isPremium() || isPremiumUnlocked) {
                                adapter.notifyItemChanged(oldSelectedPos);
                                adapter.notifyItemChanged(adapter.selectedPosition);
                            }
                            SelectionListener selectionListener = adapter.selectionListener;
                            if (selectionListener != null) {
                                selectionListener.onSelected(position);
                            }
                            return;
                        }
                    }
                    // Reached for position -1 or for a locked premium category. The selection
                    // stays as it was, but the listener still hears the tap; for example, tapping
                    // locked row 4 reports 4.
                    SelectionListener selectionListener = adapter.selectionListener;
                    if (selectionListener != null) {
                        selectionListener.onSelected(position);
                    }
                    return;
                }
        }
    }
}
