/*
 * Mutable holder of four nullable strings, each defaulting to empty.
 */
package co.brivenia.richmanmarket.chat.data

data class FileModel(
    var type: String? = "",
    var url_file: String?  = "",
    var name_file: String? = "",
    var size_file: String? = ""
)
