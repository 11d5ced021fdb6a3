package app.ui.diff

import androidx.recyclerview.widget.DiffUtil
import com.nortalio.chat.domain.models.GalleryItemModel

/**
 * Gallery items are the same item when they show the same image.
 */
object GalleryItemDiff {
    val CALLBACK = object : DiffUtil.ItemCallback<GalleryItemModel>() {
        override fun areItemsTheSame(oldItem: GalleryItemModel, newItem: GalleryItemModel) = oldItem.imageUrl == newItem.imageUrl

        override fun areContentsTheSame(oldItem: GalleryItemModel, newItem: GalleryItemModel) = oldItem == newItem
    }
}
