/*
 * Describes each outcome of a finished or failed payment as a value holding a title, an error
 * message and an ErrorAction, so a screen can show a dialog and choose where to go next. Fixed
 * outcomes are singleton INSTANCE objects holding string resource ids, which getTitle and
 * getErrorMessage resolve through a Context. The two Custom classes carry ready-made strings
 * instead. Outcomes come in two families, ChannelSwitch and Standard.Merchant, each with one class
 * per known error code plus an Other fallback. Companion.fromErrorCode picks the singleton for a
 * code and a channel-switch flag, and every field in the hierarchy is final.
 */
package app.model;

import android.content.Context;

import java.util.Objects;

import nl.snsbank.snsbankieren.R;

/**
 * Has no abstract methods; being abstract only stops direct instantiation, so each outcome here is
 * one of the nested concrete classes.
 */
public abstract class PaymentMethod {
    /**
     * Instance holder for the lookup; fromErrorCode is static, so Companion.fromErrorCode also
     * works without it.
     */
    public static final Companion COMPANION = new Companion((byte) 0);

    /**
     * Both resource ids are read only by getTitle and getErrorMessage, and only for non-Custom
     * objects; a Custom object still stores an id here, but its own strings take precedence.
     */
    private final int errorMessageResId;

    private final int titleResId;

    private final ErrorAction errorAction;

    /**
     * The trailing byte is ignored and only distinguishes this public overload from the private
     * three-argument constructor it forwards to.
     */
    public PaymentMethod(int titleResId, int errorMessageResId, ErrorAction errorAction, byte b) {
        this(titleResId, errorMessageResId, errorAction);
    }

    private PaymentMethod(int titleResId, int errorMessageResId, ErrorAction errorAction) {
        this.titleResId = titleResId;
        this.errorMessageResId = errorMessageResId;
        this.errorAction = errorAction;
    }

    /**
     * Outcome paired with CLOSE_APP; it has its own message id but shares its title id with
     * Success.
     */
    public static final class Close extends PaymentMethod {
        public static final Close INSTANCE = new Close();

        private Close() {
            super(2131886475, 2131886474, ErrorAction.CLOSE_APP, (byte) 0);
        }
    }

    /**
     * Outcome paired with SUCCESS_TO_MERCHANT, using the same title id as Close and a different
     * message id.
     */
    public static final class Success extends PaymentMethod {
        public static final Success INSTANCE = new Success();

        private Success() {
            super(2131886475, 2131886473, ErrorAction.SUCCESS_TO_MERCHANT, (byte) 0);
        }
    }

    /**
     * Family returned when fromErrorCode is called with channelSwitch true; the constructors below
     * give every member the same fixed title id, so only the message and action vary.
     */
    public abstract static class ChannelSwitch extends PaymentMethod {

        public abstract static class ChannelSwitchMethod extends ChannelSwitch {

            /**
             * Carries the title and message as plain strings instead of resource ids, so getTitle
             * and getErrorMessage return them directly without touching the Context; a null title
             * or message is returned as null.
             */
            public static final class Custom extends ChannelSwitchMethod {
                final String errorMessage;
                private final ErrorAction errorAction;

                final String title;

                public Custom(String title, String errorMessage, ErrorAction errorAction) {
                    // The fixed message id passed up is never shown for this class, because
                    // getErrorMessage returns errorMessage instead; errorAction is handed up too,
                    // so the base field and this one hold the same value.
                    super(2131886464, errorAction, (byte) 0);
                    this.title = title;
                    this.errorMessage = errorMessage;
                    this.errorAction = errorAction;
                }

                /**
                 * Returns this class's own field, which matches the base field since both come
                 * from the same constructor argument.
                 */
                @Override
                public final ErrorAction getErrorAction() {
                    return this.errorAction;
                }

                public final boolean equals(Object obj) {
                    if (this != obj) {
                        if (!(obj instanceof Custom)) {
                            return false;
                        }
                        Custom custom = (Custom) obj;
                        // Compares all three fields through the null-safe Objects.equals, so two
                        // separately built Custom objects with equal strings and action are equal,
                        // whereas the singletons rely on identity.
                        if (!Objects.equals(this.title, custom.title) || !Objects.equals(this.errorMessage, custom.errorMessage) || !Objects.equals(this.errorAction, custom.errorAction)) {
                            return false;
                        }
                    }
                    return true;
                }

                /**
                 * Combines the fields as 31*(31*h(title)+h(message))+h(action), counting null as
                 * 0, to match equals. For example, title "a" (hash 97) with both others null gives
                 * 97*31=3007, then 3007*31=93217, plus 0.
                 */
                public final int hashCode() {
                    String title = this.title;
                    int actionHash = 0;
                    int hashCode = (title != null ? title.hashCode() : 0) * 31;
                    String message = this.errorMessage;
                    int hashCode2 = (hashCode + (message != null ? message.hashCode() : 0)) * 31;
                    ErrorAction errorAction = this.errorAction;
                    if (errorAction != null) {
                        actionHash = errorAction.hashCode();
                    }
                    return hashCode2 + actionHash;
                }

                /**
                 * The action appears under the label buttons in the output, although the field is
                 * errorAction.
                 */
                public final String toString() {
                    return "Custom(title=" + this.title + ", errorMessage=" + this.errorMessage + ", buttons=" + this.errorAction + ")";
                }
            }

            /**
             * Package-private shortcut used by the fixed singletons; it defaults the action to
             * CLOSE_APP.
             */
            ChannelSwitchMethod(int messageResId) {
                this(messageResId, ErrorAction.CLOSE_APP);
            }

            /**
             * The byte is ignored; this non-private overload lets Custom and Other pass an
             * explicit action.
             */
            public ChannelSwitchMethod(int messageResId, ErrorAction errorAction, byte b) {
                this(messageResId, errorAction);
            }

            private ChannelSwitchMethod(int messageResId, ErrorAction errorAction) {
                super(messageResId, errorAction);
            }

            /**
             * Each singleton below is created once, at class initialization, and fromErrorCode
             * returns it for its code when channelSwitch is true.
             */
            public static final class Au2180 extends ChannelSwitchMethod {
                public static final Au2180 INSTANCE = new Au2180();

                private Au2180() {
                    super(R.string.AU2180_ideal_channelswitch);
                }
            }

            public static final class Ac06 extends ChannelSwitchMethod {
                public static final Ac06 INSTANCE = new Ac06();

                private Ac06() {
                    super(R.string.AC06_ideal_channelswitch);
                }
            }

            public static final class Fk0010 extends ChannelSwitchMethod {
                public static final Fk0010 INSTANCE = new Fk0010();

                private Fk0010() {
                    super(R.string.FK0010_ideal_channelswitch);
                }
            }

            public static final class Fk0017 extends ChannelSwitchMethod {
                public static final Fk0017 INSTANCE = new Fk0017();

                private Fk0017() {
                    super(R.string.FK0017_ideal_channelswitch);
                }
            }

            public static final class Am04 extends ChannelSwitchMethod {
                public static final Am04 INSTANCE = new Am04();

                private Am04() {
                    super(R.string.AM04_ideal_channelswitch);
                }
            }

            public static final class Au2205 extends ChannelSwitchMethod {
                public static final Au2205 INSTANCE = new Au2205();

                private Au2205() {
                    super(R.string.AU2205_ideal_channelswitch);
                }
            }

            /**
             * Code99999 and Eb1004 pass numeric ids rather than R.string references; these resolve
             * through getString the same way.
             */
            public static final class Code99999 extends ChannelSwitchMethod {
                public static final Code99999 INSTANCE = new Code99999();

                private Code99999() {
                    super(2131887777);
                }
            }

            public static final class Eb1004 extends ChannelSwitchMethod {
                public static final Eb1004 INSTANCE = new Eb1004();

                private Eb1004() {
                    super(2131886460);
                }
            }

            /**
             * Fallback for null or unknown codes in the channel-switch family; passing CLOSE_APP
             * explicitly gives the same action the one-argument constructor would.
             */
            public static final class Other extends ChannelSwitchMethod {
                public static final Other INSTANCE = new Other();

                private Other() {
                    super(2131886462, ErrorAction.CLOSE_APP, (byte) 0);
                }
            }
        }

        /**
         * Every member of this family goes through here and gets one fixed title id.
         */
        public ChannelSwitch(int messageResId, ErrorAction errorAction) {
            this(2131886465, messageResId, errorAction);
        }

        /**
         * Passes the same fixed title id to the base whatever titleResId holds, so every
         * ChannelSwitch shows one title.
         */
        private ChannelSwitch(int titleResId, int messageResId, ErrorAction errorAction) {
            super(2131886465, messageResId, errorAction, (byte) 0);
        }
    }

    public abstract static class Standard extends PaymentMethod {

        /**
         * Family returned when channelSwitch is false; its default action is ERROR_TO_MERCHANT,
         * while Fk0010 and Other choose ERROR_TO_LANDING_PAGE.
         */
        public abstract static class Merchant extends Standard {

            /**
             * Same shape and rules as the channel-switch Custom but a separate class, and equals
             * tests instanceof this class, so a Merchant Custom never equals a ChannelSwitchMethod
             * Custom with the same fields.
             */
            public static final class Custom extends Merchant {
                final String errorMessage;
                private final ErrorAction errorAction;

                final String title;

                public Custom(String title, String errorMessage, ErrorAction errorAction) {
                    super(2131886463, errorAction, (byte) 0);
                    this.title = title;
                    this.errorMessage = errorMessage;
                    this.errorAction = errorAction;
                }

                /**
                 * Overrides the base getter exactly as the channel-switch Custom does, returning
                 * the field set from the same argument.
                 */
                @Override
                public final ErrorAction getErrorAction() {
                    return this.errorAction;
                }

                public final boolean equals(Object obj) {
                    if (this != obj) {
                        if (!(obj instanceof Custom)) {
                            return false;
                        }
                        Custom custom = (Custom) obj;
                        if (!Objects.equals(this.title, custom.title) || !Objects.equals(this.errorMessage, custom.errorMessage) || !Objects.equals(this.errorAction, custom.errorAction)) {
                            return false;
                        }
                    }
                    return true;
                }

                /**
                 * Uses the same formula as the other Custom, so objects of the two Custom classes
                 * can hash alike while never being equal.
                 */
                public final int hashCode() {
                    String title = this.title;
                    int actionHash = 0;
                    int hashCode = (title != null ? title.hashCode() : 0) * 31;
                    String message = this.errorMessage;
                    int hashCode2 = (hashCode + (message != null ? message.hashCode() : 0)) * 31;
                    ErrorAction errorAction = this.errorAction;
                    if (errorAction != null) {
                        actionHash = errorAction.hashCode();
                    }
                    return hashCode2 + actionHash;
                }

                public final String toString() {
                    return "Custom(title=" + this.title + ", errorMessage=" + this.errorMessage + ", buttons=" + this.errorAction + ")";
                }
            }

            /**
             * Package-private shortcut for the singletons; it uses the family default
             * ERROR_TO_MERCHANT.
             */
            Merchant(int messageResId) {
                this(messageResId, ErrorAction.ERROR_TO_MERCHANT);
            }

            /**
             * The byte is ignored and only selects this non-private overload, which takes an
             * explicit action.
             */
            public Merchant(int messageResId, ErrorAction errorAction, byte b) {
                this(messageResId, errorAction);
            }

            private Merchant(int messageResId, ErrorAction errorAction) {
                super(messageResId, errorAction);
            }

            public static final class Ac06 extends Merchant {
                public static final Ac06 INSTANCE = new Ac06();

                private Ac06() {
                    super(R.string.AC06_ideal);
                }
            }

            public static final class Am04 extends Merchant {
                public static final Am04 INSTANCE = new Am04();

                private Am04() {
                    super(R.string.AM04_ideal);
                }
            }

            public static final class Au2180 extends Merchant {
                public static final Au2180 INSTANCE = new Au2180();

                private Au2180() {
                    super(R.string.AU2180_ideal);
                }
            }

            public static final class Au2205 extends Merchant {
                public static final Au2205 INSTANCE = new Au2205();

                private Au2205() {
                    super(R.string.AU2205_ideal);
                }
            }

            public static final class Code99999 extends Merchant {
                public static final Code99999 INSTANCE = new Code99999();

                private Code99999() {
                    super(2131887776);
                }
            }

            public static final class Eb1004 extends Merchant {
                public static final Eb1004 INSTANCE = new Eb1004();

                private Eb1004() {
                    super(2131886459);
                }
            }

            public static final class Fk0010 extends Merchant {
                public static final Fk0010 INSTANCE = new Fk0010();

                private Fk0010() {
                    // Overrides the family default, so fromErrorCode("FK0010", false) yields
                    // ERROR_TO_LANDING_PAGE, while codes such as AC06 yield ERROR_TO_MERCHANT.
                    super(R.string.FK0010_ideal, ErrorAction.ERROR_TO_LANDING_PAGE, (byte) 0);
                }
            }

            public static final class Fk0017 extends Merchant {
                public static final Fk0017 INSTANCE = new Fk0017();

                private Fk0017() {
                    super(R.string.FK0017_ideal);
                }
            }

            /**
             * Fallback for null or unknown codes when channelSwitch is false, also using
             * ERROR_TO_LANDING_PAGE.
             */
            public static final class Other extends Merchant {
                public static final Other INSTANCE = new Other();

                private Other() {
                    super(2131886461, ErrorAction.ERROR_TO_LANDING_PAGE, (byte) 0);
                }
            }
        }

        /**
         * Passes the same fixed title id that ChannelSwitch uses, so both families share one title
         * and differ only in message and action.
         */
        public Standard(int messageResId, ErrorAction errorAction) {
            this(2131886465, messageResId, errorAction);
        }

        /**
         * Like ChannelSwitch, ignores titleResId and always passes the fixed title id to the base.
         */
        private Standard(int titleResId, int messageResId, ErrorAction errorAction) {
            super(2131886465, messageResId, errorAction, (byte) 0);
        }
    }

    /**
     * Not final, so the Custom classes can override it; for every other object it returns the
     * action fixed at construction.
     */
    public ErrorAction getErrorAction() {
        return errorAction;
    }

    /**
     * Checks the two Custom classes first and returns their stored title without using the
     * Context; any other object resolves titleResId through context.getString, so a usable context
     * is needed there.
     */
    public final String getTitle(Context context) {
        return this instanceof Standard.Merchant.Custom ? ((Standard.Merchant.Custom) this).title : this instanceof ChannelSwitch.ChannelSwitchMethod.Custom ? ((ChannelSwitch.ChannelSwitchMethod.Custom) this).title : context.getString(this.titleResId);
    }

    /**
     * Mirrors getTitle for the message: a Custom string first, otherwise the resource id through
     * the Context.
     */
    public final String getErrorMessage(Context context) {
        return this instanceof Standard.Merchant.Custom ? ((Standard.Merchant.Custom) this).errorMessage : this instanceof ChannelSwitch.ChannelSwitchMethod.Custom ? ((ChannelSwitch.ChannelSwitchMethod.Custom) this).errorMessage : context.getString(this.errorMessageResId);
    }

    /**
     * Holds the code lookup; its constructor is private and reached through a byte overload, which
     * builds COMPANION.
     */
    public static final class Companion {
        public Companion(byte b) {
            this();
        }

        // Maps an iDEAL error code to its dialog; unknown or missing codes fall back to Other.
        public static PaymentMethod fromErrorCode(String code, boolean channelSwitch) {
            // A null code skips the switch and falls through to the Other fallback below.
            if (code != null) {
                // String switch: the hash picks a case and equals then confirms it, since
                // different strings can share a hash, and a hash match without equal text breaks
                // out to the fallback. Matching is case-sensitive, so "ac06" does not match AC06.
                switch (code.hashCode()) {
                    case 2002344:
                        if (code.equals("AC06")) {
                            // For AC06, channelSwitch true returns the channel-switch singleton
                            // (CLOSE_APP) and false returns the Merchant one (ERROR_TO_MERCHANT);
                            // the other cases follow the same pattern.
                            return channelSwitch ? ChannelSwitch.ChannelSwitchMethod.Ac06.INSTANCE : Standard.Merchant.Ac06.INSTANCE;
                        }
                        break;
                    case 2011952:
                        if (code.equals("AM04")) {
                            return channelSwitch ? ChannelSwitch.ChannelSwitchMethod.Am04.INSTANCE : Standard.Merchant.Am04.INSTANCE;
                        }
                        break;
                    case 54395385:
                        if (code.equals("99999")) {
                            return channelSwitch ? ChannelSwitch.ChannelSwitchMethod.Code99999.INSTANCE : Standard.Merchant.Code99999.INSTANCE;
                        }
                        break;
                    case 1940932523:
                        if (code.equals("AU2180")) {
                            return channelSwitch ? ChannelSwitch.ChannelSwitchMethod.Au2180.INSTANCE : Standard.Merchant.Au2180.INSTANCE;
                        }
                        break;
                    case 1940933241:
                        if (code.equals("AU2205")) {
                            return channelSwitch ? ChannelSwitch.ChannelSwitchMethod.Au2205.INSTANCE : Standard.Merchant.Au2205.INSTANCE;
                        }
                        break;
                    case 2037871232:
                        if (code.equals("EB1004")) {
                            return channelSwitch ? ChannelSwitch.ChannelSwitchMethod.Eb1004.INSTANCE : Standard.Merchant.Eb1004.INSTANCE;
                        }
                        break;
                    case 2074782308:
                        if (code.equals("FK0010")) {
                            return channelSwitch ? ChannelSwitch.ChannelSwitchMethod.Fk0010.INSTANCE : Standard.Merchant.Fk0010.INSTANCE;
                        }
                        break;
                    case 2074782315:
                        if (code.equals("FK0017")) {
                            return channelSwitch ? ChannelSwitch.ChannelSwitchMethod.Fk0017.INSTANCE : Standard.Merchant.Fk0017.INSTANCE;
                        }
                        break;
                }
            }
            // Reached for null codes, unrecognized codes and hash matches that fail equals; for
            // example, fromErrorCode("XYZ", false) returns Standard.Merchant.Other with
            // ERROR_TO_LANDING_PAGE.
            return channelSwitch ? ChannelSwitch.ChannelSwitchMethod.Other.INSTANCE : Standard.Merchant.Other.INSTANCE;
        }

        /**
         * Target of the byte overload.
         */
        private Companion() {
        }
    }
}
