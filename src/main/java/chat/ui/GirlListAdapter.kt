package chat.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.actions.ResultConsumer
import app.chat.MultiClickListener
import app.databinding.ItemNewGirlBinding
import app.support.RemovalHandler

import bitmap.StandardTransformation

import com.nortalio.chat.R
import com.nortalio.chat.domain.models.NewGirlModel
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView

import effects.RadiusTransformation

import images.ImageUrls

import options.ImageOptions

import transformation.CombinedTransformation

import views.ViewLookup

class GirlListAdapter(
    val binder: ResultConsumer,
    val listener: RemovalHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items = listOf<NewGirlModel>()

    inner class GirlViewHolder(val binding: ItemNewGirlBinding) : RecyclerView.ViewHolder(binding.root) {
        val cachedBinding = binding
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_girl, parent, false)
        // missingId tracks the view being looked up, so the exception names the first required
        // child missing from the layout.
        var missingId = 2131362141
        if (ViewLookup.findChildById(2131362141, view) as CardView? != null) {
            missingId = 2131362378
            val backgroundImageView = ViewLookup.findChildById(2131362378, view) as ImageView?
            if (backgroundImageView != null) {
                missingId = 2131362381
                val photoImageView = ViewLookup.findChildById(2131362381, view) as ImageView?
                if (photoImageView != null) {
                    missingId = 2131362571
                    if (ViewLookup.findChildById(2131362571, view) as MaterialCardView? != null) {
                        missingId = 2131363088
                        val nameTextView = ViewLookup.findChildById(2131363088, view) as TextView?
                        if (nameTextView != null) {
                            missingId = 2131363090
                            val timerTextView = ViewLookup.findChildById(2131363090, view) as TextView?
                            if (timerTextView != null) {
                                // The cast throws if the layout root is not a ConstraintLayout.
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
        // This adapter only creates GirlViewHolder, so the cast holds.
        holder as GirlViewHolder
        val item = items[position]


        holder.binding.apply {
            nameTextView.text = item.name
            Glide.with(root.context).load(ImageUrls.resolve(item.imageUrl)).into(photoImageView)

            val transformation = CombinedTransformation(StandardTransformation(), RadiusTransformation(20, 0))
            // The cast relies on applyTransformation returning an ImageOptions.
            val options = ImageOptions().applyTransformation(transformation, true) as ImageOptions
            Glide.with(root.context).load(ImageUrls.resolve(item.imageUrl)).apply(options).into(backgroundImageView)
            root.setOnClickListener(MultiClickListener(1, this@GirlListAdapter, item))

            // Time left of the 24 hours since the like, never below zero.
            var timeLeft = 86400000L - (System.currentTimeMillis() - items[position].timeWhenLiked)
            if (timeLeft < 0L) {
                timeLeft = 0L
            }
            // Each bind starts its own timer, tied to this holder and to the position at bind
            // time.
            LikeCountdownTimer(timeLeft, holder, this@GirlListAdapter, position).start()
        }
    }
}
