/*
 * Keeps the signed-in session in memory and forwards every network call to ApiHelper. Login state
 * (user, category list, notification dashboard, counters and flags) lives in plain fields. Callers
 * fill these with the store methods and read them back with the provide methods. Several readers
 * use !! and throw NullPointerException if read before their store call or after clear(). User
 * details are saved to or deleted from the local DAO on the RxJava io scheduler. The api methods
 * only return the helper's stream and never write session state, so callers must pass results to
 * the store methods themselves.
 */
package co.brivenia.richmanmarket.data

import android.content.Context

import co.brivenia.richmanmarket.data.api.ApiHelper
import co.brivenia.richmanmarket.data.local.dao.UserDetailDao
import co.brivenia.richmanmarket.data.model.home.FetchAllDataHomeWrapperModel
import co.brivenia.richmanmarket.data.model.home.UserDataResponseModel
import co.brivenia.richmanmarket.data.model.home.assure_passport.AssurePassportResponseModel
import co.brivenia.richmanmarket.data.model.home.buy_package.BuyPackagesRequestModel
import co.brivenia.richmanmarket.data.model.home.buy_package.BuyPackagesResponseModel
import co.brivenia.richmanmarket.data.model.home.category.ListCategoryResponseModel
import co.brivenia.richmanmarket.data.model.home.chat.ChatStampsRequestModel
import co.brivenia.richmanmarket.data.model.home.chat.ChatStampsResponseModel
import co.brivenia.richmanmarket.data.model.home.chat.ChatUserRequestModel
import co.brivenia.richmanmarket.data.model.home.chat.ChatUserResponseModel
import co.brivenia.richmanmarket.data.model.home.chat.detail.ForChatRequestModel
import co.brivenia.richmanmarket.data.model.home.chat.detail.ForChatResponseModel
import co.brivenia.richmanmarket.data.model.home.confirm.ConfirmPackagesRequestModel
import co.brivenia.richmanmarket.data.model.home.confirm.ConfirmPackagesResponseModel
import co.brivenia.richmanmarket.data.model.home.contact.ContactUsRequestModel
import co.brivenia.richmanmarket.data.model.home.contact.ContactUsResponseModel
import co.brivenia.richmanmarket.data.model.home.detail.ProductDetailRequestModel
import co.brivenia.richmanmarket.data.model.home.detail.ProductDetailResponseModel
import co.brivenia.richmanmarket.data.model.home.edit_product.EditProductResponseModel
import co.brivenia.richmanmarket.data.model.home.edit_profile.EditProfileResponseModel
import co.brivenia.richmanmarket.data.model.home.edit_profile.MultiCountryGetInquiryProfileWrapperModel
import co.brivenia.richmanmarket.data.model.home.edit_profile.chage_password.CheckOldPasswordRequestModel
import co.brivenia.richmanmarket.data.model.home.edit_profile.chage_password.CheckOldPasswordResponseModel
import co.brivenia.richmanmarket.data.model.home.edit_profile.update_new_password.UpdateNewPasswordRequestModel
import co.brivenia.richmanmarket.data.model.home.edit_profile.update_new_password.UpdateNewPasswordResponseModel
import co.brivenia.richmanmarket.data.model.home.favorit.AddFavoriteRequestModel
import co.brivenia.richmanmarket.data.model.home.favorit.AddFavoriteResponseModel
import co.brivenia.richmanmarket.data.model.home.images.ShowImagesResponseModel
import co.brivenia.richmanmarket.data.model.home.list.AnnouncementRequestModel
import co.brivenia.richmanmarket.data.model.home.list.AnnouncementResponseModel
import co.brivenia.richmanmarket.data.model.home.list.MultiCountrySubCategoryWrapperModel
import co.brivenia.richmanmarket.data.model.home.list.SubCategoryResponseModel
import co.brivenia.richmanmarket.data.model.home.list.close_items.CancelItemsRequestModel
import co.brivenia.richmanmarket.data.model.home.list.close_items.CancelItemsResponseModel
import co.brivenia.richmanmarket.data.model.home.list.close_items.CloseItemsRequestModel
import co.brivenia.richmanmarket.data.model.home.list.close_items.CloseItemsResponseModel
import co.brivenia.richmanmarket.data.model.home.list_noti.NotificationDashBoardResponseModel
import co.brivenia.richmanmarket.data.model.home.list_noti.NotificationStampRequestModel
import co.brivenia.richmanmarket.data.model.home.list_noti.NotificationStampResponseModel
import co.brivenia.richmanmarket.data.model.home.list_noti.StampsReadChatRequestModel
import co.brivenia.richmanmarket.data.model.home.list_noti.StampsReadChatResponseModel
import co.brivenia.richmanmarket.data.model.home.load_more.LoadMoreItemsRequestModel
import co.brivenia.richmanmarket.data.model.home.logout.LogoutResponseModel
import co.brivenia.richmanmarket.data.model.home.packge_description.CheckPackageResponseModel
import co.brivenia.richmanmarket.data.model.home.packge_description.PackageDescriptionRequestModel
import co.brivenia.richmanmarket.data.model.home.packge_description.PackageDescriptionResponseModel
import co.brivenia.richmanmarket.data.model.home.product.ListsProductRequestModel
import co.brivenia.richmanmarket.data.model.home.product.ListsProductResponseModel
import co.brivenia.richmanmarket.data.model.home.product.search.SearchProductListRequestModel
import co.brivenia.richmanmarket.data.model.home.profile.InquiryProfileResponseModel
import co.brivenia.richmanmarket.data.model.home.profile.ListPackagesResponseModel
import co.brivenia.richmanmarket.data.model.home.role.RoleResponseModel
import co.brivenia.richmanmarket.data.model.login.LoginAuthWithFireBaseResponse
import co.brivenia.richmanmarket.data.model.login.LoginRequestModel
import co.brivenia.richmanmarket.data.model.login.condition.TermAndConditionResponseModel
import co.brivenia.richmanmarket.data.model.login.forget_password.ForgetPasswordQuestionRequestModel
import co.brivenia.richmanmarket.data.model.login.forget_password.ForgetPasswordQuestionResponseModel
import co.brivenia.richmanmarket.data.model.login.forget_password.ForgetPasswordReferenceRequestModel
import co.brivenia.richmanmarket.data.model.login.forget_password.ForgetPasswordReferenceResponseModel
import co.brivenia.richmanmarket.data.model.login.forget_password.UpdateForgetPasswordRequestModel
import co.brivenia.richmanmarket.data.model.login.forget_password.UpdateForgetPasswordResponseModel
import co.brivenia.richmanmarket.data.model.login.reset.ResetPasswordRequestModel
import co.brivenia.richmanmarket.data.model.login.reset.ResetPasswordResponseModel
import co.brivenia.richmanmarket.data.model.menu.list.AddProductResponseModel
import co.brivenia.richmanmarket.data.model.menu.list.CountryResponseModel
import co.brivenia.richmanmarket.data.model.register.verifyemail.VerifyEmailRequestModel
import co.brivenia.richmanmarket.data.model.register.verifyemail.VerifyEmailResponseModel
import co.brivenia.richmanmarket.data.model.register.verifyotp.ResendOTPRequestModel
import co.brivenia.richmanmarket.data.model.register.verifyotp.ResendOTPResponseModel
import co.brivenia.richmanmarket.data.model.register.verifyotp.VerifyOTPRequestModel
import co.brivenia.richmanmarket.data.model.register.verifyotp.VerifyOTPResponseModel
import co.brivenia.richmanmarket.data.singleton.ChatCountBadgerSgt
import co.brivenia.richmanmarket.di.scope.AppContext

import com.google.firebase.auth.FirebaseAuth

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.MultipartBody
import okhttp3.RequestBody

@Singleton
class DataManagerImpl @Inject constructor(
        @AppContext context: Context,
        apiHelper: ApiHelper,
        userDetailDao: UserDetailDao
) : DataManager {

    private val mContext = context
    private val mUserDetailDao = userDetailDao
    private val mApiHelper = apiHelper

    /**
     * Written only by storeUser and nulled by clear(). The token, id, email and image URL getters
     * all read through this field.
     */
    private var dataUser: UserDataResponseModel? = null
    /**
     * Written only by storeListCategory and nulled by clear(). It stays null until a caller stores
     * a category response.
     */
    private var listCategory: ListCategoryResponseModel? = null
    /**
     * Written only by storeNotificationDashBoard. clear() does not reset it, so a model stored
     * before sign-out is still returned afterwards.
     */
    private var notificationDashBoardModel: NotificationDashBoardResponseModel? = null

    /**
     * Has two writers, storeCountNotification and storeNotificationDashBoard, and the last call
     * wins. Storing a dashboard with popup 3 and then calling storeCountNotification(0) leaves 0.
     */
    private var countNotification = 0
    /**
     * Separate from provideCountBadger, which reads ChatCountBadgerSgt instead, so the two chat
     * numbers can differ.
     */
    private var countChat = 0
    /**
     * Only a recorded flag. Nothing in this class starts or stops a service from it, and clear()
     * leaves it as is.
     */
    private var isServiceRunning = false
    /**
     * Kept only in memory. It is neither persisted nor reset by clear(), so it survives sign-out
     * until setAcceptTermAndCondition changes it.
     */
    private var isAcceptTermAndCondition: Boolean = false

    override fun setStateService(start: Boolean) {
        isServiceRunning = start
    }

    override fun isServiceIsRunning(): Boolean {
        return isServiceRunning
    }

    /**
     * Signs out of FirebaseAuth before dropping the user and category list. Counters, the
     * notification dashboard and both flags keep their values. The local database row is
     * untouched. Afterwards provideToken and provideRmId return null, while provideUser,
     * provideEmailUser and provideUrlImageProfile throw.
     */
    override fun clear() {
        FirebaseAuth.getInstance().signOut()
        dataUser = null
        listCategory = null
    }

    /**
     * Null-safe: returns null when no user is stored or the stored token is null.
     */
    override fun provideToken(): String? { return dataUser?.token }

    /**
     * Null-safe through both links: null if there is no user, no userDetails or no userId.
     */
    override fun provideRmId(): String? { return dataUser?.userDetails?.userId }

    /**
     * The safe calls stop at the first null, and !! then throws. A missing user, missing
     * userDetails or missing email all end in NullPointerException.
     */
    override fun provideEmailUser(): String { return dataUser?.userDetails?.email!! }

    /**
     * Throws NullPointerException until storeUser has run, and again after clear().
     */
    override fun provideUser(): UserDataResponseModel { return dataUser!! }

    /**
     * Throws NullPointerException when no user is stored or its imagesUrl is null.
     */
    override fun provideUrlImageProfile(): String { return dataUser?.imagesUrl!! }

    /**
     * Keeps the reference passed in, so provideListCategory later returns this same object until
     * the next store or clear().
     */
    override fun storeListCategory(listCategory: ListCategoryResponseModel) {
        this.listCategory = listCategory
    }

    /**
     * Throws NullPointerException before the first storeListCategory and after clear().
     */
    override fun provideListCategory(): ListCategoryResponseModel { return listCategory!! }

    /**
     * Returns whichever writer ran last. It starts at 0 and is not reset by clear().
     */
    override fun provideCountNotification(): Int {
        return countNotification
    }

    override fun storeCountNotification(count: Int) {
        countNotification = count
    }

    /**
     * The model is assigned before popup is unwrapped. A null popup therefore throws but still
     * leaves the new model stored, with the old count. With popup 5, provideCountNotification
     * returns 5 until another write.
     */
    override fun storeNotificationDashBoard(notificationDashBoardResponseModel: NotificationDashBoardResponseModel) {
        notificationDashBoardModel = notificationDashBoardResponseModel
        countNotification = notificationDashBoardResponseModel.popup!!
    }

    /**
     * Throws NullPointerException if no dashboard was ever stored. Because clear() does not reset
     * it, it can return a model from an earlier session.
     */
    override fun provideNotificationDashBoard(): NotificationDashBoardResponseModel { return notificationDashBoardModel!! }

    /**
     * Reads the shared singleton each time, so it reflects updates made elsewhere without any
     * store call here.
     */
    override fun provideCountBadger(): Int { return ChatCountBadgerSgt.instance.countBadger }

    /**
     * Returns the last storeCountChat value, starting at 0. It is not reset by clear().
     */
    override fun provideCountChat(): Int {
        return countChat
    }

    override fun storeCountChat(count: Int) {
        countChat = count
    }

    /**
     * Must run before provideUser, provideEmailUser or provideUrlImageProfile, and before
     * deleteUserDetailFromDatabase, since each of these unwraps this field.
     */
    override fun storeUser(user: UserDataResponseModel) {
        dataUser = user
    }

    /**
     * The insert runs on the io scheduler and the method returns before it finishes, with the
     * result ignored. Unlike the delete below, no error consumer is passed, so a failing insert is
     * routed to RxJavaPlugins as an unhandled error. The Disposable is not kept, so the write
     * cannot be cancelled.
     */
    override fun saveUserDetailToDatabase(data: UserDataResponseModel) {
        Flowable.fromCallable { mUserDetailDao.insertRepos(data) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {  }
    }

    /**
     * Identifies the row by the in-memory user object handed to the DAO, so it must run while a
     * user is stored, before clear(). Like the insert, it returns before the delete completes and
     * keeps no Disposable.
     */
    override fun deleteUserDetailFromDatabase() {
        // fails fast when no user is stored
        val user = provideUser()
        // The callable deletes the user read here, so a clear() right after does not stop it; the
        // empty error consumer drops any DAO failure.
        Flowable.fromCallable { mUserDetailDao.deleteUserDetailFromDb(user) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { })
    }

    /**
     * Only reflects setAcceptTermAndCondition calls in this process, false at start.
     */
    override fun isAcceptTermAndCondition(): Boolean {
        return isAcceptTermAndCondition
    }

    /**
     * Stores the flag in memory only; nothing here sends it to the server or the database.
     */
    override fun setAcceptTermAndCondition(accept: Boolean) {
        this.isAcceptTermAndCondition = accept
    }

    /*--------------api request--------------*/

    override fun apiRequestLogin(headers: Map<String, String>, dataModel: LoginRequestModel): Flowable<UserDataResponseModel> {
        // Returns the helper's stream unchanged. The response is not passed to storeUser here, so
        // the caller must store it for the provide methods to work.
        return mApiHelper.apiRequestLogin(headers, dataModel)
    }

    /**
     * Forwards the dataUser argument, not the stored field of the same name, so the caller picks
     * which user is authenticated.
     */
    override fun fireBaseRequestAuth(token: String, dataUser: UserDataResponseModel): Flowable<LoginAuthWithFireBaseResponse> {
        return mApiHelper.fireBaseRequestAuth(token, dataUser)
    }

    /**
     * Does not call clear() or delete the local row. Sign-out of Firebase and dropping session
     * state are left to the caller.
     */
    override fun apiRequestLogout(headers: Map<String, String>): Flowable<LogoutResponseModel> {
        return mApiHelper.apiRequestLogout(headers)
    }

    /**
     * The form fields and image parts go to the helper as given. The response is not stored as the
     * current user.
     */
    override fun apiRequestRegister(headers: Map<String, String>, map: HashMap<String, RequestBody>, images: List<MultipartBody.Part>): Flowable<UserDataResponseModel> {
        return mApiHelper.apiRequestRegister(headers, map, images)
    }

    /**
     * Takes no headers, like the other sign-up and password-recovery calls below it, so no token
     * is passed from here.
     */
    override fun apiRequestVerifyEmail(dataModel: VerifyEmailRequestModel): Flowable<VerifyEmailResponseModel> {
        return mApiHelper.apiRequestVerifyEmail(dataModel)
    }

    override fun apiRequestVerifyOTP(dataModel: VerifyOTPRequestModel): Flowable<VerifyOTPResponseModel> {
        return mApiHelper.apiRequestVerifyOTP(dataModel)
    }

    override fun apiRequestResendOTP(dataModel: ResendOTPRequestModel): Flowable<ResendOTPResponseModel> {
        return mApiHelper.apiRequestResendOTP(dataModel)
    }

    override fun apiRequestResetPassword(dataModel: ResetPasswordRequestModel): Flowable<ResetPasswordResponseModel> {
        return mApiHelper.apiRequestResetPassword(dataModel)
    }

    override fun apiRequestForgetQuestion(dataModel: ForgetPasswordQuestionRequestModel): Flowable<ForgetPasswordQuestionResponseModel> {
        return mApiHelper.apiRequestForgetQuestion(dataModel)
    }

    override fun apiRequestForgetPassVerifyReference(dataModel: ForgetPasswordReferenceRequestModel): Flowable<ForgetPasswordReferenceResponseModel> {
        return mApiHelper.apiRequestForgetPassVerifyReference(dataModel)
    }

    override fun apiRequestUpdateForgetPassword(dataModel: UpdateForgetPasswordRequestModel): Flowable<UpdateForgetPasswordResponseModel> {
        return mApiHelper.apiRequestUpdateForgetPassword(dataModel)
    }

    /**
     * Headers are built by the caller. This class does not add provideToken to them.
     */
    override fun apiRequestListPackages(headers: Map<String, String>): Flowable<ListPackagesResponseModel> {
        return mApiHelper.apiRequestListPackages(headers)
    }

    override fun apiRequestProductDetail(dataModel: ProductDetailRequestModel): Flowable<ProductDetailResponseModel> {
        return mApiHelper.apiRequestProductDetail(dataModel)
    }

    override fun apiRequestListsProduct(headers: Map<String, String>, dataModel: ListsProductRequestModel): Flowable<ListsProductResponseModel> {
        return mApiHelper.apiRequestListsProduct(headers, dataModel)
    }

    override fun apiRequestSearchListProduct(headers: Map<String, String>, dataModel: SearchProductListRequestModel): Flowable<ListsProductResponseModel> {
        return mApiHelper.apiRequestSearchListProduct(headers, dataModel)
    }

    override fun apiRequestPackageDescription(headers: Map<String, String>, dataModel: PackageDescriptionRequestModel): Flowable<PackageDescriptionResponseModel> {
        return mApiHelper.apiRequestPackageDescription(headers, dataModel)
    }

    override fun apiRequestBuyPackages(headers: Map<String, String>, dataModel: BuyPackagesRequestModel): Flowable<BuyPackagesResponseModel> {
        return mApiHelper. apiRequestBuyPackages(headers, dataModel)
    }

    override fun apiRequestConfirmPackages(headers: Map<String, String>, dataModel: ConfirmPackagesRequestModel): Flowable<ConfirmPackagesResponseModel> {
        return mApiHelper. apiRequestConfirmPackages(headers, dataModel)
    }

    /**
     * Takes neither headers nor a request body.
     */
    override fun apiRequestCheckPackage(): Flowable<CheckPackageResponseModel> {
        return mApiHelper. apiRequestCheckPackage()
    }

    /**
     * The fetched list is not kept. A caller must pass it to storeListCategory before
     * provideListCategory can read it.
     */
    override fun apiRequestListCategory(): Flowable<ListCategoryResponseModel> {
        return mApiHelper. apiRequestListCategory()
    }

    override fun apiRequestCloseItems(headers: Map<String, String>, dataModel: CloseItemsRequestModel): Flowable<CloseItemsResponseModel> {
        return mApiHelper. apiRequestCloseItems(headers, dataModel)
    }

    override fun apiRequestCancelItems(headers: Map<String, String>, dataModel: CancelItemsRequestModel): Flowable<CancelItemsResponseModel> {
        return mApiHelper. apiRequestCancelItems(headers, dataModel)
    }

    override fun apiRequestStampsChat(headers: Map<String, String>, dataModel: ChatStampsRequestModel): Flowable<ChatStampsResponseModel> {
        return mApiHelper. apiRequestStampsChat(headers, dataModel)
    }

    override fun apiRequestChatUser(headers: Map<String, String>, dataModel: ChatUserRequestModel): Flowable<ChatUserResponseModel> {
        return mApiHelper. apiRequestChatUser(headers, dataModel)
    }

    /**
     * Forwards only the caller's headers; there is no request body.
     */
    override fun apiRequestRole(headers: Map<String, String>): Flowable<RoleResponseModel> {
        return mApiHelper. apiRequestRole(headers)
    }

    override fun apiRequestForChat(headers: Map<String, String>, dataModel: ForChatRequestModel): Flowable<ForChatResponseModel> {
        return mApiHelper. apiRequestForChat(headers, dataModel)
    }

    /**
     * Takes no headers. It is also the source the caller passes to apiWrapperCountrySubCategory.
     */
    override fun apiRequestSubCategory(): Flowable<SubCategoryResponseModel> {
        return mApiHelper. apiRequestSubCategory()
    }

    /**
     * Like register and edit, it sends a multipart request: text fields in the map and files in
     * images.
     */
    override fun apiRequestAddProductItems(
        headers: Map<String, String>,
        map: HashMap<String, RequestBody>,
        images: List<MultipartBody.Part>): Flowable<AddProductResponseModel> {
        return mApiHelper. apiRequestAddProductItems(headers, map, images)
    }

    override fun apiRequestAssurePassport(
        headers: Map<String, String>,
        map: HashMap<String, RequestBody>,
        images: List<MultipartBody.Part>): Flowable<AssurePassportResponseModel> {
        return mApiHelper. apiRequestAssurePassport(headers, map, images)
    }

    override fun apiRequestTermAndCondition(): Flowable<TermAndConditionResponseModel> {
        return mApiHelper. apiRequestTermAndCondition()
    }

    override fun apiRequestInquiryProfile(headers: Map<String, String>): Flowable<InquiryProfileResponseModel> {
        return mApiHelper. apiRequestInquiryProfile(headers)
    }

    /**
     * Its result is not stored. The caller passes it to storeNotificationDashBoard, which also
     * sets the notification count from popup.
     */
    override fun apiRequestNotificationDashBoard(headers: Map<String, String>): Flowable<NotificationDashBoardResponseModel> {
        return mApiHelper. apiRequestNotificationDashBoard(headers)
    }

    /**
     * Same request as the Flowable version but returns a Single that emits one value or an error.
     * It also leaves the stored dashboard untouched.
     */
    override fun apiRequestNotificationDashBoardSingle(headers: Map<String, String>): Single<NotificationDashBoardResponseModel> {
        return mApiHelper. apiRequestNotificationDashBoardSingle(headers)
    }

    /**
     * The caller supplies the three source streams, for example from apiRequestListCategory,
     * apiRequestShowImages and apiRequestListsProduct. They are handed to the helper together, and
     * a single FetchAllDataHomeWrapperModel stream comes back.
     */
    override fun apiWrapperFetchAll(
        listCategory: Flowable<ListCategoryResponseModel>,
        showImages: Flowable<ShowImagesResponseModel>,
        listProduct: Flowable<ListsProductResponseModel>):
            Flowable<FetchAllDataHomeWrapperModel> {
        return mApiHelper. apiWrapperFetchAll(listCategory, showImages, listProduct)
    }

    override fun apiRequestLoadMoreItems(
        headers: Map<String, String>,
        dataModel: LoadMoreItemsRequestModel
    ): Flowable<ListsProductResponseModel> {
        // Emits the same response type as apiRequestListsProduct, so one list handler can take
        // both the first page and later pages.
        return mApiHelper. apiRequestLoadMoreItems(headers, dataModel)
    }

    override fun apiRequestFavoriteList(headers: Map<String, String>): Flowable<ListsProductResponseModel> {
        // Favorites also come back as a ListsProductResponseModel and can reuse the product list
        // handling.
        return mApiHelper. apiRequestFavoriteList(headers)
    }

    override fun apiRequestAnnouncementList(
        headers: Map<String, String>,
        dataModel: AnnouncementRequestModel
    ): Flowable<AnnouncementResponseModel> {
        return mApiHelper. apiRequestAnnouncementList(headers, dataModel)
    }

    override fun apiRequestCheckOldPassword(
        headers: Map<String, String>,
        dataModel: CheckOldPasswordRequestModel
    ): Flowable<CheckOldPasswordResponseModel> {
        // Only forwards the check. Keeping track of whether the old password passed before calling
        // apiRequestUpdateNewPassword is left to the caller.
        return mApiHelper. apiRequestCheckOldPassword(headers, dataModel)
    }

    override fun apiRequestUpdateNewPassword(
        headers: Map<String, String>,
        dataModel: UpdateNewPasswordRequestModel
    ): Flowable<UpdateNewPasswordResponseModel> {
        return mApiHelper. apiRequestUpdateNewPassword(headers, dataModel)
    }

    override fun apiRequestContactUs(
        headers: Map<String, String>,
        dataModel: ContactUsRequestModel
    ): Flowable<ContactUsResponseModel> {
        return mApiHelper. apiRequestContactUs(headers, dataModel)
    }

    override fun apiRequestEditProfile(
        headers: Map<String, String>,
        map: HashMap<String,RequestBody>,
        images: List<MultipartBody.Part>
    ): Flowable<EditProfileResponseModel> {
        // The stored user is not updated from the response. A caller that wants provideUser to
        // reflect the edit must call storeUser.
        return mApiHelper. apiRequestEditProfile(headers, map, images)
    }

    override fun apiRequestEditProduct(
        headers: Map<String, String>,
        map: HashMap<String,RequestBody>,
        images: List<MultipartBody.Part>
    ): Flowable<EditProductResponseModel> {
        return mApiHelper. apiRequestEditProduct(headers, map, images)
    }

    override fun apiWrapperCountryGetInquiryProfile(
        listCountry: Flowable<CountryResponseModel>,
        responseInquiryProfile: Flowable<InquiryProfileResponseModel>
    ): Flowable<MultiCountryGetInquiryProfileWrapperModel> {
        // Takes the country stream from apiRequestGetCountry and the profile stream from
        // apiRequestInquiryProfile, built by the caller, and returns the helper's combined wrapper
        // stream.
        return mApiHelper. apiWrapperCountryGetInquiryProfile(listCountry, responseInquiryProfile)
    }

    override fun apiWrapperCountrySubCategory(
        listCountry: Flowable<CountryResponseModel>,
        listSubCategory: Flowable<SubCategoryResponseModel>
    ): Flowable<MultiCountrySubCategoryWrapperModel> {
        // Same pattern as the profile wrapper, pairing the country list with apiRequestSubCategory
        // into one MultiCountrySubCategoryWrapperModel stream.
        return mApiHelper. apiWrapperCountrySubCategory(listCountry, listSubCategory)
    }

    override fun apiRequestNotificationStamp(
        headers: Map<String, String>,
        dataModel: NotificationStampRequestModel
    ): Flowable<NotificationStampResponseModel> {
        // Forwards the stamp request. The notification counters here are only changed through the
        // store methods.
        return mApiHelper. apiRequestNotificationStamp(headers, dataModel)
    }

    override fun apiRequestShowImages(): Flowable<ShowImagesResponseModel> {
        // Takes no headers; this is the image source passed to apiWrapperFetchAll.
        return mApiHelper.apiRequestShowImages()
    }

    override fun apiRequestGetCountry(): Flowable<CountryResponseModel> {
        // Takes no headers; this is the country source passed to both country wrapper methods.
        return mApiHelper.apiRequestGetCountry()
    }

    override fun apiRequestAddFavorite(
        headers: Map<String, String>,
        dataModel: AddFavoriteRequestModel
    ): Flowable<AddFavoriteResponseModel> {
        // The favorite change is not reflected in any state held here; lists must be fetched again
        // to show it.
        return mApiHelper.apiRequestAddFavorite(headers, dataModel)
    }

    override fun apiRequestStampsReadChat(
        headers: Map<String, String>,
        dataModel: StampsReadChatRequestModel
    ): Flowable<StampsReadChatResponseModel> {
        // Marks chats as read through the helper only. countChat and the shared badge count stay
        // as they are until their owners update them.
        return mApiHelper. apiRequestStampsReadChat(headers, dataModel)
    }

}
