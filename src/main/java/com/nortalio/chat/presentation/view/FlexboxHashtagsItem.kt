/*
 * Shows a list of strings as tags that wrap across rows, using a RecyclerView with a
 * FlexboxLayoutManager and a private adapter. Callers pass the whole list to setupElements, which
 * replaces the adapter's list and rebinds every row. Each row inflates single_text and shows its
 * string in label.
 */
package com.nortalio.chat.presentation.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nortalio.chat.R
import com.google.android.flexbox.FlexboxLayoutManager
import app.databinding.SingleTextBinding2 as SingleTextBinding

/**
 * The suppression covers setupElements, which refreshes with notifyDataSetChanged instead of
 * per-item change notifications.
 */
@SuppressLint("NotifyDataSetChanged")
class FlexboxHashtagsItem(
    context: Context,
    set: AttributeSet?
) : RecyclerView(context, set, 0) {

    private val hashtagsAdapter = HashtagsAdapter()

    init {
        hashtagsAdapter.items = listOf()

        // Items are placed left to right and start a new line when a row is full, so tags of
        // different widths flow like text.
        layoutManager = FlexboxLayoutManager(context)
        adapter = hashtagsAdapter
    }

    fun setupElements(items: List<String>) {
        hashtagsAdapter.items = items
        // The whole list is swapped, so every row is rebound; an empty list clears all tags.
        hashtagsAdapter.notifyDataSetChanged()
    }

    private inner class HashtagsAdapter : Adapter<HashtagsAdapter.HashtagsViewHolder>() {
        var items: List<String> = listOf()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HashtagsViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.single_text, parent, false)

            return HashtagsViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: HashtagsViewHolder, position: Int) {
            val model = items[position]

            with(holder.binding) {
                label.text = model
                // Applies the binding at once, so the label holds its text before the row is
                // measured.
                executePendingBindings()
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        inner class HashtagsViewHolder(itemView: View) :
            ViewHolder(itemView) {
            val binding: SingleTextBinding = SingleTextBinding.bind(itemView)
        }
    }
}
