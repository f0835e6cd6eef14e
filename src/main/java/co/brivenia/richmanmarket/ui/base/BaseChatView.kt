/*
 * Callbacks a chat screen provides for reporting errors and showing toasts.
 */
package co.brivenia.richmanmarket.ui.base

interface BaseChatView {
    fun onError(throwable: Throwable)

    fun showToast(message: String)
}
