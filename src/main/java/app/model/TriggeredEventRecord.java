/*
 * Parcelable record of a triggered event holding an account id, a token, a status, timing values,
 * an enabled flag, a label and three LoggedEvent references. A record is built either field by
 * field or as a shallow copy of another record. writeToParcel lays the fields out in
 * SafeParcelWriter's tagged format under field ids 2 to 12. CREATOR is the Parcelable.Creator that
 * Android uses to rebuild a record from a parcel.
 */
package app.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Iterator;

public final class TriggeredEventRecord extends ParcelableBase {
	public static final Parcelable.Creator<TriggeredEventRecord> CREATOR =
			new EventRecordCreator();
	public String accountId;
	public String token;
	public StatusValue status;
	public long timestamp;
	public boolean enabled;
	public String label;
	/**
	 * event, endTime and endEvent are final and set only by the constructors; every other field is
	 * public and can be reassigned later.
	 */
	public final LoggedEvent event;
	public long duration;
	public LoggedEvent startEvent;
	public final long endTime;
	public final LoggedEvent endEvent;

	/**
	 * Copies every field by assignment, so status and the three LoggedEvent objects are shared
	 * with the source, not duplicated.
	 */
	TriggeredEventRecord(TriggeredEventRecord eventRecord) {
		// A null source fails here, before any field is read.
		Preconditions.checkNotNull(eventRecord);
		this.accountId = eventRecord.accountId;
		this.token = eventRecord.token;
		this.status = eventRecord.status;
		this.timestamp = eventRecord.timestamp;
		this.enabled = eventRecord.enabled;
		this.label = eventRecord.label;
		this.event = eventRecord.event;
		this.duration = eventRecord.duration;
		this.startEvent = eventRecord.startEvent;
		this.endTime = eventRecord.endTime;
		this.endEvent = eventRecord.endEvent;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		// The position returned by beginObjectHeader must be passed to finishObjectHeader once all fields have
		// been written.
		int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
		// Field ids start at 2, and a reader matches fields by id, so an id must never be changed
		// or reused. Passing false for writeNull means a null value is left out of the parcel
		// entirely rather than written as a null marker.
		SafeParcelWriter.writeString(parcel, 2, this.accountId, false);
		SafeParcelWriter.writeString(parcel, 3, this.token, false);
		// flags are handed on to the nested Parcelable's own writeToParcel.
		SafeParcelWriter.writeParcelable(parcel, 4, this.status, flags, false);
		// Longs and booleans have no null case, so these are always written.
		SafeParcelWriter.writeLong(parcel, 5, this.timestamp);
		SafeParcelWriter.writeBoolean(parcel, 6, this.enabled);
		SafeParcelWriter.writeString(parcel, 7, this.label, false);
		SafeParcelWriter.writeParcelable(parcel, 8, this.event, flags, false);
		SafeParcelWriter.writeLong(parcel, 9, this.duration);
		SafeParcelWriter.writeParcelable(parcel, 10, this.startEvent, flags, false);
		SafeParcelWriter.writeLong(parcel, 11, this.endTime);
		SafeParcelWriter.writeParcelable(parcel, 12, this.endEvent, flags, false);
		// Goes back to headerPosition and fills in the total size of everything written since,
		// which lets a reader skip the whole object.
		SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
	}

	/**
	 * No argument is checked, so any string or object may be null; null ones are simply left out
	 * by writeToParcel.
	 */
	TriggeredEventRecord(String accountId, String token, StatusValue status,
				long timestamp, boolean enabled, String label,
				LoggedEvent event, long duration,
				LoggedEvent startEvent, long endTime,
				LoggedEvent endEvent) {
		this.accountId = accountId;
		this.token = token;
		this.status = status;
		this.timestamp = timestamp;
		this.enabled = enabled;
		this.label = label;
		this.event = event;
		this.duration = duration;
		this.startEvent = startEvent;
		this.endTime = endTime;
		this.endEvent = endEvent;
	}

	public void put(Object key, Object value) {
		throw new AbstractMethodError();
	}

	public void logEvent(String origin, String name, Bundle params, long timestampMillis) {
		throw new AbstractMethodError();
	}

	public Object copyValue() {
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

	public void store(Object key, Object value) {
		throw new AbstractMethodError();
	}
}
