package app.chat.callbacks

import android.graphics.drawable.Drawable
import imageload.LoadListener
import imagesource.LoadSource
import imagetarget.LoadTarget

/**
 * Both callbacks are empty, so load results and failures are ignored.
 */
class NoOpDrawableRequestListener : LoadListener<Drawable> {
    override fun onResourceReady(resource: Drawable?, model: Any, dataSource: LoadSource) {
    }

    override fun onLoadFailed(target: LoadTarget<Drawable>) {
    }
}
