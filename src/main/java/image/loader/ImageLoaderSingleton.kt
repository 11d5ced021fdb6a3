package image.loader

import android.content.Context
import java.util.concurrent.atomic.AtomicReference

object ImageLoaderSingleton {
    /**
     * Holds null, an ImageLoaderFactory or the published ImageLoader.
     */
    val imageLoaderRef = AtomicReference<Any?>(null)

    interface ImageLoaderFactory {
        fun createImageLoader(context: Context): RealImageLoader
    }

    /**
     * Several threads may each build a loader, but only one wins the swap; the others loop, see
     * the winner and return it instead of their own.
     */
    @JvmStatic
    fun getImageLoader(context: Context): ImageLoader {
        // 1. Check Atomic Cache (Fast Path)
        val cachedLoader = imageLoaderRef.get()
        if (cachedLoader is ImageLoader) {
            return cachedLoader
        }

        // 2. Slow Path: Lazy Creation & Thread-Safe Publication
        var newInstance: ImageLoader? = null

        // The loader is built at most once per call; a lost swap retries with the same instance.
        while (true) {
            val actualValue = imageLoaderRef.get()

            // Double-Check: another thread may have published a loader meanwhile
            if (actualValue is ImageLoader) {
                if (imageLoaderRef.compareAndSet(actualValue, actualValue)) {
                    return actualValue
                }
                continue
            }

            // If we haven't created the instance yet, do it now
            if (newInstance == null) {
                // A. Try a factory stored in the reference
                newInstance = (actualValue as? ImageLoaderFactory)?.createImageLoader(context)

                // B. Try the application context as a factory
                if (newInstance == null) {
                    // Reached only when the reference holds no factory.
                    newInstance = (context.applicationContext as? ImageLoaderFactory)?.createImageLoader(context)
                }

                // C. Fallback to Default
                if (newInstance == null) {
                    // Last resort, used when neither the reference nor the application context is
                    // a factory.
                    newInstance = ImageLoaderDefaults.defaultInterceptor.newImageLoader(context)
                }
            }

            // 3. Atomic CAS (Compare-And-Swap)
            // Try to atomically replace the current value (null or a factory) with our new instance
            if (imageLoaderRef.compareAndSet(actualValue, newInstance)) {
                return newInstance
            }

            // If CAS failed, the reference changed; the loop reads the new value and tries again.
        }
    }
}
