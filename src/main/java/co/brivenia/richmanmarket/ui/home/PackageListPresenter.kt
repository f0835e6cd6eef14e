/*
 * Fetches the package list for the fragment and turns the reply into view calls, sending loading,
 * error, title and navigation work to the activity-level view. subscribe must run first: it stores
 * the context and network flag that requestPackageListApi reads later. It then asks the fragment
 * to build its list, which starts the request. The request runs on the io scheduler, and its
 * callbacks run on the main thread. The subscription is held in compositeDisposable from the base
 * class.
 */
package co.brivenia.richmanmarket.ui.home

import android.content.Context

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.ui.base.BasePresenter
import co.brivenia.richmanmarket.ui.home.bundle.PackageListFragmentBundle
import co.brivenia.richmanmarket.utils.Constants

import com.crashlytics.android.Crashlytics

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class PackageListPresenter<V : PackageListContract.View, VS : PackageListContract.ActivityView> @Inject constructor(
        compositeDisposable: CompositeDisposable,
        dataManager: DataManager,
        sessionAppManager: SessionAppManager) :
        BasePresenter<V, VS>(compositeDisposable, dataManager, sessionAppManager), PackageListContract.Presenter<V, VS> {

    private var dataObj: PackageListFragmentBundle? = null
    private lateinit var mContext: Context
    private var isNetworkAvailable = false
    private val TAG = PackageListPresenter::class.java.canonicalName

    override fun hideLoading() {
        getViewActivity().hideLoading()
    }

    override fun requestPackageListApi(header: Map<String, String>) {
        compositeDisposable.add(
                dataManager.apiRequestListPackages(header)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            // Uses the flag captured in subscribe without checking it again; in
                            // both branches the request itself still goes ahead.
                            if (isNetworkAvailable) {
                                showLoading(mContext.resources.getString(R.string.text_loading))
                            } else {
                                showNoConnectionError()
                            }
                        }
                        .subscribe({ dataObj ->
                            when (dataObj.resCode) {
                                // Only a success code passes the model on; every other unknown
                                // code falls to the else branch.
                                Constants.CODE_SUCCESS -> {
                                    getView().updateUiListPackage(dataObj)
                                }
                                Constants.CODE_TOKEN_EXPIRE -> {
                                    // A null resDesc throws inside the success callback; RxJava
                                    // sends that to the error callback below, which shows the
                                    // generic message.
                                    getViewActivity().sessionExpire(dataObj.resDesc ?: throw NullPointerException())
                                }
                                else -> {
                                    showError(dataObj.resDesc ?: throw NullPointerException())
                                }
                            }
                        }, { err ->
                            Crashlytics.log(err.message.toString())
                            // Every failure, from the network or from the callbacks above, shows
                            // the same generic text; only the error message is logged.
                            showError(mContext.resources.getString(R.string.text_something_wrong))
                        }, {
                            // Reached only when the stream completes; it is not called after
                            // onError.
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

    /**
     * mContext is lateinit, so it must be set here before setPackageMyListAdapter triggers
     * requestPackageListApi two lines below, or reading it would throw.
     */
    override fun subscribe(context: Context, isNetworkAvailable: Boolean, dataObj: PackageListFragmentBundle?) {
        mContext = context
        this.dataObj = dataObj
        this.isNetworkAvailable = isNetworkAvailable
        getView().setPackageMyListAdapter()
        getViewActivity().changeTextTitle(context.resources.getString(R.string.text_package))
    }

}
