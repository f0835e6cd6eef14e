/*
 * Shows a chat conversation in a RecyclerView, where a null list entry stands for a loading row.
 * Callers load pages with addDataList, calling addLoading before each later page, and add single
 * messages with addData or addDataMore. The avatar URLs and read flag set by those calls are
 * shared by every row on its next bind. DataHolder.bind chooses the own-message or other-party
 * layout from the sender flag and sets every visibility itself, because holders are recycled.
 */
package co.brivenia.richmanmarket.ui.home

import android.annotation.SuppressLint
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.chat.data.MessageModel
import co.brivenia.richmanmarket.utils.Constants
import co.brivenia.richmanmarket.utils.Extension.setLoadUrlImage
import co.brivenia.richmanmarket.utils.Extension.setLoadUrlImageCenterCrop

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class ChatAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private var stateView: Boolean = false
    }

    /**
     * Click callbacks from a message row; the position passed is the one the row had when it was
     * last bound.
     */
    interface OnItemChatClickListener {
        fun onClickedChat(position: Int)
        fun onClickedImageToShow(position: Int, url: String)
    }

    /**
     * Rows in display order; a null entry is the loading placeholder and gets view type 0.
     */
    private val mDataList: MutableList<MessageModel?> = mutableListOf()
    private var onItemClickListener: OnItemChatClickListener? = null
    /**
     * Avatar URLs used by every row: an empty string skips loading that avatar, while null fails
     * at the !! in bind.
     */
    private var urlImageSender: String? = ""
    private var urlImageReceiver: String? = ""
    /**
     * While true, every own message shows its read label, whatever its own read field holds.
     */
    private var checkIsRead: Boolean = false


    /**
     * Appends only when no equal MessageModel is present; for a duplicate the avatar URLs and read
     * flag are left unchanged too. Clearing the read override means newly bound rows rely on each
     * message's own read field.
     */
    fun addData(data: MessageModel, urlImageSender: String?, urlImageReceiver: String?) {
        if (!mDataList.contains(data)) {
            this.urlImageSender = urlImageSender
            this.urlImageReceiver = urlImageReceiver
            checkIsRead = false
            mDataList.add(data)
            notifyItemInserted(mDataList.size - 1)
        }
    }


    /**
     * Turns on the read override and rebinds every row, so all own messages show as read; the list
     * contents stay the same.
     */
    fun addChangeData(data: MessageModel, urlImageSender: String?, urlImageReceiver: String?) {
        this.urlImageSender = urlImageSender
        this.urlImageReceiver = urlImageReceiver
        checkIsRead = true
        notifyDataSetChanged()
    }

    /**
     * The first page fills the empty list. A later page needs a null from addLoading already in
     * the list, since the last null is removed before the page is appended.
     */
    fun addDataList(dataList: MutableList<MessageModel>) {
        if (mDataList.isEmpty()) {
            mDataList.clear()
            mDataList.addAll(dataList)
            notifyDataSetChanged()
        } else {
            // Replace the trailing loading item with the new page
            val indexAtCheckRemove = mDataList.lastIndexOf(null)
            mDataList.removeAt(indexAtCheckRemove)
            notifyItemRemoved(indexAtCheckRemove)
            mDataList.addAll(dataList)
            // The range starts where the placeholder stood, which matches the appended rows only
            // when it was last: 20 messages plus a null at 20, with a page of 10, removes index 20
            // and inserts rows 20 to 29.
            notifyItemRangeInserted(indexAtCheckRemove, dataList.size)
        }
    }

    fun addDataMore(data: MessageModel) {
        if (!mDataList.contains(data)) {
            // Inserting at lastIndex - 1 puts the message ahead of the last two entries: with 5
            // entries it lands at 3, and the old 3 and 4 move to 4 and 5. With fewer than two
            // entries the index is negative and add throws.
            mDataList.add(mDataList.lastIndex - 1, data)
            notifyDataSetChanged()
        }

    }

    fun addLoading() {
        mDataList.add(null)
        notifyItemInserted(mDataList.size - 1)
    }


    fun clear() {
        mDataList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mDataList.size

    override fun getItemId(position: Int): Long =
            position.toLong()

    override fun getItemViewType(position: Int): Int {
        return if (mDataList[position] != null) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val rowView: RecyclerView.ViewHolder
        when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_message_item, parent, false)
                rowView = DataHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.fragment_home, parent, false)
                rowView = LoadingHolder(view)
            }
        }
        return rowView
    }


    /**
     * Only message rows are bound. Every handler dereferences the listener with !!, so
     * setOnItemClickListener must run before any row can be tapped.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DataHolder -> {

                val mMessage = mDataList[position]!!
                holder.bind(mMessage, checkIsRead, this.urlImageSender, this.urlImageReceiver)
                holder.itemView.setOnClickListener {
                    onItemClickListener!!.onClickedChat(position)
                }

                // Both image views get a handler, but only the one bind made visible can be
                // tapped; both report the message URL.
                holder.itemView.findViewById<ImageView>(R.id.imageMessageMySelf).setOnClickListener {
                    onItemClickListener!!.onClickedImageToShow(position, mMessage.url)
                }

                holder.itemView.findViewById<ImageView>(R.id.imageMessageSomeOne).setOnClickListener {
                    onItemClickListener!!.onClickedImageToShow(position, mMessage.url)
                }
            }
        }
    }

    fun setOnItemClickListener(onItemClickListener: OnItemChatClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    class DataHolder(root: View) : RecyclerView.ViewHolder(root) {

        @SuppressLint("SimpleDateFormat")
        fun bind(data: MessageModel, isLastMessageRead: Boolean, urlImageSender: String?, urlImageReceiver: String?) {
            var dateFormat: SimpleDateFormat? = null
            // The timestamp is read as UTC; a string that does not fit this pattern makes parse
            // throw ParseException out of bind.
            @SuppressLint("SimpleDateFormat") val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            format.timeZone = TimeZone.getTimeZone("UTC")
            var dateParse: Date? = null
            dateParse = format.parse(data.timestamp)
            format.timeZone = TimeZone.getDefault()
            // A new SimpleDateFormat uses the device zone, so 10:00 UTC shows as 17:00 on a UTC+7
            // device.
            dateFormat = SimpleDateFormat(Constants.FORMAT_DATE)
            val dateParseLocal = dateFormat.format(dateParse)
            // A false sender flag marks the other party's message: its read label is always hidden
            // and its time always shown.
            if (!data.sender) {
                if (data.sender) {
                    return
                } else {
                    if (urlImageSender != "") {
                        setLoadUrlImageCenterCrop(itemView.context, urlImageSender!!, itemView.findViewById(R.id.customImgSomeOne))
                    }
                    // Both groups are set on every bind, so a recycled holder never keeps the
                    // other layout.
                    itemView.findViewById<LinearLayout>(R.id.viewGroupMySelf).visibility = View.GONE
                    itemView.findViewById<LinearLayout>(R.id.viewGroupSomeOne).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tvStatusReadSomeOne).visibility = View.GONE
                    // An image message hides the text and loads data.url; a text message does the
                    // reverse.
                    if (data.hasUrl) {
                        itemView.findViewById<ImageView>(R.id.imageMessageSomeOne).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(R.id.tvMessageSomeOne).visibility = View.GONE
                        itemView.findViewById<TextView>(R.id.tvTimeSomeOne).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(R.id.tvTimeSomeOne).text = dateParseLocal

                        setLoadUrlImage(itemView.context, data.url, itemView.findViewById(R.id.imageMessageSomeOne), false)

                    } else {
                        itemView.findViewById<ImageView>(R.id.imageMessageSomeOne).visibility = View.GONE
                        itemView.findViewById<TextView>(R.id.tvMessageSomeOne).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(R.id.tvMessageSomeOne).text = data.content
                        itemView.findViewById<TextView>(R.id.tvTimeSomeOne).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(R.id.tvTimeSomeOne).text = dateParseLocal
                    }
                }
            } else {
                // Own message: the urlImageReceiver avatar goes into customImgSomeMySelf.
                if (urlImageReceiver != "") {
                    setLoadUrlImageCenterCrop(itemView.context, urlImageReceiver!!, itemView.findViewById(R.id.customImgSomeMySelf))
                }
                itemView.findViewById<LinearLayout>(R.id.viewGroupMySelf).visibility = View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.viewGroupSomeOne).visibility = View.GONE
                // Shown when the message is read, or for every own message while addChangeData's
                // override is on.
                if (data.read || isLastMessageRead) {
                    itemView.findViewById<TextView>(R.id.tvStatusReadMySelf).visibility = View.VISIBLE
                } else {
                    itemView.findViewById<TextView>(R.id.tvStatusReadMySelf).visibility = View.GONE
                }
                itemView.findViewById<TextView>(R.id.tvMessageMySelf).text = data.content
                // Own messages never show a time.
                itemView.findViewById<TextView>(R.id.tvTimeMySelf).visibility = View.GONE
                if (data.hasUrl) {
                    itemView.findViewById<ImageView>(R.id.imageMessageMySelf).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tvMessageMySelf).visibility = View.GONE
                    setLoadUrlImage(itemView.context, data.url, itemView.findViewById(R.id.imageMessageMySelf), false)
                } else {
                    itemView.findViewById<ImageView>(R.id.imageMessageMySelf).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.tvMessageMySelf).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tvMessageMySelf).text = data.content
                }

            }
        }

    }

    class LoadingHolder(root: View) : RecyclerView.ViewHolder(root)
}
