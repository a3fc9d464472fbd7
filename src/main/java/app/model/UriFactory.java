/*
 * Builds the content URIs and column lists that callers use to query the app's content provider.
 * Every URI starts from baseUri, the content scheme plus the authority from
 * DataProvider.getAuthority. Each nested class adds its own path segments and query parameters,
 * and many nest under Accounts.accountUri so that an account id leads the path. Most nested
 * classes pair those URIs with PROJECTION arrays naming the columns to request. The small classes
 * near the end only forward to other nested classes' builders. ActivityLifecycleCallback holds a
 * HostFragment and offers empty lifecycle hooks, and EventWatch fills one projection column at
 * class load by decoding it from a table under a shared lock.
 */
package app.model;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.provider.BaseColumns;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Holds no instance state; everything is reached through static nested classes and static fields.
 */
public final class UriFactory {
    /**
     * Root of every URI in this class. It is static final, so it is computed once, when UriFactory
     * initializes, and keeps whatever DataProvider.getAuthority returned at that moment.
     */
    private static final Uri baseUri = Uri.parse("content://" + DataProvider.getAuthority());

    public static final class Accounts implements BaseColumns {
        /**
         * The four arrays below are assigned in the static block. They are final references to
         * mutable arrays, so a caller that writes an element changes the columns every later query
         * requests.
         */
        public static final String[] PROJECTION;
        public static final String[] PROJECTION_BRIEF;
        public static final String[] PROJECTION_FLAGS;
        /**
         * The smallest column set: only alias and number. It is assigned inline, unlike the other
         * three.
         */
        public static final String[] PROJECTION_MIN = {"alias", "accountNumber"};
        public static final String[] PROJECTION_SHORT;
        /**
         * Path base for every account URI: baseUri with the single segment account appended by
         * Uri.withAppendedPath.
         */
        private static final Uri accountsUri = Uri.withAppendedPath(UriFactory.baseUri, "account");

        public enum ViewMode {
            NORMAL,
            PORTFOLIO,
            CREDIT_CARD,
            MORTGAGE,
            INSURANCE,
            PSD2_ACCOUNT,
            ACCOUNT_BALANCE_SUM,
            NUMBER_OF_ACTIVE_PAYMENT_REQUESTS,
            SAFE_TO_SPEND
        }

        static {
            // Only PROJECTION starts with _id from BaseColumns. The shorter sets skip it, which
            // matters if their cursor is handed to something that needs an _id column, such as
            // CursorAdapter.
            String[] strArr = new String[]{"_id", "alias", "productName", "accountNumber", "psd2AccountNumber", "balance", "balanceLabel", "depotLabel", "productGroup", "currency", "accountRole", "depotValue", "BIC", "accountRef", "subAccount", "externalPayment", "internalPayment", "isAllowedIdealAccount", "accountType", "columnMightHaveDebitCard", "creditLimit", "isVisible", "mightHaveSavingsGoals", "withdrawalInterestMessage", "isPsd2Allowed", "balanceDate", "collectionStatus", "psd2AccountStatus", "safeToSpendAccountId"};
            PROJECTION = strArr;
            strArr = new String[]{"alias", "BIC", "accountNumber", "psd2AccountNumber", "balanceLabel", "productGroup", "accountRef", "accountType", "depotLabel", "internalPayment", "psd2AccountStatus", "safeToSpendAccountId"};
            PROJECTION_BRIEF = strArr;
            strArr = new String[]{"alias", "accountNumber", "productGroup", "accountRef", "accountType", "isVisible"};
            PROJECTION_SHORT = strArr;
            strArr = new String[]{"alias", "accountNumber", "productGroup", "isVisible", "accountType", "accountRef", "productGroup"};
            PROJECTION_FLAGS = strArr;
        }

        /**
         * All eight flags are false, so the query ends in showInvisible=false&showPortfolio=false
         * and so on, through includeSafeToSpend=false.
         */
        public static Uri uri() {
            return buildUri(false, false, false, false, false, false, false, false);
        }

        /**
         * Sets showInvisible and showPortfolio to true and the rest to false. portfolioUri passes
         * the same arguments, so both return equal URIs.
         */
        public static Uri visibleUri() {
            return buildUri(true, true, false, false, false, false, false, false);
        }

        /**
         * Same flags as visibleUri: showInvisible=true, showPortfolio=true, every other flag
         * false.
         */
        public static Uri portfolioUri() {
            return buildUri(true, true, false, false, false, false, false, false);
        }

        /**
         * Every flag except showInvisible is true, for example
         * account?showInvisible=false&showPortfolio=true&showMortgage=true&...&includeSafeToSpend=true.
         */
        public static Uri summaryUri() {
            return buildUri(false, true, true, true, true, true, true, true);
        }

        /**
         * Appends eight query parameters in a fixed order that differs from the argument order:
         * showInvisible, showPortfolio, showMortgage, showInsurance, showAccountsBalanceSum,
         * showPsd2Accounts, showNumberOfActivePaymentRequests, includeSafeToSpend. The last
         * argument is written under the key includeSafeToSpend, not showSafeToSpend.
         * String.valueOf gives the literal true or false. Each build().buildUpon() pair only
         * round-trips the builder and adds nothing to the result.
         */
        private static Uri buildUri(boolean showInvisible, boolean showPortfolio, boolean showAccountsBalanceSum, boolean showMortgage, boolean showInsurance, boolean showPsd2Accounts, boolean showNumberOfActivePaymentRequests, boolean showSafeToSpend) {
            return accountsUri.buildUpon().appendQueryParameter("showInvisible", String.valueOf(showInvisible)).build().buildUpon().appendQueryParameter("showPortfolio", String.valueOf(showPortfolio)).build().buildUpon().appendQueryParameter("showMortgage", String.valueOf(showMortgage)).build().buildUpon().appendQueryParameter("showInsurance", String.valueOf(showInsurance)).build().buildUpon().appendQueryParameter("showAccountsBalanceSum", String.valueOf(showAccountsBalanceSum)).build().buildUpon().appendQueryParameter("showPsd2Accounts", String.valueOf(showPsd2Accounts)).build().buildUpon().appendQueryParameter("showNumberOfActivePaymentRequests", String.valueOf(showNumberOfActivePaymentRequests)).build().buildUpon().appendQueryParameter("includeSafeToSpend", String.valueOf(showSafeToSpend)).build();
        }

        /**
         * Boxes the id and passes it to UriPaths.append after account. AccountDetails,
         * AddressBook, Balances, Budgets, CounterAccounts, DirectDebits, Search, SentPayments and
         * TransactionSearch all build on this result, so changing its shape moves every
         * account-scoped URI.
         */
        public static Uri accountUri(int id) {
            return UriPaths.append(accountsUri, Integer.valueOf(id));
        }

        /**
         * Carries no account id, unlike CounterAccounts.uri(int), which puts counterAccount after
         * a specific account's URI.
         */
        public static Uri counterAccountUri() {
            return UriPaths.append(accountsUri, "counterAccount");
        }

        /**
         * Alias of uri(): no flags set, all eight parameters false.
         */
        public static Uri getUri() {
            return uri();
        }

        /**
         * Second alias of uri(), with the same all-false query.
         */
        public static Uri contentUri() {
            return uri();
        }
    }

    public static final class AccountDetails implements BaseColumns {
        public static final String[] PROJECTION = new String[]{"_id", "debit", "credit", "overdraftDays", "overdraftDaysUsed", "COLUMN_INTEREST_PERIOD"};

        /**
         * Starts from the account's URI and adds the segments details and calculated, in that
         * order.
         */
        public static Uri calculatedUri(int accountId) {
            return UriPaths.append(Accounts.accountUri(accountId), "details", "calculated");
        }
    }

    public static final class AddressBook implements BaseColumns {
        public static final String[] PROJECTION = new String[]{"_id", "accountName", "accountNumber", "accountNickName", "sequenceNumber", "lastUsedDate", "balance", "accountIsInternal", "accountProductGroup"};
        /**
         * Unscoped address book path: baseUri plus addressBookItem, returned as is by uri().
         */
        private static final Uri addressBookUri = Uri.withAppendedPath(UriFactory.baseUri, "addressBookItem");

        public static Uri uri() {
            return addressBookUri;
        }

        /**
         * Account-scoped variant: addressBookItem goes under the account's URI, then
         * privateUser=true or privateUser=false is added as a query parameter.
         */
        public static Uri uri(int accountId, boolean isPrivate) {
            return UriPaths.append(Accounts.accountUri(accountId), "addressBookItem").buildUpon().appendQueryParameter("privateUser", String.valueOf(isPrivate)).build();
        }
    }

    public static final class BankCodes implements BaseColumns {
        public static final String[] PROJECTION = {"_id", "BankCode", "BankName"};
        /**
         * baseUri plus bankCode; uri() returns it unchanged.
         */
        private static final Uri bankCodeUri = Uri.withAppendedPath(UriFactory.baseUri, "bankCode");

        public static Uri uri() {
            return bankCodeUri;
        }
    }

    public static final class Balances implements BaseColumns {
        public static final String[] PROJECTION = new String[]{"_id", "amount", "bookDate"};

        /**
         * Puts balance and then list under the account URI, so balances are always requested per
         * account.
         */
        public static Uri balanceUri(int accountId) {
            return UriPaths.append(Accounts.accountUri(accountId), "balance", "list");
        }
    }

    /**
     * Implements BaseColumns although it builds no URI; the interface only adds the _ID and _COUNT
     * constants.
     */
    public static class ActivityLifecycleCallback implements BaseColumns {
        /**
         * Public and settable. After the no-argument constructor it stays null until assigned, and
         * getActivity then throws NullPointerException.
         */
        public HostFragment fragment;

        public ActivityLifecycleCallback() {
        }

        public ActivityLifecycleCallback(HostFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Checks for a fragment activity first and a plain activity second, so a holder that
         * answers true to both gets the FragmentActivityHost path. A holder that is neither throws
         * IllegalArgumentException.
         */
        public static HostFragment getFragment(ActivityHolder activity) {
            if (activity.isFragmentActivity()) {
                return FragmentActivityHost.obtain(activity.asFragmentActivity());
            }
            if (activity.isActivity()) {
                return ActivityHost.obtain(activity.asActivity());
            }
            throw new IllegalArgumentException("Can't get fragment for unexpected activity.");
        }

        /**
         * Delegates to the held fragment, so the result depends on fragment being set.
         */
        public Activity getActivity() {
            return fragment.getActivity();
        }

        // Lifecycle hooks; subclasses override the ones they need.
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
        }

        public void onResume() {
        }

        public void onCreate(Bundle savedInstanceState) {
        }

        /**
         * Empty like the other hooks: nothing is written to the writer unless a subclass overrides
         * it.
         */
        public void dump(String prefix, FileDescriptor descriptor, PrintWriter writer, String[] args) {
        }

        public void onStart() {
        }

        public void onStop() {
        }

        public void onDestroy() {
        }

        public void onSaveInstanceState(Bundle outState) {
        }
    }

    public static final class Budgets implements BaseColumns {
        public static final String[] PROJECTION = new String[]{"_id", "categoryId", "categoryName", "amount", "historicAmount", "maxAmount", "maxHistoricAmount", "shortName", "periodName", "longPeriodName"};
        /**
         * PROJECTION with startDate and endDate inserted between historicAmount and maxAmount; the
         * other columns keep their relative order.
         */
        public static final String[] PROJECTION_DATED = new String[]{"_id", "categoryId", "categoryName", "amount", "historicAmount", "startDate", "endDate", "maxAmount", "maxHistoricAmount", "shortName", "periodName", "longPeriodName"};

        public static Uri categoriesUri(int accountId) {
            return UriPaths.append(Accounts.accountUri(accountId), "category");
        }

        /**
         * Same path as the one-argument version, plus period as a query parameter, for example
         * period=3 for an int 3.
         */
        public static Uri categoriesUri(int accountId, int period) {
            return UriPaths.append(Accounts.accountUri(accountId), "category").buildUpon().appendQueryParameter("period", String.valueOf(period)).build();
        }

        /**
         * Builds account/<id>/category first, then appends the boxed category id and subcategory.
         */
        public static Uri subcategoriesUri(int accountId, int categoryId) {
            return UriPaths.append(UriPaths.append(Accounts.accountUri(accountId), "category"), Integer.valueOf(categoryId), "subcategory");
        }

        /**
         * Reuses subcategoriesUri and only adds the period query parameter, so the two overloads
         * share one path shape.
         */
        public static Uri subcategoriesUri(int accountId, int categoryId, int period) {
            return subcategoriesUri(accountId, categoryId).buildUpon().appendQueryParameter("period", String.valueOf(period)).build();
        }

        /**
         * Same prefix as subcategoriesUri, but ends in historic instead of subcategory.
         */
        public static Uri categoryHistoricUri(int accountId, int categoryId) {
            return UriPaths.append(UriPaths.append(Accounts.accountUri(accountId), "category"), Integer.valueOf(categoryId), "historic");
        }

        /**
         * Three nested appends: category under the account, then the category id and subcategory,
         * then the subcategory id and historic.
         */
        public static Uri subcategoryHistoricUri(int accountId, int categoryId, int subcategoryId) {
            return UriPaths.append(UriPaths.append(UriPaths.append(Accounts.accountUri(accountId), "category"), Integer.valueOf(categoryId), "subcategory"), Integer.valueOf(subcategoryId), "historic");
        }
    }

    public static final class Categories implements BaseColumns {
        public static final String[] PROJECTION = new String[]{"_id", "Name", "ShortName"};
        /**
         * Global category path, not scoped to an account, unlike the category URIs in Budgets.
         */
        private static final Uri categoryUri = Uri.withAppendedPath(UriFactory.baseUri, "category");

        public static Uri uri() {
            return categoryUri;
        }

        /**
         * Puts the category id and subcategory under the global category path.
         */
        public static Uri subcategoriesUri(int categoryId) {
            return UriPaths.append(categoryUri, Integer.valueOf(categoryId), "subcategory");
        }
    }

    public static final class Charities implements BaseColumns {
        public static final String[] PROJECTION = new String[]{"_id", "charityName", "charityBBAN", "charityIBAN"};
        private static final Uri charityUri = Uri.withAppendedPath(UriFactory.baseUri, "charity");

        /**
         * The bban string is passed as a path segment under charity, with no account id involved.
         */
        public static Uri uri(String bban) {
            return UriPaths.append(charityUri, bban);
        }
    }

    public static final class Charity {
        /**
         * Assigns the same array object as Charities.PROJECTION, so writing an element through
         * either name changes both.
         */
        public static final String[] PROJECTION = Charities.PROJECTION;

        /**
         * Forwards to Charities.uri with the same bban.
         */
        public static Uri byAccount(String bban) {
            return Charities.uri(bban);
        }
    }

    public static final class CounterAccounts implements BaseColumns {
        public static final String[] PROJECTION = new String[]{"_id", "accountName", "accountNumber", "balance"};

        /**
         * Account-scoped counter accounts; see Accounts.counterAccountUri for the variant without
         * an id.
         */
        public static Uri uri(int accountId) {
            return UriPaths.append(Accounts.accountUri(accountId), "counterAccount");
        }
    }

    public static final class Countries implements BaseColumns {
        public static final String[] PROJECTION = new String[]{"_id", "countryISO2", "countryISO3", "countryName", "category", "showTincode", "tincodeMandatory"};
        private static final Uri countryUri = Uri.withAppendedPath(UriFactory.baseUri, "country");

        public enum Kind {
            HEADING,
            OTHER
        }

        /**
         * Country list without a category segment; contentUri() returns the same value.
         */
        public static Uri listUri() {
            return UriPaths.append(countryUri, "list");
        }

        /**
         * Sibling of list under country, so foreign and list are separate paths, not a filter on
         * list.
         */
        public static Uri foreignUri() {
            return UriPaths.append(countryUri, "foreign");
        }

        /**
         * Puts the category string after list, building country, then list, then the category.
         */
        public static Uri listUri(String category) {
            return UriPaths.append(UriPaths.append(countryUri, "list"), category);
        }

        /**
         * The country code goes directly under country, with no list segment.
         */
        public static Uri uri(String countryCode) {
            return UriPaths.append(countryUri, countryCode);
        }

        /**
         * Alias of listUri().
         */
        public static Uri contentUri() {
            return listUri();
        }

        /**
         * Alias of listUri(category).
         */
        public static Uri contentUri(String category) {
            return listUri(category);
        }
    }

    public static final class CustomerData implements BaseColumns {
        public static final String[] PROJECTION = new String[]{"_id", "customerId", "dateOfBirth", "name", "initials", "titles", "insertions", "gender", "contract"};
        private static final Uri customerDataUri = Uri.withAppendedPath(UriFactory.baseUri, "customerData");

        /**
         * baseUri plus customerData, returned unchanged; Customers.getContentUri forwards here.
         */
        public static Uri uri() {
            return customerDataUri;
        }
    }

    public static final class Customers {
        public static Uri getContentUri() {
            return CustomerData.uri();
        }
    }

    public static final class DigitalAddresses implements BaseColumns {
        public static final String[] PROJECTION = new String[]{"_id", "addressCategory", "addressValue", "defaultAddress"};
        private static final Uri digitalAddressUri = Uri.withAppendedPath(UriFactory.baseUri, "digitalAddress");

        public static Uri uri() {
            return digitalAddressUri;
        }

        /**
         * Adds default under the digital address path.
         */
        public static Uri defaultUri() {
            return UriPaths.append(digitalAddressUri, "default");
        }
    }

    public static final class DirectDebits implements BaseColumns {
        public static final String[] PROJECTION = new String[]{"_id", "transactionId", "creditAccount", "creditorName", "creditorId", "mandateId", "amount", "amountFormatted", "announcementStatus", "settlementDate", "remittanceInfo", "refusalAllowedUntilDate", "refusalDate", "scheduledPaymentDate", "scheduledPaymentType", "isDirectDebitAnnouncement"};

        /**
         * The type string becomes the segment after directDebitAnnouncement under the account URI.
         */
        public static Uri announcementsUri(int accountId, String type) {
            return UriPaths.append(Accounts.accountUri(accountId), "directDebitAnnouncement", type);
        }
    }

    public static final class EventWatch implements BaseColumns {
        /**
         * Added to length in decode, and also to a length read from the table when the length
         * comes from there.
         */
        private static int lengthOffset;
        /**
         * Shared counter that the static block reads and uri() writes, while uri(String) reads it;
         * the accessors chain their arithmetic through it and flowState.
         */
        private static int flowCounter;
        /**
         * Added to index wherever decode reads the table, both for the length and for the start
         * position.
         */
        private static int indexOffset;
        /**
         * Byte table that decode reads backward; set by initDecoder. When it is null, decode reads
         * shortData instead.
         */
        private static byte[] data;
        /**
         * Alternative table for decode. initDecoder leaves it null, so it is used only if data is
         * null.
         */
        private static short[] shortData;
        /**
         * Added to charBase to give the first character of each decoded string.
         */
        private static int charOffset;
        private static final Uri eventWatchUri;
        public static final String[] PROJECTION;
        /**
         * Set to 1 first in the static block and then rewritten by each accessor's counter
         * arithmetic.
         */
        private static int flowState;

        static {
            // Runs before initDecoder, so flowState already holds a value before any later step
            // reads or writes it.
            flowState = 1;
            // Must come before decode, which reads the offsets and table set here; with the
            // default zero values it would read from another position.
            initDecoder();
            eventWatchUri = Uri.withAppendedPath(UriFactory.baseUri, "eventWatch");
            // Twelve slots. Every slot but index 9 is a literal; slot 9 is filled from decode's
            // output.
            String[] projection = new String[12];
            projection[0] = "_id";
            projection[1] = "type";
            projection[2] = "accountRef";
            projection[3] = "digitalAddressId";
            projection[4] = "digitalAddressCategory";
            projection[5] = "balanceLowAmount";
            projection[6] = "balanceHighAmount";
            projection[7] = "transactionAccountNumber";
            projection[8] = "metadata";
            // The five decode arguments are computed here from platform calls combined with
            // constants. The decoded text depends on all of them together with the offsets from
            // initDecoder, so changing any one of these expressions changes projection[9].
            int charBase = Color.rgb(0, 0, 0) + 707196966;
            int index = 1950784160 - (Process.getThreadPriority(0) + 20 >> 6);
            short addend = (short) (119 - Color.argb(0, 0, 0, 0));
            int length = TextUtils.getCapsMode("", 0, 0) - 105;
            byte xorKey = (byte) (75 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
            // A one-element array serves as decode's output slot, since decode returns void.
            Object[] result = new Object[1];
            decode(charBase, index, addend, length, xorKey, result);
            // intern() returns the canonical String instance, so this column name is
            // reference-equal to any string literal with the same content.
            projection[9] = ((String) result[0]).intern();
            projection[10] = "alias";
            projection[11] = "addressValue";
            PROJECTION = projection;
            int i = flowCounter + 107;
            flowState = i % 128;
            if ((i % 2 == 0 ? 71 : 79) != 79) {
                int quotient = 34 / 0;
            }
        }

        // Rebuilds an encoded string from the data table into result[0].
        private static void decode(int charBase, int index, short addend, int length, byte xorKey, Object[] result) {
            // Every DecoderState field is shared across calls; the synchronized block keeps
            // concurrent decodes from interleaving position, current, previous and step.
            String decoded;
            synchronized (DecoderState.lock) {
                StringBuilder builder = new StringBuilder();
                // A count of -1 signals that the real length is stored in the table instead of
                // being passed in.
                int count = length + lengthOffset;
                int lengthFromData;
                if (count == -1) {
                    lengthFromData = 1;
                } else {
                    lengthFromData = 0;
                }
                if (lengthFromData != 0) {
                    if (data != null) {
                        // The table entry is offset by lengthOffset and narrowed to a byte, or to
                        // a short for shortData, before it becomes the length.
                        count = (byte) (data[indexOffset + index] + lengthOffset);
                    } else {
                        count = (short) (shortData[indexOffset + index] + lengthOffset);
                    }
                }
                // A count of zero or less skips the loop, so decode then yields an empty string.
                if (count > 0) {
                    // Start position for the backward read. It is one slot later when the length
                    // came from the table, so that length slot is not read as a character. For
                    // example, with count 3 and no table length, the reads are at index + 1 +
                    // indexOffset and then the slot before it.
                    DecoderState.position = index + count - 2 + indexOffset + (lengthFromData != 0 ? 1 : 0);
                    // The first character comes from the arguments alone, charBase plus
                    // charOffset, and needs no table read.
                    DecoderState.current = (char) (charBase + charOffset);
                    builder.append(DecoderState.current);
                    DecoderState.previous = DecoderState.current;
                    DecoderState.step = 1;
                    // Appends count minus one more characters, so the result is exactly count
                    // characters long.
                    while (DecoderState.step < count) {
                        if (data != null) {
                            byte value = data[DecoderState.position--];
                            // Each character is the previous one plus the table value, with addend
                            // added, narrowed, and then XOR'd with xorKey. The post-decrement
                            // walks the table backward.
                            DecoderState.current = (char) (DecoderState.previous + ((byte) (value + addend) ^ xorKey));
                        } else {
                            short value = shortData[DecoderState.position--];
                            DecoderState.current = (char) (DecoderState.previous + ((short) (value + addend) ^ xorKey));
                        }
                        builder.append(DecoderState.current);
                        DecoderState.previous = DecoderState.current;
                        DecoderState.step++;
                    }
                }
                decoded = builder.toString();
            }
            // Written outside the lock, after the builder is complete.
            result[0] = decoded;
        }

        /**
         * Sets the state decode depends on. It must run before decode, and the static block calls
         * it first. shortData is left untouched, so decode takes its byte branches while data is
         * set.
         */
        static void initDecoder() {
            indexOffset = -1950784160;
            lengthOffset = 111;
            charOffset = -690419646;
            data = new byte[]{-49, -45, -47, 64, 63, 0};
        }

        public static Uri uri() {
            int i = flowState + 111;
            flowCounter = i % 128;
            int i2 = i % 2;
            // eventWatchUri, baseUri plus eventWatch, is the value handed back. The arithmetic
            // around it only updates flowCounter and flowState.
            Uri uri = eventWatchUri;
            i = flowCounter + 19;
            flowState = i % 128;
            if ((i % 2 == 0 ? 68 : 9) != 9) {
                ((EventWatch) null).superHashCode();
                return uri;
            }
            return uri;
        }

        public static Uri uri(String alertId) {
            Uri uri;
            int i = flowCounter + 83;
            flowState = i % 128;
            if ((i % 2 == 0 ? 0 : 1) != 1) {
                Uri base = uri();
                Object[] segments = new Object[1];
                segments[1] = alertId;
                uri = UriPaths.append(base, segments);
            } else {
                // Passes the alert id as a single segment after the event-watch URI; Alert.getUri
                // forwards here.
                uri = UriPaths.append(uri(), alertId);
            }
            return uri;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    public static final class Forecasts implements BaseColumns {
        public static final String[] PROJECTION;

        static {
            UriPaths.append(UriFactory.baseUri, "safetospend", "voorspellingen");
            // Only PROJECTION is kept by this class; its column names are the literal strings
            // listed.
            PROJECTION = new String[]{"_id", "myTijdstipStartOpGe", "myTijdstipEindigtOpLe"};
        }
    }

    public static final class ForecastTransactions implements BaseColumns {
        public static final String[] PROJECTION = new String[]{"_id", "COLUMN_REEKS_ID", "uitgeslotenOp", "tegenpartijIban", "tegenpartijNaam", "bedrag", "valuta", "type", "myVoorspeldBedrag", "myVoorspeldValuta", "myUitgeslotenOp", "myTegenpartijIban", "myTegenpartijNaam", "myVoorspeldeDatum", "myVoorspeldtype"};
        /**
         * baseUri plus the segments safetospend and transactievoorspellingen. TransactionSequences
         * and SafeToSpend also sit under safetospend.
         */
        private static final Uri forecastTransactionsUri = UriPaths.append(UriFactory.baseUri, "safetospend", "transactievoorspellingen");

        /**
         * The reeksId string goes directly under the forecast transactions path.
         */
        public static Uri uri(String reeksId) {
            return UriPaths.append(forecastTransactionsUri, reeksId);
        }
    }

    public static final class IdealPayments implements BaseColumns {
        public static final String[] PROJECTION = new String[]{"_id", "actionId", "amount", "amountFormatted", "currency", "description", "merchantAccountNumber", "legalName", "tradeName", "receiverName", "merchantReturnUrl", "createTimestampAcquirer", "purchaseId", "status"};
        private static final Uri idealPaymentUri = Uri.withAppendedPath(UriFactory.baseUri, "idealPayment");

        public static Uri uri() {
            return idealPaymentUri;
        }
    }

    public static final class Messages implements BaseColumns {
        public static final String[] PROJECTION = new String[]{"_id", "title", "text", "statusCode", "category", "creationDate", "callToActionUrl", "callToActionButtonText", "uuid"};
        private static final Uri messageUri = Uri.withAppendedPath(UriFactory.baseUri, "message");

        /**
         * Builds the folder path first and then adds list.
         */
        public static Uri listUri(FolderType category) {
            return UriPaths.append(folderUri(category), "list");
        }

        /**
         * Uses the enum ordinal, not its name, so reordering the FolderType constants changes
         * which folder every URI points to.
         */
        private static Uri folderUri(FolderType category) {
            return UriPaths.append(messageUri, "folder", Integer.valueOf(category.ordinal()));
        }
    }

    public static final class PaymentRequests implements BaseColumns {
        public static final String[] PROJECTION = new String[]{"_id", "id", "amount", "amountFormatted", "description", "accountNumber", "status", "nroTransactions", "expirationDate", "accountName", "secureParameter"};
        private static final Uri paymentRequestUri = Uri.withAppendedPath(UriFactory.baseUri, "paymentRequest");

        public static Uri uri() {
            return paymentRequestUri;
        }

        /**
         * The id string is a path segment under paymentRequest; detailUri returns the same value.
         */
        public static Uri uri(String id) {
            return UriPaths.append(paymentRequestUri, id);
        }

        /**
         * Puts transaction and then list under the payment request's own path.
         */
        public static Uri transactionsUri(String id) {
            return UriPaths.append(UriPaths.append(paymentRequestUri, id), "transaction", "list");
        }

        /**
         * Alias of uri(), the bare paymentRequest path.
         */
        public static Uri contentUri() {
            return uri();
        }

        public static Uri detailUri(String id) {
            return uri(id);
        }
    }

    public static final class PendingPayments implements BaseColumns {
        public static final String[] PROJECTION = new String[]{"_id", "creditorName", "creditorCity", "creditAccountNumber", "amount", "amountFormatted", "currency", "debitAccountRef", "creditAccountRef", "formCode", "info", "reference", "sequenceNumber", "valueDate", "creditorIsInternal"};
        private static final Uri pendingPaymentUri = Uri.withAppendedPath(UriFactory.baseUri, "pendingPayment");

        public static Uri uri() {
            return pendingPaymentUri;
        }

        /**
         * The id string is a single segment under pendingPayment.
         */
        public static Uri uri(String id) {
            return UriPaths.append(pendingPaymentUri, id);
        }
    }

    public static final class ProductFeatures implements BaseColumns {
        public static final String[] PROJECTION;

        static {
            Uri.withAppendedPath(UriFactory.baseUri, "productFeature");
            PROJECTION = new String[]{"_id", "featureValue"};
        }
    }

    public static final class ProductSummaries implements BaseColumns {
        /**
         * Only declares columns; this class has no URI builder.
         */
        public static final String[] PROJECTION = new String[]{"_id", "productType", "productName", "productSubtitle", "groupUrl"};
    }

    public static final class Products implements BaseColumns {
        public static final String[] PROJECTION = new String[]{"_id", "productType", "productName", "groupUrl", "productUrl", "hasImplementedFeatures", "minAge", "applicationType", "jointAccountAllowed", "endorserAllowed", "debitCardAllowed", "personalCardAllowed"};
        /**
         * Public, unlike the private URI fields of most sibling classes, so callers can read it
         * directly as well as through uri().
         */
        public static final Uri productUri = Uri.withAppendedPath(UriFactory.baseUri, "product");

        public static Uri uri() {
            return productUri;
        }
    }

    public static final class Psd2Accounts implements BaseColumns {
        public static final String[] PROJECTION = new String[]{"_id", "type", "accountNumber", "accountNumberFormatted", "bic", "name", "balanceAmount", "balanceAmountFormatted", "balanceCurrency", "balanceDate", "collectionResultCode", "numTransactions", "expirationDate", "creationDate", "bankName", "psd2AccountStatus", "numCollectionsAvailable", "collectionDate"};
        private static final Uri psd2AccountUri = Uri.withAppendedPath(UriFactory.baseUri, "psd2Account");

        public static Uri uri() {
            return psd2AccountUri;
        }

        /**
         * Base for Transactions.transactionsUri, which adds transaction and list after the id.
         */
        public static Uri uri(String id) {
            return UriPaths.append(psd2AccountUri, id);
        }
    }

    public static final class Psd2Banks implements BaseColumns {
        public static final String[] PROJECTION = new String[]{"_id", "name", "bic", "authorizeUrl", "providerKey"};
        private static final Uri psd2BankUri = Uri.withAppendedPath(UriFactory.baseUri, "psd2Bank");

        public static Uri uri() {
            // Returns the bare psd2Bank path; Entries.write forwards here.
            return psd2BankUri;
        }
    }

    public static final class SavingsGoals implements BaseColumns {
        public static final String[] PROJECTION = new String[]{"_id", "name", "accountNumber", "goalAmount", "currentAmount", "balanceLabel", "endDate", "isComplete", "isExceeded", "isHideBadge", "icon"};
        private static final Uri savingsGoalUri = Uri.withAppendedPath(UriFactory.baseUri, "savingsGoal");

        public static Uri uri() {
            return savingsGoalUri;
        }

        /**
         * Boxes the id as a segment under savingsGoal. PackageItemInfo and transactions both
         * forward here.
         */
        public static Uri uri(int myId) {
            return UriPaths.append(savingsGoalUri, Integer.valueOf(myId));
        }
    }

    public static final class Search implements BaseColumns {
        public static final String[] PROJECTION = new String[]{"_id", "shortType", "amountFormatted", "amount", "bookDate", "creditAccountNumber", "creditorName", "creditorAccountRef", "creditorIsInternal", "description", "reference", "inProgress", "endToEndId", "creditorBic", "creditorId", "mandateId", "remittanceInfo", "productGroup", "addressBookOption", "copyPaymentOption", "googleSearchOption", "createPaymentRequestOption", "transactionReversalDate", "updatedBalance", "sequenceNumber", "journalDate", "entryDate", "state", "errorDetails", "confirmationType", "confirmationTimestamp"};
        /**
         * A subset of PROJECTION holding _id, the two amount columns and the creditor fields.
         */
        public static final String[] PROJECTION_SHORT = new String[]{"_id", "amountFormatted", "amount", "creditAccountNumber", "creditorName"};
        private static final Uri searchUri = Uri.withAppendedPath(UriFactory.baseUri, "search");

        /**
         * Puts transaction and list under the account, then adds
         * includeTransactionsInProgress=true or includeTransactionsInProgress=false as a query
         * parameter.
         */
        public static Uri transactionsUri(int accountId, boolean includeTransactionsInProgress) {
            return UriPaths.append(Accounts.accountUri(accountId), "transaction", "list").buildUpon().appendQueryParameter("includeTransactionsInProgress", String.valueOf(includeTransactionsInProgress)).build();
        }

        /**
         * Global search path with the boxed search id, not scoped to an account.
         */
        public static Uri resultUri(int searchId) {
            return UriPaths.append(searchUri, Integer.valueOf(searchId));
        }
    }

    public static final class Terms implements BaseColumns {
        public static final String[] PROJECTION = new String[]{"_id", "documentName", "document", "documentType"};
        private static final Uri termsUri = Uri.withAppendedPath(UriFactory.baseUri, "terms");

        /**
         * Boxes the term id as a segment under terms.
         */
        public static Uri termUri(int termId) {
            return UriPaths.append(termsUri, Integer.valueOf(termId));
        }
    }

    public static final class ScheduledPayments implements BaseColumns {
        /**
         * Only declares columns; this class builds no URI.
         */
        public static final String[] PROJECTION = new String[]{"_id", "debitAccountRef", "creditAccountRef", "referenceNumber", "startDate", "endDate", "creditAccountNumber", "creditorName", "creditorCity", "info", "period", "amount", "amountFormatted", "currency", "latestExecutionDate", "nextScheduledDate", "creditorIsInternal", "scheduledPaymentDate", "scheduledPaymentType"};
    }

    public static final class SentPayments implements BaseColumns {
        public static final String[] PROJECTION = new String[]{"_id", "creditorName", "creditorCity", "creditAccountNumber", "amount", "amountFormatted", "currency", "debitAccountRef", "formCode", "info", "reference", "sequenceNumber", "valueDate", "valueDateLabel", "setNumber", "paymentState", "responseMessage", "hasTransactionStatement", "paymentRouteUsed", "confirmationType", "alias", "accountNumber", "scheduledPaymentDate", "scheduledPaymentType"};
        private static final Uri sentPaymentUri = Uri.withAppendedPath(UriFactory.baseUri, "sentPayment");

        /**
         * Segments after the account URI: sentPayment, referenceNumber, the literal
         * sequenceNumber, and then the sequenceNumber value.
         */
        public static Uri paymentUri(int accountId, String referenceNumber, String sequenceNumber) {
            return UriPaths.append(Accounts.accountUri(accountId), "sentPayment", referenceNumber, "sequenceNumber", sequenceNumber);
        }

        /**
         * Unscoped list of sent payments: baseUri, sentPayment, list.
         */
        public static Uri listUri() {
            return UriPaths.append(sentPaymentUri, "list");
        }
    }

    public static final class TransactionSearch implements BaseColumns {
        public static final String[] PROJECTION = new String[]{"_id", "BookDate", "Amount", "Description", "CreditorName", "CreditAccountNumber", "Subcategory", "Category"};

        /**
         * Shares the category segment with Budgets but ends in search.
         */
        public static Uri searchUri(int accountId) {
            return UriPaths.append(Accounts.accountUri(accountId), "category", "search");
        }

        /**
         * Adds the subcategory id and transaction after Budgets.subcategoriesUri, for example
         * category, then 3, subcategory, 7 and transaction after the account URI.
         */
        public static Uri transactionUri(int accountId, int categoryId, int subcategoryId) {
            return UriPaths.append(Budgets.subcategoriesUri(accountId, categoryId), Integer.valueOf(subcategoryId), "transaction");
        }

        /**
         * Same path as the three-argument overload, plus period as a query parameter;
         * Entries.build forwards here.
         */
        public static Uri transactionUri(int accountId, int categoryId, int subcategoryId, int period) {
            return UriPaths.append(Budgets.subcategoriesUri(accountId, categoryId), Integer.valueOf(subcategoryId), "transaction").buildUpon().appendQueryParameter("period", String.valueOf(period)).build();
        }

        /**
         * The long period becomes a path segment after transaction, while start is sent under the
         * query key period.
         */
        public static Uri transactionUri(int accountId, int categoryId, int subcategoryId, long period, int start) {
            return UriPaths.append(UriPaths.append(Budgets.subcategoriesUri(accountId, categoryId), Integer.valueOf(subcategoryId), "transaction"), Long.valueOf(period)).buildUpon().appendQueryParameter("period", String.valueOf(start)).build();
        }
    }

    public static final class Transactions implements BaseColumns {
        public static final String[] PROJECTION = new String[]{"_id", "type", "amount", "amountFormatted", "currency", "status", "postingDate", "bookingDate", "valueDate", "accountServiceRef", "endToEndId", "mandateId", "category", "code", "name", "country", "address", "accountNumber", "accountNumberFormatted", "bankCode", "description", "additionalInfo", "newBalanceAmount", "newBalanceCurrency", "providerTransactionId", "creditorId"};
        /**
         * Summary columns only; it leaves out _id, unlike PROJECTION.
         */
        public static final String[] PROJECTION_SUMMARY = new String[]{"name", "description", "bookingDate", "amountFormatted", "category"};

        /**
         * Keyed by a PSD2 account id string, built on Psd2Accounts.uri(id) rather than on
         * Accounts.accountUri.
         */
        public static Uri transactionsUri(String psd2AccountId) {
            return UriPaths.append(Psd2Accounts.uri(psd2AccountId), "transaction", "list");
        }
    }

    public static final class TransactionSequences implements BaseColumns {
        /**
         * These COLUMN_ fields are public, non-final Strings. PROJECTION uses its own literals, so
         * reassigning a field does not change PROJECTION.
         */
        public static String COLUMN_CONTRA_ACCOUNT_NUMBER = "COLUMN_CONTRA_ACCOUNT_NUMBER";
        public static String COLUMN_BLACKLISTED_ON = "COLUMN_BLACKLISTED_ON";
        public static String COLUMN_CONTRA_ACCOUNT_NAME = "COLUMN_CONTRA_ACCOUNT_NAME";
        public static String COLUMN_LAST_AMOUNT = "COLUMN_LAST_AMOUNT";
        public static String COLUMN_LAST_AMOUNT_VALUTA = "COLUMN_LAST_AMOUNT_VALUTA";
        public static String COLUMN_TYPE = "COLUMN_TYPE";
        public static final String[] PROJECTION = new String[]{"COLUMN_ID", "COLUMN_BLACKLISTED_ON", "COLUMN_CONTRA_ACCOUNT_NUMBER", "COLUMN_CONTRA_ACCOUNT_NAME", "COLUMN_LAST_AMOUNT", "COLUMN_LAST_AMOUNT_VALUTA", "COLUMN_TYPE"};
        public static String COLUMN_ID = "COLUMN_ID";
        /**
         * baseUri plus safetospend and transactionSequences; uri(reeksId) appends the id after
         * these.
         */
        private static final Uri sequencesUri = UriPaths.append(UriFactory.baseUri, "safetospend", "transactionSequences");

        public static Uri uri(String reeksId) {
            return UriPaths.append(sequencesUri, reeksId);
        }
    }

    public static final class SafeToSpend implements BaseColumns {
        /**
         * Same pattern as TransactionSequences: mutable name fields next to a PROJECTION built
         * from literals.
         */
        public static String COLUMN_ACTIVATED_ON = "COLUMN_ACTIVATED_ON";
        public static String COLUMN_ALIAS = "COLUMN_ALIAS";
        public static String COLUMN_ACCOUNT_REF = "COLUMN_ACCOUNT_REF";
        public static String COLUMN_HAS_ACTIVE_PERIOD = "COLUMN_HAS_ACTIVE_PERIOD";
        public static String COLUMN_HAS_FUTURE_PREDICTIONS = "COLUMN_HAS_FUTURE_PREDICTIONS";
        public static String COLUMN_HAS_PREDICTIONS = "COLUMN_HAS_PREDICTIONS";
        public static String COLUMN_INTERVAL_START = "COLUMN_INTERVAL_START";
        public static String COLUMN_INTERVAL_TYPE = "COLUMN_INTERVAL_TYPE";
        public static String COLUMN_PRODUCT_GROUP = "COLUMN_PRODUCT_GROUP";
        public static final String[] PROJECTION = new String[]{"COLUMN_ID", "COLUMN_IBAN", "COLUMN_ACCOUNT_ID", "COLUMN_HAS_PREDICTIONS", "COLUMN_HAS_FUTURE_PREDICTIONS", "COLUMN_IS_ACTIVATED", "COLUMN_ACTIVATED_ON", "COLUMN_INTERVAL_TYPE", "COLUMN_INTERVAL_START", "COLUMN_HAS_ACTIVE_PERIOD", "COLUMN_ALIAS", "COLUMN_ACCOUNT_REF", "COLUMN_PRODUCT_GROUP"};
        /**
         * baseUri plus safetospend. uri() adds accounts, so this base is never returned by itself.
         */
        private static final Uri safeToSpendUri = Uri.withAppendedPath(UriFactory.baseUri, "safetospend");
        /**
         * Holds the column name COLUMN_ACCOUNT_ID under a field not prefixed COLUMN_; iban below
         * does the same for COLUMN_IBAN.
         */
        public static String accountId = "COLUMN_ACCOUNT_ID";
        public static String iban = "COLUMN_IBAN";

        public static Uri uri() {
            return UriPaths.append(safeToSpendUri, "accounts");
        }
    }

    public static final class VirtualCards implements BaseColumns {
        public static final String[] PROJECTION = new String[]{"_id", "accountRef", "sequenceNumber", "owner", "alias", "accountNumber", "virtualCardId", "device", "creationDate", "validUntilDate", "isTerminateAllowed"};
        /**
         * baseUri plus virtualCard, returned unchanged by uri().
         */
        private static final Uri virtualCardUri = Uri.withAppendedPath(UriFactory.baseUri, "virtualCard");

        public static Uri uri() {
            return virtualCardUri;
        }
    }

    /** Account loaders of the transfer form: counter accounts by number, by account and savings goals. */
    public static final class ActionBar {
        /**
         * Forwards to Accounts.counterAccountUri, which has no account id, unlike the
         * FragmentManager variant below.
         */
        public static Uri ComponentActivity$2() {
            return Accounts.counterAccountUri();
        }
    }

    public static final class FragmentManager {
        /**
         * Forwards to CounterAccounts.uri, which puts counterAccount under the given account.
         */
        public static Uri RemoteActionCompatParcelizer(int accountId) {
            return CounterAccounts.uri(accountId);
        }
    }

    public static final class PackageItemInfo {
        /**
         * Forwards to SavingsGoals.uri with the goal id.
         */
        public static Uri ComponentActivity$2(int goalId) {
            return SavingsGoals.uri(goalId);
        }
    }

    public static final class Alert {
        /**
         * Forwards the alert id to EventWatch.uri(String).
         */
        public static Uri getUri(String alertId) {
            return EventWatch.uri(alertId);
        }
    }

    public static final class Balance {
        /**
         * Forwards to DigitalAddresses.uri, the bare digitalAddress path.
         */
        public static Uri getUri() {
            return DigitalAddresses.uri();
        }
    }

    public static final class Base {
        /**
         * Forwards to Products.uri, the bare product path.
         */
        public static Uri getContentUri() {
            return Products.uri();
        }
    }

    public static final class Entries {
        /**
         * Forwards to TransactionSearch.transactionUri with the int period, which is sent as a
         * query parameter.
         */
        public static Uri build(int accountId, int categoryId, int subcategoryId, int period) {
            return TransactionSearch.transactionUri(accountId, categoryId, subcategoryId, period);
        }

        /**
         * Forwards to Psd2Banks.uri.
         */
        public static Uri write() {
            return Psd2Banks.uri();
        }
    }

    public static final class Listings {
        /**
         * Forwards to Transactions.transactionsUri for a PSD2 account id string.
         */
        public static Uri forAccount(String psd2AccountId) {
            return Transactions.transactionsUri(psd2AccountId);
        }
    }

    public static final class Sequences {
        /**
         * Forwards to TransactionSequences.uri with the reeksId.
         */
        public static Uri forAccount(String reeksId) {
            return TransactionSequences.uri(reeksId);
        }
    }

    public static final class transactions {
        /**
         * Forwards to SavingsGoals.uri, like PackageItemInfo.
         */
        public static Uri forId(int goalId) {
            return SavingsGoals.uri(goalId);
        }
    }
}
