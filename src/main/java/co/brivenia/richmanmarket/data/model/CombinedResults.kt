/*
 * Pairs a string value with an integer position in one mutable data class.
 */
package co.brivenia.richmanmarket.data.model

data class CombinedResults(
    var value: String,
    var position: Int
)
