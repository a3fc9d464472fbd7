package app.model;

import java.util.Calendar;
import java.util.List;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

/**
 * Kept in two forms: JSON with numeric string keys "1" to "33", and a Parcel whose field order is
 * set by writeToParcel and the Parcel constructor. Renumbering a key or reordering one side alone
 * breaks the round trip.
 */
public class Applicant extends BaseJsonModel implements Parcelable {

    @Override
    public void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
        type = codec.readEnum(1, ApplicantType.class);
        // With a null fallback, an absent key gives null, not an empty string. The same holds for
        // every optString call below.
        splitBackground = codec.json.optString(Integer.toString(2), null);
        popupCallback = codec.json.optString(Integer.toString(3), null);
        padding = codec.json.optString(Integer.toString(4), null);
        expandedFormat = codec.json.optString(Integer.toString(5), null);
        tabContainer = codec.json.optString(Integer.toString(6), null);
        primaryBackground = codec.json.optString(Integer.toString(7), null);
        birthDate = codec.readCalendar(8);
        gender = codec.readEnum(9, Gender.class);
        icon = codec.json.optString(Integer.toString(10), null);
        backgroundResource = codec.json.optString(Integer.toString(11), null);
        checked = codec.json.optString(Integer.toString(12), null);
        iconCompat = codec.json.optString(Integer.toString(13), null);
        contentHeight = codec.json.optString(Integer.toString(14), null);
        stackedBackground = codec.json.optString(Integer.toString(15), null);
        titleOptional = codec.json.optString(Integer.toString(16), null);
        actionBarHideOffset = codec.json.optString(Integer.toString(17), null);
        customView = codec.json.optString(Integer.toString(18), null);
        description = codec.json.optString(Integer.toString(19), null);
        shortcut = codec.json.optString(Integer.toString(20), null);
        remoteAction = codec.json.optString(Integer.toString(21), null);
        title = codec.json.optString(Integer.toString(22), null);
        summary = codec.json.optString(Integer.toString(23), null);
        // Key 24 holds an array of ContactInfo objects. Key 27 below holds a single nested
        // ToggleRecord object.
        documents = JsonCodec.parseList(codec.json.optJSONArray(Integer.toString(24)), ContactInfo.class);
        wantsCard = codec.json.optBoolean(Integer.toString(25), false);
        cardImageName = codec.json.optString(Integer.toString(26), null);
        toggleRecord = JsonCodec.parseObject(codec.json.optJSONObject(Integer.toString(27)), ToggleRecord.class);
        phoneType = codec.readEnum(28, TriState.class);
        checkable = codec.json.optString(Integer.toString(29), null);
        forceShowIcon = codec.json.optString(Integer.toString(30), null);
        itemInvoker = codec.json.optString(Integer.toString(31), null);
        extra = codec.json.optString(Integer.toString(32), null);
        surnameFormat = codec.readEnum(33, SurnameFormat.class);
    }

    @Override
    public void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        codec.writeEnum(1, type);
        String splitBackground = this.splitBackground;
        if (splitBackground != null) {
            codec.json.put(Integer.toString(2), splitBackground);
        }
        String popupCallback = this.popupCallback;
        if (popupCallback != null) {
            codec.json.put(Integer.toString(3), popupCallback);
        }
        String padding = this.padding;
        if (padding != null) {
            codec.json.put(Integer.toString(4), padding);
        }
        String expandedFormat = this.expandedFormat;
        if (expandedFormat != null) {
            codec.json.put(Integer.toString(5), expandedFormat);
        }
        String tabContainer = this.tabContainer;
        if (tabContainer != null) {
            codec.json.put(Integer.toString(6), tabContainer);
        }
        String primaryBackground = this.primaryBackground;
        if (primaryBackground != null) {
            codec.json.put(Integer.toString(7), primaryBackground);
        }
        codec.writeCalendar(8, birthDate);
        codec.writeEnum(9, gender);
        String icon = this.icon;
        if (icon != null) {
            codec.json.put(Integer.toString(10), icon);
        }
        String backgroundResource = this.backgroundResource;
        if (backgroundResource != null) {
            codec.json.put(Integer.toString(11), backgroundResource);
        }
        String checked = this.checked;
        if (checked != null) {
            codec.json.put(Integer.toString(12), checked);
        }
        String iconCompat = this.iconCompat;
        if (iconCompat != null) {
            codec.json.put(Integer.toString(13), iconCompat);
        }
        String contentHeight = this.contentHeight;
        if (contentHeight != null) {
            codec.json.put(Integer.toString(14), contentHeight);
        }
        String stackedBackground = this.stackedBackground;
        if (stackedBackground != null) {
            codec.json.put(Integer.toString(15), stackedBackground);
        }
        String titleOptional = this.titleOptional;
        if (titleOptional != null) {
            codec.json.put(Integer.toString(16), titleOptional);
        }
        String actionBarHideOffset = this.actionBarHideOffset;
        if (actionBarHideOffset != null) {
            codec.json.put(Integer.toString(17), actionBarHideOffset);
        }
        String customView = this.customView;
        if (customView != null) {
            codec.json.put(Integer.toString(18), customView);
        }
        String description = this.description;
        if (description != null) {
            codec.json.put(Integer.toString(19), description);
        }
        String shortcut = this.shortcut;
        if (shortcut != null) {
            codec.json.put(Integer.toString(20), shortcut);
        }
        String remoteAction = this.remoteAction;
        if (remoteAction != null) {
            codec.json.put(Integer.toString(21), remoteAction);
        }
        String title = this.title;
        if (title != null) {
            codec.json.put(Integer.toString(22), title);
        }
        String summary = this.summary;
        if (summary != null) {
            codec.json.put(Integer.toString(23), summary);
        }
        List<ContactInfo> documents = this.documents;
        if (documents != null) {
            codec.json.put(Integer.toString(24), JsonCodec.toJsonArray(documents));
        }
        boolean wantsCard = this.wantsCard;
        // Unlike the string fields, this key is always written, even when false.
        codec.json.put(Integer.toString(25), wantsCard);
        String cardImageName = this.cardImageName;
        if (cardImageName != null) {
            codec.json.put(Integer.toString(26), cardImageName);
        }
        codec.writeObject(27, toggleRecord);
        codec.writeEnum(28, phoneType);
        String checkable = this.checkable;
        if (checkable != null) {
            codec.json.put(Integer.toString(29), checkable);
        }
        String forceShowIcon = this.forceShowIcon;
        if (forceShowIcon != null) {
            codec.json.put(Integer.toString(30), forceShowIcon);
        }
        String itemInvoker = this.itemInvoker;
        if (itemInvoker != null) {
            codec.json.put(Integer.toString(31), itemInvoker);
        }
        String extra = this.extra;
        if (extra != null) {
            codec.json.put(Integer.toString(32), extra);
        }
        codec.writeEnum(33, surnameFormat);
    }

    public Applicant() {
    }

    public ApplicantType type;
    public AccountRole role;

    private String splitBackground;

    public String popupCallback;

    public String padding;

    public String expandedFormat;

    public String tabContainer;

    public String primaryBackground;

    public Calendar birthDate;

    public Gender gender;

    public String icon;

    public String backgroundResource;

    public String checked;

    public String iconCompat;

    public String contentHeight;

    public String stackedBackground;

    private String titleOptional;

    private String actionBarHideOffset;

    private String customView;

    public String description;

    public String shortcut;

    public String remoteAction;

    public String title;

    public String summary;

    public List<ContactInfo> documents;

    public boolean wantsCard;

    public String cardImageName;

    public ToggleRecord toggleRecord;

    public TriState phoneType;

    public String checkable;

    public String forceShowIcon;

    public String itemInvoker;

    public String extra;

    public SurnameFormat surnameFormat;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(type, 0);
        dest.writeString(splitBackground);
        dest.writeString(popupCallback);
        dest.writeString(padding);
        dest.writeString(expandedFormat);
        dest.writeString(tabContainer);
        dest.writeString(primaryBackground);
        // A null Calendar is stored as 0, the same value a Calendar set to the epoch produces, so
        // the two cannot be told apart once written.
        dest.writeLong(birthDate == null ? 0 : birthDate.getTime().getTime());
        dest.writeParcelable(gender, 0);
        dest.writeString(icon);
        dest.writeString(backgroundResource);
        dest.writeString(checked);
        dest.writeString(iconCompat);
        dest.writeString(contentHeight);
        dest.writeString(stackedBackground);
        dest.writeString(titleOptional);
        dest.writeString(actionBarHideOffset);
        dest.writeString(customView);
        dest.writeString(description);
        dest.writeString(shortcut);
        dest.writeString(remoteAction);
        dest.writeString(title);
        dest.writeString(summary);
        // Paired with createTypedArrayList(ContactInfo.CREATOR) on the read side.
        dest.writeTypedList(documents);
        // The boolean travels as an int. The reader treats only 1 as true.
        dest.writeInt(wantsCard ? 1 : 0);
        dest.writeString(cardImageName);
        dest.writeParcelable(toggleRecord, 0);
        dest.writeParcelable(phoneType, 0);
        dest.writeString(checkable);
        dest.writeString(forceShowIcon);
        dest.writeString(itemInvoker);
        dest.writeString(extra);
        dest.writeParcelable(surnameFormat, 0);
    }

    /**
     * Reads fields in the order writeToParcel wrote them. No base-class state is read here,
     * matching writeToParcel, which writes none.
     */
    public Applicant(Parcel src) {
        type = src.readParcelable(getClass().getClassLoader());
        splitBackground = src.readString();
        popupCallback = src.readString();
        padding = src.readString();
        expandedFormat = src.readString();
        tabContainer = src.readString();
        primaryBackground = src.readString();
        // Turns the stored millis back into a Calendar. A null field was written as 0.
        birthDate = longToCalendar(src.readLong());
        gender = src.readParcelable(getClass().getClassLoader());
        icon = src.readString();
        backgroundResource = src.readString();
        checked = src.readString();
        iconCompat = src.readString();
        contentHeight = src.readString();
        stackedBackground = src.readString();
        titleOptional = src.readString();
        actionBarHideOffset = src.readString();
        customView = src.readString();
        description = src.readString();
        shortcut = src.readString();
        remoteAction = src.readString();
        title = src.readString();
        summary = src.readString();
        documents = src.createTypedArrayList(ContactInfo.CREATOR);
        // Any value other than 1 reads as false.
        wantsCard = src.readInt() == 1;
        cardImageName = src.readString();
        toggleRecord = src.readParcelable(getClass().getClassLoader());
        phoneType = src.readParcelable(getClass().getClassLoader());
        checkable = src.readString();
        forceShowIcon = src.readString();
        itemInvoker = src.readString();
        extra = src.readString();
        surnameFormat = src.readParcelable(getClass().getClassLoader());

    }

    public static final Creator<Applicant> CREATOR = new Creator() {
        @Override
        public Applicant createFromParcel(Parcel in) {
            return new Applicant(in);
        }

        @Override
        public Applicant[] newArray(int size) {
            return new Applicant[size];
        }
    };

}
