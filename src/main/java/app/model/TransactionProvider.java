/*
 * Serves account data as cursors. initialize creates one ObservableListMap per record kind, keyed
 * by account id or by a string key. The read methods copy a key's list and turn each record into a
 * row, filling a column only when the cursor's projection contains it. getTransactions adds
 * pending rows ahead of booked or reserved ones and marks them in progress, and
 * getPsd2Transactions builds rows from listings the same way. Several row options depend on a
 * feature switch read through a class resolved at runtime, on the account's ChatSettings flags and
 * on resource arrays of transaction types. initialize must run before any read, because every map
 * field is null until then.
 */
package app.model;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

public final class TransactionProvider extends DataSource {

    /**
     * Set only by initialize. While it is null, every feature-dependent column reads false.
     */
    private ChatSettings account;
    AccountCursor dataSource;
    public Context context;
    public ObservableListMap<Integer, TransactionRecord> bookedTransactions;
    public ObservableListMap<Integer, TransactionRecord> pendingTransactions;
    public ObservableListMap<Integer, TransactionRecord> reservedTransactions;
    public ObservableListMap<Integer, StatusRecord> statusRecords;
    public ObservableListMap<Integer, Payment> payments;
    ObservableListMap<String, ScheduleInfo> scheduleInfos;
    public ObservableListMap<String, AmountSummary> amountSummaries;
    public ObservableListMap<String, ShippingRecord> shippingRecords;
    public ObservableListMap<String, Listing> listings;
    public ObservableListMap<Integer, Balance> balanceCache;
    public ObservableListMap<String, Forecast> forecastCache;
    public ObservableListMap<String, SequenceForecast> transactionForecastCache;
    public ObservableListMap<String, PaymentRequestTransaction> paymentRequestTransactionCache;
    /**
     * The constructor creates no maps, so calling a read method before initialize meets null map
     * fields.
     */
    TransactionProvider(Context context, AccountCursor datasource) {
        this.context = context;
        this.dataSource = datasource;
    }
    @Override
    final void initialize(ChatSettings accountData) {
        // Every map is replaced with a new empty one, so calling initialize again drops all lists
        // cached so far.
        this.account = accountData;
        this.bookedTransactions = new ObservableListMap<>(Integer.class, TransactionRecord.class);
        this.pendingTransactions = new ObservableListMap<>(Integer.class, TransactionRecord.class);
        this.reservedTransactions = new ObservableListMap<>(Integer.class, TransactionRecord.class);
        this.listings = new ObservableListMap<>(String.class, Listing.class);
        this.statusRecords = new ObservableListMap<>(Integer.class, StatusRecord.class);
        this.payments = new ObservableListMap<>(Integer.class, Payment.class);
        this.scheduleInfos = new ObservableListMap<>(String.class, ScheduleInfo.class);
        this.amountSummaries = new ObservableListMap<>(String.class, AmountSummary.class);
        this.shippingRecords = new ObservableListMap<>(String.class, ShippingRecord.class);
        this.balanceCache = new ObservableListMap<>(Integer.class, Balance.class);
        this.forecastCache = new ObservableListMap<>(String.class, Forecast.class);
        this.transactionForecastCache = new ObservableListMap<>(String.class, SequenceForecast.class);
        this.paymentRequestTransactionCache = new ObservableListMap<>(String.class, PaymentRequestTransaction.class);
    }
    public final Cursor getTransactions(int i, boolean reserved, boolean includePending) {
        List records = bookedTransactions(i);
        // Reserved records replace the booked ones entirely instead of being added to them, and
        // the cursor's capacity is the size of the chosen list only.
        if (reserved) {
            records = reservedTransactions(i);
        }
        // The pending list goes to the TransactionCursor constructor even when includePending is
        // false; rows are built from it only when it is true.
        List pending = pendingTransactions(i);
        TransactionCursor cursor = new TransactionCursor(this, UriFactory.Search.PROJECTION, records.size(), i, includePending, pending);
        // A single account lookup serves every row, supplying the product group, the id for status
        // matching and the alias checks.
        ItemRecord2 accountInfo = this.dataSource.findAccount(i);
        if (includePending) {
            Iterator it = pending.iterator();
            while (it.hasNext()) {
                // Pending rows are added first and flagged, so they get no book date and have
                // inProgress set to true.
                addTransactionRow(cursor, (TransactionRecord) it.next(), accountInfo, true);
            }
        }
        Iterator it2 = records.iterator();
        while (it2.hasNext()) {
            addTransactionRow(cursor, (TransactionRecord) it2.next(), accountInfo, false);
        }
        return cursor;
    }
    /**
     * Each size is read before its map entry is removed, so the result counts the lists just
     * dropped. For example, 3 booked and 2 pending give 5. The key's payments are removed as well
     * but are not counted.
     */
    public final int count(int i) {
        int size = bookedTransactions(i).size();
        bookedTransactions.describe();
        bookedTransactions.map.remove(Integer.valueOf(i));
        payments.describe();
        payments.map.remove(Integer.valueOf(i));
        int size2 = pendingTransactions(i).size();
        pendingTransactions.describe();
        pendingTransactions.map.remove(Integer.valueOf(i));
        return size + size2;
    }
    public final Cursor getPsd2Transactions(String str) {
        List list = listingsFor(str);
        ListingCursor cursor = new ListingCursor(this, UriFactory.Transactions.PROJECTION, list.size(), str);
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Listing listing = (Listing) it.next();
            Object[] values = new Object[cursor.getColumnCount()];
            cursor.row = values;
            // The position is the row count plus one, so listings are numbered from 1 in list
            // order.
            Integer position = cursor.getCount() + 1;
            int columnIndex = cursor.getColumnIndex("");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = position;
            }
            columnIndex = cursor.getColumnIndex("type");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = listing.type;
            }
            BigDecimal amount = listing.amount;
            // Debits are negated before both the raw and the formatted amount are stored, so 25.00
            // appears as -25.00.
            if (listing.type.equals(PhotoGallery.DEBIT)) {
                amount = amount.negate();
            }
            columnIndex = cursor.getColumnIndex("amount");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = amount;
            }
            String amountFormatted = AccountText.formatAmount(amount, true, true);
            columnIndex = cursor.getColumnIndex("amountFormatted");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = amountFormatted;
            }
            columnIndex = cursor.getColumnIndex("currency");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = listing.currency;
            }
            columnIndex = cursor.getColumnIndex("status");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = listing.status;
            }
            Calendar calendar = listing.postingDate;
            Long valueOf = calendar != null ? Long.valueOf(calendar.getTimeInMillis()) : null;
            columnIndex = cursor.getColumnIndex("postingDate");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = valueOf;
            }
            Calendar calendar2 = listing.bookingDate;
            // The booking date falls back to the posting date, so the bookingDate column is null
            // only when both dates are null.
            if (calendar2 == null) {
                calendar2 = listing.postingDate;
            }
            Long valueOf2 = calendar2 != null ? Long.valueOf(calendar2.getTimeInMillis()) : null;
            columnIndex = cursor.getColumnIndex("bookingDate");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = valueOf2;
            }
            Calendar calendar3 = listing.valueDate;
            Long valueOf3 = calendar3 != null ? Long.valueOf(calendar3.getTimeInMillis()) : null;
            columnIndex = cursor.getColumnIndex("valueDate");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = valueOf3;
            }
            columnIndex = cursor.getColumnIndex("accountServiceRef");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = listing.accountServiceRef;
            }
            String endToEndId = listing.endToEndId;
            // The "NOTPROVIDED" marker becomes an empty string here, as it does for transaction
            // rows.
            if ("NOTPROVIDED".equals(endToEndId)) {
                endToEndId = "";
            }
            columnIndex = cursor.getColumnIndex("endToEndId");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = endToEndId;
            }
            columnIndex = cursor.getColumnIndex("mandateId");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = listing.mandateId;
            }
            cursor.put("category", listing.category);
            columnIndex = cursor.getColumnIndex("code");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = listing.code;
            }
            String name = AccountText.titleCaseName(this.context, listing.name);
            columnIndex = cursor.getColumnIndex("name");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = name;
            }
            columnIndex = cursor.getColumnIndex("country");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = listing.country;
            }
            columnIndex = cursor.getColumnIndex("address");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = listing.address;
            }
            columnIndex = cursor.getColumnIndex("accountNumber");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = listing.accountNumber;
            }
            String accountNumberFormatted = DutchTextFormatter.formatAccountNumber(listing.accountNumber);
            columnIndex = cursor.getColumnIndex("accountNumberFormatted");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = accountNumberFormatted;
            }
            columnIndex = cursor.getColumnIndex("bankCode");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = listing.bankCode;
            }
            columnIndex = cursor.getColumnIndex("description");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = listing.description;
            }
            columnIndex = cursor.getColumnIndex("additionalInfo");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = listing.additionalInfo;
            }
            // Unlike amount, the new balance is never negated for debits; it is formatted exactly
            // as stored.
            String newBalanceAmount = AccountText.formatAmount(listing.newBalanceAmount, true, true);
            columnIndex = cursor.getColumnIndex("newBalanceAmount");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = newBalanceAmount;
            }
            columnIndex = cursor.getColumnIndex("newBalanceCurrency");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = listing.newBalanceCurrency;
            }
            columnIndex = cursor.getColumnIndex("providerTransactionId");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = listing.providerTransactionId;
            }
            columnIndex = cursor.getColumnIndex("creditorId");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = listing.creditorId;
            }
            // Columns that were not set stay null in the row array, because it was created empty
            // for this listing.
            cursor.addRow(cursor.row);
        }
        return cursor;
    }
    /**
     * Returns a new ArrayList, so callers can change it without touching the stored observable
     * list. The boxed key is never null, since it comes from an int.
     */
    public java.util.List<TransactionRecord> bookedTransactions(int i) {
        ObservableListMap<Integer, TransactionRecord> map = this.bookedTransactions;
        Integer key = i;
        ObservableList listingsForAccountType = key != null && map.keyType.isAssignableFrom(key.getClass()) ? map.get(key) : null;
        return new ArrayList<>(listingsForAccountType);

    }
    public final List<TransactionRecord> reservedTransactions(int i) {
        ObservableListMap<Integer, TransactionRecord> map = this.reservedTransactions;
        Integer key = i;
        ObservableList listingsForAccountType = key != null && map.keyType.isAssignableFrom(key.getClass()) ? map.get(key) : null;
        return new ArrayList<>(listingsForAccountType);
    }
    private List<TransactionRecord> pendingTransactions(int i) {
        ObservableListMap<Integer, TransactionRecord> map = this.pendingTransactions;
        Integer key = i;
        ObservableList listingsForAccountType = key != null && map.keyType.isAssignableFrom(key.getClass()) ? map.get(key) : null;
        return new ArrayList<>(listingsForAccountType);
    }
    /**
     * A null str skips the lookup; otherwise it is looked up only if its class matches the map's
     * key type.
     */
    public final List<Listing> listingsFor(String str) {
        ObservableListMap<String, Listing> map = this.listings;
        ObservableList listingsForAccountType = str != null && map.keyType.isAssignableFrom(str.getClass()) ? map.get(str) : null;
        return new ArrayList<>(listingsForAccountType);
    }
    /**
     * Fills one cursor row from a record and adds it. Any Throwable, including checked ones from
     * the reflective feature calls, leaves through rethrow unwrapped.
     */
    private void addTransactionRow(RowBuilder cursor, TransactionRecord record, ItemRecord2 accountInfo, boolean pending) {
        try {
            // cursor.row is a shared field, so each record needs a new array before any column is
            // written.
            cursor.row = new Object[cursor.getColumnCount()];
            int columnIndex = cursor.getColumnIndex("");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = record.shortType;
            }
            columnIndex = cursor.getColumnIndex("shortType");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = record.shortType;
            }
            // The formatted text uses the full amount, while the amount column is cut to two
            // decimals toward zero, so 12.349 gives 12.34 and -12.349 gives -12.34.
            String amountFormatted = AccountText.formatAmount(record.amount, true, true);
            columnIndex = cursor.getColumnIndex("amountFormatted");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = amountFormatted;
            }
            BigDecimal amount = record.amount.setScale(2, RoundingMode.DOWN);
            columnIndex = cursor.getColumnIndex("amount");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = amount;
            }
            AccountFeature productGroup = accountInfo.getProductGroup();
            columnIndex = cursor.getColumnIndex("productGroup");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = productGroup;
            }
            Calendar bookDate;
            if (pending) {
                bookDate = null;
            } else {
                bookDate = record.bookDate;
            }
            Long bookDateMillis = bookDate != null ? Long.valueOf(bookDate.getTimeInMillis()) : null;
            columnIndex = cursor.getColumnIndex("bookDate");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = bookDateMillis;
            }
            // The display column gets the formatted number, while the account lookups below still
            // use the raw record.creditAccountNumber.
            String creditAccountNumber = DutchTextFormatter.formatAccountNumber(record.creditAccountNumber);
            columnIndex = cursor.getColumnIndex("creditAccountNumber");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = creditAccountNumber;
            }
            String creditorName = AccountText.titleCaseName(this.context, record.creditorName);
            // When the credit account number belongs to a known account, that account's own name
            // replaces the creditor name from the record.
            ItemRecord2 creditorAccount = this.dataSource.findAccount(record.creditAccountNumber);
            String description = record.description;
            if (description != null) {
                description = description.replaceAll("", " ");
            }
            if (creditorAccount != null) {
                creditorName = AccountText.titleCaseName(this.context, creditorAccount.getName());
            }
            columnIndex = cursor.getColumnIndex("creditorName");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = creditorName;
            }
            Integer creditorAccountRef = this.dataSource.indexOfAccountNumber(record.creditAccountNumber);
            columnIndex = cursor.getColumnIndex("creditorAccountRef");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = creditorAccountRef;
            }
            Boolean creditorIsInternal = this.dataSource.matchesAlias(accountInfo.getId(), record.creditAccountNumber);
            columnIndex = cursor.getColumnIndex("creditorIsInternal");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = creditorIsInternal;
            }
            columnIndex = cursor.getColumnIndex("description");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = description;
            }
            String reference = record.reference;
            // Only a reference that DutchTextFormatter accepts as an IBAN is reformatted; other
            // references are stored unchanged.
            if (DutchTextFormatter.isIban(reference)) {
                if (reference != null) {
                    reference = reference.replaceAll("", "");
                }
                reference = DutchTextFormatter.formatAccountNumber(reference);
            }
            columnIndex = cursor.getColumnIndex("reference");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = reference;
            }
            Boolean inProgress = pending;
            columnIndex = cursor.getColumnIndex("inProgress");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = inProgress;
            }
            String endToEndId = "";
            if (!"NOTPROVIDED".equals(record.endToEndId)) {
                endToEndId = record.endToEndId;
            }
            columnIndex = cursor.getColumnIndex("endToEndId");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = endToEndId;
            }
            String creditorBic = DutchTextFormatter.formatBic(record.creditorBic);
            columnIndex = cursor.getColumnIndex("creditorBic");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = creditorBic;
            }
            columnIndex = cursor.getColumnIndex("creditorId");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = record.creditorId;
            }
            columnIndex = cursor.getColumnIndex("mandateId");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = record.mandateId;
            }
            columnIndex = cursor.getColumnIndex("remittanceInfo");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = record.remittanceInfo;
            }
            // Feature toggle, checked through a class resolved at runtime
            ChatSettings accountData = this.account;
            boolean featureEnabled;
            // The switch is read by reflectively calling setSplitBackground on the account's
            // delegate with the account alias. A null account means the switch is off.
            if (accountData != null) {
                LocaleContextWrapper config = accountData.delegate;
                String featureKey = accountData.getAlias(false);
                try {
                    Object[] args = {featureKey};
                    featureEnabled = (Boolean) ((Class) ClassResolver.resolve(4
                            - android.view.KeyEvent.getDeadChar(0, 0),
                            693 - (android.view.KeyEvent.getMaxKeyCode() >> 16),
                            (char) (android.widget.ExpandableListView.getPackedPositionChild(0L) + 1)))
                            .getMethod("setSplitBackground", String.class).invoke(config, args);
                } catch (Throwable e) {
                    // A failure inside an invoked method comes wrapped by reflection, so the cause
                    // is thrown instead, letting callers see the original exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } else {
                featureEnabled = false;
            }
            boolean addressBookOption;
            // The address book option needs all four: the switch on, the account enabled, a valid
            // credit account, and a shortType listed in the resource int array. The array is read
            // only when the account is valid.
            if (featureEnabled) {
                ChatSettings accountData2 = this.account;
                if (accountData2 != null && accountData2.enabled) {
                    boolean validAccount = AccountValidation.Checker.isValid(record.creditAccountNumber);
                    boolean allowedType = validAccount
                            ? ArrayUtils.contains(this.context.getResources().getIntArray(2130903042), record.shortType)
                            : false;
                    addressBookOption = validAccount && allowedType;
                } else {
                    addressBookOption = false;
                }
            } else {
                addressBookOption = false;
            }
            columnIndex = cursor.getColumnIndex("addressBookOption");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = Boolean.valueOf(addressBookOption);
            }
            // These helpers feed the copyPaymentOption and googleSearchOption columns; the column
            // names and the helper names are used as they stand.
            Boolean isPaymentRequestRow = isPaymentRequestRow(record, accountInfo.getProductGroup());
            columnIndex = cursor.getColumnIndex("copyPaymentOption");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = isPaymentRequestRow;
            }
            Boolean isFinancingRow = isFinancingRow(record, accountInfo.getProductGroup());
            columnIndex = cursor.getColumnIndex("googleSearchOption");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = isFinancingRow;
            }
            Boolean isCreatePaymentRequestAllowed = isCreatePaymentRequestAllowed(accountInfo);
            columnIndex = cursor.getColumnIndex("createPaymentRequestOption");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = isCreatePaymentRequestAllowed;
            }
            Calendar reversalDate = record.reversalDate;
            ChatSettings accountData3 = this.account;
            boolean reversalFeatureEnabled;
            // The switch is read a second time for the reversal date, with the same reflective
            // call and the same way of unwrapping the cause.
            if (accountData3 != null) {
                LocaleContextWrapper config = accountData3.delegate;
                String featureKey = accountData3.getAlias(false);
                try {
                    Object[] args = {featureKey};
                    reversalFeatureEnabled = (Boolean) ((Class) ClassResolver.resolve(4
                            - (android.view.ViewConfiguration.getKeyRepeatDelay() >> 16), Color.alpha(0) + 693,
                            (char) android.view.KeyEvent.normalizeMetaState(0)))
                            .getMethod("setSplitBackground", String.class).invoke(config, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } else {
                reversalFeatureEnabled = false;
            }
            boolean showReversal;
            if (reversalFeatureEnabled && reversalDate != null) {
                // The reference moment is the current time in the Europe/Amsterdam zone plus
                // DateUtils.millisOffset. The reversal is shown only when DateUtils.compare
                // returns 1 for the reversal date against that moment.
                Calendar now = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), AccountText.locale());
                now.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
                now.setTimeInMillis(now.getTimeInMillis() + DateUtils.millisOffset);
                showReversal = DateUtils.compare(reversalDate, now, false) == 1;
            } else {
                showReversal = false;
            }
            String reversalText;
            if (showReversal) {
                // A new SimpleDateFormat is made for each row, so no formatter instance is shared
                // between calls.
                java.text.DateFormat format = new SimpleDateFormat(DateUtils.FormatPattern.NUMERIC.toString(), AccountText.locale());
                format.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
                reversalText = format.format(record.reversalDate.getTime());
            } else {
                reversalText = null;
            }
            columnIndex = cursor.getColumnIndex("transactionReversalDate");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = reversalText;
            }
            String updatedBalance = AccountText.formatAmount(record.updatedBalance, true, true);
            columnIndex = cursor.getColumnIndex("updatedBalance");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = updatedBalance;
            }
            columnIndex = cursor.getColumnIndex("sequenceNumber");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = record.sequenceNumber;
            }
            Calendar journalDate = record.journalDate;
            Long journalDateMillis = journalDate != null ? Long.valueOf(journalDate.getTimeInMillis()) : null;
            columnIndex = cursor.getColumnIndex("journalDate");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = journalDateMillis;
            }
            cursor.put("confirmationType", record.confirmationType);
            Calendar confirmationTimestamp = record.confirmationTimestamp;
            Long confirmationMillis = confirmationTimestamp != null ? Long.valueOf(confirmationTimestamp.getTimeInMillis()) : null;
            columnIndex = cursor.getColumnIndex("confirmationTimestamp");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = confirmationMillis;
            }
            // Status records are looked up by the account id. The first one with the same journal
            // day and the same sequence number supplies the entry date, state and error text.
            ObservableListMap<Integer, StatusRecord> statuses = this.statusRecords;
            Integer accountKey = accountInfo.getId();
            Iterator iterator = (accountKey != null && statuses.keyType.isAssignableFrom(accountKey.getClass())
                    ? statuses.get(accountKey) : null).iterator();
            // Find the status entry with the same journal date and sequence number
            StatusRecord match = null;
            while (iterator.hasNext()) {
                StatusRecord statusRecord = (StatusRecord) iterator.next();
                // Status records without a journal date or sequence number can never match, so
                // they are skipped.
                if (statusRecord.journalDate == null || statusRecord.sequenceNumber == null) {
                    continue;
                }
                boolean sameDay = DateUtils.compare(record.journalDate, statusRecord.journalDate, false) == 0;
                boolean sameSequence = record.sequenceNumber.equals(statusRecord.sequenceNumber);
                if (sameDay && sameSequence) {
                    match = statusRecord;
                    break;
                }
            }
            String entryDate = null;
            String errorDetails;
            int state;
            // With no match, the state is -1 and both entryDate and errorDetails stay null.
            if (match != null) {
                String formattedEntryDate;
                if (match.entryDate != null) {
                    java.text.DateFormat format = new SimpleDateFormat(DateUtils.FormatPattern.NUMERIC.toString(), AccountText.locale());
                    format.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
                    formattedEntryDate = format.format(match.entryDate.getTime());
                } else {
                    formattedEntryDate = null;
                }
                if (match.state != null) {
                    // The stored state is the enum ordinal, so reordering the enum's constants
                    // changes the values that readers get; -1 means no state.
                    state = match.state.ordinal();
                } else {
                    state = -1;
                }
                String errorText = null;
                if (match.error != null) {
                    String code = match.error.code;
                    int errorKind = -1;
                    // Error kinds 0 and 1 each get a fixed string, and any other code gets the
                    // general message with the code passed as its format argument.
                    switch (code.hashCode()) {
                        case -1855394159:
                            if (code.equals("")) {
                                errorKind = 0;
                            }
                            break;
                        case -1855394129:
                            if (code.equals("")) {
                                errorKind = 1;
                            }
                            break;
                        case -1855394100:
                            if (code.equals("")) {
                                errorKind = 2;
                            }
                            break;
                    }
                    if (errorKind == 0) {
                        errorText = this.context.getString(2131887370);
                    } else if (errorKind == 1) {
                        errorText = this.context.getString(2131887371);
                    } else {
                        errorText = this.context.getString(2131887368, code);
                    }
                }
                errorDetails = errorText;
                entryDate = formattedEntryDate;
            } else {
                errorDetails = null;
                state = -1;
            }
            columnIndex = cursor.getColumnIndex("entryDate");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = entryDate;
            }
            columnIndex = cursor.getColumnIndex("state");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = Integer.valueOf(state);
            }
            columnIndex = cursor.getColumnIndex("errorDetails");
            if (columnIndex != -1) {
                cursor.row[columnIndex] = errorDetails;
            }
            // The row is added only after every column is set, so a failure part-way through adds
            // nothing for this record.
            cursor.addRow(cursor.row);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
    /**
     * Returns true only when all of these hold: the switch is on, the account is enabled, the
     * credit account is valid, the product group is BETALEN_LENEN, and the shortType is in the
     * resource int array.
     */
    private boolean isPaymentRequestRow(TransactionRecord record, AccountFeature kind) {
        try {
            ChatSettings accountData = this.account;
            boolean featureEnabled;
            if (accountData != null) {
                LocaleContextWrapper config = accountData.delegate;
                String featureKey = accountData.getAlias(false);
                try {
                    Object[] args = {featureKey};
                    featureEnabled = (Boolean) ((Class) ClassResolver.resolve(android.view.View.MeasureSpec.getSize(0)
                            + 4, 693 - android.graphics.drawable.Drawable.resolveOpacity(0, 0),
                            (char) (-1 - android.text.TextUtils.indexOf("", '0'))))
                            .getMethod("setSplitBackground", String.class).invoke(config, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } else {
                featureEnabled = false;
            }
            if (featureEnabled) {
                ChatSettings accountData2 = this.account;
                if (accountData2 != null && accountData2.enabled) {
                    boolean validAccount = AccountValidation.Checker.isValid(record.creditAccountNumber);
                    boolean lending = AccountFeature.BETALEN_LENEN.equals(kind);
                    // The resource array is read only when the account is valid and the product is
                    // lending.
                    boolean allowedType = validAccount && lending
                            ? ArrayUtils.contains(this.context.getResources().getIntArray(2130903050), record.shortType)
                            : false;
                    if (validAccount && lending && allowedType) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
    /**
     * Requires three things: the shortType is in the resource array, the amount's text contains a
     * minus sign, and the product group is BETALEN_LENEN.
     */
    private boolean isFinancingRow(TransactionRecord record, AccountFeature kind) {
        String str = record.amount.toString();
        boolean isNegative = str.contains("-");
        return ArrayUtils.contains(this.context.getResources().getIntArray(2130903053), record.shortType) && isNegative && AccountFeature.BETALEN_LENEN.equals(kind);
    }
    /**
     * Requires the account settings to be present and active, a BETALEN_LENEN product group, and
     * an account that is both owned and active.
     */
    private boolean isCreatePaymentRequestAllowed(ItemRecord2 accountInfo) {
        return this.account != null && this.account.active && AccountFeature.BETALEN_LENEN.equals(accountInfo.getProductGroup()) && accountInfo.owner && accountInfo.active;
    }
    /**
     * A null list counts as size 0. The first record's journal date and sequence number are copied
     * only when the entry's position is positive.
     */
    public static TimedEntry timedEntryFor(List<TransactionRecord> list) {
        int i;
        if (list != null) {
            i = list.size();
        } else {
            i = 0;
        }
        TimedEntry entry = new TimedEntry(i);
        if (entry.position > 0) {
            TransactionRecord first = list.get(0);
            entry.date = first.journalDate;
            entry.name = first.sequenceNumber;
        }
        return entry;
    }

    /**
     * The cast to T is erased, so any Throwable, checked ones included, propagates as itself
     * without being wrapped. The RuntimeException return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** The payments made on one payment request. */
    final class PaymentRequestTransactionCursor extends RowBuilder {
        final String paymentRequestId;

        PaymentRequestTransactionCursor(String[] columnNames, int initialCapacity, String paymentRequestId) {
            super(columnNames, initialCapacity);
            this.paymentRequestId = paymentRequestId;
        }
    }

    /** The forecast transactions of one transaction sequence. */
    final class TransactionForecastCursor extends RowBuilder {
        final SequenceForecast sequenceForecast;

        TransactionForecastCursor(String[] columnNames, SequenceForecast sequenceForecast) {
            // A null sequenceForecast gives a capacity of 0, and the field then stays null.
            super(columnNames, sequenceForecast != null ? sequenceForecast.transactionForecasts.size() : 0);
            this.sequenceForecast = sequenceForecast;
        }
    }
}
