/*
 * Connects the app's ApiHelper contract to the REST backend and to Firebase Authentication, and
 * hands every result back as an RxJava stream. Almost every method builds an ApiInterface proxy
 * from the injected Retrofit and forwards its header map, body model or multipart pieces without
 * change, returning ApiInterface's stream as is. Three zip methods join streams the caller has
 * already built into one wrapper item. fireBaseRequestAuth turns Firebase's callback-based
 * custom-token sign-in into a Flowable that emits a single result item. The class keeps no fields
 * beyond the three injected vals.
 */
package co.brivenia.richmanmarket.data.api

import android.content.Context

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
import co.brivenia.richmanmarket.di.scope.AppContext

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.FirebaseAuthWeakPasswordException

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3

import java.io.UnsupportedEncodingException

import javax.inject.Inject

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Retrofit

class ApiHelperImpl @Inject constructor(
    @AppContext private val mContext: Context,
    private val mRetrofit: Retrofit,
    private val mFireBaseAuth: FirebaseAuth
) : ApiHelper {

    //all fetch data wrapper
    override fun apiWrapperFetchAll(
        listCategory: Flowable<ListCategoryResponseModel>,
        showImages: Flowable<ShowImagesResponseModel>,
        listProduct: Flowable<ListsProductResponseModel>
    ): Flowable<FetchAllDataHomeWrapperModel> {
        // Flowable.zip subscribes to all three sources when the result is subscribed, and emits
        // only once each source has produced its next item, pairing items by position. Example: if
        // the category, images and product sources each emit one item and complete, exactly one
        // FetchAllDataHomeWrapperModel is emitted. If any source fails, the whole result fails and
        // no partial wrapper is built.
        return Flowable.zip(listCategory, showImages, listProduct,
            Function3 { categoryData: ListCategoryResponseModel, imagesData: ShowImagesResponseModel, productData: ListsProductResponseModel ->
                FetchAllDataHomeWrapperModel(categoryData, imagesData, productData)
            }
        )
    }

    //all fetch data wrapper
    override fun apiWrapperCountryGetInquiryProfile(
        listCountry: Flowable<CountryResponseModel>,
        responseInquiryProfile: Flowable<InquiryProfileResponseModel>
    ): Flowable<MultiCountryGetInquiryProfileWrapperModel> {
        // Uses the same pairing rule with two sources: the first country item is combined with the
        // first profile item, so one response from each gives one
        // MultiCountryGetInquiryProfileWrapperModel. An error from either source ends the stream
        // with that error.
        return Flowable.zip(listCountry, responseInquiryProfile,
            BiFunction { listCountryData: CountryResponseModel, listInquiryData: InquiryProfileResponseModel ->
                MultiCountryGetInquiryProfileWrapperModel(listCountryData, listInquiryData)
            }
        )
    }

    //all fetch data wrapper
    override fun apiWrapperCountrySubCategory(
        listCountry: Flowable<CountryResponseModel>,
        listSubCategory: Flowable<SubCategoryResponseModel>
    ): Flowable<MultiCountrySubCategoryWrapperModel> {
        // apiRequestGetCountry and apiRequestSubCategory return exactly the two Flowable types
        // this method accepts. If one source completes without emitting, zip completes with no
        // wrapper at all, so a subscriber that relies on onNext receives nothing.
        return Flowable.zip(listCountry, listSubCategory,
            BiFunction { listCountryData: CountryResponseModel, listSubCategoryData: SubCategoryResponseModel ->
                MultiCountrySubCategoryWrapperModel(listCountryData, listSubCategoryData)
            }
        )
    }

    //API Request
    override fun apiRequestProductDetail(dataModel: ProductDetailRequestModel): Flowable<ProductDetailResponseModel> {
        // Only the body model is passed here and no header map is taken, so this call carries only
        // the headers that ApiInterface and the Retrofit client add themselves. The returned
        // Flowable comes straight from ApiInterface, and this class adds no scheduler, retry or
        // mapping to it.
        return mRetrofit.create(ApiInterface::class.java)
            .requestProductDetailApi(dataModel)
    }

    /**
     * The header map and the model are forwarded in the order ApiInterface declares them. The
     * caller builds the map, because this class adds nothing to it.
     */
    override fun apiRequestStampsReadChat(
        headers: Map<String, String>,
        dataModel: StampsReadChatRequestModel
    ): Flowable<StampsReadChatResponseModel> {
        return mRetrofit.create(ApiInterface::class.java)
            .requestStampsReadChatApi(headers, dataModel)
    }

    /**
     * The three forget-password calls (question, verify reference and update) take no header map.
     * By contrast, apiRequestCheckOldPassword and apiRequestUpdateNewPassword further down both
     * require one.
     */
    override fun apiRequestForgetQuestion(dataModel: ForgetPasswordQuestionRequestModel): Flowable<ForgetPasswordQuestionResponseModel> {
        return mRetrofit.create(ApiInterface::class.java)
            .requestForgetQuestionApi(dataModel)
    }

    override fun apiRequestListPackages(headers: Map<String, String>): Flowable<ListPackagesResponseModel> {
        return mRetrofit.create(ApiInterface::class.java)
            .requestListPackagesApi(headers)
    }

    override fun apiRequestForgetPassVerifyReference(dataModel: ForgetPasswordReferenceRequestModel): Flowable<ForgetPasswordReferenceResponseModel> {
        return mRetrofit.create(ApiInterface::class.java)
            .requestForgetPassVerifyReferenceApi(dataModel)
    }

    override fun apiRequestUpdateForgetPassword(dataModel: UpdateForgetPasswordRequestModel): Flowable<UpdateForgetPasswordResponseModel> {
        return mRetrofit.create(ApiInterface::class.java)
            .requestUpdateForgetPasswordApi(dataModel)
    }

    /**
     * Takes no input at all. Its Flowable<ShowImagesResponseModel> is the type expected as the
     * showImages source of apiWrapperFetchAll.
     */
    override fun apiRequestShowImages(): Flowable<ShowImagesResponseModel> {
        return mRetrofit.create(ApiInterface::class.java)
            .requestShowImagesApi()
    }

    override fun apiRequestForChat(
        headers: Map<String, String>,
        dataModel: ForChatRequestModel
    ): Flowable<ForChatResponseModel> {
        return mRetrofit.create(ApiInterface::class.java)
            .requestForChatApi(headers, dataModel)
    }

    /**
     * The chat, stamp and notification calls all take a header map plus a request model and differ
     * only in the ApiInterface method and response type they use.
     */
    override fun apiRequestNotificationStamp(
        headers: Map<String, String>,
        dataModel: NotificationStampRequestModel
    ): Flowable<NotificationStampResponseModel> {
        return mRetrofit.create(ApiInterface::class.java)
            .requestNotificationStampApi(headers, dataModel)
    }

    /**
     * The search, load-more, favorite-list and plain product-list calls all return
     * ListsProductResponseModel, so a subscriber can handle all four results with the same code.
     */
    override fun apiRequestSearchListProduct(
        headers: Map<String, String>,
        dataModel: SearchProductListRequestModel
    ): Flowable<ListsProductResponseModel> {
        return mRetrofit.create(ApiInterface::class.java)
            .requestSearchProductListApi(headers, dataModel)
    }

    override fun apiRequestChatUser(
        headers: Map<String, String>,
        dataModel: ChatUserRequestModel
    ): Flowable<ChatUserResponseModel> {
        return mRetrofit.create(ApiInterface::class.java)
            .requestUserChatApi(headers, dataModel)
    }

    /**
     * Like the images, category, sub-category, country and terms calls, this one sends neither a
     * header map nor a body model.
     */
    override fun apiRequestCheckPackage(): Flowable<CheckPackageResponseModel> {
        return mRetrofit.create(ApiInterface::class.java)
            .requestCheckPackageApi()
    }

    override fun apiRequestNotificationDashBoard(headers: Map<String, String>): Flowable<NotificationDashBoardResponseModel> {
        return mRetrofit.create(ApiInterface::class.java)
            .requestNotificationDashBoardApi(headers)
    }

    /**
     * Returns the same response type as apiRequestNotificationDashBoard but as a Single. By
     * RxJava's contract a Single yields exactly one success value or one error, never several
     * items or an empty completion.
     */
    override fun apiRequestNotificationDashBoardSingle(headers: Map<String, String>): Single<NotificationDashBoardResponseModel> {
        return mRetrofit.create(ApiInterface::class.java)
            .requestNotificationDashBoardSingleApi(headers)
    }

    override fun apiRequestStampsChat(
        headers: Map<String, String>,
        dataModel: ChatStampsRequestModel
    ): Flowable<ChatStampsResponseModel> {
        return mRetrofit.create(ApiInterface::class.java)
            .requestStampsChatApi(headers, dataModel)
    }

    override fun apiRequestLoadMoreItems(
        headers: Map<String, String>,
        dataModel: LoadMoreItemsRequestModel
    ): Flowable<ListsProductResponseModel> {
        return mRetrofit.create(ApiInterface::class.java)
            .requestLoadMoreItemsApi(headers, dataModel)
    }

    /**
     * Its result type matches the responseInquiryProfile source of
     * apiWrapperCountryGetInquiryProfile.
     */
    override fun apiRequestInquiryProfile(headers: Map<String, String>): Flowable<InquiryProfileResponseModel> {
        return mRetrofit.create(ApiInterface::class.java)
            .requestInquiryProfileApi(headers)
    }

    override fun apiRequestAnnouncementList(
        headers: Map<String, String>,
        dataModel: AnnouncementRequestModel
    ): Flowable<AnnouncementResponseModel> {
        return mRetrofit.create(ApiInterface::class.java)
            .requestTypeAnnouncementApi(headers, dataModel)
    }

    /**
     * Cancel and close (below) are separate endpoints with separate request and response models,
     * even though both act on items in a list.
     */
    override fun apiRequestCancelItems(
        headers: Map<String, String>,
        dataModel: CancelItemsRequestModel
    ): Flowable<CancelItemsResponseModel> {
        return mRetrofit.create(ApiInterface::class.java)
            .requestCancelItemsApi(headers, dataModel)
    }

    /**
     * Its result type matches the listCategory source of apiWrapperFetchAll. Like the images call,
     * it takes no arguments.
     */
    override fun apiRequestListCategory(): Flowable<ListCategoryResponseModel> {
        return mRetrofit.create(ApiInterface::class.java)
            .requestListsCategoryApi()
    }

    override fun apiRequestFavoriteList(headers: Map<String, String>): Flowable<ListsProductResponseModel> {
        return mRetrofit.create(ApiInterface::class.java)
            .requestFavoriteList(headers)
    }

    /**
     * The confirm-package and buy-package calls both forward the header map and model unchanged
     * and return ApiInterface's stream directly, so the caller picks the threads it runs on.
     */
    override fun apiRequestConfirmPackages(
        headers: Map<String, String>,
        dataModel: ConfirmPackagesRequestModel
    ): Flowable<ConfirmPackagesResponseModel> {
        return mRetrofit.create(ApiInterface::class.java)
            .requestConfirmPackagesApi(headers, dataModel)
    }

    override fun apiRequestBuyPackages(
        headers: Map<String, String>,
        dataModel: BuyPackagesRequestModel
    ): Flowable<BuyPackagesResponseModel> {
        return mRetrofit.create(ApiInterface::class.java)
            .requestBuyPackagesApi(headers, dataModel)
    }

    override fun apiRequestResetPassword(dataModel: ResetPasswordRequestModel): Flowable<ResetPasswordResponseModel> {
        return mRetrofit.create(ApiInterface::class.java)
            .requestResetPasswordApi(dataModel)
    }

    /**
     * Its result type matches the listProduct source of apiWrapperFetchAll. Unlike the other two
     * fetch-all sources, this one needs both a header map and a request model, so the caller must
     * build both before zipping.
     */
    override fun apiRequestListsProduct(
        headers: Map<String, String>,
        dataModel: ListsProductRequestModel
    ): Flowable<ListsProductResponseModel> {
        return mRetrofit.create(ApiInterface::class.java)
            .requestListsProductApi(headers, dataModel)
    }

    override fun apiRequestSubCategory(): Flowable<SubCategoryResponseModel> {
        return mRetrofit.create(ApiInterface::class.java)
            .requestSubCategoryApi()
    }

    override fun apiRequestTermAndCondition(): Flowable<TermAndConditionResponseModel> {
        return mRetrofit.create(ApiInterface::class.java)
            .requestTermAndConditionApi()
    }

    /**
     * Sends only the header map. No sign-out of mFireBaseAuth happens here, so the Firebase
     * session is untouched by this call.
     */
    override fun apiRequestLogout(headers: Map<String, String>): Flowable<LogoutResponseModel> {
        return mRetrofit.create(ApiInterface::class.java)
            .requestLogoutApi(headers)
    }

    override fun apiRequestUpdateNewPassword(
        headers: Map<String, String>,
        dataModel: UpdateNewPasswordRequestModel
    ): Flowable<UpdateNewPasswordResponseModel> {
        return mRetrofit.create(ApiInterface::class.java)
            .requestUpdateNewPasswordApi(headers, dataModel)
    }

    override fun apiRequestCloseItems(
        headers: Map<String, String>,
        dataModel: CloseItemsRequestModel
    ): Flowable<CloseItemsResponseModel> {
        return mRetrofit.create(ApiInterface::class.java)
            .requestCloseItemsApi(headers, dataModel)
    }

    override fun apiRequestPackageDescription(
        headers: Map<String, String>,
        dataModel: PackageDescriptionRequestModel
    ): Flowable<PackageDescriptionResponseModel> {
        return mRetrofit.create(ApiInterface::class.java)
            .requestPackageDescriptionApi(headers, dataModel)
    }

    override fun apiRequestCheckOldPassword(
        headers: Map<String, String>,
        dataModel: CheckOldPasswordRequestModel
    ): Flowable<CheckOldPasswordResponseModel> {
        return mRetrofit.create(ApiInterface::class.java)
            .requestCheckOldPasswordApi(headers, dataModel)
    }

    override fun apiRequestAddFavorite(
        headers: Map<String, String>,
        dataModel: AddFavoriteRequestModel
    ): Flowable<AddFavoriteResponseModel> {
        return mRetrofit.create(ApiInterface::class.java)
            .requestAddFavorite(headers, dataModel)
    }

    /**
     * The country list is the first source of both two-source wrappers above, so one instance of
     * this Flowable type can feed either of them.
     */
    override fun apiRequestGetCountry(): Flowable<CountryResponseModel> {
        return mRetrofit.create(ApiInterface::class.java)
            .requestCountryApi()
    }

    override fun apiRequestVerifyEmail(dataModel: VerifyEmailRequestModel): Flowable<VerifyEmailResponseModel> {
        return mRetrofit.create(ApiInterface::class.java)
            .requestVerifyEmailApi(dataModel)
    }

    override fun apiRequestVerifyOTP(dataModel: VerifyOTPRequestModel): Flowable<VerifyOTPResponseModel> {
        return mRetrofit.create(ApiInterface::class.java)
            .requestVerifyOTPApi(dataModel)
    }

    override fun apiRequestContactUs(
        headers: Map<String, String>,
        dataModel: ContactUsRequestModel
    ): Flowable<ContactUsResponseModel> {
        return mRetrofit.create(ApiInterface::class.java)
            .requestContactUsApi(headers, dataModel)
    }

    override fun apiRequestRole(headers: Map<String, String>): Flowable<RoleResponseModel> {
        return mRetrofit.create(ApiInterface::class.java)
            .requestRoleApi(headers)
    }

    /**
     * The RequestBody map and the list of MultipartBody.Part are passed on unchanged, and an empty
     * list is forwarded as is. How the map keys and parts are encoded into the request is decided
     * by ApiInterface's annotations. The parameter is typed HashMap, not Map, so callers must
     * supply a HashMap.
     */
    override fun apiRequestEditProfile(
        headers: Map<String, String>,
        map: HashMap<String, RequestBody>,
        images: List<MultipartBody.Part>
    ): Flowable<EditProfileResponseModel> {
        return mRetrofit.create(ApiInterface::class.java)
            .requestEditProfileApi(headers, map, images)
    }

    override fun apiRequestEditProduct(
        headers: Map<String, String>,
        map: HashMap<String, RequestBody>,
        images: List<MultipartBody.Part>
    ): Flowable<EditProductResponseModel> {
        return mRetrofit.create(ApiInterface::class.java)
            .requestEditProductApi(headers, map, images)
    }

    /**
     * Edit profile, edit product, add product, register and assure passport all share this
     * three-argument multipart shape. Only the ApiInterface method and the response type differ.
     */
    override fun apiRequestAddProductItems(
        headers: Map<String, String>,
        map: HashMap<String, RequestBody>,
        images: List<MultipartBody.Part>
    ): Flowable<AddProductResponseModel> {
        return mRetrofit.create(ApiInterface::class.java)
            .requestAddItemProductApi(headers, map, images)
    }

    /**
     * Register and login both return UserDataResponseModel. That is the type fireBaseRequestAuth
     * takes as dataUser and hands back inside its success item.
     */
    override fun apiRequestRegister(
        headers: Map<String, String>,
        map: HashMap<String, RequestBody>,
        images: List<MultipartBody.Part>
    ): Flowable<UserDataResponseModel> {
        return mRetrofit.create(ApiInterface::class.java)
            .requestRegisterApi(headers, map, images)
    }

    override fun apiRequestAssurePassport(
        headers: Map<String, String>,
        map: HashMap<String, RequestBody>,
        images: List<MultipartBody.Part>
    ): Flowable<AssurePassportResponseModel> {
        return mRetrofit.create(ApiInterface::class.java)
            .requestAssurePassportApi(headers, map, images)
    }

    /**
     * This method does not start the Firebase sign-in. Obtaining the Firebase session is the
     * separate step performed by fireBaseRequestAuth, which needs a token and this response model.
     */
    override fun apiRequestLogin(
        headers: Map<String, String>,
        dataModel: LoginRequestModel
    ): Flowable<UserDataResponseModel> {
        return mRetrofit.create(ApiInterface::class.java)
            .requestLoginApi(headers, dataModel)
    }

    /**
     * Like verify email and verify OTP, resending the OTP takes no header map, only the request
     * model.
     */
    override fun apiRequestResendOTP(dataModel: ResendOTPRequestModel): Flowable<ResendOTPResponseModel> {
        return mRetrofit.create(ApiInterface::class.java)
            .requestResendOTPApi(dataModel)
    }

    //request to authentication with firebase
    override fun fireBaseRequestAuth(
        token: String,
        dataUser: UserDataResponseModel
    ): Flowable<LoginAuthWithFireBaseResponse> {
        // Cold Flowable: each subscription starts its own sign-in with the trimmed custom token.
        // Every sign-in outcome arrives as one LoginAuthWithFireBaseResponse item with isSuccess
        // true or false, not as an error, so subscribers must read isSuccess. BUFFER keeps that item
        // if the subscriber has not requested yet when the listener fires.
        return Flowable.create(
            { emitter ->
                try {
                    //sign in with the custom token
                    mFireBaseAuth.signInWithCustomToken(token.trim())
                        .addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                // This runs later, in the Firebase completion callback, not on the
                                // subscribing thread. If currentUser is null, the !! throws
                                // NullPointerException. The Exception catch turns that into
                                // isSuccess = false, so a finished sign-in with no user counts as a
                                // failure.
                                try {
                                    //get current user from firebase
                                    val user = mFireBaseAuth.currentUser!!

                                    // The success item carries the Firebase user together with the
                                    // same dataUser reference that was passed in, not a re-fetched
                                    // copy, so subscribers get the backend result and the Firebase
                                    // result in one item.
                                    emitter.onNext(
                                        LoginAuthWithFireBaseResponse(
                                            isSuccess = true,
                                            fireBaseUser = user,
                                            dataUser = dataUser
                                        )
                                    )
                                } catch (e: FirebaseAuthWeakPasswordException) {
                                    // These three Firebase-specific catches and the general one
                                    // below all emit the same failure item. The exception type
                                    // never reaches subscribers, and the exception itself is
                                    // dropped.
                                    emitter.onNext(LoginAuthWithFireBaseResponse(isSuccess = false))
                                } catch (e: FirebaseAuthInvalidCredentialsException) {
                                    emitter.onNext(LoginAuthWithFireBaseResponse(isSuccess = false))
                                } catch (e: FirebaseAuthUserCollisionException) {
                                    emitter.onNext(LoginAuthWithFireBaseResponse(isSuccess = false))
                                } catch (e: Exception) {
                                    emitter.onNext(LoginAuthWithFireBaseResponse(isSuccess = false))
                                }
                            } else {
                                // An unsuccessful task emits a failure item without reading
                                // task.exception. Only isSuccess is set, so fireBaseUser and
                                // dataUser take whatever defaults LoginAuthWithFireBaseResponse
                                // declares.
                                emitter.onNext(LoginAuthWithFireBaseResponse(isSuccess = false))
                            }
                            // Every branch of the listener reaches this call after exactly one
                            // onNext, so each subscription yields one item and then completes. If
                            // the subscriber has already cancelled, the emitter drops both the
                            // item and the completion.
                            emitter.onComplete()
                        }
                } catch (e: UnsupportedEncodingException) {
                    // Exceptions thrown while starting the sign-in end the stream with an error
                    // instead of an isSuccess = false item. This catch passes
                    // UnsupportedEncodingException on directly.
                    emitter.onError(e)
                }
            }, BackpressureStrategy.BUFFER
        )
    }

}
