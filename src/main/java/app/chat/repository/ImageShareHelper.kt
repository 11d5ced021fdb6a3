/*
 * Shares a local image file through the system chooser and queues remote images for download with
 * the platform DownloadManager.
 */
package app.chat.repository

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.nortalio.chat.R
import com.zipoapps.premiumhelper.PremiumHelper
import repositories.ImageShareService
import java.io.File

class ImageShareHelper(
    private val application: Application
) : ImageShareService {

    override fun shareImage(imageFile: File, fragment: Fragment) {
        // The authority must match a FileProvider declared under the package name plus
        // .fileprovider, otherwise getUriForFile throws IllegalArgumentException.
        val imageUri = FileProvider.getUriForFile(
            application,
            "${application.packageName}.fileprovider",
            imageFile
        )
        val shareIntent =
            Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/*"
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            application.getString(R.string.save_image_text)
        )
        // Lets the app picked in the chooser read the content URI without storage access of its
        // own.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        PremiumHelper.getInstance()
            .ignoreNextAppStart()
        fragment.startActivity(
            Intent.createChooser(
                shareIntent,
                "Share Image"
            )
        )
    }

    override fun downloadImage(imageUrl: String) {
        // Names the file girl_<n>.jpg with n drawn from 1 to 100000, for example girl_4821.jpg in
        // the public Downloads folder.
        val id = (1..100000).random()
        val tag = "girl_$id.jpg"
        val request =
            DownloadManager.Request(Uri.parse(imageUrl))
                .setTitle(tag)
                .setDescription("Photo saved to the gallery")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    tag
                ).setAllowedOverMetered(true)
                .setAllowedOverRoaming(true)

        // The download runs in the system service after enqueue returns, and the returned id is
        // not kept, so progress is not tracked here.
        val downloadManager =
            application.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        downloadManager.enqueue(request)
    }
}
