/*
 * Lists account feature flags, each paired with an int code held in value. Parceling does not use
 * that code. writeToParcel stores the ordinal, and CREATOR maps the ordinal back through values().
 * Reordering or inserting constants therefore changes which constant an already written parcel
 * decodes to.
 */
package app.model;

import android.os.Parcel;

public enum AccountFeature implements android.os.Parcelable {
    UNKNOWN(0),
    SPAREN(10),
    BEDRIJFSSPAREN(20),
    BETALEN_LENEN(30),
    HYPOTHEKEN(40),
    BELEGGEN(50),
    FONDS_BELEGGEN(1000001),
    RETOUR_RENTE_MELDING(1000009),
    OPGEBOUWDE_RENTE_MELDING(1000010),
    IS_INVESTMENT_ACCOUNT(1000005),
    IDEAL_ALLOWED(1000002),
    PERSONEELS_REKENING(1000003),
    BUY_ORDER_NOT_ALLOWED(1000004),
    LEVENSLOOP(1000006),
    BEURS_BELEGGEN(1000007),
    COUNTER_ACCOUNT_CHANGE_NOT_ALLOWED(1000000),
    DEPOSIT_NOT_ALLOWED(1000013),
    VIEWONCASH_CASH_MANAGER(1000114),
    CREDIT_INTEREST_RATE(1000116),
    DEBIT_INTEREST_RATE(1000117),
    BELEGGEN_MENU_KWARTAALRAPPORTAGE(1000011),
    BELEGGEN_MENU_ORDEREN(1000012),
    DEFAULT_PRODUCT_NAME(1000118),
    CREDIT_NOMINAL_INTEREST_RANGE(1000119),
    CREDIT_EFFECTIVE_INTEREST_RANGE(1000120),
    DEBIT_NOMINAL_INTEREST_RANGE(1000121),
    DEBIT_EFFECTIVE_INTEREST_RANGE(1000122),
    OMGEKEERD_REST_SPAREN(1000115),
    DEPOSITO_AUTO_PROLONGATION(1000008),
    HAS_DEBIT_INTEREST_REMISSION(1000126),
    VIEWONCASH_SPAARPOTTEN_ALLOWED(1000127),
    EMANDATE_ALLOWED(1000129),
    IS_MORTGAGE_INVESTMENT_ACCOUNT(1000130),
    TRANSFER_TO_NOT_ALLOWED(1000131),
    NOT_SUPPORTED_BY_APP(Integer.MIN_VALUE);

    /**
     * The code is separate from the ordinal used for parceling: SPAREN has value 10 but ordinal 1,
     * and FONDS_BELEGGEN has value 1000001 but ordinal 6.
     */
    public final int value;
    AccountFeature(int value) {
        this.value = value;
    }

    public static final Creator<AccountFeature> CREATOR = new Creator<AccountFeature>() {
        @Override
        public AccountFeature createFromParcel(Parcel in) {
            final int rawId;
            // There are 35 constants, so the valid ordinals are 0 to 34. A read of 35 or of any
            // negative int yields null instead of throwing, so callers must handle a null feature.
            return (rawId = in.readInt()) >= 0 && rawId < AccountFeature.values().length
                    ? AccountFeature.values()[rawId]
                    : null;
        }

        @Override
        public AccountFeature[] newArray(int size) {
            return new AccountFeature[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the ordinal rather than value, the counterpart of the index lookup in
        // createFromParcel.
        dest.writeInt(ordinal());
    }

    @Override
    public int describeContents() {
        // The parcel holds only an int and no file descriptors, so no content flags are reported.
        return 0;
    }
}
