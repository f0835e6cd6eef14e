/*
 * Declares the app's HTTP endpoints as Retrofit methods. Each annotation fixes the verb and the
 * relative path, and Retrofit builds the request from the parameters when a caller invokes the
 * method. Calls that need per-call headers take a header map, and each map entry becomes a request
 * header. Body calls send a request model, and upload calls send multipart form parts instead.
 * Every method returns an RxJava Flowable or Single. With Retrofit's RxJava 2 call adapter, the
 * request runs on subscription, the parsed response model arrives as one item, and network or
 * non-2xx failures reach onError.
 */
package co.brivenia.richmanmarket.data.api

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
import co.brivenia.richmanmarket.data.model.home.edit_profile.chage_password.CheckOldPasswordRequestModel
import co.brivenia.richmanmarket.data.model.home.edit_profile.chage_password.CheckOldPasswordResponseModel
import co.brivenia.richmanmarket.data.model.home.edit_profile.update_new_password.UpdateNewPasswordRequestModel
import co.brivenia.richmanmarket.data.model.home.edit_profile.update_new_password.UpdateNewPasswordResponseModel
import co.brivenia.richmanmarket.data.model.home.favorit.AddFavoriteRequestModel
import co.brivenia.richmanmarket.data.model.home.favorit.AddFavoriteResponseModel
import co.brivenia.richmanmarket.data.model.home.images.ShowImagesResponseModel
import co.brivenia.richmanmarket.data.model.home.list.AnnouncementRequestModel
import co.brivenia.richmanmarket.data.model.home.list.AnnouncementResponseModel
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

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

/**
 * The app's REST API, built by ApiHelperImpl through Retrofit. Paths are relative to the base URL;
 * stubs/marketserver/MarketServer serves all of them on this machine.
 */
interface ApiInterface {
    /**
     * Sends the login model as the body along with the caller's headers. The reply parses into
     * UserDataResponseModel, the same type the local Room database stores as its only entity.
     */
    @POST("api/login")
    fun requestLoginApi(@HeaderMap headers: Map<String, String>, @Body dataModel: LoginRequestModel): Flowable<UserDataResponseModel>

    /**
     * Each PartMap entry becomes a form-data part named by its key. Each element of images is
     * added unchanged, so every image part must already carry its own form-data name. If both the
     * map and the list are empty, OkHttp refuses to build a multipart body with no parts.
     */
    @Multipart
    @POST("api/register")
    fun requestRegisterApi(@HeaderMap headers: Map<String, String>, @PartMap map: HashMap<String, RequestBody>, @Part images: List<MultipartBody.Part>): Flowable<UserDataResponseModel>

    @POST("api/logout")
    fun requestLogoutApi(@HeaderMap headers: Map<String, String>): Flowable<LogoutResponseModel>

    /**
     * Takes no header map, so the caller cannot attach per-call headers; the request model is the
     * whole request.
     */
    @POST("api/verify-email")
    fun requestVerifyEmailApi(@Body dataModel: VerifyEmailRequestModel): Flowable<VerifyEmailResponseModel>

    /**
     * Same shape as email verification: the OTP model alone forms the request.
     */
    @POST("api/verify-otp")
    fun requestVerifyOTPApi(@Body dataModel: VerifyOTPRequestModel): Flowable<VerifyOTPResponseModel>

    /**
     * Uses its own request model, separate from the verify call, so the two bodies can carry
     * different fields.
     */
    @POST("api/resend-otp")
    fun requestResendOTPApi(@Body dataModel: ResendOTPRequestModel): Flowable<ResendOTPResponseModel>

    /**
     * No header map here: the reset model with its email is the only input.
     */
    @POST("api/reset-password")
    fun requestResetPasswordApi(@Body dataModel: ResetPasswordRequestModel): Flowable<ResetPasswordResponseModel>

    /**
     * One of three calls under the forget-password path. Each has its own request and response
     * pair, so one step's reply type cannot be handed to another step's handler.
     */
    @POST("api/forget-password")
    fun requestForgetQuestionApi(@Body dataModel: ForgetPasswordQuestionRequestModel): Flowable<ForgetPasswordQuestionResponseModel>

    /**
     * Posts the reference model to a sub-path of forget-password, again without per-call headers.
     */
    @POST("api/forget-password/reference")
    fun requestForgetPassVerifyReferenceApi(@Body dataModel: ForgetPasswordReferenceRequestModel): Flowable<ForgetPasswordReferenceResponseModel>

    /**
     * The update reply holds only res_code and res_desc, so the caller learns the outcome from
     * those two strings.
     */
    @POST("api/forget-password/update")
    fun requestUpdateForgetPasswordApi(@Body dataModel: UpdateForgetPasswordRequestModel): Flowable<UpdateForgetPasswordResponseModel>

    /**
     * A GET with no parameters: no body and no per-call headers, so every call sends an identical
     * request.
     */
    @GET("api/terms")
    fun requestTermAndConditionApi(): Flowable<TermAndConditionResponseModel>

    /**
     * Each Category in the reply carries its Subdetail list, so one call fills both the category
     * and sub-category levels.
     */
    @GET("api/categories")
    fun requestListsCategoryApi(): Flowable<ListCategoryResponseModel>

    /**
     * Returns a list of ImagesUrl entries, each holding one picture URL string.
     */
    @GET("api/banner-images")
    fun requestShowImagesApi(): Flowable<ShowImagesResponseModel>

    /**
     * This call and the next two share ListsProductResponseModel, so one parsing and display path
     * can serve listing, load-more and search results.
     */
    @POST("api/products")
    fun requestListsProductApi(@HeaderMap headers: Map<String, String>, @Body dataModel: ListsProductRequestModel): Flowable<ListsProductResponseModel>

    /**
     * Sends the load-more model as the body with the caller's headers.
     */
    @POST("api/products/more")
    fun requestLoadMoreItemsApi(@HeaderMap headers: Map<String, String>, @Body dataModel: LoadMoreItemsRequestModel): Flowable<ListsProductResponseModel>

    /**
     * Search shares the product list response type with the plain listing.
     */
    @POST("api/products/search")
    fun requestSearchProductListApi(@HeaderMap headers: Map<String, String>, @Body dataModel: SearchProductListRequestModel): Flowable<ListsProductResponseModel>

    /**
     * Sends headers only, with an empty POST body, and reuses the product list response type for
     * the favourites.
     */
    @POST("api/favorites")
    fun requestFavoriteList(@HeaderMap headers: Map<String, String>): Flowable<ListsProductResponseModel>

    /**
     * Returns its own AddFavoriteResponseModel rather than the product list, so a caller must
     * refresh the list by another call.
     */
    @POST("api/favorites/toggle")
    fun requestAddFavorite(@HeaderMap headers: Map<String, String>, @Body dataModel: AddFavoriteRequestModel): Flowable<AddFavoriteResponseModel>

    /**
     * Unlike the product list calls, this takes no header map, so only the detail model is sent.
     */
    @POST("api/product-detail")
    fun requestProductDetailApi(@Body dataModel: ProductDetailRequestModel): Flowable<ProductDetailResponseModel>

    /**
     * The close and cancel calls below post to sub-paths of this announcements path, each with its
     * own request model.
     */
    @POST("api/announcements")
    fun requestTypeAnnouncementApi(@HeaderMap headers: Map<String, String>, @Body dataModel: AnnouncementRequestModel): Flowable<AnnouncementResponseModel>

    /**
     * Sends CloseItemsRequestModel with the caller's headers.
     */
    @POST("api/announcements/close")
    fun requestCloseItemsApi(@HeaderMap headers: Map<String, String>, @Body dataModel: CloseItemsRequestModel): Flowable<CloseItemsResponseModel>

    /**
     * A sibling of close that sends CancelItemsRequestModel, so the two actions cannot share a
     * body type.
     */
    @POST("api/announcements/cancel")
    fun requestCancelItemsApi(@HeaderMap headers: Map<String, String>, @Body dataModel: CancelItemsRequestModel): Flowable<CancelItemsResponseModel>

    /**
     * Posts ChatUserRequestModel with the caller's headers and parses ChatUserResponseModel.
     */
    @POST("api/chat/users")
    fun requestUserChatApi(@HeaderMap headers: Map<String, String>, @Body dataModel: ChatUserRequestModel): Flowable<ChatUserResponseModel>

    /**
     * Posts ChatStampsRequestModel to the chat stamp path.
     */
    @POST("api/chat/stamp")
    fun requestStampsChatApi(@HeaderMap headers: Map<String, String>, @Body dataModel: ChatStampsRequestModel): Flowable<ChatStampsResponseModel>

    /**
     * The path sits under notifications even though the request and response models carry chat in
     * their names.
     */
    @POST("api/notifications/read")
    fun requestStampsReadChatApi(@HeaderMap headers: Map<String, String>, @Body dataModel: StampsReadChatRequestModel): Flowable<StampsReadChatResponseModel>

    /**
     * The body is a ForChatRequestModel, which holds only rmid; the reply holds a code and a
     * description.
     */
    @POST("api/chat/for-chat")
    fun requestForChatApi(@HeaderMap headers: Map<String, String>, @Body dataModel: ForChatRequestModel): Flowable<ForChatResponseModel>

    /**
     * Flowable form of the dashboard call; the next method hits the same path with the same
     * headers.
     */
    @POST("api/notifications/dashboard")
    fun requestNotificationDashBoardApi(@HeaderMap headers: Map<String, String>): Flowable<NotificationDashBoardResponseModel>

    /**
     * Same endpoint as the previous method, but as a Single: it emits exactly one value or an
     * error, which fits zip or flatMap chains that expect a one-shot result.
     */
    @POST("api/notifications/dashboard")
    fun requestNotificationDashBoardSingleApi(@HeaderMap headers: Map<String, String>): Single<NotificationDashBoardResponseModel>

    /**
     * Posts NotificationStampRequestModel with the caller's headers.
     */
    @POST("api/notifications/stamp")
    fun requestNotificationStampApi(@HeaderMap headers: Map<String, String>, @Body dataModel: NotificationStampRequestModel): Flowable<NotificationStampResponseModel>

    /**
     * Profile lookup sends only headers, with an empty POST body.
     */
    @POST("api/profile")
    fun requestInquiryProfileApi(@HeaderMap headers: Map<String, String>): Flowable<InquiryProfileResponseModel>

    /**
     * A GET with no input; each Country in the reply carries only a name.
     */
    @GET("api/countries")
    fun requestCountryApi(): Flowable<CountryResponseModel>

    /**
     * A GET with no input, so the reply cannot be narrowed by the caller.
     */
    @GET("api/sub-categories")
    fun requestSubCategoryApi(): Flowable<SubCategoryResponseModel>

    /**
     * Uses the same multipart rules as registration: keyed PartMap entries plus pre-named image
     * parts, and at least one part overall.
     */
    @Multipart
    @POST("api/profile/edit")
    fun requestEditProfileApi(@HeaderMap headers: Map<String, String>, @PartMap map: HashMap<String, RequestBody>, @Part images: List<MultipartBody.Part>): Flowable<EditProfileResponseModel>

    /**
     * The body holds the old password under old_password; the reply holds only a code and a
     * description.
     */
    @POST("api/password/check")
    fun requestCheckOldPasswordApi(@HeaderMap headers: Map<String, String>, @Body dataModel: CheckOldPasswordRequestModel): Flowable<CheckOldPasswordResponseModel>

    /**
     * The body holds only new_password; the reply holds only a code and a description.
     */
    @POST("api/password/update")
    fun requestUpdateNewPasswordApi(@HeaderMap headers: Map<String, String>, @Body dataModel: UpdateNewPasswordRequestModel): Flowable<UpdateNewPasswordResponseModel>

    /**
     * ContactUsRequestModel's three fields are non-null, so name, detail and phone must all be set
     * before the call.
     */
    @POST("api/contact-us")
    fun requestContactUsApi(@HeaderMap headers: Map<String, String>, @Body dataModel: ContactUsRequestModel): Flowable<ContactUsResponseModel>

    /**
     * Sends headers only, with an empty POST body.
     */
    @POST("api/role")
    fun requestRoleApi(@HeaderMap headers: Map<String, String>): Flowable<RoleResponseModel>

    /**
     * A multipart upload whose reply includes an item_detail list of ItemDetail records.
     */
    @Multipart
    @POST("api/products/add")
    fun requestAddItemProductApi(@HeaderMap headers: Map<String, String>, @PartMap map: HashMap<String, RequestBody>, @Part images: List<MultipartBody.Part>): Flowable<AddProductResponseModel>

    /**
     * A multipart upload like add-product, but it parses EditProductResponseModel.
     */
    @Multipart
    @POST("api/products/edit")
    fun requestEditProductApi(@HeaderMap headers: Map<String, String>, @PartMap map: HashMap<String, RequestBody>, @Part images: List<MultipartBody.Part>): Flowable<EditProductResponseModel>

    /**
     * A multipart upload with the same rule: each image part must carry its own form-data name.
     */
    @Multipart
    @POST("api/passport")
    fun requestAssurePassportApi(@HeaderMap headers: Map<String, String>, @PartMap map: HashMap<String, RequestBody>, @Part images: List<MultipartBody.Part>): Flowable<AssurePassportResponseModel>

    /**
     * Sends headers only, with an empty POST body.
     */
    @POST("api/packages")
    fun requestListPackagesApi(@HeaderMap headers: Map<String, String>): Flowable<ListPackagesResponseModel>

    /**
     * Posts PackageDescriptionRequestModel with the caller's headers.
     */
    @POST("api/packages/description")
    fun requestPackageDescriptionApi(@HeaderMap headers: Map<String, String>, @Body dataModel: PackageDescriptionRequestModel): Flowable<PackageDescriptionResponseModel>

    /**
     * Posts BuyPackagesRequestModel with the caller's headers.
     */
    @POST("api/packages/buy")
    fun requestBuyPackagesApi(@HeaderMap headers: Map<String, String>, @Body dataModel: BuyPackagesRequestModel): Flowable<BuyPackagesResponseModel>

    /**
     * Posts ConfirmPackagesRequestModel with the caller's headers.
     */
    @POST("api/packages/confirm")
    fun requestConfirmPackagesApi(@HeaderMap headers: Map<String, String>, @Body dataModel: ConfirmPackagesRequestModel): Flowable<ConfirmPackagesResponseModel>

    /**
     * The only package call without a header map: a plain GET with no input.
     */
    @GET("api/packages/levels")
    fun requestCheckPackageApi(): Flowable<CheckPackageResponseModel>
}
