package app.model;

// The error codes of the registration service that RegistrationActivity's receivers look at.
final class EventReceiverDynamicHelp {

    private EventReceiverDynamicHelp() {
    }

    // Codes 230xx come from the authentication step of the registration.
    static boolean isHandled(int code) {
        return code / 100 == 230;
    }

    // Wrong codes or credentials: the entry screen stays and is made ready for another try.
    static boolean isDisplayed(int code) {
        return code >= 23001 && code <= 23003;
    }
}
