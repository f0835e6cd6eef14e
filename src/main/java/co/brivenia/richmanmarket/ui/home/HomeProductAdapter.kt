/*
 * Displays products as cards with an image, name, description, location, US-formatted price and a
 * favorite heart, plus null placeholder rows drawn with a separate layout. storedFavoriteStamp
 * runs parallel to the data list and is rebuilt from each item's favoriteStatus whenever data
 * arrives. It is this list, not the item, that holds the heart state read by bind and flipped by
 * the favorite button. addDataList resets everything, while updateItemsLoadMore takes the full,
 * longer list and reports only the new tail. Card and heart taps go to the listener, which must be
 * set first; when isLogin is false, the heart triggers a separate callback.
 */
package co.brivenia.richmanmarket.ui.home

import android.annotation.SuppressLint
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.model.home.favorit.StoredFavoriteStamp
import co.brivenia.richmanmarket.data.model.home.product.Item
import co.brivenia.richmanmarket.utils.Extension.setLoadUrlImage
import java.text.NumberFormat
import java.util.Locale

class HomeProductAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var onItemClickListener: OnItemProductClickListener? = null
    private var mDataList = mutableListOf<Item?>()
    /**
     * Set by addDataList and updateItemsLoadMore; decides whether a heart tap toggles the favorite
     * or calls onClickButtonFavoriteNoLogin.
     */
    private var isLogin: Boolean = false
    /**
     * One stamp per item, at the same index as in mDataList; onBindViewHolder looks it up by
     * position, so it must cover every non-null row.
     */
    private var storedFavoriteStamp = mutableListOf<StoredFavoriteStamp>()

    interface OnItemProductClickListener {
        fun onClickedItemsProduct(position: Int, item: Item)
        fun onClickedButtonFavorite(position: Int, item: Item)
        fun onClickButtonFavoriteNoLogin()
    }

    /**
     * bind compares packageName only with the values of PACKAGE_VIP and PACKAGE_SUPER_VIP; every
     * other name, including the other four values, gets the normal frame.
     */
    enum class Package(val value: String) {
        PACKAGE_NORMAL("Normal"),
        PACKAGE_SILVER("Silver"),
        PACKAGE_GOLD("Gold"),
        PACKAGE_PLATINUM("Platinum"),
        PACKAGE_VIP("VIP"),
        PACKAGE_SUPER_VIP("VVIP");

        override fun toString(): String {
            return this.value
        }
    }

    /**
     * Throws NullPointerException if setOnItemClickListener has not been called.
     */
    private fun getOnItemClickListener(): OnItemProductClickListener {
        return onItemClickListener!!
    }

    /**
     * The stamps are rebuilt first, so they line up index by index with the new items before the
     * full redraw.
     */
    fun addDataList(isLogin: Boolean, dataList: List<Item>) {
        this.isLogin = isLogin
        storedFavoriteStamp.clear()
        dataList.forEach {
            storedFavoriteStamp.add(
                StoredFavoriteStamp(
                    itemId = it.itemsId,
                    isStamp = it.favoriteStatus
                )
            )
        }
        mDataList.clear()
        mDataList.addAll(dataList.toMutableList())
        notifyDataSetChanged()
    }

    fun addLoading() {
        mDataList.add(null)
        notifyItemInserted(mDataList.size - 1)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Null placeholders get type 0 and become a LoadingHolder; real items get type 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mDataList[position] == null) 0 else 1
    }

    /**
     * Expects dataList to be the whole list, including items already shown. For example, with 20
     * rows shown and 30 items passed, firstItem is 20 and 10 rows are inserted at positions 20 to
     * 29. A list that is not longer does nothing at all, not even an update to isLogin.
     */
    fun updateItemsLoadMore(isLogin: Boolean, dataList: List<Item>) {
        if (dataList.size > mDataList.size) {
            this.isLogin = isLogin
            storedFavoriteStamp.clear()
            val firstItem: Int = mDataList.size

            dataList.forEach {
                storedFavoriteStamp.add(
                    StoredFavoriteStamp(
                        itemId = it.itemsId,
                        isStamp = it.favoriteStatus
                    )
                )
            }
            // dataList holds no nulls, so any loading placeholder is gone once the list is
            // swapped.
            mDataList = dataList.toMutableList()
            notifyItemRangeInserted(firstItem, mDataList.size - firstItem)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProductsListsHolder) {
            // The !! cannot fail here, because only non-null entries get type 1 and so a
            // ProductsListsHolder.
            val c: Item = mDataList[position]!!
            holder.bind(c, storedFavoriteStamp[position])
            holder.itemView.setOnClickListener { getOnItemClickListener().onClickedItemsProduct(position, c) }

            val btn = holder.itemView.findViewById<FrameLayout>(R.id.btnFavorite)
            // Flips the stamp in memory and swaps the heart image at once, then passes the item to
            // the listener; the item's own favoriteStatus is not changed here. The tag is set
            // opposite to the new state, matching what bind writes.
            btn.setOnClickListener {
                if (isLogin) {
                    if (storedFavoriteStamp[position].isStamp == 1) {
                        btn.findViewById<ImageView>(R.id.imgFavorite).tag = 0
                        btn.findViewById<ImageView>(R.id.imgFavorite).background =
                            ContextCompat.getDrawable(btn.context, R.drawable.ic_favor_normal)
                        storedFavoriteStamp[position].isStamp = 0
                    } else {
                        btn.findViewById<ImageView>(R.id.imgFavorite).tag = 1
                        btn.findViewById<ImageView>(R.id.imgFavorite).background =
                            ContextCompat.getDrawable(btn.context, R.drawable.ic_favor_active)
                        storedFavoriteStamp[position].isStamp = 1

                    }
                    getOnItemClickListener().onClickedButtonFavorite(position, c)
                } else {
                    getOnItemClickListener().onClickButtonFavoriteNoLogin()
                }
            }
        }
    }

    /**
     * Type 1 inflates a product card; type 0, from a null entry, inflates the placeholder layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = when (viewType) {
            1 -> {
                val viewL = LayoutInflater.from(parent.context)
                        .inflate(R.layout.view_products_list, parent, false)
                ProductsListsHolder(viewL)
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

    fun setOnItemClickListener(onItemClickListener: OnItemProductClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Empties only the items; storedFavoriteStamp stays until the next addDataList or
     * updateItemsLoadMore rebuilds it.
     */
    fun clear() {
        mDataList.clear()
        notifyDataSetChanged()
    }

    class ProductsListsHolder(root: View) : RecyclerView.ViewHolder(root) {
        @SuppressLint("SetTextI18n")
        fun bind(data: Item, storedFavoriteStamp: StoredFavoriteStamp) {

            // The card background comes from the package name: VIP and VVIP get their own frames,
            // and anything else, including null, gets the normal frame.
            when (data.packageName) {
                Package.PACKAGE_VIP.value -> {
                    itemView.findViewById<LinearLayout>(R.id.viewGroupFrame).background =
                            ContextCompat.getDrawable(itemView.context, R.drawable.bg_frame_vip)
                }
                Package.PACKAGE_SUPER_VIP.value -> {
                    itemView.findViewById<LinearLayout>(R.id.viewGroupFrame).background =
                            ContextCompat.getDrawable(itemView.context, R.drawable.bg_frame_vvip)
                }
                else -> {
                    itemView.findViewById<LinearLayout>(R.id.viewGroupFrame).background =
                            ContextCompat.getDrawable(itemView.context, R.drawable.bg_frame_normal)
                }
            }

            // Loads the product picture from data.url into the card's image view through the
            // shared extension.
            setLoadUrlImage(
                    itemView.context,
                    data.url,
                    itemView.findViewById(R.id.imgRecycleProduct),
                    true
            )

            // A stamp of 1 shows the active heart and 0 the normal one; any other value leaves the
            // image and tag as they were.
            when (storedFavoriteStamp.isStamp) {
                1 -> {
                    itemView.findViewById<ImageView>(R.id.imgFavorite).tag = 0
                    itemView.findViewById<ImageView>(R.id.imgFavorite).background =
                            ContextCompat.getDrawable(itemView.context, R.drawable.ic_favor_active)
                }
                0 -> {
                    itemView.findViewById<ImageView>(R.id.imgFavorite).tag = 1
                    itemView.findViewById<ImageView>(R.id.imgFavorite).background =
                            ContextCompat.getDrawable(itemView.context, R.drawable.ic_favor_normal)
                }
            }
            itemView.findViewById<TextView>(R.id.tvModelName).text = data.itemsName
            itemView.findViewById<TextView>(R.id.tvDetail).text = data.itemsDes
            itemView.findViewById<TextView>(R.id.tvLocation).text = data.country
            // Formats with US grouping and a dollar sign: a price of 1234567 shows as $1,234,567,
            // and 1234.5 shows as $1,234.5.
            itemView.findViewById<TextView>(R.id.tvPrice).text = "$" + NumberFormat.getNumberInstance(Locale.US).format(data.price)
        }
    }

    class LoadingHolder(root: View) : RecyclerView.ViewHolder(root)

}
