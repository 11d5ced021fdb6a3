/*
 * Lists liked characters, and each row shows a name, a plain photo and a cropped, rounded
 * background. Each row also counts down the 24 hours since its like. When a countdown ends,
 * LikeCountdownTimer passes that row's item to onLongClickCallback. Running timers are tracked
 * through boundHolders. They are cancelled when a row is recycled, when the list leaves the window
 * and when the adapter detaches. Re-attaching to the window rebinds every row, which restarts the
 * countdowns. submitList replaces the whole list and also rebinds everything.
 */
package chat.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.chat.MultiClickListener
import app.databinding.ItemNewGirlBinding
import app.notifications.ForegroundChecker

import com.nortalio.chat.R
import com.nortalio.chat.domain.models.NewGirlModel
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView

import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class GirlListAdapter(
    val onClickCallback: (NewGirlModel) -> Unit,
    val onLongClickCallback: (NewGirlModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced wholesale by submitList. Finished timers look up their item here by position.
     */
    var items = listOf<NewGirlModel>()

    /**
     * Holders whose timer may still be running, which cancelTimers walks. A holder leaves the set
     * when it is recycled or when the adapter detaches.
     */
    private val boundHolders = mutableSetOf<GirlViewHolder>()
    /**
     * Set on window detach so that the next attach knows to rebind. An attach with no earlier
     * detach does not trigger a needless full rebind.
     */
    private var timersStopped = false

    // Stops the countdowns while the list is off screen and rebinds rows to restart them.
    private val windowListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            if (timersStopped) {
                timersStopped = false
                notifyDataSetChanged()
            }
        }

        override fun onViewDetachedFromWindow(v: View) {
            cancelTimers()
            timersStopped = true
        }
    }

    private fun cancelTimers() {
        // Cancels and clears each timer but keeps the holders in the set, so a later rebind can
        // give them new timers.
        boundHolders.forEach { it.timer?.cancel(); it.timer = null }
    }

    inner class GirlViewHolder(val binding: ItemNewGirlBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The same object as binding; LikeCountdownTimer reaches the timer text through this name.
         */
        val cachedBinding = binding
        /**
         * Countdown from the holder's latest bind, or null after it is cancelled or recycled.
         */
        var timer: LikeCountdownTimer? = null
    }

    fun submitList(list: List<NewGirlModel>) {
        items = list
        // Rebinding every row also restarts every countdown from the new timeWhenLiked values.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The item_girl layout is inflated, and each view the binding needs is looked up by hand.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_girl, parent, false)
        // missingId holds the ID checked last, so the exception names the first view not found.
        // For example, if the card and background are found but the photo is missing,
        // photoImageView is reported.
        var missingId = R.id.girlCard
        if (view.findViewById<View>(R.id.girlCard) as CardView? != null) {
            missingId = R.id.backgroundImageView
            val backgroundImageView = view.findViewById<View>(R.id.backgroundImageView) as ImageView?
            if (backgroundImageView != null) {
                missingId = R.id.photoImageView
                val photoImageView = view.findViewById<View>(R.id.photoImageView) as ImageView?
                if (photoImageView != null) {
                    missingId = R.id.girlPhotoCard
                    if (view.findViewById<View>(R.id.girlPhotoCard) as MaterialCardView? != null) {
                        missingId = R.id.tvNameAge
                        val nameTextView = view.findViewById<View>(R.id.tvNameAge) as TextView?
                        if (nameTextView != null) {
                            missingId = R.id.timerTextView
                            val timerTextView = view.findViewById<View>(R.id.timerTextView) as TextView?
                            if (timerTextView != null) {
                                val binding = ItemNewGirlBinding(
                                    view as ConstraintLayout,
                                    backgroundImageView,
                                    photoImageView,
                                    nameTextView,
                                    timerTextView
                                )
                                return GirlViewHolder(binding)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as GirlViewHolder
        val item = items[position]


        holder.binding.apply {
            nameTextView.text = item.name
            // The photo loads untransformed, and the same URL is loaded again below for the
            // background.
            Glide.with(root.context).load(ForegroundChecker.resolveImageUrl(item.imageUrl)).into(photoImageView)

            // Centre-crops first, then rounds the corners with a 20-pixel radius.
            val transformation = MultiTransformation(CenterCrop(), RoundedCorners(20))
            val options = RequestOptions().transform(transformation)
            Glide.with(root.context).load(ForegroundChecker.resolveImageUrl(item.imageUrl)).apply(options).into(backgroundImageView)
            root.setOnClickListener(MultiClickListener(1, this@GirlListAdapter, item))

            // Time left of the 24 hours since the like, never below zero.
            var timeLeft = 86400000L - (System.currentTimeMillis() - items[position].timeWhenLiked)
            // Example: a like 25 hours ago gives 86,400,000 − 90,000,000 = −3,600,000 ms, which is
            // clamped to 0.
            if (timeLeft < 0L) {
                timeLeft = 0L
            }
            // Each bind starts its own timer, tied to this holder and to the position at bind
            // time; the holder's earlier timer is stopped, so it cannot end another character's like.
            holder.timer?.cancel()
            // With 0 ms left, CountDownTimer.start calls onFinish at once, so an expired like
            // reaches the callback during this bind.
            holder.timer = LikeCountdownTimer(timeLeft, holder, this@GirlListAdapter, position).apply { start() }
            // Set semantics keep a holder that is bound again listed only once.
            boundHolders.add(holder)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is GirlViewHolder) {
            // Cancelling here stops the countdown from writing into a view that will next show
            // another row.
            holder.timer?.cancel()
            holder.timer = null
            boundHolders.remove(holder)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Watches the RecyclerView's own window attachment rather than each row's.
        recyclerView.addOnAttachStateChangeListener(windowListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeOnAttachStateChangeListener(windowListener)
        // Clears everything and resets the flag, so a later attach to another RecyclerView starts
        // clean.
        cancelTimers()
        boundHolders.clear()
        timersStopped = false
    }
}
