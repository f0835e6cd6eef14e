package co.brivenia.richmanmarket.ui.custom.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * A frame holding one photo; callers load the image into imageViewId.
 */
class PhotoPreviewItem @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val imageViewId: ImageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_CENTER
        addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
