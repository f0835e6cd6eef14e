/*
 * RecyclerView adapter that shows the package summary rows: each row gives the package type, unit
 * count, a per-unit price or free, and a total. The backing list holds nullable entries, so
 * addLoading can append a null placeholder that getItemViewType turns into a loading row, while
 * addDataList replaces the whole list and clear empties it.
 */
package co.brivenia.richmanmarket.ui.home

import android.annotation.SuppressLint
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.model.home.category.Subdetail
import co.brivenia.richmanmarket.data.model.home.confirm.Packageslist

import kotlinx.android.synthetic.main.view_package_item.view.*

class PackageSummaryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Replaced, not appended, by addDataList, so a loading placeholder added earlier is dropped
    // when new data arrives.
    private var mDataList: MutableList<Packageslist?> = mutableListOf()

    // data rows use the item layout, null entries use the loading layout
    override fun getItemViewType(position: Int): Int {
        // Data positions report type 1 and get a MenuHolder; the null entries from addLoading
        // report type 2 and get a LoadingHolder.
        return if (mDataList[position] == null) 2 else 1
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MenuHolder -> {
                // Only MenuHolder rows are bound; LoadingHolder rows keep their inflated layout
                // unchanged.
                holder.bind(mDataList[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        lateinit var holder: RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == 1) {
            val packageView = inflater.inflate(R.layout.view_package_item, parent, false)
            holder = MenuHolder(packageView)
        } else {
            // Any view type other than 1, which here is the 2 reported for null entries, gets a
            // LoadingHolder.
            val loadingView = inflater.inflate(R.layout.fragment_home, parent, false)
            holder = LoadingHolder(loadingView)
        }
        return holder
    }

    // The id is the position, so it changes whenever rows shift.
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class MenuHolder(root: View) : RecyclerView.ViewHolder(root) {
        @SuppressLint("SetTextI18n")
        fun bind(data: Packageslist?) {


            itemView.tvItemType.text = data?.type
            // With a null data this becomes the text "null", as toString on a null value in Kotlin
            // returns that string.
            itemView.tvItemUnit.text = data?.unit.toString()

            // A null data gives a null unit, not 0, so it takes the price branch; for unit 3 and
            // unitPerPrice 5 the price reads $5 in gold.
            if (data?.unit == 0) {
                itemView.tvPricePerPackage.setTextColor(ContextCompat.getColor(itemView.context, R.color.green))
                itemView.tvPricePerPackage.text = "free"
            } else {
                itemView.tvPricePerPackage.setTextColor(ContextCompat.getColor(itemView.context, R.color.gold))
                itemView.tvPricePerPackage.text = "\$" + data?.unitPerPrice.toString()
            }

            itemView.tvTotalPrice.text = "\$" + data?.total.toString()

        }
    }

    class LoadingHolder(root: View) : RecyclerView.ViewHolder(root)

    fun addDataList(dataList: List<Packageslist>) {
        mDataList.clear()
        mDataList.addAll(dataList.toMutableList())
        notifyDataSetChanged()
    }

    fun addLoading() {
        mDataList.add(null)
        // The placeholder is always the last row: with 4 rows it lands at index 4 and only that
        // insertion is announced.
        notifyItemInserted(mDataList.size - 1)
    }

    fun clear() {
        mDataList.clear()
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onClickedMenuItems(position: Int, categoryId: Int, listSubMenu: MutableList<Subdetail>)
    }

    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    private fun getOnItemClickListener(): OnItemClickListener {
        // Throws if setOnItemClickListener has not been called.
        return onItemClickListener!!
    }

}
