/*
 * Immutable parcelable record of an entity id byte, an attribute id byte and a string value.
 * writeToParcel writes it as a SafeParcel object with field ids 2, 3 and 4, and CREATOR reads it
 * back. Equality and hashing cover all three fields, so two updates match only when every field
 * matches.
 */
package app.ipc;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;
import strings.StringBuilderUtil;

public final class AmsEntityUpdateParcelable extends AbstractSafeParcelable {
  public final byte entityId;
  public final byte attributeId;
  public final String value;

  public AmsEntityUpdateParcelable(byte entityId, byte attributeId,
      String value) {
    super(0);
    this.entityId = entityId;
    this.attributeId = attributeId;
    this.value = value;
  }

  public static final Parcelable.Creator<AmsEntityUpdateParcelable> CREATOR =
      new AmsEntityUpdateParcelableCreator(0);

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    } else {
      AmsEntityUpdateParcelable other = (AmsEntityUpdateParcelable)o;

      if (entityId != other.entityId) {
        return false;
      } else if (attributeId != other.attributeId) {
        return false;
      } else {
        // value must be non-null here and in hashCode, since both call methods on it directly.
        return value.equals(other.value);
      }
    }
  }

  @Override
  public final int hashCode() {
    // Example: entityId 1, attributeId 2 and value "a" (hash 97) give 32, then 994, then 30911. A
    // negative byte is sign-extended, so entityId -1 starts the sum at 30.
    int result = 31 + entityId;
    result = 31 * result + attributeId;
    result = 31 * result + value.hashCode();
    return result;
  }

  @Override
  public final String toString() {
    return StringBuilderUtil.concat(
        new StringBuilder("AmsEntityUpdateParcelable{, mEntityId=").append(entityId)
            .append(", mAttributeId=").append(attributeId).append(", mValue='"),
        value, "'}");
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int header = ParcelWriter.beginHeader(out, 20293);
    // Each byte is widened to a 4-byte int under its own field header.
    ParcelWriter.writeFieldHeader(out, 2, 4);
    out.writeInt(entityId);
    ParcelWriter.writeFieldHeader(out, 3, 4);
    out.writeInt(attributeId);
    ParcelWriter.writeString(out, 4, value, false);
    ParcelWriter.finishHeader(out, header);
  }
}
