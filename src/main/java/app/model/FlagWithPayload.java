/*
 * Pairs the inherited boolean flag with an optional CipherSpec and compares instances by both
 * values, with equals and hashCode agreeing.
 */
package app.model;

public class FlagWithPayload extends FlagHolder {
    public CipherSpec cipherSpec;

    protected FlagWithPayload(boolean apply, CipherSpec cipherSpec) {
        super(apply);
        this.cipherSpec = cipherSpec;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FlagWithPayload)) {
            return false;
        }
        FlagWithPayload substitutionKeyParameters = (FlagWithPayload) o;
        if (this.flag != substitutionKeyParameters.flag) {
            return false;
        }
        // When this spec is non-null, CipherSpec.equals decides; when it is null, the other spec
        // must also be null.
        if (this.cipherSpec != null) {
            return this.cipherSpec.equals(substitutionKeyParameters.cipherSpec);
        }
        if (substitutionKeyParameters.cipherSpec == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The flag maps to 1 when false and 0 when true, then is XORed with the spec's hash; e.g.
        // flag false with a spec hashing to 6 gives 1 ^ 6 = 7.
        int isSubstitutionKeyFlag = (!this.flag ? 1 : 0) | 0;
        if (this.cipherSpec != null) {
            return isSubstitutionKeyFlag ^ this.cipherSpec.hashCode();
        }
        return isSubstitutionKeyFlag;
    }
}
