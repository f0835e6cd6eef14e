package co.brivenia.richmanmarket.ui.home

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.model.home.list_noti.NotificationDashboard
import co.brivenia.richmanmarket.utils.Extension.setLoadUrlImageCenterCrop
import kotlinx.android.synthetic.main.view_chat_list_contact.view.*
import kotlinx.android.synthetic.main.view_notification_list_contact.view.*

class NotificationListAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // toString returns the wire value, so string templates produce "CHAT" or "NOTIFICATION" rather
    // than the constant name.
    enum class Chanel(val value: String) {
        CHANEL_CHAT("CHAT"),
        CHANEL_NOTIFICATION("NOTIFICATION");

        override fun toString(): String {
            return value
        }
    }

    // Values must match packageName exactly, case included. Only VIP and VVIP get their own frame
    // in ChatListsHolder.
    enum class Package(val value: String) {
        PACKAGE_NORMAL("Normal"),
        PACKAGE_SILVER("Silver"),
        PACKAGE_GOLD("Gold"),
        PACKAGE_PLATINUM("Platinum"),
        PACKAGE_VIP("VIP"),
        PACKAGE_SUPER_VIP("VVIP");

        override fun toString(): String {
            return value
        }
    }

    private var onItemClickListener: OnItemNotificationClickListener? = null
    interface OnItemNotificationClickListener {
        /**
         * Passes the item's values as they stand. messsage and userId are asserted non-null before
         * this is called.
         */
        fun onClickedItems(chanel: Chanel, message: String, position: Int, notificaitonId: String, rmId: String, urlImage: String?, userName: String?)
    }

    private var mDataList: MutableList<NotificationDashboard>? = ArrayList()

    // Replaces the whole list rather than appending, then redraws every row.
    fun addDataList(dataList: List<NotificationDashboard>) {
        mDataList?.clear()
        mDataList?.addAll(dataList)
        notifyDataSetChanged()
    }

    // 0 = chat item, 1 = notification item
    override fun getItemViewType(position: Int): Int {
        if (mDataList == null) return 0
        // Anything other than exactly "CHAT", including a null chanel, is shown as a notification
        // row.
        return if (mDataList?.get(position)?.chanel != Chanel.CHANEL_CHAT.value) {
            1
        } else {
            0
        }
    }

    // Ids follow position, so an item's id changes whenever the list is replaced or reordered.
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        // mDataList starts as an empty list and is never reassigned here, so this is 0 before the
        // first addDataList.
        return mDataList!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        var viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            0 -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.view_chat_list_contact, parent, false)
                viewHolder = ChatListsHolder(view)
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.view_notification_list_contact, parent, false)
                viewHolder = NotificationListsHolder(view)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val notificationListModel: NotificationDashboard? = mDataList?.get(position)
        when (holder) {
            is ChatListsHolder -> {
                holder.bind(notificationListModel!!, position)
                // A click requires that setOnItemClickListener was called first. It also requires
                // non-null messsage and userId on the item, or it throws.
                holder.itemView.setOnClickListener {
                    onItemClickListener!!.onClickedItems(Chanel.CHANEL_CHAT, notificationListModel.messsage!!, position, notificationListModel.notiId.toString(), notificationListModel.userId!!, notificationListModel.url, notificationListModel.senderName)
                }
            }
            is NotificationListsHolder -> {
                holder.bind(notificationListModel!!, position)
                holder.itemView.setOnClickListener {
                    onItemClickListener!!.onClickedItems(Chanel.CHANEL_NOTIFICATION, notificationListModel.messsage!!, position, notificationListModel.notiId.toString(), notificationListModel.userId!!, notificationListModel.url, notificationListModel.senderName)
                }
            }
        }
    }

    class ChatListsHolder(root: View) : RecyclerView.ViewHolder(root) {
        fun bind(data: NotificationDashboard, position: Int) {
            itemView.apply {
                when (data.packageName) {
                    Package.PACKAGE_VIP.value -> {
                        viewGroupFrame.background = ContextCompat.getDrawable(context, R.drawable.bg_frame_vip)
                    }
                    Package.PACKAGE_SUPER_VIP.value -> {
                        viewGroupFrame.background = ContextCompat.getDrawable(context, R.drawable.bg_frame_vvip)
                    }
                    else -> {
                        viewGroupFrame.background = ContextCompat.getDrawable(context, R.drawable.bg_frame_normal)
                    }
                }
                // The badge shows while the row is unread (isRead 0).
                tvNewPopChat.visibility = if (data.isRead == 0) View.VISIBLE else View.GONE
                // url must be non-null for chat rows.
                context.setLoadUrlImageCenterCrop(data.url!!, imgPhoto)
                tvContactName.text = data.senderName
                tvItemName.text = data.messsage
            }
        }
    }

    class NotificationListsHolder(root: View) : RecyclerView.ViewHolder(root) {
        fun bind(data: NotificationDashboard, position: Int) {
            itemView.apply {
                tvNewPopNotification.visibility = if (data.isRead == 0) View.VISIBLE else View.GONE
                tvContentNotification.text = data.messsage
            }
        }
    }

    class LoadingHolder(root: View) : RecyclerView.ViewHolder(root) {

    }

    fun setOnItemClickListener(onItemClickListener: OnItemNotificationClickListener) {
        this.onItemClickListener = onItemClickListener
    }
}
