package app.ui.adapters

import android.view.View
import app.gallery.ActionInvoker
import app.ui.callbacks.ActionSwitch
import com.nortalio.chat.domain.models.GalleryItemModel

/**
 * A tap on a gallery item: a free image, or any image while [isUnlocked], opens it (clickListener gets its URL);
 * a locked one runs actionCallback (the paywall).
 */
class GalleryItemClickListener(
    private val isUnlocked: Boolean,
    private val item: GalleryItemModel,
    private val clickListener: ActionInvoker?,
    private val actionCallback: ActionSwitch?,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (item.isFreeImage || isUnlocked) clickListener?.invoke(item.imageUrl) else actionCallback?.invoke()
    }
}
