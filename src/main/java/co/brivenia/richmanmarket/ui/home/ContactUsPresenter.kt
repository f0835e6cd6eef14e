/*
 * Runs the contact screen's logic. subscribe stores the context, the network flag and the bundle,
 * sets up the host activity's title and buttons, then asks the fragment to bind its fields.
 * requestContactUsApi sends the form on an IO thread and reports the result on the main thread
 * through the activity and fragment views. subscribe must run before any request, because the
 * request reads mContext and isNetworkAvailable, which only subscribe sets.
 */
package co.brivenia.richmanmarket.ui.home

import android.content.Context

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.data.model.home.contact.ContactUsRequestModel
import co.brivenia.richmanmarket.ui.base.BasePresenter
import co.brivenia.richmanmarket.ui.home.bundle.ContactUsFragmentBundle
import co.brivenia.richmanmarket.utils.Constants

import com.crashlytics.android.Crashlytics

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class ContactUsPresenter<V : ContactUsContract.View, VS : ContactUsContract.ActivityView> @Inject constructor(
        mCompositeDisposable: CompositeDisposable, mDataManager: DataManager, mSessionApp: SessionAppManager
) : BasePresenter<V, VS>(mCompositeDisposable, mDataManager, mSessionApp), ContactUsContract.Presenter<V, VS> {

    /**
     * Set only in subscribe; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context
    private var dataObj: ContactUsFragmentBundle? = null
    /**
     * A snapshot taken at subscribe time; it is not checked again when a request starts.
     */
    private var isNetworkAvailable: Boolean = false

    private val TAG = ContactUsPresenter::class.java.canonicalName

    override fun hideLoading() {
        viewActivity!!.hideLoading()
    }

    override fun requestContactUsApi(
            header: MutableMap<String, String>,
            model: ContactUsRequestModel
    ) {
        compositeDisposable!!.add(
                dataManager!!.apiRequestContactUs(header, model)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            // Without a network only an error is shown, and the request itself is
                            // still made.
                            if (isNetworkAvailable)
                                showLoading(mContext.resources.getString(R.string.text_loading))
                            else
                                showNoConnectionError()
                        }
                        .subscribe({
                            val code = it.resCode
                            // A success code shows the server's description and closes the screen.
                            // An expired token passes the description to sessionExpire. Any other
                            // code shows it as a toast.
                            if (code == Constants.CODE_SUCCESS) {
                                viewActivity!!.showSuccess(it.resDesc!!)
                                view!!.backToAccount()
                            } else if (code == Constants.CODE_TOKEN_EXPIRE)
                                viewActivity!!.sessionExpire(it.resDesc!!)
                            else
                                viewActivity!!.showToast(it.resDesc!!)
                        }, {
                            // A failure is logged with only its message, and the user sees a
                            // generic text.
                            Crashlytics.log(it.message.toString())
                            showError(mContext.resources.getString(R.string.text_something_wrong))
                        }, {
                            // The loading indicator is hidden when the stream completes.
                            hideLoading()
                        })
        )
    }

    override fun showError(error: String) {
        viewActivity!!.showError(error)
    }

    override fun showLoading(status: String) {
        viewActivity!!.showLoading(status)
    }

    override fun showNoConnectionError() {
        viewActivity!!.showNoConnectionError()
    }

    override fun subscribe(context: Context, isNetworkAvailable: Boolean, dataObj: ContactUsFragmentBundle?) {
        this.mContext = context
        this.dataObj = dataObj
        this.isNetworkAvailable = isNetworkAvailable

        viewActivity!!.run {
            hideMenuBottomBar()
            hideBtnLogin()
            hideButtonEdit()
            hideButtonSell()
            showButtonBack()
            changeTextTitle(mContext.resources.getString(R.string.text_contact_us))
        }

        // Called last, so the fragment's validated fields are bound after the screen setup.
        view!!.bindView()
    }

}
