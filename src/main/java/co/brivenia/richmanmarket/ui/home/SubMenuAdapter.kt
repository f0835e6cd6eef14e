/*
 * Shows a list of Subdetail items as tappable menu buttons in a RecyclerView, with a null entry
 * serving as a loading placeholder row. getItemViewType picks the holder by whether an entry is
 * null, and onBindViewHolder fills only the menu rows. A tap on a row's button reports that row's
 * position and item to a single listener. setOnItemClickListener must register that listener
 * before the first tap, or the lookup throws.
 */
package co.brivenia.richmanmarket.ui.home

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.model.home.category.Subdetail

import kotlinx.android.synthetic.main.view_menu_list.view.*

class SubMenuAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mDataList = mutableListOf<Subdetail?>()
    private var onItemClickListener: OnItemClickListener? = null

    // Replaces the whole list, so any loading placeholder is dropped as well.
    fun addDataList(dataList: List<Subdetail>) {
        mDataList.clear()
        mDataList.addAll(dataList)
        notifyDataSetChanged()
    }

    // Appends a null placeholder; with three items it lands at index 3 and notifyItemInserted(3)
    // is sent.
    fun addLoading() {
        mDataList.add(null)
        notifyItemInserted(mDataList.size - 1)
    }

    fun clear() {
        mDataList.clear()
        notifyDataSetChanged()
    }

    // Throws a NullPointerException if no listener has been registered.
    private fun getOnItemClickListener(): OnItemClickListener {
        return this.onItemClickListener!!
    }

    interface OnItemClickListener {
        fun onClickedMenuItems(position: Int, dataDetail: Subdetail)
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // Data rows report type 1 and get a MenuHolder; the null placeholder gets a LoadingHolder.
    override fun getItemViewType(position: Int): Int {
        return if (mDataList[position] != null) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SubMenuAdapter.MenuHolder) {
            val mDataDetail = mDataList.get(position)
            // The non-null assertion holds because a MenuHolder is built only for view type 1,
            // which getItemViewType returns only for non-null entries.
            holder.bind(mDataDetail!!)
            holder.itemView.btnMenuName.setOnClickListener {
                // The position is captured when the row is bound, not read at click time.
                getOnItemClickListener().onClickedMenuItems(position, mDataDetail)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder
        if (viewType == 1) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_menu_list, parent, false)
            viewHolder = MenuHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.fragment_home, parent, false)
            viewHolder = LoadingHolder(view)
        }
        return viewHolder
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    class MenuHolder(root: View) : RecyclerView.ViewHolder(root) {
        fun bind(data: Subdetail) {
            itemView.btnMenuName.text = data.subCategoryName
        }
    }

    class LoadingHolder(root: View) : RecyclerView.ViewHolder(root)
}
