/*
 * Carries a status code and an optional Intent as a Parcelable in SafeParcel format, and exposes
 * the code as a Status: 0 maps to success and any other value to canceled. The public constructor
 * yields version 2, status 0 and no intent. The remaining public methods all throw
 * AbstractMethodError.
 */
package app.model;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Iterator;

public final class ResolutionResult extends ParcelableBase implements XmlRes {
    /**
     * Factory that Android's Parcel machinery uses to rebuild instances from a Parcel.
     */
    public static final android.os.Parcelable.Creator<ResolutionResult> CREATOR = new ResolutionResultCreator();
    private final int versionCode;
    private int statusCode;
    private Intent intent;

    ResolutionResult(int versionCode, int statusCode, Intent intent) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.intent = intent;
    }

    public ResolutionResult() {
        this(0, null);
    }

    private ResolutionResult(int statusCode, Intent intent) {
        this(2, 0, null);
    }

    @Override
    public final Status getStatus() {
        return this.statusCode == 0 ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes fields 1 to 3 inside an object header whose length finishObjectHeader fills in;
        // with the last argument false, a null intent leaves field 3 out entirely.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        SafeParcelWriter.writeInt(parcel, 2, this.statusCode);
        SafeParcelWriter.writeParcelable(parcel, 3, this.intent, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public void onEvent(String first, String second, Bundle extras, long time) {
        throw new AbstractMethodError();
    }

    public void put(Object first, Object second) {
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

    public Object getContent() {
        throw new AbstractMethodError();
    }


    public void store(Object first, Object second) {
        throw new AbstractMethodError();
    }

    public Iterator iterator() {
        throw new AbstractMethodError();
    }
}
