/*
 * Downloads the image at url on the IO dispatcher and decodes it to a Bitmap. It then re-encodes
 * the image as JPEG at quality 100 into the app's external pictures folder as my_image.jpg and
 * stores that File in fragment.imageFile. A download exception shows a toast and ends the job,
 * while a write exception stores null.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import app.notifications.showToastOnce
import com.nortalio.chat.R
import com.nortalio.chat.presentation.ui.fragments.gallery_image.GalleryImageFragment
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetupImageFileJob(private val url : URL, private val fragment: GalleryImageFragment) {

    suspend fun run() {
        withContext(Dispatchers.IO){
            val imageBitmap : Bitmap = try {
                val urlConnection = url.openConnection()
                // decodeStream returns null for data it cannot decode, and a null stream also
                // gives null. Either case reaches the elvis return below and leaves imageFile
                // unchanged.
                urlConnection?.inputStream?.use { BitmapFactory.decodeStream(it) }
            } catch (e : Exception){
                // The toast is shown on Main because UI calls belong on the main thread, not on
                // IO.
                withContext(Dispatchers.Main){
                    showToastOnce(fragment.requireContext(), fragment.getString(R.string.generic_no_internet_connection))
                }
                null
            } ?: return@withContext

            fragment.imageFile = try {
                val outputDir = fragment.requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                val outputFile = File(outputDir, "my_image.jpg")
                // createNewFile returns false when the file already exists, but FileOutputStream
                // overwrites it anyway, so each run replaces the same file.
                outputFile.createNewFile()

                val outputStream = ByteArrayOutputStream()
                imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                val imageToSave: ByteArray = outputStream.toByteArray()

                val fos = FileOutputStream(outputFile)
                // use closes the stream even when write fails. That failure is then caught and
                // imageFile is set to null.
                fos.use {
                    fos.write(imageToSave)
                    fos.flush()
                }
                outputFile
            } catch (e: Exception){
                null
            }
        }
    }


}
