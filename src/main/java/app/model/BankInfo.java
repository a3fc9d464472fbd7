/*
 * Holds a bank's BIC, name, provider key and state, and moves them between JSON, a Parcel and
 * plain fields. The JSON constructor and read() use the same four keys, so an object turned into
 * JSON by read() can be rebuilt from that JSON. The Parcel constructor and writeToParcel share one
 * field order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class BankInfo implements Parcelable {

    public static final Parcelable.Creator<BankInfo> CREATOR =
            new Parcelable.Creator<BankInfo>() {

                @SuppressWarnings("unused")
                public final BankInfo createFromParcel(Parcel parcel) {
                    return new BankInfo(parcel);
                }

                @SuppressWarnings("unused")
                public final BankInfo[] newArray(int i) {
                    return new BankInfo[i];
                }
            };
    public String bic;

    public String bankName;

    public String providerKey;

    public String state;

    public BankInfo(String bic, String bankName, String providerKey, String state) {
        this.bic = bic;
        this.bankName = bankName;
        this.providerKey = providerKey;
        this.state = state;
    }

    // optString turns a missing key into an empty string, so fields built from JSON are never
    // null; a null object throws IllegalStateException.
    public BankInfo(JSONObject json) {
        if (json != null) {
            this.bic = json.optString("bic");
            this.bankName = json.optString("bankName");
            this.providerKey = json.optString("providerKey");
            this.state = json.optString("state");
            return;
        }
        throw new IllegalStateException("JSONObject cannot be null");
    }

   private BankInfo(Parcel parcel) {
        // Reads in the order writeToParcel writes: bic, bankName, providerKey, state.
        this.bic = parcel.readString();
        this.bankName = parcel.readString();
        this.providerKey = parcel.readString();
        this.state = parcel.readString();
    }

    // Builds a fresh JSONObject on each call; a null field leaves its key out, and on a
    // JSONException the error is reported and the partly filled object is still returned.
    public final JSONObject read() {
        JSONObject json = new JSONObject();
        try {
            json.put("bic", this.bic);
            json.put("bankName", this.bankName);
            json.put("providerKey", this.providerKey);
            json.put("state", this.state);
        } catch (JSONException e) {
            ErrorReporter.getInstance().report(e);
        }
        return json;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.bic);
        parcel.writeString(this.bankName);
        parcel.writeString(this.providerKey);
        parcel.writeString(this.state);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
