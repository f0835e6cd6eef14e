/*
 * Runs the package-buying screens against the test server with Robolectric: each test signs up its
 * own user, logs in and walks from Account to My packages, and from there to the level
 * description. The helpers `packages` and `description` set up that state in order. `description`
 * also waits for the level's month rows and for both level requests before returning. The tests
 * then drive the pieces beyond it: the summary, the passport check, the payment web view and the
 * package list. Screens are reached through `AppDriver.current` and checked by polling
 * `AppDriver.waitFor`, since each step lands asynchronously.
 */
package co.brivenia.richmanmarket

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.support.v4.app.DialogFragment
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import co.brivenia.richmanmarket.ui.home.AssurePassportFragment
import co.brivenia.richmanmarket.ui.home.DescriptionPackageFragment
import co.brivenia.richmanmarket.ui.home.HomeActivity
import co.brivenia.richmanmarket.ui.home.PackageFragment
import co.brivenia.richmanmarket.ui.home.PackageSummaryFragment
import co.brivenia.richmanmarket.ui.home.WebViewPaymentFragment
import co.brivenia.richmanmarket.utils.Constants
import com.rey.material.widget.Spinner
import com.shagi.materialdatepicker.date.DatePickerFragmentDialog
import java.io.File
import kotlin.concurrent.thread
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PackageTest {
    companion object {
        /**
         * Reading the property forces `AppDriver`'s object to initialise before the first test in
         * the class, so every test finds the server already there.
         */
        @BeforeClass @JvmStatic fun server() { AppDriver.server }
    }

    /**
     * Looks the id up across the whole activity, so if more than one view has it, the first match
     * is the one clicked.
     */
    private fun tap(home: HomeActivity, id: Int) = home.findViewById<View>(id).performClick()

    /**
     * `inline` with `reified` keeps `T` at run time, so `is T` can check the fragment currently
     * shown.
     */
    private inline fun <reified T> shown(home: HomeActivity) =
            AppDriver.waitFor { AppDriver.current(home) is T }

    /** A new user, logged in, at Account → Package; [verified]: staff checked the passport. */
    private fun packages(email: String, verified: Boolean = false): HomeActivity {
        AppDriver.signUp(email)
        // The server marks the passport as checked before the login, so the session starts in that
        // state.
        if (verified) AppDriver.server.verifyPassport(email)
        val home = AppDriver.logIn(email)
        tap(home, R.id.btnMenuProfile)
        // The profile tab and then My packages load asynchronously, so each button is waited for
        // until it is actually shown before it is tapped.
        assertTrue(AppDriver.waitFor { home.findViewById<View>(R.id.btnPackage)?.isShown == true })
        tap(home, R.id.btnPackage)
        assertTrue(AppDriver.waitFor { home.findViewById<View>(R.id.btnBuyPackage)?.isShown == true })
        return home
    }

    /** My packages → Buy: the description with the server's levels, month rows shown. */
    private fun description(email: String, verified: Boolean): Pair<HomeActivity, DescriptionPackageFragment> {
        val home = packages(email, verified)
        tap(home, R.id.btnBuyPackage)
        assertTrue(shown<DescriptionPackageFragment>(home))
        val frag = AppDriver.current(home) as DescriptionPackageFragment
        // Each row is a collection of its texts; an empty list means the month rows of the first
        // level have not arrived yet.
        assertTrue(AppDriver.waitFor { AppDriver.rows(frag.view!!).isNotEmpty() })
        // The fragment and its spinner's first selection each ask for the first level: both answers land before a choice.
        AppDriver.waitFor(2000) { false }
        return home to frag
    }

    /**
     * `getChildAt` counts only the child views laid out now, not adapter positions, so `row` must
     * be on screen.
     */
    private fun buy(frag: Fragment, row: Int) =
            (frag.view!!.findViewById<RecyclerView>(R.id.recycleViewTypePackageDetail)).getChildAt(row).findViewById<View>(R.id.btnBuy).performClick()

    @Test
    fun buyAPackageShowsTheSummary() {
        val (home, frag) = description("pack2@example.com", true)
        val level = frag.view!!.findViewById<Spinner>(R.id.spinnerPackageLevel)
        // The spinner lists the server's levels in order: index 0 is Normal and index 1 is VIP.
        assertEquals(listOf("Normal", "VIP", "VVIP"), (0 until level.adapter.count).map { level.adapter.getItem(it) })
        level.setSelection(1)
        // Choosing VIP reprices the first month row to $30.
        assertTrue(AppDriver.waitFor { AppDriver.rows(frag.view!!).firstOrNull()?.contains("$30") == true })
        // The three-month row prices its own amount, not the first row's.
        val periods = frag.view!!.findViewById<RecyclerView>(R.id.recycleViewTypePackageDetail)
        // The second row must be laid out before `rows` can read it; there, three months of VIP
        // come to $90, three times the one-month $30.
        periods.scrollToPosition(1)
        assertTrue(AppDriver.waitFor { AppDriver.rows(frag.view!!).any { it.containsAll(listOf("3", "$90")) } })
        // Scrolling back puts the first row at child 0 again, which `buy(frag, 0)` relies on.
        periods.scrollToPosition(0)
        frag.view!!.findViewById<View>(R.id.radioYear).performClick()
        // The year option switches the rows to yearly terms, and the first row then reads $300.
        assertTrue(AppDriver.waitFor { AppDriver.rows(frag.view!!).firstOrNull()?.contains("$300") == true })
        // A verified user goes straight from Buy to the summary, without the passport dialog.
        buy(frag, 0)
        assertTrue(shown<PackageSummaryFragment>(home))
        val summary = AppDriver.current(home)!!
        assertTrue(AppDriver.waitFor { AppDriver.rows(summary.view!!).isNotEmpty() })
        // The summary repeats the choice made above: the VIP level, the year term and its $300
        // price.
        assertTrue(AppDriver.texts(summary.view!!).containsAll(listOf("VIP", "1 Year", "$300")))
    }

    private fun dialog(fm: FragmentManager, tag: String): View {
        // The dialog fragment is added asynchronously and its view is made later still, so both
        // are waited for; the `!!` fails the test if neither ever arrives.
        assertTrue(AppDriver.waitFor { fm.findFragmentByTag(tag)?.view != null })
        return fm.findFragmentByTag(tag)!!.view!!
    }

    @Test
    fun identityCheckGoesToTheServerAndBackToTheDescription() {
        val email = "pack3@example.com"
        val (home, frag) = description(email, false)
        // An unverified user's Buy opens the confirm dialog, and its positive button leads to the
        // passport form.
        buy(frag, 0)
        dialog(frag.childFragmentManager, Constants.TAG_CONFIRM_PACKAGE).findViewById<View>(R.id.customBtnPositive).performClick()
        assertTrue(shown<AssurePassportFragment>(home))
        val pass = AppDriver.current(home)!!
        val v = pass.view!!
        val process = v.findViewById<View>(R.id.btnProcess)
        // An empty submit must flag all three fields; only each error's first line is compared.
        process.performClick()
        val fields = listOf(R.id.edtAddress, R.id.edtPostCode, R.id.edtIdPassport).map { v.findViewById<EditText>(it) }
        assertEquals(listOf("Please enter your address.", "Please enter your post code.", "Please enter your ID Card/Passport."),
                fields.map { it.error?.lines()?.first() })
        v.findViewById<EditText>(R.id.edtAddress).setText("12/3 Sukhumvit Rd., Bangkok")
        v.findViewById<EditText>(R.id.edtPostCode).setText("10110")
        v.findViewById<EditText>(R.id.edtIdPassport).setText("AB1234567")
        process.performClick()
        // With the text filled in but no photo, the form stops at a toast instead of submitting.
        assertEquals(pass.getString(R.string.text_please_upload_photo), ShadowToast.getTextOfLatestToast())
        // birthday
        v.findViewById<View>(R.id.btnOpenCalendar).performClick()
        assertTrue(AppDriver.waitFor { home.supportFragmentManager.fragments.any { it is DatePickerFragmentDialog } })
        val date = home.supportFragmentManager.fragments.first { it is DatePickerFragmentDialog } as DatePickerFragmentDialog
        (date.dialog as DatePickerDialog).run { updateDate(1990, 2, 7); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        assertTrue(AppDriver.waitFor { v.findViewById<TextView>(R.id.tvCalendar).text.toString() == "07-03-1990" })
        // passport photo from the gallery, behind the permission checks
        shadowOf(home.application).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        v.findViewById<View>(R.id.btnUploadPicture).performClick()
        assertTrue(AppDriver.waitFor { (pass.childFragmentManager.findFragmentByTag("PickImageDialog") as DialogFragment?)?.dialog != null })
        // `click` finds the "Gallery" option by its text inside the dialog's window.
        click((pass.childFragmentManager.findFragmentByTag("PickImageDialog") as DialogFragment).dialog!!.window!!.decorView, "Gallery")
        // The gallery choice starts a get-content request for a result, which is answered below
        // with a file URI.
        val request = shadowOf(home).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        val photo = File(home.cacheDir, "passport.jpg")
        // A small JPEG written to the cache dir stands as the chosen photo.
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The preview shows only once the picked image has been received.
        assertEquals(View.VISIBLE, v.findViewById<View>(R.id.imgPassport).visibility)
        process.performClick()
        assertTrue(shown<DescriptionPackageFragment>(home))
        // The server logs the pending check with the address, post code, ID and the birthday in
        // year-month-day form, in that order.
        assertTrue(AppDriver.lastLog("passport check pending for $email").endsWith("12/3 Sukhumvit Rd., Bangkok 10110 AB1234567 1990-03-07"))
        // a pending check: Buy gets the pending dialog
        val again = AppDriver.current(home)!!
        assertTrue(AppDriver.waitFor { AppDriver.rows(again.view!!).isNotEmpty() })
        buy(again, 0)
        // With the check pending, Buy opens the pending dialog instead of the passport form.
        assertTrue(dialog(again.childFragmentManager, Constants.TAG_CONFIRM_PACKAGE_PENDIGN).let { AppDriver.texts(it) }
                .contains("Your passport check is pending"))
    }

    /**
     * Walks the whole view tree and clicks every `TextView` whose text equals `text` exactly; a
     * match stops only its own branch.
     */
    private fun click(root: View, text: String) {
        if (root is TextView && root.text.toString() == text) { root.performClick(); return }
        if (root is ViewGroup) for (i in 0 until root.childCount) click(root.getChildAt(i), text)
    }

    @Test
    fun unpaidGatewayFailsBackToTheDescriptionAndCancelAsks() {
        val email = "pack4@example.com"
        val (home, frag) = description(email, true)
        // A verified user at VIP: Buy leads to the summary and its Buy leads to the payment page.
        frag.view!!.findViewById<Spinner>(R.id.spinnerPackageLevel).setSelection(1)
        assertTrue(AppDriver.waitFor { AppDriver.rows(frag.view!!).firstOrNull()?.contains("$30") == true })
        buy(frag, 0)
        assertTrue(shown<PackageSummaryFragment>(home))
        AppDriver.current(home)!!.view!!.findViewById<View>(R.id.btnBuy).performClick()
        assertTrue(shown<WebViewPaymentFragment>(home))
        val pay = AppDriver.current(home) as WebViewPaymentFragment
        val web = pay.view!!.findViewById<WebView>(R.id.webView)
        val url = shadowOf(web).lastLoadedUrl
        // The web view loads the gateway page served by the test server.
        assertTrue(url.startsWith(AppDriver.server.baseUrl() + "gateway"))
        // Cancel asks first; its Cancel button stays on the payment
        tap(home, R.id.btnCancel)
        // The negative button of the cancel dialog must keep the very same payment fragment on
        // screen, which `===` checks.
        dialog(home.supportFragmentManager, Constants.TAG_PAYMENT_CANCEL_TRANSACTION).findViewById<View>(R.id.customBtnNegative).performClick()
        assertTrue(AppDriver.waitFor { AppDriver.current(home) === pay })
        // the loaded page hands its HTML to HtmlViewer, on the web view's own thread
        val html = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body()!!.string() }
        val viewer = shadowOf(web).getJavascriptInterface("HtmlViewer") as WebViewPaymentFragment.MyJavaScriptInterface
        // Calling from another thread and joining before the dialog check lets the handler's own
        // hand-off back to the UI run.
        thread { viewer.showHTML(html) }.join()
        val failed = dialog(pay.childFragmentManager, Constants.TAG_PAYMENT_FAILED)
        assertTrue(AppDriver.texts(failed).contains("Payment not received"))
        // After the failure, the positive button returns to the description.
        failed.findViewById<View>(R.id.customBtnPositive).performClick()
        assertTrue(shown<DescriptionPackageFragment>(home))
    }

    @Test
    fun myPackagesListLevelStatusAndExpiry() {
        // A new user who was never verified has only the default package.
        val home = packages("pack1@example.com")
        assertTrue(shown<PackageFragment>(home))
        // The list is read from the activity's whole window; one row must show both the Normal
        // level and "No expiry".
        assertTrue(AppDriver.waitFor { AppDriver.rows(home.window.decorView).any { it.containsAll(listOf("Normal", "No expiry")) } })
        val status = home.findViewById<ImageView>(R.id.imgIconStatusPackage).drawable
        // `createdFromResId` tells which drawable resource the status icon was made from.
        assertEquals(R.drawable.ic_status_confirm, shadowOf(status).createdFromResId)
    }
}
