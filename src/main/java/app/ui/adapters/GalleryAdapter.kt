/*
 * Binds gallery images into RecyclerView rows, loading each with Glide at 512 by 512 and blurring
 * it behind a lock icon and unlock button unless it is free, the whole category is open
 * (selected), or the adapter was built with isLocked true. Click handling goes to listener objects
 * built on each bind from the current clickListener and actionCallback, and the like button's
 * state is read from NewGalleryViewModel.likedUrls(). onCreateViewHolder checks the row layout's
 * required views once, so binding reads them from ItemGalleryBinding without null checks.
 */
package app.ui.adapters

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
import app.gallery.NewGalleryViewModel
import app.listeners.GalleryActionClickListener
import app.notifications.Prefs
import app.ui.callbacks.ActionSwitch
import app.ui.diff.GalleryItemDiff
import com.nortalio.chat.data.utils.UserLikeEnum
import com.nortalio.chat.domain.models.GalleryItemModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.BlurTransformation

class GalleryAdapter(val isLocked: Boolean): ListAdapter<GalleryItemModel, RecyclerView.ViewHolder>(GalleryItemDiff.CALLBACK) {
    var clickListener: ActionInvoker? = null
    var actionCallback: ActionSwitch? = null
    var onLikeClick: ((GalleryItemModel) -> Unit)? = null
    /** Whether the shown category is open today (the older gallery's open-tomorrow wait has passed): all its images show. */
    var selected = false

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as GalleryViewHolder
        val item = getItem(position)
        // clickListener and actionCallback are copied on each bind, so a value set later reaches a
        // row only when that row is bound again.
        val clickListener = this.clickListener
        val actionCallback = this.actionCallback
        val imageUrl = item.imageUrl
        // Example: isFreeImage true but locked true gives false unless selected is true;
        // isFreeImage false with selected true gives true.
        val freeImage = (item.isFreeImage && !item.locked) || selected
        Log.d("QQQ", "setupImageView: $freeImage")
        val binding = holder.binding
        val lockIcon = binding.lockIcon
        val root = binding.root
        val unlockButton = binding.unlockButton
        // With isLocked true both controls stay gone whatever freeImage is; with isLocked false
        // they show only for images that are not free.
        lockIcon.visibility = if (!freeImage && !isLocked) View.VISIBLE else View.GONE
        unlockButton.visibility = if (!freeImage && !isLocked) View.VISIBLE else View.GONE
        // Blur radius 70 is set first; dontTransform below clears it, so those images load with no
        // transformation at all.
        var options = RequestOptions().transform(MultiTransformation(BlurTransformation(70)))
        val request = Glide.with(root.context).load(imageUrl).override(512, 512)
        // Free or unlocked images are shown without the blur
        if (freeImage || isLocked) {
            options = options.dontTransform()
        }
        val withOptions = request.apply(options)
        val userLike = Prefs.getGenderData().userLike
        // The placeholder follows the user's stored preference; any value outside the three known
        // types falls back to the girls placeholder.
        val placeholder = when (userLike) {
            UserLikeEnum.BOYS.type -> R.drawable.placeholder_boys
            UserLikeEnum.GIRLS.type -> R.drawable.placeholder_girls
            UserLikeEnum.ALL.type -> R.drawable.placeholder_all
            else -> R.drawable.placeholder_girls
        }
        // GalleryImageListener swaps the placeholder view for the image view once Glide delivers
        // the drawable.
        withOptions.placeholder(placeholder)
            .listener(GalleryImageListener(holder))
            .into(binding.imageView)
        // Listeners are set on every bind because each captures this row's item; a recycled row
        // would otherwise act on the item it showed before.
        root.setOnClickListener(GalleryItemClickListener(isLocked, item, clickListener, actionCallback))
        unlockButton.setOnClickListener(GalleryActionClickListener(actionCallback, 3))
        binding.imageButton.setOnClickListener(ImageClickListener(2, holder, item))
        // like_button is not part of ItemGalleryBinding, so it is looked up in the row on each
        // bind.
        val likeButton = root.findViewById<ImageButton>(R.id.like_button)
        likeButton.isSelected = item.imageUrl in NewGalleryViewModel.likedUrls()
        // Liked rows show at full opacity, others at 0.4.
        likeButton.alpha = if (likeButton.isSelected) 1f else 0.4f
        // After onLikeClick runs, the row is rebound so isSelected and alpha are read again from
        // likedUrls.
        likeButton.setOnClickListener {
            onLikeClick?.invoke(item)
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_gallery, parent, false)
        // missingId always holds the id about to be checked, so the exception below names the
        // first view, in this order, that the layout lacks. Example: if image_button is found but
        // placeholder is not, the error names placeholder.
        var missingId = R.id.image_button
        val imageButton = view.findViewById<ImageButton>(R.id.image_button)
        if (imageButton != null) {
            missingId = R.id.placeholder
            val placeholder = view.findViewById<ImageView>(R.id.placeholder)
            if (placeholder != null) {
                missingId = R.id.image_view
                val imageView = view.findViewById<ImageView>(R.id.image_view)
                if (imageView != null) {
                    missingId = R.id.lock_icon
                    val lockIcon = view.findViewById<ImageView>(R.id.lock_icon)
                    if (lockIcon != null) {
                        missingId = R.id.unlock_button
                        val unlockButton = view.findViewById<AppCompatButton>(R.id.unlock_button)
                        if (unlockButton != null) {
                            // The root must be a CardView or the cast throws.
                            return GalleryViewHolder(ItemGalleryBinding(view as CardView, imageButton, placeholder, imageView, lockIcon, unlockButton))
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

}
