/*
 * Supplies a deferred computation for an owner, chosen by kind: 0 yields all of its descriptors,
 * and any other value yields its refined supertypes.
 */
package app.deserialization.context

import app.functional.Invoker0
import app.scope.DescriptorKindFilter
import app.scope.LookupLocations
import lookup.LookupPhase

class LazyDescriptorProvider(val owner: DescriptorOwner, val kind: Int) : Invoker0 {
    override fun invoke() = when (this.kind) {
        0 -> owner.getDescriptors(DescriptorKindFilter.ALL, LookupLocations.DEFAULT, LookupPhase.WHEN_GET_ALL_DESCRIPTORS)
        else -> owner.typeRefiner.refineSupertypes(owner.supertypes)
    }
}
