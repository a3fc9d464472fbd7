/*
 * Accepts an IBAN only when the PostcodeFieldValidator check passes and it is not a Dutch IBAN
 * carrying the code in bankCode; a rejected value maps to the own-bank error.
 */
package app.model;

import nl.snsbank.snsbankieren.R;

public final class OtherBankIbanValidator extends Validator2 {
    private String bankCode = "SNSB";

    private boolean isValidIban(String text) {
        // matches needs the whole string to fit: NL, two digits, bankCode, then exactly ten
        // digits.
        return new PostcodeFieldValidator().validateValue(text) && !text.matches(String.format("^NL\\d{2}" + bankCode + "\\d{10}", new Object[0]));
    }

    @Override
    public final boolean validateView(Object view) {
        return isValidIban(((DescriptionRow) view).getIban());
    }

    @Override
    public final boolean validateValue(Object value) {
        return isValidIban((String) value);
    }

    @Override
    public final int getErrorMessageId() {
        return R.string.error_iban_own_bank;
    }
}
