/*
 * Shows NewGirlModel partners through RecyclerView's ListAdapter, which diffs each submitted list
 * against the previous one using DIFF_CALLBACK. The click listeners are attached once per holder
 * in onCreateViewHolder. They look up the holder's position only at tap time, so rebinding or
 * reordering needs no new listeners. onBindViewHolder writes the name and age, hides the timer,
 * sets the dimming and loads the photo with Glide from the URL that
 * ForegroundChecker.resolveImageUrl returns.
 */
package partner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemNewGirlBinding
import app.notifications.ForegroundChecker
import com.bumptech.glide.Glide
import com.nortalio.chat.domain.models.NewGirlModel

/**
 * The partners to choose from (item_girl: photo, name and age). A tap on the photo chooses the partner at that
 * position; a tap on the name opens her profile. Premium partners are dimmed for a user who has not paid.
 */
class PartnerAdapter(private val isPremium: Boolean, private val onClick: (Int) -> Unit) :
    ListAdapter<NewGirlModel, PartnerAdapter.PartnerViewHolder>(DIFF_CALLBACK) {

    /**
     * Defaults to a no-op, so a name tap before setOnProfileClickListener is called does nothing.
     */
    private var onProfileClick: (Int) -> Unit = {}

    fun setOnProfileClickListener(listener: (Int) -> Unit) {
        onProfileClick = listener
    }

    class PartnerViewHolder(val binding: ItemNewGirlBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartnerViewHolder {
        val holder = PartnerViewHolder(ItemNewGirlBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        holder.binding.photoImageView.setOnClickListener {
            // bindingAdapterPosition is NO_POSITION while the item is being removed or a layout is
            // pending; such taps are dropped instead of passing -1 on.
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let(onClick)
        }
        holder.binding.nameTextView.setOnClickListener {
            // The field is read when the tap happens, so a listener set after holders were created
            // still takes effect.
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let(onProfileClick)
        }
        return holder
    }

    override fun onBindViewHolder(holder: PartnerViewHolder, position: Int) {
        val girl = getItem(position)
        holder.binding.nameTextView.text = "${girl.name}, ${girl.age}"
        holder.binding.timerTextView.visibility = View.GONE
        // Only a premium partner shown to a non-premium adapter is dimmed: girl.isPremium true
        // with isPremium false gives 0.5, and every other pair gives 1. Both branches assign
        // alpha, so a recycled dimmed view is reset.
        holder.binding.root.alpha = if (girl.isPremium && !isPremium) 0.5f else 1f
        Glide.with(holder.binding.root.context).load(ForegroundChecker.resolveImageUrl(girl.imageUrl)).into(holder.binding.photoImageView)
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NewGirlModel>() {
            // Rows match by id alone; areContentsTheSame then uses NewGirlModel's equals to decide
            // whether a matched row is rebound.
            override fun areItemsTheSame(oldItem: NewGirlModel, newItem: NewGirlModel) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: NewGirlModel, newItem: NewGirlModel) = oldItem == newItem
        }
    }
}
