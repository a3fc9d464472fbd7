/*
 * Holds one account entry and converts it to and from two formats: a JSON object whose keys are
 * decimal field numbers, and an Android Parcel. parse and generate cover only the fields tagged F1
 * to F36, through the JsonCodec helper and the base class. writeToParcel and the Parcel
 * constructor also carry the name, personal-data, resolution, confirmation, card-type and
 * edit-state fields. The two Parcel methods depend on reading and writing in identical order. The
 * nested CardType enum and the BigDecimal fields need their own encoding in both formats.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

import org.json.JSONException;

public class AccountInfo extends BaseJsonModel implements Parcelable{
    /**
     * Travels through a Parcel as its ordinal, not its code, so reordering the constants changes
     * how existing parcel data decodes.
     */
    public enum CardType implements Parcelable {
        STANDARD_CARD(0x00), PERSONAL_CARD(0x01), NO_CARD(0x02);

        private int code;

        private CardType(int code) {
            this.code = code;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel out, int flags) {
            out.writeInt(ordinal());
        }

        public static final Creator<CardType> CREATOR = new Creator<CardType>() {
            @Override
            public CardType createFromParcel(Parcel parcel) {
                int ordinal = parcel.readInt();
                // An ordinal outside the range decodes to null instead of throwing; with three
                // constants, 3 or -1 gives null.
                return ordinal >= 0 && ordinal < values().length ? values()[ordinal] : null;
            }

            @Override
            public CardType[] newArray(int size) {
                return new CardType[size];
            }
        };
    }

    public String code; // F1
    public String label; // F2
    private String hint; // F4
    public BigDecimal amount; // F5
    private String title; //F6
    public boolean primary; //F7
    public boolean secondary; //F8
    private List<AccountRef> accounts; //F10
    private OwnerRole owner; //F11
    private AccountFeature feature; //F12
    private BigDecimal limit; //F13
    private String note; //F14
    private int level; //F15
    private int count; //F17
    public boolean optional; //F18
    public int index; //F19
    public BigDecimal fee; //F20
    private boolean ready; //F21
    public boolean active; //F22
    public boolean checkable; //F23
    public boolean visible; //F24
    private boolean enabled; //F25
    private int popup; //F26
    private boolean split; //F27
    public boolean archived; //F28
    private MediaKind shortcut; //F30
    private int rank; //F31
    public boolean pinned; //F32
    private boolean tabbed; //F33
    private boolean stacked; //F34
    private boolean primaryBg; //F35
    private List<LinkedAccount> linked; //F36
    /**
     * Fields from here on have no JSON key. parse and generate skip them, so they survive only a
     * Parcel round trip.
     */
    public String firstName;
    public String lastName;
    public String displayName;
    public List<PersonalDataField> personalData;
    public ResolutionState resolutionState;
    public boolean confirmed;
    public CardType cardType;
    public EditState editState;

    public String getCode(){
        return code;
    }
    /**
     * Returns displayName; firstName and lastName are not combined.
     */
    public String getName() { return displayName; }
    public String getLabel(){
        return label;
    }
    public String getHint(){
        return hint;
    }
    public BigDecimal getAmount(){
        return amount;
    }
    public String getTitle(){
        return title;
    }
    public List<AccountRef> getAccounts(){
        return accounts;
    }
    public OwnerRole getOwner(){
        return owner;
    }
    public AccountFeature getFeature(){
        return feature;
    }
    public BigDecimal getLimit(){
        return limit;
    }
    public String getNote(){
        return note;
    }
    public int getLevel(){
        return level;
    }
    public int getCount(){
        return count;
    }

    public List<LinkedAccount> getLinked(){
        return linked;
    }

    @Override
    public void parse(JsonCodec helper) throws JSONException {
        super.parse(helper);
        this.code = helper.json.optString(Integer.toString(1), null);
        this.label = helper.json.optString(Integer.toString(2), null);
        this.hint = helper.json.optString(Integer.toString(4), null);
        // tmp is reused for the three decimal fields. A present string goes through new
        // BigDecimal, which throws NumberFormatException on non-numeric text; for example "12.50"
        // becomes 12.50 with scale 2.
        String tmp = helper.json.optString(Integer.toString(5), null);
        this.amount = tmp != null ? new BigDecimal(tmp) : null;
        this.title = helper.json.optString(Integer.toString(6), null);
        this.primary = helper.json.optBoolean(Integer.toString(7), false);
        this.secondary = helper.json.optBoolean(Integer.toString(8), false);
        // optJSONArray yields null when key 10 is missing or not an array, and that null is passed
        // to parseList.
        this.accounts = JsonCodec.parseList(helper.json.optJSONArray(Integer.toString(10)), AccountRef.class);
        this.owner = helper.optEnum(11, OwnerRole.class);
        this.feature = helper.optEnum(12, AccountFeature.class);
        tmp = helper.json.optString(Integer.toString(13), null);
        this.limit = tmp != null ? new BigDecimal(tmp) : null;
        this.note = helper.json.optString(Integer.toString(14), null);
        this.level = helper.json.optInt(Integer.toString(15), 0);
        this.count = helper.json.optInt(Integer.toString(17), 0);
        this.optional = helper.json.optBoolean(Integer.toString(18), false);
        this.index = helper.json.optInt(Integer.toString(19), 0);
        tmp = helper.json.optString(Integer.toString(20), null);
        this.fee = tmp != null ? new BigDecimal(tmp) : null;
        this.ready = helper.json.optBoolean(Integer.toString(21), false);
        this.active = helper.json.optBoolean(Integer.toString(22), false);
        this.checkable = helper.json.optBoolean(Integer.toString(23), false);
        this.visible = helper.json.optBoolean(Integer.toString(24), false);
        this.enabled = helper.json.optBoolean(Integer.toString(25), false);
        this.popup = helper.json.optInt(Integer.toString(26), 0);
        this.split = helper.json.optBoolean(Integer.toString(27), false);
        this.archived = helper.json.optBoolean(Integer.toString(28), false);
        this.shortcut = helper.optEnum(30, MediaKind.class);
        this.rank = helper.json.optInt(Integer.toString(31), 0);
        this.pinned = helper.json.optBoolean(Integer.toString(32), false);
        this.tabbed = helper.json.optBoolean(Integer.toString(33), false);
        this.stacked = helper.json.optBoolean(Integer.toString(34), false);
        this.primaryBg = helper.json.optBoolean(Integer.toString(35), false);
        this.linked = JsonCodec.parseList(helper.json.optJSONArray(Integer.toString(36)), LinkedAccount.class);
    }

    @Override
    public void generate(JsonCodec helper) throws JSONException {
        super.generate(helper);
        if(code != null){
            helper.json.put(Integer.toString(1), code);
        }
        if(label != null){
            helper.json.put(Integer.toString(2), label);
        }
        if(hint != null){
            helper.json.put(Integer.toString(4), hint);
        }
        if(amount != null){
            // toPlainString avoids exponent notation: new BigDecimal("1E+3") is written as "1000",
            // not "1E+3", and parse reads it back through new BigDecimal.
            helper.json.put(Integer.toString(5), amount.toPlainString());
        }
        if(title != null){
            helper.json.put(Integer.toString(6), title);
        }
        helper.json.put(Integer.toString(7), primary);
        helper.json.put(Integer.toString(8), secondary);
        if(accounts != null){
            helper.json.put(Integer.toString(10), JsonCodec.toJsonArray(accounts));
        }
        helper.putEnum(11, owner);
        helper.putEnum(12, feature);
        if(limit != null){
            helper.json.put(Integer.toString(13), limit.toPlainString());
        }
        if(note != null){
            helper.json.put(Integer.toString(14), note);
        }
        helper.json.put(Integer.toString(15), level);
        helper.json.put(Integer.toString(17), count);
        helper.json.put(Integer.toString(18), optional);
        helper.json.put(Integer.toString(19), index);
        if(fee != null){
            helper.json.put(Integer.toString(20), fee.toPlainString());
        }
        helper.json.put(Integer.toString(21), ready);
        helper.json.put(Integer.toString(22), active);
        helper.json.put(Integer.toString(23), checkable);
        helper.json.put(Integer.toString(24), visible);
        helper.json.put(Integer.toString(25), enabled);
        helper.json.put(Integer.toString(26), popup);
        helper.json.put(Integer.toString(27), split);
        helper.json.put(Integer.toString(28), archived);
        helper.putEnum(30, shortcut);
        helper.json.put(Integer.toString(31), rank);
        helper.json.put(Integer.toString(32), pinned);
        helper.json.put(Integer.toString(33), tabbed);
        helper.json.put(Integer.toString(34), stacked);
        helper.json.put(Integer.toString(35), primaryBg);
        if(linked != null){
            helper.json.put(Integer.toString(36), JsonCodec.toJsonArray(linked));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(code);
        parcel.writeString(label);
        parcel.writeString(hint);
        parcel.writeString(amount == null ? null : amount.toString());
        parcel.writeString(title);
        parcel.writeInt(primary ? 1 : 0);
        parcel.writeInt(secondary ? 1 : 0);
        // A null list passed to writeTypedList comes back as null from createTypedArrayList on the
        // reading side.
        parcel.writeTypedList(accounts);
        parcel.writeParcelable(owner, 0);
        parcel.writeParcelable(feature, 0);
        parcel.writeString(limit == null ? null : limit.toString());
        parcel.writeString(note);
        parcel.writeInt(level);
        parcel.writeInt(count);
        parcel.writeInt(optional ? 1 : 0);
        parcel.writeInt(index);
        parcel.writeString(fee == null ? null : fee.toString());
        parcel.writeInt(ready ? 1 : 0);
        parcel.writeInt(active ? 1 : 0);
        parcel.writeInt(checkable ? 1 : 0);
        parcel.writeInt(visible ? 1 : 0);
        parcel.writeInt(enabled ? 1 : 0);
        parcel.writeInt(popup);
        parcel.writeInt(split ? 1 : 0);
        parcel.writeInt(archived ? 1 : 0);
        parcel.writeParcelable(shortcut, 0);
        parcel.writeInt(rank);
        parcel.writeInt(pinned ? 1 : 0);
        parcel.writeInt(tabbed ? 1 : 0);
        parcel.writeInt(stacked ? 1 : 0);
        parcel.writeInt(primaryBg ? 1 : 0);
        parcel.writeTypedList(linked);
        parcel.writeString(firstName);
        parcel.writeString(lastName);
        parcel.writeString(displayName);
        parcel.writeTypedList(personalData);
        parcel.writeParcelable(resolutionState, i);
        parcel.writeByte((byte) (confirmed ? 1 : 0));
        parcel.writeParcelable(cardType, i);
        parcel.writeParcelable(editState, i);
    }

    public static final Creator<AccountInfo> CREATOR = new Creator<AccountInfo>() {
        @Override
        public AccountInfo createFromParcel(Parcel in) {
            return new AccountInfo(in);
        }

        @Override
        public AccountInfo[] newArray(int size) {
            return new AccountInfo[size];
        }
    };

    /**
     * New instances start as NOT_RESOLVED; every other field stays at its default: null, false or 0.
     */
    public AccountInfo() {
        resolutionState = ResolutionState.NOT_RESOLVED;
    }

    /**
     * Does not call the no-arg constructor, so resolutionState comes only from the parcel and is
     * not preset to NOT_RESOLVED.
     */
    public AccountInfo(Parcel parcel){
        this.code = parcel.readString();
        this.label = parcel.readString();
        this.hint = parcel.readString();
        // Reverses writeToParcel's toString encoding; the string, possibly null, is handed to
        // stringToBigDecimal.
        this.amount = stringToBigDecimal(parcel.readString());
        this.title = parcel.readString();
        this.primary = parcel.readInt() == 1;
        this.secondary = parcel.readInt() == 1;
        this.accounts = parcel.createTypedArrayList(AccountRef.CREATOR);
        // owner, feature and shortcut are read with AccountInfo's own class loader rather than the
        // loader of their own class.
        this.owner = parcel.readParcelable(getClass().getClassLoader());
        this.feature = parcel.readParcelable(getClass().getClassLoader());
        this.limit = stringToBigDecimal(parcel.readString());
        this.note = parcel.readString();
        this.level = parcel.readInt();
        this.count = parcel.readInt();
        this.optional = parcel.readInt() == 1;
        this.index = parcel.readInt();
        this.fee = stringToBigDecimal(parcel.readString());
        this.ready = parcel.readInt() == 1;
        this.active = parcel.readInt() == 1;
        this.checkable = parcel.readInt() == 1;
        this.visible = parcel.readInt() == 1;
        this.enabled = parcel.readInt() == 1;
        this.popup = parcel.readInt();
        this.split = parcel.readInt() == 1;
        this.archived = parcel.readInt() == 1;
        this.shortcut = parcel.readParcelable(getClass().getClassLoader());
        this.rank = parcel.readInt();
        this.pinned = parcel.readInt() == 1;
        this.tabbed = parcel.readInt() == 1;
        this.stacked = parcel.readInt() == 1;
        this.primaryBg = parcel.readInt() == 1;
        this.linked = parcel.createTypedArrayList(LinkedAccount.CREATOR);
        firstName = parcel.readString();
        lastName = parcel.readString();
        displayName = parcel.readString();
        personalData = parcel.createTypedArrayList(PersonalDataField.CREATOR);
        resolutionState = parcel.readParcelable(ResolutionState.class.getClassLoader());
        // confirmed is read as a byte to match writeByte; the boolean reads above take ints.
        confirmed = parcel.readByte() == 1;
        cardType = parcel.readParcelable(CardType.class.getClassLoader());
        editState = parcel.readParcelable(EditState.class.getClassLoader());
    }
}
