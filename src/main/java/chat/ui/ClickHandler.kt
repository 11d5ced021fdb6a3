/*
 * Click listener with two behaviours, chosen by kind. Kind 0 passes a match row's character to the
 * MatchListAdapter's onSelect callback. Any other kind toggles the clicked row in a
 * SelectableAdapter's selectedItems and redraws that row. The adapter and target are cast per
 * kind, so they must be created as a matching pair.
 */
package chat.ui

import android.view.View

import androidx.recyclerview.widget.ListAdapter

import app.chat.dbo.GirlWithMessagesDbo

import multiselect.SelectableAdapter
import multiselect.SelectableItem

internal class ClickHandler(
    private val adapter: ListAdapter<*, *>,
    private val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                adapter as MatchListAdapter
                target as GirlWithMessagesDbo
                adapter.onSelect.invoke(target.character)
            }
            else -> {
                adapter as SelectableAdapter
                target as SelectableAdapter.ItemHolder
                // The position is read at click time, so it points at the row as it stands now
                // rather than where it was bound.
                val item = adapter.getItem(target.bindingAdapterPosition) as SelectableItem?
                if (adapter.selectedItems.contains(item)) {
                    adapter.selectedItems.remove(item)
                } else {
                    // Adding needs a non-null item; the removal branch accepts whatever getItem
                    // returned.
                    adapter.selectedItems.add(item!!)
                }
                adapter.notifyItemChanged(target.bindingAdapterPosition)
            }
        }
    }
}
