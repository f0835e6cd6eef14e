/*
 * A screen where the user picks a package level from a spinner and a monthly or yearly period from
 * two radio buttons, sees that package's detail rows, and confirms one row. initView wires the
 * listeners and calls the presenter's subscribe. The presenter answers through
 * updateSpinnerLevelPackageNewData, which fills the spinner and requests the description.
 * updateDescriptionModel then stores the response and toggles the radio buttons, so the listener
 * pushes the month rows to the adapter. storeData collects the chosen package id and type, and
 * onClickedItem sends them in the confirm request.
 */
package co.brivenia.richmanmarket.ui.home

import android.os.Bundle
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.LinearLayout

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.data.model.home.confirm.ConfirmPackagesRequestModel
import co.brivenia.richmanmarket.data.model.home.packge_description.CheckPackageResponseModel
import co.brivenia.richmanmarket.data.model.home.packge_description.PackageDescriptionRequestModel
import co.brivenia.richmanmarket.data.model.home.packge_description.PackageDescriptionResponseModel
import co.brivenia.richmanmarket.data.model.home.packge_description.PackageDetail
import co.brivenia.richmanmarket.ui.base.BaseFragment
import co.brivenia.richmanmarket.ui.custom.component.dialog.AlertDialogStyleAppHandler
import co.brivenia.richmanmarket.ui.home.bundle.DescriptionPackageFragmentBundle
import co.brivenia.richmanmarket.ui.home.`object`.DescriptionPackageDataObject
import co.brivenia.richmanmarket.utils.Constants

import com.evernote.android.state.State
import com.rey.material.widget.RadioButton
import com.rey.material.widget.Spinner

import javax.inject.Inject

/**
 * Description package page.
 */
class DescriptionPackageFragment : BaseFragment(), AlertDialogStyleAppHandler.OnDialogListener, DescriptionPackageAdapter.OnItemPackageDescriptionClickListener, DescriptionPackageContract.View {


    private val TAG_FRAGMENT = DescriptionPackageFragment::class.java.canonicalName

    /**
     * Last level response; spinner positions index directly into its packageX list.
     */
    @State
    var checkPackageModel: CheckPackageResponseModel? = null
    /**
     * Read by the radio listener to pick the month or year detail rows.
     */
    @State
    var packageDescriptionModel: PackageDescriptionResponseModel? = null
    /**
     * Taken from the fragment arguments and passed to the presenter's subscribe call.
     */
    @State
    var dataObj: DescriptionPackageFragmentBundle? = null

    @Inject lateinit var dataManager: DataManager
    @Inject lateinit var sessionApp: SessionAppManager
    @Inject lateinit var mPresenter: DescriptionPackageContract.Presenter<DescriptionPackageContract.View, DescriptionPackageContract.ActivityView>

    private var adapterCheckPackage:ArrayAdapter<String>? = null
    /**
     * Package names appended in packageX order, so spinner position N maps to packageX[N].
     */
    private val dataCheckPackage:ArrayList<String> = ArrayList()

    /**
     * Collects the selected package_id and package_type that onClickedItem sends in the confirm
     * request.
     */
    @State
    var storeData: DescriptionPackageDataObject? =null


    /**
     * Tells the adapter which period a new detail list belongs to.
     */
    enum class TypePackage{
        MONTHS,YEARS
    }

    /**
     * Builds the request headers from the fixed authorization value and the stored token; the !!
     * throws if dataManager returns no token.
     */
    private fun getHeader(): HashMap<String, String> {
        val header:HashMap<String,String> = HashMap()
        header[Constants.AUTHORIZATION] = Constants.AUTHORIZATION_VALUE
        header[Constants.TOKEN] = dataManager.provideToken()!!
        return header
    }

    companion object {
        /**
         * Stores dataObj under KEY_BUNDLE, where restoreArguments reads it back.
         */
        fun newInstance(dataObj: DescriptionPackageFragmentBundle?): DescriptionPackageFragment{
            val fragment = DescriptionPackageFragment()
            val args = Bundle()
            args.putParcelable(Constants.KEY_BUNDLE, dataObj)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Restore args when this Fragment is called.
     */
    private fun restoreArguments(bundle: Bundle?){
        dataObj = bundle?.getParcelable(Constants.KEY_BUNDLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        // Injection must run here, before initView uses mPresenter and dataManager.
        activityComponent?.inject(this)
        setCurrentView(Constants.TAG_BACK_TO_PROFILE)

        // Arguments are read only on a fresh creation; on recreation dataObj is not reloaded from
        // them.
        if (savedInstanceState == null)
            restoreArguments(arguments)

        // Guarantees a holder exists, so the listeners can record the package id and type.
        if (storeData == null) storeData = DescriptionPackageDataObject()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
            = inflater.inflate(R.layout.fragment_description_package, container, false)

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // Attaching the presenter first lets the callbacks from subscribe reach this view.
        mPresenter.onAttach(this)
        // Makes the two buttons exclusive: when one becomes checked, each button's state is set to
        // whether it is that button. Unchecking events fall through and do nothing.
        val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                this.view!!.findViewById<RadioButton>(R.id.radioMonth).isChecked = this.view!!.findViewById<RadioButton>(R.id.radioMonth) === buttonView
                this.view!!.findViewById<RadioButton>(R.id.radioYear).isChecked = this.view!!.findViewById<RadioButton>(R.id.radioYear) === buttonView
                if (this.view!!.findViewById<RadioButton>(R.id.radioMonth) === buttonView){
                    // This type string is sent unchanged as package_type in the confirm request.
                    storeData?.package_type = "MonthPackage"
                    // Skipped if no description response has been stored yet.
                    packageDescriptionModel?.packageDescription?.monthPackage?.packageDetail?.let { updateListDescriptionNewData(TypePackage.MONTHS, it) }
                    return@OnCheckedChangeListener
                }
                if (this.view!!.findViewById<RadioButton>(R.id.radioYear) === buttonView){
                    storeData?.package_type = "YearPackage"
                    packageDescriptionModel?.packageDescription?.yearPackage?.packageDetail?.let { updateListDescriptionNewData(TypePackage.YEARS, it) }
                    return@OnCheckedChangeListener
                }
            }
        }
        this.view!!.findViewById<RadioButton>(R.id.radioMonth).setOnCheckedChangeListener(onCheckedChangeListener)
        this.view!!.findViewById<RadioButton>(R.id.radioYear).setOnCheckedChangeListener(onCheckedChangeListener)


        // On each selection, records the package id at that position and requests its description.
        // For example, position 1 uses packageX[1].packageId, so the spinner items must keep
        // packageX's order.
        this.view!!.findViewById<Spinner>(R.id.spinnerPackageLevel).setOnItemSelectedListener(object:Spinner.OnItemSelectedListener{

            override fun onItemSelected(parent: Spinner?, itemView: View?, position: Int, id: Long) {
                storeData?.package_id = checkPackageModel?.packageX!![position]?.packageId.toString()
                mPresenter.requestPackageDescriptionApi(getHeader(), PackageDescriptionRequestModel(checkPackageModel?.packageX!![position]?.packageId.toString()))
            }
        })

        mPresenter.subscribe(context!!, isNetworkAvailable(), dataObj)
    }

    /**
     * Only the view is detached here; the presenter stays attached to the retained fragment until
     * onDestroy.
     */
    override fun onDestroyView() {
        mPresenter.onDetachView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        mPresenter.onDetach()
        super.onDestroy()
    }

    /**
     * Fragment dialog
     */
    override fun onPositiveButtonClick(tag: String) {
        // Only the confirm-package dialog acts on its positive button, by moving to the passport
        // screen.
        when(tag) {
            Constants.TAG_CONFIRM_PACKAGE-> {
                mPresenter.setGoToAssurePassportFragment()
            }
        }
    }

    override fun onNegativeButtonClick(tag: String) {
    }

    override fun onCloseButtonClick(tag: String) {
    }

    /**
     * Combines the stored package id and type with the amount and spinner value from the clicked
     * adapter row.
     */
    override fun onClickedItem(position: Int, item: PackageDetail, spinnerItem:String , amount: String) {
        val dataRequest = ConfirmPackagesRequestModel(
                storeData?.package_id,
                storeData?.package_type,
                amount,
                spinnerItem)
        mPresenter.requestConfirmPackagesApi(getHeader(), dataRequest)
    }


    /**
     * Presenter View
     */
    override fun setPackageDescriptionListAdapter() {
        // Must run before updateListDescriptionNewData, which casts this RecyclerView's adapter to
        // DescriptionPackageAdapter.
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        view!!.findViewById<RecyclerView>(R.id.recycleViewTypePackageDetail).let {
            it.layoutManager = layoutManager
            it.itemAnimator = DefaultItemAnimator()
            it.isFocusable = true
            it.isFocusableInTouchMode = true
            it.isNestedScrollingEnabled = true
            it.setHasFixedSize(true)
            it.setItemViewCacheSize(5)
            // A new adapter starts empty, and the fragment is registered as its row click
            // listener.
            it.adapter = DescriptionPackageAdapter(it.context)

            (it.adapter as DescriptionPackageAdapter).setOnItemClickListener(this)
        }
    }


    override fun updateListDescriptionNewData(type:TypePackage, list: List<PackageDetail>) {
        val rcv = view!!.findViewById<RecyclerView>(R.id.recycleViewTypePackageDetail)
        (rcv.adapter as DescriptionPackageAdapter).addDataList(type,list)
    }

    /**
     * Stores the level list and shows the period radio group. It then fills the spinner and
     * requests the description for the spinner's current selected position.
     */
    override fun updateSpinnerLevelPackageNewData(dataModel: CheckPackageResponseModel) {
        checkPackageModel = dataModel
        view!!.findViewById<LinearLayout>(R.id.groupRadioTypePackage).visibility = View.VISIBLE
        dataModel.packageX?.forEach {
            // The !! on each element and name throws if the response has a null package or a null
            // name.
            dataCheckPackage?.add(it!!.packageName!!)
        }
        adapterCheckPackage = ArrayAdapter(context,R.layout.row_spn, dataCheckPackage)
        adapterCheckPackage?.setDropDownViewResource(R.layout.row_spn_dropdown)
        view!!.findViewById<Spinner>(R.id.spinnerPackageLevel).adapter = adapterCheckPackage
        mPresenter.requestPackageDescriptionApi(getHeader(), PackageDescriptionRequestModel(checkPackageModel?.packageX!![
                view!!.findViewById<Spinner>(R.id.spinnerPackageLevel).selectedItemPosition
        ]?.packageId.toString()))
    }

    /**
     * Clearing both buttons before checking the month button makes month change state, so its
     * listener fires and shows the month rows from the new response. Checking an already checked
     * button fires no change event, so without the clear the list would stay stale.
     */
    override fun updateDescriptionModel(dataModel: PackageDescriptionResponseModel) {
        packageDescriptionModel = dataModel
        view!!.findViewById<RadioButton>(R.id.radioMonth).let {
            it.isChecked = false
        }
        view!!.findViewById<RadioButton>(R.id.radioYear).let {
            it.isChecked = false
        }
        view!!.findViewById<RadioButton>(R.id.radioMonth).let {
            it.isChecked = true
        }
    }

    /**
     * Shown under TAG_CONFIRM_PACKAGE, the tag onPositiveButtonClick matches to open the passport
     * upload.
     */
    override fun showAlertConfirmPassport() {
        val alertFragment = AlertDialogStyleAppHandler.Builder()
                .setMessage(getString(R.string.text_please_upload_your_identity))
                .setPositive(getString(R.string.text_upload))
                .setNegative(getString(R.string.text_cancel))
                .setHideIconClose(false)
                .setTypeSingleButton(false)
                .build()
        alertFragment.show(childFragmentManager, Constants.TAG_CONFIRM_PACKAGE)
    }

    /**
     * Single-button dialog whose tag onPositiveButtonClick does not match, so dismissing only
     * closes it.
     */
    override fun showAlertPendingPassport(massage: String) {
        val alertFragment = AlertDialogStyleAppHandler.Builder()
                .setMessage(massage)
                .setPositive(resources.getString(R.string.text_dismiss))
                .setNegative("")
                .setHideIconClose(false)
                .setTypeSingleButton(true)
                .build()
        alertFragment.show(childFragmentManager, Constants.TAG_CONFIRM_PACKAGE_PENDIGN)
    }

}
