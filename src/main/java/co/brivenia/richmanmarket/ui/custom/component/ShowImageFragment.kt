/*
 * A single pager page that shows one image from a URL and reports taps with its position and URL.
 * newInstance puts both into the arguments bundle so they survive re-creation of the fragment.
 * onViewCreated loads the image into the PhotoPreviewItem and wires its click, which reaches a
 * listener only if setDelegate was called on this instance.
 */
package co.brivenia.richmanmarket.ui.custom.component

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.ui.custom.view.PhotoPreviewItem
import co.brivenia.richmanmarket.utils.Extension.setLoadUrlImage

class ShowImageFragment: Fragment(){

    private var onViewPaperClicked: OnViewPaperClickedListener? = null

    companion object {
        val IMAGE_URL = "image_url"
        val POSITION = "position"

        /**
         * Although url may be null here, initLayout asserts it is non-null, so a null URL throws
         * once the view is created.
         */
        fun newInstance(url: String?, position : Int): ShowImageFragment {
            return ShowImageFragment().apply {
                val args = Bundle()
                args.putString(IMAGE_URL, url)
                args.putInt(POSITION, position)
                arguments = args
            }
        }
    }

    /**
     * Throws if called before onCreateView returns a view or after that view is destroyed.
     */
    private fun requireView(): View = view ?: throw IllegalStateException("Fragment $this has no view")

    private fun initLayout(view: View, savedInstanceState: Bundle?) {
        // Needs an attached context and arguments made by newInstance, or the !! assertions throw.
        context!!.setLoadUrlImage(arguments!!.getString(IMAGE_URL)!!,
                requireView().findViewById<PhotoPreviewItem>(R.id.photoPreviewItem).imageViewId, true)

        requireView().findViewById<PhotoPreviewItem>(R.id.photoPreviewItem).setOnClickListener {
            // The listener is not kept in the arguments, so a re-created page reports nothing
            // until setDelegate is called again.
            if (onViewPaperClicked != null) onViewPaperClicked?.onImageViewPagerClicked(
                    arguments!!.getInt(POSITION),
                    arguments!!.getString(IMAGE_URL)!!)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the pager adds the returned view to its container itself.
        return inflater.inflate(R.layout.fragment_show_image, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLayout(view, savedInstanceState)
    }

    fun setDelegate(onViewPaperClicked: OnViewPaperClickedListener){
        this.onViewPaperClicked = onViewPaperClicked
    }

    interface OnViewPaperClickedListener{
        fun onImageViewPagerClicked(position: Int, url: String)
    }
}
