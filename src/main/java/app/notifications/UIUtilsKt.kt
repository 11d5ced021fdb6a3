/*
 * Hides views, warms Glide's cache for image URLs, wires click listeners through
 * ContextClickListener and shows at most one toast every three seconds.
 */
package app.notifications

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.View
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import app.chat.ContextClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

// Extension function to hide a view
fun View.hide() {
	// GONE also frees the view's layout space, unlike INVISIBLE.
	this.visibility = View.GONE
}

// Preloads the image at this URL into Glide's cache
fun String.loadImage(context: Context) {
	// preload() fetches without a target. Both listener callbacks return false, so Glide's default
	// handling continues, and DiskCacheStrategy.ALL keeps both source and decoded data on disk.
	Glide.with(context)
		.asDrawable()
		.load(this)
		.addListener(object : RequestListener<Drawable> {
			override fun onLoadFailed(
				e: GlideException?,
				model: Any?,
				target: Target<Drawable>,
				isFirstResource: Boolean,
			): Boolean {
				return false
			}

			override fun onResourceReady(
				resource: Drawable,
				model: Any,
				target: Target<Drawable>?,
				dataSource: DataSource,
				isFirstResource: Boolean,
			): Boolean {
				return false
			}
		})
		.apply(
			RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH)
		)
		.preload()
}

fun View.setSafeOnClickListener(owner: CoroutineScope, action: () -> Any?) {
	setOnClickListener(ContextClickListener(1, owner, action))
}

/**
 * One flag serves the whole process: any message within 3 seconds of the last shown toast is
 * dropped, whatever its text or context.
 */
private var toastShown = false

/**
 * Handler() binds to the calling thread's Looper, so call this from a thread that has one, such as
 * the main thread.
 */
fun showToastOnce(context: Context, message: String) {
	if (!toastShown) {
		toastShown = true
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
		// Reset the flag after some time
		Handler().postDelayed({ toastShown = false }, 3000)
	}
}
