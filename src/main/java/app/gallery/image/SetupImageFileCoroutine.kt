/*
 * Downloads an image on the IO dispatcher, decodes it to a Bitmap and saves it as a JPEG named
 * my_image.jpg in the app's pictures directory. The saved file, or null if saving failed, is
 * stored on the fragment. A download exception switches to Main to show an error toast.
 */
package app.gallery.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import androidx.fragment.app.Fragment
import com.nortalio.chat.presentation.ui.fragments.gallery_image.GalleryImageFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import toast.ToastUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL

suspend fun setupImageFile(url: URL, fragment: GalleryImageFragment) {
    withContext(Dispatchers.IO) {
        downloadImage(url, fragment)
    }
}

suspend fun downloadImage(url: URL, fragment: GalleryImageFragment) {
    // If the stream is not a decodable image, decodeStream yields null and the function ends
    // silently, with no toast and no change to imageFile.
    val bitmaps = try {
        url.openConnection()?.getInputStream()?.use { stream -> BitmapFactory.decodeStream(stream) }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            showDownloadImageError(fragment)
        }
        null
    }

    bitmaps?.let {
        var savedFile: File? = null
        try {
            val sdCard = fragment.requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            // The file name is fixed, so each download replaces the previous image.
            val file = File(sdCard, "my_image.jpg")
            file.createNewFile()
            val bytes = ByteArrayOutputStream()
            // Quality 100 is the highest JPEG setting.
            it.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
            val bitmapData: ByteArray = bytes.toByteArray()
            FileOutputStream(file).use { fileOutputStream ->
                fileOutputStream.write(bitmapData)
                fileOutputStream.flush()
            }
            savedFile = file
        } catch (e: Exception) {

        }
        // If any write step throws, savedFile stays null and the fragment's imageFile is cleared.
        fragment.imageFile = savedFile
    }
}

/**
 * Shows the error string as a toast. requireContext throws if the fragment is detached.
 */
fun showDownloadImageError(fragment: Fragment) {
    val updatePlease = fragment.getString(2132017702)
    ToastUtils.show(
        fragment.requireContext(),
        updatePlease
    )
}
