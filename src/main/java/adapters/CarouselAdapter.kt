package adapters

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * The paywall carousel: one picture (a drawable) a row. [kind] is the paywall's branch of the merged adapter the
 * screens construct (2: onboarding paywalls 6 and 11, 3: paywall 12); every branch shows the same rows.
 */
class CarouselAdapter(kind: Int) : RecyclerView.Adapter<CarouselAdapter.ViewHolder>() {

    private var items: List<Int> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<Int>) {
        items = list
        notifyDataSetChanged()
    }

    fun setItems(list: List<Int>) = submitList(list)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(ImageView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        adjustViewBounds = true
    })

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.image.setImageResource(items[position])
    }

    class ViewHolder(val image: ImageView) : RecyclerView.ViewHolder(image)
}
