package app.ui.adapters

import L6.f_2
import M6.h_2
import android.graphics.drawable.Drawable
import android.view.View
import t6.a_2

class GalleryImageListener(val holder: GalleryViewHolder): f_2<Drawable> {
    override fun a(target: h_2<*>) {
    }

    /**
     * Hides the placeholder and shows the image. Nothing here reverses that for a recycled holder.
     */
    override fun b(resource: Any?, model: Any, dataSource: a_2) {
        val res = resource as Drawable?
        holder.binding.placeholder.visibility = View.GONE
        holder.binding.imageView.visibility = View.VISIBLE
    }
}
