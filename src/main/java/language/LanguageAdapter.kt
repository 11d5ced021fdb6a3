/*
 * Lists strings as single-choice checked rows. A tap on a row stores that row's position in
 * selectedPosition and rebinds every row, so only the tapped row shows as checked. The diff
 * callback compares rows by string equality, so two equal strings count as the same row.
 */
package language

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** The language list of the settings language dialog: one checked row; LanguageSelectClick reads the selection. */
class LanguageAdapter : ListAdapter<String, LanguageAdapter.Holder>(DIFF) {

    /** The checked row, -1 while none is. */
    var selectedPosition = -1

    class Holder(val view: CheckedTextView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.view.text = getItem(position)
        holder.view.isChecked = position == selectedPosition
        holder.view.setOnClickListener {
            // The position is read when the tap happens, not at bind time. A row that is being
            // removed reports -1 here, which leaves no row checked.
            selectedPosition = holder.bindingAdapterPosition
            // Rebinding every row also clears the check on the row that was checked before.
            notifyDataSetChanged()
        }
    }

    private companion object DIFF : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }
}
