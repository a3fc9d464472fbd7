/*
 * Holds nine fields on top of TitledMessage and moves them between numbered JSON keys and an
 * Android Parcel. parse and generate first let the parent handle its part, then use keys "3"
 * through "11". The parcel constructor must read the fields in exactly the order writeToParcel
 * writes them. Nested records travel as Parcelables, the raw JSON object as its text, the date as
 * a long, and the list as a typed list rebuilt with NameValue.CREATOR.
 */
package app.model;

import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class CompositeRecord extends TitledMessage implements android.os.Parcelable {

    public Note2 noteRecord; // 3

    public JsonObjectRecord objectRecord; // 4

    public ParcelableMetadata metadata; // 5

    public Tag serviceInfo; // 6

    public DecimalRecord2 decimalRecord; // 7

    public JSONObject json; // 8

    public Calendar date; // 9

    public List<NameValue> nameValues; // 10

    public String text; // 11

    /** Populate a message instance from a JSON object. */
    @Override
    public final void parse(JsonWrapper json) throws JSONException {

        // The parent reads its own keys from the same wrapper before the keys below are read.
        super.parse(json);

        // optJSONObject gives null for a missing key or for a value that is not an object, and
        // that null is what fromJson receives.
        this.noteRecord    = JsonWrapper.fromJson(json.jsonObject.optJSONObject("3"), Note2.class); // 3
        this.objectRecord  = JsonWrapper.fromJson(json.jsonObject.optJSONObject("4"), JsonObjectRecord.class); // 4
        this.metadata      = JsonWrapper.fromJson(json.jsonObject.optJSONObject("5"), ParcelableMetadata.class); // 5
        this.serviceInfo   = JsonWrapper.fromJson(json.jsonObject.optJSONObject("6"), Tag.class); // 6
        this.decimalRecord = JsonWrapper.fromJson(json.jsonObject.optJSONObject("7"), DecimalRecord2.class); // 7
        // Here this.json is the field and json is the JsonWrapper parameter; the nested object is
        // kept as a plain JSONObject, not turned into a record.
        this.json          = json.jsonObject.optJSONObject("8"); // 8
        this.date          = json.getDate(9); // 9

        this.nameValues    = JsonWrapper.listFromJson(json.jsonObject.optJSONArray("10"), NameValue.class); // 10
        // The null fallback makes a missing key leave text null, which generate then skips.
        this.text          = json.jsonObject.optString("11", null); // 11
    }


    /** Generate data in a JSON object, using values read from the message fields. */
    @Override
    public final void generate(JsonWrapper json) throws JSONException {

        super.generate(json);

        // putObject writes the nested records; keys 8, 10 and 11 below are written only when their
        // field is non-null, so a missing key parses back as null.
        json.putObject(3, this.noteRecord); // 3
        json.putObject(4, this.objectRecord); // 4
        json.putObject(5, this.metadata); // 5
        json.putObject(6, this.serviceInfo); // 6
        json.putObject(7, this.decimalRecord); // 7

        // this.json is the field, while json.jsonObject is the output object of the wrapper
        // parameter.
        if (this.json != null) { // 8
            json.jsonObject.put("8", this.json); }

        json.putDate(9, this.date); // 9

        if (this.nameValues != null) { // 10
            json.jsonObject.put("10", JsonWrapper.toJsonArray(this.nameValues)); }

        if (this.text != null) { // 11
            json.jsonObject.put(Integer.toString(11), this.text); }
    }


    /** Write object data to the specified parcel. */
    @Override
    public final void writeToParcel(android.os.Parcel parcel, int flags) {

        // The order of these writes is the parcel format: the parcel constructor reads them back
        // in the same sequence, so adding, removing or moving a field needs the same change there,
        // or every later read gets the wrong data.
        parcel.writeParcelable(this.noteRecord, 0); // 3
        parcel.writeParcelable(this.objectRecord, 0); // 4
        parcel.writeParcelable(this.metadata, 0); // 5
        parcel.writeParcelable(this.serviceInfo, 0); // 6
        parcel.writeParcelable(this.decimalRecord, 0); // 7
        // The JSON object travels as its text and is rebuilt by stringToJSONObject in the
        // constructor.
        parcel.writeString(this.json == null ? null :
            this.json.toString()); // 8

        // In the parcel, a null date and the epoch instant both become 0, so longToCalendar alone
        // decides what 0 turns back into.
        parcel.writeLong(this.date == null ? 0 :
            this.date.getTime().getTime()); // 9

        // Android writes a null list as a marker that createTypedArrayList in the constructor
        // turns back into null.
        parcel.writeTypedList(this.nameValues); // 10
        parcel.writeString(this.text); // 11
    }


    /** Required by Parcelable. */
    @Override
    public final int describeContents() {
        return 0;
    }


    /** No-argument constructor. */
    public CompositeRecord() {
    }


    /** Constructor for creating an instance from data stored in a parcel. */
    public CompositeRecord(android.os.Parcel parcel) {

        // readParcelable uses this class's loader to find each stored class and its CREATOR.
        this.noteRecord    = parcel.readParcelable(getClass().getClassLoader()); // 3
        this.objectRecord  = parcel.readParcelable(getClass().getClassLoader()); // 4
        this.metadata      = parcel.readParcelable(getClass().getClassLoader()); // 5
        this.serviceInfo   = parcel.readParcelable(getClass().getClassLoader()); // 6
        this.decimalRecord = parcel.readParcelable(getClass().getClassLoader()); // 7
        this.json          = stringToJSONObject(parcel.readString()); // 8
        this.date          = longToCalendar(parcel.readLong()); // 9
        this.nameValues    = parcel.createTypedArrayList(NameValue.CREATOR); // 10
        this.text          = parcel.readString(); // 11
    }


    /** Parcel creator, required by the Parcelable interface. */
    public static final android.os.Parcelable.Creator<CompositeRecord> CREATOR =
        new android.os.Parcelable.Creator<CompositeRecord>() {


            @Override
            public final CompositeRecord createFromParcel(android.os.Parcel parcel) {
                return new CompositeRecord(parcel);
            }


            @Override
            public final CompositeRecord[] newArray(int size) {
                return new CompositeRecord[size];
            }


        };

}
