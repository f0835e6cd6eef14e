package co.brivenia.richmanmarket

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import marketserver.MarketServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Runs the app under Robolectric as a user would: the REST server stand-in on this machine, the
 * launcher, taps, and what each screen shows.
 */
object AppDriver {

    /** One server for the whole run; the app's base-URL setting points at it before App starts. */
    val server: MarketServer by lazy {
        MarketServer.start(0).also { System.setProperty("richmanmarket.baseUrl", it.baseUrl()) }
    }

    /** Runs the main looper until [done] holds: answers arrive from RxJava's background threads. */
    fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Builds the activity that [from] started last, as the system would. */
    fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from.application).nextStartedActivity
        check(intent?.component?.className == cls.name) { "expected ${cls.name}, started ${intent?.component}" }
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The texts of the visible views under [root], in screen order (hints of empty fields too). */
    fun texts(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is EditText && v.text.isEmpty()) { if (!v.hint.isNullOrEmpty()) out.add("[${v.hint}]") }
            else if (v is TextView && v.text.isNotEmpty()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** Rows of each visible list, as the texts of each row. */
    fun rows(root: View): List<List<String>> {
        val out = ArrayList<List<String>>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is RecyclerView) for (i in 0 until v.childCount) out.add(texts(v.getChildAt(i)))
            else if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    fun <T : View> find(activity: Activity, id: Int): T = activity.findViewById<T>(id)

    /** Lays the window out at a phone's size and draws it into target/screens/[name].png. */
    fun screenshot(activity: Activity, name: String): File {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 480, 800)
        val bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
