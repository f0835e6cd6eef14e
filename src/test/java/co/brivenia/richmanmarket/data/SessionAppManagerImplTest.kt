package co.brivenia.richmanmarket.data

import android.app.Application
import co.brivenia.richmanmarket.data.prefs.PrefsHelperImpl
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionAppManagerImplTest {

    @Test
    fun loginStateIsKeptInSharedPreferences() {
        val context = RuntimeEnvironment.getApplication()
        val session = SessionAppManagerImpl(context, PrefsHelperImpl(context))
        assertFalse(session.isLoginApp())

        session.setLoginApp()
        // A new helper reads the same SharedPreferences, as after a restart.
        assertTrue(SessionAppManagerImpl(context, PrefsHelperImpl(context)).isLoginApp())

        session.setLogOutApp()
        assertFalse(SessionAppManagerImpl(context, PrefsHelperImpl(context)).isLoginApp())
    }
}
