// Stand-in for Firestore's named-query lookup (role 21, the only one built): reads a named query from the bundle cache.
package functions

import java.util.function.Supplier
import local.LocalStore

/**
 * The code is ignored, so this stub only ever does the named-query read.
 */
class QueryLookup(code: Int, private val store: LocalStore, private val name: String?) : Supplier<Any?> {
    override fun get(): Any? = store.bundleCache.getNamedQuery(name)
}
