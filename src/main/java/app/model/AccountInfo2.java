/*
 * Holds one account entry and builds it from four sources: the create factory, a Parcel, a
 * database Cursor and a JSON array. The Parcel writer and reader must keep the same field order,
 * since Parcel data is read back by position. Each source fills a different subset of fields; the
 * rest keep the defaults declared below. Only six fields take part in equality and hashing, so two
 * entries can be equal while their selection, ownership, feature, IBAN or alias differ.
 */
package app.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountInfo2 implements Parcelable {
    /**
     * Lets Android rebuild instances from a Parcel by delegating to fromParcel.
     */
    public static final Parcelable.Creator<AccountInfo2> CREATOR = new Parcelable.Creator() {
        @Override
        public final AccountInfo2 createFromParcel(Parcel parcel) {
            return AccountInfo2.fromParcel(parcel);
        }

        @Override
        public final AccountInfo2[] newArray(int size) {
            return new AccountInfo2[size];
        }
    };
    public int accountRef;
    /**
     * Default used unless fromCursor sets it; parcelling does not carry it, so a copy passed
     * through a Parcel comes back with this value.
     */
    public AccountFeature feature = AccountFeature.NOT_SUPPORTED_BY_APP;
    public boolean hasDate;
    /**
     * Non-null defaults for the text fields; fromParcel and fromCursor may overwrite them with
     * null if the stored value is null.
     */
    public String extra = "";
    public String id = "";
    public boolean isActive;
    public boolean isActiveInApp;
    public boolean isOnboarded;
    public boolean isOwned;
    /**
     * selected and isOwned are set only by fromCursor and are neither parcelled nor compared in
     * equals.
     */
    public boolean selected;
    public String accountId = "";
    public String iban;
    public String alias;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Private so that instances come only from the static factories in this class.
     */
    private AccountInfo2() {
    }

    public static AccountInfo2 create(String id, String accountId, int accountRef, boolean hasDate) {
        AccountInfo2 accountInfo2 = new AccountInfo2();
        accountInfo2.id = id;
        accountInfo2.accountId = accountId;
        accountInfo2.accountRef = accountRef;
        accountInfo2.hasDate = hasDate;
        return accountInfo2;
    }

    /**
     * Writes ten values in a fixed order that fromParcel reads back in the same order; adding a
     * field here without adding it there at the same position shifts every later read. Each
     * boolean is stored as one byte, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.accountId);
        parcel.writeString(this.extra);
        parcel.writeInt(this.accountRef);
        parcel.writeByte(this.hasDate ? (byte) 1 : 0);
        parcel.writeByte(this.isActive ? (byte) 1 : 0);
        parcel.writeByte(this.isOnboarded ? (byte) 1 : 0);
        parcel.writeByte(this.isActiveInApp ? (byte) 1 : 0);
        parcel.writeString(this.iban);
        parcel.writeString(this.alias);
    }

    /**
     * Reads the values written by writeToParcel in the same sequence; any non-zero byte counts as
     * true.
     */
    public static AccountInfo2 fromParcel(Parcel parcel) {
        AccountInfo2 accountInfo2 = new AccountInfo2();
        accountInfo2.id = parcel.readString();
        accountInfo2.accountId = parcel.readString();
        accountInfo2.extra = parcel.readString();
        accountInfo2.accountRef = parcel.readInt();
        boolean activeInApp = true;
        accountInfo2.hasDate = parcel.readByte() != 0;
        accountInfo2.isActive = parcel.readByte() != 0;
        accountInfo2.isOnboarded = parcel.readByte() != 0;
        if (parcel.readByte() == 0) {
            activeInApp = false;
        }
        accountInfo2.isActiveInApp = activeInApp;
        accountInfo2.iban = parcel.readString();
        accountInfo2.alias = parcel.readString();
        return accountInfo2;
    }

    /**
     * Reads every remaining row of the cursor into a new entry; the cursor stays open and its
     * position ends past the last row.
     */
    public static List<AccountInfo2> fromCursor(Cursor cursor) {
        ArrayList accounts = new ArrayList();
        CursorWrapper cursorReader = new CursorWrapper(cursor);
        cursorReader.hasRows();
        while (cursorReader.cursor.moveToNext()) {
            AccountInfo2 accountInfo2 = new AccountInfo2();
            // Boolean columns hold text: only "true", in any letter case, gives true; any other
            // text or a null gives false.
            accountInfo2.selected = Boolean.parseBoolean(cursorReader.cursor.getString(cursorReader.cursor.getColumnIndex(DatabaseContract.SafeToSpendAccounts.SELECTED)));
            accountInfo2.isActive = Boolean.parseBoolean(cursorReader.cursor.getString(cursorReader.cursor.getColumnIndex(DatabaseContract.SafeToSpendAccounts.ACTIVE)));
            accountInfo2.isOwned = Boolean.parseBoolean(cursorReader.cursor.getString(cursorReader.cursor.getColumnIndex(DatabaseContract.SafeToSpendAccounts.OWNED)));
            // The date itself is not kept; it only decides hasDate. For example, a stored 0 gives
            // hasDate false, and any other value gives true.
            long dateMillis = cursorReader.cursor.getLong(cursorReader.cursor.getColumnIndex(DatabaseContract.SafeToSpendAccounts.DATE));
            Calendar calendar = null;
            // A stored value of 0 means the account has no date.
            if (dateMillis != 0) {
                Calendar date = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), DutchTextFormatter.getLocale());
                date.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
                date.setTimeInMillis(date.getTimeInMillis() + DateUtils.millisOffset);
                date.setTimeInMillis(dateMillis);
                calendar = DateUtils.truncateToDay(date);
            }
            accountInfo2.hasDate = calendar != null;
            accountInfo2.id = cursorReader.cursor.getString(cursorReader.cursor.getColumnIndex(DatabaseContract.SafeToSpendAccounts.ID));
            accountInfo2.accountId = cursorReader.cursor.getString(cursorReader.cursor.getColumnIndex(DatabaseContract.SafeToSpendAccounts.NAME));
            accountInfo2.accountRef = cursorReader.cursor.getInt(cursorReader.cursor.getColumnIndex(DatabaseContract.SafeToSpendAccounts.ACCOUNT_REF));
            accountInfo2.extra = cursorReader.cursor.getString(cursorReader.cursor.getColumnIndex(DatabaseContract.SafeToSpendAccounts.EXTRA));
            // The column holds an enum ordinal: 0 maps to the first AccountFeature constant. A
            // value outside the range of constants throws ArrayIndexOutOfBoundsException and ends
            // the whole read.
            accountInfo2.feature = AccountFeature.values()[cursorReader.cursor.getInt(cursorReader.cursor.getColumnIndex(DatabaseContract.SafeToSpendAccounts.FEATURE))];
            accounts.add(accountInfo2);
        }
        return accounts;
    }

    /**
     * Converts each array element in order. If an element is not an object, the error is reported
     * and the loop stops, so the list keeps only the elements before it.
     */
    public static List<AccountInfo2> fromJson(JSONArray jSONArray) {
        ArrayList accounts = new ArrayList();
        try {
            for (int i = 0; i < jSONArray.length(); i++) {
                accounts.add(fromJsonObject(jSONArray.getJSONObject(i)));
            }
        } catch (JSONException e) {
            ErrorReporter.getInstance().report(e);
        }
        return accounts;
    }

    /**
     * Sets hasDate first, then reads four required keys in order. A missing or mistyped key is
     * reported and the partly filled entry is still returned: for example, a missing onboarded key
     * leaves isOnboarded and isActiveInApp false.
     */
    private static AccountInfo2 fromJsonObject(JSONObject jSONObject) {
        AccountInfo2 accountInfo2 = new AccountInfo2();
        try {
            accountInfo2.hasDate = true;
            accountInfo2.accountRef = jSONObject.getInt("safeToSpendAccountRef");
            accountInfo2.accountId = jSONObject.getString("safeToSpendAccountId");
            accountInfo2.isOnboarded = jSONObject.getBoolean("safeToSpendAccountIsOnboarded");
            accountInfo2.isActiveInApp = jSONObject.getBoolean("safeToSpendAccountIsActiveInApp");
        } catch (JSONException e) {
            ErrorReporter.getInstance().report(e);
        }
        return accountInfo2;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AccountInfo2 accountInfo2 = (AccountInfo2) obj;
        // Six fields decide equality; hashCode hashes the same six, so equal entries always share
        // a hash code.
        if (this.accountRef != accountInfo2.accountRef || this.hasDate != accountInfo2.hasDate || this.isActive != accountInfo2.isActive || !Objects.equals(this.id, accountInfo2.id) || !Objects.equals(this.accountId, accountInfo2.accountId) || !Objects.equals(this.extra, accountInfo2.extra)) {
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{this.id, this.accountId, this.extra, Integer.valueOf(this.accountRef), Boolean.valueOf(this.hasDate), Boolean.valueOf(this.isActive)});
    }
}
