/*
 * Shows categories in a RecyclerView, one row each with an icon and a name, marking the row at
 * selectedPosition and drawing premium categories in gold. Setting listener wraps the older
 * gallery's listener into itemClickListener, which turns a tapped position into either a premium
 * request or a category choice. Each holder gets its click listener once, when it is created,
 * while onBindViewHolder repaints text, colour and icon on every bind. Rows are matched by object
 * identity, so a category changed in place, without a new instance, is not redrawn by a list
 * update.
 */
package app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.nortalio.chat.R
import app.chat.ChatClickListener
import app.databinding.ItemCategoryBinding
import app.listeners.CategoryClickListener
import com.nortalio.chat.domain.models.NewCategories

class CategoryAdapter(val context: Context,
                      val showPremiumBadge: Boolean,
                      var selectedPosition:Int): ListAdapter<NewCategories, RecyclerView.ViewHolder>(DIFF_CALLBACK){
    /**
     * Filled by the listener setter below; setting listener to null clears this too.
     */
    var itemClickListener: CategoryClickListener? = null
    /**
     * The older gallery's listener: a tap on a premium category by a user who has not paid asks for premium; any other
     * tap reports the category and shows it.
     */
    var listener: adapters.CategoryClickListener? = null
        set(value) {
            field = value
            // The wrapper reads currentList at tap time, so it indexes the list shown then, not
            // the one present when the listener was set.
            itemClickListener = value?.let { categories ->
                CategoryClickListener { position ->
                    if (position == -1) return@CategoryClickListener
                    // Example: with showPremiumBadge false, a tap on a premium row calls only
                    // categoryNotPremium; with it true, the same tap takes the else branch.
                    if (currentList[position].isPremium && !showPremiumBadge) categories.categoryNotPremium(position)
                    else {
                        categories.category(position)
                        categories.refresh(position)
                    }
                }
            }
        }
    companion object {
        /**
         * One identity-based callback shared by every adapter instance.
         */
        val DIFF_CALLBACK = CategoryDiffCallback()
    }

    inner class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ItemCategoryBinding

        init {
            // Each required view is looked up here, so a layout without it fails with a
            // NullPointerException naming the resource when the holder is created, not later at
            // bind time; the root must also be a ConstraintLayout or the cast throws.
            val icon = view.findViewById<ImageView>(R.id.icon)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.icon))
            val nameText = view.findViewById<TextView>(R.id.name_text)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.name_text))
            binding = ItemCategoryBinding(view as ConstraintLayout, icon, nameText)
            // Attached once per holder, so binding a recycled holder never adds another listener.
            view.setOnClickListener(ChatClickListener(1, this, this@CategoryAdapter))
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder1 = holder as CategoryViewHolder
        val item = getItem(position)
        val binding = holder1.binding
        val textView = binding.nameText
        val binding1 = holder1.binding
        val textView1 = binding1.nameText
        val binding2 = holder1.binding
        val imageView = binding2.icon
        // categoryName is a string resource id, resolved with the adapter's context.
        textView.text = context.getString(item.categoryName)
        // Every branch sets both colour and icon, so a recycled row never keeps the look of a
        // premium or selected item it showed before. Example: selectedPosition 2 with a premium
        // item at 2 gives category_premium_selected and gold; a plain item at 3 gives
        // category_unselected and purple_6.
        if (selectedPosition == position) {
            imageView.setImageResource(R.drawable.category_selected)
            textView1.setTextColor(ContextCompat.getColor(context, R.color.purple_6))
            if (item.isPremium) {
                textView1.setTextColor(ContextCompat.getColor(context, R.color.gold))
                imageView.setImageResource(R.drawable.category_premium_selected)
            }
        } else {
            imageView.setImageResource(R.drawable.category_unselected)
            textView1.setTextColor(ContextCompat.getColor(context, R.color.purple_6))
            if (item.isPremium) {
                textView1.setTextColor(ContextCompat.getColor(context, R.color.gold))
                imageView.setImageResource(R.drawable.category_premium_unselected)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params are read from it.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_category, parent, false)
        return CategoryViewHolder(view)
    }

    class CategoryDiffCallback : DiffUtil.ItemCallback<NewCategories>() {
        /**
         * Identity on both checks: equal but distinct instances count as different items, and the
         * same instance counts as unchanged even if its fields were changed.
         */
        override fun areItemsTheSame(oldItem: NewCategories, newItem: NewCategories): Boolean {
            return oldItem === newItem
        }

        override fun areContentsTheSame(oldItem: NewCategories, newItem: NewCategories): Boolean {
            return oldItem === newItem
        }
    }

}
