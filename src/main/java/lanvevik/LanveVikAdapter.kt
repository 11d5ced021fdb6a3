/*
 * Shows LanveVikModel chips in a list and keeps a set of selected adapter positions that clicks
 * toggle. Each holder looks up its views by hand. A click flips that position in the set and
 * requests a rebind, and bind reads the set to mark the chip selected. Selection is stored by
 * position, not by item, so it stays on the same positions when a new list is submitted.
 */
package lanvevik

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.data.RemoteConfigDefaults
import com.nortalio.chat.R
import com.nortalio.chat.domain.models.LanveVikModel
import databinding.ItemTalkAboutBinding

class LanveVikAdapter :
    ListAdapter<LanveVikModel, LanveVikAdapter.LanveVikViewHolder>(DIFF_CALLBACK) {

    val selectedPositions: MutableSet<Int>

    init {
        // Type 2 stores -1, which is never a valid adapter position, so nothing starts selected;
        // every other value preselects position 0.
        when (RemoteConfigDefaults.getNewOnboardingType()) {
            1L -> {
                selectedPositions = mutableSetOf(0) // One item selected in the beginning
            }

            2L -> {
                selectedPositions = mutableSetOf(-1) // No items selected in the beginning
            }

            else -> {
                selectedPositions = mutableSetOf(0) // One item selected in the beginning
            }
        }
    }


    override fun onBindViewHolder(holder: LanveVikViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanveVikViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_talk_about, parent, false)
        return LanveVikViewHolder(view)
    }

    inner class LanveVikViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ItemTalkAboutBinding

        init {
            // Look up the chip views, remembering which one is missing
            var missingId = R.id.card_chip
            val found = run findViews@{
                val cardChip = view.findViewById<LinearLayout>(R.id.card_chip)
                    ?: return@findViews null
                missingId = R.id.chip_emoji
                val chipEmoji = view.findViewById<ImageView>(R.id.chip_emoji)
                    ?: return@findViews null
                missingId = R.id.chip_ttitle
                val chipTtitle = view.findViewById<TextView>(R.id.chip_ttitle)
                    ?: return@findViews null
                // The row's root view must be a CardView, or this cast throws.
                ItemTalkAboutBinding(view as CardView, cardChip, chipEmoji, chipTtitle)
            }
            binding = found
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))

            itemView.setOnClickListener {
                val pos = adapterPosition
                // -1 is RecyclerView.NO_POSITION, meaning the holder is not bound to a current
                // position; such clicks are dropped.
                if (pos != -1) {
                    // Removal succeeds only for a selected position; otherwise the position is
                    // added, so each click toggles it.
                    if (!selectedPositions.remove(pos)) {
                        selectedPositions.add(pos)
                    }
                    notifyItemChanged(pos)
                }
            }
        }

        fun bind(model: LanveVikModel, position: Int) {
            with(binding) {
                chipTtitle.setText(model.labelRes)
                chipEmoji.setImageResource(model.emojiRes)
                cardChip.isSelected = selectedPositions.contains(position)
            }
        }
    }


    class DiffCallback : DiffUtil.ItemCallback<LanveVikModel>() {
        override fun areItemsTheSame(oldItem: LanveVikModel, newItem: LanveVikModel): Boolean {
            // Items count as the same only when they are fully equal, so an edited model is
            // treated as a removal plus an insertion.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: LanveVikModel, newItem: LanveVikModel): Boolean {
            return oldItem == newItem
        }

    }

    companion object {
        private val DIFF_CALLBACK = DiffCallback()
    }
}
