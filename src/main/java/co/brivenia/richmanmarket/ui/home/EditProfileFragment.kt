/*
 * Shows the user's profile for editing and sends the changes as a multipart request through the
 * presenter. initView wires the buttons and asks the presenter for the profile, which comes back
 * through updateUiProfileNewData to fill the fields, the country spinner and the photo. Tapping
 * the photo starts a chain of permission requests that ends in a picker dialog offering camera or
 * gallery. Either result reaches onPhotosReturned, which records the new Uri in storedData. Saving
 * first runs the Saripaar validator, whose listener callbacks set the validated flag, then
 * requires a stored photo before the request parts are built.
 */
package co.brivenia.richmanmarket.ui.home

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.support.annotation.StringRes
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.data.model.home.profile.InquiryProfileResponseModel
import co.brivenia.richmanmarket.data.model.menu.list.CountryResponseModel
import co.brivenia.richmanmarket.ui.base.BaseFragment
import co.brivenia.richmanmarket.ui.custom.component.register.AdapterMaterialCheckBox
import co.brivenia.richmanmarket.ui.custom.component.register.AdapterMaterialSpinner
import co.brivenia.richmanmarket.ui.home.bundle.ChangePassFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.EditProfileFragmentBundle
import co.brivenia.richmanmarket.ui.home.`object`.EditProfileFragmentDataObject
import co.brivenia.richmanmarket.utils.Constants
import co.brivenia.richmanmarket.utils.Extension.setLoadUrlImageCenterCrop
import co.brivenia.richmanmarket.utils.Extension.toast
import co.brivenia.richmanmarket.utils.configuration.GifSizeFilter
import co.brivenia.richmanmarket.utils.configuration.GlideApp
import co.brivenia.richmanmarket.utils.configuration.GlideEngine

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.bumptech.glide.request.transition.Transition
import com.evernote.android.state.State
import com.ipaulpro.afilechooser.utils.FileUtils
import com.jakewharton.rxbinding2.view.RxView
import com.mobsandgeeks.saripaar.ValidationError
import com.mobsandgeeks.saripaar.Validator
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

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import java.io.File
import java.net.URLConnection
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
 * Methods marked with the permission annotations are reached through PermissionsDispatcher
 * extensions such as openGalleryWithPermissionCheck, and grant results come back to them through
 * onRequestPermissionsResult below.
 */
@RuntimePermissions
class EditProfileFragment : BaseFragment(), EditProfileContract.View, Validator.ValidationListener {

    private var adapterCountry: ArrayAdapter<String>? = null
    @Inject
    lateinit var dataManager: DataManager
    /**
     * Bundle handed in by newInstance, read from the arguments in onCreate only when there is no
     * saved state, and saved under the key DataObj by the state saver.
     */
    @State
    var dataObj: EditProfileFragmentBundle? = null
    private var dialogPicker: PickImageDialog? = null
    /**
     * Set when the picker timer fires while the fragment is not resumed, so that onResume can
     * start the picker again.
     */
    private var pickerPending = false
    @Inject
    lateinit var disposeBag: CompositeDisposable
    @Inject
    lateinit var mPresenter: EditProfileContract.Presenter<EditProfileContract.View, EditProfileContract.ActivityView>
    @Inject
    lateinit var sessionApp: SessionAppManager
    private var setup: PickSetup? = null
    /**
     * Holds the Uri of the shown profile photo and whether it was picked in this screen (isNewUri
     * true) or downloaded from the server (false); only a picked photo is uploaded on save.
     */
    @State
    var storedData: EditProfileFragmentDataObject? = null
    /**
     * Checked third among the fields: an empty value fails with the first message, then a value
     * over 14 characters fails with the length message.
     */
    @Length(message = "Invalid phone number.", max = 14, sequence = 2)
    @NotEmpty(message = "Please enter your phone number.", sequence = 1)
    @Order(3)
    private var validateEditTextPhone: EditText? = null
    @NotEmpty(message = "Please enter your first name.", sequence = 1)
    @Order(1)
    private var validateFirstName: EditText? = null
    @NotEmpty(message = "Please enter your last name.", sequence = 1)
    @Order(2)
    private var validateLastName: EditText? = null
    /**
     * defaultSelection 0 makes position 0 count as no choice, and updateUiProfileNewData puts the
     * placeholder row there; this field's error is shown as a toast in onValidationFailed.
     */
    @Order(4)
    @Select(defaultSelection = 0, message = "Please your country.")
    private var validateSpinnerCountry: Spinner? = null
    /**
     * Written by the validator callbacks and read by the save click handler right after validate()
     * has run.
     */
    private var validated: Boolean = false
    private var validator: Validator? = null
    private val TAG_FRAGMENT = EditProfileFragment::class.java.canonicalName
    /**
     * Spinner rows: the placeholder at index 0, then the country names in response order.
     */
    private var dataCountryName: ArrayList<String>? = ArrayList()


    /**
     * Builds the edit request from the current field values. The photo goes as an images part only
     * when it was picked in this screen and its file still exists. A save that keeps the
     * downloaded photo therefore sends an empty file list. Address is always sent empty, and
     * country is the selected row's text, not an id.
     */
    @SuppressLint("HardwareIds")
    private fun createDataRequestEditProductApi() {
        val partMap: HashMap<String, RequestBody> = HashMap()
        val fileArray: ArrayList<MultipartBody.Part> = ArrayList()
        if (this.storedData?.isNewUri!! && File(FileUtils.getPath(this.context, this.storedData?.uri)).exists()) {
            fileArray.add(
                prepareFilePart(
                    "images",
                    this.storedData?.uri!!
                )
            )
        }
        val firstName = requireView().findViewById<EditText>(R.id.etName)
        val lastName = requireView().findViewById<EditText>(R.id.etLastName)
        val phoneNo = requireView().findViewById<EditText>(R.id.etPhone)
        val country = requireView().findViewById<Spinner>(R.id.spinnerCountry)
        partMap["first_name"] = createPartFromString(firstName.text.toString())
        partMap["last_name"] = createPartFromString(lastName.text.toString())
        partMap["phone_no"] = createPartFromString(phoneNo.text.toString())
        partMap["country"] = createPartFromString(country.selectedItem.toString())
        partMap["address"] = createPartFromString("")
        this.mPresenter.requestEditProfile(getHeader(), partMap, fileArray)
    }

    // wraps a string as a form-data request body
    private fun createPartFromString(descriptionString: String): RequestBody {
        return RequestBody.create(MultipartBody.FORM, descriptionString)
    }

    /**
     * Authorization header plus the session token; the !! throws when the data manager has no
     * token.
     */
    private fun getHeader(): HashMap<String, String> {
        val hashMap: HashMap<String, String> = HashMap()


        hashMap[Constants.AUTHORIZATION] = Constants.AUTHORIZATION_VALUE
        hashMap[Constants.TOKEN] = this.dataManager.provideToken()!!

        return hashMap
    }


    /**
     * Opens the camera or gallery picker after Constants.DELAY_MILI_SECOND. Each call creates its
     * own Timer, and the task cancels that timer after its single run so the timer thread ends.
     */
    private fun lunchGallery() {

        // The picker dialog opens on the UI thread after Constants.DELAY_MILI_SECOND has passed,
        // or at the next resume when the fragment is not resumed by then.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                timer.cancel()
                // When the activity is already gone, nothing is shown and nothing is marked
                // pending.
                activity?.runOnUiThread {
                // Flagging here instead of showing the dialog means onResume calls this method
                // again, so the delay runs a second time before the picker appears.
                if (!isResumed) { pickerPending = true; return@runOnUiThread }
                dialogPicker = PickImageDialog
                    .build(setup)
                    .setOnClick(object : IPickClick {
                        override fun onCameraClick() {

                            // Request type 0; the captured file comes back through
                            // EasyImage.handleActivityResult in onActivityResult.
                            EasyImage.openCamera(this@EditProfileFragment, 0)
                            if (dialogPicker != null) {
                                dialogPicker?.dismissAllowingStateLoss()
                            }
                        }

                        // Single-image Matisse picker locked to portrait; its result arrives under
                        // Constants.REQUEST_CODE_GALLERY and is read there with
                        // Matisse.obtainResult.
                        override fun onGalleryClick() {
                            //Click on gallery is clicked

                            Matisse.from(this@EditProfileFragment)
                                .choose(MimeType.ofImage())
                                .countable(false)
                                .capture(false)
                                .captureStrategy(
                                    CaptureStrategy(true, "permissions.dispatcher.fileprovider")
                                )
                                .maxSelectable(1)
                                .addFilter(GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                                .gridExpectedSize(
                                    resources
                                        .getDimensionPixelSize(R.dimen.grid_expected_size)
                                )
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .thumbnailScale(0.85f)
                                .imageEngine(GlideEngine())
                                .theme(R.style.Matisse_Dracula)
                                .forResult(Constants.REQUEST_CODE_GALLERY)

                            if (dialogPicker != null) {
                                dialogPicker?.dismissAllowingStateLoss()
                            }

                        }
                    })
                if (dialogPicker != null) {
                    dialogPicker?.show(childFragmentManager)
                }
                }
            }
        }, Constants.DELAY_MILI_SECOND)


    }

    /**
     * Only the first Uri is used. Marking it new makes the next save upload it, and the non-null
     * uri passes the photo check in the save handler.
     */
    private fun onPhotosReturned(returnedPhotos: List<Uri>) {
        val imageUri = returnedPhotos[0]

        setLoadUrlImageCenterCrop(
            this.context!!,
            imageUri,
            requireView().findViewById(R.id.imageProfile) as ImageView
        )
        this.storedData?.isNewUri = true
        this.storedData?.uri = imageUri
    }

    // Used to prepare file parts associated with the selected files
    private fun prepareFilePart(partName: String, fileUri: Uri): MultipartBody.Part {

        val file = FileUtils.getFile(this.context, fileUri)
        // The MIME type is guessed from the file name's extension, so photo.jpg gives image/jpeg.
        // The same name is sent as the part's filename.
        val contentType = URLConnection.guessContentTypeFromName(file.getName())

        val requestFile = RequestBody.create(MediaType.parse(contentType), file)

        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile)
    }


    private fun restoreArguments(args: Bundle?) {
        this.dataObj = args?.getParcelable(Constants.KEY_BUNDLE)
    }

    /**
     * Shared by the three rationale callbacks. Allow continues the pending permission request and
     * Deny cancels it, and with setCancelable(false) the dialog cannot be closed by back press or
     * an outside tap.
     */
    private fun showRationaleDialog(
        @StringRes messageResId: Int, request: PermissionRequest
    ) {
        AlertDialog.Builder(this.context!!)
            .setPositiveButton(R.string.button_allow,
                DialogInterface.OnClickListener { dialog, which -> request.proceed() })
            .setNegativeButton(R.string.button_deny,
                DialogInterface.OnClickListener { dialog, which -> request.cancel() })
            .setCancelable(false)
            .setMessage(messageResId)
            .show()
    }

    /**
     * Attaches the presenter before anything calls into it and subscribes the click streams. It
     * then starts the profile request, whose answer arrives in updateUiProfileNewData.
     */
    override fun initView(view: View?, savedInstanceState: Bundle?) {
        this.mPresenter.onAttach(this)

        /*Button*/
        RxView.clicks(requireView().findViewById<Button>(R.id.btnSave))
            .subscribe(object : Consumer<Any> {
                override fun accept(t: Any) {
                    // validate() reports through onValidationSucceeded or onValidationFailed,
                    // which set validated before the next line reads it.
                    this@EditProfileFragment.validator?.validate()
                    if (this@EditProfileFragment.validated) {
                        // A form that passes still fails here when no photo Uri is stored, meaning
                        // no profile image was downloaded and none was picked; the user then gets
                        // a toast and nothing is sent.
                        this@EditProfileFragment.validated =
                            if (this@EditProfileFragment.storedData?.uri == null) {
                                toast(
                                    this@EditProfileFragment.context!!,
                                    "i",
                                    this@EditProfileFragment.getString(R.string.text_please_upload_photo)
                                )
                                false
                            } else true
                    }
                    if (this@EditProfileFragment.validated) {
                        createDataRequestEditProductApi()
                    }
                }
            })
        RxView.clicks(requireView().findViewById<Button>(R.id.btnChangePass))
            .subscribe(object : Consumer<Any> {
                override fun accept(t: Any) {
                    this@EditProfileFragment.mPresenter.goToChangePasswordFragment(
                        ChangePassFragmentBundle()
                    )
                }
            })




        /*ImageView*/
        RxView.clicks(requireView().findViewById<ImageView>(R.id.imageProfile))
            .subscribe(object : Consumer<Any> {
                override fun accept(t: Any) {
                    // Asks for camera permission first. openGallery then calls
                    // checkWriteExternalStorage directly, which asks for read storage before
                    // checkReadExternalStorage opens the picker.
                    this@EditProfileFragment.openGalleryWithPermissionCheck()
                }
            })


        // The presenter is subscribed with the network state and dataObj before the profile
        // request is made through it.
        this.mPresenter.subscribe(this.context!!, isNetworkAvailable(), dataObj)
        this.mPresenter.requestGetInquiryProfile(getHeader())
    }

    override fun bindView() {
        // These are the views the validation annotations on the fields above refer to, so this
        // must run before validate() is called.
        this.validateFirstName = requireView().findViewById(R.id.etName)
        this.validateLastName = requireView().findViewById(R.id.etLastName)
        this.validateEditTextPhone = requireView().findViewById(R.id.etPhone)
        this.validateSpinnerCountry = requireView().findViewById(R.id.spinnerCountry)

    }

    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun checkReadExternalStorage() {
        lunchGallery()
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun checkWriteExternalStorage() {
        this.checkReadExternalStorageWithPermissionCheck()
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    fun onCameraDenied() {

        toast(
            this.context!!,
            "i",
            resources.getString(R.string.permission_camera_denied)
        )

    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    fun onCameraNeverAskAgain() {

        toast(
            this.context!!,
            "i",
            resources.getString(R.string.permission_camera_never_ask_again)
        )
    }


    /**
     * Gallery results are read with Matisse. Every OK result, the gallery one included, is also
     * passed to EasyImage, whose callbacks handle the camera flow.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            Constants.REQUEST_CODE_GALLERY -> if (resultCode == Activity.RESULT_OK) {
                val returnedPhotos = Matisse.obtainResult(data)
                onPhotosReturned(returnedPhotos)
            }
        }

        if (resultCode == Activity.RESULT_OK) {
            EasyImage.handleActivityResult(requestCode, resultCode, data, activity, object : EasyImage.Callbacks {
                override fun onImagePickerError(e: Exception?, source: EasyImage.ImageSource?, type: Int) {

                }

                // A cancelled camera capture may leave a file behind, and it is deleted here.
                override fun onCanceled(source: EasyImage.ImageSource?, type: Int) {
                    if (source === EasyImage.ImageSource.CAMERA) {
                        val photoFile = EasyImage.lastlyTakenButCanceledPhoto(this@EditProfileFragment.context!!)
                        photoFile?.delete()
                    }
                }

                // Each picked file is turned into a Uri so camera photos go through the same
                // onPhotosReturned path as gallery picks.
                override fun onImagesPicked(imageFiles: List<File>, source: EasyImage.ImageSource?, type: Int) {
                    val uri = arrayListOf<Uri>()
                    for (file in imageFiles) {
                        uri.add(FileUtils.getUri(file)!!)
                    }
                    onPhotosReturned(uri)
                }
            })

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so the fields set in this method are
        // not rebuilt on rotation.
        retainInstance = true
        this.activityComponent?.inject(this)

        setCurrentView(Constants.TAG_BACK_TO_PROFILE)

        if (savedInstanceState == null) {
            restoreArguments(arguments)
        }

        // storedData starts empty unless it came back with the saved state. The URI and isNewUri
        // are filled in later by the profile image download or by a pick.
        if (this.storedData == null) this.storedData = EditProfileFragmentDataObject()

        this.validator = Validator(this)
        this.validator?.registerAdapter(CheckBox::class.java, AdapterMaterialCheckBox())
        this.validator?.registerAdapter(Spinner::class.java, AdapterMaterialSpinner())
        this.validator?.setValidationListener(this)


        // Picker dialog setup used by each later lunchGallery call. It offers gallery and camera
        // buttons stacked vertically with their icons on the left.
        this.setup = PickSetup().setFlip(true)
            .setMaxSize(600)
            .setBackgroundColor(ContextCompat.getColor(this.context!!, R.color.backgroundDialogSelectImage))
            .setTitleColor(ContextCompat.getColor(this.context!!, R.color.white))
            .setCancelTextColor(ContextCompat.getColor(this.context!!, R.color.backgroundDialogSelectImageCancel))
            .setButtonTextColor(ContextCompat.getColor(this.context!!, R.color.white))
            .setCameraIcon(R.mipmap.camera_colored)
            .setGalleryIcon(R.mipmap.gallery_colored)
            .setPickTypes(EPickType.GALLERY, EPickType.CAMERA)
            .setIconGravity(Gravity.LEFT)
            .setButtonOrientation(LinearLayout.VERTICAL)
            .setSystemDialog(false)


        // Camera photos taken through EasyImage are stored in the Constants.CAMERA_FOLDER folder.
        EasyImage.configuration(this.context!!)
            .setImagesFolderName(Constants.CAMERA_FOLDER)
            .setAllowMultiplePickInGallery(true)


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_edit_profile, container, false)
    }

    override fun onDestroy() {
        this.mPresenter.onDetach()
        super.onDestroy()
    }

    /**
     * onDetachView runs at each view teardown and onDetach only when the fragment is destroyed.
     * With retainInstance set, these two can happen at different times.
     */
    override fun onDestroyView() {
        this.mPresenter.onDetachView()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (pickerPending) {
            pickerPending = false
            lunchGallery()
        }
    }

    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun onReadDenied() {
        toast(
            this.context!!,
            "i",
            resources.getString(R.string.permission_read_external_denied)
        )
    }

    @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun onReadExternalNeverAskAgain() {
        toast(
            this.context!!,
            "i",
            resources.getString(R.string.permission_read_external_never_ask_again)
        )
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to the PermissionsDispatcher handler, which calls the annotated method
        // for the granted, denied or never-ask-again outcome.
        this.onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Marks the form invalid and shows each error on its field. Views other than EditText and
     * CheckBox, such as the country Spinner, get a long toast instead, so leaving the placeholder
     * selected shows the Select message as a toast.
     */
    override fun onValidationFailed(errors: MutableList<ValidationError>?) {
        this.validated = false
        for (error in errors!!) {
            val view = error.view
            val message = error.getCollatedErrorMessage(this.context)
            if (view is EditText) {
                view.error = message
            } else if (view is CheckBox) {
                view.error = message
            } else {
                Toasty.info(this.context!!, message, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onValidationSucceeded() {
        this.validated = true
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onWriteDenied() {
        toast(
            this.context!!,
            "i",
            resources.getString(R.string.permission_write_external_denied)
        )
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onWriteExternalNeverAskAgain() {

        toast(
            this.context!!,
            "i",
            resources.getString(R.string.permission_write_external_never_ask_again)
        )
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    fun openGallery() {
        this.checkWriteExternalStorage()
    }

    override fun setGoBackToProfileFragment() {
        this.activity!!.onBackPressed()
    }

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
     * Fills the form from the profile and country responses; the !! on imagesUrl throws when the
     * model or its URL is null. When a URL is present, Glide downloads the image to a file and
     * stores its Uri with isNewUri false. Saving then keeps the old photo without uploading it
     * again.
     */
    @SuppressLint("SetTextI18n")
    override fun updateUiProfileNewData(listCountry: CountryResponseModel?, inquiryProfileModel: InquiryProfileResponseModel?) {
        if (inquiryProfileModel?.imagesUrl!! != "") {
            GlideApp.with(this.context!!)
                .download(inquiryProfileModel.imagesUrl!!)
                .override(SIZE_ORIGINAL, SIZE_ORIGINAL)
                .into(object : SimpleTarget<File>() {
                    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                        val imageUri = FileUtils.getUri(resource)
                        this@EditProfileFragment.storedData?.uri = imageUri
                        this@EditProfileFragment.storedData?.isNewUri = false
                        setLoadUrlImageCenterCrop(
                            this@EditProfileFragment.context!!,
                            imageUri,
                            requireView().findViewById(R.id.imageProfile) as ImageView
                        )
                    }
                })
        }

        requireView().findViewById<EditText>(R.id.etEmail).setText(inquiryProfileModel.userDetail?.email)
        requireView().findViewById<EditText>(R.id.etName).setText("" + inquiryProfileModel.userDetail?.firstname)
        requireView().findViewById<EditText>(R.id.etLastName).setText("" + inquiryProfileModel.userDetail?.lastname)
        requireView().findViewById<EditText>(R.id.etPhone).setText("" + inquiryProfileModel.userDetail?.phoneNo)
        requireView().findViewById<EditText>(R.id.etAddress).setText("" + inquiryProfileModel.userDetail?.address)
        this.dataCountryName?.clear()
        // Placeholder first, so each country's row is its list index plus one, and position 0
        // matches the @Select default.
        this.dataCountryName?.add("Please select country.")
        if (listCountry != null) {
            if (listCountry.country != null) {
                for (country in listCountry.country!!) {
                    this.dataCountryName?.add(country.name!!)
                }
            }
        }
        this.adapterCountry = ArrayAdapter(this.context, R.layout.row_spn_black, this.dataCountryName)
        this.adapterCountry?.setDropDownViewResource(R.layout.row_spn_dropdown_black)
        // Example: with countries A and B and a saved country of B, the rows are the placeholder,
        // A and B, and the selection below goes to index 2.
        requireView().findViewById<Spinner>(R.id.spinnerCountry).adapter = this.adapterCountry

        // indexOf returns -1 when the saved country is not in the list, and the placeholder is
        // selected then.
        requireView().findViewById<Spinner>(R.id.spinnerCountry).setSelection(this.dataCountryName?.indexOf("" + inquiryProfileModel.userDetail?.country)!!.coerceAtLeast(0))


    }

    companion object {
        /**
         * Stores the bundle under Constants.KEY_BUNDLE, the key restoreArguments reads back in
         * onCreate.
         */
        fun newInstance(dataObj: EditProfileFragmentBundle?): EditProfileFragment {
            val fragment = EditProfileFragment()
            val bundle = Bundle()
            bundle.putParcelable(Constants.KEY_BUNDLE, dataObj)
            fragment.arguments = bundle
            return fragment
        }
    }
}
