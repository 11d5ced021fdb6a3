/*
 * Rows of string resource ids shown through item_click_list, with one tracked selection.
 * onBindViewHolder marks a row selected when its position equals selectedPosition, and its click
 * handler moves that selection, redraws the old and new rows, then calls onItemClick. The rows
 * arrive through ListAdapter's submitList and are diffed with the callback passed in, such as
 * DIFF_CALLBACK.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.nortalio.chat.R

/** The "like" options of the message feedback sheet: one row per string resource; a tap selects it and runs onItemClick. */
class FeedbackOptionsAdapter(diff: DiffUtil.ItemCallback<Int>) :
    ListAdapter<Int, FeedbackOptionsAdapter.OptionViewHolder>(diff) {

    /**
     * -1 means no row is selected. The value is an adapter position, not a resource id, and
     * nothing here adjusts it when the list changes.
     */
    var selectedPosition = -1
    var onItemClick: (() -> Any?)? = null

    class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OptionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_click_list, parent, false))

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.title.setText(getItem(position))
        holder.itemView.isSelected = position == selectedPosition
        holder.itemView.setOnClickListener {
            val previous = selectedPosition
            // The position is read when the tap happens rather than kept from binding, so a row
            // that has moved since it was bound reports where it is now.
            selectedPosition = holder.bindingAdapterPosition
            // Only an earlier real selection is redrawn: on the first tap previous is -1, so only
            // the new row is notified.
            if (previous >= 0) notifyItemChanged(previous)
            notifyItemChanged(selectedPosition)
            onItemClick?.invoke()
        }
    }

    companion object {
        /**
         * Int ids are compared by value for both identity and contents, so two rows with the same
         * resource id count as one unchanged item.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Int>() {
            override fun areItemsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem
            override fun areContentsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem
        }
    }
}
