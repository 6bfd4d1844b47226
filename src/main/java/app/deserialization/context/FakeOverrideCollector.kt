/*
 * Collects fake overrides from override resolution into the caller's list, resolving each one's
 * unknown visibility before adding it; on a conflict it stores the supertype member in the current
 * member's user-data map under OverrideKey.
 */
package app.deserialization.context

import descriptors.DescriptorRef
import descriptors.OverrideKey
import impl.UserDataDescriptor
import resolve.OverridingStrategy
import resolve.OverridingUtil

class FakeOverrideCollector(val fakeOverrides: ArrayList<DescriptorRef>) : OverridingStrategy() {
    public override fun addFakeOverride(fakeOverride: DescriptorRef) {
        OverridingUtil.resolveUnknownVisibilityForMember(fakeOverride, null)
        this.fakeOverrides.add(fakeOverride)
    }

    public override fun conflict(fromSuper: DescriptorRef, fromCurrent: DescriptorRef) {
        if (fromCurrent is UserDataDescriptor) {
            fromCurrent.putInUserDataMap(OverrideKey, fromSuper)
        }
    }
}
