/*
 * Appends a vendor's comma-separated category IDs to the blocked categories of a copy of the macro
 * context, and the input context is not changed.
 */
package ads2

import macro.MacroContext
import sdkcore.Clock
import vast.Vendor

open class AdCategoryMacros {

    internal fun addBlockedAdCategories(macroContext: MacroContext, vendor: Vendor?): MacroContext {
        val copy = Clock.deepCopy(macroContext) ?: return macroContext
        // If the copy step yields null, or the vendor or its category list is null, the original
        // context comes back with nothing added.
        val categories = vendor?.categories ?: return macroContext
        // Example: ids " 1, 2,,3" gives 1, 2 and 3. A category whose ids is null is skipped.
        val sensitiveCategoryIDs = categories
            .mapNotNull { category ->
                category.ids?.split(",")
                    ?.map { id -> id.trim() }
                    ?.filter { id -> id.isNotEmpty() }
            }
            .flatten()
        val sensitiveCategoryIDList = mutableListOf<String>()
        // Existing entries stay first, and duplicates are kept.
        sensitiveCategoryIDList.addAll(copy.blockedAdCategories ?: emptyList())
        sensitiveCategoryIDList.addAll(sensitiveCategoryIDs)
        copy.blockedAdCategories = sensitiveCategoryIDList.toList()
        return copy
    }
}
