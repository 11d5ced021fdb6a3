/*
 * Fills one card-stack row per NewGirlModel with name, age, relationship, last description entry,
 * comma-separated tags, photo and a status label. It also wires the like, dislike and crown taps
 * back to this adapter. The like listener reaches the stack through the holder field when tapped,
 * so holder must be set for likes to swipe.
 */
package app.swipe

import com.nortalio.chat.R
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.chat2.SharedState
import app.databinding.CharacterItemBinding
import app.listeners.OnClickDispatcher
import app.listeners.OnClickDispatcher2
import app.notifications.hide
import app.notifications.ForegroundChecker
import app.presentation.ActionDispatcher
import com.nortalio.chat.domain.models.NewGirlModel
import com.bumptech.glide.Glide
import com.zipoapps.premiumhelper.PremiumHelper

class CharacterAdapter(
    val showBottomViews: Boolean,
    val onActionListener: ActionDispatcher
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning a new list does not notify the RecyclerView here; whoever assigns it must trigger
     * the refresh.
     */
    var characters: List<NewGirlModel> = emptyList()

    /**
     * Read only while binding, so a change appears on rows bound afterwards.
     */
    var hideCrown: Boolean = false

    /**
     * While null, LikeClickListener ignores taps; it is read at tap time, not at bind time.
     */
    var holder: CardStackHolder? = null

    inner class CharacterViewHolder(
        val binding: app.databinding.CharacterItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = characters.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return CharacterViewHolder(CharacterItemBinding.inflate(inflater))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates CharacterViewHolder, so this cast holds.
        val vh = holder as CharacterViewHolder
        val character = characters[position]

        // text, text color and background tint of the action label
        val (actionTextRes, actionTextColorRes, actionBgColorRes) = when {
            // Premium is checked before online, so a premium character that is also online gets
            // the premium label.
            character.isPremium -> Triple(
                R.string.premium,
                R.color.white,
                R.color.state_text
            )
            character.isOnline -> Triple(
                R.string.now_online,
                R.color.white,
                R.color.green
            )
            else -> Triple(
                R.string.offline,
                R.color.white,
                R.color.state_text
            )
        }

        vh.binding.apply {
            val ctx = root.context
            tvNameAge.text = ctx.getString(R.string.name_and_age_airi, character.name, character.age.toString())
            tvRelationship.text = character.relationship

            // Only the last entry is shown, and a null last entry shows empty text.
            if(character.description.isNullOrEmpty()) {
                tvDescription.hide()
            } else {
                tvDescription.isVisible = true
                tvDescription.text = character.description?.lastOrNull() ?: ""
            }
            btnAction.text = ctx.getString(actionTextRes)
            btnAction.setTextColor(ContextCompat.getColor(ctx, actionTextColorRes))
            btnAction.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(ctx, actionBgColorRes))

            // New listeners are made on every bind, replacing those left from the view's previous
            // card.
            likeButton.setOnClickListener(LikeClickListener(character.isPremium, this@CharacterAdapter))

            dislikeButton.setOnClickListener(OnClickDispatcher(this@CharacterAdapter, 4))

            ivCrown.isVisible = !hideCrown

            ivCrown.setOnClickListener(OnClickDispatcher2(this@CharacterAdapter, 6))

            val tags = character.tags
            if (tags.isNullOrEmpty()) {
                tagsView.visibility = View.INVISIBLE
            } else {
                tagsView.visibility = View.VISIBLE
                // For example "a, b ,c" becomes a, b and c, while "a,,b" keeps an empty middle
                // element.
                val elements = tags.split(",").map { it.trim() }
                tagsView.setupElements(elements)
            }
            Glide.with(ctx)
                .load(ForegroundChecker.resolveImageUrl(model = character.imageUrl))
                .into(ivPhoto)

            // When the flag is false nothing is changed here, so the layout's own visibility
            // stays.
            if (showBottomViews) {
                viewPhotoBottom.hide()
                viewButtonsBottom.isVisible = true
            }

            // Shown only for a premium character while SharedState is not ready and no purchase is
            // active; a free character never shows the lock.
            likePremiumLocked.isVisible = character.isPremium && !SharedState.isReady && !PremiumHelper.getInstance().hasActivePurchase()
        }
    }
}
