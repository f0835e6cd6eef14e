/*
 * Shows a user's packages in a RecyclerView: addDataList replaces the whole list, and each row is
 * bound by PackageMyListsHolder. A row click passes its position and item to the listener set
 * through setOnItemClickListener. getItemViewType returns 1 for every position, so
 * onCreateViewHolder always takes the package-row branch.
 */
package co.brivenia.richmanmarket.ui.home

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.model.home.profile.Package

import kotlinx.android.synthetic.main.view_package_list.view.*

class PackageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // The value strings are matched exactly against Package.packageName in bind, and toString
    // returns that value.
    enum class PackageType(val value: String) {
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

    interface OnItemPackageClickListener {
        fun onClickedItemsPackage(position: Int, item: co.brivenia.richmanmarket.data.model.home.profile.Package)
    }

    private var onItemClickListener: OnItemPackageClickListener? = null

    // Entries are nullable, but addDataList inserts only non-null packages, which is why
    // onBindViewHolder can safely apply !!.
    private var mDataList: MutableList<Package?> = mutableListOf()

    // This replaces the list instead of appending to it: a list of 3 items followed by addDataList
    // with 2 leaves getItemCount at 2.
    fun addDataList(dataList: List<Package>) {
        mDataList.clear()
        mDataList.addAll(dataList.toMutableList())
        notifyDataSetChanged()
    }

    fun clear() {
        mDataList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    // Item ids equal positions, so an id names a slot in the list, not a particular package.
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PackageMyListsHolder) {
            val item = mDataList[position]!!
            holder.bind(item)
            // The lambda captures the position from bind time, and getOnItemClickListener throws
            // if no listener was set before a click.
            holder.itemView.setOnClickListener {
                getOnItemClickListener().onClickedItemsPackage(position, item)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.view_package_list, parent, false)
            PackageMyListsHolder(v)
        } else {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.fragment_package, parent, false)
            LoadingHolder(v)
        }
    }

    /**
     * PROPERTY OF LISTENER
     */

    private fun getOnItemClickListener(): OnItemPackageClickListener {
        return onItemClickListener!!
    }

    fun setOnItemClickListener(onItemClickListener: OnItemPackageClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    class LoadingHolder(root: View) : RecyclerView.ViewHolder(root)

    class PackageMyListsHolder(root: View) : RecyclerView.ViewHolder(root) {

        fun bind(data: Package) = with(itemView) {

            // Status 1 shows the confirmed icon and 0 shows the waiting icon; any other value
            // leaves the image that the row already had.
            when (data.status) {
                1 -> {
                    imgIconStatusPackage.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_status_confirm))
                }
                0 -> {
                    imgIconStatusPackage.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_status_wait))
                }
            }

            // The match is exact and case-sensitive: "VIP" gets the vip icon, "VVIP" gets the vvip
            // icon, and "Gold" or any other name gets the normal icon.
            when (data.packageName) {
                PackageType.PACKAGE_VIP.value -> {
                    imgPackageStatus.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_package_vip))
                }
                PackageType.PACKAGE_SUPER_VIP.value -> {
                    imgPackageStatus.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_package_vvip))
                }
                else -> {
                    imgPackageStatus.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_package_normal))
                }
            }

            // packageName fills both the level text and the name text.
            tvPackageLevel.text = data.packageName
            tvPackageDescription.text = data.packageDescription
            tvPackageName.text = data.packageName
            tvDateExpire.text = data.expire
            tvExpireIn.text = data.expireDesc
        }
    }

}
