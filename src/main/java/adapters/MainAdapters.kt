package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nortalio.chat.domain.models.NewGirlModel
import mainscreen.PublicData

/** One row a partner, showing the name; a tap hands the partner to onCharacterClickListener. */
abstract class PartnerListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onCharacterClickListener: (NewGirlModel) -> Unit = {}

    abstract val items: List<NewGirlModel>

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val girl = items[position]
        (holder.itemView as TextView).text = girl.name
        holder.itemView.setOnClickListener { onCharacterClickListener(girl) }
    }
}

/** The main screen's "Your AI partners" row. */
class CharacterAdapter : PartnerListAdapter() {
    override val items get() = PublicData.characters
}

/** The main screen's chats; in gallery mode every partner, whose photos it opens. */
class ChatsAdapter(private val galleryPhotos: Boolean) : PartnerListAdapter() {
    override val items get() = if (galleryPhotos) PublicData.characters else PublicData.chats
}
