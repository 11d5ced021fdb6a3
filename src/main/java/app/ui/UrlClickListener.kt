/*
 * Opens the report dialog for the fragment's image URL when the view is clicked, passing null for
 * the last two arguments.
 */
package app.ui

import android.view.View
import app.listeners.DialogUtils
import com.nortalio.chat.presentation.ui.fragments.gallery_image.GalleryImageFragment

class UrlClickListener(
    @JvmField val fragment: GalleryImageFragment,
    @JvmField val url: String
) : View.OnClickListener {

    override fun onClick(view: View) {
        DialogUtils.showReportDialog(
            fragment.requireContext(),
            url,
            null,
            null
        )
    }
}
