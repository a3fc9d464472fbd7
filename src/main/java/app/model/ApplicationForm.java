/*
 * Holds an application record that travels both as JSON and through Android Parcels. parse and
 * generate mirror each other: each calls the base class first, then reads or writes every field
 * under a numeric string key. writeToParcel and the Parcel constructor form a second pair whose
 * field order must match exactly, and CREATOR lets the framework call that constructor.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

import org.json.JSONException;

public class ApplicationForm extends BaseJsonModel implements Parcelable{
    /**
     * Each Fn tag names the JSON key its field uses, so F1 is stored under "1" and F10 under "10".
     */
    public List<Applicant> applicants; //F1
    public int sequence; //F2
    public ApplicationType type; //F3
    private boolean urgent; //F4
    public boolean reviewed; // F5
    public boolean draft; //F6
    public String reference; //F7
    public DocumentSummary document; //F8
    public DateRecord cardRequirements; //F9
    private BigDecimal score; //F10

    @Override
    public void parse(JsonCodec helper) throws JSONException {
        super.parse(helper);

        this.applicants = JsonCodec.parseList(helper.json.optJSONArray(Integer.toString(1)), Applicant.class);
        // Missing numeric and boolean keys fall back to 0 and false, and a missing reference stays
        // null.
        this.sequence = helper.json.optInt(Integer.toString(2), 0);
        this.type = helper.optEnum(3, ApplicationType.class);
        this.urgent = helper.json.optBoolean(Integer.toString(4), false);
        this.reviewed = helper.json.optBoolean(Integer.toString(5), false);
        this.draft = helper.json.optBoolean(Integer.toString(6), false);
        this.reference = helper.json.optString(Integer.toString(7), null);
        this.document = JsonCodec.parseObject(helper.json.optJSONObject(Integer.toString(8)), DocumentSummary.class);
        this.cardRequirements = JsonCodec.parseObject(helper.json.optJSONObject(Integer.toString(9)), DateRecord.class);
        // The score travels as text so its exact decimal value survives; malformed text such as
        // "1.2.3" makes the BigDecimal constructor throw NumberFormatException.
        String tmp = helper.json.optString(Integer.toString(10), null);
        this.score = tmp != null ? new BigDecimal(tmp) : null;
    }

    @Override
    public void generate(JsonCodec helper) throws JSONException {
        super.generate(helper);

        // Null applicants, reference and score are left out of the JSON entirely, while the
        // primitive fields are always written.
        if(applicants != null){
            helper.json.put(Integer.toString(1), JsonCodec.toJsonArray(applicants));
        }
        helper.json.put(Integer.toString(2), sequence);
        helper.putEnum(3, type);
        helper.json.put(Integer.toString(4), urgent);
        helper.json.put(Integer.toString(5), reviewed);
        helper.json.put(Integer.toString(6), draft);
        if(reference != null){
            helper.json.put(Integer.toString(7), reference);
        }
        helper.putObject(8, document);
        helper.putObject(9, cardRequirements);
        if(score != null){
            // toPlainString avoids exponent notation, so a value of 1E+3 is written as "1000".
            helper.json.put(Integer.toString(10), score.toPlainString());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Every write here must be matched by a read in the same order in the Parcel constructor;
        // adding or reordering a field in only one place shifts all later reads.
        parcel.writeTypedList(applicants);
        parcel.writeInt(sequence);
        parcel.writeParcelable(type, 0);
        // Booleans go out as 1 or 0, and the reader treats only 1 as true.
        parcel.writeInt(urgent ? 1 : 0);
        parcel.writeInt(reviewed ? 1 : 0);
        parcel.writeInt(draft ? 1 : 0);
        parcel.writeString(reference);
        parcel.writeParcelable(document, 0);
        parcel.writeParcelable(cardRequirements, 0);
        parcel.writeString(score == null ? null : score.toString());
    }

    public static final Creator<ApplicationForm> CREATOR = new Creator<ApplicationForm>() {
        @Override
        public ApplicationForm createFromParcel(Parcel in) {
            return new ApplicationForm(in);
        }

        @Override
        public ApplicationForm[] newArray(int size) {
            return new ApplicationForm[size];
        }
    };

    public ApplicationForm() {

    }

    public ApplicationForm(Parcel parcel){
        this.applicants = parcel.createTypedArrayList(Applicant.CREATOR);
        this.sequence = parcel.readInt();
        this.type = parcel.readParcelable(getClass().getClassLoader());
        this.urgent = parcel.readInt() == 1;
        this.reviewed = parcel.readInt() == 1;
        this.draft = parcel.readInt() == 1;
        this.reference = parcel.readString();
        this.document = parcel.readParcelable(getClass().getClassLoader());
        this.cardRequirements = parcel.readParcelable(getClass().getClassLoader());
        this.score = stringToBigDecimal(parcel.readString());
    }
}
