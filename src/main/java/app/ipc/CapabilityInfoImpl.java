/*
 * Holds a capability's name and node list, writes them as fields 2 and 3 for CapabilityInfoCreator
 * to read back, and compares by value over both. getNodes turns the list into a HashSet once,
 * under lock, and keeps it in cachedNodes. equals, hashCode and toString use the list, not the
 * cached set.
 */
package app.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import api2.CapabilityNode;
import app.ui.support.StringFormatter;
import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;
import util.Checks;

public final class CapabilityInfoImpl extends AbstractSafeParcelable implements api2.CapabilityInfo
{
	public static final Parcelable.Creator<CapabilityInfoImpl> CREATOR;
	/**
	 * Guards only the lazy creation of cachedNodes in getNodes.
	 */
	public final Object lock;
	public final String name;
	public final List nodes;
	/**
	 * Stays null until the first getNodes call fills it.
	 */
	public HashSet cachedNodes;

	static {
		CREATOR = new CapabilityInfoCreator(0);
	}

	public CapabilityInfoImpl(final String name, final List nodes) {
		super(0);
		this.lock = new Object();
		this.name = name;
		this.nodes = nodes;
		this.cachedNodes = null;
		Checks.checkNotNull(name);
		Checks.checkNotNull(nodes);
	}

	/**
	 * Two instances are equal when they have the exact same class and equal name and nodes, with
	 * null matching null. cachedNodes plays no part.
	 */
	public final boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		else if (o != null) {
			if (this.getClass() != o.getClass()) {
				return false;
			}
			else {
				final CapabilityInfoImpl capabilityInfo = (CapabilityInfoImpl)o;
				Label_0075: {
					if (this.name != null) {
						if (this.name.equals(capabilityInfo.name)) {
							break Label_0075;
						}
					}
					else if (capabilityInfo.name == null) {
						break Label_0075;
					}
					return false;
				}
				if (this.nodes != null) {
					if (this.nodes.equals(capabilityInfo.nodes)) {
						return true;
					}
				}
				else if (capabilityInfo.nodes == null) {
					return true;
				}
			}
		}
		return false;
	}

	public final String getName() {
		return this.name;
	}

	/**
	 * The first call copies nodes into a new set, and every later call returns that same instance.
	 * Duplicates in the list therefore collapse to one entry, and list changes made after the
	 * first call are not seen.
	 */
	public final Set<CapabilityNode> getNodes() {
		synchronized (this.lock) {
			if (this.cachedNodes == null) {
				this.cachedNodes = new HashSet(this.nodes);
			}
			return this.cachedNodes;
		}
	}

	public final int hashCode() {
		int hashCode = 0;
		int hashCode2;
		if (this.name != null) {
			hashCode2 = this.name.hashCode();
		}
		else {
			hashCode2 = 0;
		}
		if (this.nodes != null) {
			hashCode = this.nodes.hashCode();
		}
		// With both fields null this gives (0 + 31) * 31 + 0 = 961. Equal name and nodes give
		// equal hashes, as equals requires.
		return (hashCode2 + 31) * 31 + hashCode;
	}

	public final String toString() {
		final String valueOf = String.valueOf(this.nodes);
		return StringFormatter.concat(new StringBuilder("CapabilityInfo{"), this.name, ", ", valueOf, "}");
	}

	public final void writeToParcel(final Parcel parcel, final int flags) {
		final int b = ParcelWriter.beginObjectHeader(parcel, 20293);
		ParcelWriter.writeString(parcel, 2, this.name, false);
		// These field numbers must stay in step with the cases CapabilityInfoCreator reads.
		ParcelWriter.writeTypedList(parcel, 3, this.nodes, false);
		ParcelWriter.finishObjectHeader(parcel, b);
	}
}
