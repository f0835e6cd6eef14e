package co.brivenia.richmanmarket

import android.app.Activity
import android.content.Intent
import android.support.v4.app.FragmentActivity
import co.brivenia.richmanmarket.ui.template.TemplateActivity
import co.brivenia.richmanmarket.ui.template.TemplateFragment
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppDriver.server }
    }

    private fun <T : Activity> firstFragment(cls: Class<T>, intent: Intent) =
            (Robolectric.buildActivity(cls, intent).setup().get() as FragmentActivity).supportFragmentManager.fragments
                    .first { it.isVisible }

    @Test
    fun templateOpensOnItsFirstFragment() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(firstFragment(TemplateActivity::class.java, TemplateActivity.getIntent(app)) is TemplateFragment)
    }
}
