package co.brivenia.richmanmarket

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import co.brivenia.richmanmarket.ui.home.HomeActivity
import co.brivenia.richmanmarket.ui.intro.IntroActivity
import co.brivenia.richmanmarket.ui.login.LoginActivity
import co.brivenia.richmanmarket.utils.Constants
import com.google.gson.JsonObject
import io.reactivex.schedulers.Schedulers
import com.google.gson.JsonParser
import marketserver.MarketServer
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Runs the app under Robolectric as a user would: the REST server stand-in on this machine, the
 * launcher, taps, and what each screen shows.
 */
object AppDriver {

    /** What the server printed for its users to read (OTPs, references). */
    val log: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    /** One server for the whole run; the app's base-URL setting points at it before App starts. */
    val server: MarketServer by lazy {
        val out = System.out
        System.setOut(object : java.io.PrintStream(out, true) {
            override fun println(x: String?) { if (x != null) log.add(x); super.println(x) }
        })
        MarketServer.start(0).also { System.setProperty("richmanmarket.baseUrl", it.baseUrl()) }
    }

    /** The last server log line that holds [marker]. */
    fun lastLog(marker: String): String = synchronized(log) { log.last { it.contains(marker) } }

    private val http = OkHttpClient()

    /** Posts to the server as an app does: the Authorization header, and the user's [token] when given. */
    fun post(path: String, body: RequestBody, token: String? = null): JsonObject {
        val request = Request.Builder().url(server.baseUrl() + path)
                .header(Constants.AUTHORIZATION, Constants.AUTHORIZATION_VALUE).post(body)
        if (token != null) request.header(Constants.TOKEN, token)
        http.newCall(request.build()).execute().use { return JsonParser().parse(it.body()!!.string()).asJsonObject }
    }

    fun json(vararg pairs: Pair<String, String>) =
            RequestBody.create(MediaType.parse("application/json"), com.google.gson.Gson().toJson(mapOf(*pairs)))

    /** Signs a new user up on the server as the register screens do: email, the OTP from the log, details. */
    fun signUp(email: String, password: String = "secret1", first: String = "Ann", last: String = "Lee") {
        val ref = post("api/verify-email", json("email" to email))["ref"].asString
        val otp = lastLog("OTP for $email").substringAfterLast("otp ").trim()
        post("api/verify-otp", json("ref" to ref, "otp" to otp))
        val form = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("email", email)
                .addFormDataPart("password", password).addFormDataPart("first_name", first)
                .addFormDataPart("last_name", last).addFormDataPart("country", "Thailand").build()
        check(post("api/register", form)["res_code"].asString == Constants.CODE_SUCCESS)
    }

    /** From the launcher: Skip, Home's login button, the login form; returns Home, logged in. */
    fun logIn(email: String, password: String = "secret1"): HomeActivity {
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        intro.findViewById<View>(R.id.btnSkip).performClick()
        val home = next(intro, HomeActivity::class.java)
        home.findViewById<View>(R.id.btnLoginPage).performClick()
        val login = next(home, LoginActivity::class.java)
        // A device has an ANDROID_ID; Robolectric's has none until one is set.
        Settings.Secure.putString(login.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        login.findViewById<EditText>(R.id.edtEmail).setText(email)
        login.findViewById<EditText>(R.id.edtPassword).setText(password)
        login.findViewById<View>(R.id.btnLogin).performClick()
        check(waitFor { shadowOf(login.application).peekNextStartedActivity() != null }) { "login did not finish" }
        return next(login, HomeActivity::class.java)
    }

    /** Runs the main looper until [done] holds: answers arrive from RxJava's background threads. */
    fun waitFor(timeoutMs: Long = 30_000, done: () -> Boolean): Boolean {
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

    /** The fragment BaseActivity shows in its container. */
    fun current(activity: FragmentActivity): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.container_base_activity)

    /** The user stored in Room (read off the main thread, as Room requires). */
    fun stored(app: App) = app.userDetailDao.getUserDetailFromDb().subscribeOn(Schedulers.io()).blockingGet()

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
