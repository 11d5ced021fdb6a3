/*
 * Runs one of seven actions chosen by kind, casting owner to the type that action needs. Three
 * kinds return a fragment's factory, one checks the goal selection before moving on, and one
 * builds cache objects from a share of memory that depends on the device's RAM. Kind 5 decodes an
 * image stream into a drawable: it reads bounds, then EXIF orientation, from peeked copies of one
 * buffered source, then does the full decode, and then applies any flip or rotation on a new
 * bitmap. Any error stored by the wrapped source is rethrown after each read.
 */
package app.chat.callbacks

import android.app.ActivityManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.widget.Toast
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.chooseyourgoal.ChooseYourGoalFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.generateai.GenerateAiFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.personalizedpartner.PersonalizedPartnerFragment
import kotlinx.coroutines.Dispatchers
import okio.buffer
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class ProviderSupplier(val owner: Any, val kind: Int): () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return (owner as ChatFragment).factory
            }

            1 -> {
                val fragment = owner as ChooseYourGoalFragment
                // With no goal selected it shows a short toast and goes no further; otherwise it
                // calls m with a numeric id on what C8.B_2.x returns for the fragment.
                if (fragment.goals.selected.isEmpty()) {
                    Toast.makeText(fragment.requireContext(), fragment.getString(2132017981), Toast.LENGTH_SHORT).show()
                } else {
                    C8.B_2.x(fragment).m(2131362363, null, null)
                }
                return Unit
            }

            2 -> {
                return (owner as GenerateAiFragment).factory
            }

            3 -> {
                return (owner as PersonalizedPartnerFragment).factory
            }

            4 -> {
                val builder = owner as r4.k.a_2
                val cacheBuilder = A4.b_2.a_2()
                val context = builder.a
                // Low-RAM devices get a smaller share of memory for the cache
                var percent = 0.2
                try {
                    // A null service makes !! throw, and any exception here is swallowed, leaving
                    // percent at 0.2.
                    val activityManager = k1.a_2.getSystemService(context, ActivityManager::class.java)!!
                    if (activityManager.isLowRamDevice) {
                        percent = 0.15
                    }
                } catch (e: Exception) {
                }
                if (!(0.0 <= percent) || !(percent <= 1.0)) {
                    throw IllegalArgumentException("percent must be in the range [0.0, 1.0].")
                }
                cacheBuilder.a = A4.a_2(percent, context)
                val weakCache = A4.f_2()
                val sizeFactory = cacheBuilder.a ?: throw IllegalStateException("maxSizeBytesFactory == null")
                // The factory's result may be any Number; it is widened to Long and passed with
                // weakCache into A4.e_2, and both objects go into the returned A4.d_2.
                val maxSizeBytes = (sizeFactory.invoke() as Number).toLong()
                val strongCache = A4.e_2(maxSizeBytes, weakCache)
                return A4.d_2(strongCache, weakCache)
            }

            5 -> {
                val decoder = owner as u4.b_2
                val options = BitmapFactory.Options()
                val decodeOptions = decoder.b
                // safeSource keeps any read failure in b, which is rethrown after each pass;
                // okio's peek() reads ahead without consuming, so the bounds and EXIF passes leave
                // the buffer whole for the final decode.
                val safeSource = u4.b_2.a_2(decoder.a.source())
                val source = safeSource.buffer()

                // First pass only reads the image bounds
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(source.peek().inputStream(), null, options)
                safeSource.b?.let { throw it }
                options.inJustDecodeBounds = false

                // Orientation is read only when decoder.d accepts the MIME type found by the
                // bounds pass, otherwise u4.j_2.c is used. EXIF values 2, 4, 5 and 7 are mirrored,
                // so 7 gives a flip plus 90 degrees and 3 gives 180 with no flip.
                val exifData = if (decoder.d.a(options.outMimeType)) {
                    val exif = R1.a_2(u4.k(source.peek().inputStream()))
                    val orientation = exif.c()
                    val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    val degrees = when (exif.c()) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    u4.j_2(isFlipped, degrees)
                } else {
                    u4.j_2.c
                }
                val rotation = exifData.b
                val isFlipped = exifData.a
                safeSource.b?.let { throw it }

                options.inMutable = false
                val colorSpace = r4.h_2.b(decodeOptions, F4.h_2.c)
                val context = decodeOptions.a
                if (colorSpace != null) {
                    options.inPreferredColorSpace = r4.h_2.b(decodeOptions, F4.h_2.c)
                }
                options.inPremultiplied = r4.h_2.b(decodeOptions, F4.h_2.d)
                var config = r4.h_2.b(decodeOptions, F4.h_2.b)
                // A flip or rotation forces ARGB_8888 when no config or HARDWARE was asked for,
                // since the rotated copy later takes its config from this bitmap.
                if ((isFlipped || rotation > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                    config = Bitmap.Config.ARGB_8888
                }
                // JPEG has no alpha channel, so when the option keyed by F4.h_2.g is true,
                // ARGB_8888 gives way to RGB_565, halving the bytes per pixel.
                if (r4.h_2.b(decodeOptions, F4.h_2.g) && config == Bitmap.Config.ARGB_8888
                    && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                // A source reported as RGBA_F16 keeps RGBA_F16 unless HARDWARE was requested.
                options.inPreferredConfig = if (options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE)
                    Bitmap.Config.RGBA_F16
                else
                    config

                if (options.outWidth > 0 && options.outHeight > 0) {
                    // Width and height swap for 90 and 270 degrees so that sizing targets the
                    // image as shown after rotation; dstSize packs the target width in its high 32
                    // bits and the height in its low 32.
                    val srcWidth = if (rotation != 90 && rotation != 270) options.outWidth else options.outHeight
                    val srcHeight = if (rotation != 90 && rotation != 270) options.outHeight else options.outWidth
                    val scale = decodeOptions.c
                    val dstSize = u4.h_2.a(srcWidth, srcHeight, decodeOptions.b, scale, r4.h_2.b(decodeOptions, F4.g_2.b))
                    val dstWidth = (dstSize shr 32).toInt()
                    val dstHeight = (dstSize and 0xffffffffL).toInt()
                    // Each ratio is rounded down to a power of two: a 4000x3000 source with a
                    // 1000x1000 target gives 4 and highestOneBit(3) = 2, and mapping value 1 takes
                    // the smaller (2) while 2 takes the larger (4).
                    val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                    val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                    val scaleMapping = u4.h_2.a_2.`$SwitchMap$G4$f_2`
                    var sampleSize = when (scaleMapping[scale.ordinal]) {
                        1 -> min(widthSample, heightSample)
                        2 -> max(widthSample, heightSample)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // A source smaller than the target gives 0 from integer division, such as 500
                    // / 1000, and highestOneBit(0) is 0, so the sample size is raised to 1.
                    if (sampleSize < 1) {
                        sampleSize = 1
                    }
                    options.inSampleSize = sampleSize

                    // Continuing the example with sample size 2, widthScale is 1000 / 2000 = 0.5
                    // and heightScale is 1000 / 1500 ≈ 0.667; mapping 1 keeps the larger factor
                    // and mapping 2 the smaller.
                    val sampled = sampleSize.toDouble()
                    val widthScale = dstWidth / (srcWidth / sampled)
                    val heightScale = dstHeight / (srcHeight / sampled)
                    var scaleFactor = when (scaleMapping[scale.ordinal]) {
                        1 -> max(widthScale, heightScale)
                        2 -> min(widthScale, heightScale)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // An INEXACT request never upscales, so the factor is capped at 1.0.
                    if (decodeOptions.d == G4.c_2.INEXACT && scaleFactor > 1.0) {
                        scaleFactor = 1.0
                    }
                    val unscaled = scaleFactor == 1.0
                    options.inScaled = !unscaled
                    if (!unscaled) {
                        // BitmapFactory scales by inTargetDensity / inDensity, so holding one side
                        // at Int.MAX_VALUE gives the other the most precision; a factor of 0.667
                        // leaves inDensity at MAX and sets inTargetDensity to about 0.667 × MAX.
                        if (scaleFactor > 1.0) {
                            options.inDensity = (Int.MAX_VALUE / scaleFactor).roundToInt()
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = (Int.MAX_VALUE * scaleFactor).roundToInt()
                        }
                    }
                } else {
                    // When the bounds are unknown (zero or negative), the image decodes at full
                    // size with no scaling.
                    options.inSampleSize = 1
                    options.inScaled = false
                }

                // use closes the buffered source once the decode returns, even if it throws.
                var bitmap = source.use { BitmapFactory.decodeStream(it.inputStream(), null, options) }
                safeSource.b?.let { throw it }
                if (bitmap == null) {
                    throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                // Matching the display density lets BitmapDrawable draw these pixels without any
                // further density scaling.
                bitmap.density = context.resources.displayMetrics.densityDpi

                // Apply the EXIF flip and rotation to the decoded bitmap
                if (isFlipped || rotation > 0) {
                    // Flip and rotation both turn about the centre, so the result can leave the
                    // origin: a 400x200 bitmap rotated 90 degrees maps to x 100..300 and y
                    // -100..300, is shifted by (-100, 100) and drawn into a 200x400 bitmap.
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    if (isFlipped) {
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), centerX, centerY)
                    }
                    val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(rect)
                    if (rect.left != 0.0f || rect.top != 0.0f) {
                        matrix.postTranslate(-rect.left, -rect.top)
                    }
                    val transformed = if (rotation != 90 && rotation != 270) {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(transformed).drawBitmap(bitmap, matrix, u4.n_2.a)
                    // The original is recycled because only the transformed copy is kept.
                    bitmap.recycle()
                    bitmap = transformed
                }
                val resources = context.resources
                val image = r4.n_2.b(BitmapDrawable(resources, bitmap))
                // isSampled is true whenever the decoded size differs from the source's, whether
                // by sampling or by density scaling.
                val isSampled = options.inSampleSize > 1 || options.inScaled
                return u4.g_2(image, isSampled)
            }

            else -> {
                (owner as wc.f_2).getConfig()
                return Dispatchers.IO
            }
        }
    }
}
