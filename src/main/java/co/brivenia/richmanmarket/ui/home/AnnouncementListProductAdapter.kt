/*
 * A RecyclerView adapter shows a list of announced products and marks the list's end with a null
 * entry that acts as a loading row. addDataList replaces the whole list and records the list type.
 * bind uses that type to label each row's button, and both click callbacks pass it on.
 * getItemViewType sends null entries to LoadingHolder and all other entries to
 * ProductsListsHolder. A listener must be set with setOnItemClickListener and a type must be set
 * with addDataList before any row is clicked.
 */
package co.brivenia.richmanmarket.ui.home

import android.annotation.SuppressLint
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.model.home.product.Item
import co.brivenia.richmanmarket.utils.Extension.setLoadUrlImage
import kotlinx.android.synthetic.main.view_announcement_products_list.view.*
import java.text.NumberFormat
import java.util.Locale

class AnnouncementListProductAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onItemClickListener: OnItemProductClickListener? = null
    var mType: AnnouncementFragment.TypeList? = null
    /**
     * Null entries are loading placeholders added by addLoading, and every other entry is a
     * product row.
     */
    private var mDataList: MutableList<Item?> = listOf<Item?>().toMutableList()

    /**
     * Throws NullPointerException when no listener has been set, so clicks depend on
     * setOnItemClickListener having been called.
     */
    private fun getOnItemClickListener(): OnItemProductClickListener =
        onItemClickListener!!

    /**
     * Replaces the list instead of appending, which also drops any loading placeholder. For
     * example, three items plus a null, followed by a call with two items, leaves a size of 2.
     */
    fun addDataList(type: AnnouncementFragment.TypeList, dataList: List<Item>) {
        mType = type
        mDataList.clear()
        mDataList.addAll(dataList.toMutableList())
        notifyDataSetChanged()
    }

    fun addLoading() {
        mDataList.add(null)
        // The placeholder always goes at the end, so when the list grows to size 5, index 4 is the
        // one reported inserted.
        notifyItemInserted(mDataList.size - 1)
    }

    fun clear() {
        mDataList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Item rows report type 1, which onCreateViewHolder maps to ProductsListsHolder; the null
     * placeholder reports 0, which maps to LoadingHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mDataList[position] != null) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProductsListsHolder) {
            // The !! holds because ProductsListsHolder is created only for view type 1, which
            // getItemViewType reports only for non-null entries.
            val c = mDataList[position]!!
            holder.bind(c, mType)
            holder.itemView.setOnClickListener {
                // The position is captured at bind time, and mType must already be set by
                // addDataList or this throws.
                getOnItemClickListener().onClickedItemsProduct(mType!!, position, c)
            }
            holder.itemView.btnAnything.setOnClickListener{
                getOnItemClickListener().onClickedButtonAnything(mType!!, position, c)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            1 -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.view_announcement_products_list,
                        parent,
                        false
                    )
                holder = ProductsListsHolder(view)
            }
            else -> {
                // Any view type other than 1 gets a LoadingHolder, which onBindViewHolder never
                // binds.
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.fragment_home, parent, false)
                holder = LoadingHolder(view)
            }
        }
        return holder
    }

    class ProductsListsHolder(root: View) : RecyclerView.ViewHolder(root) {
        @SuppressLint("SetTextI18n")
        fun bind(data: Item, mType: AnnouncementFragment.TypeList?) = with(itemView) {
            // Matches against Package.toString values. "VIP" gets the VIP frame, "VVIP" gets the
            // VVIP frame, and any other value, including "Gold" or null, gets the normal frame.
            when (data.packageName) {
                Package.PACKAGE_VIP.toString() -> {
                    viewGroupFrame.background = ContextCompat.getDrawable(context, R.drawable.bg_frame_vip)
                }
                Package.PACKAGE_SUPER_VIP.toString() -> {
                    viewGroupFrame.background = ContextCompat.getDrawable(context, R.drawable.bg_frame_vvip)
                }
                else -> {
                    viewGroupFrame.background = ContextCompat.getDrawable(context, R.drawable.bg_frame_normal)
                }
            }
            // When mType is null, the button text is left unchanged.
            mType?.let {
                when (mType) {
                    AnnouncementFragment.TypeList.ONLINE -> {
                        btnAnything.text = context.getString(R.string.text_close)
                    }
                    AnnouncementFragment.TypeList.PENDING -> {
                        btnAnything.text = context.getString(R.string.text_cancel)
                    }
                    AnnouncementFragment.TypeList.EXPIRE -> {
                        btnAnything.text = context.getString(R.string.text_announce)
                    }
                }
            }
            // url must be non-null here or the !! throws.
            context.setLoadUrlImage(
                data.url!!,
                imgRecycleProduct,
                true
            )
            tvModelName.text = data.itemsName
            tvDetail.text = data.itemsDes
            tvLocation.text = data.country
            // Grouping follows US formatting, so a price of 1234567 shows as "$1,234,567".
            tvPrice.text = "$" + NumberFormat.getNumberInstance(Locale.US).format(data.price)

        }
    }

    class LoadingHolder(root: View) : RecyclerView.ViewHolder(root)

    enum class Package(val value: String) {
        PACKAGE_NORMAL("Normal"),
        PACKAGE_SILVER("Silver"),
        PACKAGE_GOLD("Gold"),
        PACKAGE_PLATINUM("Platinum"),
        PACKAGE_VIP("VIP"),
        PACKAGE_SUPER_VIP("VVIP");

        /**
         * Returns the display value, and bind compares packageName against that value.
         */
        override fun toString(): String {
            return this.value
        }
    }

    fun setOnItemClickListener(onItemClickListener: OnItemProductClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /* Clicked Item List */
    interface OnItemProductClickListener {
        /**
         * Both callbacks receive the current list type, the position captured at bind time and the
         * bound item.
         */
        fun onClickedItemsProduct(type: AnnouncementFragment.TypeList, position: Int, item: Item)
        fun onClickedButtonAnything(type: AnnouncementFragment.TypeList, position: Int, item: Item)
    }

}
