package app.model;

/**
 * Names that screens and their host activities share: the tracked screens, the pages, the
 * callback types and the analytics event of a screen.
 */
public final class ActivityCallbacks {

    private ActivityCallbacks() {
    }

    public static Event createEvent(Screen screen, AccountType accountType, Object source) {
        return new Event(screen, accountType, source);
    }

    /**
     * The screens whose views are tracked.
     */
    public enum Screen {
        ACCEPT_GIRO_SCANNER,
        FINGERPRINT,
        PAYMENT_REQUEST_SHARE,
        PINCODE_DAY_LIMIT,
        PRIVACY,
        PSD2_PERMISSION,
        QR_SCANNER,
        QR_SCANNER_OVERVIEW,
        SETTINGS_CHANGE_PIN,
        SETTINGS_CHANGE_PIN_CONFIRM,
        SETTINGS_CHANGE_PIN_NEW
    }

    /**
     * The pages of a paged screen.
     */
    public enum StateListAnimator {
        PAST_AND_FUTURE_CATEGORIES
    }

    /**
     * A view of a screen, for the account type it was shown for.
     */
    public static final class Event {

        public final Screen screen;
        public final AccountType accountType;
        public final Object source;

        public Event(Screen screen, AccountType accountType, Object source) {
            this.screen = screen;
            this.accountType = accountType;
            this.source = source;
        }
    }

    /**
     * Help shown for a screen.
     */
    public static final class Item {
    }

    public static final class Entry {
    }

    /**
     * A dialog a screen asks its host to show.
     */
    public static final class Request {
        public final android.app.AlertDialog.Builder dialog;

        public Request(android.app.AlertDialog.Builder dialog) {
            this.dialog = dialog;
        }
    }

    public interface Callback {
    }

    public interface Listener {
    }

    public interface Host {
        void onFragmentEvent(String name, boolean enabled);
    }

    public interface Activity {
        void onStatus(String status, boolean flag);

        void refresh();

        void read(PendingPayment pendingPayment);
    }
}
