/*
 * Gives callers content URIs and column arrays for DataProvider, grouped in nested classes that
 * hold no state, so call order never matters. Most members forward to one UriFactory builder or
 * reuse one UriFactory projection, and many differently named members return the same URI. The
 * exceptions are Accounts.COLUMNS and PaymentRequestTransactions.COLUMNS, which are literal
 * arrays. Payments.uri appends a segment through UriPaths, and Root.uri parses a URI from
 * DataProvider.getAuthority.
 */
package app.model;

import android.net.Uri;

/**
 * The DataProvider contract under the names its callers use; each URI and column set is the one
 * UriFactory builds for the same path.
 */
public final class ProviderContract2 {

    /**
     * getContentUri, contentUri and getUri all return UriFactory.Accounts.uri(), as do Entry.uri,
     * IconStyle.getContentUri and StateListAnimator.write, so any of them addresses the same
     * account list.
     */
    public static final class Accounts {
        public static final String ID = "_id";
        public static final String NAME = "name";
        /**
         * INDEX names the column "position" and POSITION names "bookingPosition"; these are two
         * different columns.
         */
        public static final String INDEX = "position";
        public static final String STATE = "state";
        public static final String TITLE = "title";
        public static final String PRIMARY = "primary";
        public static final String HIDDEN = "hidden";
        public static final String UPDATED_AT = "updatedAt";
        public static final String STATUS = "status";
        public static final String POSITION = "bookingPosition";
        public static final String SYNCED = "synced";
        /** The account columns together with those of the account's booking. */
        public static final String[] COLUMNS = {ID, NAME, INDEX, STATE, TITLE, PRIMARY, HIDDEN, UPDATED_AT, STATUS, POSITION, SYNCED};
        /**
         * ACCOUNTS, columns and projection hold the very array object
         * UriFactory.Accounts.PROJECTION refers to, so writing an element through any of them
         * changes it for all; copy the array before altering it.
         */
        public static final String[] ACCOUNTS = UriFactory.Accounts.PROJECTION;
        public static final String[] columns = UriFactory.Accounts.PROJECTION;
        public static final String[] projection = UriFactory.Accounts.PROJECTION;
        /**
         * read holds UriFactory.Accounts.PROJECTION_SHORT and DISPLAY_COLUMNS holds
         * PROJECTION_FLAGS, shared references just like the arrays above.
         */
        public static final String[] read = UriFactory.Accounts.PROJECTION_SHORT;
        public static final String[] DISPLAY_COLUMNS = UriFactory.Accounts.PROJECTION_FLAGS;
        /**
         * search is the address book projection, the one matching the URI that all() returns
         * rather than the account URIs of this class.
         */
        public static final String[] search = UriFactory.AddressBook.PROJECTION;

        public static Uri getContentUri() {
            return UriFactory.Accounts.uri();
        }

        public static Uri contentUri() {
            return UriFactory.Accounts.uri();
        }

        public static Uri getUri() {
            return UriFactory.Accounts.uri();
        }

        /**
         * Returns the address book URI, the same one AddressBook.getContentUri gives.
         */
        public static Uri all() {
            return UriFactory.AddressBook.uri();
        }

        /**
         * One account by its integer reference; Payments.uri builds on this same URI.
         */
        public static Uri buildAccountUri(int accountRef) {
            return UriFactory.Accounts.accountUri(accountRef);
        }
    }

    public static final class Account {
        /**
         * Keyed by the PSD2 account number string, and gives the same URI as Psd2Accounts.uriFor.
         */
        public static Uri buildAccountUri(String psd2AccountNumber) {
            return UriFactory.Psd2Accounts.uri(psd2AccountNumber);
        }
    }

    public static final class AccountDetails {
        public static final String[] columns = UriFactory.AccountDetails.PROJECTION;

        /**
         * Forwards the id to UriFactory.AccountDetails.calculatedUri; the matching projection is
         * the columns field above.
         */
        public static Uri uriFor(int accountId) {
            return UriFactory.AccountDetails.calculatedUri(accountId);
        }
    }

    public static final class AddressBook {
        public static final String[] projection = UriFactory.AddressBook.PROJECTION;

        public static Uri getContentUri() {
            return UriFactory.AddressBook.uri();
        }

        /**
         * privateAccount is handed unchanged to UriFactory.AddressBook.uri as its second argument.
         */
        public static Uri buildUri(int accountRef, boolean privateAccount) {
            return UriFactory.AddressBook.uri(accountRef, privateAccount);
        }
    }

    public static final class Addresses {
        /**
         * Although named uri, this field holds the digital address column projection; all() and
         * contentUri() both return the matching URI.
         */
        public static final String[] uri = UriFactory.DigitalAddresses.PROJECTION;

        public static Uri all() {
            return UriFactory.DigitalAddresses.uri();
        }

        public static Uri contentUri() {
            return UriFactory.DigitalAddresses.uri();
        }
    }

    /** The columns of a transaction sequence row. */
    public static final class Appointments {
        public static final String ID = UriFactory.TransactionSequences.COLUMN_ID;
        /**
         * DATE, TITLE and DESCRIPTION map to the blacklisted-on, contra account name and contra
         * account number columns, AMOUNT and CURRENCY to the last amount and its valuta, and
         * CATEGORY to the sequence type.
         */
        public static final String DATE = UriFactory.TransactionSequences.COLUMN_BLACKLISTED_ON;
        public static final String TITLE = UriFactory.TransactionSequences.COLUMN_CONTRA_ACCOUNT_NAME;
        public static final String DESCRIPTION = UriFactory.TransactionSequences.COLUMN_CONTRA_ACCOUNT_NUMBER;
        public static final String AMOUNT = UriFactory.TransactionSequences.COLUMN_LAST_AMOUNT;
        public static final String CURRENCY = UriFactory.TransactionSequences.COLUMN_LAST_AMOUNT_VALUTA;
        public static final String CATEGORY = UriFactory.TransactionSequences.COLUMN_TYPE;
        public static final String[] COLUMNS = UriFactory.TransactionSequences.PROJECTION;
    }

    public static final class Balances {
        public static final String[] COLUMNS = UriFactory.Balances.PROJECTION;
    }

    public static final class BankCodes {
        public static final String[] COLUMNS = UriFactory.BankCodes.PROJECTION;
    }

    public static final class Budget {
        /**
         * Builds a URI in the same TransactionSequences group whose column names Appointments
         * lists, keyed by an account number string.
         */
        public static Uri buildUri(String accountNumber) {
            return UriFactory.TransactionSequences.uri(accountNumber);
        }
    }

    public static final class Budgets {
        public static final String[] BUDGET_COLUMNS = UriFactory.Budgets.PROJECTION;
        public static final String[] PERIOD_COLUMNS = UriFactory.Budgets.PROJECTION_DATED;

        public static Uri budgetUri(int accountId) {
            return UriFactory.Budgets.categoriesUri(accountId);
        }

        /**
         * Same categories builder as budgetUri, with the period passed as an extra argument;
         * PERIOD_COLUMNS is the dated projection from the same group.
         */
        public static Uri periodUri(int accountId, int period) {
            return UriFactory.Budgets.categoriesUri(accountId, period);
        }
    }

    public static final class Cards {
        /**
         * Cards.build and Records.getContentUri both return UriFactory.VirtualCards.uri(), whose
         * projection is VirtualCards.COLUMNS.
         */
        public static Uri build() {
            return UriFactory.VirtualCards.uri();
        }
    }

    public static final class Categories {
        public static final String[] COLUMNS = UriFactory.Categories.PROJECTION;

        public static Uri contentUri() {
            return UriFactory.Categories.uri();
        }
    }

    public static final class Charities {
        public static final String[] COLUMNS = UriFactory.Charities.PROJECTION;
    }

    public static final class Collections {
        /**
         * Collections, Psd2Transactions and Shipping each return
         * UriFactory.Transactions.transactionsUri for a PSD2 account number.
         */
        public static Uri buildCollectionsUri(String psd2AccountNumber) {
            return UriFactory.Transactions.transactionsUri(psd2AccountNumber);
        }
    }

    public static final class ColorStateList {
        /**
         * Returns the same search result URI as Transactions.buildSearchResultsUri for a search
         * id.
         */
        public static Uri write(int searchId) {
            return UriFactory.Search.resultUri(searchId);
        }
    }

    public static final class ComponentCallbacks {
        /**
         * Same URI as Folders.forFolder for the given folder, so its projection is
         * Folders.columns.
         */
        public static Uri IconCompatParcelizer(FolderType folder) {
            return UriFactory.Messages.listUri(folder);
        }
    }

    public static final class Countries {
        public static final String[] COLUMNS = UriFactory.Countries.PROJECTION;
    }

    public static final class Customers {
        public static final String[] uri = UriFactory.CustomerData.PROJECTION;
    }

    public static final class Dialog {
        /**
         * Subcategories of one category, from UriFactory.Categories.subcategoriesUri.
         */
        public static Uri read(int categoryId) {
            return UriFactory.Categories.subcategoriesUri(categoryId);
        }
    }

    public static final class DirectDebitAnnouncements {
        /**
         * Both the account reference and the announcement id go into
         * UriFactory.DirectDebits.announcementsUri.
         */
        public static Uri buildUri(int accountRef, String announcementId) {
            return UriFactory.DirectDebits.announcementsUri(accountRef, announcementId);
        }
    }

    public static final class Documents {
        /**
         * Turns a country code into the Countries URI, whose projection is Countries.COLUMNS.
         */
        public static Uri toUri(String countryCode) {
            return UriFactory.Countries.uri(countryCode);
        }
    }

    public static final class Entry {
        public static Uri uri() {
            return UriFactory.Accounts.uri();
        }
    }

    public static final class Folders {
        public static final String[] columns = UriFactory.Messages.PROJECTION;

        public static Uri forFolder(FolderType folder) {
            return UriFactory.Messages.listUri(folder);
        }
    }

    public static final class Forecasts {
        public static final String[] COLUMNS = UriFactory.Forecasts.PROJECTION;
    }

    public static final class Goals {
        public static final String[] COLUMNS = UriFactory.SavingsGoals.PROJECTION;

        public static Uri contentUri() {
            return UriFactory.SavingsGoals.uri();
        }
    }

    public static final class Graph {
        /**
         * Historic series for one category of an account; subcategoryUri narrows it to a single
         * subcategory.
         */
        public static Uri categoryUri(int accountRef, int categoryRef) {
            return UriFactory.Budgets.categoryHistoricUri(accountRef, categoryRef);
        }

        public static Uri subcategoryUri(int accountRef, int categoryRef, int subcategoryRef) {
            return UriFactory.Budgets.subcategoryHistoricUri(accountRef, categoryRef, subcategoryRef);
        }
    }

    public static final class IconStyle {
        public static Uri getContentUri() {
            return UriFactory.Accounts.uri();
        }
    }

    public static final class IntentSender {
        public static Uri IconCompatParcelizer() {
            return UriFactory.SafeToSpend.uri();
        }
    }

    public static final class Measurements {
        /**
         * The field named uri holds the EventWatch column projection; all() returns the matching
         * EventWatch URI.
         */
        public static final String[] uri = UriFactory.EventWatch.PROJECTION;

        public static Uri all() {
            return UriFactory.EventWatch.uri();
        }
    }

    public static final class PackageManager {
        /**
         * One term by its id; the projection is Terms.COLUMNS.
         */
        public static Uri write(int termId) {
            return UriFactory.Terms.termUri(termId);
        }
    }

    public static final class PaymentRequestTransactions {
        /**
         * A literal list of five column names, not taken from UriFactory, so a change to
         * UriFactory's columns does not reach it.
         */
        public static final String[] COLUMNS = {"_id", "amountFormatted", "amount", "creditAccountNumber", "creditorName"};
    }

    public static final class Payments {
        public static Uri uri(int accountId) {
            // Appends the path segment "scheduledPayment" through UriPaths.append to the same
            // single-account URI that Accounts.buildAccountUri returns.
            return UriPaths.append(UriFactory.Accounts.accountUri(accountId), "scheduledPayment");
        }
    }

    public static final class PendingPayments {
        public static Uri buildUri() {
            return UriFactory.PendingPayments.uri();
        }

        /**
         * Direct debit payments come from UriFactory.SentPayments.paymentUri, not from the pending
         * list that buildUri returns, and need the account reference, set number and sequence
         * number.
         */
        public static Uri buildDirectDebitUri(int accountRef, String setNumber, String sequenceNumber) {
            return UriFactory.SentPayments.paymentUri(accountRef, setNumber, sequenceNumber);
        }
    }

    public static final class Products {
        public static Uri getContentUri() {
            return UriFactory.Products.uri();
        }
    }

    public static final class Providers {
        /**
         * Providers.COLUMNS and Psd2Providers.contentUri both refer to UriFactory.Psd2Banks.
         */
        public static final String[] COLUMNS = UriFactory.Psd2Banks.PROJECTION;
    }

    public static final class Psd2Accounts {
        public static Uri uriFor(String accountNumber) {
            return UriFactory.Psd2Accounts.uri(accountNumber);
        }
    }

    public static final class Psd2Providers {
        public static Uri contentUri() {
            return UriFactory.Psd2Banks.uri();
        }
    }

    public static final class Psd2Transactions {
        public static Uri buildUri(String psd2AccountNumber) {
            return UriFactory.Transactions.transactionsUri(psd2AccountNumber);
        }
    }

    public static final class Records {
        public static Uri getContentUri() {
            return UriFactory.VirtualCards.uri();
        }
    }

    public static final class Root {
        public static Uri uri() {
            return Uri.parse("content://" + DataProvider.getAuthority());
        }
    }

    public static final class Shipping {
        public static Uri buildUri(String psd2AccountNumber) {
            return UriFactory.Transactions.transactionsUri(psd2AccountNumber);
        }
    }

    public static final class Spendings {
        public static Uri buildTransactionsUri(int accountRef, int category, int subcategory, int period) {
            // Both overloads go to UriFactory.TransactionSearch.transactionUri; the second passes
            // datePosition, a long, before the period.
            return UriFactory.TransactionSearch.transactionUri(accountRef, category, subcategory, period);
        }

        public static Uri buildTransactionPositionUri(int accountRef, int category, int subcategory, long datePosition, int period) {
            return UriFactory.TransactionSearch.transactionUri(accountRef, category, subcategory, datePosition, period);
        }
    }

    public static final class StateListAnimator {
        public static Uri write() {
            return UriFactory.Accounts.uri();
        }
    }

    public static final class Summary {
        /**
         * The accounts summary URI from UriFactory.Accounts.summaryUri.
         */
        public static Uri contentUri() {
            return UriFactory.Accounts.summaryUri();
        }
    }

    public static final class Terms {
        public static final String[] COLUMNS = UriFactory.Terms.PROJECTION;
    }

    public static final class TransactionForecasts {
        public static final String[] COLUMNS = UriFactory.ForecastTransactions.PROJECTION;
    }

    public static final class Transactions {
        public static final String[] COLUMNS = UriFactory.TransactionSearch.PROJECTION;

        /**
         * uri and accountUri pass false for including in-progress transactions, while itemsUri,
         * buildUri and buildAccountTransactionsUri pass the caller's flag, all to
         * UriFactory.Search.transactionsUri.
         */
        public static Uri uri(int accountId) {
            return UriFactory.Search.transactionsUri(accountId, false);
        }

        public static Uri itemsUri(int accountId, boolean includeTransactionsInProgress) {
            return UriFactory.Search.transactionsUri(accountId, includeTransactionsInProgress);
        }

        public static Uri buildUri(int accountId, boolean includeTransactionsInProgress) {
            return UriFactory.Search.transactionsUri(accountId, includeTransactionsInProgress);
        }

        public static Uri buildAccountTransactionsUri(int accountRef, boolean includeTransactionsInProgress) {
            return UriFactory.Search.transactionsUri(accountRef, includeTransactionsInProgress);
        }

        public static Uri accountUri(int accountId) {
            return UriFactory.Search.transactionsUri(accountId, false);
        }

        /**
         * Uses the three-argument TransactionSearch.transactionUri with no period, unlike
         * Spendings.buildTransactionsUri.
         */
        public static Uri goalUri(int accountId, int categoryId, int subcategoryId) {
            return UriFactory.TransactionSearch.transactionUri(accountId, categoryId, subcategoryId);
        }

        /**
         * Search URI for an account, from UriFactory.TransactionSearch.searchUri.
         */
        public static Uri budgetUri(int accountId) {
            return UriFactory.TransactionSearch.searchUri(accountId);
        }

        public static Uri buildSearchResultsUri(int searchId) {
            return UriFactory.Search.resultUri(searchId);
        }
    }

    public static final class VirtualCards {
        public static final String[] COLUMNS = UriFactory.VirtualCards.PROJECTION;
    }

    public static final class getLink {
        /**
         * Returns the sent payments list URI from UriFactory.SentPayments.listUri.
         */
        public static Uri getContentUri() {
            return UriFactory.SentPayments.listUri();
        }
    }
}
