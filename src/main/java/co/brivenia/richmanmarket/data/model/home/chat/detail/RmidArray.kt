/*
 * Holds one nullable rmid string with no default, so callers must pass a value or null.
 */
package co.brivenia.richmanmarket.data.model.home.chat.detail

data class RmidArray(
    var rmid: String?
)
