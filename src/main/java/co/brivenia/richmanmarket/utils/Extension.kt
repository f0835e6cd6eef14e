package co.brivenia.richmanmarket.utils

import android.content.Context
import android.net.Uri
import android.support.design.widget.Snackbar
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import es.dmoral.toasty.Toasty

/**
 * Toasts, snackbars and Glide image loading shared by the screens. Each helper has a plain form
 * and a Context-receiver form; the receiver forms carry their own JVM names so the two do not
 * clash.
 */
object Extension {

    /**
     * Shows msg in a short toast; the type ("s" success, else info) picks no style of its own here.
     */
    fun toast(ctx: Context, type: String, msg: String) = Toasty.info(ctx, msg, Toast.LENGTH_SHORT).show()

    @JvmName("contextToast")
    fun Context.toast(type: String, msg: String) = toast(this, type, msg)

    fun View.showSnackBar(msg: String, duration: Int) = Snackbar.make(this, msg, duration).show()

    /**
     * fitCenter true scales the whole image into the view; false keeps the view's own scale type.
     */
    fun setLoadUrlImage(ctx: Context, url: String, iv: ImageView, fitCenter: Boolean) = load(ctx, url, iv, fitCenter)

    fun setLoadUrlImage(ctx: Context, uri: Uri, iv: ImageView, fitCenter: Boolean) = load(ctx, uri, iv, fitCenter)

    @JvmName("contextSetLoadUrlImage")
    fun Context.setLoadUrlImage(url: String, iv: ImageView, fitCenter: Boolean) = load(this, url, iv, fitCenter)

    @JvmName("contextSetLoadUrlImage")
    fun Context.setLoadUrlImage(uri: Uri, iv: ImageView, fitCenter: Boolean) = load(this, uri, iv, fitCenter)

    fun setLoadUrlImageCenterCrop(ctx: Context, url: String, iv: ImageView) = loadCenterCrop(ctx, url, iv)

    fun setLoadUrlImageCenterCrop(ctx: Context, uri: Uri, iv: ImageView) = loadCenterCrop(ctx, uri, iv)

    @JvmName("contextSetLoadUrlImageCenterCrop")
    fun Context.setLoadUrlImageCenterCrop(url: String, iv: ImageView) = loadCenterCrop(this, url, iv)

    private fun load(ctx: Context, model: Any, iv: ImageView, fitCenter: Boolean) {
        val request = Glide.with(ctx).load(model)
        (if (fitCenter) request.apply(RequestOptions.fitCenterTransform()) else request).into(iv)
    }

    private fun loadCenterCrop(ctx: Context, model: Any, iv: ImageView) {
        Glide.with(ctx).load(model).apply(RequestOptions.centerCropTransform()).into(iv)
    }
}
