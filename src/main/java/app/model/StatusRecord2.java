/*
 * Holds the outcome of a name and account number check and moves it two ways: to and from a
 * JsonCodec whose keys are field numbers as strings (1 and 3 to 8), and through an Android Parcel.
 * After each parse and each parcel read, resultCode is set to the same object as result, but only
 * result is ever written out.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

/**
 * The outcome of a name and account number check.
 */
public class StatusRecord2 extends BaseJsonModel implements Parcelable {

    public ResultCode result;
    /** The same value as result. */
    public ResultCode resultCode;
    public String name;
    public String companyName;
    public String accountNumber;
    public boolean error;
    public int status;
    public String reference;

    public StatusRecord2() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: result, name, companyName, accountNumber,
     * error as a 0/1 int, status, reference; a change to one order must be made in the other.
     */
    public StatusRecord2(Parcel in) {
        result = in.readParcelable(getClass().getClassLoader());
        resultCode = result;
        name = in.readString();
        companyName = in.readString();
        accountNumber = in.readString();
        error = in.readInt() == 1;
        status = in.readInt();
        reference = in.readString();
    }

    @Override
    public void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
        result = codec.getObject(1, ResultCode.class);
        resultCode = result;
        // Absent keys give null for the strings, false for error and 0 for status, so a partial
        // JSON object still parses.
        name = codec.json.optString(Integer.toString(3), null);
        companyName = codec.json.optString(Integer.toString(4), null);
        accountNumber = codec.json.optString(Integer.toString(5), null);
        error = codec.json.optBoolean(Integer.toString(6), false);
        status = codec.json.optInt(Integer.toString(7), 0);
        reference = codec.json.optString(Integer.toString(8), null);
    }

    @Override
    public void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        codec.putObject(1, result);
        // Null strings are left out of the JSON rather than written, and parse reads a missing key
        // back as null; error and status are always written.
        if (name != null) {
            codec.json.put(Integer.toString(3), name);
        }
        if (companyName != null) {
            codec.json.put(Integer.toString(4), companyName);
        }
        if (accountNumber != null) {
            codec.json.put(Integer.toString(5), accountNumber);
        }
        codec.json.put(Integer.toString(6), error);
        codec.json.put(Integer.toString(7), status);
        if (reference != null) {
            codec.json.put(Integer.toString(8), reference);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(result, flags);
        dest.writeString(name);
        dest.writeString(companyName);
        dest.writeString(accountNumber);
        dest.writeInt(error ? 1 : 0);
        dest.writeInt(status);
        dest.writeString(reference);
    }

    public static final Creator<StatusRecord2> CREATOR = new Creator<StatusRecord2>() {
        @Override
        public StatusRecord2 createFromParcel(Parcel in) {
            return new StatusRecord2(in);
        }

        @Override
        public StatusRecord2[] newArray(int size) {
            return new StatusRecord2[size];
        }
    };
}
