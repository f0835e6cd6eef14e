/*
 * Pager adapter that builds one ShowImageFragment per image URL and relays taps on those pages to
 * a single listener. setDataListPhoto swaps the list and calls notifyDataSetChanged, and because
 * getItemPosition answers POSITION_NONE the pager then rebuilds every page. getItemId mixes the
 * URL hash with the position, so a position whose URL changed gets a new fragment instead of
 * reusing the old one.
 */
package co.brivenia.richmanmarket.ui.custom.component

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.PagerAdapter
import android.view.ViewGroup
import com.viewpagerindicator.IconPagerAdapter

class ShowImageAdapter(fm : FragmentManager): FragmentPagerAdapter(fm),
        ShowImageFragment.OnViewPaperClickedListener,
        IconPagerAdapter {

    private var onViewPaperAdapterClicked: OnViewPaperAdapterClickedListener? = null
    private var mDataLists : MutableList<String> = mutableListOf()

    override fun getCount(): Int {
        return mDataLists.size
    }

    /**
     * Every page reports 0, so no page has an icon.
     */
    override fun getIconResId(index: Int): Int {
        return 0
    }

    override fun getItem(position: Int): Fragment? {
        val showImageFragment : ShowImageFragment = ShowImageFragment.newInstance(mDataLists[position], position)
        // Registers this adapter so taps on the new page reach onImageViewPagerClicked here.
        showImageFragment.setDelegate(this)
        return when(position){
            mDataLists.count() -> null
            else -> showImageFragment
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = super.instantiateItem(container, position)
        // Restored pages skip getItem, so the delegate is registered here as well.
        (item as? ShowImageFragment)?.setDelegate(this)
        return item
    }

    override fun getItemId(position: Int): Long {
        // Hash in the high 32 bits, position in the low ones: a URL hashing to 5 at position 2
        // gives (5 shl 32) or 2 = 21474836482.
        return (mDataLists[position].hashCode().toLong() shl 32) or position.toLong()
    }

    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    fun setDataListPhoto(imagesUrl: MutableList<String>){
        // The caller's list is stored as is, so later changes to it show up the next time the
        // pager queries the adapter.
        mDataLists = imagesUrl
        notifyDataSetChanged()
    }

    fun setDelegate(onViewPaperAdapterClicked: OnViewPaperAdapterClickedListener){
        this.onViewPaperAdapterClicked = onViewPaperAdapterClicked
    }

    override fun onImageViewPagerClicked(position: Int, url: String) {
        // Taps are dropped while no listener has been set.
        onViewPaperAdapterClicked?.onImageViewPagerClicked(position, url)
    }

    interface OnViewPaperAdapterClickedListener{
        fun onImageViewPagerClicked(position: Int, url: String)
    }

}
