package app.chat

import android.os.Build
import android.view.View
import app.chat2.GalleryFragmentAction
import app.listeners.DialogUtils
import app.notifications.showToastOnce
import app.ui.adapters.GalleryViewHolder
import com.nortalio.chat.R
import com.nortalio.chat.domain.models.GalleryItemModel
import com.nortalio.chat.domain.models.NewGirlModel
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment
import com.nortalio.chat.presentation.ui.fragments.gallery_image.GalleryImageFragment

// kind 0: chat character image opens its image; kind 1: saves a gallery image (asks for the storage permission below API 33);
// any other kind: gallery item click
class ImageClickListener(val kind: Int, val owner: Any, val payload: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = owner as ChatFragment
                val girl = payload as NewGirlModel
                fragment.navigateTo(GalleryFragmentAction(girl, girl.imageUrl))
            }
            1 -> {
                val fragment = owner as GalleryImageFragment
                val imageUrl = payload as String
                // Below API 33 the tap launches the WRITE_EXTERNAL_STORAGE request. From API 33
                // the image is saved at once without asking.
                if (Build.VERSION.SDK_INT < 33) {
                    fragment.imageLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
                } else {
                    // The toast is shown before saveImage is called.
                    showToastOnce(fragment.requireContext(), fragment.getString(R.string.saved))
                    fragment.viewModel.value.galleryImageUseCase.repository.downloadImage(imageUrl)
                }
            }
            else -> {
                val holder = owner as GalleryViewHolder
                val model = payload as GalleryItemModel
                // Tapping a gallery item opens the report dialog for that item's image.
                DialogUtils.showReportDialog(holder.binding.root.context, model.imageUrl, null, null)
            }
        }
    }
}
