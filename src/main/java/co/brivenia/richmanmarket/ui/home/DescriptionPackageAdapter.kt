/*
 * Shows package details in a RecyclerView, one row per PackageDetail, each row having an amount
 * spinner, a price label and a Buy button. addDataList replaces the list and the package type,
 * then redraws the list. onBindViewHolder builds two parallel string lists from the row's items,
 * amounts and prices, and passes them to the holder's bind, which fills the spinner and shows the
 * price for the current selection. Choosing another amount updates the price from the same index.
 * Buy passes the row, its detail, the chosen amount and the shown times to the listener set
 * through setOnItemClickListener.
 */
package co.brivenia.richmanmarket.ui.home

import android.annotation.SuppressLint
import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.model.home.packge_description.PackageDetail
import co.brivenia.richmanmarket.ui.home.DescriptionPackageFragment.TypePackage
import com.rey.material.widget.Spinner
import kotlinx.android.synthetic.main.view_package_description_list.view.*
import java.text.NumberFormat
import java.util.Locale

/**
 * Each row gets its own spinner, which lists only the amounts of that row's package.
 */
class DescriptionPackageAdapter constructor(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // -------------------------------------------------------------------------------------------
    //region # class variable

    private var mContext: Context = context
    /**
     * Holds the receiver of Buy taps; it stays null until setOnItemClickListener is called.
     */
    private var onItemClickListener: OnItemPackageDescriptionClickListener? = null
    /**
     * Holds the package type shared by every row; bind uses it to pick the row title.
     */
    private var mType: TypePackage? = null
    //endregion

    // -------------------------------------------------------------------------------------------
    // region # adapter variable

    private var mDataList: MutableList<PackageDetail> = mutableListOf()

    //endregion

    // -------------------------------------------------------------------------------------------
    // region # implements interface OnItemClickListener
    interface OnItemPackageDescriptionClickListener {
        fun onClickedItem(position: Int, item: PackageDetail, spinnerItem: String, amount: String)
    }

    //endregion

    // -------------------------------------------------------------------------------------------
    // region # adapter function

    fun addDataList(type: TypePackage, dataList: List<PackageDetail>) {
        // The type is stored before the rows change, so the redraw below uses the new title for
        // every row.
        mType = type

        // The old rows are cleared first, so each call replaces the list instead of adding to it.
        this.mDataList.clear()
        this.mDataList.addAll(dataList.toMutableList())
        notifyDataSetChanged()
    }

    /**
     * Every position reports view type 1, which selects the package row layout in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return 1
    }

    override fun getItemCount(): Int {
        return this.mDataList.size
    }

    /**
     * Each item id is the row's position, so ids follow the order of the rows and not the data.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is PackageDescriptionListsHolder) {
            val item = mDataList[position]
            // Both lists come from the same items in the same order, so index i of the amounts
            // matches index i of the prices; for items [(1, 0), (5, 1500)] the amounts are ["1",
            // "5"] and the prices are ["0", "1500"].
            val rowAmount = ArrayList(item.items!!.map { it?.amount.toString() })
            val rowPrice = ArrayList(item.items!!.map { it?.price.toString() })
            holder.bind(mType, item, rowAmount, rowPrice)
            // A new listener is set on each bind because row views are reused; it must read this
            // row's price list and not the list of the row that last used the view.
            holder.itemView.spinnerPostItems.setOnItemSelectedListener(object : Spinner.OnItemSelectedListener {
                override fun onItemSelected(parent: Spinner?, view: View?, position: Int, id: Long) {

                    // This position is the spinner's own, not the row's, and it indexes this
                    // row's price list.
                    holder.itemView.tvPrice.text = rowPrice[position]
                    // A price of "0" is shown as "free" in green, and any other price is shown in
                    // white with US grouping, so "1500" is shown as "$1,500".
                    if (rowPrice[position] == "0") {
                        holder.itemView.tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.green))
                        holder.itemView.tvPrice.text = "free"

                    } else {
                        holder.itemView.tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                        holder.itemView.tvPrice.text = "$${NumberFormat.getNumberInstance(Locale.US).format(rowPrice[position].toInt())}"

                    }
                }

            })

            // The click listener captures this bind's position and item, but it reads the spinner
            // text and the times text when the tap happens.
            holder.itemView.btnBuy.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // setOnItemClickListener must be called before any Buy tap, because the
                    // listener is force-unwrapped here.
                    onItemClickListener!!.onClickedItem(position, item,
                            holder.itemView.spinnerPostItems.selectedItem.toString(),
                            holder.itemView.tvPost.text.toString()
                    )
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val holder: RecyclerView.ViewHolder
        when (viewType) {
            1 -> {
                val listView = LayoutInflater.from(parent.context).inflate(R.layout.view_package_description_list, parent, false)
                holder = PackageDescriptionListsHolder(listView)
            }
            else -> {
                val loadingView = LayoutInflater.from(parent.context).inflate(R.layout.fragment_description_package, parent, false)
                holder = LoadingHolder(loadingView)
            }
        }
        return holder
    }

    fun setOnItemClickListener(onItemClickListener: OnItemPackageDescriptionClickListener) {
        this.onItemClickListener = onItemClickListener
    }


    // endregion

    // -------------------------------------------------------------------------------------------
    // region # class childHolder

    class LoadingHolder(root: View) : RecyclerView.ViewHolder(root)

    class PackageDescriptionListsHolder(root: View) : RecyclerView.ViewHolder(root) {

        @SuppressLint("SetTextI18n")
        fun bind(mType: TypePackage?, data: PackageDetail, arrayAmount: ArrayList<String>, arrayPrice: ArrayList<String>) {

            // A new spinner adapter is built from this row's amounts on every bind, so a reused
            // view never shows another row's amounts.
            val myCustomSpinnerAdapter = ArrayAdapter(itemView.context, R.layout.row_spn_center, arrayAmount)
            myCustomSpinnerAdapter.setDropDownViewResource(R.layout.row_spn_dropdown)
            itemView.spinnerPostItems.adapter = myCustomSpinnerAdapter
            myCustomSpinnerAdapter.notifyDataSetChanged()

            // If no type has been set, tvTitleMonths keeps whatever text it already has.
            if (mType != null) {
                when (mType) {
                    TypePackage.MONTHS -> itemView.tvTitleMonths.text = itemView.context.resources.getString(R.string.text_monthly)
                    TypePackage.YEARS -> itemView.tvTitleMonths.text = itemView.context.resources.getString(R.string.text_year)
                }

            }
            // This times text is also sent as the last argument of onClickedItem when Buy is
            // tapped.
            itemView.tvPost.text = "${data.times!!}"

            // The starting price is taken from the spinner's current selection, so the row shows a
            // price before the user picks an amount.
            if (arrayPrice[itemView.spinnerPostItems.selectedItemPosition] == "0") {
                itemView.tvPrice.setTextColor(ContextCompat.getColor(itemView.context, R.color.green))
                itemView.tvPrice.text = "free"

            } else {
                itemView.tvPrice.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
                itemView.tvPrice.text = "$${NumberFormat.getNumberInstance(Locale.US).format(arrayPrice[itemView.spinnerPostItems.selectedItemPosition].toInt())}"

            }

        }

    }
    //endregion


}
