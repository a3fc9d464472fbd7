/*
 * Turns the results of sync operations, delivered through the SyncCallback methods, into intents
 * sent with BundleService, and updates the cached account, payment and transaction stores when a
 * result applies. Most callbacks check their TitledMessage first. A non-null message only attaches
 * it with addRecipient and sends a reply action. A null message applies the data for the active
 * item and then sends a completion action. Store updates are keyed by itemId, which the caller
 * sets through setItemId before callbacks arrive; pendingId, flag and filter are set the same way.
 * Every action name and extra key comes from text(), which XORs slices of a static char table
 * built when the class loads.
 */
package app.model;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

/**
 * context, addRecipient, readTwoStrings and writeWithRecipient are not declared here, so they are
 * inherited through IntentRouter.
 */
public final class SyncRequestSender extends IntentRouter implements SyncCallback {

    /**
     * Id of the active item; every store lookup and write below keys on it, so it must be set
     * before callbacks that touch the stores run.
     */
    private int itemId;
    /**
     * Second item id; updateText treats -1 as "none" and then skips the second clearing pass.
     */
    private int pendingId;
    /**
     * When true, updateFlagged drops the active item's entry from flaggedLists, on both the reply
     * and the success path.
     */
    private boolean flag;
    /**
     * Chooses the path in sortItems: FUTURE_AND_TODAY stores into dataRecordsById, any other value
     * (including null, since equals is called on the constant) loads entries.
     */
    private Category2 filter;

    // ---- SyncCallback implementation ----
    // Each callback with a message only sends the reply intent for it.

    @Override
    public final void sync() {
        syncAll();
    }

    @Override
    public final void openItem(TitledMessage message) {
        if (message != null) {
            Intent intent = new Intent(text(45, 97, (char) 51451));
            addRecipient(message, intent);
            BundleService.send(context, intent);
        } else {
            // Without a message, the payments flags marker is set before the other action is sent;
            // updateText sets the same marker.
            context.payments().flags.flag = true;
            Intent intent = new Intent(text(48, 142, (char) 51087));
            BundleService.send(context, intent);
        }
    }

    @Override
    public final void updateLines(List<LineItem> lines, List<LineItem> totals,
            Calendar date, PeriodType period, TitledMessage message) {
        if (message != null) {
            Intent intent = new Intent(text(30, 287, (char) 0));
            addRecipient(message, intent);
            BundleService.send(context, intent);
            return;
        }

        // Each part is written only when non-null, so a null argument leaves that stored value for
        // itemId as it was.
        AccountCursor accounts = context.accounts();
        if (lines != null) {
            accounts.addLines(itemId, lines);
        }
        if (totals != null) {
            accounts.addTotals(itemId, totals);
        }
        if (date != null) {
            accounts.setDate(itemId, date);
        }
        if (period != null) {
            accounts.setPeriod(itemId, period);
        }

        Intent intent = new Intent(text(33, 317, (char) 48412));
        BundleService.send(context, intent);
    }

    @Override
    public final void updateAmounts(BigDecimal credit, BigDecimal debit,
            int balance, int flag, TitledMessage message) {
        if (message != null) {
            Intent intent = new Intent(text(46, 568, (char) 0));
            // The item id extra is put on both the reply and the success intent, so a receiver can
            // tell which item either one refers to.
            intent.putExtra(text(32, 614, (char) 0), itemId);
            addRecipient(message, intent);
            BundleService.send(context, intent);
            return;
        }

        // Writes all four values for itemId in one call, in the parameter order writeAmounts takes
        // here.
        context.accounts().writeAmounts(itemId, debit, credit, balance, flag);

        Intent intent = new Intent(text(49, 646, (char) 3776));
        intent.putExtra(text(32, 614, (char) 0), itemId);
        BundleService.send(context, intent);
    }

    @Override
    public final void sortItems(List<DataRecord2> list, boolean ascending,
            TitledMessage message) {
        if (message != null) {
            Intent intent = new Intent(text(36, 979, (char) 11299));
            addRecipient(message, intent);
            BundleService.send(context, intent);
            return;
        }

        Intent intent = new Intent(text(39, 1015, (char) 0));
        // The filter path sorts the caller's list in place with EntryComparator, stores it from
        // index 0 into the item's data-record slot and notifies; it sends no direction extra.
        if (Category2.FUTURE_AND_TODAY.equals(filter)) {
            PaymentCursorProvider payments = context.payments();
            int id = itemId;
            Collections.sort(list, new EntryComparator());
            payments.dataRecordsById.get(id).addAll(list, 0, true);
            payments.notifyChanged(id);
            BundleService.send(context, intent);
            return;
        }
        // Otherwise entries are loaded with the inverted ascending flag, and the intent carries
        // the original flag so receivers know the order.
        context.payments().entries.load(list, !ascending);
        intent.putExtra(text(29, 1054, (char) 53250), ascending);
        BundleService.send(context, intent);
    }

    @Override
    public final void deleteAll(TitledMessage message) {
        if (message != null) {
            Intent intent = new Intent(text(47, 0, (char) 0));
            addRecipient(message, intent);
            BundleService.send(context, intent);
        } else {
            // The data-record state is marked dirty before every row under the root URI is
            // deleted, so readers reload instead of keeping stale rows.
            resetAll();
            Uri uri = ProviderContract2.Root.uri();
            context.getBaseContext().getContentResolver().delete(uri, null, null);
            Intent intent = new Intent(text(50, 47, (char) 0));
            BundleService.send(context, intent);
        }
    }

    @Override
    public final void saveAccount(AgendaMode agendaMode, boolean flag,
            String string, PaymentRoute route,
            ConsentStatus consent, PaymentRoute otherRoute, TitledMessage message) {
        if (message != null) {
            Intent intent = new Intent(text(41, 1083, (char) 0));
            addRecipient(message, intent);
            BundleService.send(context, intent);
        } else {
            // Cached accounts are invalidated first, so the next read after this intent goes back
            // to the store.
            context.accounts().invalidate();
            Intent intent = new Intent(text(44, 1124, (char) 18704));
            intent.putExtra(text(28, 1168, (char) 35464), (Parcelable) agendaMode);
            intent.putExtra(text(40, 1196, (char) 42261), flag);
            intent.putExtra(text(31, 1236, (char) 0), string);
            BundleService.send(context, intent);
        }
    }

    @Override
    public final void updateList(List<ParcelableRecord> items,
            TitledMessage message) {
        if (message != null) {
            Intent intent = new Intent(text(39, 1267, (char) 60571));
            addRecipient(message, intent);
            BundleService.send(context, intent);
            return;
        }

        context.payments().flags.setItems(items);
        // The count is read back from flags after setItems, so it reflects what was stored rather
        // than the size of the argument.
        int itemCount = context.payments().flags.items().size();

        Intent intent = new Intent(text(42, 1306, (char) 61115));
        intent.putExtra(text(36, 1348, (char) 7299), itemCount);
        BundleService.send(context, intent);
    }

    @Override
    public final void updateFlagged(List<TransactionRecord> items,
            boolean flag, TitledMessage message) {
        // This runs before the message check, so the entry for itemId is removed on both paths
        // whenever the flag field is set.
        if (this.flag) {
            TransactionProvider provider = context.transactions();
            int id = itemId;
            provider.items(id).size();
            ObservableListMap flagged = provider.flaggedLists;
            flagged.describe();
            flagged.map.remove(Integer.valueOf(id));
        }
        if (message != null) {
            Intent intent = new Intent(text(29, 2222, (char) 581));
            addRecipient(message, intent);
            BundleService.send(context, intent);
            return;
        }

        TransactionProvider provider = context.transactions();
        int id = itemId;
        items.size();
        // Note the inversion: the flag argument is passed negated to update, while the intent
        // below carries it unchanged.
        provider.flaggedLists.get(id).update(items, 0, !flag);
        Uri uri = ProviderContract2.Transactions.uri(id);
        // Observers of the item's transactions URI are told to requery after the list changes.
        provider.context.getContentResolver().notifyChange(uri, null);
        Intent intent = new Intent(text(32, 2251, (char) 0));
        intent.putExtra(text(29, 1054, (char) 53250), flag);
        BundleService.send(this.context, intent);
    }

    @Override
    public final void updateText(String prefix, String string,
            TitledMessage message) {
        if (message != null) {
            Intent intent = new Intent(text(45, 2283, (char) 0));
            addRecipient(message, intent);
            BundleService.send(context, intent);
            return;
        }

        // Both the payments marker and every transaction list's dirty flag are set whether or not
        // string is null.
        context.payments().flags.flag = true;
        TransactionProvider transactions = context.transactions();
        for (ObservableList<?> slot : transactions.lists.values()) {
            slot.dirty = true;
        }
        // A non-null string also clears entries and the session id for itemId, and when pendingId
        // is not -1 it does the same for pendingId and then clears all sessions.
        if (string != null) {
            context.payments().entries.clear();
            TransactionProvider provider = context.transactions();
            int id1 = itemId;
            // The change notification goes out only when the item has at least one transaction;
            // with zero rows nothing is signalled.
            if (provider.count(id1) > 0) {
                android.net.Uri uri = ProviderContract2.Transactions.itemsUri(id1, true);
                provider.context.getContentResolver().notifyChange(uri, null);
            }
            context.sessions().clearId(itemId);
            if (pendingId != -1) {
                TransactionProvider pendingProvider = context.transactions();
                int id2 = pendingId;
                if (pendingProvider.count(id2) > 0) {
                    android.net.Uri uri = ProviderContract2.Transactions.itemsUri(id2, true);
                    pendingProvider.context.getContentResolver().notifyChange(uri, null);
                }
                context.sessions().clearId(pendingId);
                context.sessions().clearAll();
            }
            // After the session clears, the active item's data-record state is marked dirty as the
            // last step.
            resetAll();
        }

        // string and prefix are sent even when string is null, so receivers must accept a null
        // value.
        Intent intent = new Intent(text(48, 2328, (char) 19595));
        intent.putExtra(text(30, 2376, (char) 33508), string);
        intent.putExtra(text(25, 2406, (char) 40337), prefix);
        BundleService.send(context, intent);
    }

    @Override
    public final void clearSelection(TitledMessage message) {
        if (message != null) {
            Intent intent = new Intent(text(47, 1921, (char) 23384));
            addRecipient(message, intent);
            BundleService.send(context, intent);
        } else {
            // clearSelection, deleteItem and removeSelection do the same store work, marking the
            // item's billing-plan state dirty; they differ only in the action they send.
            clearSelectionState();
            Intent intent = new Intent(text(50, 1968, (char) 36141));
            BundleService.send(context, intent);
        }
    }

    @Override
    public final void deleteItem(TitledMessage message) {
        if (message != null) {
            Intent intent = new Intent(text(47, 2431, (char) 0));
            addRecipient(message, intent);
            BundleService.send(context, intent);
        } else {
            clearSelectionState();
            Intent intent = new Intent(text(50, 2478, (char) 45770));
            BundleService.send(context, intent);
        }
    }

    @Override
    public final void removeSelection(TitledMessage message) {
        if (message != null) {
            Intent intent = new Intent(text(47, 190, (char) 31475));
            addRecipient(message, intent);
            BundleService.send(context, intent);
        } else {
            clearSelectionState();
            Intent intent = new Intent(text(50, 237, (char) 27529));
            BundleService.send(context, intent);
        }
    }

    /**
     * Expands records whose date lies within the next 30 days into one payment per
     * period, stores the sorted result for the active item and notifies the UI.
     */
    @Override
    public final void addAll(List<BillingPlan> records,
            TitledMessage message) {
        if (message != null) {
            Intent intent = new Intent(text(41, 1384, (char) 0));
            addRecipient(message, intent);
            BundleService.send(this.context, intent);
        } else {
            PaymentCursorProvider payments = context.payments();
            int id = itemId;
            List<RecurringPayment> list = new ArrayList<RecurringPayment>();
            for (BillingPlan record : records) {
                // A record with no start date is never in range; it falls to the else branch and
                // is added once with a null date.
                boolean inRange = false;
                if (record.startDate != null) {
                    Calendar start = record.startDate;
                    // now is the current time in the Europe/Amsterdam zone shifted by
                    // DateUtils.millisOffset; limit below is the same instant plus 30 days.
                    Calendar now = Calendar.getInstance(
                            TimeZone.getTimeZone("Europe/Amsterdam"), DutchTextFormatter.getLocale());
                    now.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
                    now.setTimeInMillis(now.getTimeInMillis()
                            + DateUtils.millisOffset);
                    Calendar limit = Calendar.getInstance(
                            TimeZone.getTimeZone("Europe/Amsterdam"), DutchTextFormatter.getLocale());
                    limit.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
                    limit.setTimeInMillis(limit.getTimeInMillis()
                            + DateUtils.millisOffset);
                    limit.add(Calendar.DAY_OF_MONTH, 30);
                    // In range means the start date lies between now and now plus 30 days, as
                    // DateUtils.isBetween decides.
                    inRange = DateUtils.isBetween(start, now, limit);
                }
                if (inRange) {
                    Calendar start = record.startDate;
                    Calendar limit = Calendar.getInstance(
                            TimeZone.getTimeZone("Europe/Amsterdam"),
                            DutchTextFormatter.getLocale());
                    limit.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
                    limit.setTimeInMillis(limit.getTimeInMillis()
                            + DateUtils.millisOffset);
                    limit.add(Calendar.DAY_OF_MONTH, 30);
                    // check counts the periods from the start to the 30-day limit; repeatCount
                    // counts them to the end date, and -1 from it means no bound, so the window
                    // count alone is used. For example, if the window gives 3 and the plan allows
                    // 2, only 2 payments are added.
                    int check = PeriodScheduler.countBetween(start, limit, record.period);
                    int repeatCount = PeriodScheduler.countBetween(
                            record.startDate, record.endDate, record.period);
                    if (repeatCount != -1) {
                        check = Math.min(check, repeatCount);
                    }
                    for (int p = 0; p < check; p++) {
                        // Payment p is dated p periods after the start, so p = 0 is the start date
                        // itself.
                        Calendar date = PeriodScheduler.addPeriods(
                                record.startDate, record.period, p);
                        RecurringPayment payment = PaymentCursorProvider.toPayment(record);
                        payment.date = date;
                        list.add(payment);
                    }
                } else {
                    // A record outside the window adds one payment dated at its own start date.
                    Calendar start = record.startDate;
                    RecurringPayment payment = PaymentCursorProvider.toPayment(record);
                    payment.date = start;
                    list.add(payment);
                }
            }
            // The combined list is ordered with ReadCalendarComparator before it fills the item's
            // billing-plan slot from index 0.
            Collections.sort(list, new ReadCalendarComparator());
            payments.billingPlansById.get(id).addAll(list, 0, true);
            payments.notifyChanged(id);
            Intent intent = new Intent(text(44, 1425, (char) 0));
            BundleService.send(this.context, intent);
        }
    }

    @Override
    public final void refreshList(List<StatusRecord> list,
            TitledMessage message) {
        if (message != null) {
            Intent intent = new Intent(text(44, 1830, (char) 0));
            addRecipient(message, intent);
            BundleService.send(this.context, intent);
        } else {
            TransactionProvider provider = context.transactions();
            int id = itemId;
            list.size();
            // The item's status-record slot is filled from index 0 with the given list.
            provider.statusRecords.get(id).addAll(list, 0, true);
            Intent intent = new Intent(text(47, 1874, (char) 26515));
            BundleService.send(this.context, intent);
        }
    }

    @Override
    public final void clearTrack(TitledMessage message) {
        if (message != null) {
            Intent intent = new Intent(text(43, 2133, (char) 64048));
            addRecipient(message, intent);
            BundleService.send(context, intent);
        } else {
            TransactionProvider provider = context.transactions();
            int id = itemId;
            ObservableListMap map = provider.statusRecords;
            Integer boxedId = id;
            ContentSyncState state = null;
            // The state is looked up only when the map's key type accepts an Integer; otherwise
            // state stays null.
            if (boxedId != null && map.keyType.isAssignableFrom(boxedId.getClass())) {
                state = map.get(boxedId);
            }
            state.clear();
            Intent intent = new Intent(text(46, 2176, (char) 547));
            BundleService.send(context, intent);
        }
    }

    @Override
    public final void moveList(List<Payment> list,
            TitledMessage message) {
        if (message != null) {
            Intent intent = new Intent(text(50, 1592, (char) 21294));
            addRecipient(message, intent);
            BundleService.send(this.context, intent);
        } else {
            TransactionProvider provider = context.transactions();
            int id = itemId;
            list.size();
            // Payments are stored from index 0 into the item's slot, and then the payments URI for
            // the item is notified so observers requery.
            provider.payments.get(id).addAll(list, 0, true);
            android.net.Uri uri = ProviderContract2.Payments.uri(id);
            provider.context.getContentResolver().notifyChange(uri, null);
            Intent intent = new Intent(text(53, 1642, (char) 0));
            BundleService.send(this.context, intent);
        }
    }

    @Override
    public final void resetState(TitledMessage message) {
        // The profile-record state is marked dirty before the branch, so it happens for both the
        // reply and the success action.
        clearPending();
        if (message != null) {
            Intent intent = new Intent(text(56, 2018, (char) 0));
            addRecipient(message, intent);
            BundleService.send(context, intent);
        } else {
            Intent intent = new Intent(text(59, 2074, (char) 1264));
            BundleService.send(context, intent);
        }
    }

    @Override
    public final void readTwo(String keyOne, String keyTwo, TitledMessage message) {
        // Both keys are passed to the inherited helper along with two action names from the table.
        readTwoStrings(keyOne, keyTwo, message,
                text(60, 1469, (char) 41838),
                text(63, 1529, (char) 0));
    }

    @Override
    public final void writeTwo(String setting, String second, TitledMessage message) {
        // writeTwo, clearText, clearTextAgain and writeText all send one value through
        // writeWithRecipient and differ only in the pair of names they pass.
        String keySetting = text(69, 695, (char) 0);
        String keySecond = text(72, 764, (char) 0);
        writeWithRecipient(setting, message, keySetting, keySecond);
    }

    @Override
    public final void clearText(String extra, TitledMessage message) {
        String keyOne = text(70, 836, (char) 0);
        String keyTwo = text(73, 906, (char) 0);
        writeWithRecipient(extra, message, keyOne, keyTwo);
    }

    @Override
    public final void clearTextAgain(String extra, TitledMessage message) {
        String keyOne = text(66, 1695, (char) 0);
        String keyTwo = text(69, 1761, (char) 3611);
        writeWithRecipient(extra, message, keyOne, keyTwo);
    }

    @Override
    public final void writeText(String text, TitledMessage message) {
        String key1 = text(60, 445, (char) 28677);
        String key2 = text(63, 505, (char) 0);
        writeWithRecipient(text, message, key1, key2);
    }

    /**
     * Stores the ids of the given accounts; when the stored account id is set and no
     * longer among them, its values in the settings store are reset.
     */
    @Override
    public final void writeList(List<AccountInfo> list, TitledMessage message) {
        try {
            if (message != null) {
                Intent intent = new Intent(text(46, 350, (char) 0));
                addRecipient(message, intent);
                BundleService.send(context, intent);
                return;
            }
            // Null accounts are skipped, so ids can be shorter than list; the new id list is
            // stored before the stored account id is checked against it.
            List<Integer> ids = idsOf(list);
            ChatSettings settings = context.chatSettings();
            settings.accountIds = ids;
            // The stored account id is read through a reflective call on the settings delegate; 0
            // is treated as "not set" and skips the reset.
            int accountId = (Integer) invokeStore(settings.delegate, "ImmLeaksCleaner",
                    new Class<?>[] {String.class}, settings.getAlias(false));
            if (accountId != 0) {
                List<Integer> known = settings.accountIds;
                // If the stored id is not among the new ids, one int value is reset to 0 and two
                // boolean values to false, each under the same alias.
                if (known == null || !known.contains(Integer.valueOf(accountId))) {
                    invokeStore(settings.delegate, "IconCompatParcelizer",
                            new Class<?>[] {String.class, int.class}, settings.getAlias(false), 0);
                    invokeStore(settings.delegate, "Keep",
                            new Class<?>[] {String.class, boolean.class}, settings.getAlias(false), false);
                    invokeStore(settings.delegate, "AppCompatViewInflater",
                            new Class<?>[] {String.class, boolean.class}, settings.getAlias(false), false);
                }
            }
            Intent intent = new Intent(text(49, 396, (char) 0));
            BundleService.send(context, intent);
            // Listeners are told that the accounts changed after the completion intent has been
            // sent.
            context.onAccountsChanged();
        } catch (Throwable t) {
            // rethrow lets checked exceptions from the reflective calls leave the method
            // unchanged.
            throw rethrow(t);
        }
    }

    // ---- Private helpers ----

    private static List<Integer> idsOf(List<AccountInfo> list) {
        // Collects account.id() for each non-null account, keeping the input order and any
        // duplicates; an empty list gives an empty result.
        List<Integer> ids = new ArrayList<>();
        for (AccountInfo account : list) {
            if (account != null) {
                ids.add(Integer.valueOf(account.id()));
            }
        }
        return ids;
    }

    // Calls a method of the settings store by name and rethrows the cause of a failed call.
    private static Object invokeStore(Object store, String method, Class<?>[] types, Object... args)
            throws Throwable {
        try {
            // The target class comes from ClassResolver, and getMethod finds only public methods
            // with exactly these parameter types.
            return ((Class<?>) ClassResolver.resolve(4, 693, (char) 0)).getMethod(method, types).invoke(store, args);
        } catch (Throwable e) {
            // A failure inside the invoked method arrives wrapped, so its cause is thrown to give
            // the caller the real exception; lookup errors without a cause are thrown as they are.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }

    /**
     * Sets the flag on the active item's state in the payments' lists.
     */
    private void clearSelectionState() {
        PaymentCursorProvider payments = context.payments();
        int id = itemId;
        ObservableListMap map = payments.billingPlansById;
        Integer boxedId = id;
        ContentSyncState state = null;
        // Same guarded lookup as in clearTrack, but against billingPlansById.
        if (boxedId != null && map.keyType.isAssignableFrom(boxedId.getClass())) {
            state = map.get(boxedId);
        }
        state.dirty = true;
    }

    /**
     * Sets the flag on the active item's state in the payments' sorted lists.
     */
    private void resetAll() {
        PaymentCursorProvider payments = context.payments();
        int id = itemId;
        ObservableListMap map = payments.dataRecordsById;
        Integer boxedId = id;
        ContentSyncState state = null;
        // Looks up the item's state in dataRecordsById, the map that sortItems and deleteAll also
        // use.
        if (boxedId != null && map.keyType.isAssignableFrom(boxedId.getClass())) {
            state = map.get(boxedId);
        }
        state.dirty = true;
    }

    /**
     * Sets the flag on the active item's state in the payments' item lists.
     */
    private void clearPending() {
        PaymentCursorProvider payments = context.payments();
        int id = itemId;
        ObservableListMap map = payments.profileRecordsById;
        Integer boxedId = id;
        ContentSyncState state = null;
        // Looks up the item's state in profileRecordsById; resetState is the only caller.
        if (boxedId != null && map.keyType.isAssignableFrom(boxedId.getClass())) {
            state = map.get(boxedId);
        }
        state.dirty = true;
    }

    /**
     * The setters only store values; nothing is notified until a callback runs.
     */
    public final void setItemId(int id) { itemId = id; }

    public final void setPendingId(int id) { pendingId = id; }

    public final void setFlag(boolean value) { flag = value; }

    public final void setFilter(Category2 filter) { this.filter = filter; }

    public SyncRequestSender(BundleService context) {
        super(context);
    }

    static {
        try {
            // Fills the 2528-char table once at class load; any failure is rethrown unchecked,
            // which makes class initialization fail.
            char[] chars = new char[2528];
            java.nio.ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 2528);
            table = chars;
            key = 7561184843198365374L;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Decodes a string from the packed table.
    private static String text(int length, int offset, char mask) {
        Object[] out = new Object[1];
        unpack(length, offset, mask, out);
        // The result is interned, so repeated lookups with the same arguments return the same
        // String instance.
        return ((String) out[0]).intern();
    }

    // XOR-decodes length chars of the table, starting at offset.
    private static void unpack(int length, int offset, char mask, Object[] out) {
        String result;
        // Decoder.position is a shared static counter, so the lock keeps concurrent decodes from
        // interleaving it.
        synchronized (Decoder.lock) {
            char[] chars = new char[length];
            Decoder.position = 0;
            while (Decoder.position < length) {
                // Char i of the result is table[offset + i] XOR (i * key) XOR mask, cut to 16
                // bits; for example, length 3 and offset 10 read table[10], table[11] and
                // table[12].
                chars[Decoder.position] = (char) (int) (table[Decoder.position + offset] ^ Decoder.position * key ^ mask);
                Decoder.position++;
            }
            result = new String(chars);
        }
        out[0] = result;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
            throws T {
        // The unchecked generic cast lets a checked Throwable leave without being declared; the
        // method never returns, and the RuntimeException return type lets callers write throw
        // rethrow(t).
        throw (T) thrown;
    }

    /**
     * table and key are assigned only in the static initializer and are read only by unpack.
     */
    private static char[] table;
    private static long key;
}
