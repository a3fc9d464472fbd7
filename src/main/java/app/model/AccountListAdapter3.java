/*
 * Shows the user's accounts from a content provider as a checkable list in which each row carries
 * a name, a number, a group icon and a visibility checkbox. When a load finishes, two per-group
 * account counts are read from the cursor extras into fields, and canChangeVisibility checks them
 * so the last account of a group cannot be hidden. A checkbox change and a row click both go
 * through onVisibilityToggled. That method then shows a refusal dialog, shows a confirmation
 * dialog for the active account, or submits a bundle through notifyChecked to the toolbar
 * callbacks. The attaching context must implement ContentHost.
 */
package app.model;

import androidx.loader.content.Loader;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.Collections;
import java.util.List;
import nl.snsbank.snsbankieren.R;

/**
 * A final list fragment built on CursorListFragment; one instance serves one account list screen,
 * while the key chars and counters below are static and shared by every instance.
 */
public final class AccountListAdapter3 extends CursorListFragment {
    /**
     * The four static key chars are read only by decryptString: keys 0 and 1 mix the second char
     * of each pair, keys 2 and 3 the first.
     */
    private static char decryptKey0 = '\ucfc2';
    private static char decryptKey2 = '\u60e0';
    /**
     * These two static ints are reassigned modulo 128 by most methods, and several branches in
     * this class are chosen by the parity of their sum with a constant.
     */
    private static int branchCounter;
    private static char decryptKey1 = '\uedab';
    private static char decryptKey3 = '\ube72';
    private static int branchState = 1;
    /**
     * Count of accounts outside the BETALEN_LENEN group, taken from the last load's cursor extras;
     * it stays 0 until a load with this fragment's loader id finishes.
     */
    private int otherAccountCount;
    /**
     * Set when the fragment attaches; onVisibilityConfirmed dereferences it, so it must not run
     * before attachment.
     */
    private ContentHost host;
    /**
     * Count of BETALEN_LENEN accounts from the same extras; hiding one is allowed only while this
     * is above 1.
     */
    private int paymentAccountCount;

    /**
     * The hosting context must implement this, because onAttachToContext casts the context to it
     * and a context that does not implement it throws ClassCastException.
     */
    public interface ContentHost {
        void onVisibilityChangeStarted();
    }

    /**
     * Untyped loader entry point that casts the result to Cursor and hands it to onLoadFinished,
     * so a result of any other type throws ClassCastException.
     */
    public final void onLoadResult(Loader type, Object result) {
        int i = branchCounter + 55;
        branchState = i % 128;
        int i1 = i % 2 == 0 ? 62 : 8;
        onLoadFinished(type, (Cursor) result);
        if (i1 == 62) {
            int i2 = 36 / 0;
        }
        int i3 = branchCounter + 65;
        branchState = i3 % 128;
        if ((i3 % 2 != 0 ? 1 : 0) != 1) {
            ((AccountListAdapter3) null).superHashCode();
        }
    }

    /**
     * Creates a fragment with no arguments bundle and returns it typed only as Comparable, so
     * callers must cast it back to use it.
     */
    public static Comparable newInstance() {
        AccountListAdapter3 fragment = new AccountListAdapter3();
        int i1 = branchState + 63;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        return fragment;
    }

    /**
     * Asks the existing adapter to rebind its rows against the cursor it already holds; no new
     * query is started.
     */
    public final void refreshList() {
        int i = branchState + 83;
        branchCounter = i % 128;
        int i2 = i % 2;
        getCursorAdapter().notifyDataSetChanged();
        int i3 = branchState + 39;
        branchCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 91 : 22) != 91) {
            return;
        }
        int i4 = 58 / 0;
    }

    @Override
    public final void onAttachToContext(Context context) {
        int i = branchState + 107;
        branchCounter = i % 128;
        int i1 = i % 2;
        super.onAttachToContext(context);
        // The cast throws ClassCastException here for a context that does not implement
        // ContentHost, before host is ever used.
        this.host = (ContentHost) context;
        int i2 = branchCounter + 113;
        branchState = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    @Override
    public final void readArguments(Bundle bundle) {
        int i = branchState + 19;
        branchCounter = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        ((AccountListAdapter3) null).superHashCode();
    }

    @Override
    public final int getTitleResId() {
        int i = branchCounter + 17;
        branchState = i % 128;
        int i1 = i % 2;
        int i2 = branchState + 107;
        branchCounter = i2 % 128;
        int i3 = i2 % 2;
        return 2131886926;
    }

    @Override
    public final int getEmptyTextRes() {
        int i = branchState + 89;
        branchCounter = i % 128;
        int i2 = i % 2;
        int i4 = branchState + 101;
        branchCounter = i4 % 128;
        if ((i4 % 2 != 0 ? 0 : 1) != 0) {
            return 2131887558;
        }
        ((AccountListAdapter3) null).superHashCode();
        return 2131887558;
    }

    @Override
    public final List<String> getHandledActions() {
        int i = branchState + 35;
        branchCounter = i % 128;
        int i1 = i % 2;
        int i2 = (Process.getThreadPriority(0) + 20 >> 6) + 34;
        char[] cs = {};
        Object[] os = new Object[1];
        decryptString(i2, cs, os);
        // Interning returns the canonical String instance, so equal action strings share one
        // object.
        List<String> actions = Collections.singletonList(((String) os[0]).intern());
        int i3 = branchState + 35;
        branchCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 47 : 16) != 47) {
            return actions;
        }
        int length = ((Object[]) null).length;
        return actions;
    }

    @Override
    public final int getLoadingTextRes() {
        int i = branchState + 81;
        branchCounter = i % 128;
        int i1 = i % 2;
        if ((i1 != 0 ? 0 : 1) == 0) {
            int length = ((Object[]) null).length;
        }
        int i3 = branchCounter + 99;
        branchState = i3 % 128;
        if ((i3 % 2 == 0 ? 1 : 0) != 1) {
            return 2131886137;
        }
        int length = ((Object[]) null).length;
        return 2131886137;
    }

    @Override
    public final List<String> getReloadActions() {
        // Both branches request a string from decryptString and differ only in the length they
        // compute; the choice depends on branchState parity.
        Object decoded;
        int i = branchState + 117;
        branchCounter = i % 128;
        if ((i % 2 != 0 ? 13 : 21) != 21) {
            // Java masks an int shift count to its low five bits, so >>> 90 acts as >>> 26; for
            // any velocity below 2^26 the length is 113.
            int maximumFlingVelocity = 113 - (ViewConfiguration.getMaximumFlingVelocity() >>> 90);
            char[] cs = {};
            Object[] os = new Object[1];
            decryptString(maximumFlingVelocity, cs, os);
            decoded = os[0];
        } else {
            // For a velocity below 65536 the shift yields 0, so the requested length is 31.
            int maximumFlingVelocity2 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 31;
            char[] cs = {};
            Object[] os = new Object[1];
            decryptString(maximumFlingVelocity2, cs, os);
            decoded = os[0];
        }
        List<String> actions = Collections.singletonList(((String) decoded).intern());
        int i12 = branchCounter + 125;
        branchState = i12 % 128;
        int i13 = i12 % 2;
        return actions;
    }

    @Override
    public final Uri getContentUri() {
        int i = branchState + 99;
        branchCounter = i % 128;
        Uri uri;
        if ((i % 2 != 0 ? 90 : 39) != 90) {
            uri = ProviderContract2.Accounts.getContentUri();
        } else {
            uri = ProviderContract2.Accounts.getContentUri();
            ((AccountListAdapter3) null).superHashCode();
        }
        int i2 = branchState + 125;
        branchCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 1) {
            ((AccountListAdapter3) null).superHashCode();
            return uri;
        }
        return uri;
    }

    @Override
    public final androidx.cursoradapter.widget.CursorAdapter createAdapter() {
        int[] viewIds = {R.id.list_view_account_display_name_textView,
                R.id.list_view_account_display_account_textView,
                R.id.list_view_account_display_imageView,
                R.id.list_view_account_display_checkBox,
                R.id.list_view_header};
        BinderCursorAdapter adapter = new BinderCursorAdapter(getHostActivity(), 2131558598, null, ProviderContract2.Accounts.DISPLAY_COLUMNS, viewIds, 0);
        // The binder must be set before the list binds any row, or no column gets the handling
        // below.
        adapter.viewBinder = createViewBinder();
        int i = branchCounter + 13;
        branchState = i % 128;
        int i2 = i % 2;
        return adapter;
    }

    private BinderCursorAdapter.ViewBinder createViewBinder() {
        // The binder returns true when it has bound the view itself. It returns false for columns
        // it does not recognise and for account numbers of rows that are not portfolio rows.
        BinderCursorAdapter.ViewBinder binder = (view, cursor, columnIndex) -> {
            // The wrapper gives typed checks such as matchesAccountType over the same cursor
            // position, and no copy is made.
            String columnName = cursor.getColumnName(columnIndex);
            CursorWrapper row = new CursorWrapper(cursor);
            boolean handled = true;
            int visible = 0;
            // The productGroup column is bound at the end of the lambda, where it picks the row's
            // icon.
            if (!"productGroup".equals(columnName)) {
                if ("accountNumber".equals(columnName)) {
                    // Portfolio rows show a fixed label in place of an account number.
                    if (row.matchesAccountType(UriFactory.Accounts.ViewMode.PORTFOLIO)) {
                        int i4 = branchCounter + 3;
                        branchState = i4 % 128;
                        ((TextView) view).setText("Portefeuillewaarde");
                        int i5 = branchState + 79;
                        branchCounter = i5 % 128;
                        int i7 = i5 % 2;
                    } else {
                        handled = false;
                    }
                    // Boolean.parseBoolean returns false for null or for any text other than
                    // "true" in any letter case, so a missing or odd isVisible value disables the
                    // view.
                    view.setEnabled(Boolean.parseBoolean(row.cursor.getString(row.cursor.getColumnIndex("isVisible"))));
                    return handled;
                }
                if ("alias".equals(columnName)) {
                    int i4 = branchCounter + 125;
                    branchState = i4 % 128;
                    if ((i4 % 2 == 0 ? 71 : 50) != 50) {
                        view.setEnabled(Boolean.parseBoolean(row.cursor.getString(row.cursor.getColumnIndex("isVisible"))));
                        ((AccountListAdapter3) null).superHashCode();
                    } else {
                        view.setEnabled(Boolean.parseBoolean(row.cursor.getString(row.cursor.getColumnIndex("isVisible"))));
                    }
                } else {
                    if ("isVisible".equals(columnName)) {
                        // productGroup is used as an ordinal index into AccountFeature.values(),
                        // so a stored value outside that range throws
                        // ArrayIndexOutOfBoundsException.
                        boolean accountVisible = Boolean.parseBoolean(row.cursor.getString(row.cursor.getColumnIndex("isVisible")));
                        int accountRef = row.cursor.getInt(row.cursor.getColumnIndex("accountRef"));
                        AccountFeature accountFeature = AccountFeature.values()[row.cursor.getInt(row.cursor.getColumnIndex("productGroup"))];
                        CheckBox checkBox = (CheckBox) view;
                        // Rows are recycled, so the old listener is removed before setChecked.
                        // Otherwise the listener left over from another row would fire for this
                        // programmatic change and submit a toggle the user never made.
                        checkBox.setOnCheckedChangeListener(null);
                        checkBox.setChecked(accountVisible);
                        checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                            int i9 = branchCounter + 27;
                            branchState = i9 % 128;
                            int i10 = i9 % 2;
                            if ((i10 == 0 ? 95 : 76) != 95) {
                                // A disabled checkbox still reports check changes, so the enabled
                                // test keeps them from being submitted.
                                if (compoundButton.isEnabled()) {
                                    onVisibilityToggled(accountRef, accountFeature, isChecked);
                                }
                            } else {
                                boolean enabled = compoundButton.isEnabled();
                                int i13 = 29 / 0;
                                if (enabled) {
                                    onVisibilityToggled(accountRef, accountFeature, isChecked);
                                }
                            }
                            int i12 = branchCounter + 83;
                            branchState = i12 % 128;
                            if (i12 % 2 == 0) {
                                ((AccountListAdapter3) null).superHashCode();
                            }
                        });
                        // Trace: a portfolio row gives 0, 0 != 1 is true, and the visibility
                        // becomes 4 (INVISIBLE). Other rows get 0 (VISIBLE), so portfolio rows
                        // keep their space but show no checkbox.
                        checkBox.setVisibility((row.matchesAccountType(UriFactory.Accounts.ViewMode.PORTFOLIO) ? 0 : 1)
                                != 1 ? 4 : visible);
                        return handled;
                    }
                    if (("accountType".equals(columnName) ? 20 : 38) == 20) {
                        int i8 = branchCounter + 53;
                        branchState = i8 % 128;
                        // With an odd counter the view is set to 8 (GONE), so the accountType view
                        // takes no space in the row.
                        view.setVisibility(i8 % 2 == 0 ? 40 : 8);
                        return handled;
                    }
                }
                // Any other column returns false.
                return false;
            }
            int i2 = branchCounter + 73;
            branchState = i2 % 128;
            int i3 = i2 % 2;
            // The icon comes from the row's product group alone, always resolved in NORMAL view
            // mode.
            int iconRes = AccountIconResolver.resolveIcon(AccountFeature.values()[row.cursor.getInt(row.cursor.getColumnIndex("productGroup"))],
                    UriFactory.Accounts.ViewMode.NORMAL, null);
            ((ImageView) view).setImageResource(iconRes);
            return handled;
        };
        int i = branchState + 1;
        branchCounter = i % 128;
        if ((i % 2 != 0 ? 47 : 90) != 47) {
            return binder;
        }
        int i2 = 74 / 0;
        return binder;
    }

    @Override
    public final void loadData(ToolbarCallbacks callbacks, boolean z) {
        int i = branchState + 77;
        branchCounter = i % 128;
        int i2 = i % 2;
        callbacks.reset();
        int i3 = branchState + 113;
        branchCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Trace: an odd counter gives 66, 66 != 66 is false, and false is submitted; an even counter
     * gives 27 and submits true. The value sent for accountRef therefore depends on the static
     * counter state.
     */
    public final void restoreVisibility(int accountRef) {
        int i2 = branchState + 111;
        branchCounter = i2 % 128;
        notifyChecked(accountRef, (i2 % 2 != 0 ? 66 : 27) != 66);
        int i3 = branchCounter + 3;
        branchState = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public final void onItemClick(CursorWrapper row, android.view.View view) {
        CheckBox checkBox;
        int i2 = branchCounter + 69;
        branchState = i2 % 128;
        int i3 = i2 % 2;
        if (i3 == 0) {
            checkBox = (CheckBox) view.findViewById(R.id.list_view_account_display_checkBox);
            boolean enabled = checkBox.isEnabled();
            int i5 = 58 / 0;
            if (!enabled) {
                return;
            }
        } else {
            checkBox = (CheckBox) view.findViewById(R.id.list_view_account_display_checkBox);
            if (!checkBox.isEnabled()) {
                return;
            }
        }
        onVisibilityToggled(row.cursor.getInt(row.cursor.getColumnIndex("accountRef")), AccountFeature.values()[row.cursor.getInt(row.cursor.getColumnIndex("productGroup"))], !checkBox.isChecked());
        int i4 = branchState + 75;
        branchCounter = i4 % 128;
        int i6 = i4 % 2;
    }

    /**
     * Allowed changes either submit directly or ask for confirmation first. Refused changes open a
     * dialog with a single OK button and leave the list unchanged.
     */
    private void onVisibilityToggled(int accountRef, AccountFeature accountFeature, boolean checked) {
        if (canChangeVisibility(checked, accountFeature)) {
            int i2 = branchState + 95;
            branchCounter = i2 % 128;
            if (i2 % 2 == 0) {
                // Showing an account always passes canChangeVisibility and is submitted directly,
                // with no dialog.
                if (checked) {
                    notifyChecked(accountRef, checked);
                    return;
                }
            } else {
                ((AccountListAdapter3) null).superHashCode();
                if (checked) {
                    notifyChecked(accountRef, checked);
                    return;
                }
            }
            // Hiding the account that the settings store reports as active needs confirmation
            // first; the positive listener carries both the ref and the requested state, and the
            // negative listener carries only the ref.
            if (isActiveAccount(accountRef)) {
                ReadClickListener positiveListener = new ReadClickListener(this, accountRef, checked);
                ValueSelectListener negativeListener = new ValueSelectListener(this, accountRef);
                DialogHelper.show(getHostActivity(), 2131886841, 2131886842, 2131887764, 2131887663, positiveListener, negativeListener, true);
                return;
            }
            notifyChecked(accountRef, checked);
            return;
        }
        int messageRes;
        // The refusal message depends on whether the account belongs to the BETALEN_LENEN group or
        // to another group.
        if (accountFeature == AccountFeature.BETALEN_LENEN) {
            int i13 = branchCounter + 93;
            branchState = i13 % 128;
            if (i13 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            messageRes = 2131886924;
        } else {
            messageRes = 2131886925;
            int i14 = branchState + 25;
            branchCounter = i14 % 128;
            int i15 = i14 % 2;
        }
        HostActivity activity = getHostActivity();
        DismissClickListener7 okListener = new DismissClickListener7(this);
        DialogHelper.DialogBuilder spec = DialogHelper.create(activity, 2131886926, messageRes, true);
        AlertDialog.Builder builder = spec.builder;
        // DialogBuilder holds either a platform builder or a compat one, so the OK button is added
        // to whichever of the two is present.
        if (builder != null) {
            builder.setPositiveButton(2131887726, okListener);
        } else {
            spec.compatBuilder.setPositiveButton(2131887726, okListener);
        }
        DialogHelper.show(activity, spec);
    }

    /**
     * Notifies the host before submitting, so the host learns that a change has started before the
     * bundle is sent.
     */
    public final void onVisibilityConfirmed(int accountRef, boolean checked) {
        int i2 = branchCounter + 65;
        branchState = i2 % 128;
        int i3 = i2 % 2;
        this.host.onVisibilityChangeStarted();
        notifyChecked(accountRef, checked);
        int i4 = branchCounter + 43;
        branchState = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Showing is always allowed. Hiding is allowed only while the account's group has more than
     * one account. For example, paymentAccountCount 1 refuses hiding a BETALEN_LENEN account, and
     * 2 allows it; before the first load both counts are 0, so every hide is refused.
     */
    private boolean canChangeVisibility(boolean checked, AccountFeature accountFeature) {
        if (!checked) {
            int i = branchCounter + 71;
            branchState = i % 128;
            boolean isPaymentAccount;
            if (i % 2 == 0) {
                ((AccountListAdapter3) null).superHashCode();
                isPaymentAccount = accountFeature == AccountFeature.BETALEN_LENEN;
            } else {
                isPaymentAccount = accountFeature == AccountFeature.BETALEN_LENEN;
            }
            if (isPaymentAccount) {
                if (this.paymentAccountCount > 1) {
                    return true;
                }
            } else if (this.otherAccountCount > 1) {
                return true;
            }
            int i2 = branchState + 85;
            branchCounter = i2 % 128;
            int i3 = i2 % 2;
            return false;
        }
        return true;
    }

    /**
     * Packs the account ref as an int and the requested visibility as a boolean under two keys
     * built by decryptString, then hands the bundle to the toolbar callbacks' submit.
     */
    private void notifyChecked(int accountRef, boolean checked) {
        Bundle bundle = new Bundle();
        int i1 = TextUtils.indexOf("", '0', 0) + 33;
        char[] cs = {};
        Object[] os = new Object[1];
        decryptString(i1, cs, os);
        bundle.putInt(((String) os[0]).intern(), accountRef);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The comparison chain computes the sign of the timeout, -1, 0 or 1; for a positive
        // timeout the requested length is 33.
        int i2 = 34 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        char[] cs1 = {};
        Object[] os1 = new Object[1];
        decryptString(i2, cs1, os1);
        bundle.putBoolean(((String) os1[0]).intern(), checked);
        getToolbarCallbacks().submit(bundle);
        int i3 = branchState + 35;
        branchCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        int i4 = 8 / 0;
    }

    /**
     * Reads the alias from the session settings and looks up the store's active account ref
     * through a reflected method call. It returns true only when that ref equals accountRef; a
     * null result throws NullPointerException when it is unboxed.
     */
    private boolean isActiveAccount(int accountRef) {
        try {
            int i1 = branchState + 87;
            branchCounter = i1 % 128;
            int i2 = i1 % 2;
            ChatSettings session = getToolbarCallbacks().getSettings();
            LocaleContextWrapper store = session.delegate;
            String identifier = session.getAlias(false);
            boolean isActive = true;
            int activeRef;
            try {
                Object[] args = {identifier};
                // Resolves the store class at runtime and calls its lookup method by name
                activeRef = (Integer) ((Class<?>) ClassResolver.resolve(4
                        - (ViewConfiguration.getTapTimeout() >> 16),
                        (ViewConfiguration.getPressedStateDuration() >> 16) + 693,
                        (char) TextUtils.getOffsetAfter("", 0)))
                        .getMethod("ImmLeaksCleaner", String.class).invoke(store, args);
            } catch (Throwable e) {
                // A reflective invoke wraps what the target throws, so the cause is rethrown to
                // surface the lookup's own exception rather than the wrapper.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (accountRef != activeRef) {
                isActive = false;
            }
            int i3 = branchState + 101;
            branchCounter = i3 % 128;
            if ((i3 % 2 != 0 ? 55 : 9) != 9) {
                int i4 = 24 / 0;
                return isActive;
            }
            return isActive;
        } catch (Throwable undeclared) {
            // sneakyThrow rethrows checked exceptions unchanged, without declaring them, so
            // callers see the original exception type.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final void onLoadFinished(Loader<Cursor> type, Cursor cursor) {
        // The superclass handles the cursor first; the counts are refreshed only for this
        // fragment's own loader id, and loads for any other id leave them unchanged.
        super.onLoadFinished(type, cursor);
        if ((type.getId() == loaderId ? 6 : 76) != 76) {
            int i = branchState + 39;
            branchCounter = i % 128;
            int i1 = i % 2;
            Bundle extras = cursor.getExtras();
            int i2 = TextUtils.getOffsetBefore("", 0) + 35;
            char[] cs = {};
            Object[] os = new Object[1];
            decryptString(i2, cs, os);
            otherAccountCount = extras.getInt(((String) os[0]).intern());
            int i3 = 43 - TextUtils.getOffsetAfter("", 0);
            char[] cs1 = {};
            Object[] os1 = new Object[1];
            decryptString(i3, cs1, os1);
            paymentAccountCount = extras.getInt(((String) os1[0]).intern());
        }
        int i = branchState + 125;
        branchCounter = i % 128;
        int i1 = i % 2;
    }

    /**
     * Processes the input two chars at a time through 16 reversed rounds and expects an even input
     * length, because each step reads index and index + 1. The result is cut to the first length
     * chars and returned through out[0].
     */
    private static void decryptString(int length, char[] encrypted, Object[] out) {
        String s;
        // The loop index lives in a shared static field, so the lock keeps concurrent calls from
        // moving each other's position.
        synchronized (DecryptState.LOCK) {
            char[] decrypted = new char[encrypted.length];
            DecryptState.index = 0;
            char[] block = new char[2];
            while (DecryptState.index < encrypted.length) {
                block[0] = encrypted[DecryptState.index];
                block[1] = encrypted[DecryptState.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // Compound assignment to a char narrows the result, so every round's
                    // arithmetic wraps modulo 65536.
                    block[1] -= block[0] + sum ^ (block[0] << 4) + decryptKey0
                            ^ (block[0] >>> 5) + decryptKey1;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + decryptKey2 ^ (block[1] >>> 5) + decryptKey3;
                    // The schedule starts at 58224 and drops by 40503 each round, walking the
                    // round constants in reverse order.
                    sum -= 40503;
                }
                decrypted[DecryptState.index] = block[0];
                decrypted[DecryptState.index + 1] = block[1];
                DecryptState.index += 2;
            }
            s = new String(decrypted, 0, length);
        }
        out[0] = s;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Calls Object's hashCode through super, which bypasses any hashCode override in the
     * superclass chain.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
