/*
 * Serves a banking app's account data as Android cursors and holds the in-memory lists and keyed
 * maps behind them. initialize creates every list and map and opens two per-user SharedPreferences
 * files, one for account order and one for visibility flags, so it must run before any other call.
 * sortAccounts, setSubscriptions, setBookings, setAmounts, setPeriod, setDate and the add and put
 * methods load data in. The get methods copy the stored lists and write one RowBuilder row per
 * record, filling a cell only when the projection has that column. move and update change order,
 * visibility, aliases and balances, persist what belongs in preferences and notify the content
 * resolver. The static counters are shared by all instances and are updated as a side effect of
 * many calls.
 */
package app.model;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import java.math.BigDecimal;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

public final class AccountCursor extends DataSource {
    // Rolling counters that decide which branch several methods take.
    private static int expandedSeq;
    private static long magicValue = 7510373372363128485L;
    private static int shortcutSeq = 1;
    private static int expandedFormatCounter;
    private static int shortcutCounter = 1;
    private static int flowCounter = 0;
    private static int flowState = 1;
    private static int counter = 0;
    private static int index = 1;
    private static int sequenceState;
    private static long decoderKey = 7510373372363128485L;
    private static int sequenceCounter = 1;
    private static int formatCounter;
    private static int flowMarker = 1;
    private static int expandedSeed;
    private static int shortcutSeed = 1;
    /**
     * Mixed into every character by decodeString, together with StringCipher.key and the
     * character's index.
     */
    private static long stringKey = 7510373372363128485L;

    /**
     * Source of safe-to-spend data; it stays null until setSafeToSpend runs.
     */
    private SafeToSpendSync state;
    /**
     * Ordered account list that every account query copies through getAccounts. sortAccounts, move
     * and clearAccounts replace its whole contents, including the SessionDataWrapper entries that
     * follow accounts with session data.
     */
    private ObservableList<ItemRecord2> accounts;
    /**
     * PSD2 subscription records; setSubscriptions replaces them, and getPsd2Accounts,
     * fillSubscription and findSubscription read them.
     */
    private ObservableList<SubscriptionRecord> subscriptions;
    private ObservableList<Booking> bookings;
    /**
     * Line items keyed by id, filled by addTotals and read by collectAmountRanges when perAccount
     * is false.
     */
    private ObservableListMap<Integer, LineItem> lineItems;
    private ChatSettings settings;
    private ObservableValue<Integer> idHolder;
    /**
     * Per-account line items keyed by account id, filled by addLines and read by
     * collectAmountRanges when perAccount is true.
     */
    private ObservableListMap<Integer, LineItem> appointments;
    /**
     * Period types keyed by account id; setPeriod adds to them and findMoneyInfo returns only the
     * first entry.
     */
    private ObservableListMap<Integer, PeriodType> periodTypes;
    /**
     * Turnover amount ranges keyed by account id, written together with intPairs by setAmounts and
     * read as the debit and credit cells of getAccountDetails.
     */
    private ObservableListMap<Integer, AmountRange> amountRanges;
    /**
     * Day-count pairs keyed by account id, written by setAmounts and read as the overdraftDays and
     * overdraftDaysUsed cells.
     */
    private ObservableListMap<Integer, IntPair> intPairs;
    /**
     * Formatted date strings keyed by account id; setDate adds to them and getDescription returns
     * the first one.
     */
    private ObservableListMap<Integer, String> idToLabel;
    /**
     * Appointment lists keyed by string, used by hasNoItems, getTransactionSequences and
     * putAppointments.
     */
    private ObservableListMap<String, Appointment> appointmentsByKey;
    /**
     * Maps each account's getKey value to its id; sortAccounts fills it and matchesAccount reads
     * it.
     */
    private HashMap<String, Integer> accountIdByNumber;
    /**
     * Ids registered by sortAccounts. The set only grows here; initialize is the only place that
     * creates a new, empty one.
     */
    private HashSet<Integer> knownIds;
    private Context context;
    /**
     * Account id, as a decimal string, mapped to the list position stored by move; clearAccounts
     * empties it.
     */
    private SharedPreferences orderPrefs;
    /**
     * Account id, as a decimal string, mapped to a visibility flag; a missing key counts as
     * visible.
     */
    private SharedPreferences visibilityPrefs;

    /**
     * Only stores the context. initialize must run before any query, because it creates the lists
     * and maps that the other methods read.
     */
    AccountCursor(Context context) {
        this.context = context;
    }

    /**
     * Builds every list and map from scratch, so a second call discards all loaded data. Only
     * accounts is bound to the resolver and the accounts content URI. Its syncedAt starts null, so
     * isSyncing reports true until that is set. The two preference files are opened only when
     * settings is non-null. Every later visibility or order lookup needs them, so settings must be
     * non-null here for those calls to work.
     */
    @Override
    final void initialize(ChatSettings settings) {
        try {
            this.settings = settings;
            knownIds = new HashSet<>();
            accountIdByNumber = new HashMap<>();
            idHolder = new ObservableValue<>();
            ContentResolver contentResolver = context.getContentResolver();
            ObservableList<ItemRecord2> accountList = new ObservableList<>(ItemRecord2.class);
            accounts = accountList;
            Uri uri = ProviderContract2.Accounts.contentUri();
            accountList.resolver = contentResolver;
            accountList.uri = uri;
            accountList.syncedAt = null;
            subscriptions = new ObservableList<>(SubscriptionRecord.class);
            bookings = new ObservableList<>(Booking.class);
            lineItems = new ObservableListMap<>(Integer.class, LineItem.class);
            appointments = new ObservableListMap<>(Integer.class, LineItem.class);
            periodTypes = new ObservableListMap<>(Integer.class, PeriodType.class);
            amountRanges = new ObservableListMap<>(Integer.class, AmountRange.class);
            intPairs = new ObservableListMap<>(Integer.class, IntPair.class);
            idToLabel = new ObservableListMap<>(Integer.class, String.class);
            appointmentsByKey = new ObservableListMap<>(String.class, Appointment.class);
            if (settings != null) {
                // settings.context is wrapped again with AccountKey.wrap, and that wrapped context
                // is the one that opens the order file.
                Context orderContext = settings.context = AccountKey.wrap(settings.context);
                StringBuilder orderName = new StringBuilder().append("accountOrder_");
                LocaleContextWrapper orderKey = settings.delegate;
                // The alias string is the single argument to the method invoked by reflection
                // below.
                String orderKeyName = settings.getAlias(false);
                int orderId;
                try {
                    Object[] args = {orderKeyName};
                    int index = 4 - (ViewConfiguration.getEdgeSlop() >> 16);
                    int offset = 692 - TextUtils.indexOf("", '0', 0);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    // A class is resolved, its setTitle(String) method is looked up and invoked on
                    // settings.delegate, and the Integer it returns becomes the file-name suffix.
                    orderId = (Integer) ((Class<?>) ClassResolver.resolve(index, offset,
                            (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1)))
                            .getMethod("setTitle", String.class).invoke(orderKey, args);
                } catch (Throwable e) {
                    // Reflection wraps exceptions thrown by the invoked method. Rethrowing the
                    // cause lets callers see the original failure rather than the wrapper. A
                    // throwable with no cause is rethrown unchanged.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The file name is "accountOrder_" followed by the resolved id, for example
                // "accountOrder_12", so each user key gets its own file.
                orderPrefs = orderContext.getSharedPreferences(orderName.append(orderId).toString(), Context.MODE_PRIVATE);
                // Same steps as the order file, this time producing the visibility file with its
                // own prefix and id.
                Context visibilityContext = settings.context = AccountKey.wrap(settings.context);
                StringBuilder visibilityName = new StringBuilder().append("accountVisibility_");
                LocaleContextWrapper visibilityKey = settings.delegate;
                String visibilityKeyName = settings.getAlias(false);
                int visibilityId;
                try {
                    Object[] args = {visibilityKeyName};
                    visibilityId = (Integer) ((Class<?>) ClassResolver.resolve(TextUtils.getTrimmedLength("")
                            + 4, 693 - View.MeasureSpec.getMode(0),
                            (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                            .getMethod("setTitle", String.class).invoke(visibilityKey, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // isVisible reads this file and update writes to it. isHidden reads it as well,
                // through getPreferences.
                visibilityPrefs = visibilityContext.getSharedPreferences(visibilityName.append(visibilityId).toString(), Context.MODE_PRIVATE);
            }
            int next = expandedSeq + 43;
            shortcutSeq = next % 128;
            if (next % 2 != 0) {
                return;
            }
            int unused = 12 / 0;
        } catch (Throwable thrown) {
            // sneakyThrow lets the checked throwables from the reflective calls leave a method
            // that declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stores the safe-to-spend source. From then on, each getAccounts call loads account infos
     * from its store, using its settings alias.
     */
    public final void setSafeToSpend(SafeToSpendSync state) {
        int next = expandedSeq + 23;
        shortcutSeq = next % 128;
        if (next % 2 == 0) {
            this.state = state;
            ((AccountCursor) null).baseHashCode();
        } else {
            this.state = state;
        }
        int after = shortcutSeq + 97;
        expandedSeq = after % 128;
        if (after % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Builds a cursor with at most one row for the account at position. The first filtered
     * schedule item takes priority over linked accounts. If that item's number belongs to a known
     * account, the full account row is written; otherwise the row is built from the schedule item
     * itself. Linked accounts are tried only when no schedule item passes the filter, and then
     * only the first one after sorting is used. With neither, the cursor is empty.
     */
    public final Cursor getCounterAccounts(int position) {
        String[] columns = UriFactory.CounterAccounts.PROJECTION;
        // The capacity is the number of accounts, even though this method adds at most one row.
        RowBuilder cursor = new RowBuilder(columns, getAccounts().size());
        // position indexes a fresh copy of the list, wrappers included. An index outside it makes
        // ArrayList.get throw IndexOutOfBoundsException.
        ItemRecord2 account = accountAt(position);
        List<ScheduleItem> scheduleItems = scheduleItemsOf(account);
        List<LinkedAccount> linkedAccounts = linkedAccountsOf(account);
        if (scheduleItems.size() > 0) {
            ScheduleItem item = scheduleItems.get(0);
            // findAccountByNumber matches by suffix through namesMatch, so an item number equal to
            // the last digits of a longer account number still finds that account.
            ItemRecord2 target = findAccountByNumber(item.accountNumber);
            if (target != null) {
                int next = expandedSeq + 61;
                shortcutSeq = next % 128;
                addAccountRow(cursor, target);
                return cursor;
            }
            addScheduleRow(cursor, item);
            int next = expandedSeq + 31;
            shortcutSeq = next % 128;
            return cursor;
        }
        if (linkedAccounts.size() > 0) {
            int next = shortcutSeq + 5;
            expandedSeq = next % 128;
            LinkedAccount record;
            ItemRecord2 target;
            if (next % 2 != 0) {
                record = linkedAccounts.get(0);
                target = findAccountByNumber(record.number);
                if (target == null) {
                    addLinkedAccountRow(cursor, record);
                    return cursor;
                }
            } else {
                record = linkedAccounts.get(0);
                target = findAccountByNumber(record.number);
                if (target == null) {
                    addLinkedAccountRow(cursor, record);
                    return cursor;
                }
            }
            // Reached only when the linked number matched an own account; that account's row
            // replaces the linked account's own data.
            addAccountRow(cursor, target);
        }
        return cursor;
    }

    /**
     * Keeps the schedule items for which the number-based isVisible returns true. These are items
     * whose number matches no account, or matches an account whose visibility flag is false. Items
     * whose number belongs to a visible account are dropped. The order of getScheduleItems is
     * kept.
     */
    public final List<ScheduleItem> scheduleItemsOf(ItemRecord2 account) {
        List<ScheduleItem> result = new ArrayList<>();
        Iterator<ScheduleItem> iterator = account.getScheduleItems().iterator();
        int start = shortcutSeq + 65;
        expandedSeq = start % 128;
        while (iterator.hasNext()) {
            int next = expandedSeq + 1;
            shortcutSeq = next % 128;
            ScheduleItem item;
            if (next % 2 == 0) {
                item = iterator.next();
                boolean visible = isVisible(item.accountNumber);
                ((AccountCursor) null).baseHashCode();
                if (!visible) {
                    continue;
                }
            } else {
                item = iterator.next();
                if (!isVisible(item.accountNumber)) {
                    continue;
                }
            }
            result.add(item);
        }
        return result;
    }

    /**
     * Uses the same filter as scheduleItemsOf, then sorts the result with LinkedAccountComparator.
     * The order of getLinkedAccounts is not kept.
     */
    public final List<LinkedAccount> linkedAccountsOf(ItemRecord2 account) {
        List<LinkedAccount> result = new ArrayList<>();
        // The account must be non-null, and so must its linked-account list.
        Iterator<LinkedAccount> iterator = account.getLinkedAccounts().iterator();
        int start = shortcutSeq + 9;
        expandedSeq = start % 128;
        while (iterator.hasNext()) {
            LinkedAccount record = iterator.next();
            if (!isVisible(record.number)) {
                continue;
            }
            result.add(record);
        }
        Collections.sort(result, new NamedThreadFactory.AccountRecordComparator(this));
        int next = expandedSeq + 59;
        shortcutSeq = next % 128;
        return result;
    }

    /**
     * Returns false only when the number maps to an account whose visibility flag is true or
     * absent. An unknown number, or an account stored as invisible, gives true. For example, a
     * number that matches account 5 with no stored flag for "5" gives false. The same number with
     * "5" stored as false gives true.
     */
    private boolean isVisible(String accountNumber) {
        int start = shortcutSeq + 61;
        expandedSeq = start % 128;
        // Goes through indexOfAccountNumber and findAccount, two linear scans over fresh copies,
        // so each call costs time in proportion to the number of accounts.
        ItemRecord2 account = findAccountByNumber(accountNumber);
        if (account != null) {
            int next = expandedSeq + 103;
            shortcutSeq = next % 128;
            if (isVisible(account.getId())) {
                int after = expandedSeq + 1;
                shortcutSeq = after % 128;
                return false;
            }
        }
        return true;
    }

    /**
     * Lists each payment account (BETALEN_LENEN) as a row carrying its own id. Each savings
     * account (SPAREN) adds one row per schedule item whose formatted number is not yet in the
     * cursor. Accounts are handled in list order, so the duplicate check only sees rows added
     * before the current item. Accounts with other features add nothing.
     */
    public final Cursor getAllCounterAccounts() {
        List<ItemRecord2> accountList = getAccounts();
        RowBuilder cursor = new RowBuilder(ProviderContract2.Accounts.columns, accountList.size());
        for (ItemRecord2 account : accountList) {
            if (account.getFeature() == AccountFeature.BETALEN_LENEN) {
                int next = expandedSeq + 17;
                shortcutSeq = next % 128;
                cursor.row = new Object[cursor.getColumnCount()];
                Integer id = account.getId();
                int idColumn = cursor.getColumnIndex("_id");
                if (next % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                if (idColumn != -1) {
                    cursor.row[idColumn] = id;
                }
                String name = account.getName();
                TextPatterns.Kind rule = TextPatterns.Kind.CREDITOR_NAME;
                if (name != null) {
                    int step = expandedSeq + 67;
                    shortcutSeq = step % 128;
                    // Strip diacritics and the creditor name pattern.
                    name = Normalizer.normalize(name, Normalizer.Form.NFD)
                            .replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
                            .replaceAll(rule.toString(), "");
                    if (step % 2 == 0) {
                        int unused = 6 / 0;
                    }
                }
                // Names are cut to at most 70 characters; a 75-character name keeps its first 70
                // and null stays null.
                String alias = name != null ? name.length() > 70 ? name.substring(0, 70) : name : null;
                int aliasColumn = cursor.getColumnIndex("alias");
                if (aliasColumn != -1) {
                    cursor.row[aliasColumn] = alias;
                }
                // Stored formatted, which is the form the savings-item duplicate scan compares
                // against.
                String number = DutchTextFormatter.formatAccountNumber(account.getAccountNumber());
                int numberColumn = cursor.getColumnIndex("accountNumber");
                if (numberColumn != -1) {
                    cursor.row[numberColumn] = number;
                }
                // Same formatAmount call with both flags true that the other balance labels in
                // this class use.
                String balance = DutchTextFormatter.formatAmount(account.getBalance(), true, true);
                int balanceColumn = cursor.getColumnIndex("balanceLabel");
                if (balanceColumn != -1) {
                    cursor.row[balanceColumn] = balance;
                }
                cursor.addRow(cursor.row);
                continue;
            }
            if (account.getFeature() == AccountFeature.SPAREN) {
                for (ScheduleItem item : account.getScheduleItems()) {
                    String number = DutchTextFormatter.formatAccountNumber(item.accountNumber);
                    // The scan moves the read position of the wrapped cursor. moveToFirst after
                    // the loop puts it back before more rows are added.
                    CursorWrapper scanner = new CursorWrapper(cursor);
                    scanner.cursor.moveToFirst();
                    // Look for a row that already has this account number.
                    boolean found;
                    while (true) {
                        if (scanner.cursor.isAfterLast()) {
                            found = false;
                            break;
                        }
                        // Compares the stored formatted number with equals, so the item's number
                        // is formatted the same way before the scan.
                        if (scanner.cursor.getString(scanner.cursor.getColumnIndex("accountNumber")).equals(number)) {
                            found = true;
                            break;
                        }
                        scanner.cursor.moveToNext();
                        int step = expandedSeq + 105;
                        shortcutSeq = step % 128;
                    }
                    scanner.cursor.moveToFirst();
                    if (!found) {
                        cursor.row = new Object[cursor.getColumnCount()];
                        // A synthetic id, equal to the number of rows so far plus one: with three
                        // rows already present, the new row gets 4.
                        Integer id = cursor.getCount() + 1;
                        int idColumn = cursor.getColumnIndex("_id");
                        if (idColumn != -1) {
                            int step = shortcutSeq + 109;
                            expandedSeq = step % 128;
                            cursor.row[idColumn] = id;
                            if (step % 2 != 0) {
                                ((AccountCursor) null).baseHashCode();
                            }
                        }
                        String name = item.name;
                        TextPatterns.Kind rule = TextPatterns.Kind.CREDITOR_NAME;
                        if (name != null) {
                            // Same cleanup as the payment rows: NFD decomposition, removal of
                            // combining marks, then removal of what the CREDITOR_NAME pattern
                            // matches.
                            name = Normalizer.normalize(name, Normalizer.Form.NFD)
                                    .replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
                                    .replaceAll(rule.toString(), "");
                        }
                        if (name != null) {
                            if (name.length() > 70) {
                                name = name.substring(0, 70);
                            }
                        } else {
                            name = null;
                        }
                        int aliasColumn = cursor.getColumnIndex("alias");
                        if (aliasColumn != -1) {
                            int step = expandedSeq + 107;
                            shortcutSeq = step % 128;
                            cursor.row[aliasColumn] = name;
                            if (step % 2 == 0) {
                                int length = ((Object[]) null).length;
                            }
                        }
                        int numberColumn = cursor.getColumnIndex("accountNumber");
                        if (numberColumn != -1) {
                            cursor.row[numberColumn] = number;
                        }
                        int balanceColumn = cursor.getColumnIndex("balanceLabel");
                        if (balanceColumn != -1) {
                            // Schedule items carry no balance, so a blank label is written instead
                            // of a formatted amount.
                            cursor.row[balanceColumn] = "";
                        }
                        cursor.addRow(cursor.row);
                        int step = expandedSeq + 17;
                        shortcutSeq = step % 128;
                    }
                }
            }
        }
        return cursor;
    }

    /**
     * Appends one PSD2 row for a subscription. It gets a synthetic id (rows so far plus one), the
     * raw number under psd2AccountNumber and the formatted one under accountNumber, and
     * accountType PSD2_ACCOUNT. balance holds the BigDecimal, balanceLabel its formatted text, and
     * balanceDate epoch milliseconds or null when the record has no date. isVisible is always
     * true, whatever the visibility preferences say.
     */
    private void fillSubscription(RowBuilder table, SubscriptionRecord subscription) {
        try {
            Object[] row = new Object[table.getColumnCount()];
            table.row = row;
            BigDecimal BalanceValue = subscription.balance;
            int nextId = table.getCount() + 1;
            int idColumn = table.getColumnIndex("_id");
            if (idColumn != -1) {
                table.row[idColumn] = nextId;
            }
            String currency = subscription.currency;
            int currencyColumn = table.getColumnIndex("currency");
            if (currencyColumn != -1) {
                int i = expandedFormatCounter + 5;
                shortcutCounter = i % 128;
                int i2 = i % 2;
                table.row[currencyColumn] = currency;
            }
            // BIC and label go through DutchTextFormatter before being stored, unlike the raw
            // number in psd2AccountNumber.
            String bic = DutchTextFormatter.formatBic(subscription.bic);
            int bicColumn = table.getColumnIndex("BIC");
            if (bicColumn != -1) {
                table.row[bicColumn] = bic;
            }
            String alias = DutchTextFormatter.formatText(subscription.label);
            int aliasColumn = table.getColumnIndex("alias");
            Long balanceDate = null;
            if (aliasColumn != -1) {
                int i = shortcutCounter + 95;
                expandedFormatCounter = i % 128;
                if (i % 2 == 0) {
                    table.row[aliasColumn] = alias;
                } else {
                    table.row[aliasColumn] = alias;
                    int length = ((Object[]) null).length;
                }
            }
            String accountNumber = subscription.accountNumber;
            int psd2AccountNumberColumn = table.getColumnIndex("psd2AccountNumber");
            if (psd2AccountNumberColumn != -1) {
                table.row[psd2AccountNumberColumn] = accountNumber;
            }
            String formattedAccountNumber = DutchTextFormatter.formatAccountNumber(subscription.accountNumber);
            int accountNumberColumn = table.getColumnIndex("accountNumber");
            if (accountNumberColumn != -1) {
                table.row[accountNumberColumn] = formattedAccountNumber;
            }
            table.put("accountType", UriFactory.Accounts.ViewMode.PSD2_ACCOUNT);
            int balanceColumn = table.getColumnIndex("balance");
            if (balanceColumn != -1) {
                int i = shortcutCounter + 111;
                expandedFormatCounter = i % 128;
                int i2 = i % 2;
                table.row[balanceColumn] = BalanceValue;
            }
            String balanceLabel = DutchTextFormatter.formatAmount(BalanceValue, true, true);
            int balanceLabelColumn = table.getColumnIndex("balanceLabel");
            if (balanceLabelColumn != -1) {
                table.row[balanceLabelColumn] = balanceLabel;
            }
            Calendar calendar = subscription.balanceDate;
            if (calendar != null) {
                int i = expandedFormatCounter + 23;
                shortcutCounter = i % 128;
                if (i % 2 == 0) {
                    balanceDate = calendar.getTimeInMillis();
                    int i2 = 61 / 0;
                } else {
                    balanceDate = calendar.getTimeInMillis();
                }
                int i3 = expandedFormatCounter + 63;
                shortcutCounter = i3 % 128;
                int i4 = i3 % 2;
            }
            int balanceDateColumn = table.getColumnIndex("balanceDate");
            if (balanceDateColumn != -1) {
                int i = expandedFormatCounter + 21;
                shortcutCounter = i % 128;
                int i2 = i % 2;
                table.row[balanceDateColumn] = balanceDate;
            }
            int isVisibleColumn = table.getColumnIndex("isVisible");
            if (isVisibleColumn != -1) {
                table.row[isVisibleColumn] = Boolean.TRUE;
            }
            // The status is written by column name through put, after the indexed cells and before
            // the row is added.
            table.put("psd2AccountStatus", subscription.psd2AccountStatus);
            table.addRow(table.row);
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Adds a row of type ACCOUNT_BALANCE_SUM whose only other cell is the formatted total in
     * balanceLabel. sumAmounts skips null entries, so 10.00, null and 5.50 give a label for 15.50.
     */
    private static void addBalanceSumRow(RowBuilder table, ArrayList<BigDecimal> accountBalances) {
        int i = expandedFormatCounter + 9;
        shortcutCounter = i % 128;
        int i2 = i % 2;
        Object[] row = new Object[table.getColumnCount()];
        table.row = row;
        BigDecimal accountBalancesSum = sumAmounts(accountBalances);
        table.put("accountType", UriFactory.Accounts.ViewMode.ACCOUNT_BALANCE_SUM);
        String BalanceSumLabel = DutchTextFormatter.formatAmount(accountBalancesSum, true, true);
        int balanceLabelColumn = table.getColumnIndex("balanceLabel");
        if (balanceLabelColumn != -1) {
            int i3 = expandedFormatCounter + 97;
            shortcutCounter = i3 % 128;
            int i4 = i3 % 2;
            table.row[balanceLabelColumn] = BalanceSumLabel;
        }
        table.addRow(table.row);
    }

    /**
     * Adds a marker row that carries only accountType MORTGAGE; every other cell stays null.
     */
    private static void addMortgageRow(RowBuilder table) {
        int i = shortcutCounter + 119;
        expandedFormatCounter = i % 128;
        int i2 = i % 2;
        Object[] row = new Object[table.getColumnCount()];
        table.row = row;
        table.put("accountType", UriFactory.Accounts.ViewMode.MORTGAGE);
        table.addRow(table.row);
        int i3 = shortcutCounter + 29;
        expandedFormatCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Adds a marker row that carries only accountType INSURANCE; every other cell stays null.
     */
    private static void addInsuranceRow(RowBuilder table) {
        int i = shortcutCounter + 123;
        expandedFormatCounter = i % 128;
        if (i % 2 != 0) {
            Object[] row = new Object[table.getColumnCount()];
            table.row = row;
            table.put("accountType", UriFactory.Accounts.ViewMode.INSURANCE);
            table.addRow(table.row);
            ((AccountCursor) null).superHashCode();
            return;
        }
        table.row = new Object[table.getColumnCount()];
        table.put("accountType", UriFactory.Accounts.ViewMode.INSURANCE);
        table.addRow(table.row);
    }

    /**
     * The label is whatever idHolder currently holds, written without formatting. idHolder
     * must be non-null.
     */
    private void addActivePaymentRequestsRow(RowBuilder table) {
        try {
            int i = expandedFormatCounter + 51;
            shortcutCounter = i % 128;
            int i2 = i % 2;
            Object[] row = new Object[table.getColumnCount()];
            table.row = row;
            table.put("accountType", UriFactory.Accounts.ViewMode.NUMBER_OF_ACTIVE_PAYMENT_REQUESTS);
            // select is what sets this value, so the label cell holds the Integer last passed to
            // select, or null before any call.
            Object label = idHolder.value;
            int balanceLabelColumn = table.getColumnIndex("balanceLabel");
            if (balanceLabelColumn != -1) {
                int i3 = expandedFormatCounter + 75;
                shortcutCounter = i3 % 128;
                if (i3 % 2 == 0) {
                    table.row[balanceLabelColumn] = label;
                    int length = ((Object[]) null).length;
                } else {
                    table.row[balanceLabelColumn] = label;
                }
            }
            table.addRow(table.row);
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Writes one counter-account row from a full account record. It holds the real id, the name
     * with a fallback to getAlternativeName, the formatted number, and the balance as
     * BigDecimal.toString text in the balance column.
     */
    private void addAccountRow(RowBuilder table, ItemRecord2 accountRecord) {
        int i = expandedFormatCounter + 17;
        shortcutCounter = i % 128;
        int i2 = i % 2;
        Object[] row = new Object[table.getColumnCount()];
        table.row = row;
        Integer accountId = accountRecord.getId();
        int idColumn = table.getColumnIndex("_id");
        if (idColumn != -1) {
            int i3 = expandedFormatCounter + 9;
            shortcutCounter = i3 % 128;
            if (i3 % 2 == 0) {
                table.row[idColumn] = accountId;
                ((AccountCursor) null).superHashCode();
            } else {
                table.row[idColumn] = accountId;
            }
        }
        String rawName = accountRecord.getName();
        // TextUtils.isEmpty covers both null and a zero-length name, so either falls back to the
        // alternative name.
        if (TextUtils.isEmpty(rawName)) {
            rawName = accountRecord.getAlternativeName();
        }
        TextPatterns.Kind creditorNameField = TextPatterns.Kind.CREDITOR_NAME;
        // NFD splits accented letters into a base letter plus combining marks, and the marks are
        // removed. For example "Café" becomes "Cafe" before the CREDITOR_NAME pattern removes its
        // matches.
        String accountName = rawName != null ? Normalizer.normalize(rawName, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "").replaceAll(creditorNameField.toString(), "") : null;
        if (accountName != null && accountName.length() > 70) {
            accountName = accountName.substring(0, 70);
        }
        int accountNameColumn = table.getColumnIndex("accountName");
        if (accountNameColumn != -1) {
            table.row[accountNameColumn] = accountName;
            int i3 = shortcutCounter + 9;
            expandedFormatCounter = i3 % 128;
            int i4 = i3 % 2;
        }
        String accountNumber = DutchTextFormatter.formatAccountNumber(accountRecord.getAccountNumber());
        int accountNumberColumn = table.getColumnIndex("accountNumber");
        if (accountNumberColumn != -1) {
            table.row[accountNumberColumn] = accountNumber;
            int i3 = shortcutCounter + 17;
            expandedFormatCounter = i3 % 128;
            int i4 = i3 % 2;
        }
        // Unformatted text from BigDecimal.toString, so 12.50 is stored as "12.50" rather than as
        // a currency label. getBalance must be non-null.
        String balanceLabel = accountRecord.getBalance().toString();
        int balanceColumn = table.getColumnIndex("balance");
        if (balanceColumn != -1) {
            int i3 = expandedFormatCounter + 121;
            shortcutCounter = i3 % 128;
            if (i3 % 2 == 0) {
                table.row[balanceColumn] = balanceLabel;
                ((AccountCursor) null).superHashCode();
            } else {
                table.row[balanceColumn] = balanceLabel;
            }
        }
        table.addRow(table.row);
    }

    /**
     * Row for a schedule item that matches no own account. It holds a synthetic id, the cleaned
     * name cut to 70 characters, the formatted number, and a blank balance because schedule items
     * have none.
     */
    private void addScheduleRow(RowBuilder table, ScheduleItem schedule) {
        Object[] row = new Object[table.getColumnCount()];
        table.row = row;
        String name = schedule.name;
        TextPatterns.Kind creditorNameField = TextPatterns.Kind.CREDITOR_NAME;
        String finalCreditorName = name != null ? Normalizer.normalize(name, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "").replaceAll(creditorNameField.toString(), "") : null;
        if (finalCreditorName != null) {
            int i4 = shortcutCounter + 99;
            expandedFormatCounter = i4 % 128;
            int i5 = i4 % 2;
            if (i5 != 0) {
                if (finalCreditorName.length() > 70) {
                    finalCreditorName = finalCreditorName.substring(0, 70);
                }
            } else if (finalCreditorName.length() > 70) {
                finalCreditorName = finalCreditorName.substring(0, 70);
            }
        }
        // The id is computed after the name work, but from the same row count, so it is still one
        // more than the rows already added.
        int nextId = table.getCount() + 1;
        int idColumn = table.getColumnIndex("_id");
        if (idColumn != -1) {
            table.row[idColumn] = nextId;
            int i = expandedFormatCounter + 27;
            shortcutCounter = i % 128;
            int i2 = i % 2;
        }
        int accountNameColumn = table.getColumnIndex("accountName");
        if (accountNameColumn != -1) {
            table.row[accountNameColumn] = finalCreditorName;
        }
        String accountNumber = DutchTextFormatter.formatAccountNumber(schedule.accountNumber);
        int accountNumberColumn = table.getColumnIndex("accountNumber");
        if (accountNumberColumn != -1) {
            table.row[accountNumberColumn] = accountNumber;
        }
        int balanceColumn = table.getColumnIndex("balance");
        if (balanceColumn != -1) {
            table.row[balanceColumn] = "";
        }
        table.addRow(table.row);
    }

    /**
     * Row for a linked account that matches no own account. The layout is the same as
     * addScheduleRow, but the balance column gets the linked account's own BigDecimal balance.
     */
    private void addLinkedAccountRow(RowBuilder table, LinkedAccount linkedAccount) {
        Object[] row = new Object[table.getColumnCount()];
        table.row = row;
        String finalCreditorName = linkedAccount.name;
        TextPatterns.Kind creditorNameField = TextPatterns.Kind.CREDITOR_NAME;
        if (finalCreditorName != null) {
            int i = expandedFormatCounter + 93;
            shortcutCounter = i % 128;
            int i2 = i % 2;
            finalCreditorName = Normalizer.normalize(finalCreditorName, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "").replaceAll(creditorNameField.toString(), "");
        }
        if (finalCreditorName != null && finalCreditorName.length() > 70) {
            int i3 = expandedFormatCounter + 115;
            shortcutCounter = i3 % 128;
            int i4 = i3 % 2;
            finalCreditorName = finalCreditorName.substring(0, 70);
        }
        int nextId = table.getCount() + 1;
        int idColumn = table.getColumnIndex("_id");
        if (idColumn != -1) {
            int i = expandedFormatCounter + 119;
            shortcutCounter = i % 128;
            int i2 = i % 2;
            table.row[idColumn] = nextId;
        }
        int accountNameColumn = table.getColumnIndex("accountName");
        if (accountNameColumn != -1) {
            table.row[accountNameColumn] = finalCreditorName;
        }
        String accountNumber = DutchTextFormatter.formatAccountNumber(linkedAccount.number);
        int accountNumberColumn = table.getColumnIndex("accountNumber");
        if (accountNumberColumn != -1) {
            int i5 = shortcutCounter + 121;
            expandedFormatCounter = i5 % 128;
            if (i5 % 2 != 0) {
                table.row[accountNumberColumn] = accountNumber;
                int i6 = 68 / 0;
            } else {
                table.row[accountNumberColumn] = accountNumber;
            }
        }
        BigDecimal balance = linkedAccount.balance;
        int balanceColumn = table.getColumnIndex("balance");
        if (balanceColumn != -1) {
            int i = expandedFormatCounter + 65;
            shortcutCounter = i % 128;
            if (i % 2 != 0) {
                table.row[balanceColumn] = balance;
            } else {
                table.row[balanceColumn] = balance;
                int length = ((Object[]) null).length;
            }
            int i1 = shortcutCounter + 13;
            expandedFormatCounter = i1 % 128;
            int i2 = i1 % 2;
        }
        table.addRow(table.row);
    }

    /**
     * Returns true only when the account id differs from the given id, the account is active, and
     * its visibility flag is true or absent. For example, active account 7 with no stored flag and
     * squinsByDay 3 gives true. The same account with squinsByDay 7, or marked inactive, gives
     * false.
     */
    final boolean isHidden(ItemRecord2 accountRecord, int squinsByDay) {
        int i = expandedFormatCounter + 9;
        shortcutCounter = i % 128;
        int i2 = i % 2;
        boolean z = false;
        if (accountRecord.getId() != squinsByDay && accountRecord.active) {
            int i3 = expandedFormatCounter + 125;
            shortcutCounter = i3 % 128;
            int i4 = i3 % 2;
            // Accounts are shown unless a preference keyed by their id says otherwise
            if (getPreferences().getBoolean(Integer.toString(accountRecord.getId()), true)) {
                z = true;
            }
        }
        return z;
    }

    /**
     * True when the account's feature is one of the given features; an empty varargs array gives
     * false. findAccount returns null for an unknown id, so the id must belong to a loaded
     * account.
     */
    final boolean hasFeature(int accountId, AccountFeature... features) {
        int i = expandedFormatCounter + 89;
        shortcutCounter = i % 128;
        int i2 = i % 2;
        boolean result = ArrayUtils.contains(features, findAccount(accountId).getFeature());
        int i3 = shortcutCounter + 113;
        expandedFormatCounter = i3 % 128;
        int i4 = i3 % 2;
        return result;
    }

    // Rolling counters; the branches guarded by their parity below are never taken.

    /**
     * Builds one cursor row per matching account, followed by any safe-to-spend rows for it. Extra
     * rows are appended after the last account in a fixed order: subscriptions, sum, footer,
     * summary, total. The boolean flags and the settings in settings decide which of these
     * extra rows appear.
     */
    public final android.database.Cursor getAccounts(java.lang.String columnSelection2, java.lang.String[] columnSelectionArgs2, boolean isMoneysite2, boolean useSelectOr, boolean includeBalances, boolean includeSubscriptions, boolean includeSumRow, boolean includeFooterRow, boolean includeSummaryRow, boolean safeToSpend) {
        // Parses columnSelection2 as comma-separated name=value pairs:
        // "accountRef=12,internalPayment=true" gives two pairs. Each token needs an '=', because
        // matchesFilters reads the second element. Names that matchesFilters does not know make it
        // throw UnsupportedOperationException.
        java.util.ArrayList<String[]> selections = new java.util.ArrayList<>();
        if (columnSelection2 != null) {
            for (String str : columnSelection2.split(",")) {
                int i2 = flowCounter + 125;
                flowState = i2 % 128;
                int i3 = i2 % 2;
                selections.add(str.split("="));
            }
        }
        java.util.List<ItemRecord2> accounts2 = getAccounts();
        android.os.Bundle bundle = new android.os.Bundle();
        // Account details are added only when the selection args ask for them, and buildBundle
        // takes the account from the accountRef pair. The counts are added only when isMoneysite2
        // is true.
        bundle.putAll(buildBundle(columnSelectionArgs2, selections));
        bundle.putAll(buildCountsBundle(isMoneysite2, accounts2));
        // Both bundles are merged into one and passed to the result cursor's constructor, together
        // with the capacity.
        BundledResult result = new BundledResult(this, ProviderContract2.Accounts.ACCOUNTS, accounts2.size(), bundle);
        // Collects one amount per matched account for the sum row: the depot value for
        // SessionDataWrapper rows and the balance otherwise. Visible subscription balances are
        // added after the loop.
        java.util.ArrayList<BigDecimal> balances = new java.util.ArrayList<>();
        // With no state there are no infos, so no safe-to-spend rows are built.
        // matchesSafeToSpend reads state.featureManager and is only reached when infos is
        // non-empty, which relies on this.
        java.util.List<AccountInfo2> infos = this.state != null ? AccountInfo2.fromJson(this.state.store.loadAccounts(this.state.settings.getAlias(false))) : new java.util.ArrayList<>();
        java.util.Iterator<ItemRecord2> it = accounts2.iterator();
        while (true) {
            if (it.hasNext()) {
                ItemRecord2 item = it.next();
                // useSelectOr decides whether SessionDataWrapper rows pass and isMoneysite2
                // whether hidden accounts pass. After that, every name=value pair must match.
                if (matchesFilter(useSelectOr, isMoneysite2, selections, item)) {
                    result.row = new java.lang.Object[result.getColumnCount()];
                    java.lang.Integer valueOf = item.getId();
                    int index = result.getColumnIndex("_id");
                    if (index != -1) {
                        int i4 = flowState + 43;
                        flowCounter = i4 % 128;
                        int i5 = i4 % 2;
                        result.row[index] = valueOf;
                    }
                    java.lang.String alias = item.getAlias();
                    int index2 = result.getColumnIndex("alias");
                    if (index2 != -1) {
                        result.row[index2] = alias;
                    }
                    java.lang.String productName = item.getProductName();
                    int index3 = result.getColumnIndex("productName");
                    if (index3 != -1) {
                        result.row[index3] = productName;
                    }
                    java.lang.String formatAccountNumber = DutchTextFormatter.formatAccountNumber(item.getNumber());
                    int index4 = result.getColumnIndex("accountNumber");
                    if (index4 != -1) {
                        result.row[index4] = formatAccountNumber;
                    }
                    BigDecimal balance = item.getBalance();
                    if ((item instanceof SessionDataWrapper ? (char) 1 : 0) != 0) {
                        balances.add(item.getDepotValue());
                    } else {
                        balances.add(balance);
                    }
                    int index5 = result.getColumnIndex("balance");
                    if (index5 != -1) {
                        result.row[index5] = balance;
                    }
                    java.lang.String formatAmount = DutchTextFormatter.formatAmount(balance, true, true);
                    int index6 = result.getColumnIndex("balanceLabel");
                    if (index6 != -1) {
                        int i9 = flowCounter + 97;
                        flowState = i9 % 128;
                        int i10 = i9 % 2;
                        result.row[index6] = formatAmount;
                    }
                    java.lang.String formatAmount2 = DutchTextFormatter.formatAmount(item.getDepotValue(), true, true);
                    int index7 = result.getColumnIndex("depotLabel");
                    if ((index7 != -1 ? (char) 95 : 'F') == 95) {
                        result.row[index7] = formatAmount2;
                    }
                    int i13 = flowState + 39;
                    flowCounter = i13 % 128;
                    int i14 = i13 % 2;
                    // productGroup and accountRole are stored as enum ordinals, so reordering
                    // either enum changes the values readers see.
                    java.lang.Integer valueOf2 = Integer.valueOf(item.getFeature().ordinal());
                    int index8 = result.getColumnIndex("productGroup");
                    if (index8 != -1) {
                        result.row[index8] = valueOf2;
                    }
                    java.lang.String currency = item.getCurrency();
                    int index9 = result.getColumnIndex("currency");
                    if (index9 != -1) {
                        result.row[index9] = currency;
                    }
                    int i19 = flowState + 29;
                    flowCounter = i19 % 128;
                    java.lang.Integer valueOf3 = Integer.valueOf(item.getOwnerRole().ordinal());
                    int index10 = result.getColumnIndex("accountRole");
                    if (i19 % 2 != 0) {
                        Object[] objArr = null;
                        int length = objArr.length;
                    }
                    if (index10 != -1) {
                        result.row[index10] = valueOf3;
                    }
                    BigDecimal depotValue = item.getDepotValue();
                    int index11 = result.getColumnIndex("depotValue");
                    if (index11 != -1) {
                        result.row[index11] = depotValue;
                    }
                    java.lang.String formatBic = DutchTextFormatter.formatBic(item.getBic());
                    int index12 = result.getColumnIndex("BIC");
                    if ((index12 != -1 ? 'Y' : '@') != '@') {
                        result.row[index12] = formatBic;
                    }
                    java.lang.Integer id = item.getId();
                    int index13 = result.getColumnIndex("accountRef");
                    if (index13 != -1) {
                        result.row[index13] = id;
                    }
                    java.lang.Integer subAccount = item.getSubAccount();
                    int index14 = result.getColumnIndex("subAccount");
                    if (index14 != -1) {
                        result.row[index14] = subAccount;
                    }
                    java.lang.Boolean externalPayment = item.externalPayment;
                    int index15 = result.getColumnIndex("externalPayment");
                    if (index15 != -1) {
                        result.row[index15] = externalPayment;
                    }
                    java.lang.Boolean internalPayment = item.internalPayment;
                    int index16 = result.getColumnIndex("internalPayment");
                    if (index16 != -1) {
                        result.row[index16] = internalPayment;
                    }
                    java.lang.Boolean bool = item.isAllowedIdealAccount;
                    int index17 = result.getColumnIndex("isAllowedIdealAccount");
                    if (index17 != -1) {
                        result.row[index17] = bool;
                    }
                    // accountType is PORTFOLIO for SessionDataWrapper rows and NORMAL for all
                    // others.
                    result.put("accountType", accountTypeOf(item));
                    java.lang.Boolean bool2 = item.mightHaveDebitCard;
                    int index18 = result.getColumnIndex("columnMightHaveDebitCard");
                    if (index18 != -1) {
                        result.row[index18] = bool2;
                    }
                    // This is the id-based isVisible that reads the preference, not the
                    // number-based one used for schedule items.
                    java.lang.Boolean isVisibleAccount = isVisible(item.getId());
                    int index19 = result.getColumnIndex("isVisible");
                    if (index19 != -1) {
                        result.row[index19] = isVisibleAccount;
                    }
                    BigDecimal bigDecimal = item.creditLimit;
                    // creditLimit is stored as plain BigDecimal text, or null when the account has
                    // none.
                    java.lang.String bigDecimal2 = bigDecimal != null ? bigDecimal.toString() : null;
                    int index20 = result.getColumnIndex("creditLimit");
                    if (index20 != -1) {
                        int i28 = flowCounter + 109;
                        flowState = i28 % 128;
                        int i29 = i28 % 2;
                        result.row[index20] = bigDecimal2;
                    }
                    java.lang.Boolean bool3 = item.mightHaveSavingsGoals;
                    int index21 = result.getColumnIndex("mightHaveSavingsGoals");
                    if (index21 != -1) {
                        result.row[index21] = bool3;
                    }
                    java.lang.Boolean bool4 = item.withdrawalInterest;
                    int index22 = result.getColumnIndex("withdrawalInterestMessage");
                    if (index22 != -1) {
                        int i31 = flowState + 53;
                        flowCounter = i31 % 128;
                        if ((i31 % 2 != 0 ? '6' : 0) != '6') {
                            result.row[index22] = bool4;
                        } else {
                            result.row[index22] = bool4;
                            java.lang.Object self = null;
                            self.hashCode();
                        }
                    }
                    java.lang.Boolean bool5 = item.psd2Allowed;
                    int index23 = result.getColumnIndex("isPsd2Allowed");
                    if (index23 != -1) {
                        int i33 = flowState + 99;
                        flowCounter = i33 % 128;
                        if ((i33 % 2 != 0 ? 'L' : 1) != 1) {
                            result.row[index23] = bool5;
                            Object[] objArr2 = null;
                            int length3 = objArr2.length;
                        } else {
                            result.row[index23] = bool5;
                        }
                    }
                    // Safe-to-spend rows for this account come right after its own row, so the
                    // cursor reads: account, its safe-to-spend rows, next account.
                    result.addRow(result.row);
                    for (AccountInfo2 accountInfo2 : infos) {
                        if (matchesSafeToSpend(item, accountInfo2, safeToSpend)) {
                            addSafeToSpendRow(result, item, accountInfo2);
                        }
                    }
                }
            } else {
                // Everything in this branch runs once, after the last account, and adds the
                // trailing rows in a fixed order.
                if (includeSubscriptions) {
                    // Each subscription adds a row. Only those whose number passes the
                    // number-based isVisible add their balance to the sum.
                    for (SubscriptionRecord subscriptionRecord : copySubscriptionRecords()) {
                        fillSubscription(result, subscriptionRecord);
                        if (isVisible(subscriptionRecord.accountNumber)) {
                            balances.add(subscriptionRecord.balance);
                        }
                    }
                }
                // The sum row needs includeBalances, more than one collected amount, and a true
                // answer from the reflective settings check. With a single account and no
                // subscriptions there is no sum row.
                if ((checkReady(balances.size(), includeBalances) ? ' ' : 'L') != 'L') {
                    addBalanceSumRow(result, balances);
                }
                // includeSumRow controls the mortgage row. It reads this.settings without a null
                // check, so settings must be set when the flag is true.
                if (includeSumRow && this.settings.hasMortgage) {
                    addMortgageRow(result);
                }
                if ((includeFooterRow ? '=' : '\'') != '\'' && this.settings.insuranceEnabled) {
                    int i39 = flowCounter + 3;
                    flowState = i39 % 128;
                    int i40 = i39 % 2;
                    addInsuranceRow(result);
                }
                // The summary block returns early when settings is null; otherwise
                // isPaymentRequestVisible decides whether the payment request row is added.
                if (includeSummaryRow) {
                    int i43 = flowState + 63;
                    flowCounter = i43 % 128;
                    if (i43 % 2 != 0) {
                        ChatSettings currentSettings = this.settings;
                        int i44 = 70 / 0;
                        if (currentSettings == null) {
                            return result;
                        }
                    } else if (this.settings == null) {
                        return result;
                    }
                    if ((this.settings.isPaymentRequestVisible() ? 'c' : 'W') == 'c') {
                        addActivePaymentRequestsRow(result);
                    }
                }
                return result;
            }
        }
    }

    /**
     * True only when all of these hold: the info refers to this account by id; it is active,
     * onboarded and active in the app; the caller requested safe-to-spend rows; and the
     * MIJN_BUDGET feature is enabled. The feature flag is read for every info, even one that fails
     * the other tests, so state must be non-null whenever infos is non-empty.
     */
    private boolean matchesSafeToSpend(ItemRecord2 safeToSpend2, AccountInfo2 accountInfo2, boolean requested) {
        int i = flowCounter + 89;
        flowState = i % 128;
        int i1 = i % 2;
        boolean sameAccount = false;
        if (accountInfo2.accountRef == safeToSpend2.getId()) {
            int i2 = flowState + 1;
            flowCounter = i2 % 128;
            int i3 = i2 % 2;
            sameAccount = true;
        }
        // Set when the info is both active and onboarded; the in-app flag is added to it on the
        // next step.
        boolean activeAndHidden = false;
        if (accountInfo2.isActive && accountInfo2.isOnboarded) {
            int i4 = flowCounter + 9;
            flowState = i4 % 128;
            int i5 = i4 % 2;
            activeAndHidden = true;
        }
        boolean eligible = activeAndHidden && accountInfo2.isActiveInApp;
        boolean isEnabled = this.state.featureManager.isFeatureEnabled(AppFeature.MIJN_BUDGET);
        boolean z4 = false;
        if (sameAccount && eligible) {
            int i6 = flowState + 3;
            flowCounter = i6 % 128;
            if (i6 % 2 != 0) {
                int i7 = 20 / 0;
                if (!requested) {
                    return false;
                }
            } else if (!requested) {
                return false;
            }
            if (isEnabled) {
                int i7 = flowCounter + 9;
                flowState = i7 % 128;
                int i8 = i7 % 2;
                z4 = true;
            }
        }
        return z4;
    }

    /**
     * Adds a SAFE_TO_SPEND row holding the account id in accountRef, the info's accountId as
     * safeToSpendAccountId, and the account's unformatted number and alias.
     */
    private static void addSafeToSpendRow(RowBuilder enumMatrixCursor, ItemRecord2 item, AccountInfo2 accountInfo2) {
        int i = flowState + 29;
        flowCounter = i % 128;
        int i2 = 0;
        if (!(i % 2 != 0)) {
            enumMatrixCursor.row = new java.lang.Object[enumMatrixCursor.getColumnCount()];
            enumMatrixCursor.put("accountType", UriFactory.Accounts.ViewMode.SAFE_TO_SPEND);
            java.lang.Integer valueOf = item.getId();
            int index = enumMatrixCursor.getColumnIndex("accountRef");
            if ((index != -1 ? '1' : '\"') == '1') {
                enumMatrixCursor.row[index] = valueOf;
            }
        } else {
            enumMatrixCursor.row = new java.lang.Object[enumMatrixCursor.getColumnCount()];
            enumMatrixCursor.put("accountType", UriFactory.Accounts.ViewMode.SAFE_TO_SPEND);
            java.lang.Integer valueOf2 = item.getId();
            int index2 = enumMatrixCursor.getColumnIndex("accountRef");
            java.lang.Object self = null;
            self.hashCode();
            if ((index2 != -1 ? 'I' : '\"') == 'I') {
                enumMatrixCursor.row[index2] = valueOf2;
            }
        }
        java.lang.String str = accountInfo2.accountId;
        int index3 = enumMatrixCursor.getColumnIndex("safeToSpendAccountId");
        if (index3 != -1) {
            enumMatrixCursor.row[index3] = str;
            int i3 = flowState + 59;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
        }
        // The number is stored raw here, unlike the formatted numbers in the account rows before
        // it.
        java.lang.String number = item.getNumber();
        int index4 = enumMatrixCursor.getColumnIndex("accountNumber");
        if (index4 != -1) {
            int i5 = flowCounter + 3;
            flowState = i5 % 128;
            int i6 = i5 % 2;
            enumMatrixCursor.row[index4] = number;
        }
        java.lang.String alias = item.getAlias();
        int index5 = enumMatrixCursor.getColumnIndex("alias");
        if (index5 != -1) {
            i2 = 16;
        }
        if (i2 == 16) {
            enumMatrixCursor.row[index5] = alias;
        }
        enumMatrixCursor.addRow(enumMatrixCursor.row);
        int i7 = flowState + 59;
        flowCounter = i7 % 128;
        int i8 = i7 % 2;
    }

    /**
     * Maps a record to its row type: PORTFOLIO for SessionDataWrapper entries and NORMAL for every
     * other record.
     */
    private static UriFactory.Accounts.ViewMode accountTypeOf(ItemRecord2 item) {
        UriFactory.Accounts.ViewMode type;
        int i = flowCounter + 57;
        flowState = i % 128;
        int i2 = i % 2;
        if (item instanceof SessionDataWrapper) {
            type = UriFactory.Accounts.ViewMode.PORTFOLIO;
            int i3 = flowState + 91;
            flowCounter = i3 % 128;
            if (i3 % 2 == 0) {
                return type;
            }
            int i4 = 3 / 0;
            return type;
        }
        return UriFactory.Accounts.ViewMode.NORMAL;
    }

    /**
     * Adds the non-null amounts, starting from BigDecimal.ZERO, so an empty list gives zero.
     * BigDecimal.add keeps the larger scale, so 1.5 plus 2.25 gives 3.75.
     */
    private static BigDecimal sumAmounts(ArrayList<BigDecimal> arr) {
        int i = counter + 77;
        index = i % 128;
        int i2 = i % 2;
        BigDecimal bigDecimal = BigDecimal.ZERO;
        Iterator<BigDecimal> it = arr.iterator();
        while (it.hasNext()) {
            int i3 = index + 27;
            counter = i3 % 128;
            BigDecimal next = it.next();
            if (i3 % 2 != 0) {
                ((AccountCursor) null).superHashCode();
            }
            if (next == null) {
                continue;
            }
            int i4 = counter + 119;
            index = i4 % 128;
            int i5 = i4 % 2;
            bigDecimal = bigDecimal.add(next);
            int i6 = index + 19;
            counter = i6 % 128;
            int i7 = i6 % 2;
        }
        return bigDecimal;
    }

    /**
     * Returns PSD2 subscription rows: all of them when t is null or empty, otherwise only the
     * record whose raw account number equals t exactly. When nothing matches, findSubscription
     * adds null, the loop skips it, and the cursor is empty.
     */
    public final android.database.Cursor getPsd2Accounts(String t) {
        try {
            RowBuilder cursor = new RowBuilder(UriFactory.Accounts.PROJECTION, 1);
            List arrayList = new ArrayList();
            boolean showAll;
            if (t != null) {
                int i = counter + 123;
                index = i % 128;
                if (i % 2 == 0) {
                    boolean empty = t.isEmpty();
                    Object[] objArr = null;
                    int length = objArr.length;
                    showAll = empty;
                } else {
                    showAll = t.isEmpty();
                }
            } else {
                showAll = true;
            }
            if (showAll) {
                int i = counter + 111;
                index = i % 128;
                if (i % 2 == 0) {
                    arrayList.addAll(copySubscriptionRecords());
                    ((AccountCursor) null).superHashCode();
                } else {
                    arrayList.addAll(copySubscriptionRecords());
                }
            } else {
                arrayList.add(findSubscription(t));
            }
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                SubscriptionRecord record = (SubscriptionRecord) it.next();
                if (record != null) {
                    // The row is kept on the cursor so that putColumn can fill it as well.
                    cursor.row = new Object[cursor.getColumnCount()];
                    Integer valueOf = Integer.valueOf(cursor.getCount() + 1);
                    int columnIndex = cursor.getColumnIndex("");
                    if (columnIndex != -1) {
                        cursor.row[columnIndex] = valueOf;
                    }
                    AccountType accountType = record.type;
                    int columnIndex2 = cursor.getColumnIndex("type");
                    if (columnIndex2 != -1) {
                        cursor.row[columnIndex2] = accountType;
                    }
                    String asString = record.accountNumber;
                    int columnIndex3 = cursor.getColumnIndex("accountNumber");
                    if (columnIndex3 != -1) {
                        cursor.row[columnIndex3] = asString;
                    }
                    String formattedNumber = DutchTextFormatter.formatAccountNumber(record.accountNumber);
                    int columnIndex4 = cursor.getColumnIndex("accountNumberFormatted");
                    if (columnIndex4 != -1) {
                        cursor.row[columnIndex4] = formattedNumber;
                    }
                    String ref = DutchTextFormatter.formatReference(record.accountReference);
                    int columnIndex5 = cursor.getColumnIndex("");
                    if (columnIndex5 != -1) {
                        cursor.row[columnIndex5] = ref;
                    }
                    // The name goes through AccountText.titleCaseName with the context, instead of
                    // the diacritic cleanup used for the other rows.
                    String name = AccountText.titleCaseName(this.context, record.label);
                    int columnIndex6 = cursor.getColumnIndex("name");
                    if (columnIndex6 != -1) {
                        cursor.row[columnIndex6] = name;
                    }
                    BigDecimal bigDecimal = record.balance;
                    int columnIndex7 = cursor.getColumnIndex("balanceAmount");
                    if (columnIndex7 != -1) {
                        cursor.row[columnIndex7] = bigDecimal;
                    }
                    String asString2 = AccountText.formatAmount(record.balance, true, true);
                    int columnIndex8 = cursor.getColumnIndex("balanceAmountFormatted");
                    if (columnIndex8 != -1) {
                        cursor.row[columnIndex8] = asString2;
                    }
                    String str = record.currency;
                    int columnIndex9 = cursor.getColumnIndex("balanceCurrency");
                    if (columnIndex9 != -1) {
                        cursor.row[columnIndex9] = str;
                    }
                    // Dates are exported as epoch milliseconds, or null when the record has none.
                    Long valueOf2 = record.balanceDate != null ? Long.valueOf(record.balanceDate.getTimeInMillis()) : null;
                    int columnIndex10 = cursor.getColumnIndex("balanceDate");
                    if (columnIndex10 != -1) {
                        cursor.row[columnIndex10] = valueOf2;
                    }
                    // collectionDate is formatted as text in Europe/Amsterdam time with
                    // AccountText's locale. Unlike the other dates it has no null check, so every
                    // record must carry one. A new formatter is built for each row.
                    java.text.DateFormat format = new SimpleDateFormat(DateUtils.FormatPattern.NUMERIC_INCLUDING_TIME.toString(), AccountText.getLocale());
                    format.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
                    String asString3 = format.format(record.collectionDate.getTime());
                    int columnIndex11 = cursor.getColumnIndex("collectionDate");
                    if (columnIndex11 != -1) {
                        int i2 = counter + 83;
                        index = i2 % 128;
                        int i3 = i2 % 2;
                        cursor.row[columnIndex11] = asString3;
                    }
                    Integer num = record.collectionResultCode;
                    int columnIndex12 = cursor.getColumnIndex("collectionResultCode");
                    if (columnIndex12 != -1) {
                        cursor.row[columnIndex12] = num;
                    }
                    BigDecimal bigDecimal2 = record.numTransactions;
                    int columnIndex13 = cursor.getColumnIndex("numTransactions");
                    if (columnIndex13 != -1) {
                        cursor.row[columnIndex13] = bigDecimal2;
                    }
                    Long valueOf3;
                    if (record.expirationDate != null) {
                        valueOf3 = Long.valueOf(record.expirationDate.getTimeInMillis());
                    } else {
                        int i4 = index + 57;
                        counter = i4 % 128;
                        int i5 = i4 % 2;
                        valueOf3 = null;
                    }
                    int columnIndex14 = cursor.getColumnIndex("expirationDate");
                    if (columnIndex14 != -1) {
                        cursor.row[columnIndex14] = valueOf3;
                    }
                    Long valueOf4 = record.creationDate != null ? Long.valueOf(record.creationDate.getTimeInMillis()) : null;
                    int columnIndex15 = cursor.getColumnIndex("creationDate");
                    if (columnIndex15 != -1) {
                        cursor.row[columnIndex15] = valueOf4;
                    }
                    String str2 = record.bankName;
                    int columnIndex16 = cursor.getColumnIndex("bankName");
                    if (columnIndex16 != -1) {
                        cursor.row[columnIndex16] = str2;
                    }
                    // The status goes in by column name through put, as in fillSubscription.
                    cursor.put("psd2AccountStatus", record.psd2AccountStatus);
                    Integer num2 = record.numCollectionsAvailable;
                    int columnIndex17 = cursor.getColumnIndex("numCollectionsAvailable");
                    if (columnIndex17 != -1) {
                        cursor.row[columnIndex17] = num2;
                    }
                    cursor.addRow(cursor.row);
                }
            }
            return cursor;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Returns true only when z is true, i is greater than 1, and the reflectively invoked settings
     * check returns true for the user's alias. For example, i = 2, z = true and a true check give
     * true, while i = 1 gives false whatever the check says. The reflective call still runs
     * whenever settings is non-null, even when z is false.
     */
    private boolean checkReady(int i, boolean z) {
        try {
            int i2 = 87;
            boolean z2 = true;
            int above;
            if (i > 1) {
                int i3 = counter + 87;
                index = i3 % 128;
                above = 1;
            } else {
                above = 0;
            }
            ChatSettings settings = this.settings;
            int isMethodEnabled;
            if (settings != null) {
                settings.context = AccountKey.wrap(settings.context);
                LocaleContextWrapper state = settings.delegate;
                String key = settings.getAlias(false);
                boolean enabled;
                try {
                    // The arguments are the alias first and the default value true second,
                    // matching the String, boolean parameter types looked up below.
                    Object[] args = new Object[2];
                    args[1] = true;
                    args[0] = key;
                    int i4 = TextUtils.indexOf("", "") + 4;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    // The check is looked up and invoked by reflection.
                    enabled = (Boolean) ((Class<?>) ClassResolver.resolve(i4,
                            693 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                            (char) (TextUtils.lastIndexOf("", '0') + 1)))
                            .getMethod("", String.class, boolean.class).invoke(state, args);
                } catch (Throwable e) {
                    // As in initialize, the cause of a reflection failure is rethrown so callers
                    // see the original exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                if (enabled) {
                    int i5 = index + 9;
                    counter = i5 % 128;
                    int i6 = i5 % 2;
                    int i7 = index + 89;
                    counter = i7 % 128;
                    int i8 = i7 % 2;
                    isMethodEnabled = 1;
                } else {
                    isMethodEnabled = 0;
                }
            } else {
                isMethodEnabled = 0;
            }
            // (!z ? 52 : 87) == 52 is simply !z, so any one of a false z, i of at most 1, or a
            // false check gives false.
            return (!z ? 52 : i2) == 52 || above == 0 || isMethodEnabled == 0 ? false : z2;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Applies three gates in order. SessionDataWrapper rows need includeWrapped. Accounts whose
     * visibility flag is false need includeHidden. Finally, every name=value pair must match
     * through matchesFilters, and an empty list of pairs passes.
     */
    private boolean matchesFilter(boolean includeWrapped, boolean includeHidden, ArrayList<String[]> selections, ItemRecord2 account) {
        try {
            int i = counter + 39;
            index = i % 128;
            boolean wrapped;
            if (i % 2 != 0) {
                wrapped = account instanceof SessionDataWrapper;
            } else {
                wrapped = account instanceof SessionDataWrapper;
                int i2 = 85 / 0;
            }
            if (wrapped && !includeWrapped) {
                index = (counter + 61) % 128;
                return false;
            }
            if (!isVisible(account.getId())) {
                int i3 = index + 119;
                counter = i3 % 128;
                int i4 = i3 % 2;
                if (!includeHidden) {
                    int i5 = index + 77;
                    counter = i5 % 128;
                    int i6 = i5 % 2;
                    return false;
                }
            }
            if (matchesFilters(account, selections)) {
                return true;
            }
            int i7 = index + 77;
            counter = i7 % 128;
            int i8 = i7 % 2;
            return false;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Returns a fresh ArrayList holding the same record objects. Callers can sort, swap or remove
     * entries without touching the stored list, but changes to a record are shared, and order
     * changes must be written back with replaceAll.
     */
    final List<ItemRecord2> getAccounts() {
        ArrayList arrayList = new ArrayList(this.accounts);
        int i = counter + 9;
        index = i % 128;
        int i2 = i % 2;
        return arrayList;
    }

    private List<SubscriptionRecord> copySubscriptionRecords() {
        // A fresh list of the same record objects, so iterating it is unaffected by a later
        // setSubscriptions.
        ArrayList arrayList = new ArrayList(this.subscriptions);
        int i = counter + 89;
        index = i % 128;
        if (i % 2 != 0) {
            return arrayList;
        }
        Object[] objArr = null;
        int length = objArr.length;
        return arrayList;
    }

    /**
     * Only when the selection args contain SELECTION_ARG_ADD_ACCOUNT_DETAILS does it add three
     * values. Two are parcelable lists of rounded amount ranges, one from lineItems and one from
     * appointments, for the accountRef id. The third is the first date label stored for that id.
     * The bundle keys come from decodeString.
     */
    private Bundle buildBundle(String[] strArr, ArrayList<String[]> arrayList) {
        Bundle bundle = new Bundle();
        if (hasAddAccountDetails(strArr)) {
            // Without an accountRef pair the id is -1, and all three lookups then use key -1.
            int id = findAccountRef(arrayList);
            // false reads lineItems and true reads appointments; collectAmountRanges passes the
            // same flag on to AmountRounder2.
            List<AmountRange2> entries = collectAmountRanges(id, false);
            List<AmountRange2> selectedEntries = collectAmountRanges(id, true);
            String summary = getDescription(id);
            int i = TextUtils.getTrimmedLength("") + 41017;
            char[] cArr = {};
            Object[] objArr = new Object[1];
            decodeString(i, cArr, objArr);
            bundle.putParcelableArrayList(((String) objArr[0]).intern(), new ArrayList<>(entries));
            int i1 = Process.getGidForName("") + 40010;
            char[] cArr2 = {};
            Object[] objArr2 = new Object[1];
            decodeString(i1, cArr2, objArr2);
            bundle.putParcelableArrayList(((String) objArr2[0]).intern(), new ArrayList<>(selectedEntries));
            int i2 = 15581 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            char[] cArr3 = {};
            Object[] objArr3 = new Object[1];
            decodeString(i2, cArr3, objArr3);
            bundle.putString(((String) objArr3[0]).intern(), summary);
            int i3 = counter + 95;
            index = i3 % 128;
            int i4 = i3 % 2;
        }
        return bundle;
    }

    // Counts the active accounts and the payment accounts among them.
    private android.os.Bundle buildCountsBundle(boolean includeCounts, java.util.List<ItemRecord2> list) {
        android.os.Bundle bundle = new android.os.Bundle();
        // includeCounts is getAccounts' isMoneysite2; when it is false the returned bundle is
        // empty.
        if (includeCounts) {
            int activeCount = 0;
            int paymentCount = 0;
            for (ItemRecord2 account : list) {
                // Counted accounts have a true or absent visibility flag and are not session
                // wrappers, and payment accounts are the BETALEN_LENEN subset of them. Three
                // visible accounts, one of them BETALEN_LENEN, give 3 and 1.
                if (isVisible(account.getId()) && !(account instanceof SessionDataWrapper)) {
                    activeCount++;
                    if (account.getFeature() == AccountFeature.BETALEN_LENEN) {
                        paymentCount++;
                    }
                }
            }
            int keySeed = (android.view.ViewConfiguration.getPressedStateDuration() >> 16) + 1759;
            char[] keyChars = {};
            java.lang.Object[] decoded = new java.lang.Object[1];
            decodeString(keySeed, keyChars, decoded);
            bundle.putInt(((java.lang.String) decoded[0]).intern(), activeCount);
            int keySeed1 = android.view.MotionEvent.axisFromString("") + 40740;
            char[] keyChars1 = {};
            java.lang.Object[] decoded1 = new java.lang.Object[1];
            decodeString(keySeed1, keyChars1, decoded1);
            bundle.putInt(((java.lang.String) decoded1[0]).intern(), paymentCount);
        }
        return bundle;
    }

    /**
     * Maps a period type to a string resource. Each base period and its ultimo variant share one
     * label, and VARIABLE has its own. Null, or a type with no entry in AccountCursor$2 (case 0),
     * falls to resId -1 and gives a blank label.
     */
    private java.lang.String getPeriodLabel(PeriodType periodType) {
        int resId;
        if (periodType != null) {
            switch (AccountCursor$2.periodTypeCases[periodType.ordinal()]) {
                case 1:
                    resId = 2131886113;
                    break;
                case 2:
                case 3:
                    resId = 2131886111;
                    break;
                case 4:
                case 5:
                    resId = 2131886112;
                    break;
                case 6:
                case 7:
                    resId = 2131886110;
                    break;
                case 8:
                case 9:
                    resId = 2131886114;
                    break;
                default:
                    resId = -1;
            }
        } else {
            resId = -1;
        }

        java.lang.String label = "";
        if (resId != -1) {
            label = this.context.getString(resId);
        }

        return label;
    }

    private static boolean hasAddAccountDetails(java.lang.String[] selectionArgs) {
        // The selection args are searched for this exact constant.
        return StringArrayUtils.contains(selectionArgs, "SELECTION_ARG_ADD_ACCOUNT_DETAILS");
    }

    // Returns the value paired with "accountRef", or -1 when there is none.
    private static int findAccountRef(java.util.ArrayList<java.lang.String[]> list) {
        // Returns the value of the first accountRef pair. Integer.parseInt throws
        // NumberFormatException when that value is not a decimal integer.
        for (java.lang.String[] pair : list) {
            if (pair[0].equals("accountRef")) {
                return Integer.parseInt(pair[1]);
            }
        }
        return -1;
    }

    /**
     * Prepares freshly loaded accounts and stores them, changing the given list in place. It
     * registers ids and keys, sets display fields and split flags, and refreshes the settings
     * flags. It then orders the list: a comparator sort of the top-level accounts, children put
     * back right after their parent, and then the positions stored by move, if any. Session
     * wrappers are inserted last, and the result replaces the observable list.
     */
    public final void sortAccounts(java.util.List<ItemRecord2> list) {
        for (ItemRecord2 account : list) {
            this.knownIds.add(account.getId());
            this.accountIdByNumber.put(account.getKey(), account.getId());
            String name = account.getName();
            // getName must be non-null. A name that merely repeats the account number is shown in
            // formatted form instead.
            if (name.equals(account.getAccountNumber())) {
                name = DutchTextFormatter.formatAccountNumber(account.getAccountNumber());
            }
            account.displayName = name;
            account.formattedAccountNumber = DutchTextFormatter.formatAccountNumber(account.getAccountNumber());
            boolean splitEnabled = false;
            // The record's split flag is kept only when the delegate also returns true for this
            // user's alias; otherwise it is cleared.
            if (account.splitEnabled
                    && this.settings.delegate.setSplitBackground(this.settings.getAlias(false))) {
                splitEnabled = true;
            }
            account.splitEnabled = splitEnabled;
        }

        // Runs before children are taken out, so the flags count every account in the given list.
        this.updateAccountFlags(list);

        // Sub-accounts are taken out and put back right after their parent.
        ArrayList<ItemRecord2> children = new ArrayList<>();
        Iterator<ItemRecord2> iterator = list.iterator();
        while (iterator.hasNext()) {
            ItemRecord2 account = iterator.next();
            // A child needs both a positive depth and a positive parentId; all other accounts stay
            // for the main sort.
            if (account.getDepth() > 0 && account.parentId > 0) {
                children.add(account);
                iterator.remove();
            }
        }

        Collections.sort(list, new NamedThreadFactory.ItemRecordComparator());
        // Children are sorted with a comparator built from the already sorted parent list, before
        // they are inserted.
        Collections.sort(children, new NamedThreadFactory.ListOrderComparator(list));
        for (int i = 0; i < children.size(); i++) {
            ItemRecord2 child = children.get(i);
            // Each child is inserted directly after its parent, so of two children of one parent
            // inserted in turn, the later one ends up first. A child whose parent is not in the
            // list is dropped.
            int parentIndex = indexOfAccount(list, child.parentId);
            if (parentIndex != -1) {
                list.add(parentIndex + 1, child);
            }
        }

        // A non-empty order file means move has stored positions, and those override the
        // comparator order.
        if (this.orderPrefs.getAll().size() > 0) {
            Collections.sort(list, new NamedThreadFactory.PreferencesOrderComparator(this.orderPrefs));
        }

        // Wrappers go in only after all sorting, so neither comparator ever sees them.
        addSessionWrappers(list);
        this.accounts.replaceAll(list);
    }

    /**
     * Scans the list once and writes ten summary flags to settings, so settings must be non-null.
     * Accounts whose visibility flag is true or absent feed every flag except anyJoint and
     * anyArchived, which look at all accounts. A null list leaves every flag false.
     */
    private void updateAccountFlags(java.util.List<ItemRecord2> list) {
        boolean anyJoint = false;
        boolean anyBusinessSplitEnabled = false;
        boolean hasActiveAccounts = false;
        int selectableCount = 0;
        boolean anySelectableWithItems = false;
        boolean anyBusiness = false;
        boolean hasSavingsAccount = false;
        boolean hasPaymentAccount = false;
        boolean anyHighlighted = false;
        boolean anySplitEnabled = false;
        boolean anyArchived = false;

        if (list != null) {
            for (ItemRecord2 account : list) {
                if (isVisible(account.getId())) {
                    boolean selectable = account.selectable;
                    if (selectable) {
                        selectableCount++;
                    }
                    java.util.List<LinkedItem> items = account.getLinkedItems();
                    boolean hasItems = items != null && items.size() > 0;
                    anySelectableWithItems = anySelectableWithItems || (selectable && hasItems);
                    anySplitEnabled = anySplitEnabled || account.splitEnabled;
                    anyHighlighted = anyHighlighted || account.highlighted;
                    hasPaymentAccount = hasPaymentAccount || account.getFeature() == AccountFeature.BETALEN_LENEN;
                    hasSavingsAccount = hasSavingsAccount || account.getFeature() == AccountFeature.SPAREN;
                    anyBusiness = anyBusiness || account.business;
                    anyBusinessSplitEnabled = anyBusinessSplitEnabled || (account.business && account.splitEnabled);
                    hasActiveAccounts = true;
                }
                anyJoint = anyJoint || account.joint;
                anyArchived = anyArchived || account.archived;
            }
        }

        // Two selectable visible accounts without linked items already give true, and so does a
        // single visible account with split enabled.
        boolean multipleAccounts = anySelectableWithItems || anySplitEnabled || selectableCount >= 2;

        this.settings.multipleAccounts = multipleAccounts;
        this.settings.anySplitEnabled = anySplitEnabled;
        this.settings.anyHighlighted = anyHighlighted;
        this.settings.hasActiveAccounts = hasActiveAccounts;
        this.settings.hasPaymentAccount = hasPaymentAccount;
        this.settings.hasSavingsAccount = hasSavingsAccount;
        this.settings.anyBusiness = anyBusiness;
        this.settings.anyBusinessSplitEnabled = anyBusinessSplitEnabled;
        this.settings.anyJoint = anyJoint;
        this.settings.anyArchived = anyArchived;
    }

    /**
     * Linear scan that returns the position of the first entry with this id, or -1.
     */
    private static int indexOfAccount(java.util.List<ItemRecord2> list, int id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    final boolean isKnownId(Integer id) {
        // Only ids registered by sortAccounts count; entries are not removed when accounts
        // disappear.
        return this.knownIds.contains(id);
    }

    /**
     * Checks an account against filter pairs of the form {name, value}.
     */
    private static boolean matchesFilters(
      ItemRecord2 account,
      java.util.ArrayList<String[]> whereArguments) {
        if (whereArguments.size() == 0) {
            return true;
        }
        java.util.Iterator<String[]> it_new = whereArguments.iterator();
        while (it_new.hasNext()) {
            String[] arg = it_new.next();
            String argumentName = arg[0];
            String arg_1 = arg[1];
            boolean showAccount;
            // Names other than the six listed throw UnsupportedOperationException, with the
            // offending pair in the message.
            switch (argumentName) {
                case "accountRef":
                    // Integer.valueOf throws NumberFormatException for text that is not a decimal
                    // integer.
                    showAccount = Integer.valueOf(arg_1).intValue() == account.getId();
                    break;
                case "externalPayment":
                    // Boolean.valueOf gives true only for "true" in any letter case, so any other
                    // text selects accounts whose flag is false.
                    showAccount = Boolean.valueOf(arg_1).booleanValue() == account.externalPayment;
                    break;
                case "internalPayment":
                    showAccount = Boolean.valueOf(arg_1).booleanValue() == account.internalPayment;
                    break;
                case "isAllowedIdealAccount":
                    showAccount = Boolean.valueOf(arg_1).booleanValue() == account.allowedIdealAccount;
                    break;
                case "productGroup":
                    // Compared with the enum constant's name, so the value must match it exactly,
                    // letter case included.
                    showAccount = account.getProductGroup().name().equals(arg_1);
                    break;
                case "accountNumber":
                    // The raw account number must be equal, with no suffix matching and no
                    // formatting.
                    showAccount = account.getAccountNumber().equals(arg_1);
                    break;
                default:
                    StringBuilder msg = new StringBuilder();
                    msg.append("There is no query method defined for '");
                    msg.append(arg[0]);
                    msg.append(" = ");
                    msg.append(arg[1]);
                    msg.append("'");
                    throw new java.lang.UnsupportedOperationException(msg.toString());
            }
            // Every pair must match; the first mismatch ends the scan with false.
            if (!showAccount) {
                return false;
            }
        }
        return true;
    }

    public final ItemRecord2 findAccount(int id) {
        // Linear scan of a fresh copy; returns the first entry with the id, or null when none has
        // it.
        java.util.Iterator<ItemRecord2> it_new = getAccounts().iterator();
        while (it_new.hasNext()) {
            ItemRecord2 a = it_new.next();
            if (a.getId() == id) {
                return a;
            }
        }
        return null;
    }

    /**
     * Returns the first matching linked account of the last account that has one.
     */
    public final LinkedAccount findLinkedAccount(int id) {
        java.util.Iterator<ItemRecord2> it_new = getAccounts().iterator();
        LinkedAccount linkedAccount = null;
        while (it_new.hasNext()) {
            java.util.Iterator<LinkedAccount> linkedIterator = it_new.next().getLinkedAccounts().iterator();
            while (linkedIterator.hasNext()) {
                LinkedAccount a = linkedIterator.next();
                if (a.id == id) {
                    linkedAccount = a;
                    // break leaves only the inner loop, so a match under a later account replaces
                    // one found earlier.
                    break;
                }
            }
        }
        return linkedAccount;
    }

    public final SubscriptionRecord findSubscription(String paymentMethod) {
        // Exact, case-sensitive match on the raw account number. Callers get null when nothing
        // matches.
        java.util.Iterator<SubscriptionRecord> it_new = copySubscriptionRecords().iterator();
        while (it_new.hasNext()) {
            SubscriptionRecord c = it_new.next();
            if (c.accountNumber.equals(paymentMethod)) {
                return c;
            }
        }
        return null;
    }

    /**
     * Queries the provider for one account by ref and returns its number with all whitespace
     * removed; for example "12 34 56" becomes "123456". Returns null when the cursor is null or
     * empty, or the value is null. The cursor is closed after reading.
     */
    public static String getAccountNumber(android.content.ContentResolver cr, int accountRef) {
        android.database.Cursor accountNumberCursor = cr.query(
          ProviderContract2.Accounts.buildAccountUri(accountRef),
          null,
          "accountRef=" + accountRef,
          null,
          null);
        String accountNumber = null;
        if (accountNumberCursor != null && accountNumberCursor.moveToFirst()) {
            CursorWrapper reader = new CursorWrapper(accountNumberCursor);
            accountNumber = reader.cursor.getString(
              reader.cursor.getColumnIndex("accountNumber"));
        }
        if (accountNumberCursor != null) {
            accountNumberCursor.close();
        }
        return accountNumber != null ? accountNumber.replaceAll("\\s+", "") : null;
    }

    final ItemRecord2 findAccountByNumber(String accountNumber) {
        // Two scans: indexOfAccountNumber returns the matching account's id, not a list position,
        // and findAccount then looks that id up.
        ItemRecord2 account = null;
        int index = indexOfAccountNumber(accountNumber);
        if (index != -1) {
            account = findAccount(index);
        }
        return account;
    }

    /**
     * Returns the id of the account with the given number, or -1.
     */
    final int indexOfAccountNumber(
      String accountNumber) {
        java.util.Iterator<ItemRecord2> it_new = getAccounts().iterator();
        while (it_new.hasNext()) {
            ItemRecord2 a = it_new.next();
            // namesMatch compares AccountText.toNameKey values by suffix, so a query equal to the
            // last digits of a longer number matches it. The first such account in list order
            // wins.
            if (namesMatch(a.getAccountNumber(), accountNumber)) {
                return a.getId();
            }
        }
        return -1;
    }

    private android.content.SharedPreferences getPreferences() {
        // Returns the visibility file, so isHidden reads the same flags that isVisible and update
        // use.
        return this.visibilityPrefs;
    }

    /**
     * Moves an account one place up (-1) or down (1), skipping session rows,
     * stores the new order and returns the id of the account it was swapped with, or -1.
     */
    public final int move(int id, int direction) {
        // A direction other than -1 or 1 swaps nothing, but the order file is still rewritten, the
        // list is stored again, and -1 is returned.
        java.util.List<ItemRecord2> accounts_1 = getAccounts();
        int swappedId = -1;
        for (int i = 0; i < accounts_1.size(); i++) {
            ItemRecord2 b = accounts_1.get(i);
            // Session rows cannot be moved themselves; only a real account with this id starts a
            // swap.
            if (b.getId() == id && !(b instanceof SessionDataWrapper)) {
                if (direction == -1) {
                    int i16 = i - 1;
                    // One session row is skipped. For [A, A', B] where A' is A's wrapper, moving B
                    // up swaps it with A, giving [B, A', A]. The wrappers are then removed and
                    // added again after the accounts that own them: [B, A, A'].
                    if (i16 >= 0 && accounts_1.get(i16) instanceof SessionDataWrapper) {
                        i16--;
                    }
                    if (i16 >= 0) {
                        swappedId = accounts_1.get(i16).getId();
                        Collections.swap(accounts_1, i, i16);
                    }
                    // Setting i to the size ends the loop after the first matching account.
                    i = accounts_1.size();
                } else if (direction == 1) {
                    int i3 = i + 1;
                    if (i3 < accounts_1.size() && accounts_1.get(i3) instanceof SessionDataWrapper) {
                        i3++;
                    }
                    if (i3 < accounts_1.size()) {
                        swappedId = accounts_1.get(i3).getId();
                        Collections.swap(accounts_1, i, i3);
                    }
                    i = accounts_1.size();
                }
            }
        }
        // Wrappers are removed before positions are written, so stored positions count real
        // accounts only: 0, 1, 2 for three accounts.
        removeSessionWrappers(
          accounts_1);
        android.content.SharedPreferences.Editor editor = orderPrefs.edit();
        // Clearing first drops stored positions of accounts no longer in the list.
        editor.clear();
        for (int i19 = 0; i19 < accounts_1.size(); i19++) {
            editor.putInt(Integer.toString(accounts_1.get(
              i19).getId()), i19);
        }
        editor.apply();
        addSessionWrappers(accounts_1);
        accounts.replaceAll(accounts_1);
        // Observers of the accounts URI requery and pick up the new order.
        this.context.getContentResolver().notifyChange(
          ProviderContract2.Accounts.getContentUri(),
          null);
        return swappedId;
    }

    private static void removeSessionWrappers(java.util.List<ItemRecord2> accounts_11) {
        // After a removal, the next element shifts into position i and is not checked, so this
        // relies on no two wrappers sitting next to each other.
        for (int i = 0; i < accounts_11.size(); i++) {
            if (accounts_11.get(i) instanceof SessionDataWrapper) {
                accounts_11.remove(i);
            }
        }
    }

    /**
     * Inserts a session row directly after every account that has session data.
     */
    private static void addSessionWrappers(java.util.List<ItemRecord2> accounts_11) {
        int i2 = 0;
        while (i2 < accounts_11.size()) {
            ItemRecord2 a = accounts_11.get(i2);
            if (a.getSessionData() != null) {
                // The index is moved past the new wrapper, so the wrapper itself is not checked.
                // [A, B], with A having session data, becomes [A, A', B].
                i2++;
                accounts_11.add(i2, new SessionDataWrapper(a));
            }
            i2++;
        }
    }

    // Branch state mixed into the control flow of this class.

    public final void clearAccounts() {
        // Drops the stored order, strips the session wrappers and runs sortAccounts on what
        // remains. That rebuilds the comparator order, registers ids again, refreshes the settings
        // flags and adds the wrappers back. Observers of the accounts URI are then notified.
        SharedPreferences.Editor editor = orderPrefs.edit();
        editor.clear();
        editor.apply();
        List<ItemRecord2> accountList = getAccounts();
        Iterator<ItemRecord2> iterator = accountList.iterator();
        while (iterator.hasNext()) {
            int step = flowCounter + 89;
            flowMarker = step % 128;
            // Session wrappers are not kept.
            if (iterator.next() instanceof SessionDataWrapper) {
                iterator.remove();
            }
        }
        sortAccounts(accountList);
        this.context.getContentResolver().notifyChange(UriFactory.Accounts.uri(), null);
        int step = flowCounter + 45;
        flowMarker = step % 128;
        if (step % 2 == 0) {
            int i2 = 93 / 0;
        }
    }

    /**
     * Looks an account up by name, not by id. The query is stripped of diacritics and of the
     * PLAIN_TEXT pattern, then compared by suffix with each account name. The first match in list
     * order wins; otherwise the result is null.
     */
    final ItemRecord2 findAccount(String num) {
        TextPatterns.Kind activity = TextPatterns.Kind.PLAIN_TEXT;
        if (num != null) {
            int step = flowCounter + 57;
            flowMarker = step % 128;
            num = Normalizer.normalize(num, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
                    .replaceAll(activity.toString(), "");
        }
        List<ItemRecord2> accountList = getAccounts();
        ItemRecord2 found = null;
        for (int i = 0; i < accountList.size(); i++) {
            ItemRecord2 account = accountList.get(i);
            if (namesMatch(account.getName(), num)) {
                found = account;
                break;
            }
        }
        if (found == null) {
            int step = flowMarker + 29;
            flowCounter = step % 128;
        }
        int step = flowCounter + 105;
        flowMarker = step % 128;
        return found;
    }

    /**
     * True only when sortAccounts has registered the id and its flag is visible, and the number is
     * either absent from accountIdByNumber or maps to a visible id. The keys of that map come from
     * getKey. For example, a known visible id paired with an unregistered number gives true.
     */
    final boolean matchesAccount(Integer accountId, String accountNumber) {
        boolean accountVisible;
        boolean aliasVisible;
        if (!isKnownId(accountId)) {
            int step = flowCounter + 25;
            flowMarker = step % 128;
            accountVisible = false;
        } else {
            accountVisible = isVisible(accountId.intValue());
        }
        if (this.accountIdByNumber.containsKey(accountNumber)) {
            aliasVisible = isVisible(this.accountIdByNumber.get(accountNumber).intValue());
        } else {
            aliasVisible = true;
        }
        if (accountVisible) {
            int step = flowCounter + 79;
            flowMarker = step % 128;
            if (aliasVisible) {
                int step2 = flowMarker + 117;
                flowCounter = step2 % 128;
                return true;
            }
        }
        return false;
    }

    /**
     * The alias is cleaned in the same way as in findAccount(String) before any comparison.
     */
    final boolean matchesAlias(int accountId, String alias) {
        TextPatterns.Kind pattern = TextPatterns.Kind.PLAIN_TEXT;
        if (alias != null) {
            alias = Normalizer.normalize(alias, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
                    .replaceAll(pattern.toString(), "");
        }
        ItemRecord2 account = findAccount(accountId);
        boolean matched;
        // The account's own refs are checked first. A missing account falls through to the name
        // scan.
        if (account != null && anyRefMatches(account.getAccountRefs(), alias)) {
            int step = flowMarker + 59;
            flowCounter = step % 128;
            matched = true;
        } else {
            matched = false;
        }
        // Any account whose name matches the alias returns true, even when it is not this account.
        for (int index = 0; index < getAccounts().size(); index++) {
            if (namesMatch(accountAt(index).getName(), alias)) {
                int step = flowMarker + 75;
                flowCounter = step % 128;
                return true;
            }
        }
        return matched;
    }

    /**
     * Returns true at the first ref whose name matches the given name by suffix; an empty ref list
     * gives false.
     */
    private static boolean anyRefMatches(List<AccountRef> refs, String name) {
        int step = flowCounter + 33;
        flowMarker = step % 128;
        Iterator<AccountRef> it = refs.iterator();
        if (step % 2 == 0) {
            ((AccountCursor) null).baseHashCode();
        }
        int step2 = flowMarker + 113;
        flowCounter = step2 % 128;
        boolean found = false;
        while (it.hasNext()) {
            int step3 = flowCounter + 63;
            flowMarker = step3 % 128;
            boolean matches = namesMatch(name, it.next().name);
            if (step3 % 2 == 0) {
                ((AccountCursor) null).baseHashCode();
            }
            if (matches) {
                found = true;
                break;
            }
        }
        int step4 = flowMarker + 59;
        flowCounter = step4 % 128;
        return found;
    }

    // Compares the shorter normalized name with the tail of the longer one, ignoring case.
    private static boolean namesMatch(String first, String second) {
        int step = flowCounter + 89;
        flowMarker = step % 128;
        String normalizedFirst = AccountText.toNameKey(first);
        String normalizedSecond = AccountText.toNameKey(second);
        int length = normalizedFirst.length();
        int length1 = normalizedSecond.length();
        if (length >= length1) {
            int step2 = flowMarker + 33;
            flowCounter = step2 % 128;
            // The longer key's tail is compared: "Savings" against "ings" compares the last four
            // characters and matches. Keys of equal length must match completely, apart from
            // letter case.
            return normalizedFirst.substring(length - length1).equalsIgnoreCase(normalizedSecond);
        }
        return normalizedSecond.substring(length1 - length).equalsIgnoreCase(normalizedFirst);
    }

    /**
     * Handles one kind of change per call, checked in the order isVisible, alias, balance, so
     * values holding several keys apply only the first. Visibility always returns 1. Alias and
     * balance return 1 only when a record was changed, and 0 otherwise.
     */
    public final int update(int accountId, ContentValues contentValues) {
        int result = 0;
        if (contentValues.containsKey("isVisible")) {
            SharedPreferences.Editor editor = this.visibilityPrefs.edit();
            editor.putBoolean(Integer.toString(accountId), contentValues.getAsBoolean("isVisible"));
            editor.apply();
            // Visibility feeds the settings summary flags, so they are recomputed from the current
            // list.
            updateAccountFlags(getAccounts());
            result = 1;
        } else if (contentValues.containsKey("alias")) {
            String alias = contentValues.getAsString("alias");
            Iterator<ItemRecord2> it = getAccounts().iterator();
            while (it.hasNext()) {
                int step = flowMarker + 121;
                flowCounter = step % 128;
                ItemRecord2 next = it.next();
                if (next.getId() == accountId) {
                    // The copy from getAccounts holds the same record objects, so this changes the
                    // stored record. Nothing is persisted or notified here.
                    next.alias = alias;
                    result = 1;
                    break;
                }
            }
        } else if (contentValues.containsKey("balance")) {
            for (ItemRecord2 next : getAccounts()) {
                if (next.getId() == accountId) {
                    BigDecimal current = next.getBalance();
                    // BigDecimal.equals also compares scale, so a stored 10.0 and an incoming
                    // "10.00" count as different, and 1 is returned.
                    BigDecimal balance = new BigDecimal(contentValues.getAsString("balance"));
                    if (!current.equals(balance)) {
                        int step = flowCounter + 53;
                        flowMarker = step % 128;
                        next.balance = balance;
                        result = 1;
                    }
                    break;
                }
            }
        }
        int step = flowCounter + 119;
        flowMarker = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    /**
     * Applies balanceAmount, numCollectionsAvailable and psd2AccountStatus from the values to the
     * subscription with number str. It returns how many of the three actually changed, from 0 to
     * 3; a new balance with an unchanged status gives 1. A subscription with that number must
     * exist.
     */
    public final int updateAccountData(String str, ContentValues contentValues) {
        int i;
        SubscriptionRecord record = findSubscription(str);
        if (contentValues.containsKey("balanceAmount")) {
            BigDecimal current = record.balance;
            BigDecimal amount = new BigDecimal(contentValues.getAsString("balanceAmount"));
            if (!current.equals(amount)) {
                record.balance = amount;
                i = 1;
            } else {
                i = 0;
            }
        } else {
            i = 0;
        }
        if (contentValues.containsKey("numCollectionsAvailable")) {
            int available = contentValues.getAsInteger("numCollectionsAvailable").intValue();
            if (record.numCollectionsAvailable != available) {
                record.numCollectionsAvailable = available;
                i++;
                int step = flowCounter + 87;
                flowMarker = step % 128;
            }
        }
        if (!contentValues.containsKey("psd2AccountStatus")) {
            return i;
        }
        LicenseStatus current = record.psd2AccountStatus;
        // The integer is used as a LicenseStatus ordinal; a value outside the range throws
        // ArrayIndexOutOfBoundsException.
        LicenseStatus status = LicenseStatus.values()[contentValues.getAsInteger("psd2AccountStatus").intValue()];
        if (current == status) {
            return i;
        }
        int step = flowMarker + 39;
        flowCounter = step % 128;
        record.psd2AccountStatus = status;
        if (step % 2 != 0) {
            return i + 1;
        }
        i++;
        return i;
    }

    private ItemRecord2 accountAt(int index) {
        int step = flowMarker + 41;
        flowCounter = step % 128;
        // index counts positions in a fresh copy that includes session wrappers.
        ItemRecord2 account = getAccounts().get(index);
        if (step % 2 != 0) {
            int i2 = 75 / 0;
        }
        return account;
    }

    final boolean isVisible(int accountId) {
        int step = flowCounter + 87;
        flowMarker = step % 128;
        // A missing key counts as visible, so every account starts visible until update stores
        // false for it.
        boolean visible = this.visibilityPrefs.getBoolean(Integer.toString(accountId), true);
        int step2 = flowMarker + 103;
        flowCounter = step2 % 128;
        return visible;
    }

    private List<AmountRange2> collectAmountRanges(int accountId, boolean perAccount) {
        int step = flowMarker + 25;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            ((AccountCursor) null).baseHashCode();
        }
        // perAccount selects the per-account line items over the general ones. The same flag is
        // passed on to AmountRounder2.
        ObservableListMap<Integer, LineItem> items = perAccount ? this.appointments : this.lineItems;
        Integer key = accountId;
        ObservableList<LineItem> list = null;
        // The key is always an Integer and the map's keyType is Integer, so this check passes and
        // the list comes from getOrCreate.
        if (key != null && items.keyType.isAssignableFrom(key.getClass())) {
            int step2 = flowMarker + 53;
            flowCounter = step2 % 128;
            list = items.getOrCreate(key);
            if (step2 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        }
        // AmountRounder2 receives a new ArrayList, so later changes to the observable list do not
        // reach it.
        return AmountRounder2.round(new ArrayList<>(list), perAccount);
    }

    public final void addLines(int accountId, List<LineItem> items) {
        int step = flowCounter + 43;
        flowMarker = step % 128;
        items.size();
        // The list given for the account is handed to setItems from position 0.
        this.appointments.getOrCreate(Integer.valueOf(accountId)).addAll(items, 0, false);
        int step2 = flowCounter + 107;
        flowMarker = step2 % 128;
    }

    public final void addTotals(int key, List<LineItem> items) {
        int step = flowMarker + 35;
        flowCounter = step % 128;
        items.size();
        // The list given for the key is handed to setItems from position 0.
        this.lineItems.getOrCreate(Integer.valueOf(key)).addAll(items, 0, false);
        int step2 = flowCounter + 113;
        flowMarker = step2 % 128;
        if (step2 % 2 == 0) {
            ((AccountCursor) null).baseHashCode();
        }
    }

    public final void setPeriod(int id, PeriodType moneyInfo) {
        int step = flowMarker + 107;
        flowCounter = step % 128;
        // findMoneyInfo returns only the first entry in this list, which is what getAccountDetails
        // turns into the interest-period label.
        this.periodTypes.getOrCreate(Integer.valueOf(id)).addItem(moneyInfo);
        int step2 = flowMarker + 71;
        flowCounter = step2 % 128;
        if (step2 % 2 != 0) {
            ((AccountCursor) null).baseHashCode();
        }
    }

    private PeriodType findMoneyInfo(int id) {
        int step = flowMarker + 25;
        flowCounter = step % 128;
        Integer key = id;
        ObservableList<PeriodType> list;
        if (key == null || !this.periodTypes.keyType.isAssignableFrom(key.getClass())) {
            list = null;
        } else {
            int step2 = flowMarker + 9;
            flowCounter = step2 % 128;
            list = this.periodTypes.getOrCreate(key);
            if (step2 % 2 != 0) {
                int i4 = 67 / 0;
            }
        }
        // Returns the first period type stored for the id, or null when its list is empty.
        return list.iterator().hasNext() ? list.iterator().next() : null;
    }



    /**
     * Formats the date with the NUMERIC pattern in Europe/Amsterdam time and adds it to idToLabel
     * for the id. getDescription returns the first string stored there.
     */
    public final void setDate(int id, Calendar date) {
        java.text.DateFormat format = new SimpleDateFormat(DateUtils.FormatPattern.NUMERIC.toString(), DutchTextFormatter.getLocale());
        format.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        format.format(date.getTime());
        ObservableListMap<Integer, String> observableListMap = this.idToLabel;
        Integer num = id;
        DateUtils.FormatPattern pattern = DateUtils.FormatPattern.NUMERIC;
        java.text.DateFormat format2 = new SimpleDateFormat(pattern.toString(), DutchTextFormatter.getLocale());
        format2.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        String formatted = format2.format(date.getTime());
        observableListMap.getOrCreate(num).addItem(formatted);
        int i = expandedSeed + 17;
        shortcutSeed = i % 128;
        if ((i % 2 == 0 ? 89 : 27) != 89) {
            return;
        }
        try {
            ((AccountCursor) null).superHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The id is checked against both lineItems and appointments. A hit in lineItems returns at
     * once without looking at the pending map.
     */
    public final boolean hasId(int id) {
        int i = expandedSeed + 103;
        shortcutSeed = i % 128;
        int i2 = i % 2;
        boolean z = true;
        boolean containsKey;
        if (i2 == 0) {
            boolean containsKey2 = this.lineItems.containsKey(id);
            containsKey = this.appointments.containsKey(id);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
            if (containsKey2) {
                return z;
            }
        } else {
            boolean containsKey2 = this.lineItems.containsKey(id);
            containsKey = this.appointments.containsKey(id);
            if (containsKey2) {
                return z;
            }
        }
        if ((!containsKey ? 10 : 50) != 50) {
            int i3 = shortcutSeed + 101;
            expandedSeed = i3 % 128;
            if ((i3 % 2 != 0 ? 1 : 0) != 1) {
                z = false;
            }
            z = false;
            int i4 = shortcutSeed + 41;
            expandedSeed = i4 % 128;
            int i5 = i4 % 2;
        }
        return z;
    }

    /**
     * Single-row cursor for one account. debit and credit come from the first amount range, the
     * overdraft day cells from the first int pair, and COLUMN_INTEREST_PERIOD from the period
     * label. Data that was never set leaves those cells null, and the label blank.
     */
    public final android.database.Cursor getAccountDetails(int id) {
        String[] columns = ProviderContract2.AccountDetails.columns;
        RowBuilder cursor = new RowBuilder(columns, 1);
        // AmountRange is used as an android.util.Pair whose two members become debit and credit;
        // setAmounts built it from the min and max turnover.
        android.util.Pair amounts = getAmountRange(id);
        android.util.Pair overdraft = getIntPair(id);
        PeriodType moneyInfo = findMoneyInfo(id);
        cursor.row = new Object[cursor.getColumnCount()];
        Integer rowId = 1;
        int columnIndex = cursor.getColumnIndex("_id");
        if ((columnIndex != -1 ? 22 : 10) != 10) {
            cursor.row[columnIndex] = rowId;
        }
        // Amounts are written with two decimals, rounded down
        String debit = (amounts != null ? 76 : 96) != 76 || (amounts.first != null ? 1 : 0) == 0 ? null
                : ((BigDecimal) amounts.first).setScale(2, 1).toString();
        int columnIndex1 = cursor.getColumnIndex("debit");
        if (columnIndex1 != -1) {
            int i1 = expandedSeed + 35;
            shortcutSeed = i1 % 128;
            int i2 = i1 % 2;
            cursor.row[columnIndex1] = debit;
            int i3 = expandedSeed + 29;
            shortcutSeed = i3 % 128;
            int i4 = i3 % 2;
        }
        String credit;
        if ((amounts != null ? 1 : 0) != 0 && amounts.second != null) {
            int i1 = shortcutSeed + 29;
            expandedSeed = i1 % 128;
            int i2 = i1 % 2;
            // Mode 1 is BigDecimal.ROUND_DOWN, which truncates toward zero: 12.349 gives "12.34"
            // and -12.349 gives "-12.34", the same as debit.
            credit = ((BigDecimal) amounts.second).setScale(2, 1).toString();
        } else {
            credit = null;
        }
        int columnIndex2;
        try {
            columnIndex2 = cursor.getColumnIndex("credit");
        } catch (Exception e) {
            throw e;
        }
        if (columnIndex2 != -1) {
            int i1 = shortcutSeed + 103;
            expandedSeed = i1 % 128;
            int i2 = i1 % 2;
            cursor.row[columnIndex2] = credit;
        }
        Integer overdraftDays;
        Integer overdraftDaysUsed;
        if (overdraft != null) {
            overdraftDays = (Integer) overdraft.first;
            overdraftDaysUsed = (Integer) overdraft.second;
        } else {
            overdraftDays = null;
            overdraftDaysUsed = null;
        }
        int columnIndex3 = cursor.getColumnIndex("overdraftDays");
        if ((columnIndex3 != -1 ? 1 : 0) != 0) {
            int i1 = expandedSeed + 37;
            shortcutSeed = i1 % 128;
            if ((i1 % 2 == 0 ? 1 : 0) != 0) {
                cursor.row[columnIndex3] = overdraftDays;
                try {
                    ((AccountCursor) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                cursor.row[columnIndex3] = overdraftDays;
            }
        }
        int columnIndex4 = cursor.getColumnIndex("overdraftDaysUsed");
        if ((columnIndex4 != -1 ? 0 : 1) != 1) {
            cursor.row[columnIndex4] = overdraftDaysUsed;
        }
        // getPeriodLabel gives a blank label when no period type was stored for the id.
        String interestPeriod = getPeriodLabel(moneyInfo);
        int columnIndex5 = cursor.getColumnIndex("COLUMN_INTEREST_PERIOD");
        if (columnIndex5 != -1) {
            int i1 = shortcutSeed + 117;
            expandedSeed = i1 % 128;
            int i2 = i1 % 2;
            cursor.row[columnIndex5] = interestPeriod;
        }
        cursor.addRow(cursor.row);
        int i1 = shortcutSeed + 75;
        expandedSeed = i1 % 128;
        if (i1 % 2 != 0) {
            try {
                int i2 = 83 / 0;
                return cursor;
            } catch (Throwable e) {
                throw e;
            }
        }
        return cursor;
    }

    /**
     * Returns the first amount range stored for the id, or null when none has been set;
     * hasAmountRange and getAccountDetails depend on that null.
     */
    private AmountRange getAmountRange(int id) {
        try {
            ObservableListMap<Integer, AmountRange> amountRanges = this.amountRanges;
            Integer num = id;
            AmountRange amountRange = null;
            ObservableList<AmountRange> values;
            Exception e;
            if ((num != null ? 58 : 95) == 58) {
                try {
                    int i = expandedSeed + 119;
                    shortcutSeed = i % 128;
                    int i2 = i % 2;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                if (amountRanges.keyType.isAssignableFrom(num.getClass())) {
                    int i = expandedSeed + 117;
                    shortcutSeed = i % 128;
                    int i2 = i % 2 == 0 ? 67 : 26;
                    values = amountRanges.getOrCreate(num);
                    if (i2 != 26) {
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable e1) {
                            throw e1;
                        }
                    }
                } else {
                    values = null;
                }
            } else {
                values = null;
            }
            if (values.iterator().hasNext()) {
                int i = shortcutSeed + 119;
                expandedSeed = i % 128;
                if (i % 2 != 0) {
                    try {
                        amountRange = values.iterator().next();
                    } catch (Exception e1) {
                        e = e1;
                        throw e;
                    }
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                } else {
                    amountRange = values.iterator().next();
                }
            }
            return amountRange;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns the first date label stored by setDate for the id, or null when there is none.
     */
    private String getDescription(int id) {
        ObservableListMap observableListMap;
        Integer num;
        int i;
        try {
            observableListMap = idToLabel;
            num = id;
            i = num != null ? 64 : 57;
        } catch (Exception e) {
            throw e;
        }
        String description = null;
        ObservableList values;
        if (i != 64 || !observableListMap.keyType.isAssignableFrom(num.getClass())) {
            values = null;
        } else {
            values = observableListMap.getOrCreate(num);
            int i2 = expandedSeed + 107;
            shortcutSeed = i2 % 128;
            int i3 = i2 % 2;
        }
        if ((values.iterator().hasNext() ? 32 : 25) == 32) {
            int i2;
            try {
                int i3 = shortcutSeed + 107;
                expandedSeed = i3 % 128;
                i2 = i3 % 2;
            } catch (Exception e) {
                throw e;
            }
            if (i2 != 0) {
                description = (String) values.iterator().next();
                try {
                    ((AccountCursor) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                description = (String) values.iterator().next();
            }
        }
        return description;
    }

    /**
     * Returns the first day-count pair stored by setAmounts for the id, or null when there is
     * none.
     */
    private IntPair getIntPair(int id) {
        ObservableListMap<Integer, IntPair> intPairs = this.intPairs;
        Integer num = id;
        ObservableList<IntPair> values;
        if (num != null && intPairs.keyType.isAssignableFrom(num.getClass())) {
            int i = expandedSeed + 71;
            shortcutSeed = i % 128;
            int i2 = i % 2;
            values = intPairs.getOrCreate(num);
        } else {
            values = null;
        }
        IntPair intPair;
        if ((values.iterator().hasNext() ? 74 : 27) != 74) {
            intPair = null;
        } else {
            int i = expandedSeed + 67;
            shortcutSeed = i % 128;
            int i2 = i % 2;
            try {
                intPair = values.iterator().next();
            } catch (Exception e) {
                throw e;
            }
        }
        int i = shortcutSeed + 25;
        expandedSeed = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            try {
                ((AccountCursor) null).superHashCode();
                return intPair;
            } catch (Throwable e) {
                throw e;
            }
        }
        return intPair;
    }

    /**
     * Adds the turnover amounts and the day counts for the id, then notifies that account's
     * details URI so open detail cursors requery. Readers take the first entry in each list.
     */
    public final void setAmounts(int id, BigDecimal minTurnOver, BigDecimal maxTurnOver, int minTurnOverDays, int maxTurnOverDays) {
        int i = shortcutSeed + 27;
        expandedSeed = i % 128;
        int i2 = i % 2;
        ObservableListMap<Integer, AmountRange> amountRanges = this.amountRanges;
        Integer num = id;
        AmountRange amountRange = AmountRange.of(minTurnOver, maxTurnOver);
        amountRanges.getOrCreate(num).addItem(amountRange);
        ObservableListMap<Integer, IntPair> intPairs = this.intPairs;
        Integer num2 = id;
        IntPair intPair = IntPair.of(minTurnOverDays, maxTurnOverDays);
        intPairs.getOrCreate(num2).addItem(intPair);
        android.net.Uri uri = ProviderContract2.AccountDetails.uriFor(id);
        context.getContentResolver().notifyChange(uri, null);
        int i3 = expandedSeed + 77;
        shortcutSeed = i3 % 128;
        if ((i3 % 2 == 0 ? 93 : 73) != 73) {
            try {
                int i4 = 43 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public final boolean hasAmountRange(int id) {
        // True when an amount range has been stored for the id.
        AmountRange amountRange = getAmountRange(id);
        boolean z = false;
        if ((amountRange != null ? 1 : 0) != 1) {
            int i = shortcutSeed + 121;
            expandedSeed = i % 128;
            int i2 = i % 2;
        } else {
            int i = shortcutSeed + 121;
            expandedSeed = i % 128;
            int i2 = i % 2;
            int i3 = shortcutSeed + 27;
            expandedSeed = i3 % 128;
            int i4 = i3 % 2;
            z = true;
        }
        return z;
    }

    /**
     * Notifies the summary URI; setSubscriptions and select call this after their changes.
     */
    private void notifyChanged() {
        int i = shortcutSeed + 75;
        expandedSeed = i % 128;
        int i2 = i % 2;
        try {
            context.getContentResolver().notifyChange(ProviderContract2.Summary.contentUri(), null);
        } catch (Exception e) {
            throw e;
        }
        int i3 = expandedSeed + 99;
        shortcutSeed = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Sets settings.hasSubscriptions to whether records is non-empty, replaces the subscription
     * list and notifies the summary URI. settings must be non-null.
     */
    public final void setSubscriptions(java.util.List<SubscriptionRecord> records) {
        int i = expandedSeed + 59;
        shortcutSeed = i % 128;
        int i2 = i % 2;
        ChatSettings settings = this.settings;
        int size = records.size();
        boolean z = false;
        if ((size > 0 ? 0 : 1) != 1) {
            int i3 = shortcutSeed + 85;
            expandedSeed = i3 % 128;
            int i4 = i3 % 2;
            z = true;
        } else {
            int i3 = expandedSeed + 29;
            shortcutSeed = i3 % 128;
            int i4 = i3 % 2;
        }
        settings.hasSubscriptions = z;
        subscriptions.replaceAll(records);
        notifyChanged();
    }

    /**
     * Stores the flag on settings only; nothing is notified and no list changes.
     */
    public final void setVisible(boolean visible) {
        try {
            int seed;
            Exception e;
            try {
                seed = AccountCursor.expandedSeed;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i = seed + 119;
            int i1 = i % 128;
            try {
                shortcutSeed = i1;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            if ((i % 2 == 0 ? 1 : 0) != 1) {
                this.settings.visible = visible;
            } else {
                this.settings.visible = visible;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            int i2 = shortcutSeed + 59;
            AccountCursor.expandedSeed = i2 % 128;
            int i3 = i2 % 2;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Stores the id in idHolder, which addActivePaymentRequestsRow later writes as its label, and
     * notifies the summary URI.
     */
    public final void select(int accountId) {
        int i = shortcutSeed + 107;
        expandedSeed = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            this.idHolder.setValue(accountId);
            notifyChanged();
            try {
                ((AccountCursor) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            this.idHolder.setValue(accountId);
            notifyChanged();
        }
    }

    /**
     * True when the account list is marked dirty or has no syncedAt yet. initialize sets syncedAt
     * to null, so this stays true until it is set.
     */
    public final boolean isSyncing() {
        ContentSyncState accounts;
        boolean invalidated;
        try {
            accounts = this.accounts;
            invalidated = accounts.dirty;
        } catch (Exception e) {
            throw e;
        }
        boolean z = false;
        int i;
        if (!invalidated) {
            int i1 = shortcutSeed + 69;
            expandedSeed = i1 % 128;
            int i2 = i1 % 2;
            if ((accounts.syncedAt != null ? 56 : 22) != 22) {
                i = shortcutSeed + 27;
            } else {
                z = true;
                i = shortcutSeed + 59;
            }
        } else {
            z = true;
            i = shortcutSeed + 59;
        }
        expandedSeed = i % 128;
        int i1 = i % 2;
        return z;
    }

    /**
     * Same test as isSyncing, applied to the subscription list.
     */
    public final boolean hasPendingSync() {
        int i = expandedSeed + 9;
        shortcutSeed = i % 128;
        int i2 = i % 2;
        ContentSyncState pending = this.subscriptions;
        if ((!pending.dirty ? 3 : 41) == 3) {
            int i3 = expandedSeed + 59;
            shortcutSeed = i3 % 128;
            int i4 = i3 % 2;
            if ((pending.syncedAt != null ? 61 : 78) != 78) {
                int i5 = expandedSeed + 109;
                shortcutSeed = i5 % 128;
                int i6 = i5 % 2;
                return false;
            }
        }
        return true;
    }

    /**
     * Same test as isSyncing, applied to idHolder. Both labeled paths end the same way: dirty
     * gives true, otherwise a null syncedAt gives true, and anything else gives false.
     */
    public final boolean isAccountSyncing() {
        boolean z;
        ContentSyncState selected;
        dataCheck: {
            regular: {
                try {
                    int i = expandedSeed + 43;
                    shortcutSeed = i % 128;
                    int i1 = i % 2;
                    z = false;
                    if ((i1 == 0 ? 1 : 0) != 1) {
                        break regular;
                    }
                    selected = idHolder;
                } catch (Exception e) {
                    throw e;
                }
                boolean invalidated;
                try {
                    invalidated = selected.dirty;
                } catch (Exception e) {
                    throw e;
                }
                try {
                    ((AccountCursor) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
                if (!invalidated) {
                    break dataCheck;
                }
                int i = expandedSeed + 67;
                shortcutSeed = i % 128;
                int i1 = i % 2;
                return true;
            }
            selected = idHolder;
            if (selected.dirty) {
                int i = expandedSeed + 67;
                shortcutSeed = i % 128;
                int i1 = i % 2;
                return true;
            }
        }
        int i = shortcutSeed + 55;
        expandedSeed = i % 128;
        int i1 = i % 2;
        if ((selected.syncedAt != null ? 11 : 82) == 11) {
            return z;
        }
        int i2 = expandedSeed + 67;
        shortcutSeed = i2 % 128;
        int i3 = i2 % 2;
        return true;
    }

    /**
     * Sets the dirty flag that isSyncing reads; nothing in this class clears it.
     */
    public final void markSyncing() {
        int i = expandedSeed + 83;
        shortcutSeed = i % 128;
        int i2 = i % 2;
        try {
            this.accounts.dirty = true;
        } catch (Exception e) {
            throw e;
        }
        try {
            int i3 = expandedSeed + 99;
            shortcutSeed = i3 % 128;
            int i4 = i3 % 2;
            return;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Sets the dirty flag that hasPendingSync reads.
     */
    public final void markPendingSync() {
        int i = expandedSeed + 101;
        shortcutSeed = i % 128;
        if ((i % 2 == 0 ? 73 : 50) != 73) {
            this.subscriptions.dirty = true;
        } else {
            try {
                this.subscriptions.dirty = true;
            } catch (Exception e) {
                throw e;
            }
        }
    }

    /**
     * Sets the dirty flag that isAccountSyncing reads.
     */
    public final void markAccountSync() {
        try {
            int seed;
            try {
                seed = AccountCursor.expandedSeed;
            } catch (Exception e) {
                throw e;
            }
            int i = seed + 13;
            int i1 = i % 128;
            Exception e;
            try {
                shortcutSeed = i1;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            if ((i % 2 == 0 ? 93 : 11) != 93) {
                try {
                    this.idHolder.dirty = true;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
            } else {
                this.idHolder.dirty = true;
            }
            int i2 = shortcutSeed + 17;
            AccountCursor.expandedSeed = i2 % 128;
            if ((i2 % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int i3 = 22 / 0;
                    return;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Replaces the bookings that getSafeToSpendAccounts matches against accounts.
     */
    public final void setBookings(java.util.List<Booking> entries) {
        int i = expandedSeed + 79;
        shortcutSeed = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            this.bookings.replaceAll(entries);
        } else {
            this.bookings.replaceAll(entries);
            try {
                int i1 = 15 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Counters shared with the branch logic in other parts of this class.
    // XOR key used by decodeString.

    // --- Booking helpers ---

    private java.util.ArrayList<Booking> copyBookings() {
        // A fresh list of the same booking objects, taken once per query.
        return new java.util.ArrayList<>(bookings);
    }

    /**
     * Finds the booking that corresponds to the given account record.
     *
     * @return the matching booking, or {@code null} if none found
     */
    private static Booking findBooking(ItemRecord2 services,
                                       java.util.List<Booking> members) {
        // Linear scan that matches on the boxed id with equals; an account with no booking gets
        // null.
        for (Booking r : members)
            if (r.accountId.equals(services.getId()))
                return r;
        return null;
    }

    // --- Cache state ---

    public final boolean isStale() {
        // Same test as isSyncing, applied to the booking list.
        ContentSyncState r = bookings;
        return r.dirty || r.syncedAt == null;
    }

    public final void markStale() { bookings.dirty = true; }

    // --- Cursor queries ---

    public final android.database.Cursor getSafeToSpendAccounts() {
        // One row per account in list order, session wrappers included. Booking columns are filled
        // only when a booking exists for the account. Name, id, list position and state are
        // written for every row.
        java.util.ArrayList<Booking> members = copyBookings();
        java.util.List<ItemRecord2> services = getAccounts();
        RowBuilder cursor = new RowBuilder(
                ProviderContract2.Accounts.COLUMNS, services.size());

        for (ItemRecord2 attrs : services) {
            Booking r = findBooking(attrs, members);
            cursor.row = new java.lang.Object[cursor.getColumnCount()];

            int col;
            if (r != null) {
                col = cursor.getColumnIndex(ProviderContract2.Accounts.TITLE);
                if (col != -1) cursor.row[col] = r.title;

                col = cursor.getColumnIndex(ProviderContract2.Accounts.PRIMARY);
                if (col != -1) cursor.row[col] = r.primary;

                col = cursor.getColumnIndex(ProviderContract2.Accounts.HIDDEN);
                if (col != -1) cursor.row[col] = r.hidden;

                java.lang.Long cachedTs = r.updatedAt != null
                        ? java.lang.Long.valueOf(r.updatedAt.getTimeInMillis()) : null;
                col = cursor.getColumnIndex(ProviderContract2.Accounts.UPDATED_AT);
                if (col != -1) cursor.row[col] = cachedTs;

                col = cursor.getColumnIndex(ProviderContract2.Accounts.STATUS);
                if (col != -1) cursor.row[col] = r.status;

                col = cursor.getColumnIndex(ProviderContract2.Accounts.POSITION);
                if (col != -1) cursor.row[col] = r.position;

                col = cursor.getColumnIndex(ProviderContract2.Accounts.SYNCED);
                if (col != -1) cursor.row[col] = r.synced;
            }

            col = cursor.getColumnIndex(ProviderContract2.Accounts.NAME);
            if (col != -1) cursor.row[col] = attrs.getName();

            col = cursor.getColumnIndex(ProviderContract2.Accounts.ID);
            if (col != -1) cursor.row[col] = attrs.getId();

            // Position of the first entry with this id in a fresh copy, taken again for each row.
            Integer idx = indexOfAccount(getAccounts(), attrs.getId());
            col = cursor.getColumnIndex(ProviderContract2.Accounts.INDEX);
            if (col != -1) cursor.row[col] = idx;

            cursor.put(ProviderContract2.Accounts.STATE, attrs.getState());

            cursor.addRow(cursor.row);
        }
        return cursor;
    }

    public final boolean hasNoItems(java.lang.String flight) {
        ContentSyncState s = null;
        // The key must be non-null, because the dirty test below reads the looked-up state
        // directly.
        if (flight != null && appointmentsByKey.keyType.isAssignableFrom(flight.getClass())) {
            s = appointmentsByKey.get(flight);
        }
        // True when the appointments for the key are dirty or have never been synced.
        return s.dirty || s.syncedAt == null;
    }

    public final void removeAppointments(java.lang.String flight) {
        appointmentsByKey.describe();
        // Removes the key's list from the backing map directly.
        appointmentsByKey.map.remove(flight);
    }

    private java.util.ArrayList<Appointment> getAppointments(java.lang.String flight) {
        ObservableList<Appointment> list = null;
        if (flight != null && appointmentsByKey.keyType.isAssignableFrom(flight.getClass())) {
            list = appointmentsByKey.get(flight);
        }
        // Copy of the appointments for the key; the key must be non-null for the copy to succeed.
        return new java.util.ArrayList<>(list);
    }

    public final android.database.Cursor getTransactionSequences(java.lang.String flight) {
        // One row per appointment. It holds the series id, the excluded date in milliseconds or
        // null, the counterparty IBAN as title and the counterparty name as description. The
        // amount's value and currency follow, and the type goes in as category. Each appointment's
        // amount must be non-null.
        java.util.ArrayList<Appointment> list = getAppointments(flight);
        RowBuilder cursor = new RowBuilder(
                ProviderContract2.Appointments.COLUMNS, list.size());

        for (Appointment r : list) {
            cursor.row = new java.lang.Object[cursor.getColumnCount()];
            int col;

            col = cursor.getColumnIndex(ProviderContract2.Appointments.ID);
            if (col != -1) cursor.row[col] = r.seriesId;

            java.lang.Long ts = r.excludedOn != null
                    ? java.lang.Long.valueOf(r.excludedOn.getTimeInMillis()) : null;
            col = cursor.getColumnIndex(ProviderContract2.Appointments.DATE);
            if (col != -1) cursor.row[col] = ts;

            col = cursor.getColumnIndex(ProviderContract2.Appointments.TITLE);
            if (col != -1) cursor.row[col] = r.counterpartyIban;

            col = cursor.getColumnIndex(ProviderContract2.Appointments.DESCRIPTION);
            if (col != -1) cursor.row[col] = r.counterpartyName;

            col = cursor.getColumnIndex(ProviderContract2.Appointments.AMOUNT);
            if (col != -1) cursor.row[col] = r.amount.value;

            col = cursor.getColumnIndex(ProviderContract2.Appointments.CURRENCY);
            if (col != -1) cursor.row[col] = r.amount.currency;

            cursor.put(ProviderContract2.Appointments.CATEGORY, r.type);

            cursor.addRow(cursor.row);
        }
        return cursor;
    }

    public final void putAppointments(java.lang.String flight,
                                      java.util.List<Appointment> list) {
        // The given appointments are first copied into a new ObservableList, which is then added
        // to the stored list for the key.
        ObservableList<Appointment> rl = new ObservableList<>(Appointment.class);
        rl.addAll(list);
        appointmentsByKey.get(flight).addAll(rl, 0, true);
    }

    // Decodes an XOR-obfuscated string and stores it in out[0].
    private static void decodeString(int key, char[] encoded, java.lang.Object[] out) {
        java.lang.String s;
        // StringCipher.key and StringCipher.index are shared static fields, so the whole loop runs
        // under StringCipher.lock; without it, two threads could mix keys or skip characters.
        synchronized (StringCipher.lock) {
            StringCipher.key = key;
            char[] decoded = new char[encoded.length];
            StringCipher.index = 0;
            while (StringCipher.index < encoded.length) {
                // Each character is XORed with its index times the key and with stringKey. The
                // long result is cast to int and then to char, so only its low 16 bits count.
                decoded[StringCipher.index] = (char) (int) (encoded[StringCipher.index]
                        ^ StringCipher.index * StringCipher.key ^ stringKey);
                StringCipher.index++;
            }
            s = new java.lang.String(decoded);
        }
        out[0] = s;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    private int baseHashCode() {
        return super.hashCode();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked because T is erased, so checked throwables pass out unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

    // Case numbers of the period types that getPeriodLabel names; a month and its ultimo share a label.
    private static final class AccountCursor$2 {
        /**
         * Sized to all PeriodType values. Types not listed keep 0, which reaches the default case
         * in getPeriodLabel.
         */
        static final int[] periodTypeCases = new int[PeriodType.values().length];

        static {
            periodTypeCases[PeriodType.VARIABLE.ordinal()] = 1;
            periodTypeCases[PeriodType.MONTH.ordinal()] = 2;
            periodTypeCases[PeriodType.ULTIMO_MONTH.ordinal()] = 3;
            periodTypeCases[PeriodType.QUARTER.ordinal()] = 4;
            periodTypeCases[PeriodType.ULTIMO_QUARTER.ordinal()] = 5;
            periodTypeCases[PeriodType.HALF_YEAR.ordinal()] = 6;
            periodTypeCases[PeriodType.ULTIMO_HALF_YEAR.ordinal()] = 7;
            periodTypeCases[PeriodType.YEAR.ordinal()] = 8;
            periodTypeCases[PeriodType.ULTIMO_YEAR.ordinal()] = 9;
        }
    }
}
