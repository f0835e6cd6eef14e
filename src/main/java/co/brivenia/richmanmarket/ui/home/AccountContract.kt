/*
 * Declares the three interfaces behind the account screen. ActivityView covers what the hosting
 * activity shows: loading, errors and toasts, title and button visibility, and moves to other
 * screens. Presenter takes the fragment's taps and issues the profile, logout and notification
 * dashboard requests; it is generic over both view types so one presenter can reach the fragment
 * and its activity. View is what the fragment implements to receive profile and dashboard results
 * and to clear the session.
 */
package co.brivenia.richmanmarket.ui.home

import android.content.Context
import co.brivenia.richmanmarket.data.model.home.list_noti.NotificationDashBoardResponseModel
import co.brivenia.richmanmarket.data.model.home.profile.InquiryProfileResponseModel
import co.brivenia.richmanmarket.di.scope.PerActivity
import co.brivenia.richmanmarket.ui.base.BaseContract
import co.brivenia.richmanmarket.ui.home.bundle.AccountFragmentBundle
import co.brivenia.richmanmarket.ui.login.bundle.ConditionFragmentBundle
import retrofit2.http.HeaderMap

/**
 * This specifies the contract between the view and the presenter.
 */
interface AccountContract {
    /**
     * Implemented by the hosting activity, which owns the loading state, message display and moves
     * between fragments, so the fragment never navigates itself.
     */
    interface ActivityView : BaseContract.ViewActivity {
        fun sessionExpire(massage :String)
        fun showLoading(status :String)
        fun hideLoading()
        fun showToast(error :String)
        fun showError(error :String)
        fun showNoConnectionError()
        fun nextHomeFragment()
        fun hideButtonSell()
        fun changeTextTitle(text :String)
        fun hideButtonBack()
        fun showMenuBottomBar()
        fun goToEditProfileFragment()
        fun goToPackageFragment()
        fun goToFavoriteFragment()
        fun goToContactUsFragment()
        fun goToConditionFragment(model : ConditionFragmentBundle)
        fun updateBadger()
    }

    /**
     * V is the fragment-side View and VS the hosting ActivityView; the fragment attaches before
     * calling subscribe, and calls subscribe before any request method.
     */
    @PerActivity
    interface Presenter<V : View, VS : ActivityView> : BaseContract.Presenter<V, VS> {
        fun showLoading(status :String)
        /**
         * dataObj is null when the fragment was created without a bundle or its saved state held
         * none.
         */
        fun subscribe(context : Context, isNetworkAvailable : Boolean, dataObj : AccountFragmentBundle?)
        fun setGoToEditProfileFragment()
        fun setGoToPackageFragment()
        fun setGoToFavoriteFragment()
        fun setGoToContactUsFragment()
        fun goToConditionFragment(model : ConditionFragmentBundle)
        /**
         * The headers map holds the authorization and token entries built by the fragment's
         * getHeader.
         */
        fun requestInquiryProFileApi(@HeaderMap headers : Map<String, String>)
        fun requestLogoutApi(@HeaderMap headers: Map<String, String>)
        fun hideLoading()
        fun showNoConnectionError()
        fun showError(error: String)
        fun nextHomeFragment()
        fun updateBadger()
        fun requestNotificationDashBoard(headers: Map<String, String>)
    }


    /**
     * Implemented by AccountFragment; updateNewDataProfileView expects a non-null model, because
     * the fragment dereferences it with !!.
     */
    interface View : BaseContract.View {
        fun updateNewDataProfileView(model : InquiryProfileResponseModel?)
        fun updateNotificationDashBoard(model : NotificationDashBoardResponseModel)
        fun clearSessionApp()
    }

}
