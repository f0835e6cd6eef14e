/*
 * Tests the three zip wrappers of the app component's data manager in isolation from the network.
 * Each is fed Flowable.just sources and must then emit exactly one wrapper holding those models,
 * then complete; fed one Flowable.error, it must emit nothing and end with that same IOException.
 */
package co.brivenia.richmanmarket

import co.brivenia.richmanmarket.data.model.home.FetchAllDataHomeWrapperModel
import co.brivenia.richmanmarket.data.model.home.category.ListCategoryResponseModel
import co.brivenia.richmanmarket.data.model.home.edit_profile.MultiCountryGetInquiryProfileWrapperModel
import co.brivenia.richmanmarket.data.model.home.images.ShowImagesResponseModel
import co.brivenia.richmanmarket.data.model.home.list.MultiCountrySubCategoryWrapperModel
import co.brivenia.richmanmarket.data.model.home.list.SubCategoryResponseModel
import co.brivenia.richmanmarket.data.model.home.product.ListsProductResponseModel
import co.brivenia.richmanmarket.data.model.home.profile.InquiryProfileResponseModel
import co.brivenia.richmanmarket.data.model.menu.list.CountryResponseModel
import io.reactivex.Flowable
import io.reactivex.Flowable.just
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    companion object {
        /**
         * Starting the server sets the base-URL property before App is created for the test.
         */
        @BeforeClass @JvmStatic fun server() { AppDriver.server }
    }

    /**
     * The cast throws if the runner's application is not App.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Test
    fun zipWrappersDeliverOneWrapperAndFailWhenOneSourceFails() {
        val api = app.appComponent.dataManager()
        val down = IOException("down")
        // Each model gets a different value, so assertResult's equals comparison would fail if a
        // wrapper placed a model in the wrong field.
        val cat = ListCategoryResponseModel("1"); val img = ShowImagesResponseModel("2"); val prod = ListsProductResponseModel("3")
        api.apiWrapperFetchAll(just(cat), just(img), just(prod)).test().assertResult(FetchAllDataHomeWrapperModel(cat, img, prod))
        // The failing source is third here; the checks that follow put it first and then second,
        // so each position is covered.
        api.apiWrapperFetchAll(just(cat), just(img), Flowable.error(down)).test().assertNoValues().assertError(down)
        val country = CountryResponseModel("4"); val inquiry = InquiryProfileResponseModel("5"); val sub = SubCategoryResponseModel("6")
        api.apiWrapperCountryGetInquiryProfile(just(country), just(inquiry)).test()
                .assertResult(MultiCountryGetInquiryProfileWrapperModel(country, inquiry))
        // The wrapper must not emit a half-filled model when its first source errors.
        api.apiWrapperCountryGetInquiryProfile(Flowable.error(down), just(inquiry)).test().assertNoValues().assertError(down)
        api.apiWrapperCountrySubCategory(just(country), just(sub)).test().assertResult(MultiCountrySubCategoryWrapperModel(country, sub))
        api.apiWrapperCountrySubCategory(just(country), Flowable.error(down)).test().assertNoValues().assertError(down)
    }

}
