/*
 * Chainable builder over a VerifierDeviceIdentity kept in the inherited instance field, starting
 * from getDefaultInstance. Every mutator guards on the inherited read flag in the same way. It
 * then forwards instance and its argument to the same-named static VerifierDeviceIdentity method
 * and returns this.
 */
package app.model;

public final class SigningInfo extends SQLiteTableLockedException<VerifierDeviceIdentity, SigningInfo> {
    private SigningInfo() {
        super(VerifierDeviceIdentity.getDefaultInstance());
    }

    public final SigningInfo clearStrings() {
        // setContentHeight runs only while read is set, and clearing the flag right after keeps
        // later calls from repeating it. The edit itself must come after this guard, as in each
        // mutator below.
        if (this.read) {
            setContentHeight();
            this.read = false;
        }
        VerifierDeviceIdentity.clearStrings((VerifierDeviceIdentity) this.instance);
        return this;
    }

    /**
     * addLongItem and addLong forward to two distinct static methods, as do addStringItem and
     * addString.
     */
    public final SigningInfo addLongItem(long value) {
        if (this.read) {
            setContentHeight();
            this.read = false;
        }
        VerifierDeviceIdentity.addLongItem((VerifierDeviceIdentity) this.instance, value);
        return this;
    }

    public final SigningInfo addDouble(double value) {
        if (this.read) {
            setContentHeight();
            this.read = false;
        }
        VerifierDeviceIdentity.addDouble((VerifierDeviceIdentity) this.instance, value);
        return this;
    }

    public final SigningInfo clearDoubles() {
        if (this.read) {
            setContentHeight();
            this.read = false;
        }
        VerifierDeviceIdentity.clearDoubles((VerifierDeviceIdentity) this.instance);
        return this;
    }

    public final SigningInfo addStringItem(String value) {
        if (this.read) {
            setContentHeight();
            this.read = false;
        }
        VerifierDeviceIdentity.addStringItem((VerifierDeviceIdentity) this.instance, value);
        return this;
    }

    public final SigningInfo addLong(long value) {
        if (this.read) {
            setContentHeight();
            this.read = false;
        }
        VerifierDeviceIdentity.addLong((VerifierDeviceIdentity) this.instance, value);
        return this;
    }

    public final SigningInfo addString(String value) {
        if (this.read) {
            setContentHeight();
            this.read = false;
        }
        VerifierDeviceIdentity.addString((VerifierDeviceIdentity) this.instance, value);
        return this;
    }

    public final SigningInfo clearBooleans() {
        if (this.read) {
            setContentHeight();
            this.read = false;
        }
        VerifierDeviceIdentity.clearBooleans((VerifierDeviceIdentity) this.instance);
        return this;
    }

    /**
     * Starts from the same default instance as the private constructor.
     */
    SigningInfo(PackageCleanItem item) {
        super(VerifierDeviceIdentity.getDefaultInstance());
    }
}
