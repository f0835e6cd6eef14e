package co.brivenia.richmanmarket.data.model.home.favorit

/**
 * The favourite mark each product row shows; HomeProductAdapter flips isStamp on click.
 */
data class StoredFavoriteStamp(
    var itemId: Int,
    var isStamp: Int
)
