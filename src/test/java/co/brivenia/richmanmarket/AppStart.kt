package co.brivenia.richmanmarket

import android.app.Activity
import android.support.v4.view.ViewPager
import android.view.View
import co.brivenia.richmanmarket.ui.home.HomeActivity
import co.brivenia.richmanmarket.ui.intro.IntroActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app's launcher, not a test (`mvn test` skips it): `mvn -B -ntp -o test -Dtest=AppStart`
 * starts the REST server stand-in, then App and IntroActivity as a user opens them, and prints each
 * screen. `-Dstart.user=EMAIL` (`-Dstart.password`, default secret1) signs that user up, logs in
 * through the login screen, then starts the app again logged in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
class AppStart {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppDriver.server }
    }

    /** Waits for the screen's lists (and images) to arrive, prints it and draws target/screens/[name].png. */
    private fun show(activity: Activity, name: String) {
        val root = activity.window.decorView
        AppDriver.waitFor { name == "intro" || AppDriver.rows(root).isNotEmpty() }
        AppDriver.waitFor(2000) { false }
        println("== ${activity.javaClass.simpleName}: what the user sees")
        AppDriver.texts(root).forEach { println("  $it") }
        activity.findViewById<ViewPager?>(R.id.viewPager)?.adapter?.let { println("  banner: ${it.count} images") }
        AppDriver.rows(root).forEach { println("  row: ${it.joinToString(" | ")}") }
        println("  screenshot: " + AppDriver.screenshot(activity, name).absolutePath)
    }

    @Test
    fun start() {
        println("REST server: " + AppDriver.server.baseUrl())
        val user = System.getProperty("start.user")
        if (user != null) {
            val password = System.getProperty("start.password", "secret1")
            AppDriver.signUp(user, password)
            AppDriver.logIn(user, password).finish()
            println("Logged in as $user; the app starts again")
        }
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        if (user == null) {
            show(intro, "intro")
            intro.findViewById<View>(R.id.btnSkip).performClick()
        }
        show(AppDriver.next(intro, HomeActivity::class.java), if (user == null) "home" else "home-user")
    }
}
