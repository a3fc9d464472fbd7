/*
 * Enumerates authenticator types, each with a bit value, a flag for whether the user types input,
 * and one or two names that getLabel picks between.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

public enum AuthenticatorType {
    /**
     * Values 1 to 32 are distinct powers of two, so each type owns one bit.
     */
    DEVICE_BINDING(1, false, "", ""),
    PINCODE(2, false, "", ""),
    FINGERPRINT(4, false, "", ""),
    DIGIPASS(8, false, ""),
    DIGICODE(16, false, ""),
    PHONE_NUMBER(32, true, "");
    
    public boolean userInput;
    public int value;
    private List<String> names;

    private AuthenticatorType(int value, boolean userInput, String name1, String name2) {
        this.names = new ArrayList<>();
        this.value = value;
        this.userInput = userInput;
        this.names.add(name1);
        // Three-argument constants pass null, so they keep one name and getLabel always returns
        // it.
        if (name2 != null) {
            this.names.add(name2);
        }
    }

    private AuthenticatorType(int value, boolean userInput, String name1) {
        this(value, userInput, name1, null);
    }

    public final String getLabel(boolean isExternal) {
        String name = this.names.get(0);
        return (isExternal || this.names.size() <= 1) ? name : this.names.get(1);
    }
}
