/*
 * Shows chat contacts in a RecyclerView, where a null entry stands for a loading row. addDataList
 * replaces the whole list and records the chat list type, and addLoading appends a loading row.
 * getItemViewType then sends null entries to LoadingHolder and users to ProductsListsHolder. A
 * bound contact row forwards each click to the listener from setOnItemClickListener, passing the
 * stored type, the position and the photo URL, so both that listener and an earlier addDataList
 * call must exist before a row is tapped.
 */
package co.brivenia.richmanmarket.ui.home

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.model.home.chat.UserList
import co.brivenia.richmanmarket.ui.home.ChatListFragment.TypeChatList
import co.brivenia.richmanmarket.utils.Extension.setLoadUrlImageCenterCrop
import kotlinx.android.synthetic.main.view_chat_list_contact.view.*

class ChatListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnItemProductClickListener {
        fun onClickedItems(type: TypeChatList, position: Int, item: UserList, urlImage: String?)
    }

    // Null entries are loading placeholders; onBindViewHolder leaves them unbound because their
    // holder is not a ProductsListsHolder.
    private var mDataList = mutableListOf<UserList?>()
    var mType: TypeChatList? = null
    private var onItemClickListener: OnItemProductClickListener? = null
    private fun getOnItemClickListener(): OnItemProductClickListener {
        return onItemClickListener!!
    }

    // Copies the input, so later changes to dataList don't reach the adapter, and the clear also
    // drops any loading row already present.
    fun addDataList(type: TypeChatList, dataList: List<UserList>) {
        mType = type
        mDataList.clear()
        mDataList.addAll(dataList.toMutableList())
        notifyDataSetChanged()
    }

    fun addLoading(){
        mDataList.add(null)
        notifyItemInserted(mDataList.size - 1)
    }

    fun clear() {
        mDataList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mDataList.size
    // Ids equal positions, so an item's id changes whenever rows before it are added or removed.
    override fun getItemId(position: Int): Long = position.toLong()
    // Loading rows report view type 0; every other row reports 1 and is built as a ProductsListsHolder.
    override fun getItemViewType(position: Int): Int {
        return if (mDataList[position] == null) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProductsListsHolder) {
            val c = mDataList[position]!!
            holder.bind(c)
            // The position is captured when the row is bound. It stays valid because each list
            // change shown here either rebinds every row or only appends at the end.
            holder.itemView.setOnClickListener(View.OnClickListener {
                c.let { it1 ->
                    getOnItemClickListener().onClickedItems(
                        mType!!,
                        position,
                        it1, it1.userurl
                    )
                }

            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            return ProductsListsHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.view_chat_list_contact,
                    parent,
                    false
                )
            )
        }
        return LoadingHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.fragment_home, parent, false)
        )
    }


    fun setOnItemClickListener(onItemClickListener: OnItemProductClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    class ProductsListsHolder(root: View) : RecyclerView.ViewHolder(root) {
        /**
         * Read once when the holder is created, before any bind replaces the background, so a
         * recycled holder can still return to the inflated frame for Gold users.
         */
        private val goldFrame = itemView.viewGroupFrame.background
        fun bind(data: UserList) = with(itemView) {
            // Matching is exact and case sensitive. For example, "VIP" gives bg_frame_vip, while
            // "vip" or an unknown name falls to the else branch and gets the normal frame.
            when {
                data.packageName == Package.PACKAGE_NORMAL.getValue() -> viewGroupFrame.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_frame_normal)
                data.packageName == Package.PACKAGE_SILVER.getValue() -> viewGroupFrame.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_frame_vip)
                // Gold keeps the frame background the layout was inflated with
                data.packageName == Package.PACKAGE_GOLD.getValue() -> viewGroupFrame.background = goldFrame
                data.packageName == Package.PACKAGE_PLATINUM.getValue() -> viewGroupFrame.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_frame_normal)
                data.packageName == Package.PACKAGE_VIP.getValue() -> viewGroupFrame.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_frame_vip)
                data.packageName == Package.PACKAGE_SUPER_VIP.getValue() -> viewGroupFrame.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_frame_vvip)
                else -> viewGroupFrame.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_frame_normal)
            }
            // The photo URL must be non-null here, or the non-null assertion throws while binding.
            setLoadUrlImageCenterCrop(context, data.userurl!!, imgPhoto)
            tvContactName.text = data.userName
            tvItemName.text = data.packageName
        }
    }

    class LoadingHolder(root: View) : RecyclerView.ViewHolder(root)

    enum class Package(private val value: String) {
        PACKAGE_NORMAL("Normal"), PACKAGE_SILVER("Silver"), PACKAGE_GOLD("Gold"), PACKAGE_PLATINUM(
            "Platinum"
        ),
        PACKAGE_VIP("VIP"), PACKAGE_SUPER_VIP("VVIP");

        /**
         * Returns the text that ProductsListsHolder.bind compares packageName against, such as
         * "VVIP" for PACKAGE_SUPER_VIP.
         */
        fun getValue(): String {
            return value
        }

        override fun toString(): String {
            return value
        }
    }

    // Role labels follow the same getValue and toString pattern, so a RoleName placed in a string
    // template renders as its label, for example "Seller".
    enum class RoleName(private val value: String) {
        PACKAGE_NORMAL("Normal"), PACKAGE_BUYER("Buyer"), PACKAGE_SELLER("Seller");

        fun getValue(): String {
            return value
        }

        override fun toString(): String {
            return value
        }
    }
}
