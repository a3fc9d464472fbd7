package app.model;

/**
 * Pages through the transactions of another bank's (PSD2) account.
 */
final class Psd2TransactionsLoader {

    private Psd2TransactionsLoader() {
    }

    /**
     * Asks the session for the next transactions of the account; refresh starts from the first page.
     */
    static void loadMore(ToolbarCallbacks session, String accountNumber, boolean refresh) {
        session.loadMorePsd2Transactions(accountNumber, refresh);
    }
}
