/*
 * Holds, in a single lazily created instance, an in-memory flag for whether the chat view is
 * current and a list of MessageModel entries.
 */
package co.brivenia.richmanmarket.data.singleton

import co.brivenia.richmanmarket.chat.data.MessageModel

class CurrentViewSgt private constructor() {

    companion object {
        val instance: CurrentViewSgt by lazy { Holder.INSTANCE }
    }

    private var isChatView = false

    /**
     * Only grows: entries are added, nothing here removes them, and getMessageModel hands back
     * this same list.
     */
    private val listMessageModel: MutableList<MessageModel> = mutableListOf<MessageModel>()

    private object Holder { val INSTANCE = CurrentViewSgt() }

    init {
        val message = "This ($this) is a singleton";
        println(message);
    }

    fun addMessageModel(model: MessageModel){
        listMessageModel.add(model)
    }

    fun getMessageModel(): List<MessageModel> {
        return listMessageModel
    }

    fun setCurrentChatView(view: Boolean) {
        isChatView = view
    }

    /**
     * Has the same effect as setCurrentChatView(false) and leaves the message list untouched.
     */
    fun clearView(){
        isChatView = false
    }

    fun isCurrentChatView(): Boolean{
        return isChatView
    }
}
