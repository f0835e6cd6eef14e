/*
 * Shows product photos by URL in a RecyclerView, where null entries act as loading placeholders
 * and get their own view type. addLoading appends a placeholder, and addDataList later swaps the
 * last placeholder for the next batch of URLs. Each bound photo row pushes taps into a
 * PublishSubject as a CombinedResults that carries the row's position, and getMenuListClicks
 * exposes that subject.
 */
package co.brivenia.richmanmarket.ui.home

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.model.CombinedResults
import co.brivenia.richmanmarket.utils.Extension.setLoadUrlImage

import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.subjects.PublishSubject

class ProductDetailPhotoListsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A non-null entry is an image URL, and a null entry is a loading placeholder row.
     */
    private val mDataList: MutableList<String?> = ArrayList()
    /**
     * As a PublishSubject, it delivers only taps that happen after a subscriber attaches.
     */
    private val onItemsClick = PublishSubject.create<CombinedResults>()
    private val arr = mutableListOf("http://images.mcn.bauercdn.com/PageFiles/613345/1000x750/HP4_RACE_005.jpg",
            "http://images.mcn.bauercdn.com/PageFiles/613345/1000x750/HP4_RACE_001.jpg",
            "http://worlds-super-bikes.com/wp-content/uploads/2015/08/Ducati-Diavel.jpg",
            "http://www.motorcyclespecs.co.za/Gallery%20C/Yamaha%20R1%2009%20Superbike.jpg",
            "http://www.motowish.com/wp-content/uploads/2017/02/Kawasaki-ZX-10RR-WSBK-2017-4.jpg",
            "http://readyktm.com/naked2016/Rc%20390.jpg")

    /**
     * The first batch fills an empty list in one refresh. A later batch requires a placeholder
     * from addLoading to be present. For example, with [a, b, null], adding [c, d] removes index 2
     * and inserts two items at index 2, which gives [a, b, c, d].
     */
    fun addDataList(dataList: List<String>) {
        if (mDataList.isEmpty()) {
            mDataList.clear()
            mDataList.addAll(dataList)
            notifyDataSetChanged()
        } else {
            // Replace the trailing loading placeholder with the new page
            val lastIndex = mDataList.lastIndexOf(null)
            mDataList.removeAt(lastIndex)
            notifyItemRemoved(lastIndex)
            mDataList.addAll(dataList)
            notifyItemRangeInserted(lastIndex, dataList.size)
        }
    }

    /**
     * This appends a single URL and notifies only the new last position.
     */
    fun addGistFile(dataList: String) {
        mDataList.add(dataList)
        notifyItemInserted(mDataList.size-1)
    }

    /**
     * The null entry is mapped to view type 0, so it is shown with LoadingHolder.
     */
    fun addLoading() {
        mDataList.add(null)
        notifyItemInserted(mDataList.size-1)
    }

    fun clear() {
        mDataList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount() = mDataList.size

    /**
     * Item IDs follow positions, not contents.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Photo positions report view type 1 (MenuHolder); null placeholders report 0 (LoadingHolder).
     */
    override fun getItemViewType(position: Int): Int = if (mDataList[position] == null) 0 else 1

    fun getMenuListClicks() = onItemsClick

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholder rows have nothing to bind and emit no clicks.
        if (holder is MenuHolder) {
            holder.bind(mDataList[position]!!)
            RxView.clicks(holder.itemView).subscribe {
                // The emitted position is the one captured at bind time. For example, tapping the
                // third photo emits 2, together with an empty string.
                onItemsClick.onNext(CombinedResults("", position))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // View type 1 inflates the photo row layout, and every other type gets the loading holder.
        if (viewType == 1) {
            holder = MenuHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_product_detail_list_photo,
                    parent,
                    false))
        } else {
            holder = LoadingHolder(LayoutInflater.from(parent.context).inflate(R.layout.fragment_home,
                    parent,
                    false))
        }
        return holder
    }


    /**
     * This holder only displays its layout and binds no data.
     */
    class LoadingHolder(root: View) : RecyclerView.ViewHolder(root)

    class MenuHolder(root: View) : RecyclerView.ViewHolder(root) {

        /**
         * This loads the URL into the row's viewImageProduct image view through setLoadUrlImage.
         */
        fun bind(url: String) {
            setLoadUrlImage(itemView.context, url, itemView.findViewById<ImageView>(R.id.viewImageProduct),
                    true)
        }
    }

}
