/*
 * Collects a new user's registration details, checks them and sends them to the presenter as a
 * multipart request. Saripaar reads the annotated view fields, which bindView points at the layout
 * widgets, and reports through onValidationSucceeded or onValidationFailed by setting the
 * validated flag. The register click reads that flag and then runs its own checks on gender, the
 * terms box and the photo. storedData holds the form contents while the user visits the conditions
 * screen, and updateNewDataSpinnerCountryView refills the form from it once the country list
 * arrives. A photo comes from the Matisse gallery or the EasyImage camera, but the picker opens
 * only after the camera permission and then the read-storage permission are granted.
 */
package co.brivenia.richmanmarket.ui.login

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.support.annotation.StringRes
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.data.model.home.UserDataResponseModel
import co.brivenia.richmanmarket.data.model.home.list_noti.NotificationDashBoardResponseModel
import co.brivenia.richmanmarket.data.model.menu.list.Country
import co.brivenia.richmanmarket.ui.base.BaseFragment
import co.brivenia.richmanmarket.ui.custom.component.register.AdapterMaterialCheckBox
import co.brivenia.richmanmarket.ui.custom.component.register.AdapterMaterialSpinner
import co.brivenia.richmanmarket.ui.login.bundle.ConditionFragmentBundle
import co.brivenia.richmanmarket.ui.login.bundle.RegisterDetailFragmentBundle
import co.brivenia.richmanmarket.ui.login.`object`.RegisterDetailFragmentDataObject
import co.brivenia.richmanmarket.utils.Constants
import co.brivenia.richmanmarket.utils.Extension.setLoadUrlImage
import co.brivenia.richmanmarket.utils.Extension.toast
import co.brivenia.richmanmarket.utils.configuration.GifSizeFilter
import co.brivenia.richmanmarket.utils.configuration.GlideEngine

import com.evernote.android.state.State
import com.google.firebase.auth.FirebaseAuth
import com.ipaulpro.afilechooser.utils.FileUtils
import com.jakewharton.rxbinding2.view.RxView
import com.mobsandgeeks.saripaar.ValidationError
import com.mobsandgeeks.saripaar.Validator
import com.mobsandgeeks.saripaar.annotation.Checked
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword
import com.mobsandgeeks.saripaar.annotation.Length
import com.mobsandgeeks.saripaar.annotation.NotEmpty
import com.mobsandgeeks.saripaar.annotation.Order
import com.mobsandgeeks.saripaar.annotation.Password
import com.mobsandgeeks.saripaar.annotation.Select
import com.rey.material.widget.CheckBox
import com.rey.material.widget.Spinner
import com.shagi.materialdatepicker.date.DatePickerFragmentDialog
import com.vansuita.pickimage.bundle.PickSetup
import com.vansuita.pickimage.dialog.PickImageDialog
import com.vansuita.pickimage.enums.EPickType
import com.vansuita.pickimage.listeners.IPickClick
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.CaptureStrategy

import es.dmoral.toasty.Toasty

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import java.io.File
import java.net.URLConnection
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_register_detail.*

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

@RuntimePermissions
class RegisterDetailFragment : BaseFragment(),
    RegisterDetailContract.View,
    Validator.ValidationListener
{
    // Fully qualified class name, used as this fragment's tag in setCurrentView.
    private val TAG_FRAGMENT: String = RegisterDetailFragment::class.java.canonicalName

    // Supplies the API token for headers, the stored terms-accepted flag and the place where
    // notification dashboard data is kept.
    @Inject
    lateinit var dataManager        : DataManager

    // Used to sign in with a custom token in requestLoginWithFireBaseAuth.
    @Inject
    lateinit var mAuth              : FirebaseAuth

    // Holds the click subscriptions made in initView. It is cleared in onDestroyView, so the
    // subscriptions end with their view and a rebuilt view adds fresh ones.
    @Inject
    lateinit var disposeBag         : CompositeDisposable
    // Attached in initView and detached in two steps: the view in onDestroyView, the whole
    // presenter in onDestroy. It receives navigation, registration and notification requests.
    @Inject
    lateinit var mPresenter         : RegisterDetailContract.Presenter<RegisterDetailContract.View, RegisterDetailContract.ActivityView>

    // Gives the push notification token that is sent as a header with the registration.
    @Inject
    lateinit var sessionApp         : SessionAppManager


    // Appearance of the image-source dialog, built once in onCreate and reused by every
    // lunchGallery call.
    private var setup                   : PickSetup? = null
    // The picker dialog shown last, kept so the gallery and camera callbacks can dismiss it.
    private var dialogPicker            : PickImageDialog? = null
    // Set when the delayed picker fires while the fragment is not resumed. onResume clears it and
    // shows the picker then.
    private var pickerPending           : Boolean = false

    private val REQUEST_CODE_CHOOSE             = 23

    // Rebuilt on every country-list update.
    private var adapterCountry          : ArrayAdapter<String>? = null
    // Spinner labels with a prompt at index 0, so each country's spinner position is one more than
    // its index in the list passed in.
    private var dataCountryName         : MutableList<String>? = ArrayList()

    // Arguments from newInstance: the email and, when the bundle carries it, earlier form
    // contents. @State keeps the value across a state restore.
    @State
    var dataObj                         : RegisterDetailFragmentBundle? = null
    // Working copy of the form. onCreate makes sure it is non-null, and @State saves it.
    @State
    var storedData                      : RegisterDetailFragmentDataObject? = null


    // Bound to this fragment's annotated fields. Its result reaches the code only through the two
    // listener callbacks.
    private var validator               : Validator? = null
    // The register click reads this right after calling validate(), so it holds whatever the
    // callback set during that call. The click's extra checks can then turn it false.
    private var validated               : Boolean = false

    /*  EditText */
    @Order(1)
    @NotEmpty(sequence = 1, message = "Please enter your first name.")
    private var validateFirstName       : EditText? = null
    @Order(2)
    @NotEmpty(sequence = 1, message = "Please enter your last name.")
    private var validateLastName        : EditText? = null
    // The sequence numbers order the checks: emptiness first, then a minimum of 6 characters, then
    // the ANY password scheme.
    @Order(3)
    @NotEmpty(sequence = 1, message = "Please enter your password.")
    @Length(sequence = 2, min = 6, message = "Please enter your password at least 6 character.")
    @Password(scheme = Password.Scheme.ANY, sequence = 3, message = "Must be 0-9 or a-z A-Z.")
    private var validatePassword        : EditText? = null
    // @ConfirmPassword compares this text with the @Password field above, so the two entries must
    // be equal.
    @Order(4)
    @NotEmpty(sequence = 1, message = "Please enter your password.")
    @Length(sequence = 2, min = 6, message = "Please enter your password at least 6 character.")
    @ConfirmPassword
    private var validateConfirmPassword : EditText? = null
    /*  Spinner */
    @Order(5)
    @Select(message = "Please your country.")
    private var validateSpinnerCountry  : Spinner? = null
    /*  Text View */
    @Order(6)
    @NotEmpty(message = "Please select your birthday.")
    private var validateBirthDay        : TextView? = null
    /*  Check box */
    @Order(7)
    @Checked(message = "You must agree to the terms.")
    private var validateIAgreeCheckBox  : CheckBox? = null

    companion object {
        /**
         * Puts the bundle into the arguments under Constants.KEY_BUNDLE, and restoreArguments
         * reads it back on a fresh create. A null dataObj is stored as it is.
         */
        fun newInstance(dataObj: RegisterDetailFragmentBundle?): RegisterDetailFragment {
            val fragment = RegisterDetailFragment()
            val args = Bundle()
            args.putParcelable(Constants.KEY_BUNDLE, dataObj)
            fragment.arguments = args
            return fragment
        }
    }

    /* ========================= Override Any Method ============================= */
    /**
     * Injects dependencies and prepares the validator, the image picker and the camera configuration.
     *
     * @param savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so fields such as setup and storedData
        // survive while the view is rebuilt.
        retainInstance = true

        // Fills the @Inject fields. This must happen before any of them is used below.
        activityComponent?.inject(this)
        /* Set current view id to get him in Holder Activity */
        setCurrentView(TAG_FRAGMENT)

        // Arguments are read only when there is no saved state. Otherwise dataObj keeps the value
        // it was restored with.
        if(savedInstanceState == null) {
            /* Get Data From Bundle */
            restoreArguments(this.arguments)
        }

        /* Initial Stored Data */
        if(storedData == null) storedData = RegisterDetailFragmentDataObject()

        // The material CheckBox and Spinner are not types Saripaar reads by itself, so adapters
        // for them are registered before validation can run.
        validator = Validator(this)
        validator?.registerAdapter(CheckBox::class.java, AdapterMaterialCheckBox())
        validator?.registerAdapter(Spinner::class.java, AdapterMaterialSpinner())

        validator?.setValidationListener(this)

        // Picker dialog offering gallery and camera, with vertical buttons, icons on the left,
        // custom colours and the library's own dialog rather than the system one. setMaxSize(600)
        // limits the size of picked images.
        setup = PickSetup()
            .setFlip(true)
            .setMaxSize(600)
            .setBackgroundColor(ContextCompat.getColor(context!!, R.color.backgroundDialogSelectImage))
            .setTitleColor(ContextCompat.getColor(context!!, R.color.white))
            .setCancelTextColor(ContextCompat.getColor(context!!, R.color.backgroundDialogSelectImageCancel))
            .setButtonTextColor(ContextCompat.getColor(context!!, R.color.white))
            .setCameraIcon(R.mipmap.camera_colored)
            .setGalleryIcon(R.mipmap.gallery_colored)
            .setPickTypes(EPickType.GALLERY, EPickType.CAMERA)
            .setIconGravity(Gravity.LEFT)
            .setButtonOrientation(LinearLayout.VERTICAL)
            .setSystemDialog(false)

        // Camera photos taken through EasyImage are saved in Constants.CAMERA_FOLDER, and multiple
        // picks are allowed in its gallery.
        EasyImage.configuration(context!!)
            .setImagesFolderName(Constants.CAMERA_FOLDER)
            .setAllowMultiplePickInGallery(true)

    }

    /**
     * Init and inflate UI
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return View
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_register_detail, container, false)
    }

    /**
     * Attaches the presenter, sets up the view listeners and requests the initial data.
     *
     * @param view
     * @param savedInstanceState
     */
    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // Call presenter attach view
        mPresenter.onAttach(this)
        // Update header title
        mPresenter.setTextTitleToRegister(getString(R.string.text_register_uppercase))

        // Makes the two radio buttons exclusive by hand. The one that turns on unchecks the other
        // and copies its own label into storedData.sex. The listener also fires for the button
        // being unchecked, but only checked events act. For example, checking Female sets
        // radioMale to false and sex to radioFemale's text.
        val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked)
            {
                radioMale.isChecked = if (radioMale === buttonView) true else false
                radioFemale.isChecked = if (radioFemale === buttonView) true else false
                if(radioMale === buttonView){
                    storedData?:return@OnCheckedChangeListener
                    storedData?.sex = radioMale.text.toString()
                }else if(radioFemale === buttonView){
                    storedData?:return@OnCheckedChangeListener
                    storedData?.sex = radioFemale.text.toString()
                }
            }
        }

        radioMale.setOnCheckedChangeListener(onCheckedChangeListener)
        radioFemale.setOnCheckedChangeListener(onCheckedChangeListener)

        // Copies the whole form into storedData before opening the conditions screen. It is sent
        // there with the email and a back tag, so the form can be refilled later. The country is
        // stored as the spinner position, not the name.
        RxView.clicks(btnCondition).subscribe {
            /* Storing data */
            storedData?.firstName                   = edtName.text.toString()
            storedData?.lastName                    = edtLastName.text.toString()
            storedData?.password                    = edtPassword.text.toString()
            storedData?.confirmPassword             = edtConfirmPass.text.toString()
            storedData?.country                     = spinnerCountry.selectedItemPosition.toString()
            storedData?.birthDayShow                = tvCalendar.text.toString()
            storedData?.condition                   = chkTermAndCondition.isChecked

            mPresenter.goToConditionFragment(ConditionFragmentBundle(dataObj?.email, storedData, Constants.TAG_BACK_TO_REGISTER_DETAIL))

        }.addTo(disposeBag)

        // Opens a date picker whose years run from Constants.START_YEAR to the current year.
        RxView.clicks(btnOpenCalendar).subscribe {
            val cal = Calendar.getInstance()
            val datePickerFragmentDialog = DatePickerFragmentDialog
                .newInstance(object : DatePickerFragmentDialog.OnDateSetListener {
                    override fun onDateSet(view: DatePickerFragmentDialog, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                        // Builds two forms of the date: dd-MM-yyyy to show and yyyy-MM-dd to send.
                        // monthOfYear starts at zero, so year 1990, month 2, day 5 gives
                        // 05-03-1990 and 1990-03-05.
                        val showDate = String.format("%02d", dayOfMonth) + "-" +
                            String.format("%02d", (monthOfYear + 1)) + "-" +
                            year
                        val save = year.toString() + "-" +
                            String.format("%02d", (monthOfYear + 1)) + "-" +
                            String.format("%02d", (dayOfMonth))

                        tvCalendar.text = showDate
                        storedData?.birthDayShow = showDate
                        storedData?.birthDay = save
                    }
                })
            datePickerFragmentDialog.setYearRange(Constants.START_YEAR, cal.get(Calendar.YEAR))
            //Add any color theme here
            datePickerFragmentDialog.setCancelColor(ContextCompat.getColor(context!!, R.color.gold))
            datePickerFragmentDialog.setOkColor(ContextCompat.getColor(context!!, R.color.gold))
            datePickerFragmentDialog.setAccentColor(ContextCompat.getColor(context!!, R.color.gold))
            datePickerFragmentDialog.setCancelText("Out")
            datePickerFragmentDialog.setOkText("Fine")
            datePickerFragmentDialog.show(fragmentManager, null)
        }.addTo(disposeBag)

        RxView.clicks(imgSelectPhoto).subscribe {
            // Starts the permission chain with the camera permission. openGallery continues it to
            // the read-storage check and then to the picker.
            openGalleryWithPermissionCheck()
        }.addTo(disposeBag)

        // Runs the annotation rules first. Only if they pass are gender, the terms box and the
        // photo checked. Each of these three checks runs even after an earlier one failed, so
        // several messages can show at once. The request is built only when every check passes.
        RxView.clicks(btnRegister).subscribe {
            validator?.validate()

            if(validated){
                validated = if(storedData?.sex != "") true else {
                    toast(context!!, "i", getString(R.string.text_select_sex))
                    false
                }

                validated = if(chkTermAndCondition.isChecked) validated else {
                    toast(context!!, "i", getString(R.string.text_please_accept_term_and_condition))
                    false
                }

                validated = if((storedData?.uri) != null) validated else {
                    toast(context!!, "i", getString(R.string.text_please_upload_photo))
                    false
                }
            }

            if(validated){
                createDataRequestRegisterApi()
            }
        }.addTo(disposeBag)

        // Asks the presenter for its data, passing the current network state and the arguments.
        mPresenter.subscribe(context!!, isNetworkAvailable(),dataObj)
    }

    // The full presenter detach happens here, after the view detach in onDestroyView, because a
    // retained instance outlives its views.
    override fun onDestroy() {
        mPresenter.onDetach()
        super.onDestroy()
    }

    // Clearing the subscriptions with the view stops a later view from getting duplicate click
    // handlers.
    override fun onDestroyView() {
        mPresenter.onDetachView()
        disposeBag.clear()
        super.onDestroyView()
    }

    // Loads the chosen photo into the new view, and shows a picker that was put off while the
    // fragment was not resumed.
    override fun onResume() {
        super.onResume()
        restoreImgProfile()
        if (pickerPending) {
            pickerPending = false
            lunchGallery()
        }
    }

    override fun onPause()
    {
        super.onPause()
    }

    /* END Life cycle Android */


    /* ============================ BIND VIEW  [ initial view ] =============================== */

    override fun bindView() {
        // EditText
        validateFirstName           = edtName
        // Saripaar validates these fields, so they must point at the inflated widgets before the
        // register button is clicked.
        validateLastName            = edtLastName
        validatePassword            = edtPassword
        validateConfirmPassword     = edtConfirmPass

        // Spinner
        validateSpinnerCountry      = spinnerCountry

        // TextView
        validateBirthDay            = tvCalendar

        // CheckBox
        validateIAgreeCheckBox      = chkTermAndCondition
    }

    /* ============================ BIND VIEW  [ initial view ] =============================== */

    /* ===================================== Validator ======================================== */

    // Validation method
    override fun onValidationSucceeded()
    {
        validated = true
    }

    override fun onValidationFailed(errors: MutableList<ValidationError>?)
    {
        validated = false
        // Edit texts and the checkbox show the error inline, while the spinner and the birthday
        // text fall back to a long toast. The collated message joins every failed rule for that
        // view.
        for (error in errors!!) {
            val view = error.view
            val message = error.getCollatedErrorMessage(context)

            if (view is EditText) {
                view.error = message
            } else if (view is CheckBox) {
                view.error = message
            } else {
                Toasty.info(context!!, message, Toast.LENGTH_LONG).show()
            }
        }
    }

    /* ===================================== Validator ======================================== */

    /* ===================================== Permissions ====================================== */
    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun checkReadExternalStorage(){
        // Reached only after the read-storage permission is granted, as the last step of the
        // chain.
        lunchGallery()
    }
    // openGallery calls this function directly, not through a permission check.
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun checkWriteExternalStorage(){
        // Moves on to the read-storage check, so the picker opens only once that permission is
        // granted as well.
        checkReadExternalStorageWithPermissionCheck()
    }

    // Runs through openGalleryWithPermissionCheck once the camera permission is granted.
    @NeedsPermission(Manifest.permission.CAMERA)
    fun openGallery() {
        checkWriteExternalStorage()
    }

    // The denied and never-ask-again handlers for each permission only show a toast, and nothing
    // else opens.
    @OnPermissionDenied(Manifest.permission.CAMERA)
    fun onCameraDenied() = toast(context!!, "i", resources.getString(R.string.permission_camera_denied))

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    fun onCameraNeverAskAgain() = toast(context!!, "i", resources.getString(R.string.permission_camera_never_ask_again))

    // Each rationale goes through showRationaleDialog, which lets the pending request go on or
    // cancels it.
    @OnShowRationale(Manifest.permission.CAMERA)
    fun showRationaleForCamera(request: PermissionRequest) = showRationaleDialog(R.string.permission_camera_rationale, request)

    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun onReadDenied() = toast(context!!, "i", resources.getString(R.string.permission_read_external_denied))

    @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun onReadExternalNeverAskAgain() = toast(context!!, "i", resources.getString(R.string.permission_read_external_never_ask_again))

    @OnShowRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun showRationaleForReadExternalStorage(request: PermissionRequest) = showRationaleDialog(R.string.permission_read_external_rationale, request)

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onWriteDenied() = toast(context!!, "i", resources.getString(R.string.permission_write_external_denied))

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onWriteExternalNeverAskAgain() = toast(context!!, "i", resources.getString(R.string.permission_write_external_never_ask_again))

    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showRationaleForWriteExternalStorage(request: PermissionRequest) = showRationaleDialog(R.string.permission_write_external_rationale, request)

    @SuppressLint("NeedOnRequestPermissionsResult")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Both steps of the permission chain continue from here when the system dialog closes.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Delegate to the generated permissions dispatcher
        onRequestPermissionsResult(requestCode, grantResults)
    }


    // Matisse gallery results come back under Constants.REQUEST_CODE_GALLERY. Every result is also
    // passed to EasyImage, which acts only on its own camera requests.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == Constants.REQUEST_CODE_GALLERY && resultCode == Activity.RESULT_OK) {
            val mSelected = Matisse.obtainResult(data)
            onPhotosReturned(mSelected)
        }

        EasyImage.handleActivityResult(requestCode, resultCode, data, activity, object : EasyImage.Callbacks {
            override fun onImagesPicked(imageFiles: List<File>, source: EasyImage.ImageSource?, type: Int) {
                val returnedPhotos = mutableListOf<Uri>()
                for (imageFile in imageFiles) {
                    val uri = FileUtils.getUri(imageFile)
                    returnedPhotos.add(uri)
                }
                // An empty list is ignored. Otherwise onPhotosReturned keeps only the first file.
                if (returnedPhotos.size > 0) onPhotosReturned(returnedPhotos)
            }

            override fun onImagePickerError(e: Exception?, source: EasyImage.ImageSource?, type: Int) {
            }

            override fun onCanceled(source: EasyImage.ImageSource?, type: Int) {
                // Remove the photo taken by a cancelled camera capture
                if (source === EasyImage.ImageSource.CAMERA) {
                    val photoFile = EasyImage.lastlyTakenButCanceledPhoto(context!!)
                    photoFile?.delete()
                }
            }
        })
    }

    /* ===================================== Permissions ====================================== */

    /* =========================================== Other ====================================== */

    override fun updateNewDataSpinnerCountryView(listCountryName: List<Country>?) {
        // Rebuilds the labels with the prompt first. For example, with countries [A, B], B sits at
        // spinner position 2.
        dataCountryName?.clear()
        dataCountryName?.add("Please select country.")

        listCountryName?.forEach {
            dataCountryName?.add(it.name!!)
        }

        adapterCountry = ArrayAdapter<String>(context, R.layout.row_spn, dataCountryName)
        adapterCountry?.setDropDownViewResource(R.layout.row_spn_dropdown)

        spinnerCountry.adapter = adapterCountry

        /* Retrieved Data */
        if(dataObj?.storedData != null){
            storedData = dataObj?.storedData
            if(storedData?.uri != null){
                setLoadUrlImage(context!!, storedData?.uri!!, imgSelectPhoto, true)
            }
            edtName.setText(storedData?.firstName)
            edtLastName.setText(storedData?.lastName)
            edtPassword.setText(storedData?.password)
            edtConfirmPass.setText(storedData?.confirmPassword)
            if(storedData?.country != null){
                // country holds the spinner position string saved by the conditions button, so
                // toInt() selects the same row again.
                spinnerCountry.setSelection(storedData?.country!!.toInt())
            }
            tvCalendar.text = storedData?.birthDayShow
            // The checkbox follows the terms flag kept by dataManager, not storedData.condition.
            chkTermAndCondition.isChecked = dataManager.isAcceptTermAndCondition()

            // Sex is compared with the male and female string resources, and any other value
            // leaves both unchecked. Checking a radio button runs the listener, which writes sex
            // back.
            if(storedData?.sex == resources.getString(R.string.text_male)){
                radioMale.isChecked = true
            }else if(storedData?.sex == resources.getString(R.string.text_female)){
                radioFemale.isChecked = true
            }else{
                radioMale.isChecked = false
                radioFemale.isChecked = false
            }
        }
    }

    override fun updateNotificationDashBoard(model: NotificationDashBoardResponseModel) =
        dataManager.storeNotificationDashBoard(model)

    // Headers are the authorization value plus the API token from dataManager. The !! throws if no
    // token is stored.
    private fun getHeader() : HashMap<String, String> {
        val headers = HashMap<String, String>()
        headers[Constants.AUTHORIZATION] = Constants.AUTHORIZATION_VALUE
        headers[Constants.TOKEN] = dataManager.provideToken()!!
        return headers
    }



    override fun requestNotificationDashBoardApi() {
        mPresenter.requestNotificationDashBoard(getHeader())
    }

    // Builds the multipart register request: the photo as an "images" file part, text parts for
    // the fields, and headers with the notification token and the device's ANDROID_ID. The country
    // is sent as the selected label, unlike the position kept in storedData.
    @SuppressLint("HardwareIds")
    private fun createDataRequestRegisterApi(){
        val map = HashMap<String, RequestBody>()
        val files = mutableListOf<MultipartBody.Part>()

        // The photo is attached only when the path resolved from the uri exists. Otherwise the
        // request goes out without a file part.
        if(File(FileUtils.getPath(context, storedData?.uri)).exists()){
            files.add(prepareFilePart("images", storedData?.uri!!))
        }

        map["email"] = createPartFromString(dataObj?.email!!)
        map["first_name"] = createPartFromString(edtName.text.toString())
        map["last_name"] = createPartFromString(edtLastName.text.toString())
        map["password"] = createPartFromString(edtPassword.text.toString())
        map["country"] = createPartFromString(spinnerCountry.selectedItem.toString())
        // sex and birthDay come from storedData, set by the radio listener and the date picker.
        // The email comes from the arguments.
        map["gender"] = createPartFromString(storedData?.sex!!)
        map["birth_date"] = createPartFromString(storedData?.birthDay!!)

        val android_id = Settings.Secure.getString(context!!.contentResolver, Settings.Secure.ANDROID_ID)

        val headers = HashMap<String, String>()
        headers[Constants.AUTHORIZATION] = Constants.AUTHORIZATION_VALUE
        // The !! throws if the session holds no notification token.
        headers[Constants.NOTIFICATION_TOKEN] = sessionApp.getTokenNotification()!!
        headers[Constants.MOBILE_UNIQUE_ID] = android_id

        mPresenter.requestRegister(headers, map, files)
    }


    private fun lunchGallery() {

        // Shows the picker on the UI thread after Constants.DELAY_MILI_SECOND milliseconds, or at
        // the next resume when the fragment is not resumed by then. Every call creates a new Timer.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                // The timer cancels itself, so its thread ends after this single run.
                timer.cancel()
                activity?.runOnUiThread {
                if (!isResumed) { pickerPending = true; return@runOnUiThread }
                dialogPicker = PickImageDialog.build(setup)
                    .setOnClick(object : IPickClick {
                        // Opens a single-image Matisse chooser without camera capture, in portrait
                        // only, with GIFs limited by GifSizeFilter(320, 320, 5 * K * K). Its
                        // result arrives in onActivityResult under REQUEST_CODE_GALLERY.
                        override fun onGalleryClick() {
                            // Here on gallery selected.

                            Matisse.from(this@RegisterDetailFragment)
                                .choose(MimeType.ofImage())
                                .countable(false)
                                .capture(false)
                                .captureStrategy(CaptureStrategy(true,"permissions.dispatcher.fileprovider"))
                                .maxSelectable(1)
                                .addFilter(GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                                .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.grid_expected_size))
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .thumbnailScale(0.85f)
                                .imageEngine(GlideEngine())
                                .theme(R.style.Matisse_Dracula)
                                .forResult(Constants.REQUEST_CODE_GALLERY)
                            dialogPicker?.dismissAllowingStateLoss()
                        }

                        // The photo comes back through onImagesPicked. If the capture is
                        // cancelled, onCanceled deletes the file.
                        override fun onCameraClick() {
                            // Here on camera selected

                            EasyImage.openCamera(this@RegisterDetailFragment, 0)
                            dialogPicker?.dismissAllowingStateLoss()
                        }
                    })
                // Shown through the child fragment manager, so the dialog belongs to this
                // fragment.
                dialogPicker?.show(childFragmentManager)
                }
            }
        }, Constants.DELAY_MILI_SECOND)


    }

    // Only the first image is kept. It becomes the preview and storedData.uri, which the register
    // click requires to be non-null.
    private fun onPhotosReturned(returnedPhotos: List<Uri>) {
        setLoadUrlImage(context!!, returnedPhotos[0], imgSelectPhoto, true)
        storedData?.uri = returnedPhotos[0]
    }

    // The MIME type is guessed from the file name's extension, so photo.jpg gives image/jpeg. The
    // part carries the file's own name.
    private fun prepareFilePart(partName: String, fileUri: Uri): MultipartBody.Part {
        val file = FileUtils.getFile(context, fileUri)

        val mimeType = URLConnection.guessContentTypeFromName(file.name)
        val requestFile = RequestBody.create(MediaType.parse(mimeType), file)
        return MultipartBody.Part.createFormData(partName, file.name, requestFile)
    }

    // Text form parts are typed multipart/form-data.
    private fun createPartFromString(descriptionString: String): RequestBody {
        return RequestBody.create(MultipartBody.FORM, descriptionString)
    }

    // With null args, dataObj stays null.
    private fun restoreArguments(args: Bundle?) {
        dataObj = args?.getParcelable(Constants.KEY_BUNDLE)
    }

    // Called from onResume, so a rebuilt view shows the chosen photo again.
    private fun restoreImgProfile(){
        if(storedData?.uri != null){
            setLoadUrlImage(context!!, storedData?.uri!!, imgSelectPhoto, true)
        }
    }

    // The dialog cannot be dismissed without a choice. Allow goes on with the request, and Deny
    // cancels it, which leads to the matching denied callback.
    private fun showRationaleDialog(@StringRes messageResId: Int, request: PermissionRequest) {
        AlertDialog.Builder(context!!)
            .setPositiveButton(R.string.button_allow) { _, _ -> request.proceed() }
            .setNegativeButton(R.string.button_deny) { _, _ -> request.cancel() }
            .setCancelable(false)
            .setMessage(messageResId)
            .show()
    }

    // On success, the signed-in user and the user data go to the presenter to be saved. On failure
    // a toast is shown, but only if the fragment still has a context.
    override fun requestLoginWithFireBaseAuth(token: String, dataUser: UserDataResponseModel) {
        mAuth.signInWithCustomToken(token)
            .addOnCompleteListener {
                    task ->
                if (task.isSuccessful) {
                    // Sign in success, save the signed-in user
                    val user = mAuth.currentUser
                    mPresenter.saveLoggedFireBaseAuth(user!!, dataUser)
                } else {
                    context?.let { toast(it, "i", "Authentication failed.") }
                }
            }
    }

    /* =========================================== Other ====================================== */
}// Required empty public constructor
