/*
 * Holds two immutable ints and writes them into a Parcel as one framed object, first under field
 * id 2 and second under field id 3, with CREATOR reading parcels back into instances. All the
 * other public methods only throw AbstractMethodError.
 */
package app;

import app.model.*;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.Iterator;

public final class IntPairParcel extends BaseParcelable
{
  public static final Parcelable.Creator<IntPairParcel> CREATOR = new IntPairParcelCreator();
  public final int first;
  public final int second;

  public IntPairParcel(int first, int second)
  {
    this.first = first;
  	this.second = second;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    // beginObject returns the header position that finishObject later fills in with the object's
    // length, so the two calls must bracket every field write.
    int start = CommonUtils.beginObject(parcel);
    CommonUtils.writeInt(parcel, 2, this.first);
    CommonUtils.writeInt(parcel, 3, this.second);
    CommonUtils.finishObject(parcel, start);
  }

	// the following members are not implemented by this class
	public void putEntry(Object key, Object value) {
		throw new AbstractMethodError();
	}

	public void trackEvent(String category, String action, Bundle bundle, long sessionID) {
		throw new AbstractMethodError();
	}

	public Object getValue() {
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


	public Iterator iterator() {
		throw new AbstractMethodError();
	}



	public void setEntry(Object key, Object value) {
		throw new AbstractMethodError();
	}


}
