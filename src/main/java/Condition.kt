/**
 * Pairs this condition with a value, starting a `condition then a or b` expression.
 */
infix fun <T> Boolean.then(value: T?): TernaryExpression<T> {
    return TernaryExpression(this, value)
}
