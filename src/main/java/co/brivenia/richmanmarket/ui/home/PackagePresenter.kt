/*
 * Presenter for the package list screen: it loads the list of packages from the data layer and
 * hands it to the fragment view, while loading, errors and toolbar state go through the hosting
 * activity view. subscribe must run first, because it stores the context, network flag and bundle
 * that the request later reads, and it sets up the activity controls and the list adapter.
 * requestPackageListApi then runs the API call on an IO thread and delivers its result, errors and
 * completion on the main thread.
 */
package co.brivenia.richmanmarket.ui.home

import android.content.Context

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.ui.base.BasePresenter
import co.brivenia.richmanmarket.ui.home.bundle.PackageFragmentBundle
import co.brivenia.richmanmarket.utils.Constants

import com.crashlytics.android.Crashlytics

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class PackagePresenter<V : PackageContract.View, VS : PackageContract.ActivityView>
@Inject constructor(mCompositeDisposable: CompositeDisposable,
                    mDataManager: DataManager,
                    mSessionApp: SessionAppManager)


    : BasePresenter<V, VS>(mCompositeDisposable,
        mDataManager,
        mSessionApp), PackageContract.Presenter<V, VS> {

    private val TAG = PackagePresenter::class.java.canonicalName
    /**
     * Set only in subscribe; because it is lateinit, reading it in requestPackageListApi before
     * subscribe has run throws UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context
    private var dataObj: PackageFragmentBundle? = null

    // network check
    private var isNetworkAvailable: Boolean = false


    override fun hideLoading() {
        getViewActivity().hideLoading()
    }

    override fun requestPackageListApi(header: Map<String, String>) {
        // Adding the subscription to compositeDisposable lets disposing that container cancel the
        // pending call.
        compositeDisposable.add(
                dataManager.apiRequestListPackages(header)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { if(isNetworkAvailable) showLoading(mContext.resources.getString(R.string.text_loading)) else showNoConnectionError() }
                        .subscribe({
                            // Only a resCode equal to Constants.CODE_SUCCESS sends the response to
                            // the fragment; any other code shows resDesc, which is asserted
                            // non-null with !!.
                            if(it.resCode == Constants.CODE_SUCCESS) {
                                getView().updateUiListPackage(it)
                            } else {
                                showError(it.resDesc!!)
                            }

                        }, {
                            // After an error the completion callback does not run, so this path
                            // shows the generic message without calling hideLoading.
                            Crashlytics.log(it.message.toString())
                            showError(mContext.resources.getString(R.string.text_something_wrong))
                        }, {
                            hideLoading()
                        })
        )
    }

    override fun setGoToDescriptionPackageFragment() {
        getViewActivity().goToDescriptionPackageFragment()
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

    override fun subscribe(context: Context, isNetworkAvailable: Boolean, dataObj: PackageFragmentBundle?) {
        mContext = context
        this.dataObj = dataObj
        this.isNetworkAvailable = isNetworkAvailable


        getViewActivity().hideButtonCancel()
        getViewActivity().hideMenuBottomBar()
        getViewActivity().hideBtnLogin()
        getViewActivity().hideButtonEdit()
        getViewActivity().showButtonBack()
        getViewActivity().hideButtonSell()
        getViewActivity().hideMenuBottomBar()
        getViewActivity().changeTextTitle(context.resources.getString(R.string.text_package))
        // The adapter is prepared last, after the activity controls and title are set.
        getView().setPackageMyListAdapter()



    }
}
