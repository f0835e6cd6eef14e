/*
 * Callback pair reporting a transaction's success or failure with message text.
 */
package co.brivenia.richmanmarket.ui.home

interface TransactionListener {

    fun onTransactionSuccess(massage: String)

    fun onTransactionFailed(massage: String)
}
