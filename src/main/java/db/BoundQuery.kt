/*
 * Pairs SQL text with positional arguments and binds each argument to a SqlStatement by its
 * runtime type when bind is called.
 */
package db

class BoundQuery(
    private val query: String,
    private val args: Array<Any?>? = null
) : Bindable {

    override fun bind(statement: SqlStatement) {
        bindAll(statement, args)
    }

    override fun getQuery(): String {
        return query
    }

    companion object {

        /**
         * Floats are widened to double, and Int, Short and Byte to long; Boolean binds as 1L for
         * true and 0L for false; any other type throws IllegalArgumentException.
         */
        private fun bindValue(statement: SqlStatement, index: Int, value: Any?) {
            when (value) {
                null -> statement.bindNull(index)
                is ByteArray -> statement.bindBlob(index, value)
                is Float -> statement.bindDouble(index, value.toDouble())
                is Double -> statement.bindDouble(index, value)
                is Long -> statement.bindLong(index, value)
                is Int -> statement.bindLong(index, value.toLong())
                is Short -> statement.bindLong(index, value.toLong())
                is Byte -> statement.bindLong(index, value.toLong())
                is String -> statement.bindString(index, value)
                is Boolean -> statement.bindLong(index, if (value) 1L else 0L)
                else -> throw IllegalArgumentException(
                    "Cannot bind $value at index $index " +
                            "Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
                )
            }
        }

        // Statement parameter indexes start at 1
        fun bindAll(statement: SqlStatement, values: Array<Any?>?) {
            // A null array binds nothing, so any placeholders in the statement stay unbound.
            if (values == null) return

            // Array positions are shifted by one, so args [5, "a"] bind 5 at index 1 and "a" at
            // index 2.
            values.forEachIndexed { index, value ->
                bindValue(statement, index + 1, value)
            }
        }
    }
}
