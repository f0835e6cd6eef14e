/*
 * Presenter for the second template screen, injected with a disposable container, data manager and
 * session manager that it passes to BasePresenter. The view calls subscribe, which keeps the owner
 * and name in this presenter's fields.
 */
package co.brivenia.richmanmarket.ui.template

import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.ui.base.BasePresenter

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class TemplateSecondPresenter<V : TemplateSecondContract.View, VS : TemplateSecondContract.ActivityView>
@Inject
constructor(mCompositeDisposable: CompositeDisposable, mDataManager: DataManager,
            mSessionApp: SessionAppManager) : BasePresenter<V, VS>(mCompositeDisposable,
        mDataManager, mSessionApp),
        TemplateSecondContract.Presenter<V, VS> {

    private val TAG: String? = TemplateSecondPresenter::class.java.canonicalName
    private var mOwner: String? = null
    private var mName: String? = null

    private var PAGE_N = 1
    private var ITEMS_PER_PAGE = 10

    private var LOADING = false
    private var LOADING_LIST = false
    private var NO_SHOWING = false


    private fun loadForks() {
    }

    /**
     * Owner and name are stored as given, so a value absent from both the fragment arguments and
     * the host intent stays null here.
     */
    override fun subscribe(isNetworkAvailable: Boolean, owner: String?, name: String?) {
        mOwner = owner;
        mName = name;


    }

}
