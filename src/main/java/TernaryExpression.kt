/**
 * Resolves the `then ... or` expression: `or` returns `truly` when `flag` is true, otherwise
 * `falsy`, typed as Any?.
 */
class TernaryExpression<T>(
        val flag: Boolean,
        val truly: T?) {

    infix fun <R> or(falsy: R?): Any? {
        return if (flag) truly else falsy
    }
}
