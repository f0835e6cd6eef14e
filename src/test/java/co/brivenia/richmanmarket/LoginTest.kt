package co.brivenia.richmanmarket

import co.brivenia.richmanmarket.data.SessionAppManager
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppDriver.server }
    }

    @Test
    fun rightEmailAndPasswordLogIn() {
        AppDriver.signUp("login1@example.com")
        val home = AppDriver.logIn("login1@example.com")
        assertTrue(home.sessionApp.isLoginApp())
    }
}
