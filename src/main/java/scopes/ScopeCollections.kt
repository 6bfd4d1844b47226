/*
 * Merges two scope collections into an ordered set without duplicates, and filters scope lists.
 */
package scopes

import Cd.q_2
import Cd.r_2
import Td.p_2

/**
 * Returns null only when collection1 is null and collection is empty. Example: [1, 2] merged with
 * [2, 3] gives [1, 2, 3].
 */
fun <T> concat(collection1: Collection<T>?, collection: Collection<T>): Collection<T>? {
    if (collection.isEmpty()) {
        return collection1
    }
    if (collection1 == null) {
        return collection
    }
    // An existing LinkedHashSet is extended in place; anything else is copied first
    val mutableCollection = if (collection1 is LinkedHashSet<T>) {
        collection1
    } else {
        LinkedHashSet(collection1)
    }
    mutableCollection.addAll(collection)
    return mutableCollection
}

/**
 * Leaves out nulls and q_2.INSTANCE, compared by identity.
 */
fun listOfNonEmptyScopes(scopes: Iterable<r_2?>): p_2<r_2?> {
    return scopes.filterTo(p_2<r_2?>()) { it != null && it !== q_2.INSTANCE }
}
