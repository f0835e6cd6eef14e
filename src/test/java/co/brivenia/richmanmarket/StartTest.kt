package co.brivenia.richmanmarket

import android.support.v7.widget.RecyclerView
import co.brivenia.richmanmarket.ui.home.HomeActivity
import co.brivenia.richmanmarket.ui.intro.IntroActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppDriver.server }
    }

    @Test
    fun introSkipOpensHomeWithTheServersCategoriesAndProducts() {
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        intro.findViewById<android.view.View>(R.id.btnSkip).performClick()
        val home = AppDriver.next(intro, HomeActivity::class.java)
        val lists = { AppDriver.rows(home.window.decorView).flatten() }
        assertTrue(AppDriver.waitFor { lists().containsAll(listOf("Vehicles", "Electronics", "City car")) })
        // The last of the server's six products, as the user scrolls down the list.
        home.findViewById<RecyclerView>(R.id.recycleViewProducts).scrollToPosition(5)
        assertTrue(AppDriver.waitFor { lists().contains("Garden chairs") })
    }

    @Test
    fun loggedInUserStartsAtHome() {
        AppDriver.signUp("start1@example.com")
        AppDriver.logIn("start1@example.com").finish()
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        assertTrue(AppDriver.next(intro, HomeActivity::class.java).sessionApp.isLoginApp())
    }
}
