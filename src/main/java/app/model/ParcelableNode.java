/*
 * Immutable node value holding an id, a display name, a hop count and a nearby flag, written to a
 * Parcel in SafeParcelWriter's header-framed format and read back through the CREATOR. Equality
 * and hashing both use only the id, so two instances with different names or hop counts still
 * match.
 */
package app.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelableNode extends BaseParcelable {

  public static final Parcelable.Creator<ParcelableNode> CREATOR =
      new ParcelableNodeCreator();

  /**
   * Must be non-null, because equals and hashCode call methods on it directly.
   */
  private final String id;
  private final String name;
  private final int hops;
  private final boolean isNearby;

  public ParcelableNode(String id, String name, int hops, boolean isNearby) {
    this.id = id;
    this.name = name;
    this.hops = hops;
    this.isNearby = isNearby;
  }

  // Nodes are equal when their ids are equal.
  @Override
  public boolean equals(Object o) {
    if (!(o instanceof ParcelableNode)) {
      return false;
    }
    return ((ParcelableNode) o).id.equals(id);
  }

  @Override
  public int hashCode() {
    return id.hashCode();
  }

  @Override
  public String toString() {
    // The literal text adds 29 characters, and up to 11 for the int and 5 for the boolean make 45,
    // so the builder never has to grow; String.valueOf covers null names or ids.
    return new StringBuilder(String.valueOf(name).length() + 45 + String.valueOf(id).length())
        .append("Node{")
        .append(name)
        .append(", id=")
        .append(id)
        .append(", hops=")
        .append(hops)
        .append(", isNearby=")
        .append(isNearby)
        .append("}")
        .toString();
  }

  // Writes the fields under numbered slots 2 to 5 inside an object header.
  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // The returned position is needed later so the header can be completed with the object's
    // length.
    int headerStart =
        SafeParcelWriter.beginObjectHeader(parcel);
    // Passing false leaves a null value out of the parcel instead of writing a null marker.
    SafeParcelWriter.writeString(parcel, 2, this.id, false);
    SafeParcelWriter.writeString(parcel, 3, name, false);
    SafeParcelWriter.writeInt(parcel, 4, hops);
    SafeParcelWriter.writeBoolean(parcel, 5, isNearby);
    // This must come after every field write, because it fills in the length of everything written
    // since the header began.
    SafeParcelWriter.finishObjectHeader(parcel, headerStart);
  }

  // Inherited abstract members that this class does not support.
  public void accept(Object first, Object second) {
    throw new AbstractMethodError();
  }

  public void onEvent(String origin, String name, Bundle params, long timestamp) {
    throw new AbstractMethodError();
  }

  public Object obtain() {
    throw new AbstractMethodError();
  }

  public String getAlgorithm() {
    throw new AbstractMethodError();
  }

  public byte[] getEncoded() {
    throw new AbstractMethodError();
  }

  public String getFormat() {
    throw new AbstractMethodError();
  }

  public java.util.Iterator iterator() {
    throw new AbstractMethodError();
  }

  public void writeValue(Object target, Object value) {
    throw new AbstractMethodError();
  }
}
