/*
 * Holds the photo Uris picked for a product in a RecyclerView, along with optional null loading
 * placeholders. Photos are added one at a time (duplicates are skipped) or replaced as a whole
 * list. Each photo row's close button reports its bound position to an OnItemClickListener, which
 * decides whether to call deleteData. Removal rebinds the rows after it, so the positions those
 * close buttons captured stay correct.
 */
package co.brivenia.richmanmarket.ui.home

import android.net.Uri
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.utils.Extension.setLoadUrlImage

/**
 * Lists picked photo Uris. getItemViewType returns 1 for photo rows, which use
 * view_sell_add_photo, and 0 for the null loading entry, which uses view_empty.
 */
class AddProductAddPhotoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be set through setOnItemClickListener before any close button is tapped, because
     * getOnItemClickListener unwraps it with !!.
     */
    private var onItemClickListener: OnItemClickListener? = null

    /**
     * A null entry is a loading placeholder and gets view type 0; a non-null entry is a photo row.
     */
    private val mDataList = mutableListOf<Uri?>()

    private fun getOnItemClickListener(): OnItemClickListener {
        return onItemClickListener!!
    }

    fun addData(data: Uri) {
        // contains uses Uri equality, so adding the same Uri again changes nothing and sends no
        // notification.
        if (!mDataList.contains(data)) {
            mDataList.add(data)
            notifyItemInserted(mDataList.size - 1)
        }
    }

    fun addDataList(dataList: List<Uri>) {
        // Replaces every entry, including any loading placeholder, and then refreshes the whole
        // list.
        mDataList.clear()
        mDataList.addAll(dataList.toMutableList())
        notifyDataSetChanged()
    }

    fun addLoading() {
        // Appends a null entry, which onCreateViewHolder renders with view_empty as a
        // LoadingHolder.
        mDataList.add(null)
        notifyItemInserted(mDataList.size - 1)
    }

    fun clear() {
        mDataList.clear()
        notifyDataSetChanged()
    }

    fun deleteData(position: Int) {
        mDataList.removeAt(position)
        notifyItemRemoved(position)
        // The rows after the removed one are rebound so that their close listeners capture their
        // new positions; for example, deleting index 0 from [a, b, c] rebinds b and c at 0 and 1
        // via notifyItemRangeChanged(0, 2).
        notifyItemRangeChanged(position, mDataList.size - position)
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun getItemId(position: Int): Long {
        // The id equals the position, so an item's id changes whenever items before it are
        // inserted or removed.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return if (mDataList[position] == null) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {

            // Only photo rows reach this line, because null entries are bound to a LoadingHolder,
            // which fails the is ViewHolder check.
            val dataList = mDataList[position]!!
            holder.bind(dataList)

            holder.itemView.findViewById<FrameLayout>(R.id.viewBtnClose).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The position is the one captured at bind time, and the second argument is
                    // always false from this adapter.
                    getOnItemClickListener().onClickedButtonClose(position, false)
                }
            })
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val viewHolder: RecyclerView.ViewHolder

        when (viewType) {

            1 -> {
                val viewOne: View = LayoutInflater.from(parent.context).inflate(R.layout.view_sell_add_photo, parent, false)
                viewHolder = ViewHolder(viewOne)
            }

            else -> {
                val viewZero: View = LayoutInflater.from(parent.context).inflate(R.layout.view_empty, parent, false)
                viewHolder = LoadingHolder(viewZero)
            }
        }

        return viewHolder
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onClickedButtonClose(position: Int, empty: Boolean)
    }

    class ViewHolder(root: View) : RecyclerView.ViewHolder(root) {

        fun bind(data: Uri) = with(itemView) {

            val context = itemView.context
            val viewImageProduct = itemView.findViewById<ImageView>(R.id.viewImageProduct)

            // The image is loaded through the project's setLoadUrlImage extension, with the Uri
            // passed as its source.
            setLoadUrlImage(context, data, viewImageProduct, false)

        }
    }

    class LoadingHolder(root: View) : RecyclerView.ViewHolder(root)
}
