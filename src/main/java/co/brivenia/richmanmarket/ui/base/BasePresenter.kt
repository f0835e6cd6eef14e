/*
 * Generic presenter base holding a screen view, an activity-level view and a CompositeDisposable
 * for Rx subscriptions. onAttach and onAttachActivity store the views; getView and getViewActivity
 * throw NullPointerException until then, so callers check isViewAttached or isViewAttachedActivity
 * first. onDetach and clear dispose every subscription, while onDetachView only drops the view.
 */
package co.brivenia.richmanmarket.ui.base

import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

open class BasePresenter<V : BaseContract.View, VS : BaseContract.ViewActivity> @Inject constructor(
        val compositeDisposable: CompositeDisposable,
        val dataManager: DataManager,
        val sessionAppManager: SessionAppManager) : BaseContract.Presenter<V, VS>, BaseContract.ViewActivity {

    private var mBaseView: V? = null

    private var mBaseActivity: VS? = null

    override fun onAttach(view: V) {
        mBaseView = view
    }

    override fun onAttachActivity(view: VS) {
        mBaseActivity = view
    }

    override fun onDetach() {
        // A disposed CompositeDisposable immediately disposes anything added later, so
        // subscriptions made after onDetach never run.
        compositeDisposable.dispose()
        mBaseView = null
    }

    /**
     * Unlike onDetach, subscriptions keep running and the disposable stays usable.
     */
    override fun onDetachView() {
        mBaseView = null
    }

    fun clear(){
        compositeDisposable.dispose()
    }

    fun getView(): V{
        return mBaseView ?: throw NullPointerException()
    }

    fun getViewActivity(): VS{
        return mBaseActivity ?: throw NullPointerException()
    }

    /**
     * The JVM name avoids clashing with the explicit getView() method, which the property getter
     * would otherwise also compile to.
     */
    val view: V @JvmName("view") get() = getView()

    val viewActivity: VS @JvmName("viewActivity") get() = getViewActivity()

    fun isViewAttached(): Boolean{
        return mBaseView != null
    }

    fun isViewAttachedActivity(): Boolean{
        return mBaseActivity != null
    }
}
