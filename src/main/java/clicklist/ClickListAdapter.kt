/*
 * Shows each ListItem's title in a RecyclerView row inflated from item_click_list. A click on any
 * row calls the handler's handleClick with the whole list rather than the tapped item, so the
 * handler cannot tell rows apart. Each holder keeps the list it was given when it was created.
 */
package clicklist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nortalio.chat.R
import model.ListItem
import screens.ListScreen

class ClickListAdapter(private val mList: List<ListItem>, private val listener: ListScreen.ClickHandler) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_click_list, parent, false)
        return ClickListViewHolder(view, listener, mList)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mList[position]
        (holder as ClickListViewHolder).textView.setText(item.title)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    private class ClickListViewHolder(view: View, clickListener: ListScreen.ClickHandler, mList: List<ListItem>) :
        RecyclerView.ViewHolder(view) {

        val textView: TextView = view.findViewById(R.id.title)

        init {
            view.setOnClickListener { clickListener.handleClick(mList) }
        }


    }

    public interface OnItemClickListener {
        fun onItemClick(item: ListItem)
    }
}
