/*
 * Hides a gallery row's placeholder view and shows its image view once Glide has a drawable for
 * it; a failed load changes neither, so the placeholder stays in view.
 */
package app.ui.adapters

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class GalleryImageListener(val holder: GalleryViewHolder): RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        // Returning false lets Glide carry on with its normal handling of the failure.
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        holder.binding.placeholder.visibility = View.GONE
        holder.binding.imageView.visibility = View.VISIBLE
        // false leaves it to Glide to set the drawable on the target.
        return false
    }
}
