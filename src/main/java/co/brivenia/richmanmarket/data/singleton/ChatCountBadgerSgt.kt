/*
 * Holds chat badge counts, an rm id and two greet lists in memory in a single lazily created
 * instance, built through Holder on first access; nothing here is persisted. clearBadger resets
 * every field except isCheckCallServiceRunning, while clearCountLastMessage resets only the
 * accumulated message count.
 */
package co.brivenia.richmanmarket.data.singleton

import co.brivenia.richmanmarket.data.model.home.chat.detail.RmidArray

class ChatCountBadgerSgt private constructor() {

    companion object {
        val instance: ChatCountBadgerSgt by lazy { Holder.INSTANCE }
    }

    var countBadger: Int = 0
        private set

    // Accumulated via setCountLastMessage, read via getCountLastMessage
    private var countLastMessage: Int = 0

    var rmId: String = ""
        private set

    private var rmIdGreetList: MutableList<RmidArray> = mutableListOf()
    private val rmIdGreetCountList: MutableList<Int> = mutableListOf()

    private object Holder { val INSTANCE = ChatCountBadgerSgt() }

    init {
        val message = "This ($this) is a singleton";
        println(message);
    }

    fun setSumCountBadger(countBadger: Int) {
        this.countBadger = countBadger
    }

    var isCheckCallServiceRunning = false

    fun getCountLastMessage(): Int {
        return countLastMessage
    }

    /**
     * Adds to the running total instead of replacing it: calls with 2 and then 3 leave 5 until
     * clearCountLastMessage or clearBadger resets it.
     */
    fun setCountLastMessage(count: Int){
        countLastMessage = (countLastMessage + count)
    }

    fun setCountRmId(rmId: String){
        this.rmId = rmId
    }

    /**
     * Keeps the caller's list object itself, so later add and remove calls here change that same
     * list.
     */
    fun setRmIdGreetList(rmIdGreetList: MutableList<RmidArray>){
        this.rmIdGreetList = rmIdGreetList
    }

    /**
     * Returns the live list, not a copy, and it is never null despite the nullable return type.
     */
    fun getRmIdGreetList(): List<RmidArray>?{
        return this.rmIdGreetList
    }

    fun addRmIdGreetItemList(item: RmidArray){
        this.rmIdGreetList.add(item)
    }


    fun addRmIdGreetItemCountList(item: Int){
        this.rmIdGreetCountList.add(item)
    }

    fun getRmIdGreetCountList(): List<Int>{
        return this.rmIdGreetCountList
    }

    /**
     * Removes only from the greet list and leaves rmIdGreetCountList as it is. Throws
     * IndexOutOfBoundsException for a position outside 0 until size.
     */
    fun removeRmIdGreetItemList(position: Int){
        this.rmIdGreetList.removeAt(position)
    }

    fun clearCountLastMessage(){
        countLastMessage = 0
    }

    fun clearBadger(){
        countBadger = 0
        countLastMessage = 0
        rmId = ""
        rmIdGreetList.clear()
        rmIdGreetCountList.clear()
    }

}
