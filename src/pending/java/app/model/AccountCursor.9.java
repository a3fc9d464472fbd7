package app.model;

public final class AccountCursor extends DataSource {

    // Counters shared with the branch logic in other parts of this class.
    private static int flowCounter;
    private static int flowState = 1;
    // XOR key used by decodeString.
    private static long stringKey = 7510373372363128485L;

    private android.content.SharedPreferences prefs;
    private java.util.HashSet<java.lang.Integer> allIds;
    private ObservableListMap<java.lang.Integer, java.lang.String> namesById;
    private java.util.HashMap<java.lang.String, java.lang.Integer> idsByName;
    private ObservableListMap<java.lang.Integer, PeriodType> periodTypes;
    private ObservableListMap<java.lang.Integer, DecimalPair> lineItemCache;
    private ObservableValue<java.lang.Integer> items;
    private ObservableListMap<java.lang.Integer, AmountRange> amountRanges;
    private ObservableList<SubscriptionRecord> subscriptions;
    private SafeToSpendSync safeToSpendSync;
    private ObservableList<Booking> bookings;
    private ObservableListMap<java.lang.Integer, DecimalPair> lineItemsById;
    private ObservableListMap<java.lang.String, Appointment> appointmentsByKey;
    private android.content.SharedPreferences settings;
    private ObservableList<ItemRecord2> accounts;
    private android.content.Context context;

    // --- Booking helpers ---

    private java.util.ArrayList<Booking> copyBookings() {
        return new java.util.ArrayList<>(bookings);
    }

    /**
     * Finds the booking that corresponds to the given account record.
     *
     * @return the matching booking, or {@code null} if none found
     */
    private static Booking findBooking(ItemRecord2 services,
                                       java.util.List<Booking> members) {
        for (Booking r : members)
            if (r.accountId.equals(services.getId()))
                return r;
        return null;
    }

    // --- Cache state ---

    public final boolean isStale() {
        // Stale means either explicitly invalidated or never loaded, when loadedAt is null.
        ContentSyncState r = bookings;
        return r.invalidated || r.loadedAt == null;
    }

    /**
     * Only sets the flag, so loadedAt is kept and isStale reports true until the data is reloaded.
     */
    public final void markStale() { bookings.invalidated = true; }

    // --- Cursor queries ---

    public final android.database.Cursor getAccountsCursor() {
        // Iterates a copy of bookings, so changes to the shared list during the loop do not affect
        // this pass.
        java.util.ArrayList<Booking> members = copyBookings();
        java.util.List<ItemRecord2> services = getAccounts();
        RowBuilder cursor = new RowBuilder(
                ProviderContract2.Accounts.COLUMNS, services.size());

        for (ItemRecord2 attrs : services) {
            Booking r = findBooking(attrs, members);
            // A fresh row per account means booking columns stay null when no booking matches.
            cursor.row = new java.lang.Object[cursor.getColumnCount()];

            int col;
            // Booking-derived columns are filled only when a match exists. Name, id, index and
            // state are set for every account.
            if (r != null) {
                col = cursor.getColumnIndex(ProviderContract2.Accounts.TITLE);
                // A column index of -1 means the column is not in COLUMNS, so it is skipped rather
                // than written.
                if (col != -1) cursor.row[col] = r.title;

                col = cursor.getColumnIndex(ProviderContract2.Accounts.PRIMARY);
                if (col != -1) cursor.row[col] = r.primary;

                col = cursor.getColumnIndex(ProviderContract2.Accounts.HIDDEN);
                if (col != -1) cursor.row[col] = r.hidden;

                // Timestamps are exposed as epoch milliseconds, and a missing updatedAt stays
                // null.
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

            Integer idx = getAccountIndex(attrs.getId());
            col = cursor.getColumnIndex(ProviderContract2.Accounts.INDEX);
            if (col != -1) cursor.row[col] = idx;

            cursor.put(ProviderContract2.Accounts.STATE, attrs.getState());

            cursor.addRow(cursor.row);
        }
        return cursor;
    }

    public final boolean hasNoItems(java.lang.String flight) {
        ContentSyncState s = null;
        // The lookup runs only for a non-null key whose class matches the map's key type.
        if (flight != null && appointmentsByKey.keyType.isAssignableFrom(flight.getClass())) {
            s = appointmentsByKey.get(flight);
        }
        return s.invalidated || s.loadedAt == null;
    }

    public final void removeAppointments(java.lang.String flight) {
        // prepare is called before the backing map is modified directly.
        appointmentsByKey.prepare();
        appointmentsByKey.map.remove(flight);
    }

    private java.util.ArrayList<Appointment> getAppointments(java.lang.String flight) {
        ObservableList<Appointment> list = null;
        if (flight != null && appointmentsByKey.keyType.isAssignableFrom(flight.getClass())) {
            list = appointmentsByKey.get(flight);
        }
        // Returns a copy, so callers can iterate it without touching the observable list.
        return new java.util.ArrayList<>(list);
    }

    public final android.database.Cursor getAppointmentsCursor(java.lang.String flight) {
        java.util.ArrayList<Appointment> list = getAppointments(flight);
        RowBuilder cursor = new RowBuilder(
                ProviderContract2.Appointments.COLUMNS, list.size());

        for (Appointment r : list) {
            cursor.row = new java.lang.Object[cursor.getColumnCount()];
            int col;

            col = cursor.getColumnIndex(ProviderContract2.Appointments.ID);
            if (col != -1) cursor.row[col] = r.id;

            java.lang.Long ts = r.date != null
                    ? java.lang.Long.valueOf(r.date.getTimeInMillis()) : null;
            col = cursor.getColumnIndex(ProviderContract2.Appointments.DATE);
            if (col != -1) cursor.row[col] = ts;

            col = cursor.getColumnIndex(ProviderContract2.Appointments.TITLE);
            if (col != -1) cursor.row[col] = r.title;

            col = cursor.getColumnIndex(ProviderContract2.Appointments.DESCRIPTION);
            if (col != -1) cursor.row[col] = r.description;

            col = cursor.getColumnIndex(ProviderContract2.Appointments.AMOUNT);
            // The amount is split into separate value and currency columns.
            if (col != -1) cursor.row[col] = r.amount.value;

            col = cursor.getColumnIndex(ProviderContract2.Appointments.CURRENCY);
            if (col != -1) cursor.row[col] = r.amount.currency;

            cursor.put(ProviderContract2.Appointments.CATEGORY, r.category);

            cursor.addRow(cursor.row);
        }
        return cursor;
    }

    public final void putAppointments(java.lang.String flight,
                                      java.util.List<Appointment> list) {
        // The incoming list is wrapped in a new ObservableList before replacing the entry's
        // contents.
        ObservableList<Appointment> rl = new ObservableList<>(Appointment.class);
        rl.addAll(list);
        appointmentsByKey.get(flight).update(rl, 0, true);
    }

    // Decodes an XOR-obfuscated string and stores it in out[0].
    private static void decodeString(int key, char[] encoded, java.lang.Object[] out) {
        java.lang.String s;
        // StringCipher.key and StringCipher.index are shared static fields, so the whole loop must
        // stay under the lock. Without it, concurrent decodes would overwrite each other's key and
        // index mid-loop.
        synchronized (StringCipher.lock) {
            StringCipher.key = key;
            char[] decoded = new char[encoded.length];
            StringCipher.index = 0;
            while (StringCipher.index < encoded.length) {
                // Each char is XORed with its index times the key and with stringKey. The cast
                // keeps only the low 16 bits.
                decoded[StringCipher.index] = (char) (int) (encoded[StringCipher.index]
                        ^ StringCipher.index * StringCipher.key ^ stringKey);
                StringCipher.index++;
            }
            s = new java.lang.String(decoded);
        }
        // The result is handed back through out[0], so callers must pass an array of at least one
        // element.
        out[0] = s;
    }
}
