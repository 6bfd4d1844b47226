package app.ad.companion

import e2.c_2

/**
 * Finds the companion resource type with the given numeric value.
 */
class CompanionResourceLookup {
    
    /**
     * Returns the first entry, in declaration order, whose a equals the id, or null when none
     * matches.
     */
    fun toCompanionResourceType(resourceTypeId: Int): c_2? {
        var companionResourceType: c_2? = null
        
        for (possibleType in c_2.values()) {
            if (possibleType.a == resourceTypeId) {
                companionResourceType = possibleType
                break
            }
        }
        
        return companionResourceType
    }
}
