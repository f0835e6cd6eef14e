/*
 * Collects an address, post code, ID card or passport number, birth date and one photo, then
 * validates them and sends them as a multipart request through the injected presenter. Click
 * streams set up in initView drive everything. The photo buttons set typeImage and pass through a
 * camera-then-read-storage permission chain to lunchGallery. The picker's result reaches
 * onPhotosReturned through onActivityResult and is stored in storedData. The process button runs
 * the Saripaar validator, whose listener callbacks set validated, and checks that a photo exists
 * before createDataRequestAssureApi builds the parts.
 */
package co.brivenia.richmanmarket.ui.home

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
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
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.data.model.menu.list.Country
import co.brivenia.richmanmarket.ui.base.BaseFragment
import co.brivenia.richmanmarket.ui.custom.component.dialog.AlertShowsPhotoZoomHandler
import co.brivenia.richmanmarket.ui.custom.component.register.AdapterMaterialCheckBox
import co.brivenia.richmanmarket.ui.custom.component.register.AdapterMaterialSpinner
import co.brivenia.richmanmarket.ui.home.bundle.AssurePassportFragmentBundle
import co.brivenia.richmanmarket.ui.home.`object`.AssurePassportFragmentDataObject
import co.brivenia.richmanmarket.utils.Constants
import co.brivenia.richmanmarket.utils.Extension.setLoadUrlImage
import co.brivenia.richmanmarket.utils.Extension.toast
import co.brivenia.richmanmarket.utils.configuration.GifSizeFilter
import co.brivenia.richmanmarket.utils.configuration.GlideEngine

import com.evernote.android.state.State
import com.ipaulpro.afilechooser.utils.FileUtils
import com.jakewharton.rxbinding2.view.RxView
import com.mobsandgeeks.saripaar.ValidationError
import com.mobsandgeeks.saripaar.Validator
import com.mobsandgeeks.saripaar.annotation.NotEmpty
import com.mobsandgeeks.saripaar.annotation.Order
import com.mobsandgeeks.saripaar.annotation.Pattern
import com.rey.material.widget.CheckBox
import com.rey.material.widget.Spinner
import com.shagi.materialdatepicker.date.DatePickerFragmentDialog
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
import io.reactivex.rxkotlin.addTo

import java.io.File
import java.net.URLConnection
import java.util.Calendar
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

@RuntimePermissions
class AssurePassportFragment : BaseFragment(), AssurePassportContract.View, Validator.ValidationListener {

  @Inject
  lateinit var mPresenter: AssurePassportContract.Presenter<AssurePassportContract.View, AssurePassportContract.ActivityView>

  @Inject
  lateinit var dataManager: DataManager

  @Inject
  lateinit var disposeBag: CompositeDisposable

  @Inject
  lateinit var sessionApp: SessionAppManager

  /**
   * Arguments given to newInstance; read from the fragment arguments only on a first create,
   * otherwise restored from saved state.
   */
  @State
  var dataObj: AssurePassportFragmentBundle? = null

  /**
   * Holds the picked photo URI and the birth date in both send and display forms; onCreate creates
   * it empty when nothing was restored.
   */
  @State
  var storedData: AssurePassportFragmentDataObject? = null

  // View
  @NotEmpty(message = "Please enter your address.", sequence = 1)
  @Pattern(message = "Must be  a-z A-Z 0-9, spaces or , . / # ' -.", regex = "[A-Za-z0-9 ,./#'-]+", sequence = 2)
  @Order(1)
  private var validateAddress: EditText? = null

  /**
   * Only required to be non-empty; it is checked once bindView has pointed it at edtPostCode.
   */
  @NotEmpty(message = "Please enter your post code.", sequence = 1)
  @Order(2)
  private var validatePostCode: EditText? = null

  @NotEmpty(message = "Please enter your ID Card/Passport.", sequence = 1)
  @Order(3)
  private var validateIdCardOrPassport: EditText? = null

  /**
   * Canonical class name passed to setCurrentView in onCreate.
   */
  private val TAG_FRAGMENT = AssurePassportFragment::class.java.canonicalName

  /**
   * Picker dialog appearance, built once in onCreate and reused by every lunchGallery call.
   */
  private var setup: PickSetup? = null
  private var dialogPicker: PickImageDialog? = null
  /**
   * Set when the delayed picker fires while the fragment is not resumed; onResume clears it and
   * schedules the picker again.
   */
  private var pickerPending = false
  private var validator: Validator? = null
  /**
   * Written by onValidationSucceeded and onValidationFailed, then narrowed by the process button's
   * photo check; the request is sent only while it is true.
   */
  private var validated: Boolean = false

  private var adapterCountry: ArrayAdapter<String>? = null
  /**
   * Country names for the spinner adapter; index 0 is the placeholder prompt.
   */
  private var dataCountryName: ArrayList<String>? = arrayListOf()

  private val TAG_DAILOG: String = "tag_dialog"

  /**
   * Chooses which ImageView onPhotosReturned fills; the click handler that opened the picker sets
   * it, and it defaults to PROFILE.
   */
  private var typeImage: PhotoType = PhotoType.PROFILE

  @SuppressLint("HardwareIds")
  private fun createDataRequestAssureApi() {
    // Text fields keyed by the form field names of the request; each becomes a plain form part.
    val descriptionDataSizePair = HashMap<String, RequestBody>()
    val selectImage: MutableList<MultipartBody.Part> = ArrayList()

    // The image part is added only when the stored URI resolves to an existing file; otherwise the
    // image list goes out empty.
    if (File(FileUtils.getPath(context, storedData?.uri)).exists()) {
      selectImage.add(prepareFilePart("images", storedData?.uri!!))
    }

    // Values are read from the EditTexts at send time; these are the same views the validator
    // checked, as bound in bindView.
    descriptionDataSizePair["address"] = createPartFromString(requireView().findViewById<EditText>(R.id.edtAddress).text.toString())
    descriptionDataSizePair["code_postcard"] = createPartFromString(requireView().findViewById<EditText>(R.id.edtPostCode).text.toString())
    descriptionDataSizePair["idcard"] = createPartFromString(requireView().findViewById<EditText>(R.id.edtIdPassport).text.toString())
    // birthDay holds the yyyy-MM-dd form set by the date dialog; an unset date is sent as an empty
    // string.
    descriptionDataSizePair["birth_date"] = createPartFromString(storedData?.birthDay ?: "")

    // The presenter receives the auth header, the text parts and at most one image part.
    mPresenter.requestAssurePassportApi(getHeader(), descriptionDataSizePair, selectImage)
  }

  private fun createPartFromString(descriptionString: String): RequestBody {
    return RequestBody.create(MultipartBody.FORM, descriptionString)
  }

  /**
   * Adds the fixed authorization value and the stored token; the !! throws if provideToken returns
   * null.
   */
  private fun getHeader(): HashMap<String, String> {
    val header = hashMapOf<String, String>()

    header.put(Constants.AUTHORIZATION, Constants.AUTHORIZATION_VALUE)
    header.put(Constants.TOKEN, dataManager.provideToken()!!)

    return header
  }

  private fun getHeaderNoToken(): HashMap<String, String> {
    val header = hashMapOf<String, String>()

    header.put(Constants.AUTHORIZATION, Constants.AUTHORIZATION_VALUE)

    return header
  }

  private fun lunchGallery() {
    // A one-shot Timer delays showing the picker by Constants.DELAY_MILI_SECOND; cancelling inside
    // run ends the timer's thread after that single firing.
    val timer = Timer()
    timer.schedule(object : TimerTask() {
      override fun run() {
        timer.cancel()
        // Dialog work runs on the UI thread; if the activity is gone, activity is null and nothing
        // is shown.
        activity?.runOnUiThread {
        // While the fragment is not resumed the request is parked in pickerPending, and onResume
        // retries it.
        if (!isResumed) { pickerPending = true; return@runOnUiThread }
        dialogPicker = PickImageDialog.build(setup)
            .setOnClick(object : IPickClick {
              override fun onGalleryClick() {

                // Picks exactly one image with in-app capture turned off, and the result comes
                // back under REQUEST_CODE_GALLERY. The last GifSizeFilter argument is 5 * Filter.K *
                // Filter.K = 5,242,880 (5 MiB).
                Matisse.from(this@AssurePassportFragment)
                    .choose(MimeType.ofImage())
                    .countable(false)
                    .capture(false)
                    .captureStrategy(CaptureStrategy(true, "permissions.dispatcher.fileprovider"))
                    .maxSelectable(1)
                    .addFilter(GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                    .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.grid_expected_size))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .thumbnailScale(0.85f)
                    .imageEngine(GlideEngine())
                    .theme(R.style.Matisse_Dracula)
                    .forResult(Constants.REQUEST_CODE_GALLERY)
                // Closes the chooser even if the fragment's state has already been saved.
                dialogPicker?.dismissAllowingStateLoss()
              }

              override fun onCameraClick() {
                // The camera result returns through EasyImage.handleActivityResult in
                // onActivityResult; 0 is the type value handed back to those callbacks.
                EasyImage.openCamera(this@AssurePassportFragment, 0)
                dialogPicker?.dismissAllowingStateLoss()
              }
            })

        dialogPicker?.show(childFragmentManager)
        }
      }
    }, Constants.DELAY_MILI_SECOND)
  }

  /**
   * Only the first URI is used; an empty list would throw at index 0.
   */
  private fun onPhotosReturned(returnedPhotos: List<Uri>) {
    if (typeImage == PhotoType.PROFILE) {
      context!!.setLoadUrlImage(returnedPhotos[0], requireView().findViewById<ImageView>(R.id.imgSelectPhoto), true)
    } else if (typeImage == PhotoType.PASSPORT) {
      // The passport preview is made visible here, once an image has been chosen.
      requireView().findViewById<ImageView>(R.id.imgPassport).visibility = View.VISIBLE
      context!!.setLoadUrlImage(returnedPhotos[0], requireView().findViewById<ImageView>(R.id.imgPassport), false)
    }

    // The URI is stored whatever typeImage is, so the image picked last is the one uploaded.
    storedData?.uri = returnedPhotos[0]

  }


  /**
   * For example, a file named scan.png gets content type image/png from its extension and is sent
   * under partName with its own file name.
   */
  private fun prepareFilePart(partName: String, fileUri: Uri): MultipartBody.Part {
    val file = FileUtils.getFile(context, fileUri)
    val fileType = URLConnection.guessContentTypeFromName(file.name)
    val requestFile = RequestBody.create(MediaType.parse(fileType), file)

    return MultipartBody.Part.createFormData(partName, file.name, requestFile)
  }

  private fun restoreArguments(bundle: Bundle?) {
    // Reads the parcel that newInstance put under Constants.KEY_BUNDLE.
    dataObj = bundle?.getParcelable(Constants.KEY_BUNDLE)
  }

  private fun showRationaleDialog(@StringRes messageResId: Int, request: PermissionRequest) {
    AlertDialog.Builder(context!!)
        .setPositiveButton(R.string.button_allow) { _, _ -> request.proceed() }
        .setNegativeButton(R.string.button_deny) { _, _ -> request.cancel() }
        .setCancelable(false)
        .setMessage(messageResId)
        .show()
  }

  override fun initView(view: View?, savedInstanceState: Bundle?) {
    // Attaches before any click can reach the presenter; detaching is split between onDestroyView
    // and onDestroy.
    mPresenter.onAttach(this)

    // Each subscription is added to disposeBag, which onDestroyView clears, so no handler outlives
    // the view it listens to.
    RxView.clicks(requireView().findViewById<ImageButton>(R.id.btnOpenCalendar)).subscribe {
      val cal = Calendar.getInstance()
      val dialog = DatePickerFragmentDialog.newInstance(object : DatePickerFragmentDialog.OnDateSetListener {
        // monthOfYear is zero-based: picking 5 March 2001 gives 2, which is shown as 05-03-2001
        // and sent as 2001-03-05.
        override fun onDateSet(view: DatePickerFragmentDialog, year: Int, monthOfYear: Int, dayOfMonth: Int) {
          val day = String.format("%02d", dayOfMonth)
          val month = String.format("%02d", (monthOfYear + 1))
          val dateShow = day + "-" + month + "-" + year

          val monthSend = String.format("%02d", (monthOfYear + 1))
          val daySend = String.format("%02d", dayOfMonth)
          val dateSend = year.toString() + "-" + monthSend + "-" + daySend

          requireView().findViewById<TextView>(R.id.tvCalendar).text = dateShow
          storedData?.birthDay = dateSend
          storedData?.birthDayShow = dateShow
        }
      })

      // Selectable years run from Constants.START_YEAR up to the current year.
      dialog.setYearRange(Constants.START_YEAR, cal.get(Calendar.YEAR))
      dialog.setCancelColor(ContextCompat.getColor(context!!, R.color.gold))
      dialog.setOkColor(ContextCompat.getColor(context!!, R.color.gold))
      dialog.setAccentColor(ContextCompat.getColor(context!!, R.color.gold))
      dialog.setCancelText("Out")
      dialog.setOkText("Fine")

      dialog.show(fragmentManager, null)
    }.addTo(disposeBag)

    RxView.clicks(requireView().findViewById<ImageView>(R.id.imgSelectPhoto)).subscribe {
      // Sets the target before the permission chain so the picked image lands in the profile
      // ImageView.
      typeImage = PhotoType.PROFILE
      openGalleryWithPermissionCheck()
    }.addTo(disposeBag)

    RxView.clicks(requireView().findViewById<LinearLayout>(R.id.btnUploadPicture)).subscribe {
      // Sets the target so the picked image lands in the passport ImageView.
      typeImage = PhotoType.PASSPORT
      openGalleryWithPermissionCheck()
    }.addTo(disposeBag)

    RxView.clicks(requireView().findViewById<Button>(R.id.btnProcess)).subscribe {
      // validate() reports through onValidationSucceeded or onValidationFailed before returning
      // here, so validated is current when the next line reads it.
      validator?.validate()

      if (validated) {
        // Passing validation is not enough: without a picked photo the flag is reset to false and
        // the user is told to upload one.
        validated = if (storedData?.uri != null) {
          true
        } else {
          toast(context!!, "i", getString(R.string.text_please_upload_photo))
          false
        }

      }

      if (validated) {
        createDataRequestAssureApi()
      }

    }.addTo(disposeBag)

    RxView.clicks(requireView().findViewById<FrameLayout>(R.id.btnPreview)).subscribe {
      // Shows a bundled sample passport image, not the user's photo.
      val dialogPreview = AlertShowsPhotoZoomHandler.Builder()
          .setIdImage(R.drawable.img_passport)
          .build()
      dialogPreview.show(childFragmentManager, TAG_DAILOG)
    }.addTo(disposeBag)


    // Hands the presenter the network state and the arguments so it can load its data.
    mPresenter.subscribe(context!!, isNetworkAvailable(), dataObj)
  }

  override fun bindView() {
    // Points the annotated fields at the layout's EditTexts; until this runs the validator has
    // nothing to check. The address must be non-empty and then match its pattern, so 12 Main St.
    // passes while 12 Main St! fails on the exclamation mark.
    validateAddress = requireView().findViewById(R.id.edtAddress)
    validatePostCode = requireView().findViewById(R.id.edtPostCode)
    validateIdCardOrPassport = requireView().findViewById(R.id.edtIdPassport)
  }

  /* START DEF PERMISSIONS .......................................................................*/

  @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
  fun checkReadExternalStorage() {
    // Last step of the permission chain, which runs camera, then read storage, then the picker.
    lunchGallery()
  }

  @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
  fun checkWriteExternalStorage() {
    // Requests read storage before reaching lunchGallery.
    checkReadExternalStorageWithPermissionCheck()
  }

  @OnPermissionDenied(Manifest.permission.CAMERA)
  fun onCameraDenied() {
    toast(context!!, "i", resources.getString(R.string.permission_camera_denied))
  }

  @OnNeverAskAgain(Manifest.permission.CAMERA)
  fun onCameraNeverAskAgain() {
    toast(context!!, "i", resources.getString(R.string.permission_camera_never_ask_again))
  }

  /**
   * Handles both pickers: Matisse results arrive under REQUEST_CODE_GALLERY, while EasyImage
   * recognises its own camera results.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    if (requestCode == Constants.REQUEST_CODE_GALLERY && resultCode == Activity.RESULT_OK) {
      onPhotosReturned(Matisse.obtainResult(data))
    }

    EasyImage.handleActivityResult(requestCode, resultCode, data, activity, object : EasyImage.Callbacks {
      override fun onCanceled(source: EasyImage.ImageSource?, type: Int) {
        if (source === EasyImage.ImageSource.CAMERA) {
          // Deletes the file created for a camera capture that was cancelled.
          val photoFile = EasyImage.lastlyTakenButCanceledPhoto(context!!)
          photoFile?.delete()
        }
      }

      override fun onImagePickerError(e: Exception?, source: EasyImage.ImageSource?, type: Int) {

      }

      override fun onImagesPicked(imageFiles: MutableList<File>, source: EasyImage.ImageSource?, type: Int) {
        val list = mutableListOf<Uri>()
        for (file in imageFiles) {
          // Turns files into URIs so camera and gallery results share onPhotosReturned.
          list.add(FileUtils.getUri(file))
        }
        onPhotosReturned(list)
      }
    })
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Keeps this instance and its fields across configuration changes.
    retainInstance = true
    activityComponent?.inject(this)
    setCurrentView(TAG_FRAGMENT)
    // On recreation dataObj comes back from @State, so the arguments are read only on a first
    // create.
    if (savedInstanceState == null) {
      restoreArguments(arguments)
    }

    // Makes storedData non-null here; the later ?. accesses rely on it to store anything.
    if (storedData == null) {
      storedData = AssurePassportFragmentDataObject()
    }

    // The adapters let the validator read the material CheckBox and Spinner widgets; results come
    // to this fragment's listener methods.
    validator = Validator(this)
    validator?.registerAdapter(CheckBox::class.java, AdapterMaterialCheckBox())
    validator?.registerAdapter(Spinner::class.java, AdapterMaterialSpinner())
    validator?.setValidationListener(this)

    /* config setting select image  */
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

    // Camera captures are saved in Constants.CAMERA_FOLDER.
    EasyImage.configuration(context!!)
        .setImagesFolderName(Constants.CAMERA_FOLDER)
        .setAllowMultiplePickInGallery(true)

  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?): View? =
      inflater.inflate(R.layout.fragment_assure_passport, container, false)

  override fun onDestroy() {
    mPresenter.onDetach()
    super.onDestroy()
  }

  override fun onDestroyView() {
    // The presenter drops its view and the click subscriptions are cleared, while the retained
    // fragment itself may live on.
    mPresenter.onDetachView()
    disposeBag.clear()
    super.onDestroyView()
  }

  override fun onResume() {
    super.onResume()
    // Shows the picker that was skipped while the fragment was not resumed.
    if (pickerPending) {
      pickerPending = false
      lunchGallery()
    }
  }

  @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE)
  fun onReadDenied() {
    toast(context!!, "i", resources.getString(R.string.permission_read_external_denied))
  }

  @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE)
  fun onReadExternalNeverAskAgain() {
    toast(context!!, "i", resources.getString(R.string.permission_read_external_never_ask_again))
  }

  @SuppressLint("NeedOnRequestPermissionsResult")
  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Forwards to the PermissionsDispatcher overload, which calls the matching annotated method.
    onRequestPermissionsResult(requestCode, grantResults)
  }

  override fun onValidationFailed(errors: MutableList<ValidationError>?) {
    validated = false
    // Each message goes on its field when the view is an EditText or CheckBox; any other view gets
    // a toast.
    for (error in errors!!) {
      val view = error.view
      val message = error.getCollatedErrorMessage(context)

      // Display error messages
      if (view is EditText) {
        view.error = message
      } else if (view is CheckBox) {
        view.error = message
      } else {
        Toasty.info(context!!, message, Toast.LENGTH_LONG).show()
      }
    }
  }

  override fun onValidationSucceeded() {
    validated = true
  }

  @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
  fun onWriteDenied() {
    toast(context!!, "i", resources.getString(R.string.permission_write_external_denied))
  }

  @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
  fun onWriteExternalNeverAskAgain() {
    toast(context!!, "i", resources.getString(R.string.permission_write_external_never_ask_again))
  }

  @NeedsPermission(Manifest.permission.CAMERA)
  fun openGallery() {
    // Calls the write-storage step directly; that step then checks read storage.
    checkWriteExternalStorage()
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

  /* END DEF PERMISSIONS .........................................................................*/


  override fun updateNewDataSpinnerCountryView(listCountryName: List<Country>?) {
    // Rebuilds the list from scratch: with countries A and B it becomes the prompt, A, B, so
    // country i sits at position i + 1.
    dataCountryName?.clear()
    dataCountryName?.add("Please select country.")

    listCountryName?.forEach { it ->
      dataCountryName?.add(it.name!!)
    }

    adapterCountry = ArrayAdapter(context, R.layout.row_spn_black, dataCountryName)
    adapterCountry?.setDropDownViewResource(R.layout.row_spn_dropdown_black)
  }

  companion object {
    /**
     * Packs dataObj under Constants.KEY_BUNDLE for restoreArguments to read.
     */
    fun newInstance(dataObj: AssurePassportFragmentBundle?): AssurePassportFragment {
      val fragment = AssurePassportFragment()
      val bundle = Bundle()
      bundle.putParcelable(Constants.KEY_BUNDLE, dataObj)
      fragment.arguments = bundle
      return fragment
    }
  }

  private enum class PhotoType {
    PROFILE,
    PASSPORT
  }

}
