package app.model;

import java.util.List;

/** The server's request to move the app to this device: the user's contact details and a transfer still open. */
public final class AppTransferRequest {
    public ContactDetails contactDetails;
    public String pendingTransfer;

    public static final class ContactDetails {
        public List<ContactEntry> phoneNumbers;
        public List<ContactEntry> emailAddresses;
    }
}
