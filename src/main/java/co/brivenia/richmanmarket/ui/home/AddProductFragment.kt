/*
 * A form screen for listing a new product for sale or editing an existing one. onCreate reads the
 * arguments into dataObj, creates storedData, and sets up the validator and photo picker. initView
 * wires the buttons and the live price formatting, and asks the presenter for countries and
 * subcategories. These return through updateNewDataSpinnerCountryAndCategories and then
 * updateUiListAdapter, which in edit mode calls restoreDataEditProduct. Photos from the gallery or
 * camera are appended to storedData.uriList, which stays index-aligned with storedData.urlList for
 * images already on the server. Continue runs the Saripaar validation plus the price and photo
 * checks, then createDataRequestSellItemsApi builds multipart parts for the presenter's add or
 * edit call.
 */
package co.brivenia.richmanmarket.ui.home

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.support.annotation.StringRes
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.data.model.home.detail.ItemsImage
import co.brivenia.richmanmarket.data.model.home.list.GetSubcategory
import co.brivenia.richmanmarket.data.model.home.list.MultiCountrySubCategoryWrapperModel
import co.brivenia.richmanmarket.data.model.menu.list.Country
import co.brivenia.richmanmarket.data.singleton.EditProductSgt
import co.brivenia.richmanmarket.ui.base.BaseFragment
import co.brivenia.richmanmarket.ui.custom.component.register.AdapterMaterialCheckBox
import co.brivenia.richmanmarket.ui.custom.component.register.AdapterMaterialSpinner
import co.brivenia.richmanmarket.ui.home.bundle.AddProductFragmentBundle
import co.brivenia.richmanmarket.ui.home.`object`.AddProductFragmentDataObject
import co.brivenia.richmanmarket.utils.Constants
import co.brivenia.richmanmarket.utils.Extension.toast
import co.brivenia.richmanmarket.utils.configuration.GifSizeFilter
import co.brivenia.richmanmarket.utils.configuration.GlideApp
import co.brivenia.richmanmarket.utils.configuration.GlideEngine

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.evernote.android.state.State
import com.ipaulpro.afilechooser.utils.FileUtils
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.mobsandgeeks.saripaar.ValidationError
import com.mobsandgeeks.saripaar.Validator
import com.mobsandgeeks.saripaar.annotation.Email
import com.mobsandgeeks.saripaar.annotation.Length
import com.mobsandgeeks.saripaar.annotation.NotEmpty
import com.mobsandgeeks.saripaar.annotation.Order
import com.mobsandgeeks.saripaar.annotation.Select
import com.rey.material.widget.CheckBox
import com.rey.material.widget.Spinner
import com.vansuita.pickimage.bundle.PickSetup
import com.vansuita.pickimage.dialog.PickImageDialog
import com.vansuita.pickimage.enums.EPickType
import com.vansuita.pickimage.listeners.IPickClick
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy

import es.dmoral.toasty.Toasty

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URLConnection
import java.text.NumberFormat
import java.util.HashMap
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions

import pl.aprilapps.easyphotopicker.EasyImage

/**
 * The RuntimePermissions annotation supplies the WithPermissionCheck wrappers used below. The
 * class is also the photo adapter's close-button listener, the presenter's view, and the Saripaar
 * listener whose callbacks set validated.
 */
@RuntimePermissions
class AddProductFragment : BaseFragment(), AddProductAddPhotoAdapter.OnItemClickListener,
        AddProductContract.View, Validator.ValidationListener {

    /**
     * Both spinner adapters are rebuilt on every call to updateUiListAdapter, over
     * dataCategoryName and dataCountryName.
     */
    private var adapterCategories: ArrayAdapter<String>? = null
    private var adapterCountry: ArrayAdapter<String>? = null

    @Inject
    lateinit var dataManager: DataManager

    /**
     * Set from the arguments on a fresh create, or from saved state after recreation; its
     * isEditProduct flag chooses between the add and edit paths.
     */
    @State
    var dataObj: AddProductFragmentBundle? = null

    /**
     * pickerPending is set when the delayed picker fires while the fragment is not resumed, so
     * that onResume can open it then.
     */
    private var dialogPicker: PickImageDialog? = null
    private var pickerPending = false

    @Inject
    lateinit var disposeBag: CompositeDisposable

    @Inject
    lateinit var mPresenter: AddProductContract.Presenter<AddProductContract.View, AddProductContract.ActivityView>

    @Inject
    lateinit var sessionApp: SessionAppManager

    /**
     * Built once in onCreate and passed to PickImageDialog.build each time lunchGallery shows the
     * picker.
     */
    private var setup: PickSetup? = null

    /**
     * Holds uriList, which has one entry per photo shown, and urlList, which holds the server URLs
     * of existing images. The first urlList.size entries of uriList are those downloaded images,
     * in the same order.
     */
    @State
    var storedData: AddProductFragmentDataObject? = null

    /**
     * Each validated field is bound in bindView; Order sets the order in which fields are checked,
     * and sequence orders the rules within one field.
     */
    @NotEmpty(message = "Please enter your detail.", sequence = 1)
    @Order(3)
    private lateinit var validateEditTextDetail: EditText

    /**
     * The 14-character limit counts every character typed, including any plus sign or spaces.
     */
    @NotEmpty(message = "Please enter your phone number.", sequence = 1)
    @Length(max = 14, message = "Invalid phone number.", sequence = 2)
    @Order(4)
    private lateinit var validateEditTextPhone: EditText

    @NotEmpty(message = "Please enter your product.", sequence = 1)
    @Order(2)
    private lateinit var validateEditTextProduct: EditText

    @NotEmpty(message = "Please enter your email.", sequence = 1)
    @Email(sequence = 2)
    @Order(5)
    private lateinit var validateEmail: EditText

    /**
     * defaultSelection = 0 treats position 0, the prompt row that heads the spinner list, as no
     * choice.
     */
    @Select(defaultSelection = 0, message = "Please your categories.")
    @Order(1)
    private lateinit var validateSpinnerCategories: Spinner

    @Select(defaultSelection = 0, message = "Please your country.")
    @Order(6)
    private lateinit var validateSpinnerCountry: Spinner

    /**
     * Set by onValidationSucceeded or onValidationFailed, then narrowed by the price and photo
     * checks in the Continue handler.
     */
    private var validated: Boolean = false
    private var validator: Validator? = null
    private val TAG_FRAGMENT = AddProductFragment::class.java.canonicalName
    private val REQUEST_CODE_CHOOSE = 23
    /**
     * Tag passed with the please-login dialog shown when no session is logged in.
     */
    private val TAG_NO_LOGIN = "no_login"

    /**
     * The price as last formatted with US grouping, e.g. "12,345"; commas are stripped before it
     * is parsed or sent.
     */
    @State
    var current: String = ""

    /**
     * Same order as dataCategoryName without its prompt row, so category spinner position p maps
     * to listSubCategory[p - 1].
     */
    var listSubCategory: List<GetSubcategory>? = arrayListOf()
    /**
     * Index 0 holds the prompt and the country names follow, so the country spinner position
     * indexes this list directly.
     */
    private var dataCountryName = arrayListOf<String>()
    private var dataCategoryName = arrayListOf<String>()

    /**
     * Wires the upload, Continue and price-field streams into disposeBag (cleared in
     * onDestroyView), then loads spinner data or asks the user to log in.
     */
    @SuppressLint("SetTextI18n")
    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // Attaches first, so the presenter has its view before the subscribe and request calls
        // further down.
        mPresenter.onAttach(this)

        /*set text price*/
        val tv: TextView = requireView().findViewById(R.id.tvLimitMoney)
        // Shows the limit text followed by " $" and the minimum price constant.
        tv.text = resources.getString(R.string.text_limit_product_price).plus(" $").plus(Constants.MINIMUM_LIMIT_PRICE)

        /*click button upload photo*/
        RxView.clicks(requireView().findViewById<LinearLayout>(R.id.btnUploadPicture)).subscribe {
            // Opens the picker only while fewer than the maximum photos are held. A single gallery
            // pick can still push the total past the maximum, which the Continue check rejects.
            if (storedData?.uriList != null && storedData?.uriList!!.size < Constants.MAXIMUM_SELECABLE_IMAGE) {
                openGalleryWithPermissionCheck()
            } else {
                toast(requireContext(), "i", "${getString(R.string.text_you_cannot_upload_more_then)}" +
                        " ${Constants.MAXIMUM_SELECABLE_IMAGE} images")
            }
        }.addTo(disposeBag)
        /*click button key continue*/
        RxView.clicks(requireView().findViewById<Button>(R.id.btnContinue)).subscribe {
            // Saripaar reports through the listener callbacks, which set validated before it is
            // read on the next line.
            validator?.validate()
            if (validated) {
                /*check price is not below the minimum limit*/
                val cleanString = current.replace(",", "")
                if (cleanString != "") {
                    val parsed = cleanString.toDouble()
                    validated = if (parsed < Constants.MINIMUM_LIMIT_PRICE) {
                        requireView().findViewById<EditText>(R.id.editPrice).error = resources.getString(R.string.text_limit_product_price)
                                .plus(" $").plus(Constants.MINIMUM_LIMIT_PRICE)
                        false
                    } else {
                        true
                    }
                } else {
                    requireView().findViewById<EditText>(R.id.editPrice).error = "Please enter your price."
                    validated = false
                }
                /*check data uri is not null*/
                validated =
                        if (storedData?.uriList != null && (storedData?.uriList!!.size) > 0) {
                            validated
                        } else {
                            toast(requireContext(), "i", "Please select your images.")
                            false
                        }

                // Rejects totals above the maximum, which can arise when a gallery pick adds
                // several photos to a list that already has some.
                validated =
                        if (storedData?.uriList != null && storedData?.uriList!!.size <= Constants.MAXIMUM_SELECABLE_IMAGE) {
                            validated
                        } else {
                            toast(requireContext(), "i", "${getString(R.string.text_you_cannot_upload_more_then)}" +
                                    "${Constants.MAXIMUM_SELECABLE_IMAGE} images")
                            false
                        }
            }
            /*send data to server*/
            if (validated) {
                // Runs only when the annotations, price, minimum and photo-count checks all
                // passed.
                createDataRequestSellItemsApi()
            }
        }.addTo(disposeBag)
        /*format the price with thousand separators while EditText changes*/
        RxTextView.textChanges(requireView().findViewById<EditText>(R.id.editPrice)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { charSequence ->
                    val cleanString = charSequence.toString().replace(",".toRegex(), "")
                    // A cleared field clears the held price too.
                    if (cleanString == "") current = ""
                    /*Ensure we won't get an infinite loop*/
                    if (current.replace(",", "") != cleanString && cleanString != "") {
                        /*Parse our CleanString to Double value*/
                        val parsed = java.lang.Double.valueOf(cleanString)
                        /*Formater number parsed with the locale English*/
                        val formatted = NumberFormat.getNumberInstance(Locale.US).format((parsed))
                        /*Assign to global current variable the formatted value*/
                        current = formatted
                        /*Set the new text to the EditText*/
                        requireView().findViewById<EditText>(R.id.editPrice).setText(formatted)
                        // setText fires textChanges again; the comparison above then finds current
                        // equal to the cleaned text and stops. Example: typing 12345 makes current
                        // "12,345", and the cursor moves to the end.
                        requireView().findViewById<EditText>(R.id.editPrice).setSelection(formatted.length)
                    }
                }.addTo(disposeBag)

        // Gives the presenter the context, the network state and the bundle before any request is
        // made.
        mPresenter.subscribe(requireContext(), isNetworkAvailable(), dataObj)

        // Only a logged-in session loads countries and subcategories; otherwise the spinners stay
        // empty behind the login dialog.
        if (sessionApp.isLoginApp()) {
            mPresenter.requestCountrySubCategoryApi()
        } else {
            val message = resources.getString(R.string.text_body_please_login)
            val loginLabel = resources.getString(R.string.text_login)
            val registerLabel = resources.getString(R.string.text_register)
            super.showCustomDialog(message, loginLabel, registerLabel, TAG_NO_LOGIN, false)
        }
    }

    /**
     * Fills the lateinit fields that Saripaar reads, so it must run before validator.validate().
     */
    override fun bindView() {
        validateSpinnerCategories = requireView().findViewById(R.id.spinnerCategories)
        validateEditTextProduct = requireView().findViewById(R.id.edtProduct)
        validateEditTextDetail = requireView().findViewById(R.id.edtDetail)
        validateEditTextPhone = requireView().findViewById(R.id.edtPhone)
        validateEmail = requireView().findViewById(R.id.edtEmail)
        validateSpinnerCountry = requireView().findViewById(R.id.spinnerCountry)
    }

    /**
     * Reached from checkWriteExternalStorage after READ_EXTERNAL_STORAGE is granted; the chain
     * starts at openGallery, which requires CAMERA.
     */
    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun checkReadExternalStorage() {
        lunchGallery()
    }

    /**
     * openGallery calls this method directly rather than through a permission-check wrapper, so
     * this method just goes on to the read-storage request.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun checkWriteExternalStorage() {
        this.checkReadExternalStorageWithPermissionCheck()
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    fun onCameraDenied() {
        toast(requireContext(), "i", resources.getString(R.string.permission_camera_denied))
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    fun onCameraNeverAskAgain() {
        toast(requireContext(), "i", resources.getString(R.string.permission_camera_never_ask_again))
    }

    /**
     * Gallery results are appended to uriList and the whole list is passed to the photo adapter.
     * EasyImage also receives every result and reports camera photos through the callbacks below.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        /*image form gallery*/
        if (requestCode == Constants.REQUEST_CODE_GALLERY && resultCode == Activity.RESULT_OK) {
            val imageList: List<Uri> = Matisse.obtainResult(data)
            for (element in imageList) {
                storedData?.uriList?.add(element)
            }
            onPhotosReturned(storedData?.uriList!!)
        }

        /*image from camera*/
        EasyImage.handleActivityResult(requestCode, resultCode, data, this@AddProductFragment.activity,
                object : EasyImage.Callbacks {
                    override fun onImagePickerError(e: Exception?, source: EasyImage.ImageSource?, type: Int) {}

                    // A cancelled camera capture leaves a file behind, and it is deleted here.
                    override fun onCanceled(source: EasyImage.ImageSource?, type: Int) {
                        if (source == EasyImage.ImageSource.CAMERA) {
                            val photoFile = EasyImage.lastlyTakenButCanceledPhoto(requireContext())
                            photoFile?.delete()
                        }
                    }

                    override fun onImagesPicked(imageFile: MutableList<File>, source: EasyImage.ImageSource?, type: Int) {
                        /* Convert *.File to *.Uri and save to object */
                        for (element in imageFile) {
                            // Each camera file is turned into a Uri and appended after the
                            // existing entries, so downloaded images keep their leading positions.
                            storedData?.uriList?.add(FileUtils.getUri(element))
                        }
                        onPhotosReturned(storedData?.uriList!!)
                    }

                })
    }

    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun onReadDenied() {
        toast(requireContext(), "i", resources.getString(R.string.permission_read_external_denied))
    }

    @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun onReadExternalNeverAskAgain() {
        toast(requireContext(), "i", resources.getString(R.string.permission_read_external_never_ask_again))
    }

    /**
     * The two-argument overload hands the result to the methods annotated with NeedsPermission,
     * OnPermissionDenied or OnNeverAskAgain.
     */
    @SuppressLint("NeedOnRequestPermissionsResult")
    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onWriteDenied() {
        toast(requireContext(), "i", resources.getString(R.string.permission_write_external_denied))
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onWriteExternalNeverAskAgain() {
        toast(requireContext(), "i", resources.getString(R.string.permission_write_external_never_ask_again))
    }

    /**
     * Removes the photo at the given position from both lists and from the adapter. Example: with
     * two server images and one local pick, position 2 removes only the uri. Position 0 removes
     * both the uri and the URL, and the remaining URL still lines up with uriList[0].
     */
    override fun onClickedButtonClose(position: Int, isDelete: Boolean) {
        /*delete position uri*/
        if (storedData?.uriList != null) {
            storedData?.uriList?.removeAt(position)
        }
        /*delete position url*/
        if (position < storedData?.urlList!!.size) {
            storedData?.urlList?.removeAt(position)
        }
        /*delete position image list*/
        requireView().findViewById<RecyclerView>(R.id.recycleViewPhotoProduct).apply {
            val adapter = this.adapter as AddProductAddPhotoAdapter
            adapter.deleteData(position)
        }

    }

    /**
     * Because retainInstance is true, this runs once per fragment object rather than on each
     * configuration change, so the validator, picker setup and storedData survive a rotation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        // Injection must come before setCurrentView and any use of the presenter, session or
        // dataManager.
        activityComponent?.inject(this)

        setCurrentView(TAG_FRAGMENT)

        /*restore data*/
        if (savedInstanceState == null) {
            restoreArguments(arguments)
        }

        // storedData starts empty unless it came back with the saved state.
        if (storedData == null) storedData = AddProductFragmentDataObject()

        // The adapters let Saripaar read values from the material CheckBox and Spinner widgets,
        // which it cannot read without them.
        val validator = Validator(this)
        this.validator = validator
        validator.registerAdapter(CheckBox::class.java, AdapterMaterialCheckBox())
        validator.registerAdapter(Spinner::class.java, AdapterMaterialSpinner())
        validator.setValidationListener(this)

        // The picker dialog offers gallery and camera as vertical buttons, with a max size of 600
        // and the app's own colours.
        setup = PickSetup()
                .setFlip(true)
                .setMaxSize(600)
                .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.backgroundDialogSelectImage))
                .setTitleColor(ContextCompat.getColor(requireContext(), R.color.white))
                .setCancelTextColor(ContextCompat.getColor(requireContext(), R.color.backgroundDialogSelectImageCancel))
                .setButtonTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                .setCameraIcon(R.mipmap.camera_colored)
                .setGalleryIcon(R.mipmap.gallery_colored)
                .setPickTypes(EPickType.GALLERY, EPickType.CAMERA)
                .setIconGravity(Gravity.LEFT)
                .setButtonOrientation(LinearLayout.VERTICAL)
                .setSystemDialog(false)

        /** Library Easy Image
         * set folder camera*/
        EasyImage.configuration(requireContext())
                .setImagesFolderName(Constants.CAMERA_FOLDER)
                .setAllowMultiplePickInGallery(true)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_input_sell, container, false)
    }

    /**
     * Detaches the presenter completely when the fragment object itself goes away.
     */
    override fun onDestroy() {
        mPresenter.onDetach()
        super.onDestroy()
    }

    /**
     * Clearing disposeBag drops the click and text streams, so a recreated view does not get
     * duplicate subscriptions from initView.
     */
    override fun onDestroyView() {
        mPresenter.onDetachView()
        disposeBag.clear()
        super.onDestroyView()
    }

    /**
     * Opens the picker that lunchGallery had to put off while the fragment was not resumed.
     */
    override fun onResume() {
        super.onResume()
        if (pickerPending) {
            pickerPending = false
            lunchGallery()
        }
    }

    /**
     * EditText and CheckBox errors appear on the field; others, such as the spinners, show as a
     * long info toast.
     */
    override fun onValidationFailed(errors: MutableList<ValidationError>?) {
        validated = false

        errors!!.forEach { error: ValidationError ->
            val view = error.view
            val message = error.getCollatedErrorMessage(context)
            // Display error messages
            if (view is EditText) {
                view.error = message
            } else if (view is com.rey.material.widget.CheckBox) {
                view.error = message
            } else {
                Toasty.info(requireContext(), message, Toast.LENGTH_LONG).show()
            }
        }

    }

    override fun onValidationSucceeded() {
        validated = true
    }

    /**
     * Entry point through openGalleryWithPermissionCheck: CAMERA is requested first, and then
     * storage read before the picker opens.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    fun openGallery() {
        checkWriteExternalStorage()
    }

    /**
     * Fills the form from the EditProductSgt item and starts downloading its images. The category
     * spinner is set to the matching subcategory's index plus one for the prompt, e.g. a match at
     * index 2 selects position 3. If nothing matches, the index stays 0 and position 1 is
     * selected.
     */
    override fun restoreDataEditProduct() {
        val dataModel = EditProductSgt.instance.itemDetailModel
        val isLogin = sessionApp.isLoginApp()
        /*set email*/
        if (isLogin) {
            requireView().findViewById<EditText>(R.id.edtEmail).setText(dataModel?.email)
        }

        convertUrlToUri(dataModel?.itemsImage)
        var indexCategory = 0
        if (listSubCategory != null) {
            for ((index, element) in listSubCategory!!.withIndex()) {
                if (element.subCategoryId == dataModel?.subCategoryId) {
                    indexCategory = index
                }
            }
        }
        // Needs the spinner adapters already set, which updateUiListAdapter does before calling
        // this method.
        requireView().findViewById<Spinner>(R.id.spinnerCategories).setSelection(indexCategory + 1)
        // indexOf gives -1 when the name is absent, and the prompt is selected then. A null model
        // yields the text "null".
        requireView().findViewById<Spinner>(R.id.spinnerCountry)
                .setSelection(dataCountryName.indexOf("${dataModel?.country}").coerceAtLeast(0))
        /*category is fixed while editing, country stays selectable*/
        requireView().findViewById<Spinner>(R.id.spinnerCategories).isEnabled = false
        requireView().findViewById<Spinner>(R.id.spinnerCountry).isEnabled = true

        /*data product*/
        requireView().findViewById<EditText>(R.id.edtProduct).setText(dataModel?.itemsName)
        requireView().findViewById<EditText>(R.id.edtDetail).setText(dataModel?.itemsDesc)
        // The text goes through the textChanges formatter, which also fills current, e.g. a price
        // of 1500.0 shows as "1,500".
        requireView().findViewById<EditText>(R.id.editPrice).setText(dataModel?.price.toString())
        requireView().findViewById<EditText>(R.id.edtPhone).setText(dataModel?.phoneNo)
    }

    /**
     * Each rationale method shows the same non-cancelable dialog, differing only in the message.
     */
    @OnShowRationale(Manifest.permission.CAMERA)
    fun showRationaleForCamera(request: PermissionRequest) {
        showRationaleDialog(R.string.permission_camera_rationale, request)
    }

    @OnShowRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun showRationaleForReadExternalStorage(request: PermissionRequest) {
        showRationaleDialog(R.string.permission_read_external_rationale, request)
    }

    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showRationaleForWriteExternalStorage(request: PermissionRequest) {
        showRationaleDialog(R.string.permission_write_external_rationale, request)
    }

    /**
     * Creates the horizontal photo list; onPhotosReturned and onClickedButtonClose cast its
     * adapter to AddProductAddPhotoAdapter, so this must run before photos arrive.
     */
    override fun setPhotoListAdapter() {
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL

        requireView().findViewById<RecyclerView>(R.id.recycleViewPhotoProduct)
                .apply {
                    layoutManager = linearLayoutManager
                    itemAnimator = DefaultItemAnimator()
                    isFocusable = true
                    isFocusableInTouchMode = false
                    isNestedScrollingEnabled = true
                    setHasFixedSize(true)
                    setItemViewCacheSize(5)
                    adapter = AddProductAddPhotoAdapter()
                    (adapter as AddProductAddPhotoAdapter).setOnItemClickListener(this@AddProductFragment)
                }
    }

    /**
     * Rebuilds both name lists with a prompt at index 0, followed by the names in response order,
     * then refreshes the spinners.
     */
    override fun updateNewDataSpinnerCountryAndCategories(multiCountrySubCategoryWrapperModel: MultiCountrySubCategoryWrapperModel) {
        val listSubCategorySpinner: List<GetSubcategory>? = multiCountrySubCategoryWrapperModel.listResponseCategory?.getSubcategory
        // The double-bang operator throws if the response has no subcategory list.
        listSubCategory = listSubCategorySpinner!!

        val listCountryData: List<Country>? = multiCountrySubCategoryWrapperModel.listResponseCountry?.country
        /*update country*/
        dataCountryName.run {
            clear()
            add("Please select country.")
            if (listCountryData != null) {
                for (element in listCountryData) {
                    add(element.name!!)
                }
            }
        }

        // Category names follow listSubCategory's order, so spinner position p maps to
        // listSubCategory[p - 1].
        dataCategoryName.run {
            clear()
            add("Please select category.")
            if (listSubCategory != null) {
                for (element in listSubCategory!!) {
                    add(element.subCategoryName!!)
                }
            }
        }
        updateUiListAdapter()
    }

    /**
     * Prefills the login email, rebinds both spinners to the current name lists, and runs
     * restoreDataEditProduct last in edit mode, once the spinners have their items.
     */
    override fun updateUiListAdapter() {
        val isLogin = sessionApp.isLoginApp()
        if (isLogin) requireView().findViewById<EditText>(R.id.edtEmail).setText(dataManager.provideEmailUser())
        /*Update list to spinner*/
        adapterCategories = ArrayAdapter(requireContext(), R.layout.row_spn_black, dataCategoryName)
        adapterCategories?.setDropDownViewResource(R.layout.row_spn_dropdown_black)
        requireView().findViewById<Spinner>(R.id.spinnerCategories).adapter = adapterCategories
        /*Update list country spinner*/
        adapterCountry = ArrayAdapter(requireContext(), R.layout.row_spn_black, dataCountryName)
        adapterCountry?.setDropDownViewResource(R.layout.row_spn_dropdown_black)
        requireView().findViewById<Spinner>(R.id.spinnerCountry).adapter = adapterCountry

        /*Update data view to view request*/
        if (dataObj!!.isEditProduct) restoreDataEditProduct()
    }

    /**
     * Starts one download per server image; each completes on its own, so the images join the
     * lists in the order the downloads finish.
     */
    private fun convertUrlToUri(itemsImageLists: List<ItemsImage>?) {
        if (itemsImageLists != null) {
            for (element in itemsImageLists) {
                createFromCallableObservable(element)
            }
        }
    }

    /**
     * Builds the form fields and image parts, then calls the presenter's add or edit request with
     * the auth headers.
     */
    @SuppressLint("HardwareIds")
    private fun createDataRequestSellItemsApi() {
        val hashMap: HashMap<String, RequestBody> = HashMap()
        val multipartImages = arrayListOf<MultipartBody.Part>()
        /*create list image*/
        if (storedData?.uriList != null) {
            // Entries whose file no longer exists are skipped. The rest are sent as the server URL
            // when their index falls within urlList, or else as file data. Example: with urlList
            // of size 2, indexes 0 and 1 send their URLs, and index 2 uploads its file.
            storedData?.uriList?.forEachIndexed { index, uri ->
                if (File(FileUtils.getPath(context, uri)).exists()) {
                    val part: MultipartBody.Part = if (index > storedData!!.urlList!!.size - 1) {
                        prepareFilePart("images", uri)
                    } else {
                        MultipartBody.Part.createFormData("images", storedData!!.urlList!![index])
                    }
                    multipartImages.add(part)
                }
            }
        }
        // Add mode sends category, subcategory and item_details; edit mode sends item_id and
        // item_desc instead and leaves the category unchanged.
        if (!dataObj!!.isEditProduct) {
            /*create data param add product*/
            hashMap["category"] =
                    if (requireView().findViewById<Spinner>(R.id.spinnerCategories).selectedItemPosition > 0) {
                        createPartFromString(listSubCategory!![requireView().findViewById<Spinner>(R.id.spinnerCategories)
                                .selectedItemPosition - 1].categoryId.toString())
                    } else {
                        createPartFromString(listSubCategory!![requireView().findViewById<Spinner>(R.id.spinnerCategories)
                                .selectedItemPosition].categoryId.toString())
                    }

            // The subcategory comes from the same entry as the category, so the two IDs always
            // form a matching pair.
            hashMap["subcategory"] =
                    if (requireView().findViewById<Spinner>(R.id.spinnerCategories).selectedItemPosition > 0) {
                        createPartFromString(listSubCategory!![requireView().findViewById<Spinner>(R.id.spinnerCategories)
                                .selectedItemPosition - 1].subCategoryId.toString())
                    } else {
                        createPartFromString(listSubCategory!![requireView().findViewById<Spinner>(R.id.spinnerCategories)
                                .selectedItemPosition].subCategoryId.toString())
                    }

            // Sends the price without grouping, e.g. "12,345" is sent as "12345".
            hashMap["price"] = createPartFromString(current.replace(",", ""))
            hashMap["item_name"] = createPartFromString(requireView().findViewById<EditText>(R.id.edtProduct).text.toString())
            hashMap["item_details"] = createPartFromString(requireView().findViewById<EditText>(R.id.edtDetail).text.toString())
            hashMap["phone_no"] = createPartFromString(requireView().findViewById<EditText>(R.id.edtPhone).text.toString())
            // Sends the country's display name, not an ID, read from the list the spinner shows.
            hashMap["country"] = createPartFromString(dataCountryName[requireView().findViewById<Spinner>(R.id.spinnerCountry).selectedItemPosition]
                    .toString())
            mPresenter.requestAddProductItemsApi(getHeader(), hashMap, multipartImages)
        } else {
            /*create data param edit product*/
            val dataEdit = EditProductSgt.instance.itemDetailModel
            // The item ID comes from the EditProductSgt singleton that restoreDataEditProduct also
            // reads.
            hashMap["item_id"] = createPartFromString(dataEdit?.itemsId.toString())
            hashMap["price"] = createPartFromString(current.replace(",", ""))
            hashMap["item_name"] = createPartFromString(requireView().findViewById<EditText>(R.id.edtProduct).text.toString())
            hashMap["item_desc"] = createPartFromString(requireView().findViewById<EditText>(R.id.edtDetail).text.toString())
            hashMap["phone_no"] = createPartFromString(requireView().findViewById<EditText>(R.id.edtPhone).text.toString())
            hashMap["country"] = createPartFromString(dataCountryName[requireView().findViewById<Spinner>(R.id.spinnerCountry).selectedItemPosition]
                    .toString())
            mPresenter.requestEditProductApi(getHeader(), hashMap, multipartImages)
        }
    }


    /**
     * Glide downloads the image at full size into a local file; the callback records its URL and
     * inserts the file's Uri among the server images.
     */
    private fun createFromCallableObservable(itemsImage: ItemsImage?) {

        GlideApp.with(requireContext())
                .download(itemsImage!!.url!!)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(object : SimpleTarget<File>() {
                    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                        // The file goes in at its url's index, ahead of any local picks, so
                        // urlList[i] keeps matching uriList[i].
                        storedData?.urlList?.add(itemsImage.url!!)
                        // Example: urlList [a] and uriList [a-file, local]; when b arrives,
                        // urlList becomes [a, b] and the new file goes in at index 1, giving
                        // [a-file, b-file, local].
                        storedData?.uriList?.add(storedData!!.urlList!!.size - 1, FileUtils.getUri(resource))
                        onPhotosReturned(storedData?.uriList!!)
                    }
                })
    }

    /**
     * Wraps a plain string as a multipart/form-data body, used for every text field in the
     * request.
     */
    private fun createPartFromString(descriptionString: String): RequestBody {
        return RequestBody.create(MultipartBody.FORM, descriptionString)
    }

    /**Call interface multi image*/
    private fun onPhotosReturned(returnedPhotos: List<Uri>) {
        requireView().findViewById<RecyclerView>(R.id.recycleViewPhotoProduct).run {
            val adapter = this.adapter as AddProductAddPhotoAdapter
            adapter.addDataList(returnedPhotos)
        }
    }

    /**
     * Combines the fixed authorization header with the stored session token; the double-bang
     * operator throws when no token is stored.
     */
    private fun getHeader(): HashMap<String, String> {
        val header = HashMap<String, String>()
        header[Constants.AUTHORIZATION] = Constants.AUTHORIZATION_VALUE
        /*send session login to server*/
        header[Constants.TOKEN] = dataManager.provideToken()!!
        return header
    }

    /**
     * Waits DELAY_MILI_SECOND on a Timer thread, then builds the picker on the UI thread. If the
     * fragment is no longer resumed, the picker is deferred to onResume through pickerPending.
     */
    private fun lunchGallery() {

        /*show the picker dialog after a short delay*/
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                timer.cancel()
                activity?.runOnUiThread {
                if (!isResumed) { pickerPending = true; return@runOnUiThread }
                dialogPicker = PickImageDialog.build(setup)
                        .setOnClick(object : IPickClick {
                            override fun onGalleryClick() {
                                // The gallery allows up to the maximum number of images, filters
                                // GIFs by a 320x320 and 5 * K * K size limit, and returns to
                                // onActivityResult with REQUEST_CODE_GALLERY.
                                Matisse.from(this@AddProductFragment)
                                        .choose(MimeType.ofImage())
                                        .countable(false)
                                        .capture(false)
                                        .captureStrategy(CaptureStrategy(true, "permissions.dispatcher.fileprovider"))
                                        .maxSelectable(Constants.MAXIMUM_SELECABLE_IMAGE)
                                        .addFilter(GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                                        .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.grid_expected_size))
                                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                        .thumbnailScale(0.85f)
                                        .imageEngine(GlideEngine())
                                        .theme(R.style.Matisse_Dracula)
                                        .forResult(Constants.REQUEST_CODE_GALLERY)
                                dialogPicker?.dismissAllowingStateLoss()
                            }

                            override fun onCameraClick() {
                                // The camera result reaches onActivityResult and is handled by
                                // EasyImage's onImagesPicked.
                                EasyImage.openCamera(this@AddProductFragment, 0)
                                dialogPicker?.dismissAllowingStateLoss()

                            }

                        })
                // Shown in the child fragment manager; the gallery and camera buttons dismiss it
                // with state loss allowed.
                dialogPicker?.show(childFragmentManager)
                }
            }
        }, Constants.DELAY_MILI_SECOND)
    }

    /*Util Methods */

    /**
     * Builds a multipart part from the file behind the given Uri,
     * re-encoding it as JPEG when it is larger than the upload limit.
     *
     * @param partName form field name
     * @param fileUri  original file Uri
     * @return multipart part for the file
     */
    private fun prepareFilePart(partName: String, fileUri: Uri): MultipartBody.Part {
        // use the FileUtils to get the actual file by uri
        // create RequestBody instance from file

        val file = FileUtils.getFile(context, fileUri)

        /*compressImage*/
        val size = file!!.length() / 1024 / 1024
        // The size is in whole MiB after integer division, e.g. a 2.9 MiB file counts as 2, so
        // only files above the limit are decoded and re-encoded as JPEG at quality 70.
        val requestFile: RequestBody? =
                if (size > Constants.MAXIMUM_SIZE_FILE_UPLOAD_TO_SERVER) {
                    val myBitmap = BitmapFactory.decodeFile(file.absolutePath)
                    val stream = ByteArrayOutputStream()
                    myBitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream)
                    RequestBody.create(MediaType.parse(URLConnection.guessContentTypeFromName(file.name)), stream.toByteArray())
                } else {
                    // Files under the limit are uploaded unchanged, with a type guessed from the
                    // file name.
                    RequestBody.create(MediaType.parse(URLConnection.guessContentTypeFromName(file.name)), file)
                }

        val body: MultipartBody.Part?
        body = MultipartBody.Part.createFormData(partName, file.name, requestFile!!)

        return body
    }

    /**
     * Reads the parcelable under KEY_BUNDLE; a missing bundle or key leaves dataObj null.
     */
    private fun restoreArguments(bundle: Bundle?) {
        dataObj = bundle?.getParcelable(Constants.KEY_BUNDLE)
    }

    /**
     * The dialog cannot be cancelled, so the request is always either continued or cancelled
     * through one of the two buttons.
     */
    private fun showRationaleDialog(@StringRes messageResId: Int, request: PermissionRequest) {
        AlertDialog.Builder(requireContext())
                .setPositiveButton(R.string.button_allow) { _, _ -> request.proceed() }
                .setNegativeButton(R.string.button_deny) { _, _ -> request.cancel() }
                .setCancelable(false)
                .setMessage(messageResId)
                .show()
    }

    companion object {

        /**
         * Stores the bundle under KEY_BUNDLE, where onCreate reads it through restoreArguments on
         * a fresh create.
         */
        fun newInstance(dataNeedIInit: AddProductFragmentBundle?): AddProductFragment {
            val fragment = AddProductFragment()
            val args = Bundle()
            args.putParcelable(Constants.KEY_BUNDLE, dataNeedIInit)
            fragment.arguments = args
            return fragment
        }
    }
}
