package co.brivenia.richmanmarket.ui.custom.component.dialog

import android.os.Bundle
import android.support.annotation.DrawableRes
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Full-screen dialog showing one photo, from a URL or a drawable id, that pinch zooms. A tap
 * closes it and tells the host through OnDialogListener.
 */
class AlertShowsPhotoZoomHandler : DialogFragment() {

    companion object {
        private const val KEY_URL_IMAGE = "url_image"
        private const val KEY_ID_IMAGE = "id_image"

        fun newInstance(urlImage: String?, idImage: Int): AlertShowsPhotoZoomHandler {
            val dialog = AlertShowsPhotoZoomHandler()
            dialog.arguments = Bundle().apply {
                putString(KEY_URL_IMAGE, urlImage)
                putInt(KEY_ID_IMAGE, idImage)
            }
            return dialog
        }
    }

    interface OnDialogListener {
        fun onClosePhotoClick()
    }

    class Builder {
        private var urlImage: String? = null
        private var idImage: Int = 0

        fun setUrlImage(urlImage: String): Builder {
            this.urlImage = urlImage
            return this
        }

        fun setIdImage(@DrawableRes idImage: Int): Builder {
            this.idImage = idImage
            return this
        }

        fun build(): AlertShowsPhotoZoomHandler = newInstance(urlImage, idImage)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val imageView = ImageView(inflater.context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        val url = arguments?.getString(KEY_URL_IMAGE)
        val id = arguments?.getInt(KEY_ID_IMAGE) ?: 0
        if (url != null) Glide.with(this).load(url).into(imageView) else if (id != 0) imageView.setImageResource(id)

        var scale = 1f
        val scaleDetector = ScaleGestureDetector(inflater.context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                scale = Math.max(1f, Math.min(scale * detector.scaleFactor, 5f))
                imageView.scaleX = scale
                imageView.scaleY = scale
                return true
            }
        })
        imageView.setOnTouchListener { v, event: MotionEvent ->
            scaleDetector.onTouchEvent(event)
            if (event.actionMasked == MotionEvent.ACTION_UP && !scaleDetector.isInProgress && event.eventTime - event.downTime < 200) v.performClick()
            true
        }
        imageView.setOnClickListener {
            (parentFragment as? OnDialogListener ?: activity as? OnDialogListener)?.onClosePhotoClick()
            dismiss()
        }
        return imageView
    }
}
