/*
 * A minimal lazily created singleton exposing one nullable public string property, b, which starts
 * null.
 */
package co.brivenia.richmanmarket.data.singleton

class TemplateSgt private constructor() {

    companion object {
        val instance: TemplateSgt by lazy { Holder.INSTANCE }
    }

    private object Holder { val INSTANCE = TemplateSgt() }

    var b: String? = null

    /**
     * Prints once, when Holder first builds the instance.
     */
    init {
        val message = "This ($this) is a singleton";
        println(message);
    }
}
