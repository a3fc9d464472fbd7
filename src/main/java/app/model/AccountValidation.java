package app.model;

/** Checks an account number as an IBAN. */
public final class AccountValidation {

    public static final class Checker {

        /** True for an IBAN whose check digits hold (ISO 13616, mod 97 == 1); spaces are ignored. */
        public static boolean isValid(String accountNumber) {
            if (accountNumber == null) {
                return false;
            }
            String iban = accountNumber.replace(" ", "").toUpperCase(java.util.Locale.ROOT);
            if (iban.length() < 15 || iban.length() > 34 || !iban.matches("[A-Z]{2}[0-9]{2}[A-Z0-9]+")) {
                return false;
            }
            String rearranged = iban.substring(4) + iban.substring(0, 4);
            int remainder = 0;
            for (int i = 0; i < rearranged.length(); i++) {
                int value = Character.digit(rearranged.charAt(i), 36);
                remainder = (value > 9 ? remainder * 100 : remainder * 10) + value;
                remainder %= 97;
            }
            return remainder == 1;
        }
    }
}
