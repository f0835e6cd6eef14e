/*
 * Robolectric tests that drive the account flows through the app's real screens, each test opening
 * login through the intro and Home. The flows are login with form checks plus a restart that
 * restores the user, registration through OTP, resend limit, details, photo and terms, a password
 * reset, and a logout forced by the server. OTPs and reset references are read from
 * AppDriver.lastLog, and the helpers wait for the topmost resumed fragment of the expected type
 * before touching it.
 */
package co.brivenia.richmanmarket

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.Settings
import android.support.v4.app.DialogFragment
import android.support.v4.app.Fragment
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.EditText
import android.widget.TextView
import co.brivenia.richmanmarket.AppDriver.waitFor
import co.brivenia.richmanmarket.ui.home.HomeActivity
import co.brivenia.richmanmarket.ui.intro.IntroActivity
import co.brivenia.richmanmarket.ui.login.*
import co.brivenia.richmanmarket.utils.Constants
import com.rey.material.widget.Spinner
import com.google.firebase.auth.FirebaseAuth
import okhttp3.RequestBody
import org.junit.Assert.*
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AccountAccessTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppDriver.server }
    }

    /** Launcher → Skip → Home's login button → LoginActivity (on a device with an ANDROID_ID). */
    private fun openLogin(): LoginActivity {
        // setup() takes the activity through create, start and resume, so its views exist before
        // performClick.
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        intro.findViewById<View>(R.id.btnSkip).performClick()
        val home = AppDriver.next(intro, HomeActivity::class.java)
        home.findViewById<View>(R.id.btnLoginPage).performClick()
        return AppDriver.next(home, LoginActivity::class.java).also {
            Settings.Secure.putString(it.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        }
    }

    /** The screen on top of the login flow, once it is an [F]. */
    private inline fun <reified F : Fragment> LoginActivity.top(): F {
        // A lambda, so each call reads the fragment list again. Dialogs and fragments without a
        // view are skipped, which leaves the last screen fragment in the list.
        val top = { supportFragmentManager.fragments.lastOrNull { it.view != null && it !is DialogFragment } }
        // The reified F makes the "is F" check possible at run time. isResumed keeps the test from
        // touching a screen that is still coming up, and when waitFor returns false, check throws
        // with both the expected and the shown fragment.
        check(waitFor { top() is F && top()!!.isResumed }) { "expected ${F::class.java.simpleName}, shown ${top()}" }
        return top() as F
    }

    /**
     * view!! would throw for a fragment without a view, but top() only returns fragments that have
     * one.
     */
    private fun Fragment.v(id: Int): View = view!!.findViewById(id)
    private fun Fragment.type(id: Int, text: String) = (v(id) as EditText).setText(text)
    private fun Fragment.tap(id: Int) = v(id).performClick()
    /**
     * The text of the most recent toast under Robolectric, or null when none has been shown.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()
    private fun home(from: Activity): HomeActivity {
        // The peek leaves the started intent queued, so AppDriver.next can still take it
        // afterwards.
        check(waitFor { shadowOf(from.application).peekNextStartedActivity() != null }) { "nothing started" }
        return AppDriver.next(from, HomeActivity::class.java)
    }

    private fun LoginFragment.logIn(email: String, password: String) {
        type(R.id.edtEmail, email); type(R.id.edtPassword, password); tap(R.id.btnLogin)
    }

    @Test
    fun logInChecksTheFormRefusesAWrongPasswordOpensHomeAndARestartRestoresTheUser() {
        AppDriver.signUp("access1@example.com")
        val login = openLogin()
        val form = login.top<LoginFragment>()
        // An empty email and a 3-character password both fail the form. Each field shows its own
        // error, and only the start of each message is checked.
        form.logIn("", "abc")
        assertTrue((form.v(R.id.edtEmail) as EditText).error.startsWith("Please enter your email."))
        assertTrue((form.v(R.id.edtPassword) as EditText).error.startsWith("Please enter your password at least 6 character."))
        // A well-formed but wrong password reaches the server, so the toast is waited for.
        // Afterwards the password field is found cleared.
        form.logIn("access1@example.com", "wrong12")
        assertTrue(waitFor { toast() == "Wrong email or password" })
        assertEquals("", (form.v(R.id.edtPassword) as EditText).text.toString())
        // "secret1" must be the password that AppDriver.signUp sets when it is given none.
        form.logIn("access1@example.com", "secret1")
        val home = home(login)
        val app = home.application as App
        assertTrue(app.sessionApp.isLoginApp())
        assertNotNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(Constants.CODE_SUCCESS, app.dataManager.provideNotificationDashBoard().resCode)
        val token = app.dataManager.provideToken()!!
        // The token in memory matches what AppDriver.stored reads from storage, and the restart
        // below depends on that.
        assertEquals(token, AppDriver.stored(app).token)
        // A restart: a new App on the same storage restores the stored user.
        val again = App()
        // attach is not public, so it is called by reflection with the first app's base context,
        // giving the new App the same storage.
        ReflectionHelpers.callInstanceMethod<Any>(again, "attach", ClassParameter.from(Context::class.java, app.baseContext))
        again.onCreate()
        // A distinct data manager shows that the token below is read back from storage rather than
        // shared in memory.
        assertNotSame(app.dataManager, again.dataManager)
        assertTrue(waitFor { again.dataManager.provideToken() == token })
    }

    @Test
    fun registerVerifiesTheEmailAndOtpTakesTheDetailsAndTermsAndOpensHomeLoggedIn() {
        val email = "access2@example.com"
        val login = openLogin()
        // A lambda because the same steps run twice: once at the start, and again after the OTP
        // limit sends the flow back to login.
        val start = {
            login.top<LoginFragment>().tap(R.id.btnRegister)
            login.top<RegisterVerifyEmailFragment>().apply { type(R.id.edtEmail, email); tap(R.id.btnNext) }
            login.top<RegisterOTPEmailFragment>()
        }
        var otpForm = start()
        // Takes the text after the last "otp " in the latest log line for this address.
        val otp = { AppDriver.lastLog("OTP for $email").substringAfterLast("otp ").trim() }
        // Each digit moves up by one, with 9 wrapping to 0, so every digit differs and the code is
        // wrong: 4821 becomes 5932.
        otpForm.type(R.id.edtEnterOTP, otp().map { if (it == '9') '0' else it + 1 }.joinToString(""))
        otpForm.tap(R.id.btnNextRegister)
        assertTrue(waitFor { toast() == "Wrong OTP" })
        // With MAXIMUM_RESEND_OTP at 3, this loop runs twice and each resend must bring a new
        // toast and a new OTP. The counts are taken before the tap so the wait can tell new from
        // old.
        repeat(Constants.MAXIMUM_RESEND_OTP - 1) {
            val (old, shown) = otp() to ShadowToast.shownToastCount()
            otpForm.tap(R.id.btnResend)
            assertTrue(waitFor { ShadowToast.shownToastCount() > shown && otp() != old })
        }
        // This third resend goes past the limit.
        otpForm.tap(R.id.btnResend)
        lateinit var limit: DialogFragment
        // The over-limit dialog is captured once its view exists, because its positive button
        // lives in that view.
        assertTrue(waitFor { login.supportFragmentManager.findFragmentByTag(Constants.TAG_OVER_LIMIT_OTP)
                ?.also { limit = it as DialogFragment }?.view != null })
        limit.view!!.findViewById<View>(R.id.customBtnPositive).performClick()
        // Confirming the limit goes back to login; registering again issues a fresh OTP.
        otpForm = start()
        // The true OTP, passed unchanged, lets the flow go on to the details form.
        otpForm.type(R.id.edtEnterOTP, otp())
        otpForm.tap(R.id.btnNextRegister)

        val details = login.top<RegisterDetailFragment>()
        val spinner = details.v(R.id.spinnerCountry) as Spinner
        // The elvis gives 0 while no adapter is set. The wait only ends once the country list
        // holds more than one entry.
        assertTrue(waitFor { spinner.adapter?.count ?: 0 > 1 })
        details.type(R.id.edtName, "Mia"); details.type(R.id.edtLastName, "Tan")
        details.type(R.id.edtPassword, "secret9"); details.type(R.id.edtConfirmPass, "secret9")
        details.tap(R.id.radioFemale)
        // first() throws when no item equals "Japan".
        spinner.setSelection((0 until spinner.adapter.count).first { spinner.adapter.getItem(it) == "Japan" })
        details.tap(R.id.btnOpenCalendar)
        lateinit var picker: DatePickerDialog
        // The date picker is a DialogFragment whose dialog is a DatePickerDialog, captured once it
        // is showing.
        assertTrue(waitFor { login.supportFragmentManager.fragments.any { f ->
            (f as? DialogFragment)?.dialog?.let { picker = it as DatePickerDialog; it.isShowing } == true } })
        // Months are zero-based, so 0 is January. The field shows 05-01-1990, and the saved
        // birthday is 1990-01-05.
        picker.datePicker.updateDate(1990, 0, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(waitFor { (details.v(R.id.tvCalendar) as TextView).text.toString() == "05-01-1990" })
        // The photo: permissions granted, the picker's Gallery, the platform picker answers a file.
        shadowOf(login.application).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        details.tap(R.id.imgSelectPhoto)
        lateinit var choose: DialogFragment
        assertTrue(waitFor { details.childFragmentManager.findFragmentByTag("PickImageDialog")
                ?.let { choose = it as DialogFragment; choose.dialog }?.isShowing == true })
        // Depth-first search of the view tree for the first TextView whose text equals s. It gives
        // null when there is none.
        fun labelled(v: View, s: String): View? = if (v is TextView && v.text == s) v else
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).mapNotNull { labelled(g.getChildAt(it), s) }.firstOrNull() }
        labelled(choose.dialog!!.window!!.decorView, "Gallery")!!.performClick()
        // Choosing Gallery starts a GET_CONTENT activity for a result, which the shadow holds so
        // the test can answer it below.
        val pick = shadowOf(login).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // Emptying the queue means home() later sees only the HomeActivity start.
        shadowOf(login.application).clearNextStartedActivities()
        val photo = File(login.cacheDir, "me.png")
        // A 40x40 PNG written to the cache directory is the file the picker returns.
        photo.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // receiveResult delivers RESULT_OK with the file's Uri, as if the platform picker had
        // answered.
        shadowOf(login).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The terms, accepted on ConditionFragment, bring the form back as it was.
        details.tap(R.id.btnCondition)
        // The check box is set directly through Checkable instead of being tapped.
        login.top<ConditionFragment>().apply { (v(R.id.chkTermAndCondition) as Checkable).isChecked = true; tap(R.id.btnAccept) }
        val back = login.top<RegisterDetailFragment>()
        assertTrue(waitFor { (back.v(R.id.chkTermAndCondition) as Checkable).isChecked })
        assertEquals("Japan", (back.v(R.id.spinnerCountry) as Spinner).selectedItem)
        back.tap(R.id.btnRegister)
        val home = home(login)
        val user = home.dataManager.provideUser()
        assertTrue(home.sessionApp.isLoginApp())
        // The stored user keeps the birthday as year-month-day, although the form showed
        // day-month-year, and keeps the gender as the localized female string.
        assertEquals(listOf(email, "Mia", "Tan", "Japan", "1990-01-05", login.getString(R.string.text_female)),
                user.userDetails!!.run { listOf(email, firstname, lastname, country, birtday, gender) })
        // A non-empty image list shows that the picked photo was sent with the registration.
        assertTrue(user.imagesUrl!!.isNotEmpty())
    }

    @Test
    fun forgotPasswordSetsANewPasswordThatLogsInWhereTheOldOneNoLongerDoes() {
        val email = "access3@example.com"
        // An explicit old password, so the login can be tried with it again after the reset.
        AppDriver.signUp(email, "oldpass1")
        val login = openLogin()
        login.top<LoginFragment>().tap(R.id.tvForgetPass)
        login.top<ForgetPassVerifyEmailFragment>().apply { type(R.id.edtEmail, email); tap(R.id.btnNext) }
        login.top<ForgetPassVerifyReferenceFragment>().apply {
            // The reference is the text after the last ": " in the latest reset log line for this
            // address.
            val ref = AppDriver.lastLog("reset reference for $email").substringAfterLast(": ").trim()
            type(R.id.edtReference, ref); tap(R.id.btnNext) }
        login.top<ForgetPassFragment>().apply {
            type(R.id.edtNewPass, "newpass1"); type(R.id.edtConfirmPass, "newpass1"); tap(R.id.btnSave)
        }
        // Saving the new password brings the flow back to LoginFragment.
        val form = login.top<LoginFragment>()
        form.logIn(email, "oldpass1")
        assertTrue(waitFor { toast() == "Wrong email or password" })
        form.logIn(email, "newpass1")
        assertTrue(home(login).sessionApp.isLoginApp())
    }

    @Test
    fun anExpiredTokenLogsTheUserOutAndOpensLogin() {
        AppDriver.signUp("access4@example.com")
        val home = AppDriver.logIn("access4@example.com")
        val app = home.application as App
        // The server ends the session (a logout elsewhere); Home's next request meets CODE_TOKEN_EXPIRE.
        AppDriver.post("api/logout", RequestBody.create(null, ByteArray(0)), app.dataManager.provideToken()!!)
        // Opening notifications makes Home send a request, which now meets CODE_TOKEN_EXPIRE.
        home.findViewById<View>(R.id.btnMenuNotification).performClick()
        assertTrue(waitFor { shadowOf(app).peekNextStartedActivity() != null })
        AppDriver.next(home, LoginActivity::class.java)
        // Logout clears the session flag, signs the Firebase user out and, once it finishes,
        // empties the stored user.
        assertFalse(app.sessionApp.isLoginApp())
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertTrue(waitFor { AppDriver.stored(app) == null })
    }
}
