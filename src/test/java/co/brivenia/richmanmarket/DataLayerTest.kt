package co.brivenia.richmanmarket

import android.app.Instrumentation
import co.brivenia.richmanmarket.data.model.home.FetchAllDataHomeWrapperModel
import co.brivenia.richmanmarket.data.model.home.UserDataResponseModel
import co.brivenia.richmanmarket.data.model.home.UserDetails
import co.brivenia.richmanmarket.data.model.home.category.ListCategoryResponseModel
import co.brivenia.richmanmarket.data.model.home.edit_profile.MultiCountryGetInquiryProfileWrapperModel
import co.brivenia.richmanmarket.data.model.home.images.ShowImagesResponseModel
import co.brivenia.richmanmarket.data.model.home.list.MultiCountrySubCategoryWrapperModel
import co.brivenia.richmanmarket.data.model.home.list.SubCategoryResponseModel
import co.brivenia.richmanmarket.data.model.home.product.ListsProductResponseModel
import co.brivenia.richmanmarket.data.model.home.profile.InquiryProfileResponseModel
import co.brivenia.richmanmarket.data.model.login.LoginRequestModel
import co.brivenia.richmanmarket.data.model.menu.list.CountryResponseModel
import co.brivenia.richmanmarket.utils.Constants
import io.reactivex.Flowable
import io.reactivex.Flowable.just
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppDriver.server }
    }

    private val app get() = RuntimeEnvironment.getApplication() as App

    @Test
    fun appOnCreateHandsTheStoredLoggedInUserToDataManager() {
        val user = UserDataResponseModel(id = 4, userDetails = UserDetails(userId = "RM4", email = "room4@example.com"), token = "t4")
        // Room refuses the main thread, as on a device.
        thread { app.appComponent.userDetailDao().insertRepos(user) }.join()
        app.appComponent.sessionAppManager().setLoginApp()
        // The next process start: Android creates and attaches the App, then calls onCreate.
        val next = Instrumentation.newApplication(App::class.java, app.baseContext) as App
        next.onCreate()
        assertTrue(AppDriver.waitFor { next.dataManager.provideToken() == "t4" })
        assertEquals(user.userDetails, next.dataManager.provideUser().userDetails)
    }

    @Test
    fun zipWrappersDeliverOneWrapperAndFailWhenOneSourceFails() {
        val api = app.appComponent.dataManager()
        val down = IOException("down")
        val cat = ListCategoryResponseModel("1"); val img = ShowImagesResponseModel("2"); val prod = ListsProductResponseModel("3")
        api.apiWrapperFetchAll(just(cat), just(img), just(prod)).test().assertResult(FetchAllDataHomeWrapperModel(cat, img, prod))
        api.apiWrapperFetchAll(just(cat), just(img), Flowable.error(down)).test().assertNoValues().assertError(down)
        val country = CountryResponseModel("4"); val inquiry = InquiryProfileResponseModel("5"); val sub = SubCategoryResponseModel("6")
        api.apiWrapperCountryGetInquiryProfile(just(country), just(inquiry)).test()
                .assertResult(MultiCountryGetInquiryProfileWrapperModel(country, inquiry))
        api.apiWrapperCountryGetInquiryProfile(Flowable.error(down), just(inquiry)).test().assertNoValues().assertError(down)
        api.apiWrapperCountrySubCategory(just(country), just(sub)).test().assertResult(MultiCountrySubCategoryWrapperModel(country, sub))
        api.apiWrapperCountrySubCategory(just(country), Flowable.error(down)).test().assertNoValues().assertError(down)
    }

    @Test
    fun registeredUserLogsInAndAWrongPasswordIsRefused() {
        AppDriver.signUp("data5@example.com", "secret5")
        val api = app.appComponent.dataManager()
        val headers = mapOf(Constants.CONTENT to Constants.CONTENT_VALUE, Constants.AUTHORIZATION to Constants.AUTHORIZATION_VALUE,
                Constants.NOTIFICATION_TOKEN to "n5", Constants.MOBILE_UNIQUE_ID to "m5")
        val ok = api.apiRequestLogin(headers, LoginRequestModel("data5@example.com", "secret5")).blockingFirst()
        assertEquals(Constants.CODE_SUCCESS, ok.resCode)
        assertEquals("data5@example.com", ok.userDetails?.email)
        val refused = api.apiRequestLogin(headers, LoginRequestModel("data5@example.com", "wrong5")).blockingFirst()
        assertEquals("40000", refused.resCode)
        assertTrue(refused.token.isNullOrEmpty())
    }
}
