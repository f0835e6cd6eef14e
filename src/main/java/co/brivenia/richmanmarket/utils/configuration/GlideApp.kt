/*
 * A small wrapper chain over Glide. GlideApp.with wraps the RequestManager in GlideRequests,
 * download wraps a File request in GlideRequest, and override and into pass through to the wrapped
 * RequestBuilder.
 */
package co.brivenia.richmanmarket.utils.configuration

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import java.io.File

/**
 * Hand-written in place of Glide's generated API: GlideApp.with gives the requests, whose
 * builders take override directly.
 */
object GlideApp {
    @JvmStatic
    fun with(context: Context): GlideRequests = GlideRequests(Glide.with(context))
}

class GlideRequests(private val requestManager: RequestManager) {
    fun download(model: Any?): GlideRequest<File> = GlideRequest(requestManager.download(model))
}

class GlideRequest<T>(private val builder: RequestBuilder<T>) {
    /**
     * Returns a new wrapper around the builder that apply gives back, so calls chain as
     * with(ctx).download(m).override(w, h).into(t).
     */
    fun override(width: Int, height: Int): GlideRequest<T> = GlideRequest(builder.apply(RequestOptions.overrideOf(width, height)))

    fun <Y : Target<T>> into(target: Y): Y = builder.into(target)
}
