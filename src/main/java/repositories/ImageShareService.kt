package repositories

import androidx.fragment.app.Fragment
import java.io.File

/**
 * Shares a character's photo with other apps, or downloads it to the device.
 */
interface ImageShareService {

    fun shareImage(imageFile: File, fragment: Fragment)

    fun downloadImage(imageUrl: String)
}
