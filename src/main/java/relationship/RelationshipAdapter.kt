/*
 * Renders options as platform single-choice rows, copying each row's check state from the option's
 * selected flag on bind. Taps report the row's current position to listener. The adapter never
 * changes a selection itself, so a change shows only after the caller updates options and notifies
 * the adapter.
 */
package relationship

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.nortalio.chat.domain.models.CharacterCreationOptionsModel

/** The relationships to choose from, one checked row each; a tap hands the row's position to [listener] unless read-only. */
class RelationshipAdapter(private val isReadOnly: Boolean) : RecyclerView.Adapter<RelationshipAdapter.OptionViewHolder>() {

    /**
     * Replacing or mutating this list does not notify the adapter; the caller must trigger a
     * redraw.
     */
    var options: MutableList<CharacterCreationOptionsModel> = mutableListOf()

    var listener: ((Int) -> Unit)? = null

    class OptionViewHolder(val view: CheckedTextView) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val holder = OptionViewHolder(LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView)
        holder.view.setOnClickListener {
            // A tap is ignored when no listener is set or the holder has no position.
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { listener?.invoke(it) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val option = options[position]
        holder.view.text = option.title
        holder.view.isChecked = option.selected
        // Disabled rows do not fire their click listener, so in read-only mode taps never reach
        // listener.
        holder.view.isEnabled = !isReadOnly
    }
}
