package co.brivenia.richmanmarket

import android.view.View
import co.brivenia.richmanmarket.ui.home.HomeActivity
import co.brivenia.richmanmarket.ui.home.PackageFragment
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PackageTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppDriver.server }
    }

    private fun home(email: String): HomeActivity { AppDriver.signUp(email); return AppDriver.logIn(email) }

    private fun tap(home: HomeActivity, id: Int) = home.findViewById<View>(id).performClick()

    private inline fun <reified T> shown(home: HomeActivity) =
            AppDriver.waitFor { home.supportFragmentManager.findFragmentById(R.id.container_base_activity) is T }

    @Test
    fun myPackagesListLevelStatusAndExpiry() {
        val home = home("pack1@example.com")
        tap(home, R.id.btnMenuProfile)
        assertTrue(AppDriver.waitFor { home.findViewById<View>(R.id.btnPackage)?.isShown == true })
        tap(home, R.id.btnPackage)
        assertTrue(shown<PackageFragment>(home))
        assertTrue(AppDriver.waitFor { AppDriver.rows(home.window.decorView).any { it.containsAll(listOf("Normal", "No expiry")) } })
        println(AppDriver.rows(home.window.decorView))
    }
}
