/*
 * Holds a notification badge count in memory in a single lazily created instance.
 * setSumCountBadger overwrites the count and clearBadger sets it back to zero.
 */
package co.brivenia.richmanmarket.data.singleton

class NotificationCountBadgerSgt private constructor() {

    companion object {
        val instance: NotificationCountBadgerSgt by lazy { Holder.INSTANCE }
    }

    /**
     * Anyone can read the count, but it is written only through the methods below, and it starts
     * at 0.
     */
    var countBadger: Int = 0
        private set

    private var message : String = ""

    private object Holder { val INSTANCE = NotificationCountBadgerSgt() }

    init {
        val message = "This ($this) is a singleton";
        println(message);
    }

    fun setSumCountBadger(countBadger: Int) {
        this.countBadger = countBadger
    }

    fun setMessageSend(message: String){

    }

    fun clearBadger(){
        countBadger = 0
    }

}
