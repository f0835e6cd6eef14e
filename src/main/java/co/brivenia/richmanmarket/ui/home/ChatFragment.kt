/*
 * Shows one chat conversation with another user: it lists messages in a RecyclerView, sends text,
 * and sends a photo from the gallery or camera. The fragment is the view for two collaborators.
 * The injected presenter handles loading and the stamps request, and ChatHelper handles the chat
 * room, messages and read state. ChatHelper calls back into addMessage and changeMessage.
 * Attaching an image runs through a chain of runtime permission checks, then a delayed picker
 * dialog, then onActivityResult, which hands the chosen file to ChatHelper.sendPhoto. dataObj
 * carries the other user's rmId and avatar URL and must be set before initView runs.
 */
package co.brivenia.richmanmarket.ui.home

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.support.annotation.StringRes
import android.support.v4.content.ContextCompat
import android.support.v4.content.FileProvider
import android.support.v7.app.AlertDialog
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.chat.ChatCallback
import co.brivenia.richmanmarket.chat.ChatHelper
import co.brivenia.richmanmarket.chat.data.MessageModel
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.data.model.home.chat.ChatStampsRequestModel
import co.brivenia.richmanmarket.data.singleton.CurrentViewSgt
import co.brivenia.richmanmarket.ui.base.BaseFragment
import co.brivenia.richmanmarket.ui.custom.component.dialog.AlertShowsPhotoZoomHandler
import co.brivenia.richmanmarket.ui.home.bundle.ChatFragmentBundle
import co.brivenia.richmanmarket.utils.Constants
import co.brivenia.richmanmarket.utils.Extension.toast
import co.brivenia.richmanmarket.utils.Utils
import co.brivenia.richmanmarket.utils.configuration.GifSizeFilter
import co.brivenia.richmanmarket.utils.configuration.GlideEngine

import com.evernote.android.state.State
import com.ipaulpro.afilechooser.utils.FileUtils
import com.jakewharton.rxbinding2.view.RxView
import com.tbruyelle.rxpermissions2.RxPermissions
import com.vansuita.pickimage.bundle.PickSetup
import com.vansuita.pickimage.dialog.PickImageDialog
import com.vansuita.pickimage.enums.EPickType
import com.vansuita.pickimage.listeners.IPickClick
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.CaptureStrategy

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_chat.view.*

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions

import pl.aprilapps.easyphotopicker.EasyImage

/**
 * PermissionsDispatcher generates the openGalleryWithPermissionCheck and
 * checkReadExternalStorageWithPermissionCheck extensions from the annotated methods below. It also
 * generates the two-argument onRequestPermissionsResult used to route grant results back.
 */
@RuntimePermissions
class ChatFragment : BaseFragment(), ChatCallback, AlertShowsPhotoZoomHandler.OnDialogListener, ChatAdapter.OnItemChatClickListener,
    ChatContract.View {

    /**
     * Passed to setCurrentView in onCreate to register this screen as the visible one.
     */
    private val TAG_FRAGMENT = ChatFragment::class.java.canonicalName
    private val TAG_DAILOG = "tag_dailog"
    private val TAG_NO_LOGIN = "no_login"
    /**
     * Absolute path of the last file made by createImageFile. galleryAddPic reads it, so that
     * method needs createImageFile to have run first or Uri.parse receives null.
     */
    private var mCurrentPhotoPath: String? = null
    /**
     * Restored by the state-saving library after recreation, which is why onCreate reads the
     * arguments only when savedInstanceState is null.
     */
    @State
    var dataObj: ChatFragmentBundle? = null
    /**
     * Styling for the PickImageDialog, built once in onCreate and reused by every lunchGallery
     * call.
     */
    private var setup: PickSetup? = null
    private var dialogPicker: PickImageDialog? = null
    /**
     * Set when the delayed picker fires while the fragment is not resumed; onResume clears it and
     * tries again.
     */
    private var pickerPending = false
    private var rxPermissions: RxPermissions? = null
    /**
     * Raised by addMessage so that the next RecyclerView layout pass marks the chat as read
     * exactly once.
     */
    private var isCheckRequestRead = false

    /**
     * Holds the add-image click subscription and is cleared in onDestroyView.
     */
    @Inject
    lateinit var disposeBag: CompositeDisposable

    @Inject
    lateinit var mPresenter: ChatContract.Presenter<ChatContract.View, ChatContract.ActivityView>

    @Inject
    lateinit var mChatHelper: ChatHelper

    @Inject
    lateinit var sessionApp: SessionAppManager

    @Inject
    lateinit var dataManager: DataManager

    /**
     * Builds a unique empty .jpg. The name is "JPEG_" plus a yyyyMMdd_HHmmss stamp plus "_", and
     * File.createTempFile appends random digits and ".jpg" to that prefix.
     */
    @SuppressLint("SimpleDateFormat")
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir: File?
        val isExternalStorageAvailable = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
        // The app-specific Pictures directory is used only when external storage is both removable
        // and mounted. Every other case falls back to the public DCIM/Camera directory.
        if (Environment.isExternalStorageRemovable() && isExternalStorageAvailable) {
            storageDir = context!!.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        } else {
            storageDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera")
        }
        // createTempFile fails with an IOException if the directory does not exist, so it is
        // created first.
        if (!storageDir!!.exists()) {
            storageDir.mkdirs()
        }
        val image = File.createTempFile(
            imageFileName, /* prefix */
            ".jpg", /* suffix */
            storageDir      /* directory */
        )

        mCurrentPhotoPath = image.absolutePath
        return image
    }

    /**
     * Starts the system camera with EXTRA_OUTPUT pointing at a FileProvider URI for a fresh file.
     * The file is created before the camera app is resolved, so it exists even when no camera
     * activity is found.
     */
    private fun dispatchTakePictureIntent() {
        try {
            val photoFile: File = createImageFile()
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // resolveActivity returns null when no installed app handles ACTION_IMAGE_CAPTURE; in
            // that case nothing is launched.
            if (takePictureIntent.resolveActivity(context!!.packageManager) != null) {
                // The authority "<packageName>.fileprovider" must match a provider declared in the
                // manifest, or getUriForFile throws IllegalArgumentException.
                val photoURI: Uri = FileProvider.getUriForFile(
                    context!!,
                    "${context!!.packageName}.fileprovider",
                    photoFile
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, Constants.REQUEST_IMAGE_CAPTURE)
            }
        } catch (e: IOException) {

        }


    }

    /**
     * Asks the media scanner to index the photo at mCurrentPhotoPath in two ways: by the scan
     * broadcast and by MediaScannerConnection.scanFile.
     */
    private fun galleryAddPic() {
        Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).also { mediaScanIntent ->
            val f = File(Uri.parse(mCurrentPhotoPath).path)
            mediaScanIntent.data = Uri.fromFile(f)
            activity!!.sendBroadcast(mediaScanIntent)
            MediaScannerConnection.scanFile(context, arrayOf<String?>(f.path), null, null);
        }
    }


    /**
     * Request headers for authenticated calls. The !! on the token throws when there is no token,
     * so this is only meaningful for a logged-in user.
     */
    private fun getHeader(): HashMap<String, String> {
        val headers: HashMap<String, String> = HashMap()
        headers.put(Constants.AUTHORIZATION, Constants.AUTHORIZATION_VALUE)
        headers.put(Constants.TOKEN, dataManager.provideToken()!!)
        return headers
    }

    private fun getHeaderNoToken(): HashMap<String, String> {
        val headers: HashMap<String, String> = HashMap()
        headers.put(Constants.AUTHORIZATION, Constants.AUTHORIZATION_VALUE)
        return headers
    }

    /**
     * Shows the camera/gallery picker after Constants.DELAY_MILI_SECOND. The Timer task runs on a
     * background thread, so the dialog work is posted to the UI thread. childFragmentManager
     * cannot show a dialog safely unless the fragment is resumed.
     */
    private fun lunchGallery() {
        val timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                // Cancelling inside run ends the Timer's thread once this single task has fired.
                timer.cancel()
                activity?.runOnUiThread {
                // If the fragment was paused during the delay, the picker is deferred and onResume
                // calls lunchGallery again.
                if (!isResumed) { pickerPending = true; return@runOnUiThread }
                dialogPicker = PickImageDialog.build(setup)
                    .setOnClick(object : IPickClick {
                        override fun onCameraClick() {
                            // EasyImage delivers the camera result through onActivityResult, which
                            // passes it to EasyImage.handleActivityResult.
                            EasyImage.openCamera(this@ChatFragment, 0)
                            dialogPicker?.dismiss()
                        }

                        override fun onGalleryClick() {
                            // Matisse is limited to one image, so onActivityResult only reads
                            // index 0 of its result for REQUEST_CODE_GALLERY.
                            Matisse.from(this@ChatFragment)
                                .choose(MimeType.ofImage())
                                .countable(false)
                                .capture(false)
                                .captureStrategy(
                                    CaptureStrategy(true, "permissions.dispatcher.fileprovider")
                                )
                                .maxSelectable(1)
                                .addFilter(GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                                .gridExpectedSize(
                                    resources.getDimensionPixelSize(R.dimen.grid_expected_size)
                                )
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .thumbnailScale(0.85f)
                                .imageEngine(GlideEngine())
                                .theme(R.style.Matisse_Dracula)
                                .forResult(Constants.REQUEST_CODE_GALLERY)
                            dialogPicker?.dismiss()


                        }
                    })
                // Shown on the child fragment manager, so the dialog is tied to this fragment's
                // lifecycle.
                dialogPicker?.show(childFragmentManager)
                }
            }
        }
        // This is a one-shot task. The picker dialog is built and shown on the UI thread after
        // Constants.DELAY_MILI_SECOND, or at the next resume when the fragment is not resumed by then.
        timer.schedule(task, Constants.DELAY_MILI_SECOND)
    }

    /**
     * The common end point for both picker paths. The view is re-attached before sending, because
     * the helper may have been detached since the picker opened.
     */
    private fun onPhotosReturned(returnedPhotos: File) {
        mChatHelper.onAttachView(this)
        mChatHelper.sendPhoto(returnedPhotos)
    }

    private fun restoreArguments(bundle: Bundle?) {
        dataObj = bundle?.getParcelable(Constants.KEY_BUNDLE)
    }

    /**
     * Holds the pending permission request until the user chooses. Allow calls proceed and Deny
     * calls cancel. The dialog cannot be dismissed without choosing.
     */
    private fun showRationaleDialog(@StringRes messageResId: Int, request: PermissionRequest) {
        AlertDialog.Builder(context!!)
            .setPositiveButton(R.string.button_allow) { _, _ -> request.proceed() }
            .setNegativeButton(R.string.button_deny) { _, _ -> request.cancel() }
            .setCancelable(false)
            .setMessage(messageResId)
            .show()
    }

    /**
     * Logged-in users join the room between their own rmId and dataObj's rmIdSomeOne, using their
     * display name and avatar URL. Guests see a login/register dialog tagged TAG_NO_LOGIN instead.
     */
    private fun subscribeChatRoom() {
        if (sessionApp.isLoginApp()) {
            // The !! calls throw if dataObj has no rmIdSomeOne, if the user has no firstname, or
            // if there is no profile image URL.
            mChatHelper.initialize(dataManager.provideRmId(), dataObj?.rmIdSomeOne!!,
                dataManager.provideUser().userDetails?.firstname!! + " " + dataManager.provideUser().userDetails?.lastname,
                dataManager.provideUrlImageProfile()!!
            )
        } else {
            val msg = resources.getString(R.string.text_body_please_login)
            val btnOk: String = resources.getString(R.string.text_login)
            val btnCancel: String = resources.getString(R.string.text_register)
            showCustomDialog(msg, btnOk, btnCancel, TAG_NO_LOGIN, false)
        }

    }

    /**
     * Order matters here. The presenter and helper are attached before any click can reach them.
     * Then presenter.subscribe receives dataObj before the room is joined.
     */
    override fun initView(view: View?, savedInstanceState: Bundle?) {
        mPresenter.onAttach(this)
        mChatHelper.onAttachView(this)

        // Tapping send first asks the presenter for the stamps API with the other user's rmId.
        // Text is sent from sendMessageToFirebase, not here.
        RxView.clicks(this.view!!.btnSendMSG).subscribe {
            mPresenter.requestStampsChatApi(getHeader(), ChatStampsRequestModel(dataObj?.rmIdSomeOne))
        }

        // Starts the permission chain: CAMERA, then checkWriteExternalStorage, then the
        // READ_EXTERNAL_STORAGE check, then lunchGallery.
        RxView.clicks(this.view!!.btnAddImage).subscribe {
            openGalleryWithPermissionCheck()
        }.addTo(disposeBag)

        mPresenter.subscribe(context!!, isNetworkAvailable(), dataObj)
        subscribeChatRoom()
    }

    /**
     * Called by the chat helper for each new message. It hides the loading indicator, appends the
     * message with both avatar URLs, and jumps to the last row. For example, after the third
     * message itemCount is 3 and position 2 is shown.
     */
    override fun addMessage(messageEntity: MessageModel) {
        isCheckRequestRead = true
        mPresenter.hideLoading()
        (view!!.recycleChat.adapter as ChatAdapter).addData(
            messageEntity,
            dataObj?.urlImage,
            dataManager.provideUrlImageProfile()
        )
        view!!.recycleChat.scrollToPosition((view!!.recycleChat.adapter as ChatAdapter).itemCount - 1)
    }

    override fun cancelMessage(messageEntity: String) {

    }

    /**
     * Same as addMessage but updates an existing row through addChangeData, and does not request a
     * read update.
     */
    override fun changeMessage(messageEntity: MessageModel) {
        (view!!.recycleChat.adapter as ChatAdapter).addChangeData(
            messageEntity,
            dataObj?.urlImage,
            dataManager.provideUrlImageProfile()
        )
        view!!.recycleChat.scrollToPosition((view!!.recycleChat.adapter as ChatAdapter).itemCount - 1)
    }

    /**
     * Reached only after READ_EXTERNAL_STORAGE is granted through the generated check.
     */
    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun checkReadExternalStorage() {
        lunchGallery()

    }

    /**
     * openGallery calls this method directly, so its own WRITE annotation is not checked on that
     * path. Only the READ check below is requested.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun checkWriteExternalStorage() {
        // NOTE: Delegate the permission handling to generated function
        checkReadExternalStorageWithPermissionCheck()
    }

    /**
     * The full history is fetched by ChatHelper; messages come back through addMessage.
     */
    override fun getAllDataChat() {
        mChatHelper.getChatMessages()
    }

    override fun hideLoading() {
        mPresenter.hideLoading()
    }

    /**
     * Handles the Matisse gallery result first. EasyImage.handleActivityResult is then given every
     * result, including the gallery one.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants.REQUEST_CODE_GALLERY && resultCode == Activity.RESULT_OK) {
            // FileUtils turns the content URI of the single selected item into a File.
            val selectedMedia = FileUtils.getFile(context, Matisse.obtainResult(data)[0])
            onPhotosReturned(selectedMedia)
        }
        EasyImage.handleActivityResult(requestCode, resultCode, data, activity, object : EasyImage.Callbacks {
            override fun onImagesPicked(imageFiles: MutableList<File>, source: EasyImage.ImageSource?, type: Int) {
                onPhotosReturned(imageFiles[0])
            }

            override fun onImagePickerError(e: Exception?, source: EasyImage.ImageSource?, type: Int) {
            }

            override fun onCanceled(source: EasyImage.ImageSource?, type: Int) {
                // A cancelled camera capture can leave an empty file behind, so it is deleted
                // here.
                if (source === EasyImage.ImageSource.CAMERA) {
                    val photoFile: File? = EasyImage.lastlyTakenButCanceledPhoto(context!!)
                    photoFile?.delete()
                }
            }
        })
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    fun onCameraDenied() {
        context!!.toast(
            "i",
            resources.getString(R.string.permission_camera_denied)
        )
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    fun onCameraNeverAskAgain() {
        context!!.toast(
            "i",
            resources.getString(R.string.permission_camera_never_ask_again)

        )
    }

    /**
     * Tapping a chat row only closes the soft keyboard.
     */
    override fun onClickedChat(position: Int) {
        Utils.hideKeyboard(activity!!)
    }

    /**
     * Opens the full-size image in a zoom dialog on the child fragment manager, tagged TAG_DAILOG.
     */
    override fun onClickedImageToShow(position: Int, url: String) {
        val newFragment: AlertShowsPhotoZoomHandler = AlertShowsPhotoZoomHandler.Builder().setUrlImage(url).build()
        newFragment.show(childFragmentManager, TAG_DAILOG)
    }

    override fun onClosePhotoClick() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Retains this instance across configuration changes, so fields such as setup and
        // pickerPending survive rotation.
        retainInstance = true
        activityComponent?.inject(this)
        setCurrentView(TAG_FRAGMENT)
        CurrentViewSgt.instance.setCurrentChatView(true)
        // On recreation dataObj comes from saved state, so arguments are read only on first
        // creation.
        if (savedInstanceState == null) {
            restoreArguments(arguments)
        }
        // Both gallery and camera are offered, with vertical buttons and icons on the left, and
        // the library dialog is used rather than the system chooser.
        setup = PickSetup().setFlip(true).setMaxSize(600)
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

        // Camera photos taken through EasyImage are stored in Constants.CAMERA_FOLDER.
        EasyImage.configuration(context!!).setImagesFolderName(Constants.CAMERA_FOLDER).setAllowMultiplePickInGallery(true)

        rxPermissions = RxPermissions(activity!!)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_chat, container, false)
    }


    /**
     * Detaches the presenter completely and releases the chat helper when the fragment itself is
     * destroyed.
     */
    override fun onDestroy() {
        mPresenter.onDetach()
        mChatHelper.onDestroy()
        super.onDestroy()
    }

    /**
     * Clearing disposeBag disposes the add-image click subscription together with the view it
     * observes.
     */
    override fun onDestroyView() {
        mPresenter.onDetachView()
        disposeBag.clear()
        mChatHelper.onDestroy()
        super.onDestroyView()
    }

    override fun onError(throwable: Throwable) {
    }

    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun onReadDenied() {
        context!!.toast(
            "i",
            resources.getString(R.string.permission_read_external_denied)
        )
    }

    @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun onReadExternalNeverAskAgain() {
        context!!.toast(
            "i",
            resources.getString(R.string.permission_read_external_never_ask_again)
        )
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // NOTE: Delegate the permission handling to generated function
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Completes a picker launch deferred by lunchGallery. The flag is cleared first, so a second
     * deferral can set it again.
     */
    override fun onResume() {
        super.onResume()
        if (pickerPending) {
            pickerPending = false
            lunchGallery()
        }
    }


    override fun onStop() {
        super.onStop()
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onWriteDenied() {
        context!!.toast(
            "i",
            resources.getString(R.string.permission_write_external_denied)
        )
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onWriteExternalNeverAskAgain() {
        context!!.toast(
            "i",
            resources.getString(R.string.permission_write_external_never_ask_again)
        )
    }

    /**
     * The camera permission is the first link of the chain started by the add-image button.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    fun openGallery() {
        checkWriteExternalStorage()
    }

    /**
     * Fetches only messages newer than those already loaded.
     */
    override fun refresh() {
        mChatHelper.getNewChatMessages()
    }

    override fun removeMessage(messageEntity: MessageModel) {
    }

    /**
     * Blank input is not sent, but the field is cleared either way.
     */
    override fun sendMessageToFirebase() {
        val msgSend = view!!.edtChat.text.toString()
        if (msgSend != "") {
            mChatHelper.sendMessage(msgSend)

        }
        view!!.edtChat.setText("")
    }

    /**
     * Installs a fresh ChatAdapter with this fragment as its click listener.
     */
    override fun setChatAdapter() {
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        view!!.recycleChat.run {
            this.layoutManager = linearLayoutManager
            this.itemAnimator = DefaultItemAnimator()
            this.isFocusable = true
            this.isFocusableInTouchMode = true
            this.isNestedScrollingEnabled = true
            this.setHasFixedSize(true)
            this.setItemViewCacheSize(5)
            this.adapter = ChatAdapter()
            this.smoothScrollToPosition((this.adapter as ChatAdapter).itemCount)
            this.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> }
            (this.adapter as ChatAdapter).setOnItemClickListener(this@ChatFragment)

            // Pairs with isCheckRequestRead. The first layout after addMessage calls
            // updateChildrenIsRead once, then lowers the flag, so later layouts do nothing until
            // the next message arrives.
            this.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
                if (isCheckRequestRead) {
                    isCheckRequestRead = false
                    mChatHelper.updateChildrenIsRead()

                }

            }
        }
        // While the send button has focus the room name is hidden, and it shows again when focus
        // leaves.
        view!!.btnSendMSG.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                view!!.tvNameChat.visibility = View.GONE
            } else {
                view!!.tvNameChat.visibility = View.VISIBLE
            }
        }

        // Same rule for the text field. The list also jumps to the newest message, so it stays in
        // view when the keyboard opens or closes.
        view!!.edtChat.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                view!!.tvNameChat.visibility = View.GONE
            } else {
                view!!.tvNameChat.visibility = View.VISIBLE
            }
            view!!.recycleChat.scrollToPosition((view!!.recycleChat.adapter as ChatAdapter).itemCount - 1)
        }

    }

    override fun setMessages(messageEntities: MutableList<MessageModel>) {

    }

    override fun setRoomChatName(name: String?) {
        view!!.tvNameChat.text = name
    }

    override fun showErrorSendPhoto() {
        context!!.toast(
            "i",
            getString(R.string.text_cant_send_image)
        )
    }

    override fun showLoading() {
        // The loading indicator is shown with the blank text resource.
        val loadingMsg = getString(R.string.text_blank)
        mPresenter.showLoading(loadingMsg)
    }

    override fun showToast(message: String) {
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

    companion object {
        /**
         * Puts dataObj into the arguments under Constants.KEY_BUNDLE, where restoreArguments reads
         * it back in onCreate.
         */
        fun newInstance(dataObj: ChatFragmentBundle): ChatFragment {
            val fragment = ChatFragment()
            val bundle = Bundle()
            bundle.putParcelable(Constants.KEY_BUNDLE, dataObj)
            fragment.arguments = bundle
            return fragment
        }
    }
}
