/*
 * Runs the signed-in area of the app as one activity whose container swaps fragments when any of
 * the injected presenters call back into it, because every presenter receives this activity as its
 * ActivityView in initView. The bottom-bar methods compare currentView with a fragment's canonical
 * class name, so tapping the open tab does nothing. Several tabs are also gated on
 * sessionApp.isLoginApp and show a login/register dialog instead. Unread counts flow from
 * dataManager into the bar labels and the launcher badge through setBadger. While logged in, it
 * starts a chat service, schedules background jobs on resume and tokenizes cards with Braintree.
 */
package co.brivenia.richmanmarket.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.content.ContextCompat
import android.support.v4.content.LocalBroadcastManager
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.prefs.PrefsHelper
import co.brivenia.richmanmarket.data.singleton.ChatCountBadgerSgt
import co.brivenia.richmanmarket.data.singleton.NotificationCountBadgerSgt
import co.brivenia.richmanmarket.notification.MyJobService
import co.brivenia.richmanmarket.service.BootReceiver
import co.brivenia.richmanmarket.service.ChatCommandService
import co.brivenia.richmanmarket.service.ChatIntentService
import co.brivenia.richmanmarket.service.handle.HelperService
import co.brivenia.richmanmarket.ui.base.BaseActivity
import co.brivenia.richmanmarket.ui.custom.component.dialog.AlertDialogStyleAppHandler
import co.brivenia.richmanmarket.ui.home.bundle.AddProductFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.AssurePassportFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.ChangePassFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.ChatFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.ChatListFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.DescriptionPackageFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.NotificationListFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.PackageSummaryFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.ProductDetailFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.SubMenuFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.WebViewPaymentFragmentBundle
import co.brivenia.richmanmarket.ui.login.ConditionContract
import co.brivenia.richmanmarket.ui.login.ConditionFragment
import co.brivenia.richmanmarket.ui.login.LoginActivity
import co.brivenia.richmanmarket.ui.login.RegisterVerifyEmailFragment
import co.brivenia.richmanmarket.ui.login.bundle.ConditionFragmentBundle
import co.brivenia.richmanmarket.ui.login.bundle.LoginFragmentBundle
import co.brivenia.richmanmarket.ui.login.bundle.RegisterDetailFragmentBundle
import co.brivenia.richmanmarket.ui.login.bundle.RegisterVerifyEmailFragmentBundle
import co.brivenia.richmanmarket.utils.ActivityUtils
import co.brivenia.richmanmarket.utils.Constants
import co.brivenia.richmanmarket.utils.Extension.showSnackBar
import co.brivenia.richmanmarket.utils.Extension.toast

import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.Card
import com.braintreepayments.api.exceptions.ErrorWithResponse
import com.braintreepayments.api.exceptions.InvalidArgumentException
import com.braintreepayments.api.interfaces.BraintreeErrorListener
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener
import com.braintreepayments.api.models.CardBuilder
import com.braintreepayments.api.models.PaymentMethodNonce
import com.firebase.jobdispatcher.Constraint
import com.firebase.jobdispatcher.FirebaseJobDispatcher
import com.firebase.jobdispatcher.GooglePlayDriver
import com.firebase.jobdispatcher.Lifetime
import com.google.firebase.auth.FirebaseAuth
import com.jakewharton.rxbinding2.view.clicks

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_home_container.*

import me.leolin.shortcutbadger.ShortcutBadger

import pl.aprilapps.switcher.Switcher

class HomeActivity : BaseActivity(),
		AlertDialogStyleAppHandler.OnDialogListener,
		AccountContract.ActivityView,
		AddProductContract.ActivityView,
		AnnouncementContract.ActivityView,
		AssurePassportContract.ActivityView,
		ChangePassContract.ActivityView,
		ChatContract.ActivityView,
		ChatListContract.ActivityView,
		ContactUsContract.ActivityView,
		DescriptionPackageContract.ActivityView,
		EditProfileContract.ActivityView,
		FavoriteContract.ActivityView,
		HomeContract.ActivityView,
		NotificationListContract.ActivityView,
		PackageContract.ActivityView,
		PackageListContract.ActivityView,
		PackageSummaryContract.ActivityView,
		ProductDetailContract.ActivityView,
		SubMenuContract.ActivityView,
		WebViewPaymentContract.ActivityView,
		ConditionContract.ActivityView,
		BraintreeErrorListener, PaymentMethodNonceCreatedListener {

	/**
	 * Tag given to the first fragment added in onCreate. Looking it up tells a fresh start apart
	 * from a recreated activity whose fragments were restored, so a second HomeFragment is not
	 * stacked on top.
	 */
	private val TAG_ACTIVITY = HomeActivity::class.java.canonicalName//tag for fragmentManager
	/**
	 * Created on every initView but registered for chat update broadcasts only in the logged-in
	 * branch. onDestroy unregisters it.
	 */
	private var bootReceiver: BootReceiver? = null
	/**
	 * Switches among the content, error, progress and empty layouts. It is built in initView right
	 * after setContentView, because the views it wraps must exist first.
	 */
	private lateinit var helpfulContent: Switcher
	/**
	 * Holds the last service intent this activity started or stopped. It is reassigned in
	 * startIntentService and in the logged-out branch of initView.
	 */
	private var myIntent: Intent = Intent()
	/**
	 * Stays null until the end of onCreate, so clearJobDispatcher and setJobDispatcher reach it
	 * through ?. calls.
	 */
	private var dispatcher: FirebaseJobDispatcher? = null

	/**
	 * Any local broadcast on the chat update action re-reads counts from dataManager through
	 * setBadger. It is registered only while logged in.
	 */
	private var chatBroadCastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
		override fun onReceive(context: Context, intent: Intent) {
			setBadger()
		}
	}

	/**
	 * Every presenter below is filled in by initDI and then attached to this activity in initView.
	 * None of them can be used before onCreate has run both steps.
	 */
	@Inject
	lateinit var mAccountPresenter: AccountContract.Presenter<AccountContract.View, AccountContract.ActivityView>

	@Inject
	lateinit var mAnnouncementCustomerPresenter: AnnouncementContract.Presenter<AnnouncementContract.View, AnnouncementContract.ActivityView>

	@Inject
	lateinit var mAssurePassportPresenter: AssurePassportContract.Presenter<AssurePassportContract.View, AssurePassportContract.ActivityView>

	@Inject
	lateinit var mChangePassPresenter: ChangePassContract.Presenter<ChangePassContract.View, ChangePassContract.ActivityView>

	@Inject
	lateinit var mChatListPresenter: ChatListContract.Presenter<ChatListContract.View, ChatListContract.ActivityView>

	@Inject
	lateinit var mChatPresenter: ChatContract.Presenter<ChatContract.View, ChatContract.ActivityView>

	@Inject
	lateinit var mContactUsPresenter: ContactUsContract.Presenter<ContactUsContract.View, ContactUsContract.ActivityView>

	@Inject
	lateinit var mDescriptionPackagePresenter: DescriptionPackageContract.Presenter<DescriptionPackageContract.View, DescriptionPackageContract.ActivityView>

	@Inject
	lateinit var mEditProfilePresenter: EditProfileContract.Presenter<EditProfileContract.View, EditProfileContract.ActivityView>

	@Inject
	lateinit var mFavoritePresenter: FavoriteContract.Presenter<FavoriteContract.View, FavoriteContract.ActivityView>

	@Inject
	lateinit var mHomePresenter: HomeContract.Presenter<HomeContract.View, HomeContract.ActivityView>

	@Inject
	lateinit var mNotificationPresenter: NotificationListContract.Presenter<NotificationListContract.View, NotificationListContract.ActivityView>

	@Inject
	lateinit var mPackageListPresenter: PackageListContract.Presenter<PackageListContract.View, PackageListContract.ActivityView>

	@Inject
	lateinit var mPackagePresenter: PackageContract.Presenter<PackageContract.View, PackageContract.ActivityView>

	@Inject
	lateinit var mPackageSummaryPresenter: PackageSummaryContract.Presenter<PackageSummaryContract.View, PackageSummaryContract.ActivityView>

	@Inject
	lateinit var mProductDetailPresenter: ProductDetailContract.Presenter<ProductDetailContract.View, ProductDetailContract.ActivityView>

	@Inject
	lateinit var mSellPresenter: AddProductContract.Presenter<AddProductContract.View, AddProductContract.ActivityView>

	@Inject
	lateinit var mSubMenuPresenter: SubMenuContract.Presenter<SubMenuContract.View, SubMenuContract.ActivityView>

	@Inject
	lateinit var mWebViewPaymentPresenter: WebViewPaymentContract.Presenter<WebViewPaymentContract.View, WebViewPaymentContract.ActivityView>

	@Inject
	lateinit var mConditionPresenter: ConditionContract.Presenter<ConditionContract.View, ConditionContract.ActivityView>

	/**
	 * Collects the click subscriptions that initView adds with addTo. It is disposed first thing
	 * in onDestroy.
	 */
	@Inject
	lateinit var disposeBag: CompositeDisposable

	/**
	 * Receives the rmId in startIntentService before the chat service is started.
	 */
	@Inject
	lateinit var prefsHelper: PrefsHelper

	override fun changeTextTitle(text: String) {
		tvTitlePage.text = text
	}

	/**
	 * Cancels by the same tag that setJobDispatcher and scheduleJob give their jobs.
	 */
	private fun clearJobDispatcher() {
		dispatcher?.cancel(Constants.NAME_JOB_DISPATCHER)
	}

	override fun goToAddProductFragment(model: AddProductFragmentBundle?) {
		nextFragment(AddProductFragment.newInstance(model))
	}

	override fun goToAssurePassportFragment(model: AssurePassportFragmentBundle?) {
		nextFragment(AssurePassportFragment())
	}

	override fun goToBackDescriptionPackageFragment() {
		backFragment(DescriptionPackageFragment())
	}

	override fun goToBackHomeFragment() {
		super.backFragment(HomeFragment())
	}

	override fun goToBackRegisterDetailFragment(dataObj: RegisterDetailFragmentBundle?) {
	}

	override fun goToChangePassFragment() {
		nextFragment(ChangePassFragment())
	}

	/**
	 * The bundle is not forwarded. This opens the same fragment as goToChangePassFragment.
	 */
	override fun goToChangePasswordFragment(model: ChangePassFragmentBundle) {
		nextFragment(ChangePassFragment())
	}

	/**
	 * Sets the title and hides the logo before the fragment transaction, so the new page appears
	 * with its header already set.
	 */
	override fun goToConditionFragment(model: ConditionFragmentBundle) {
		changeTextTitle(getString(R.string.text_condition))
		hideLogoTitle()
		nextFragment(ConditionFragment.newInstance(model))
	}

	override fun goToContactUsFragment() {
		nextFragment(ContactUsFragment())
	}

	override fun goToDescriptionPackageFragment() {
		nextFragment(DescriptionPackageFragment())
	}

	override fun goToEditProfileFragment() {
		nextFragment(EditProfileFragment())
	}

	override fun goToFavoriteFragment() {
		nextFragment(FavoriteFragment())
	}

	override fun goToLoginActivity(dataObj: Parcelable?) {
		val loginIntent = Intent(this, LoginActivity::class.java)
		loginIntent.putExtra(Constants.KEY_BUNDLE, dataObj)
		// The cast selects the String overload of putExtra, which a bare null would leave
		// ambiguous. This sends an explicit null fragment name to LoginActivity.
		loginIntent.putExtra(Constants.KEY_FRAGMENT, null as String?)
		startActivity(loginIntent)
		overridePendingTransition(R.anim.from_right, R.anim.to_left)
		// Finishing removes this activity from the back stack, so Back on the login screen does
		// not return here.
		finish()
	}

	override fun goToPackageFragment() {
		nextFragment(PackageFragment())
	}

	/**
	 * dataObj is ignored. This always opens LoginActivity on the email verification fragment,
	 * passing its class name as KEY_FRAGMENT and a fresh empty bundle.
	 */
	override fun goToRegisterFragment(dataObj: Parcelable?) {
		val loginIntent = Intent(this, LoginActivity::class.java)
		loginIntent.putExtra(Constants.KEY_BUNDLE, RegisterVerifyEmailFragmentBundle())
		loginIntent.putExtra(Constants.KEY_FRAGMENT, RegisterVerifyEmailFragment::class.java.canonicalName)
		startActivity(loginIntent)
		overridePendingTransition(R.anim.from_right, R.anim.to_left)
		finish()
	}

	override fun goToWebViewPaymentFragment(dataObj: WebViewPaymentFragmentBundle?) {
		// Callers must pass a non-null bundle, because !! throws on null before any transaction
		// starts.
		nextFragment(WebViewPaymentFragment.newInstance(dataObj!!))
	}

	override fun hideBtnLogin() {
		btnLoginPage.visibility = Button.GONE
	}

	override fun hideButtonBack() {
		btnBackPage.visibility = Button.GONE
	}

	override fun hideButtonCancel() {
		btnCancel.visibility = Button.GONE
	}

	override fun hideButtonEdit() {
		btnEdit.visibility = Button.GONE
	}

	override fun hideButtonSell() {
		btnSell.visibility = Button.GONE
	}

	override fun hideLoading() {
		incProgressView.visibility = RelativeLayout.GONE
	}

	override fun hideLogoTitle() {
	}

	override fun hideMenuBottomBar() {
		viewGroupMenuBottomBar.visibility = LinearLayout.GONE
	}

	/*-------------------- Transition Between Bottom Bar -----------------------------*/
	override fun nextAccountFragment() {
		// Example: tapping the profile tab while AccountFragment is current matches the names, so
		// neither the highlight nor the stack changes.
		if (currentView != AccountFragment::class.java.canonicalName) {
			handleViewMenuHome(btnMenuProfile)
			nextFragment(AccountFragment())
		}
	}

	/**
	 * Opening a chat leaves the bottom-bar highlight as it was. Unlike the other tabs, it is not
	 * gated on login here.
	 */
	override fun nextChatFragment(model: ChatFragmentBundle?) {
		if (currentView != ChatFragment::class.java.canonicalName) {
			nextFragment(ChatFragment.newInstance(model!!))
		}
	}

	override fun nextChatListFragment(model: ChatListFragmentBundle?) {
		if (currentView != ChatListFragment::class.java.canonicalName) {
			handleViewMenuHome(btnMenuChat)
			nextFragment(ChatListFragment.newInstance(model!!))
		}
	}

	override fun nextHomeFragment() {
		// Logged in: highlight the home icon, push HomeFragment, then hide the sell and back
		// buttons that other pages may have shown. Logged out: show a two-button prompt tagged
		// TAG_NO_LOGIN, with login as the confirm label and register as the cancel label.
		if (sessionApp.isLoginApp()) {
			if (currentView != HomeFragment::class.java.canonicalName) {
				handleViewMenuHome(btnMenuHome)
				nextFragment(HomeFragment())
				hideButtonSell()
				hideButtonBack()
			}
		} else {
			if (currentView != HomeFragment::class.java.canonicalName) {
				val text = resources.getString(R.string.text_body_please_login)
				val buttonConfirm = resources.getString(R.string.text_login)
				val buttonCanceled = resources.getString(R.string.text_register)
				showCustomDialog(text, buttonConfirm, buttonCanceled, Constants.TAG_NO_LOGIN, singleButton = false)
			}
		}
	}

	/**
	 * Same gating as nextHomeFragment, but the logged-out prompt is tagged TAG_NO_LOGIN_LIST.
	 */
	override fun nextListFragment() {
		if (sessionApp.isLoginApp()) {
			if (currentView != AnnouncementFragment::class.java.canonicalName) {
				handleViewMenuHome(btnMenuList)
				nextFragment(AnnouncementFragment())
			}
		} else {
			if (currentView != AnnouncementFragment::class.java.canonicalName) {
				val text = resources.getString(R.string.text_body_please_login)
				val buttonConfirm = resources.getString(R.string.text_login)
				val buttonCanceled = resources.getString(R.string.text_register)
				showCustomDialog(text, buttonConfirm, buttonCanceled, Constants.TAG_NO_LOGIN_LIST, singleButton = false)
			}
		}
	}

	override fun nextNotificationFragment(model: NotificationListFragmentBundle?) {
		// Here the currentView check comes before the login check. The logged-out prompt reuses
		// TAG_NO_LOGIN_LIST rather than a tag of its own.
		if (currentView != NotificationListFragment::class.java.canonicalName) {
			if (sessionApp.isLoginApp()) {
				handleViewMenuHome(btnMenuNotification)
				nextFragment(NotificationListFragment.newInstance(model!!))
			} else {
				val text = resources.getString(R.string.text_body_please_login)
				val buttonConfirm = resources.getString(R.string.text_login)
				val buttonCanceled = resources.getString(R.string.text_register)
				showCustomDialog(text, buttonConfirm, buttonCanceled, Constants.TAG_NO_LOGIN_LIST, false)
			}
		}
	}

	/**
	 * Unlike the tab methods this has no currentView check, so every call pushes a new summary
	 * fragment.
	 */
	override fun nextPackageSummaryFragment(model: PackageSummaryFragmentBundle?) {
		nextFragment(PackageSummaryFragment.newInstance(model))
	}
	/*-------------------- Transition Between Bottom Bar -----------------------------*/

	override fun nextProductDetailFragment(dataObj: ProductDetailFragmentBundle?) {
		nextFragment(ProductDetailFragment.newInstance(dataObj))
	}

	/**
	 * The logo is hidden before the transaction and the back button is shown after it, so the
	 * sub-menu page always opens with a way back.
	 */
	override fun nextSubMenuFragment(dataObj: SubMenuFragmentBundle) {
		hideLogoTitle()
		nextFragment(SubMenuFragment.newInstance(dataObj))
		showButtonBack()
	}

	/*-------------------- SET-UP -----------------------------*/
	override fun onCreate(savedInstanceState: Bundle?) {
		// Order matters: initDI fills the @Inject fields that initView reads, such as the
		// presenters, disposeBag and prefsHelper. initView calls setContentView before any
		// synthetic view is touched.
		super.onCreate(savedInstanceState)
		initDI()
		initView()

		//receiveBundleObject
		val bundle = intent.extras
		// Non-null only when the activity is recreated and the fragment manager has restored the
		// tagged fragment.
		val currentFragment = supportFragmentManager.findFragmentByTag(TAG_ACTIVITY)

		// Extras are read only on a fresh start. KEY_RM_ID_SOMEONE opens that chat directly with
		// the profile URL and room name. Otherwise KEY_NOTIFICATION opens the notification list.
		// Any other extras fall back to a tagged HomeFragment.
		if (bundle != null && currentFragment == null) {
			if (bundle.getString(Constants.KEY_RM_ID_SOMEONE) != null) {
				val model = ChatFragmentBundle(
						rmIdSomeOne = bundle.getString(Constants.KEY_RM_ID_SOMEONE),
						urlImage = bundle.getString(Constants.KEY_CHAT_URL_PROFILE),
						roomChatName = bundle.getString(Constants.KEY_CHAT_ROOM_NAME))
				nextFragment(ChatFragment.newInstance(model))
			} else if (bundle.getString(Constants.KEY_NOTIFICATION) != null) {
				nextFragment(NotificationListFragment())
			} else {
				with(ActivityUtils) { addFragment(
						fragment = HomeFragment(),
						frameId = R.id.container_base_activity,
						tag = TAG_ACTIVITY) }
			}
		} else {
			// With no extras on a fresh start, HomeFragment is added under TAG_ACTIVITY. A
			// restored activity keeps its existing fragments.
			if (currentFragment == null) {
				with(ActivityUtils) { addFragment(
						fragment = HomeFragment(),
						frameId = R.id.container_base_activity,
						tag = TAG_ACTIVITY) }
			}
		}
		// Created after the fragment setup. onResume, which always follows onCreate, then finds it
		// non-null for setJobDispatcher.
		dispatcher = FirebaseJobDispatcher(GooglePlayDriver(this))
	}

	override fun onDestroy() {
		// Subscriptions are disposed before the receivers are removed. bootReceiver is always set
		// by initView, and LocalBroadcastManager ignores receivers it never registered, so the
		// logged-out path reaches this too.
		disposeBag.dispose()
		LocalBroadcastManager.getInstance(this).unregisterReceiver(bootReceiver!!)
		LocalBroadcastManager.getInstance(this).unregisterReceiver(chatBroadCastReceiver)
		super.onDestroy()
	}

	companion object {
		/**
		 * Plain explicit intent with no extras, so onCreate takes the path that adds HomeFragment.
		 */
		fun getIntent(context: Context): Intent {
			return Intent(context, HomeActivity::class.java)
		}
	}

	// highlights the bottom bar icon of the selected menu item
	private fun handleViewMenuHome(view: View) {
		// Each branch sets exactly one of the five icons to its active drawable and the other four
		// to normal. A view id not listed leaves all icons unchanged.
		when (view.id) {
			R.id.btnMenuHome         -> {
				imgBtnMenuHome.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_btn_home_active))
				imgBtnMenuList.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_btn_list_normal))
				imgBtnMenuChat.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_btn_chat_normal))
				imgBtnMenuNotification.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_btn_notification_normal))
				imgBtnMenuProfile.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_btn_account_normal))
			}
			R.id.btnMenuList         -> {
				imgBtnMenuHome.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_btn_home_normal))
				imgBtnMenuList.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_btn_list_active))
				imgBtnMenuChat.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_btn_chat_normal))
				imgBtnMenuNotification.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_btn_notification_normal))
				imgBtnMenuProfile.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_btn_account_normal))
			}
			R.id.btnMenuChat         -> {
				imgBtnMenuHome.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_btn_home_normal))
				imgBtnMenuList.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_btn_list_normal))
				imgBtnMenuChat.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_btn_chat_active))
				imgBtnMenuNotification.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_btn_notification_normal))
				imgBtnMenuProfile.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_btn_account_normal))
			}
			R.id.btnMenuNotification -> {
				imgBtnMenuHome.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_btn_home_normal))
				imgBtnMenuList.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_btn_list_normal))
				imgBtnMenuChat.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_btn_chat_normal))
				imgBtnMenuNotification.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_btn_notification_active))
				imgBtnMenuProfile.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_btn_account_normal))
			}
			R.id.btnMenuProfile      -> {
				imgBtnMenuHome.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_btn_home_normal))
				imgBtnMenuList.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_btn_list_normal))
				imgBtnMenuChat.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_btn_chat_normal))
				imgBtnMenuNotification.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_btn_notification_normal))
				imgBtnMenuProfile.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_btn_account_active))
			}
		}
	}

	private fun initDI() {
		// Must run before initView, which dereferences the lateinit fields this fills.
		activityComponent.inject(this)
	}

	private fun initView() {
		setContentView(R.layout.activity_home_container)
		helpfulContent = Switcher.Builder(this)
				.addContentView(activityContainer)
				.addErrorView(incErrorView)
				.addProgressView(incProgressView)
				.addEmptyView(incEmptyView)
				.build()

		btnBackPage.clicks().subscribe { onBackPressed() }
		// Signs out of FirebaseAuth before the presenter routes to LoginActivity, so the login
		// screen starts with no Firebase user.
		btnLoginPage.clicks().subscribe {
			FirebaseAuth.getInstance().signOut()
			mHomePresenter.setGoToLoginActivity(LoginFragmentBundle())
		}.addTo(disposeBag)
		// Edit and sell open the same add-product flow. The bundle flag is true for editing and
		// false for a new listing.
		btnEdit.clicks().subscribe { mHomePresenter.startAddProductFragment(AddProductFragmentBundle(true)) }.addTo(disposeBag)
		btnSell.clicks().subscribe { mHomePresenter.startAddProductFragment(AddProductFragmentBundle(false)) }.addTo(disposeBag)
		btnCancel.clicks().subscribe { mHomePresenter.startBackDescriptionPackageFragment(DescriptionPackageFragmentBundle()) }.addTo(disposeBag)
		btnMenuHome.clicks().subscribe { mHomePresenter.startHomeFragment() }.addTo(disposeBag)
		btnMenuList.clicks().subscribe { mHomePresenter.startListFragment() }.addTo(disposeBag)
		btnMenuChat.clicks().subscribe { mHomePresenter.startChatListFragment() }.addTo(disposeBag)
		btnMenuNotification.clicks().subscribe { mHomePresenter.startNotificationFragment() }.addTo(disposeBag)
		btnMenuProfile.clicks().subscribe { mHomePresenter.startProfileFragment() }
		// Hides the error layout shown by showError, then returns to HomeFragment.
		btnTryAgain.clicks().subscribe {
			incErrorView.visibility = RelativeLayout.GONE
			goToBackHomeFragment()
		}

		bootReceiver = BootReceiver()
		// Logged in: refresh badges, listen for chat updates and seed the notification singleton
		// with the stored count. dataManager's running flag is set before the chat service starts,
		// so later creations of this activity skip starting it again.
		if (sessionApp.isLoginApp()) {
			setBadger()
			LocalBroadcastManager.getInstance(this).registerReceiver(bootReceiver!!,
					IntentFilter(Constants.CHAT_INTENT_SERVICE_UPDATE))
			LocalBroadcastManager.getInstance(this).registerReceiver(chatBroadCastReceiver,
					IntentFilter(Constants.CHAT_INTENT_SERVICE_UPDATE))
			NotificationCountBadgerSgt.instance.setSumCountBadger(dataManager.provideCountNotification())

			if (!dataManager.isServiceIsRunning()) {
				dataManager.setStateService(true)
				startIntentService()
			}
		} else {
			// Logged out: the running flag is cleared so the next login starts the chat service
			// again. The command service is stopped and the launcher badge removed.
			dataManager.setStateService(false)
			myIntent = Intent(this, ChatCommandService::class.java)
			stopService(myIntent)
			ShortcutBadger.removeCount(this)
		}
		/*--------------------------- PRESENTER -----------------------------*/
		mHomePresenter.onAttachActivity(this)
		// Each presenter gets this activity as its ActivityView. After this its navigation and
		// view calls land on the methods in this class.
		mSubMenuPresenter.onAttachActivity(this)
		mProductDetailPresenter.onAttachActivity(this)
		mChatPresenter.onAttachActivity(this)
		mChatListPresenter.onAttachActivity(this)
		mAccountPresenter.onAttachActivity(this)
		mEditProfilePresenter.onAttachActivity(this)
		mChangePassPresenter.onAttachActivity(this)
		mPackagePresenter.onAttachActivity(this)
		mFavoritePresenter.onAttachActivity(this)
		mContactUsPresenter.onAttachActivity(this)
		mDescriptionPackagePresenter.onAttachActivity(this)
		mAssurePassportPresenter.onAttachActivity(this)
		mAnnouncementCustomerPresenter.onAttachActivity(this)
		mSellPresenter.onAttachActivity(this)
		mNotificationPresenter.onAttachActivity(this)
		mWebViewPaymentPresenter.onAttachActivity(this)
		mPackageListPresenter.onAttachActivity(this)
		mPackageSummaryPresenter.onAttachActivity(this)
		mConditionPresenter.onAttachActivity(this)

	}

	override fun onError(error: Exception?) {
		when (error) {
			is ErrorWithResponse -> {
				val creditCardError = error.errorFor("creditCard")
				if (creditCardError != null) {
					creditCardError.errorFor("expirationMonth")
				}

			}
		}
	}

	/*-------------------- SET-UP -----------------------------*/

	override fun onPaymentMethodNonceCreated(paymentMethodNonce: PaymentMethodNonce?) {
		paymentMethodNonce?.nonce
	}

	override fun onResume() {
		// Runs on every resume, but only with a logged-in session and a non-empty token.
		// scheduleJob runs before setJobDispatcher, and both use NAME_JOB_DISPATCHER as the tag.
		super.onResume()
		if (sessionApp.isLoginApp() && dataManager.provideToken() != "") {
			scheduleJob()
			setJobDispatcher()
		}
	}

	override fun openCardPayment(tokenGetWay: String?, cardNumber: String?, expirationDate: String?) {
		// Card number and expiry go into the builder as given. Format checks are left to
		// Braintree's tokenization.
		val cardBuilder: CardBuilder = CardBuilder()
				.cardNumber(cardNumber)
				.expirationDate(expirationDate)

		try {
			// BraintreeFragment.newInstance treats tokenGetWay as the authorization. It throws
			// InvalidArgumentException when the authorization is rejected, and that message is
			// shown as a toast, falling back to toString when it is null. Results arrive later
			// through the listener methods this activity implements.
			Card.tokenize(BraintreeFragment.newInstance(this, tokenGetWay), cardBuilder)
		} catch (e: InvalidArgumentException) {
			showToast(e.message ?: e.toString())
		}
	}

	/**
	 * Clears local state in order: stored user row, session flag, dataManager, then the Firebase
	 * user. Only then does it open LoginActivity, which finishes this activity.
	 */
	override fun sessionExpire(massage: String) {
		showToast(massage)
		dataManager.deleteUserDetailFromDatabase()
		sessionApp.setLogOutApp()
		dataManager.clear()
		FirebaseAuth.getInstance().signOut()
		goToLoginActivity(LoginFragmentBundle())
	}

	override fun setActivityListener(callback: LoginActivity.ActivityListener) {
	}

	override fun setCountNotification(count: Int) {
		// Any count of 0 or less hides the label. Example: 3 shows "3", while 0 or -1 hides it.
		if (count > 0) {
			tvCountNotification.visibility = TextView.VISIBLE
			tvCountNotification.text = count.toString()
		} else {
			tvCountNotification.visibility = TextView.GONE
		}
	}

	override fun setCountNotificationChat(count: Int) {
		if (count > 0) {
			tvCountNotificationChat.visibility = TextView.VISIBLE
			tvCountNotificationChat.text = count.toString()
		} else {
			tvCountNotificationChat.visibility = TextView.GONE
		}
	}

	override fun setGoBackToProfileFragment() {
		backFragment(AccountFragment())
	}

	override fun showAlertGoToCancel() {
		val text = resources.getString(R.string.text_do_you_want_cancel_transaction)
		val buttonConfirm = resources.getString(R.string.button_ok)
		val buttonCanceled = resources.getString(R.string.text_cancel)
		// Tagged TAG_PAYMENT_CANCEL_TRANSACTION, with OK as the confirm label and cancel as the
		// other label.
		super.showCustomDialog(text, buttonConfirm, buttonCanceled, Constants.TAG_PAYMENT_CANCEL_TRANSACTION, false)
	}

	override fun showAlertGoToPackageDescription(massage: String) {
		val buttonConfirm = resources.getString(R.string.button_ok)
		val buttonCanceled = resources.getString(R.string.text_cancel)
		// The caller's text is the dialog body. The tag is TAG_OVERLIMIT_PRODUCT_PRICE.
		super.showCustomDialog(massage, buttonConfirm, buttonCanceled, Constants.TAG_OVERLIMIT_PRODUCT_PRICE, false)
	}

	override fun showBtnLogin() {
		btnLoginPage.visibility = Button.VISIBLE
	}

	override fun showButtonBack() {
		btnBackPage.visibility = Button.VISIBLE
	}

	override fun showButtonCancel() {
		btnCancel.visibility = Button.VISIBLE
	}

	override fun showButtonEdit() {
		btnEdit.visibility = Button.VISIBLE
	}

	override fun showButtonHomeActive() {
		handleViewMenuHome(btnMenuHome)
	}

	override fun showButtonSell() {
		btnSell.visibility = Button.VISIBLE
	}

	override fun showError(error: String) {
		// Hides the progress overlay first so the error layout is the one visible. btnTryAgain in
		// initView hides it again.
		hideLoading()
		incErrorView.visibility = RelativeLayout.VISIBLE
	}

	override fun showLoading(status: String) {
		// The status text is set before the overlay becomes visible. hideLoading and showToast
		// remove it.
		incProgressText.text = status
		incProgressView.visibility = RelativeLayout.VISIBLE
	}

	override fun showLogoTitle() {
	}

	override fun showMenuBottomBar() {
		viewGroupMenuBottomBar.visibility = LinearLayout.VISIBLE
	}

	override fun showNoConnectionError() {
		mainView.showSnackBar(getString(R.string.text_check_internet), 0)
	}

	override fun showSuccess(text: String) {
		toast(this, "s", text)
	}

	override fun showToast(error: String) {
		// Hiding the loading overlay here means any path that reports through a toast also ends a
		// pending progress display.
		hideLoading()
		toast(this, "i", error)
	}

	override fun updateBadger() {
		setBadger()
	}

	private fun setBadger() {
		// Everything hinges on the notification count. Example: notifications 4 and chat 2 show
		// "4" and "2", badge the launcher with 4 and reset the chat singleton's sum to 0. A
		// notification count of 0 hides both labels and removes the badge.
		val count: Int = dataManager.provideCountNotification()
		if (count > 0) {
			setCountNotificationChat(dataManager.provideCountChat())
			setCountNotification(count)
			ShortcutBadger.applyCount(this, count)
			ChatCountBadgerSgt.instance.setSumCountBadger(0)
		} else {
			setCountNotificationChat(0)
			setCountNotification(0)
			ShortcutBadger.removeCount(this)
		}
	}

	private fun setJobDispatcher() {
		// The rmId is copied into the chat badge singleton when present. The job is then built to
		// run HelperService until the next boot whenever any network is available.
		val rmId = dataManager.provideRmId()

		if (rmId != null) {
			ChatCountBadgerSgt.instance.setCountRmId(rmId)
		}
		val jobNotification = dispatcher?.newJobBuilder()
				?.setService(HelperService::class.java)
				?.setTag(Constants.NAME_JOB_DISPATCHER)
				?.setLifetime(Lifetime.UNTIL_NEXT_BOOT)
				?.setConstraints(Constraint.ON_ANY_NETWORK)
				?.build()
		// mustSchedule throws if the driver refuses the job, rather than returning a result code.
		dispatcher?.mustSchedule(jobNotification)
	}

	private fun startIntentService() {
		// The rmId is stored in preferences when present and also passed as the KEY_RM_ID extra to
		// the chat intent service.
		val rmId = dataManager.provideRmId()
		if (rmId != null) {
			prefsHelper.storedRmId(rmId)
		}

		myIntent = Intent(this, ChatIntentService::class.java)
		myIntent.putExtra(Constants.KEY_RM_ID, dataManager.provideRmId())
		startService(myIntent)
	}

	private fun scheduleJob() {
		// Uses a new local dispatcher that shadows the field, and schedules MyJobService under the
		// same tag as setJobDispatcher.
		val dispatcher = FirebaseJobDispatcher(GooglePlayDriver(this))
		val myJob = dispatcher.newJobBuilder()
				.setService(MyJobService::class.java)
				.setTag(Constants.NAME_JOB_DISPATCHER)
				.build()
		dispatcher.schedule(myJob)
	}
}
