/*
 * Tests browsing against products seeded once per class: Home's menu, banner and paged list, a
 * category's sub-categories and search, product detail as a guest and as a logged-in user, and
 * favourites. Guest tests open Home through IntroActivity's Skip, while logged-in tests go through
 * AppDriver.logIn. Polling uses a local waitFor that also advances the main looper's clock by 16
 * ms on each try, so lists lay out and bind rows. Rows are reached by scrolling adapter positions
 * into view, since a RecyclerView only holds children for laid-out positions.
 */
package co.brivenia.richmanmarket

import android.os.Looper
import android.support.v4.app.DialogFragment
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import co.brivenia.richmanmarket.AppDriver.texts
import co.brivenia.richmanmarket.ui.custom.component.dialog.AlertShowsPhotoZoomHandler
import co.brivenia.richmanmarket.ui.home.ChatFragment
import co.brivenia.richmanmarket.ui.home.FavoriteFragment
import co.brivenia.richmanmarket.ui.home.HomeActivity
import co.brivenia.richmanmarket.ui.home.HomeFragment
import co.brivenia.richmanmarket.ui.home.ProductDetailFragment
import co.brivenia.richmanmarket.ui.home.SubMenuFragment
import co.brivenia.richmanmarket.ui.home.bundle.ChatFragmentBundle
import co.brivenia.richmanmarket.ui.intro.IntroActivity
import co.brivenia.richmanmarket.utils.Constants
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MarketTest {
    companion object {
        /** The id and name of the seller of the newest products (4 phones with two photos each). */
        lateinit var sellerId: String
        /**
         * Both fields are overwritten for every product added, so they end up holding the last
         * seller's values; reading them before server() runs throws.
         */
        lateinit var sellerName: String

        /** Three sellers add 4 phones each through the server: more than a page, on Home and in "Phones". */
        @BeforeClass @JvmStatic fun server() {
            // The server starts before the sign-ups, which post to its base URL.
            AppDriver.server
            for (n in 1..3) {
                val email = "market-seller$n@example.com"
                AppDriver.signUp(email, first = "Sam", last = "Seller$n")
                // The token lets the products added below be stored under this seller.
                val token = AppDriver.post("api/login", AppDriver.json("username" to email, "password" to "secret1"))["token"].asString
                val png = MediaType.parse("image/png")
                for (i in 1..4) {
                    // Prices are 1000 + 10n + i; for example seller 3's fourth phone costs 1034,
                    // which the detail screen shows as $1,034.
                    val form = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("category", "2")
                            .addFormDataPart("subcategory", "3").addFormDataPart("price", "${1000 + 10 * n + i}")
                            .addFormDataPart("item_name", "Phone S$n-$i").addFormDataPart("item_details", "Dual SIM phone")
                            .addFormDataPart("phone_no", "0812345678").addFormDataPart("country", "Laos")
                            .addFormDataPart("images", "a.png", RequestBody.create(png, byteArrayOf(1)))
                            .addFormDataPart("images", "b.png", RequestBody.create(png, byteArrayOf(2))).build()
                    // Reads the first element of item_detail in the add response, which carries
                    // the seller's UserId and Fullname.
                    val item = AppDriver.post("api/products/add", form, token)["item_detail"].asJsonArray[0].asJsonObject
                    sellerId = item["UserId"].asString; sellerName = item["Fullname"].asString
                }
            }
        }

    }

    private fun home(): HomeActivity {
        // Opens Home as a guest: the intro's Skip, with no login.
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        intro.findViewById<View>(R.id.btnSkip).performClick()
        return AppDriver.next(intro, HomeActivity::class.java)
    }

    /** Like AppDriver.waitFor, but lets the main looper's clock run a frame each time, so views get laid out. */
    private fun waitFor(timeoutMs: Long = 30_000, done: () -> Boolean) =
            AppDriver.waitFor(timeoutMs) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); done() }

    /**
     * Returns null when no fragment has the tag; a fragment of another type under the tag would
     * fail the cast.
     */
    private fun dialog(a: HomeActivity, tag: String) = a.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?
    private fun list(a: HomeActivity, id: Int) = a.findViewById<RecyclerView>(id)

    /** The product names of the rows the list has laid out. */
    private fun names(r: RecyclerView) = (0 until r.childCount).map { r.getChildAt(it).findViewById<TextView>(R.id.tvModelName).text.toString() }

    /** The row of the list that shows [name], scrolled into view. */
    private fun row(r: RecyclerView, name: String) = (0 until r.adapter!!.itemCount).asSequence().map { rowAt(r, it) }
            .first { it.findViewById<TextView>(R.id.tvModelName).text == name }

    /** The row at [pos], scrolled into view. */
    private fun rowAt(r: RecyclerView, pos: Int): View {
        // Scrolls first, then waits until the position is bound, because scrolling only takes
        // effect on a later layout pass.
        r.scrollToPosition(pos)
        assertTrue(waitFor { r.findViewHolderForAdapterPosition(pos) != null })
        return r.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** The product names of all the list's rows, each scrolled into view. */
    private fun allNames(r: RecyclerView) = (0 until r.adapter!!.itemCount).map { rowAt(r, it).findViewById<TextView>(R.id.tvModelName).text.toString() }

    /** Scrolls the list to its end until it stops growing; returns its sizes along the way. */
    private fun scrollToTheEnd(r: RecyclerView): List<Int> {
        // Starts from the current item count, so a list that never grows returns a single size.
        val sizes = arrayListOf(r.adapter!!.itemCount)
        while (true) {
            // Scrolling to the last item is what asks the list for its next page.
            r.scrollToPosition(r.adapter!!.itemCount - 1)
            // Stops once no new items arrive within 3 seconds, and returns every size seen, for
            // example the first page of 10 and then each larger total.
            if (!waitFor(3000) { r.adapter!!.itemCount > sizes.last() }) return sizes
            sizes.add(r.adapter!!.itemCount)
        }
    }

    private fun openProduct(a: HomeActivity, r: RecyclerView, name: String): ProductDetailFragment {
        // Waits for at least one item, taps the named row, then waits until the detail fragment is
        // the one shown in the container.
        assertTrue(waitFor { r.adapter!!.itemCount > 0 })
        row(r, name).performClick()
        assertTrue(waitFor { AppDriver.current(a) is ProductDetailFragment })
        return AppDriver.current(a) as ProductDetailFragment
    }

    @Test
    fun homeShowsMenuBannerAndProductsAndLoadsMorePagesToTheEnd() {
        val home = home()
        val products = list(home, R.id.recycleViewProducts)
        assertTrue(waitFor { products.adapter?.itemCount ?: 0 > 0 })
        // The menu texts are checked in order.
        assertEquals(listOf("Vehicles", "Electronics", "Home"), texts(list(home, R.id.recycleViewMenu)))
        // The banner pager and its indicator must both count three images.
        assertEquals(3, home.findViewById<ViewPager>(R.id.viewPager).adapter!!.count)
        assertEquals(3, home.findViewById<android.view.ViewGroup>(R.id.indicatorPage).childCount)
        assertTrue(names(products).isNotEmpty())
        val sizes = scrollToTheEnd(products)
        // A search with an empty body returns every product, so the paged list must end at exactly
        // that many items.
        val all = AppDriver.post("api/products/search", AppDriver.json())
        // The first page holds 10 items.
        assertEquals(10, sizes[0])
        assertEquals(all["list_item"].asJsonArray.size(), sizes.last())
    }

    @Test
    fun categoryOpensItsSubCategoriesProductsAndSearch() {
        val home = home()
        val products = openElectronics(home)
        // Electronics' sub-categories are listed in order.
        assertEquals(listOf("Phones", "Computers"), texts(list(home, R.id.recycleViewSubMenu)))
        assertTrue(names(products).all { it.startsWith("Phone S") })
        val sizes = scrollToTheEnd(products)
        // The message shows the sizes on failure: a first page of 10, and paging must reach at
        // least 13 items.
        assertTrue("$sizes", sizes[0] == 10 && sizes.last() >= 13)

        subMenuItem(home, "Computers").performClick()
        // Picking a sub-category replaces the list with that sub-category's products only.
        assertTrue(waitFor { names(products) == listOf("Laptop 14 inch") })

        search(home, "smartphone")
        assertTrue(waitFor { products.isShown && names(products) == listOf("Smartphone 128GB") })
        search(home, "no such thing")
        // A search with no match empties the list.
        assertTrue(waitFor { products.adapter!!.itemCount == 0 })

        search(home, "laptop")
        openProduct(home, products, "Laptop 14 inch")
        home.onBackPressed()
        // Back from a product opened in the sub-menu returns to the sub-menu, not to Home.
        assertTrue(waitFor { AppDriver.current(home) is SubMenuFragment })
    }

    /** Opens Electronics from Home's menu; returns its product list, once it shows products. */
    private fun openElectronics(a: HomeActivity): RecyclerView {
        val menu = list(a, R.id.recycleViewMenu)
        // Waits for the menu to show Electronics, then taps the button inside the row that carries
        // that label.
        assertTrue(waitFor { texts(menu).contains("Electronics") })
        (0 until menu.childCount).map { menu.getChildAt(it).findViewById<View>(R.id.btnMenuName) }
                .first { (it as TextView).text == "Electronics" }.performClick()
        assertTrue(waitFor { AppDriver.current(a) is SubMenuFragment })
        val products = list(a, R.id.recycleViewSubListProducts)
        // Returns only once the sub-menu's product list has items.
        assertTrue(waitFor { products.adapter!!.itemCount > 0 })
        return products
    }

    /**
     * Searches only the rows already laid out; a missing name throws NoSuchElementException.
     */
    private fun subMenuItem(a: HomeActivity, name: String) = list(a, R.id.recycleViewSubMenu).let { m ->
        (0 until m.childCount).map { m.getChildAt(it).findViewById<View>(R.id.btnMenuName) }.first { (it as TextView).text == name }
    }

    private fun search(a: HomeActivity, text: String) {
        // The text is set first, then the search button is tapped, so the search reads the new
        // query.
        a.findViewById<EditText>(R.id.edtSearch).setText(text)
        a.findViewById<View>(R.id.btnSearch).performClick()
    }

    /** On a freshly opened sub-menu, a search's answer and a short sub-category stay whole: no other list's page joins them. */
    @Test
    fun freshSubMenuKeepsASearchAndAShortSubCategoryWhole() {
        val home = home()
        // Two rounds: picking the short Computers sub-category, and then a search; each must keep
        // a single row.
        for ((act, shown) in listOf({ subMenuItem(home, "Computers").performClick() } to "Laptop 14 inch",
                { search(home, "smartphone") } to "Smartphone 128GB")) {
            // Each round opens Electronics again, so the action runs on a freshly opened sub-menu.
            val products = openElectronics(home)
            act()
            assertTrue(waitFor { names(products) == listOf(shown) })
            // Waits 3 seconds with a condition that never holds, giving any late page the time to
            // arrive.
            waitFor(3000) { false }
            // allNames scrolls to every position, so an appended page would show up here.
            assertEquals(listOf(shown), allNames(products))
            home.onBackPressed()
            // Back returns to Home, so the next round starts clean.
            assertTrue(waitFor { AppDriver.current(home) is HomeFragment })
        }
    }

    @Test
    fun guestSeesProductPhotosAndMaskedContactsAndIsAskedToLogInForHeartAndChat() {
        val home = home()
        val products = list(home, R.id.recycleViewProducts)
        assertTrue(waitFor { products.childCount > 0 })
        // A guest tapping a row's heart gets the dialog asking them to log in.
        products.getChildAt(0).findViewById<View>(R.id.btnFavorite).performClick()
        assertTrue(waitFor { dialog(home, Constants.TAG_NO_LOGIN_FAVORIT) != null })
        dialog(home, Constants.TAG_NO_LOGIN_FAVORIT)!!.dialog!!.findViewById<View>(R.id.customDialogImageClose).performClick()

        val detail = openProduct(home, products, "Phone S3-4")
        val v = detail.view!!
        // Opening a product as a guest also shows the log-in dialog, which is closed with back.
        assertTrue(waitFor { dialog(home, Constants.TAG_NO_LOGIN) != null })
        dialog(home, Constants.TAG_NO_LOGIN)!!.dialog!!.onBackPressed()
        assertTrue(waitFor { dialog(home, Constants.TAG_NO_LOGIN) == null })
        val t = texts(v)
        // As a guest, the phone and email are masked, while the name, details, price and seller
        // name appear as stored.
        assertTrue(t.toString(), t.containsAll(listOf("Phone S3-4", "Dual SIM phone", "$1,034", sellerName, "08123xxxxx",
                "mxxxxx@example.com")))
        val thumbs = v.findViewById<RecyclerView>(R.id.recycleViewListProduct)
        val pager = v.findViewById<ViewPager>(R.id.viewPager)
        // Two thumbnails and two pager pages, matching the two images uploaded for each phone.
        assertTrue(waitFor { thumbs.childCount == 2 && pager.adapter!!.count == 2 })
        thumbs.getChildAt(1).performClick()
        // Tapping the second thumbnail moves the pager to page 1.
        assertTrue(waitFor { pager.currentItem == 1 })
        // Picks the visible page fragment whose position argument is 1 and taps its preview, which
        // opens the zoom dialog.
        detail.childFragmentManager.fragments.first { it.view?.isShown == true && it.arguments!!.getInt("position") == 1 }
                .view!!.findViewById<View>(R.id.photoPreviewItem).performClick()
        assertTrue(waitFor { detail.childFragmentManager.findFragmentByTag("tag_dialog") is AlertShowsPhotoZoomHandler })
        (detail.childFragmentManager.findFragmentByTag("tag_dialog") as DialogFragment).dismiss()

        // Chat from the detail screen also asks a guest to log in.
        v.findViewById<View>(R.id.btnChat).performClick()
        assertTrue(waitFor { dialog(home, Constants.TAG_NO_LOGIN) != null })
        dialog(home, Constants.TAG_NO_LOGIN)!!.dialog!!.onBackPressed()
        home.onBackPressed()
        assertTrue(waitFor { AppDriver.current(home) is HomeFragment })
    }

    @Test
    fun productDetailLoggedInShowsContactsAndChatsWithTheSeller() {
        // A new buyer is signed up, so the contacts must show unmasked to any logged-in user who
        // is not the seller.
        AppDriver.signUp("market-buyer1@example.com")
        val home = AppDriver.logIn("market-buyer1@example.com")
        val detail = openProduct(home, list(home, R.id.recycleViewProducts), "Phone S3-4")
        // Logged in, the full phone number and the seller's email are shown.
        assertTrue(texts(detail.view!!).containsAll(listOf("0812345678", "market-seller3@example.com")))
        detail.view!!.findViewById<View>(R.id.btnChat).performClick()
        assertTrue(waitFor { AppDriver.current(home) is ChatFragment })
        val chat = AppDriver.current(home)!!.arguments!!.getParcelable<ChatFragmentBundle>(Constants.KEY_BUNDLE)!!
        // The chat bundle carries the seller's id and name recorded at seeding.
        assertEquals(sellerId to sellerName, chat.rmIdSomeOne to chat.roomChatName)
    }

    @Test
    fun ownProductHidesChatAndItsGuardSaysYouOwnIt() {
        // The seller signed up in server() logs in and opens one of their own products.
        val own = AppDriver.logIn("market-seller3@example.com")
        val mine = openProduct(own, list(own, R.id.recycleViewProducts), "Phone S3-4")
        val chatButton = mine.view!!.findViewById<View>(R.id.btnChat)
        // The chat button is hidden on the user's own product.
        assertEquals(View.GONE, chatButton.visibility)
        // performClick still runs the listener of the hidden button, whose guard shows the dialog
        // for a product the user owns.
        chatButton.performClick()
        assertTrue(waitFor { dialog(own, Constants.TAG_THIS_PRODUCT_YOU_OWN) != null })
    }

    @Test
    fun heartTogglesFavouritesListedInAccount() {
        AppDriver.signUp("market-fav1@example.com")
        val home = AppDriver.logIn("market-fav1@example.com")
        val products = list(home, R.id.recycleViewProducts)
        assertTrue(waitFor { products.adapter!!.itemCount > 1 })
        // Scrolls every row into view and keeps the first two names.
        val picked = allNames(products).take(2)
        for (pos in 0..1) {
            // The toast count before each tap; a new toast shows the heart's request has been
            // answered.
            val toasts = ShadowToast.shownToastCount()
            rowAt(products, pos).findViewById<View>(R.id.btnFavorite).performClick()
            assertTrue(waitFor { ShadowToast.shownToastCount() > toasts })
        }

        home.findViewById<View>(R.id.btnMenuProfile).performClick()
        // The profile screen has its own view with the id btnFavorite; waiting for it to show
        // means the profile screen is up.
        assertTrue(waitFor { home.findViewById<View>(R.id.btnFavorite)?.isShown == true })
        home.findViewById<View>(R.id.btnFavorite).performClick()
        assertTrue(waitFor { AppDriver.current(home) is FavoriteFragment })
        val favs = list(home, R.id.recycleViewProducts)
        // The favourites list holds exactly the two products hearted above.
        assertTrue(waitFor { favs.adapter!!.itemCount == 2 })
        assertEquals(picked.toSet(), allNames(favs).toSet())
        // Tapping the heart again in the favourites list removes that product.
        row(favs, picked[0]).findViewById<View>(R.id.btnFavorite).performClick()
        assertTrue(waitFor { favs.adapter!!.itemCount == 1 })
        // Only the second product remains.
        assertEquals(listOf(picked[1]), allNames(favs))
    }
}
