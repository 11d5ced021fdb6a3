package gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nortalio.chat.domain.models.Categories
import com.nortalio.chat.domain.models.CharacterCreationOptionsModel
import databinding.LayoutGalleryItemBinding
import java.io.Serializable

/**
 * The galleries offered for a partner being created (layout_gallery_item rows): the beach gallery (open when the
 * partner has one, or once opened by the user) and the premium hot gallery (open to a paying user). A tap on an open
 * gallery hands its category to [listener]; a locked one is marked as such.
 */
class GalleryOptionsAdapter(private val isPremium: Boolean, private val beachGallery: Boolean) :
    RecyclerView.Adapter<GalleryOptionsAdapter.OptionViewHolder>() {

    var items: MutableList<CharacterCreationOptionsModel> = mutableListOf()

    var listener: (Serializable) -> Unit = {}

    class OptionViewHolder(val binding: LayoutGalleryItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OptionViewHolder(LayoutGalleryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val option = items[position]
        val open = if (option.premium) isPremium else beachGallery || option.ad
        holder.binding.tvTitle.text = option.title
        holder.binding.galleryImage.setImageDrawable(option.background)
        holder.binding.container.isSelected = option.selected
        holder.binding.tvGalleryLocked.visibility = if (open) View.GONE else View.VISIBLE
        holder.binding.container.setOnClickListener {
            if (open) listener(if (option.premium) Categories.CATEGORY_HOT else Categories.CATEGORY_BEACH)
        }
    }
}
