package app.model;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Exposes accounts as Android Cursors, built from an ObservableList of ItemRecord2 read through
 * the accounts content URI, plus per-user SharedPreferences for account order and visibility.
 */
public final class AccountCursor extends DataSource {
    // Rolling counters that decide which branch several methods take.
    private static int expandedSeq;
    private static long magicValue = 7510373372363128485L;
    private static int shortcutSeq = 1;
    private SafeToSpendSync state;
    private ObservableList<ItemRecord2> accounts;
    private ObservableList<SubscriptionRecord> subscriptions;
    private ObservableList<Booking> bookings;
    private ObservableListMap<Integer, DecimalPair> lineItems;
    private ChatSettings settings;
    private ObservableValue<Integer> idHolder;
    private ObservableListMap<Integer, DecimalPair> appointments;
    private ObservableListMap<Integer, PeriodType> periodTypes;
    private ObservableListMap<Integer, AmountRange> amountRanges;
    private ObservableListMap<Integer, IntPair> intPairs;
    private ObservableListMap<Integer, String> idToLabel;
    private ObservableListMap<String, Appointment> appointmentsByKey;
    private HashMap<String, Integer> accountIdByNumber;
    private HashSet<Integer> knownIds;
    private Context context;
    private SharedPreferences orderPrefs;
    private SharedPreferences visibilityPrefs;

    /**
     * Only stores the context. setSettings must run before any query, because it creates the lists
     * and maps that the other methods read.
     */
    AccountCursor(Context context) {
        this.context = context;
    }

    @Override
    final void setSettings(ChatSettings settings) {
        try {
            this.settings = settings;
            knownIds = new HashSet<>();
            accountIdByNumber = new HashMap<>();
            idHolder = new ObservableValue<>();
            // The account list is the only list given a ContentResolver and URI here. Its cache is
            // reset to null so the next load reads from the provider.
            ContentResolver contentResolver = context.getContentResolver();
            ObservableList<ItemRecord2> accountList = new ObservableList<>(ItemRecord2.class);
            accounts = accountList;
            Uri uri = ProviderContract2.Accounts.contentUri();
            accountList.contentResolver = contentResolver;
            accountList.uri = uri;
            accountList.cache = null;
            subscriptions = new ObservableList<>(SubscriptionRecord.class);
            bookings = new ObservableList<>(Booking.class);
            lineItems = new ObservableListMap<>(Integer.class, DecimalPair.class);
            appointments = new ObservableListMap<>(Integer.class, DecimalPair.class);
            periodTypes = new ObservableListMap<>(Integer.class, PeriodType.class);
            amountRanges = new ObservableListMap<>(Integer.class, AmountRange.class);
            intPairs = new ObservableListMap<>(Integer.class, IntPair.class);
            idToLabel = new ObservableListMap<>(Integer.class, String.class);
            appointmentsByKey = new ObservableListMap<>(String.class, Appointment.class);
            // With null settings the lists are still created, but orderPrefs and visibilityPrefs
            // stay null.
            if (settings != null) {
                Context orderContext = settings.context = AccountKey.wrap(settings.context);
                StringBuilder orderName = new StringBuilder().append("accountOrder_");
                AccountKey orderKey = settings.accountKey;
                String orderKeyName = settings.getUserKey(false);
                int orderId;
                try {
                    Object[] args = {orderKeyName};
                    int index = 4 - (ViewConfiguration.getEdgeSlop() >> 16);
                    int offset = 692 - TextUtils.indexOf("", '0', 0);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    orderId = (Integer) ((Class<?>) ClassTable.resolve(index, offset,
                            (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1)))
                            .getMethod("setTitle", String.class).invoke(orderKey, args);
                } catch (Throwable e) {
                    // Reflective invoke wraps anything the target throws. Rethrowing the cause
                    // lets callers see the original exception instead of the wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The file name is "accountOrder_" followed by the resolved id, for example
                // "accountOrder_12", so each user key gets its own file. Mode 0 is
                // Context.MODE_PRIVATE.
                orderPrefs = orderContext.getSharedPreferences(orderName.append(orderId).toString(), 0);
                // The context is wrapped again and written back to settings before the visibility
                // file is opened. The two files can therefore come from different wrapper
                // instances.
                Context visibilityContext = settings.context = AccountKey.wrap(settings.context);
                StringBuilder visibilityName = new StringBuilder().append("accountVisibility_");
                AccountKey visibilityKey = settings.accountKey;
                String visibilityKeyName = settings.getUserKey(false);
                int visibilityId;
                try {
                    Object[] args = {visibilityKeyName};
                    visibilityId = (Integer) ((Class<?>) ClassTable.resolve(TextUtils.getTrimmedLength("")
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
                visibilityPrefs = visibilityContext.getSharedPreferences(visibilityName.append(visibilityId).toString(), 0);
            }
            int next = expandedSeq + 43;
            shortcutSeq = next % 128;
            if (next % 2 != 0) {
                return;
            }
            int unused = 12 / 0;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void setState(SafeToSpendSync state) {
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
     * The cursor holds at most one account. The first visible schedule item takes priority over
     * linked accounts. If a referenced number matches a loaded account, that account's columns are
     * written. Otherwise a row is built from the item or record itself. With neither, the cursor
     * is returned empty.
     */
    public final Cursor accountDetails(int position) {
        String[] columns = ProviderContract2.AccountDetails.columns;
        RowBuilder cursor = new RowBuilder(columns, loadAccounts().size());
        ItemRecord2 account = accountAt(position);
        List<ScheduleItem> scheduleItems = scheduleItemsOf(account);
        List<MeasurementRecord> linkedAccounts = linkedAccountsOf(account);
        if (scheduleItems.size() > 0) {
            ScheduleItem item = scheduleItems.get(0);
            // The lookup is by account number, so one item can resolve to a full account row.
            ItemRecord2 target = findAccountById(item.accountNumber);
            if (target != null) {
                int next = expandedSeq + 61;
                shortcutSeq = next % 128;
                writeAccount(cursor, target);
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
            MeasurementRecord record;
            ItemRecord2 target;
            if (next % 2 != 0) {
                record = linkedAccounts.get(1);
                target = findAccountById(record.accountNumber);
                if (target == null) {
                    addLinkedRow(cursor, record);
                    return cursor;
                }
            } else {
                record = linkedAccounts.get(0);
                target = findAccountById(record.accountNumber);
                if (target == null) {
                    addLinkedRow(cursor, record);
                    return cursor;
                }
            }
            writeAccount(cursor, target);
        }
        return cursor;
    }

    /**
     * Keeps, in source order, only the items for which isVisible returns true.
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
     * The order of getMeasurementRecords is not kept.
     */
    public final List<MeasurementRecord> linkedAccountsOf(ItemRecord2 account) {
        List<MeasurementRecord> result = new ArrayList<>();
        Iterator<MeasurementRecord> iterator = account.getMeasurementRecords().iterator();
        int start = shortcutSeq + 9;
        expandedSeq = start % 128;
        while (iterator.hasNext()) {
            MeasurementRecord record = iterator.next();
            if (!isVisible(record.accountNumber)) {
                continue;
            }
            result.add(record);
        }
        Collections.sort(result, new NamedThreadFactory.LinkedAccountComparator(this));
        int next = expandedSeq + 59;
        shortcutSeq = next % 128;
        return result;
    }

    /**
     * Returns true when no loaded account has this number, or when the matching account is hidden.
     * Returns false only for a known account that is not hidden.
     */
    private boolean isVisible(String accountNumber) {
        int start = shortcutSeq + 61;
        expandedSeq = start % 128;
        ItemRecord2 account = findAccountById(accountNumber);
        if (account != null) {
            int next = expandedSeq + 103;
            shortcutSeq = next % 128;
            if (!isHidden(account.getId())) {
                int after = expandedSeq + 1;
                shortcutSeq = after % 128;
                return false;
            }
        }
        return true;
    }

    /**
     * Produces one row per BETALEN_LENEN account. Each schedule item of a SPAREN account adds a
     * row only when no earlier row has the same formatted number. Accounts with any other feature
     * add nothing.
     */
    public final Cursor getAllAccounts() {
        List<ItemRecord2> accountList = loadAccounts();
        RowBuilder cursor = new RowBuilder(ProviderContract2.Accounts.columns, accountList.size());
        for (ItemRecord2 account : accountList) {
            // A new row array is built for each account, then passed to addRow once all its
            // columns are filled.
            if (account.getFeature() == AccountFeature.BETALEN_LENEN) {
                int next = expandedSeq + 17;
                shortcutSeq = next % 128;
                cursor.row = new Object[cursor.getColumnCount()];
                Integer id = account.getId();
                int idColumn = cursor.getColumnIndex("_id");
                if (next % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                // getColumnIndex returns -1 when the columns list lacks that name. The value is
                // then dropped instead of written out of bounds.
                if (idColumn != -1) {
                    cursor.row[idColumn] = id;
                }
                String name = account.getName();
                TextFilter.Rule rule = TextFilter.Rule.CREDITOR_NAME;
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
                // A null name stays null. Longer names are cut to their first 70 chars, so a
                // 75-char name loses its last 5.
                String alias = name != null ? name.length() > 70 ? name.substring(0, 70) : name : null;
                int aliasColumn = cursor.getColumnIndex("alias");
                if (aliasColumn != -1) {
                    cursor.row[aliasColumn] = alias;
                }
                // Rows store the formatted number, and the SPAREN duplicate check compares against
                // that same formatting.
                String number = DutchTextFormatter.formatAccountNumber(account.getAccountNumber());
                int numberColumn = cursor.getColumnIndex("accountNumber");
                if (numberColumn != -1) {
                    cursor.row[numberColumn] = number;
                }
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
                    CursorScanner scanner = new CursorScanner(cursor);
                    // The scan starts from the first row and sees only rows added earlier in this
                    // loop. A later BETALEN_LENEN account with the same number still gets its own
                    // row.
                    scanner.cursor.moveToFirst();
                    // Look for a row that already has this account number.
                    boolean found;
                    while (true) {
                        if (scanner.cursor.isAfterLast()) {
                            found = false;
                            break;
                        }
                        // Both sides are formatted numbers, so equal raw numbers match even if
                        // their original formatting differs.
                        if (scanner.cursor.getString(scanner.cursor.getColumnIndex("accountNumber")).equals(number)) {
                            found = true;
                            break;
                        }
                        scanner.cursor.moveToNext();
                        int step = expandedSeq + 105;
                        shortcutSeq = step % 128;
                    }
                    // Resets the position after scanning so the next search and the caller start
                    // from the first row.
                    scanner.cursor.moveToFirst();
                    if (!found) {
                        cursor.row = new Object[cursor.getColumnCount()];
                        // The id is the row count plus one, so after 3 rows the new row gets 4. It
                        // does not come from an account id.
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
                        TextFilter.Rule rule = TextFilter.Rule.CREDITOR_NAME;
                        if (name != null) {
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
                            // These rows have no balance, so the label is set to an empty string
                            // rather than left null.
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
}
