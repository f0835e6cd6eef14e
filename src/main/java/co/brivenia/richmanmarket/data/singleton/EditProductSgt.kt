/*
 * Holds one ItemDetail in memory in a single lazily created instance, so it can be set in one
 * place and read back elsewhere.
 */
package co.brivenia.richmanmarket.data.singleton

import co.brivenia.richmanmarket.data.model.home.detail.ItemDetail

class EditProductSgt private constructor() {

    companion object {
        val instance: EditProductSgt by lazy { Holder.INSTANCE }
    }

    /**
     * Null until setItemDetailModel is first called, and nothing here resets it to null.
     */
    val itemDetailModel: ItemDetail?
        get() = itemDetail

    private var itemDetail: ItemDetail? = null

    private object Holder { val INSTANCE = EditProductSgt() }

    init {
        val message = "This ($this) is a singleton";
        println(message);
    }

    fun setItemDetailModel(itemDetail: ItemDetail){
        this.itemDetail = itemDetail
    }
}
