/*
 * A Matisse filter that only judges content whose type is image/gif. It reads the GIF's pixel
 * bounds and byte length and returns an error message when either is out of range. Any other type,
 * or a GIF within range, gives null.
 */
package co.brivenia.richmanmarket.utils.configuration

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import com.zhihu.matisse.filter.Filter

/**
 * Refuses a GIF smaller than minWidth x minHeight pixels or larger than maxSize bytes.
 */
class GifSizeFilter(private val minWidth: Int, private val minHeight: Int, private val maxSize: Int) : Filter() {

    override fun filter(context: Context, uri: Uri): String? {
        val resolver = context.contentResolver
        if (resolver.getType(uri) != "image/gif") return null
        // With inJustDecodeBounds set, decoding fills outWidth and outHeight without building a
        // bitmap.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        // When no descriptor opens, the length counts as 0, so only the pixel bounds can refuse
        // the file.
        val bytes = resolver.openAssetFileDescriptor(uri, "r")?.use { it.length } ?: 0L
        return if (bounds.outWidth < minWidth || bounds.outHeight < minHeight || bytes > maxSize)
            "The GIF must be at least ${minWidth}x$minHeight pixels and at most ${maxSize / Filter.K / Filter.K} MB."
        else null
    }
}
