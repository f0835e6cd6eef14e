/*
 * Declares every remote call the app makes as an RxJava stream, one method per endpoint, plus
 * three apiWrapper methods that take already-built streams and return one wrapper stream. Requests
 * take no arguments, a typed request model, a header map, a header map plus a model, or a header
 * map plus multipart parts for uploads. The header map is passed on each call, so the interface
 * holds no headers and each caller supplies its own. Every method except one returns Flowable; the
 * notification dashboard is also offered as a Single.
 */
package co.brivenia.richmanmarket.data.api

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

import io.reactivex.Flowable
import io.reactivex.Single

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * DataManager extends this interface, so changing a signature here also changes DataManager's
 * contract and every class that implements it.
 */
interface ApiHelper {

    //    ============
//  main url
    //    ============
    fun apiRequestTermAndCondition(): Flowable<TermAndConditionResponseModel>
    /**
     * Takes no headers or body, like apiRequestTermAndCondition above. Its result type is the same
     * ListCategoryResponseModel that DataManager.storeListCategory keeps and that
     * apiWrapperFetchAll takes as its first input.
     */
    fun apiRequestListCategory(): Flowable<ListCategoryResponseModel>
    /**
     * Sends the typed LoginRequestModel with caller-supplied headers and yields
     * UserDataResponseModel, the same type registration returns. That type is what
     * DataManager.storeUser and saveUserDetailToDatabase accept, and what fireBaseRequestAuth
     * needs as its dataUser argument.
     */
    fun apiRequestLogin(
        headers: Map<String, String>,
        dataModel: LoginRequestModel
    ): Flowable<UserDataResponseModel>

    /**
     * Multipart upload: text fields go in map and files in images.
     */
    fun apiRequestRegister(
        headers: Map<String, String>,
        map: HashMap<String, RequestBody>,
        images: List<MultipartBody.Part>
    ): Flowable<UserDataResponseModel>

    /**
     * Sends only headers and no body, so anything that identifies the session must be in the
     * header map the caller builds.
     */
    fun apiRequestLogout(
        headers: Map<String, String>
    ): Flowable<LogoutResponseModel>

    /**
     * Returns ListsProductResponseModel, the same type as apiRequestListsProduct,
     * apiRequestSearchListProduct and apiRequestFavoriteList. One result handler can therefore
     * serve all four, and only the request side differs.
     */
    fun apiRequestLoadMoreItems(
        headers: Map<String, String>,
        dataModel: LoadMoreItemsRequestModel
    ): Flowable<ListsProductResponseModel>

    /**
     * Its Flowable matches the third parameter of apiWrapperFetchAll, and it can also be
     * subscribed on its own.
     */
    fun apiRequestListsProduct(
        headers: Map<String, String>,
        dataModel: ListsProductRequestModel
    ): Flowable<ListsProductResponseModel>

    /**
     * Takes no arguments at all; its Flowable matches the second parameter of apiWrapperFetchAll.
     */
    fun apiRequestShowImages(): Flowable<ShowImagesResponseModel>

    /**
     * Takes only a request model and no header map, unlike the product list calls around it.
     */
    fun apiRequestProductDetail(
        dataModel: ProductDetailRequestModel
    ): Flowable<ProductDetailResponseModel>

    /**
     * Accepts streams rather than request data. The parameter types match the results of
     * apiRequestListCategory, apiRequestShowImages and apiRequestListsProduct, so callers build
     * those three Flowables first and receive one FetchAllDataHomeWrapperModel stream back.
     */
    fun apiWrapperFetchAll(
        listCategory: Flowable<ListCategoryResponseModel>,
        showImages: Flowable<ShowImagesResponseModel>,
        listProduct: Flowable<ListsProductResponseModel>
    ): Flowable<FetchAllDataHomeWrapperModel>

    /**
     * The email check here and the two OTP calls below take only request models and no headers.
     */
    fun apiRequestVerifyEmail(
        dataModel: VerifyEmailRequestModel
    ): Flowable<VerifyEmailResponseModel>

    fun apiRequestVerifyOTP(
        dataModel: VerifyOTPRequestModel
    ): Flowable<VerifyOTPResponseModel>

    /**
     * Uses its own ResendOTPRequestModel, separate from VerifyOTPRequestModel, so a resend and a
     * verify can carry different fields.
     */
    fun apiRequestResendOTP(
        dataModel: ResendOTPRequestModel
    ): Flowable<ResendOTPResponseModel>

    /**
     * Shares the list response type but takes SearchProductListRequestModel instead of
     * ListsProductRequestModel, so the search fields travel in that model.
     */
    fun apiRequestSearchListProduct(
        headers: Map<String, String>,
        dataModel: SearchProductListRequestModel
    ): Flowable<ListsProductResponseModel>

    /**
     * The chat list and single-chat calls both take headers plus a request model. Their results,
     * ChatUserResponseModel and ForChatResponseModel, are separate types, so a screen needing both
     * makes two calls.
     */
    fun apiRequestChatUser(
        headers: Map<String, String>,
        dataModel: ChatUserRequestModel
    ): Flowable<ChatUserResponseModel>

    fun apiRequestForChat(
        headers: Map<String, String>,
        dataModel: ForChatRequestModel
    ): Flowable<ForChatResponseModel>

    //    ============
//  firebase
    //    ============
    fun fireBaseRequestAuth(
        token: String,
        dataUser: UserDataResponseModel
    ): Flowable<LoginAuthWithFireBaseResponse>

    /**
     * Has the same result type as apiRequestNotificationDashBoard below, but as an RxJava Single,
     * which emits exactly one value or one error and then ends. Use it where a single response is
     * wanted, and the Flowable form where a chain of Flowables is built.
     */
    fun apiRequestNotificationDashBoardSingle(headers: Map<String, String>): Single<NotificationDashBoardResponseModel>

    /**
     * Its result type matches DataManager.storeNotificationDashBoard and
     * provideNotificationDashBoard, so a fetched dashboard can be kept there and read back without
     * a new request.
     */
    fun apiRequestNotificationDashBoard(headers: Map<String, String>): Flowable<NotificationDashBoardResponseModel>

    /**
     * ChatStampsRequestModel and StampsReadChatRequestModel below are different types, so these
     * two calls are not interchangeable. The read-chat models come from the list_noti package next
     * to the notification models, not from the chat package.
     */
    fun apiRequestStampsChat(
        headers: Map<String, String>,
        dataModel: ChatStampsRequestModel
    ): Flowable<ChatStampsResponseModel>

    fun apiRequestStampsReadChat(
        headers: Map<String, String>,
        dataModel: StampsReadChatRequestModel
    ): Flowable<StampsReadChatResponseModel>


    /**
     * Its result type is distinct from NotificationDashBoardResponseModel, so it cannot be kept
     * through storeNotificationDashBoard.
     */
    fun apiRequestNotificationStamp(
        headers: Map<String, String>,
        dataModel: NotificationStampRequestModel
    ): Flowable<NotificationStampResponseModel>

    /**
     * Changing a password while signed in involves this call and apiRequestCheckOldPassword below,
     * each with its own request and response model. Nothing in these signatures links one to the
     * other, so any required order is up to the caller.
     */
    fun apiRequestUpdateNewPassword(
        headers: Map<String, String>,
        dataModel: UpdateNewPasswordRequestModel
    ): Flowable<UpdateNewPasswordResponseModel>


    // for profile

    fun apiRequestCheckOldPassword(
        headers: Map<String, String>,
        dataModel: CheckOldPasswordRequestModel
    ): Flowable<CheckOldPasswordResponseModel>

    /**
     * Takes headers and a request model; its models share the list package with sub-category and
     * close/cancel items.
     */
    fun apiRequestAnnouncementList(
        headers: Map<String, String>,
        dataModel: AnnouncementRequestModel
    ): Flowable<AnnouncementResponseModel>

    /**
     * Has no request body, so the profile returned is decided only by the headers and the
     * endpoint.
     */
    fun apiRequestInquiryProfile(
        headers: Map<String, String>
    ): Flowable<InquiryProfileResponseModel>

    /**
     * Takes no headers. Its Flowable matches the first parameter of both
     * apiWrapperCountrySubCategory and apiWrapperCountryGetInquiryProfile.
     */
    fun apiRequestGetCountry(): Flowable<CountryResponseModel>

    /**
     * Follows the same multipart shape as apiRequestRegister: text fields in map, files in images.
     * apiRequestAssurePassport, apiRequestAddProductItems and apiRequestEditProduct below repeat
     * it, and all five take headers, map and images in that order.
     */
    fun apiRequestEditProfile(
        headers: Map<String, String>,
        map: HashMap<String, RequestBody>,
        images: List<MultipartBody.Part>
    ): Flowable<EditProfileResponseModel>

    /**
     * Takes no arguments; its Flowable matches the second parameter of
     * apiWrapperCountrySubCategory.
     */
    fun apiRequestSubCategory(): Flowable<SubCategoryResponseModel>

    /**
     * Takes the Flowables from apiRequestGetCountry and apiRequestSubCategory and returns one
     * MultiCountrySubCategoryWrapperModel stream, so a caller needing both lists subscribes once.
     */
    fun apiWrapperCountrySubCategory(
        listCountry: Flowable<CountryResponseModel>,
        listSubCategory: Flowable<SubCategoryResponseModel>
    ): Flowable<MultiCountrySubCategoryWrapperModel>


    /**
     * Takes headers only and no request body.
     */
    fun apiRequestRole(
        headers: Map<String, String>
    ): Flowable<RoleResponseModel>


    /**
     * Multipart upload; the result is AssurePassportResponseModel, a type separate from the
     * profile edit result.
     */
    fun apiRequestAssurePassport(
        headers: Map<String, String>,
        map: HashMap<String, RequestBody>,
        images: List<MultipartBody.Part>
    ): Flowable<AssurePassportResponseModel>

    /**
     * Adding and editing a product return separate types: AddProductResponseModel from the
     * menu.list package and EditProductResponseModel from edit_product.
     */
    fun apiRequestAddProductItems(
        headers: Map<String, String>,
        map: HashMap<String, RequestBody>,
        images: List<MultipartBody.Part>
    ): Flowable<AddProductResponseModel>


    fun apiRequestEditProduct(
        headers: Map<String, String>,
        map: HashMap<String, RequestBody>,
        images: List<MultipartBody.Part>
    ): Flowable<EditProductResponseModel>

    /**
     * Follows the same pattern as apiWrapperCountrySubCategory. The country Flowable and the one
     * from apiRequestInquiryProfile go in, and one MultiCountryGetInquiryProfileWrapperModel
     * stream from the edit_profile package comes out.
     */
    fun apiWrapperCountryGetInquiryProfile(
        listCountry: Flowable<CountryResponseModel>,
        responseInquiryProfile: Flowable<InquiryProfileResponseModel>
    ): Flowable<MultiCountryGetInquiryProfileWrapperModel>


    // for contact us
    fun apiRequestContactUs(
        headers: Map<String, String>,
        dataModel: ContactUsRequestModel
    ): Flowable<ContactUsResponseModel>

    // for favorit
    fun apiRequestFavoriteList(
        headers: Map<String, String>
    ): Flowable<ListsProductResponseModel>

    /**
     * Sends AddFavoriteRequestModel with headers. apiRequestFavoriteList above returns the general
     * ListsProductResponseModel, so favourites arrive in the same shape as other product lists.
     */
    fun apiRequestAddFavorite(
        headers: Map<String, String>,
        dataModel: AddFavoriteRequestModel
    ): Flowable<AddFavoriteResponseModel>

    // for reset password
    fun apiRequestResetPassword(
        dataModel: ResetPasswordRequestModel
    ): Flowable<ResetPasswordResponseModel>

    // forget password
    fun apiRequestForgetQuestion(
        dataModel: ForgetPasswordQuestionRequestModel
    ): Flowable<ForgetPasswordQuestionResponseModel>

    /**
     * The forgot-password calls are apiRequestForgetQuestion, this one and
     * apiRequestUpdateForgetPassword. None of them takes headers, and each has its own models. The
     * signatures enforce no order, so the caller carries any needed values from one response into
     * the next request.
     */
    fun apiRequestForgetPassVerifyReference(
        dataModel: ForgetPasswordReferenceRequestModel
    ): Flowable<ForgetPasswordReferenceResponseModel>

    /**
     * Distinct from apiRequestResetPassword and apiRequestUpdateNewPassword: it takes no headers
     * and has its own UpdateForgetPasswordRequestModel.
     */
    fun apiRequestUpdateForgetPassword(
        dataModel: UpdateForgetPasswordRequestModel
    ): Flowable<UpdateForgetPasswordResponseModel>


    // for item close cancel
    fun apiRequestCancelItems(
        headers: Map<String, String>,
        dataModel: CancelItemsRequestModel
    ): Flowable<CancelItemsResponseModel>

    /**
     * Close and cancel share the close_items package, but each has its own request and response
     * model, so they cannot be swapped.
     */
    fun apiRequestCloseItems(
        headers: Map<String, String>,
        dataModel: CloseItemsRequestModel
    ): Flowable<CloseItemsResponseModel>


    //    Packages For PpRemium Change

    fun apiRequestListPackages(
        headers: Map<String, String>
    ): Flowable<ListPackagesResponseModel>

    /**
     * Takes headers plus PackageDescriptionRequestModel, while apiRequestListPackages above takes
     * headers alone.
     */
    fun apiRequestPackageDescription(
        headers: Map<String, String>,
        dataModel: PackageDescriptionRequestModel
    ): Flowable<PackageDescriptionResponseModel>

    /**
     * Buying and confirming a package are separate calls with separate models. Nothing here ties a
     * confirm to an earlier buy, so the caller fills the confirm model with whatever it needs.
     */
    fun apiRequestBuyPackages(
        headers: Map<String, String>,
        dataModel: BuyPackagesRequestModel
    ): Flowable<BuyPackagesResponseModel>

    fun apiRequestConfirmPackages(
        headers: Map<String, String>,
        dataModel: ConfirmPackagesRequestModel
    ): Flowable<ConfirmPackagesResponseModel>

    /**
     * Takes no headers or request model, unlike the other package calls, which all take headers.
     */
    fun apiRequestCheckPackage(): Flowable<CheckPackageResponseModel>

    //    Packages For PpRemium CLose

}
