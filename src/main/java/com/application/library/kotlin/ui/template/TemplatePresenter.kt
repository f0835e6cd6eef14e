/*
 * A presenter skeleton. Dagger builds it through the @Inject constructor, which passes the
 * disposables, data manager and session on to BasePresenter, and subscribe only keeps the bundle
 * it is given.
 */
package com.application.library.kotlin.ui.template

import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.ui.base.BasePresenter
import co.brivenia.richmanmarket.ui.template.TemplateContract
import co.brivenia.richmanmarket.ui.template.bundle.TemplateFragmentBundle

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class TemplatePresenter<V : TemplateContract.View, VS : TemplateContract.ActivityView>
@Inject
constructor(mCompositeDisposable: CompositeDisposable, mDataManager: DataManager,
            mSessionApp: SessionAppManager) : BasePresenter<V, VS>(mCompositeDisposable,
        mDataManager, mSessionApp),
        TemplateContract.Presenter<V, VS> {

    /**
     * Null until subscribe runs, and null again if subscribe is given null. Nothing in this class
     * reads it.
     */
    private var mDataObj: TemplateFragmentBundle? = null

    override fun subscribe(isNetworkAvailable: Boolean, dataObj: TemplateFragmentBundle?) {
        mDataObj = dataObj
    }

}
