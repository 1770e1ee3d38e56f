/*
 * Stand-in for the app's cloud database, a server that can't be had here. It is a small in-memory
 * store of values by table and key, shared by every device (activity or view model) in this
 * process, with flows that report each change as a listener of the real database would.
 */
package cloud

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

@Suppress("UNCHECKED_CAST")
object CloudDatabase {
    private val tables = MutableStateFlow(mapOf<String, Map<String, Any>>())

    fun <T : Any> read(table: String, key: String): T? = tables.value[table]?.get(key) as T?

    fun <T : Any> readAll(table: String): List<T> = tables.value[table]?.values?.map { it as T } ?: listOf()

    fun write(table: String, key: String, value: Any) = tables.update {
        it + (table to (it[table] ?: mapOf()) + (key to value))
    }

    /**
     * Changes the value under key in one step; a missing value starts from initial, or is left
     * missing when initial is null.
     */
    fun <T : Any> update(table: String, key: String, initial: T? = null, change: (T) -> T) = tables.update {
        val value = (it[table]?.get(key) as T?) ?: initial ?: return@update it
        it + (table to (it[table] ?: mapOf()) + (key to change(value)))
    }

    fun <T : Any> observe(table: String, key: String): Flow<T?> =
        tables.map { it[table]?.get(key) as T? }.distinctUntilChanged()

    fun <T : Any> observeAll(table: String): Flow<List<T>> =
        tables.map { it[table]?.values?.map { value -> value as T } ?: listOf() }.distinctUntilChanged()
}
