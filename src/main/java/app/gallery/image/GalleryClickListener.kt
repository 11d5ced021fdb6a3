/*
 * Holds click listeners for the gallery. One stores an image, with its path depending on the
 * Android version; the other opens the share flow for an item's image URL.
 */
package app.gallery.image

import android.os.Build
import android.view.View
import androidx.fragment.app.Fragment
import com.nortalio.chat.domain.models.GalleryItemModel
import com.nortalio.chat.presentation.ui.fragments.gallery_image.GalleryImageFragment
import galleryadapter.GalleryViewHolder
import sharing.ImageSharing
import toast.ToastUtils

internal sealed interface GalleryClickListener : View.OnClickListener {
    class CreateFolder(private val obj: Any, private val urlImage: Any) : GalleryClickListener {
        override fun onClick(p0: View) {
            val fragment = obj as GalleryImageFragment
            val urlImage = urlImage as String
            // Below API 33 a WRITE_EXTERNAL_STORAGE request is launched, and the download is left
            // to that launcher's callback. From API 33 the download runs at once with no
            // permission request.
            if (Build.VERSION.SDK_INT < 33) {
                // before API 33
                val storagePermission = android.Manifest.permission.WRITE_EXTERNAL_STORAGE

                fragment.storagePermissionLauncher.launch(storagePermission)
            } else
            {
                // The success toast appears before the download is even requested.
                showDownloadImageSuccess(fragment)
                fragment.viewModel.useCase.repository.downloadImage(urlImage)
            }
        }

        fun showDownloadImageSuccess(fragment: Fragment) {
            val message = fragment.getString(2132017699)
            ToastUtils.show(
                fragment.requireContext(),
                message
            )
        }

    }

    class Share(private val obj: Any,private val newsItem:Any) : GalleryClickListener {
        override fun onClick(p0: View) {
            val fragment=obj as GalleryViewHolder
            val itemGallery=newsItem as GalleryItemModel
            // The root view's context starts the share. The two trailing arguments are passed as
            // null.
            ImageSharing.share(
                fragment.binding.root.context,
                itemGallery.imageUrl,
                null,
                null
            )
        }
    }
}
