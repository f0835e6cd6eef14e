/*
 * Mutable holder for one nullable roomId that defaults to empty, not null.
 */
package co.brivenia.richmanmarket.chat.data

data class MemberGroupModel(
    var roomId: String? = ""
)
