package app.ui.adapters

import A0.C0_2
import L6.g_2
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.nortalio.chat.R
import app.chat.ImageClickListener
import app.databinding.ItemGalleryBinding
import app.gallery.ActionInvoker
import app.listeners.GalleryActionClickListener
import app.notifications.Prefs
import app.ui.callbacks.ActionSwitch
import app.ui.diff.GalleryItemDiff
import com.nortalio.chat.data.utils.UserLikeEnum
import com.nortalio.chat.domain.models.GalleryItemModel
import com.bumptech.glide.m_2
import t6.f_2

/**
 * When isLocked is true, every item gets the same treatment as a free image: no lock icon, no
 * unlock button and no blur step.
 */
class GalleryAdapter(val isLocked: Boolean): ListAdapter<GalleryItemModel, RecyclerView.ViewHolder>(GalleryItemDiff.CALLBACK) {
    var clickListener: ActionInvoker? = null
    var actionCallback: ActionSwitch? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as GalleryViewHolder
        val item = getItem(position)
        // The listener fields are read at bind time. Assigning clickListener or actionCallback
        // later only affects rows bound afterwards.
        val clickListener = this.clickListener
        val actionCallback = this.actionCallback
        val imageUrl = item.imageUrl
        val freeImage = item.isFreeImage
        Log.d("QQQ", "setupImageView: $freeImage")
        val binding = holder.binding
        val lockIcon = binding.lockIcon
        val root = binding.root
        val unlockButton = binding.unlockButton
        // Both visibilities are assigned on every bind so a recycled holder never keeps the
        // previous item's lock state.
        lockIcon.visibility = if (!freeImage && !isLocked) View.VISIBLE else View.GONE
        unlockButton.visibility = if (!freeImage && !isLocked) View.VISIBLE else View.GONE
        var options = g_2().s(f_2(md.b_2(70, 0)), true) as g_2
        val request = com.bumptech.glide.b_2.c(root.context).k(imageUrl).k(512, 512) as m_2<Drawable>
        // Free or unlocked images are shown without the blur
        if (freeImage || isLocked) {
            options = options.e() as g_2
        }
        val withOptions = request.a(options)
        val userLike = Prefs.getGenderData().userLike
        // The user preference is read on each bind. Any unknown value falls back to the girls
        // placeholder.
        val placeholder = when (userLike) {
            UserLikeEnum.BOYS.type -> R.drawable.placeholder_boys
            UserLikeEnum.GIRLS.type -> R.drawable.placeholder_girls
            UserLikeEnum.ALL.type -> R.drawable.placeholder_all
            else -> R.drawable.placeholder_girls
        }
        (withOptions.l(placeholder) as m_2<Drawable>)
            .A(GalleryImageListener(holder))
            .y(binding.imageView)
        // Listeners are replaced on each bind so they capture this row's item, not the item a
        // recycled holder showed before.
        root.setOnClickListener(GalleryItemClickListener(isLocked, item, clickListener, actionCallback))
        unlockButton.setOnClickListener(GalleryActionClickListener(actionCallback, 3))
        binding.imageButton.setOnClickListener(ImageClickListener(2, holder, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_gallery, parent, false)
        // missingId always holds the id currently being checked. The exception therefore names the
        // first view not found, in the order the checks run.
        var missingId = R.id.image_button
        val imageButton = C0_2.d(R.id.image_button, view) as ImageButton?
        if (imageButton != null) {
            missingId = R.id.placeholder
            val placeholder = C0_2.d(R.id.placeholder, view) as ImageView?
            if (placeholder != null) {
                missingId = R.id.image_view
                val imageView = C0_2.d(R.id.image_view, view) as ImageView?
                if (imageView != null) {
                    missingId = R.id.lock_icon
                    val lockIcon = C0_2.d(R.id.lock_icon, view) as ImageView?
                    if (lockIcon != null) {
                        missingId = R.id.unlock_button
                        val unlockButton = C0_2.d(R.id.unlock_button, view) as AppCompatButton?
                        if (unlockButton != null) {
                            // The layout root must be a CardView; any other root type makes this
                            // cast throw.
                            return GalleryViewHolder(ItemGalleryBinding(view as CardView, imageButton, placeholder, imageView, lockIcon, unlockButton))
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

}
