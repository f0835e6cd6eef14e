/*
 * Runs the Account screens against the test server with Robolectric: showing the profile, editing
 * it, changing the password, contact, terms and logging out. Each test signs up its own user, and
 * `account` logs that user in and waits until the Account fragment shows the server's profile. The
 * helpers `v`, `click`, `text` and `set` look ids up only inside the fragment shown now, so views
 * in the toolbar that share those ids are never hit. `open` clicks and then waits until the
 * expected fragment has its view. Results are checked by polling, through `AppDriver.waitFor` and
 * the latest toast.
 */
package co.brivenia.richmanmarket

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.support.v4.app.DialogFragment
import android.support.v4.app.Fragment
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import co.brivenia.richmanmarket.ui.home.AccountFragment
import co.brivenia.richmanmarket.ui.home.ChangePassFragment
import co.brivenia.richmanmarket.ui.home.ContactUsFragment
import co.brivenia.richmanmarket.ui.home.EditProfileFragment
import co.brivenia.richmanmarket.ui.home.HomeActivity
import co.brivenia.richmanmarket.ui.intro.IntroActivity
import co.brivenia.richmanmarket.utils.Constants
import com.google.firebase.auth.FirebaseAuth
import com.rey.material.widget.Spinner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    companion object {
        /**
         * Reading the property forces `AppDriver`'s object to initialise before the first test in
         * the class.
         */
        @BeforeClass @JvmStatic fun server() { AppDriver.server }
    }

    /** A view of the fragment shown: the toolbar holds views with the same ids (btnEdit, btnSave). */
    private fun <T : View> v(home: HomeActivity, id: Int): T = AppDriver.current(home)!!.view!!.findViewById<T>(id)

    private fun click(home: HomeActivity, id: Int) = v<View>(home, id).performClick()

    /**
     * The fragment's view is created after the fragment becomes current, so the wait covers both
     * steps.
     */
    private inline fun <reified T : Fragment> open(home: HomeActivity, button: Int): T {
        click(home, button)
        assertTrue(AppDriver.waitFor { AppDriver.current(home) is T && AppDriver.current(home)!!.view != null })
        return AppDriver.current(home) as T
    }

    private fun text(home: HomeActivity, id: Int) = v<TextView>(home, id).text.toString()

    /**
     * Each pair gives an `EditText` id and the text to put in it, in the fragment shown now.
     */
    private fun set(home: HomeActivity, vararg pairs: Pair<Int, String>) =
            pairs.forEach { v<EditText>(home, it.first).setText(it.second) }

    /** Logs [email] in and opens Account from the bottom bar, filled from the server. */
    private fun account(email: String): HomeActivity {
        val home = AppDriver.logIn(email)
        home.findViewById<View>(R.id.btnMenuProfile).performClick()
        // A non-empty name is the sign that the profile request has answered.
        assertTrue(AppDriver.waitFor { AppDriver.current(home) is AccountFragment && text(home, R.id.tvName).isNotEmpty() })
        return home
    }

    /**
     * Polls until the latest toast carries exactly this text; it returns the result rather than
     * failing, and callers assert it.
     */
    private fun toast(text: String) = AppDriver.waitFor { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun accountShowsTheServersProfileOrAsksToLogIn() {
        AppDriver.signUp("profile1@example.com")
        val home = account("profile1@example.com")
        val app = home.application as App
        // The ID shown must match the one the data manager holds, next to the signed-up name,
        // country and the default Normal package.
        assertEquals(listOf("Ann", app.dataManager.provideRmId(), "Thailand", "Normal"),
                listOf(R.id.tvName, R.id.tvId, R.id.tvCountry, R.id.tvPackage).map { text(home, it) })

        // Once the session is ended, the intro can be skipped to reach Home as a guest, and the
        // profile tab then shows the no-login dialog instead of Account.
        app.sessionApp.setLogOutApp()
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        intro.findViewById<View>(R.id.btnSkip).performClick()
        val out = AppDriver.next(intro, HomeActivity::class.java)
        out.findViewById<View>(R.id.btnMenuProfile).performClick()
        assertTrue(AppDriver.waitFor { out.supportFragmentManager.findFragmentByTag(Constants.TAG_NO_LOGIN) != null })
    }

    @Test
    fun editProfileSavesNamesPhoneCountryAndPhoto() {
        AppDriver.signUp("profile2@example.com")
        val home = account("profile2@example.com")
        val edit = open<EditProfileFragment>(home, R.id.btnEdit)
        val spinner = v<Spinner>(home, R.id.spinnerCountry)
        // Waits until both the profile and the six-entry country list have loaded, so the later
        // edits are not overwritten by them.
        assertTrue(AppDriver.waitFor { text(home, R.id.etName) == "Ann" && spinner.adapter?.count == 6 })
        set(home, R.id.etName to "Bea", R.id.etLastName to "Kay", R.id.etPhone to "0812345678")
        // Index 2 of the country list is the one that shows as "Japan" on Account after the save.
        spinner.setSelection(2)
        shadowOf(home.application).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        click(home, R.id.imageProfile)
        // Looks the dialog up afresh on every call, so the waits below see it as soon as it is
        // added.
        val pick = { edit.childFragmentManager.findFragmentByTag("PickImageDialog") as DialogFragment? }
        assertTrue(AppDriver.waitFor { pick()?.dialog?.isShowing == true })
        // `findViewsWithText` matches without case as a substring; the first match is taken as the
        // Gallery option.
        val gallery = ArrayList<View>().also { pick()!!.dialog.window.decorView.findViewsWithText(it, "Gallery", View.FIND_VIEWS_WITH_TEXT) }
        gallery[0].performClick()
        val photo = File(home.cacheDir, "me.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Answers the gallery request the picker started with the URI of the small PNG made above.
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_OK,
                Intent().setData(Uri.fromFile(photo)))
        click(home, R.id.btnSave)
        // Saving returns to Account, which must then show the new first name and country from the
        // server.
        assertTrue(AppDriver.waitFor { AppDriver.current(home) is AccountFragment && text(home, R.id.tvName) == "Bea" })
        assertEquals("Japan", text(home, R.id.tvCountry))
        assertTrue(AppDriver.waitFor { v<ImageView>(home, R.id.imageProfile).drawable != null })
        open<EditProfileFragment>(home, R.id.btnEdit)
        // Reopening the edit screen proves the last name and phone were stored too, not just
        // shown.
        assertTrue(AppDriver.waitFor { text(home, R.id.etLastName) == "Kay" && text(home, R.id.etPhone) == "0812345678" })
    }

    @Test
    fun changePasswordChecksTheOldOneAndTheRepeatAndThenOnlyTheNewOneLogsIn() {
        AppDriver.signUp("profile3@example.com")
        val home = account("profile3@example.com")
        open<EditProfileFragment>(home, R.id.btnEdit)
        assertTrue(AppDriver.waitFor { text(home, R.id.etName) == "Ann" })
        open<ChangePassFragment>(home, R.id.btnChangePass)
        set(home, R.id.edtNewPass to "newpass1", R.id.edtConfirmNewPass to "newpass1")
        // With no old password the new-password check never starts, and the old field gets the
        // error.
        click(home, R.id.btnSave)
        assertNotNull(v<EditText>(home, R.id.edtOlePass).error)
        set(home, R.id.edtOlePass to "wrong1")
        click(home, R.id.btnSave)
        // A wrong old password passes the form check and is rejected by the server.
        assertTrue(toast("Wrong password"))
        set(home, R.id.edtOlePass to "secret1", R.id.edtConfirmNewPass to "newpass2")
        click(home, R.id.btnSave)
        assertNotNull(v<EditText>(home, R.id.edtConfirmNewPass).error)
        set(home, R.id.edtConfirmNewPass to "newpass1")
        click(home, R.id.btnSave)
        assertTrue(toast("Password changed"))
        assertTrue(AppDriver.waitFor { AppDriver.current(home) is AccountFragment })

        (home.application as App).sessionApp.setLogOutApp()
        // `logIn` fails, so the old password is refused once the change is made, with the server's
        // toast; only `newpass1` leads to a logged-in session.
        assertTrue(runCatching { AppDriver.logIn("profile3@example.com", "secret1") }.isFailure)
        assertEquals("Wrong email or password", ShadowToast.getTextOfLatestToast())
        assertTrue(AppDriver.logIn("profile3@example.com", "newpass1").sessionApp.isLoginApp())
    }

    @Test
    fun contactUsSendsNameDetailAndPhoneThenGoesBack() {
        AppDriver.signUp("profile4@example.com")
        val home = account("profile4@example.com")
        open<ContactUsFragment>(home, R.id.btnContactUs)
        // An empty send must flag the name field before any request goes out.
        click(home, R.id.btnSend)
        assertNotNull(v<EditText>(home, R.id.edtName).error)
        set(home, R.id.edtName to "Ann", R.id.edtDetail to "Where is my order?", R.id.edtPhone to "0812345678")
        click(home, R.id.btnSend)
        assertTrue(toast("Thank you, we will contact you"))
        // The server logs the message under the sender's email as name / phone: detail.
        assertTrue(AppDriver.lastLog("contact from profile4@example.com").endsWith("Ann / 0812345678: Where is my order?"))
        assertTrue(AppDriver.waitFor { AppDriver.current(home) is AccountFragment })
    }

    @Test
    fun termsOpenTheServersPageInTheWebView() {
        AppDriver.signUp("profile5@example.com")
        val home = account("profile5@example.com")
        click(home, R.id.btnTermAndCondition)
        assertTrue(AppDriver.waitFor {
            // `?.let` covers the time before the web view exists; the wait ends once it has loaded
            // the server's terms page.
            home.findViewById<View>(R.id.webView)?.let { shadowOf(it as android.webkit.WebView).lastLoadedUrl } ==
                    AppDriver.server.baseUrl() + "terms.html"
        })
    }

    @Test
    fun logOutAsksFirstThenEndsTheSessionEverywhere() {
        AppDriver.signUp("profile6@example.com")
        val home = account("profile6@example.com")
        val app = home.application as App
        // The logout dialog is a child of the Account fragment and is looked up again on each
        // call.
        val dialog = { (AppDriver.current(home) as AccountFragment).childFragmentManager.findFragmentByTag(Constants.TAG_LOGOUT) as DialogFragment? }
        click(home, R.id.btnLogOut)
        assertTrue(AppDriver.waitFor { dialog()?.dialog?.isShowing == true })
        dialog()!!.dialog.findViewById<View>(R.id.customBtnNegative).performClick()
        // Gives whatever the negative button starts time to happen, so the checks below can show
        // that nothing was ended.
        AppDriver.waitFor(1000) { false }
        // The token is saved now so it can be sent again after logout.
        val token = app.dataManager.provideToken()!!
        assertTrue(app.sessionApp.isLoginApp())
        assertNotNull(AppDriver.stored(app))
        assertNotNull(FirebaseAuth.getInstance().currentUser)

        click(home, R.id.btnLogOut)
        assertTrue(AppDriver.waitFor { dialog()?.dialog?.isShowing == true })
        dialog()!!.dialog.findViewById<View>(R.id.customBtnPositive).performClick()
        assertTrue(AppDriver.waitFor { shadowOf(app).peekNextStartedActivity() != null })
        // The positive button starts a new Home activity.
        val out = AppDriver.next(home, HomeActivity::class.java)
        assertFalse(app.sessionApp.isLoginApp())
        assertNull(app.dataManager.provideToken())
        assertNull(AppDriver.stored(app))
        assertNull(FirebaseAuth.getInstance().currentUser)
        // The server answers a request made with the old token with the token-expired code, so the
        // session ended on the server as well.
        assertEquals(Constants.CODE_TOKEN_EXPIRE, app.dataManager.apiRequestInquiryProfile(
                mapOf(Constants.AUTHORIZATION to Constants.AUTHORIZATION_VALUE, Constants.TOKEN to token)).blockingFirst().resCode)
        // The new Home shows the login button, as a guest would see it.
        assertEquals(View.VISIBLE, out.findViewById<View>(R.id.btnLoginPage).visibility)
    }
}
