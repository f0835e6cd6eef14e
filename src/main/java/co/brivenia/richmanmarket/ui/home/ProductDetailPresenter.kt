/*
 * Presents the product detail screen by forwarding each call to one of two views. Fragment content
 * goes to getView(), while screen chrome, navigation, loading and errors go to getViewActivity().
 * subscribe is the entry point: it records its arguments, configures the activity's bars and
 * buttons, sets up both adapters, picks the edit and login button state, and finally asks the
 * fragment for new data. The other methods are one-line forwards.
 */
package co.brivenia.richmanmarket.ui.home

import android.content.Context
import android.os.Parcelable

import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.data.model.CombinedResults
import co.brivenia.richmanmarket.ui.base.BasePresenter
import co.brivenia.richmanmarket.ui.home.bundle.ChatFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.ProductDetailFragmentBundle
import co.brivenia.richmanmarket.ui.login.bundle.LoginFragmentBundle
import co.brivenia.richmanmarket.ui.login.bundle.RegisterVerifyEmailFragmentBundle

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class ProductDetailPresenter<V : ProductDetailContract.View, VS : ProductDetailContract.ActivityView>
@Inject
constructor(mCompositeDisposable: CompositeDisposable, mDataManager: DataManager,
            mSessionApp: SessionAppManager)
    : BasePresenter<V, VS>(mCompositeDisposable, mDataManager, mSessionApp), ProductDetailContract.Presenter<V, VS> {

    private val TAG = ProductDetailPresenter::class.java.canonicalName

    private var mContext: Context? = null
    private var dataObj: ProductDetailFragmentBundle? = null
    private var isNetworkAvailable = false

    /**
     * Ignores the given argument and always passes a newly constructed LoginFragmentBundle.
     */
    override fun goToLoginActivity(dataObj: Parcelable?) {
        getViewActivity().goToLoginActivity(LoginFragmentBundle())
    }

    /**
     * Same pattern: the argument is dropped and a new RegisterVerifyEmailFragmentBundle is sent
     * instead.
     */
    override fun goToRegisterFragment(dataObj: Parcelable?) {
        getViewActivity().goToRegisterFragment(RegisterVerifyEmailFragmentBundle())
    }

    override fun hideLoading() {
        getViewActivity().hideLoading()
    }

    override fun nextChatFragment(model: ChatFragmentBundle?) {
        getViewActivity().nextChatFragment(model)
    }

    /**
     * Goes to the fragment view rather than the activity, passing the tapped data unchanged.
     */
    override fun onPhotoListsClick(data: CombinedResults) {
        getView().setChangePhotoListsPreview(data)
    }

    override fun showError(error: String) {
        getViewActivity().showError(error)
    }

    override fun showLoading(status: String) {
        getViewActivity().showLoading(status)
    }

    override fun showNoConnectionError() {
        getViewActivity().showNoConnectionError()
    }

    /**
     * Stores the arguments for later calls, then sets up the screen. dataObj must not be null,
     * because the isAnnouncement value is asserted non-null and a null bundle throws here.
     */
    override fun subscribe(context: Context, isNetworkAvailable: Boolean, dataObj: ProductDetailFragmentBundle?) {
        this.mContext = context
        this.dataObj = dataObj
        this.isNetworkAvailable = isNetworkAvailable

        getViewActivity().hideMenuBottomBar()
        getViewActivity().hideLogoTitle()
        getViewActivity().showButtonBack()
        getView().setViewPaperProductAdapter()
        getView().setSlideProductListAdapter()

        // The edit button is shown only for announcements; every other bundle hides it.
        if (dataObj?.isAnnouncement!!) {
            getViewActivity().showButtonEdit()
        } else {
            getViewActivity().hideButtonEdit()
        }

        // Only ever hides the login button; when the user is not logged in, the button keeps
        // whatever state the activity already gave it.
        if (sessionAppManager.isLoginApp()) {
            getViewActivity().hideBtnLogin()
        }

        // Runs last, after both adapters have been set.
        getView().updateNewData()
    }
}
