/*
 * Builds a settings screen of rows for the mobile pin code date, fingerprint, balance check, token
 * management, user limits, day limits and payment requests. Each row's visibility and text come
 * from the active ChatSettings, partly through values looked up by reflection on its delegate
 * store. IconCompatParcelizer finds the rows, sets their visibility and attaches listeners, and
 * setDropDownBackgroundResource then fills their sub-texts, so it depends on the row fields
 * already being set. When the account reference is nonzero, loader 1 queries a provider with an
 * accountRef selection, and onLoadFinished shows the returned alias on the balance-check row.
 * Throwables from the reflective calls pass through rethrow unchanged.
 */
package app.model;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * Acts as its own Cursor loader callback so that loader id 1, started from
 * setDropDownBackgroundResource, can deliver the alias text for the balance-check row.
 */
public final class SettingsFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<android.database.Cursor> {
    /**
     * The row fields are assigned in IconCompatParcelizer and read later by
     * setDropDownBackgroundResource and onLoadFinished, which would hit null if they ran before
     * view setup.
     */
    private SettingRowView mobilePincodeRow;
    private SettingRowView tokenManagementRow;
    private SettingRowView userLimitsRow;
    private SettingRowView fingerprintRow;
    private SettingRowView saldoCheckRow;
    private SettingRowView dayLimitPincodeRow;
    /**
     * Holds the attached context cast to SettingsCallbacks; it is null until
     * RemoteActionCompatParcelizer has run.
     */
    SettingsCallbacks callbacks;

    @Override
    public final int setLastBaselineToBottomHeight() {
        return 2131558541;
    }

    @Override
    public final int getTitleId() {
        return nl.snsbank.snsbankieren.R.id.fragment_settings_overview_mobile_app;
    }

    @Override
    public final int setDropDownWidth() {
        return 2131888070;
    }

    @Override
    public final void RemoteActionCompatParcelizer(final android.content.Context context) {
        // The base class gets the context first; the cast then fails with a ClassCastException at
        // attach time if the host does not implement SettingsCallbacks.
        super.RemoteActionCompatParcelizer(context);
        callbacks = (SettingsCallbacks) context;
    }

    @Override
    public final void IconCompatParcelizer(android.view.View view, android.os.Bundle bundle) {
        // Wrapping the whole body lets checked exceptions from reflective invocation leave this
        // method through rethrow without a throws clause.
        try {
            super.IconCompatParcelizer(view, bundle);
            // Every visibility decision below reads this one settings object: its delegate store,
            // its alias, its feature manager and its flags.
            ChatSettings active = getToolbarCallbacks().getSettings();

            // The account settings are read through reflective calls on the settings store.
            LocaleContextWrapper store = active.delegate;
            // The alias from getAlias(false) is the single argument passed to the store lookup
            // that follows.
            java.lang.String account = active.getAlias(false);
            boolean b;
            try {
                java.lang.Object[] args = {account};
                // The three arguments to WebSettings.write are computed from platform calls, and
                // the Class it returns supplies setSplitBackground(String). The Boolean result b
                // gates the user-limit, second-header, day-limit and digipass rows.
                b = (java.lang.Boolean) ((java.lang.Class) WebSettings.write(4
                        - android.widget.ExpandableListView.getPackedPositionType(0L),
                        692 - android.view.MotionEvent.axisFromString(""),
                        (char) (android.view.ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                        .getMethod("setSplitBackground", java.lang.String.class).invoke(store, args);
            } catch (java.lang.Throwable e) {
                // Method.invoke wraps an exception thrown by the target method in
                // InvocationTargetException, so its cause is rethrown to surface the original
                // error. An exception with no cause, such as NoSuchMethodException, is rethrown as
                // it is.
                java.lang.Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            DynamicFeatureManager featureManager = active.features;
            // Short-circuit evaluation means active.context is replaced by its wrapped form only
            // when a feature manager exists and the fingerprint feature is enabled. Only then is
            // the device check run on that wrapped context.
            final boolean showVingeraFdruk = featureManager != null && featureManager.isFeatureEnabled(AppFeature.VINGERAFDRUK)
                    && DeviceCheck.isFingerprintAvailable(active.context = LocaleContextWrapper.wrap(active.context));
            // A true value hides the balance-check row, because the visibility test below is
            // inverted. For example, expandedFormat true with backgroundResourceEnabled false
            // gives GONE.
            final boolean showStartSaldoCheck = active.expandedFormat && !active.backgroundResourceEnabled;
            final boolean showPaymentRequest = active.isPaymentRequestVisible();
            final boolean showDigipas = AccountType.PRIVATE == active.getAccountType(active.getAlias(false));
            // The flag is read from a boolean resource and decides whether the token management
            // row is shown.
            final boolean ingebruikname = setTitleOptional().getBoolean(2131034161);
            // A non-null primary shows the user-limits row and hides the day-limit group. Null
            // does the reverse, provided b is true.
            final boolean showTerugkerendeBetalingen = active.primary != null;

            this.mobilePincodeRow = view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_settings_mobile_pincode);
            this.mobilePincodeRow.setOnClickListener(new TextAppearanceListener(this));

            this.fingerprintRow = view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_settings_fingerprint);
            this.fingerprintRow.setVisibility(showVingeraFdruk ? android.view.View.VISIBLE : android.view.View.GONE);
            this.fingerprintRow.setSubTextVisibility(true);
            this.fingerprintRow.setOnClickListener(new ClickPresenterHandler(this));

            this.saldoCheckRow = view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_settings_saldo_check);
            this.saldoCheckRow.setVisibility(showStartSaldoCheck ? android.view.View.GONE : android.view.View.VISIBLE);
            this.saldoCheckRow.setOnClickListener(new ButtonDrawableClickListener(this));

            this.tokenManagementRow = view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_settings_token_management);
            this.tokenManagementRow.setVisibility(ingebruikname ? android.view.View.VISIBLE : android.view.View.GONE);
            this.tokenManagementRow.setOnClickListener(new TextClassifierClickListener(this));

            this.userLimitsRow = view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_settings_user_limits);
            // The rows depend on b and primary together. With b true and primary set, only user
            // limits appears. With b true and primary null, the second header, the pin code day
            // limit and possibly digipass appear. With b false, all four stay hidden.
            this.userLimitsRow.setVisibility(showTerugkerendeBetalingen && b ? android.view.View.VISIBLE : android.view.View.GONE);
            this.userLimitsRow.setOnClickListener(new ButtonTintClickListener(this));

            final android.widget.TextView secondHeader = view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_settings_header_section_second);
            secondHeader.setVisibility(b && !showTerugkerendeBetalingen ? android.view.View.VISIBLE : android.view.View.GONE);

            this.dayLimitPincodeRow = view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_settings_day_limit_pincode);
            this.dayLimitPincodeRow.setVisibility(b && !showTerugkerendeBetalingen ? android.view.View.VISIBLE : android.view.View.GONE);
            this.dayLimitPincodeRow.setSubTextVisibility(true);
            this.dayLimitPincodeRow.setOnClickListener(new ClickPresenterMenuHandler(this));

            final SettingRowView digipassRow = view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_settings_day_limit_digipass);
            // Digipass also requires the account type of the alias to be PRIVATE, so it is a
            // subset of the day-limit case.
            digipassRow.setVisibility(b && showDigipas && !showTerugkerendeBetalingen ? android.view.View.VISIBLE : android.view.View.GONE);
            digipassRow.setSubTextVisibility(true);
            digipassRow.setOnClickListener(new OverflowIconClickListener(this));

            SettingRowView paymentRequestRow = view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_settings_payment_request);
            paymentRequestRow.setVisibility(showPaymentRequest ? android.view.View.VISIBLE : android.view.View.GONE);
            // The listener writes each toggle back to the same settings object. The byte argument
            // only selects the package-visible constructor.
            paymentRequestRow.setOnCheckedChangeListener(new CheckedChangeListener(active, (byte) 0));

            // The context is wrapped again here whether or not the fingerprint condition wrapped
            // it above.
            active.context = LocaleContextWrapper.wrap(active.context);
            LocaleContextWrapper paymentStore = active.delegate;
            java.lang.String paymentAccount = active.getAlias(false);
            boolean paymentRequestChecked;
            try {
                // Slot 0 holds the account and slot 1 holds true, matching the (String, boolean)
                // parameter order of the method looked up below.
                java.lang.Object[] args = new java.lang.Object[2];
                args[1] = true;
                args[0] = paymentAccount;
                int classIndex = 4 - (android.view.ViewConfiguration.getKeyRepeatTimeout() >> 16);
                int classId = android.widget.ExpandableListView.getPackedPositionChild(0L) + 694;
                float minVolume = AudioTrack.getMinVolume();
                paymentRequestChecked = (java.lang.Boolean) ((java.lang.Class) WebSettings.write(classIndex, classId,
                        (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                        .getMethod("OnBackPressedDispatcher$LifecycleOnBackPressedCancellable", java.lang.String.class,
                        boolean.class).invoke(paymentStore, args);
            } catch (java.lang.Throwable e) {
                java.lang.Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The stored payment-request state becomes the initial checked state of the row.
            paymentRequestRow.setChecked(paymentRequestChecked);
        } catch (java.lang.Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void setDropDownBackgroundResource() {
        try {
            super.setDropDownBackgroundResource();
            setTitle(2131886901);

            final ChatSettings active = getToolbarCallbacks().getSettings();
            final BigDecimal pinlimit = active.getLimit();
            // A missing balance is treated as BigDecimal.ZERO before DayLimitOption.of chooses how
            // the day-limit row is presented.
            final BigDecimal day = active.getBalance(BigDecimal.ZERO);
            final PinCodeDayLimitFragment.DayLimitOption mainPresentation = PinCodeDayLimitFragment.DayLimitOption.of(pinlimit, day);

            // Only PINCODE_LIMITED uses a message with a placeholder, filled with the day amount
            // formatted by DutchTextFormatter.formatAmount(day, false, true). The other options
            // show their messageRes unchanged.
            if (mainPresentation == PinCodeDayLimitFragment.DayLimitOption.PINCODE_LIMITED) {
                java.lang.String subText = DutchTextFormatter.formatAmount(day, false, true);
                dayLimitPincodeRow.setSubText(setTitleOptional().getString(mainPresentation.messageRes, subText));
            } else {
                dayLimitPincodeRow.setSubText(mainPresentation.messageRes);
            }

            LocaleContextWrapper aliasStore = active.delegate;
            java.lang.String aliasAccount = active.getAlias(false);
            boolean hasAlias;
            try {
                java.lang.Object[] args = {aliasAccount};
                int classIndex = (android.view.ViewConfiguration.getJumpTapTimeout() >> 16) + 4;
                int classId = 692 - android.os.Process.getGidForName("");
                long elapsedRealtime = android.os.SystemClock.elapsedRealtime();
                // ImmLeaksCleaner returns an Integer, and any nonzero value counts as present.
                // onCreateLoader uses the same lookup as the accountRef value in its query.
                hasAlias = ((java.lang.Integer) ((java.lang.Class) WebSettings.write(classIndex, classId,
                        (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))))
                        .getMethod("ImmLeaksCleaner", java.lang.String.class).invoke(aliasStore, args)).intValue() != 0;
            } catch (java.lang.Throwable e) {
                java.lang.Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (hasAlias) {
                // Loader id 1 is the only id onCreateLoader handles, and its cursor arrives in
                // onLoadFinished. With no reference, the row gets a fixed string resource and no
                // query is made.
                getLoaderManager().initLoader(1, null, this);
            } else {
                saldoCheckRow.setSubText(2131887725);
            }

            LocaleContextWrapper expiryStore = active.delegate;
            java.lang.String expiryAccount = active.getAlias(false);
            java.lang.String uniekepas;
            try {
                java.lang.Object[] args = {expiryAccount};
                int classIndex = android.text.TextUtils.indexOf("", '0') + 5;
                float minVolume = AudioTrack.getMinVolume();
                // The string from setItemInvoker is parsed as a dash-separated date to decide
                // whether the mobile pin code row is shown.
                uniekepas = (java.lang.String) ((java.lang.Class) WebSettings.write(classIndex,
                        693 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                        (char) (android.os.Process.myPid() >> 22))).getMethod("setItemInvoker", java.lang.String.class)
                        .invoke(expiryStore, args);
            } catch (java.lang.Throwable e) {
                java.lang.Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // A string that parseDashDate cannot parse hides the row instead of showing an empty
            // date.
            if (DateUtils.parseDashDate(uniekepas) != null) {
                mobilePincodeRow.setVisibility(android.view.View.VISIBLE);
                // The sub-text is a string resource, a space, then the date.
                java.lang.StringBuilder builder = new java.lang.StringBuilder()
                        .append((java.lang.Object) getString(2131886557)).append(" ");

                LocaleContextWrapper dateStore = active.delegate;
                java.lang.String dateAccount = active.getAlias(false);
                java.lang.String expireDateString;
                try {
                    java.lang.Object[] args = {dateAccount};
                    // The same setItemInvoker lookup runs again, and its result is parsed for
                    // formatting.
                    expireDateString = (java.lang.String) ((java.lang.Class) WebSettings.write(4
                            - android.text.TextUtils.getOffsetAfter("", 0),
                            692 - android.text.TextUtils.lastIndexOf("", '0', 0), (char) Color.argb(0, 0, 0, 0)))
                            .getMethod("setItemInvoker", java.lang.String.class).invoke(dateStore, args);
                } catch (java.lang.Throwable e) {
                    java.lang.Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Calendar expireDate = DateUtils.parseDashDate(expireDateString);
                // The output pattern comes from DateUtils.FormatPattern.NUMERIC and the locale
                // from DutchTextFormatter.
                java.text.DateFormat outDateFormat = new SimpleDateFormat(DateUtils.FormatPattern.NUMERIC.toString(), DutchTextFormatter.getLocale());
                // A fixed Europe/Amsterdam zone makes the printed day the same regardless of the
                // device's own time zone setting.
                outDateFormat.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));

                mobilePincodeRow.setSubText(builder.append(outDateFormat.format(expireDate.getTime())).toString());
            } else {
                mobilePincodeRow.setVisibility(android.view.View.GONE);
            }

            fingerprintRow.setRightTextVisibility(false);
            // The right-hand text is hidden and the sub-text shown, so the ON or OFF label set
            // below is the visible state.
            fingerprintRow.setSubTextVisibility(true);

            // The settings are fetched again here instead of reusing active.
            ChatSettings current = getToolbarCallbacks().getSettings();
            LocaleContextWrapper fingerprintStore = current.delegate;
            java.lang.String fingerprintAccount = current.getAlias(false);
            boolean isActive;
            try {
                java.lang.Object[] args = {fingerprintAccount};
                isActive = (java.lang.Boolean) ((java.lang.Class) WebSettings.write(android.widget.ExpandableListView.getPackedPositionChild(0L)
                        + 5, android.view.KeyEvent.getDeadChar(0, 0) + 693,
                        (char) android.widget.ExpandableListView.getPackedPositionGroup(0L)))
                        .getMethod("setContentView", java.lang.String.class).invoke(fingerprintStore, args);
            } catch (java.lang.Throwable e) {
                java.lang.Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The Boolean from setContentView picks the title resource of Option.ON or Option.OFF.
            fingerprintRow.setSubText((isActive ? FingerprintSettingsFragment.Option.ON : FingerprintSettingsFragment.Option.OFF).titleRes);
        } catch (java.lang.Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Persists the payment-request toggle into the settings store, then sends a local broadcast
     * and notifies the content resolver so other parts of the app learn the value changed.
     */
    final class CheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
        private static int branchCounter;
        /**
         * These key chars are static, so every instance and every decrypt call shares them.
         */
        private static char k0 = '\ucb67';
        private static char k1 = '\ua204';
        private static int branchState = 1;
        private static char k2 = '\ued2f';
        private static char k3 = '\u2f02';
        private final ChatSettings serviceFactory;
        /**
         * Keeps the outer fragment so that the broadcast and the content resolver can reach a
         * context.
         */
        private SettingsFragment settingsFragment;

        CheckedChangeListener(ChatSettings serviceFactory, byte b) {
            // The byte parameter is unused and only gives the outer fragment a constructor
            // distinct from the private one.
            this(serviceFactory);
        }

        private CheckedChangeListener(ChatSettings serviceFactory) {
            settingsFragment = SettingsFragment.this;
            this.serviceFactory = serviceFactory;
        }

        @Override
        public final void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
            try {
                LocaleContextWrapper store = serviceFactory.delegate;
                java.lang.String account = serviceFactory.getAlias(false);
                try {
                    // Slot 0 holds the account and slot 1 the new checked state, matching
                    // setGroupDividerEnabled(String, boolean). The write happens before the
                    // broadcast, so receivers see the updated value.
                    java.lang.Object[] args = new java.lang.Object[2];
                    args[1] = isChecked;
                    args[0] = account;
                    ((java.lang.Class) WebSettings.write((android.view.ViewConfiguration.getKeyRepeatTimeout() >> 16)
                            + 4, 741 - AndroidCharacter.getMirror('0'),
                            (char) (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                            .getMethod("setGroupDividerEnabled", java.lang.String.class, boolean.class).invoke(store, args);
                } catch (java.lang.Throwable e) {
                    java.lang.Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int length = android.text.TextUtils.getOffsetBefore("", 0) + 37;
                char[] encrypted = {};
                java.lang.Object[] result = new java.lang.Object[1];
                // decrypt places its string in result[0], which is then interned and used as the
                // intent action.
                decrypt(length, encrypted, result);
                final android.content.Intent intentNotifySaveResults = new android.content.Intent(((java.lang.String) result[0]).intern());
                LocalBroadcasts broadcastManager = LocalBroadcasts.getInstance(settingsFragment.setCheckable());
                // Pending broadcasts are flushed synchronously only when sendBroadcast returns
                // true.
                if (broadcastManager.sendBroadcast(intentNotifySaveResults)) {
                    int next = branchCounter + 109;
                    branchState = next % 128;
                    int parity = next % 2;
                    broadcastManager.executePendingBroadcasts();
                    int nextAgain = branchCounter + 9;
                    branchState = nextAgain % 128;
                    int parityAgain = nextAgain % 2;
                }
                // The URI notified is the one the fragment's CursorLoader queries, so observers of
                // that data are told it changed.
                settingsFragment.setIcon().getContentResolver().notifyChange(ProviderContract2.StateListAnimator.write(), null);
            } catch (java.lang.Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Deciphers the block array in pairs of chars and stores a string of the given length in result[0].
        private static void decrypt(int length, char[] input, java.lang.Object[] result) {
            java.lang.String str;
            // The position index is a shared static on UrlInterceptRegistry, so the lock keeps two
            // threads from moving it at once. It is reset to 0 at the start of each call.
            synchronized (UrlInterceptRegistry.lock) {
                char[] output = new char[input.length];
                UrlInterceptRegistry.position = 0;
                char[] block = new char[2];
                // Two chars are consumed per pass, reading position and position + 1, so the input
                // length must be even.
                while (UrlInterceptRegistry.position < input.length) {
                    block[0] = input[UrlInterceptRegistry.position];
                    block[1] = input[UrlInterceptRegistry.position + 1];
                    // The sum starts at 58224 and drops by 40503 after each of the 16 rounds.
                    // After one round it is 17721, and after two it is -22782. Only the low 16
                    // bits take effect once the result is narrowed back into a char.
                    int sum = 58224;
                    for (int i = 0; i < 16; i++) {
                        // block[1] is updated from block[0] first, then block[0] from the new
                        // block[1]. Swapping the two lines changes every output char.
                        block[1] -= block[0] + sum ^ (block[0] << 4) + k0 ^ (block[0] >>> 5) + k1;
                        block[0] -= block[1] + sum ^ (block[1] << 4) + k2 ^ (block[1] >>> 5) + k3;
                        sum -= 40503;
                    }
                    output[UrlInterceptRegistry.position] = block[0];
                    output[UrlInterceptRegistry.position + 1] = block[1];
                    UrlInterceptRegistry.position += 2;
                }
                str = new java.lang.String(output, 0, length);
            }
            result[0] = str;
        }

        /**
         * The cast to the erased type T is never checked, so any Throwable, checked or not, leaves
         * unchanged. The RuntimeException return type lets callers write throw rethrow(x), so the
         * compiler treats that path as ending.
         */
        private <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(java.lang.Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    @Override
    public final Loader<android.database.Cursor> onCreateLoader(final int id, final android.os.Bundle args) {
        try {
            CursorLoader loader;
            if (id == 1) {
                final ChatSettings data = getToolbarCallbacks().getSettings();
                // The selection is a literal equality on the reference. For example, a reference
                // of 42 gives "accountRef=42", with no selection arguments and a null projection,
                // so all columns come back.
                java.lang.StringBuilder builder = new java.lang.StringBuilder().append("accountRef=");
                LocaleContextWrapper store = data.delegate;
                java.lang.String account = data.getAlias(false);
                int accountRef;
                try {
                    java.lang.Object[] callArgs = {account};
                    long elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos();
                    accountRef = (java.lang.Integer) ((java.lang.Class) WebSettings.write(5
                            - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                            android.text.TextUtils.lastIndexOf("", '0', 0) + 694,
                            (char) (-1 - android.os.Process.getGidForName(""))))
                            .getMethod("ImmLeaksCleaner", java.lang.String.class).invoke(store, callArgs);
                } catch (java.lang.Throwable e) {
                    java.lang.Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                java.lang.String selection = builder.append(accountRef).toString();
                // The loader queries the same URI that CheckedChangeListener notifies.
                loader = new CursorLoader(setCheckable(), ProviderContract2.StateListAnimator.write(), null, selection, null, null);
            } else {
                loader = null;
            }
            return loader;
        } catch (java.lang.Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onLoaderReset(final Loader<android.database.Cursor> cursorLoader) {
        // nothing to do
    }

    public static Comparable newInstance() {
        // Returns a new fragment with no arguments bundle. Callers receive it typed as Comparable.
        return new SettingsFragment();
    }

    @Override
    public final void onLoadFinished(final Loader<android.database.Cursor> cursorLoader, final android.database.Cursor cursor) {
        try {
            // A null or empty cursor leaves the balance-check sub-text as it was.
            if (cursor != null && ((android.database.Cursor) cursor).moveToFirst()) {
                final ChatSettings active = getToolbarCallbacks().getSettings();
                LocaleContextWrapper store = active.delegate;
                java.lang.String account = active.getAlias(false);
                boolean hasAlias;
                try {
                    java.lang.Object[] args = {account};
                    long uptimeMillis = android.os.SystemClock.uptimeMillis();
                    // The reference is read again at delivery time, so a zero value then shows the
                    // placeholder even though a cursor arrived.
                    hasAlias = ((java.lang.Integer) ((java.lang.Class) WebSettings.write((uptimeMillis < 0L ? -1
                            : uptimeMillis == 0L ? 0 : 1) + 3,
                            (android.view.ViewConfiguration.getFadingEdgeLength() >> 16) + 693,
                            (char) (android.view.KeyEvent.getMaxKeyCode() >> 16)))
                            .getMethod("ImmLeaksCleaner", java.lang.String.class).invoke(store, args)).intValue() != 0;
                } catch (java.lang.Throwable e) {
                    java.lang.Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                if (hasAlias) {
                    CursorWrapper cursorWrapper = new CursorWrapper((android.database.Cursor) cursor);
                    // Only the "alias" column of the first row is used, and later rows are
                    // ignored.
                    final java.lang.String alias = cursorWrapper.cursor.getString(cursorWrapper.cursor.getColumnIndex("alias"));
                    saldoCheckRow.setSubText(alias);
                } else {
                    // This uses the same placeholder string as setDropDownBackgroundResource when
                    // no reference exists.
                    saldoCheckRow.setSubText(2131887725);
                }
            }
        } catch (java.lang.Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(java.lang.Throwable thrown)
            throws T {
        // Works the same way as the listener's rethrow: the unchecked cast lets a checked
        // Throwable escape without being declared.
        throw (T) thrown;
    }

    /**
     * The attached context must implement these callbacks, because RemoteActionCompatParcelizer
     * casts it to this type.
     */
    public interface SettingsCallbacks {
        void setPresenter();

        void setButtonDrawable();

        void setTextClassifier();

        void setTextAppearance();

        void setMenuCallbacks();

        void setOverflowIcon();

        void setSupportButtonTintList();
    }
}
