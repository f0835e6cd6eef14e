package co.brivenia.richmanmarket.utils.configuration

import android.content.Context
import android.graphics.BitmapFactory
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.IncapableCause
import com.zhihu.matisse.internal.entity.Item

/**
 * Refuses a GIF smaller than minWidth x minHeight pixels or larger than maxSize bytes.
 */
class GifSizeFilter(private val minWidth: Int, private val minHeight: Int, private val maxSize: Int) : Filter() {

    override fun constraintTypes(): Set<MimeType> = setOf(MimeType.GIF)

    override fun filter(context: Context, item: Item): IncapableCause? {
        val resolver = context.contentResolver
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        resolver.openInputStream(item.uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        val bytes = resolver.openAssetFileDescriptor(item.uri, "r")?.use { it.length } ?: 0L
        return if (bounds.outWidth < minWidth || bounds.outHeight < minHeight || bytes > maxSize)
            IncapableCause("The GIF must be at least ${minWidth}x$minHeight pixels and at most ${maxSize / Filter.K / Filter.K} MB.")
        else null
    }
}
