package app.model;

/**
 * A transfer between the user's own accounts, as the transfer menu item of the transactions screen
 * starts it.
 */
public final class InternalPayment extends PendingPayment {

    public InternalPayment() {
        this.creditorIsInternal = true;
    }
}
