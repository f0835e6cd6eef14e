/*
 * Shows category names as buttons in a list and reports taps to a registered listener. Callers
 * replace the whole list with addDataList, may append a null placeholder with addLoading, and
 * empty it with clear, and each change is followed by the matching notify call so the list
 * redraws. Binding puts the category name on the button and attaches a click handler that sends
 * the row position, category id and subcategory list to the listener, so setOnItemClickListener
 * must run before any button is tapped.
 */
package co.brivenia.richmanmarket.ui.home

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.model.home.category.Category
import co.brivenia.richmanmarket.data.model.home.category.Subdetail

class HomeMenuAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var onItemClickListener: OnItemClickListener? = null
    private val mDataList = mutableListOf<Category?>()

    interface OnItemClickListener {
        fun onClickedMenuItems(
            position: Int,
            categoryId: Int,
            listSubMenu: List<Subdetail>
        )
    }

    /**
     * Throws NullPointerException if no listener has been set yet.
     */
    private fun getOnItemClickListener(): OnItemClickListener {
        return onItemClickListener!!
    }

    /**
     * Replaces the list rather than appending to it: old entries are dropped and every row is
     * redrawn.
     */
    fun addDataList(dataList: List<Category>) {
        mDataList.clear()
        mDataList.addAll(dataList.toMutableList())
        notifyDataSetChanged()
    }

    /**
     * Appends a null entry at the end, and only that last index is reported as inserted, so
     * existing rows are not rebound.
     */
    fun addLoading() {
        mDataList.add(null)
        notifyItemInserted(mDataList.size - 1)
    }

    /**
     * Ids equal positions, so an entry's id changes whenever entries before it are added or
     * removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Every row gets type 1, null entries included, so all rows become a MenuHolder; a null entry
     * shows an empty label because bind reads the name through a safe call.
     */
    override fun getItemViewType(position: Int): Int {
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MenuHolder) {
            val c = mDataList[position]
            holder.bind(c)
            val view = holder.itemView.findViewById<Button>(R.id.btnMenuName)
            // The position is captured when the row is bound. Null entries return early and never
            // reach the listener; for real entries both categoryId and subdetail must be non-null,
            // or the !! operator throws.
            view.setOnClickListener {
                if (c == null) return@setOnClickListener
                getOnItemClickListener().onClickedMenuItems(
                    position,
                    c?.categoryId!!,
                    c.subdetail!!
                )
            }
        }


    }

    /**
     * Type 1 inflates the menu button row; any other type falls to the else branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = when (viewType) {
            1 -> {
                val viewL = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_menu_list, parent, false)
                MenuHolder(viewL)
            }
            else -> {
                val viewLoading = LayoutInflater.from(parent.context)
                    .inflate(R.layout.fragment_home, parent, false)
                LoadingHolder(viewLoading)
            }
        }

        return viewHolder
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    fun clear() {
        mDataList.clear()
        notifyDataSetChanged()
    }

    class MenuHolder(root: View) : RecyclerView.ViewHolder(root) {

        fun bind(data: Category?) {
            val btnMenu = itemView.findViewById<Button>(R.id.btnMenuName)
            btnMenu.text = data?.categoryName
        }
    }
    class LoadingHolder(root: View) : RecyclerView.ViewHolder(root)

}
