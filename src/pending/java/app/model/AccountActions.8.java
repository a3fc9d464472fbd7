package app.model;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import nl.snsbank.snsbankieren.R;

/**
 * Activity hosting the account and settings screens; it implements the host and callback
 * interfaces of its fragments and dialogs so they can route navigation back here.
 */
public class AccountActions extends AppBaseActivity implements TabGroup.Listener,
        AccountNameFragment.Callback,
        OnViewReadyListener.Host,
        LoginActivityContract.Callback,
        MenuActivity.Owner,
        AccountTabsFragment.Host,
        SessionContract.Delegate,
        AccountBalanceFragment.Callback,
        SettingsOverviewFragment2.Host,
        SettingsFragment.Host,
        LimitsFragment.Owner,
        AccountSettingsFragment.Host,
        SettingsFragment3.Owner,
        SettingsOverviewFragment.Host,
        AccountListAdapter3.Listener,
        MobilePaymentSettings.Owner,
        BaseTabFragment.Listener,
        TransactionListFragment4.Callback,
        AccountDialog.Delegate,
        BankListFragment.Owner,
        Psd2PermissionFragment.Callback,
        AccountOptionsFragment.Owner,
        SecretWriteTask.Listener,
        SetUserLimitDialog.Owner,
        DataWriteTask.Delegate,
        KeyRegistrationTask.Callback,
        KeyGenerationTask.Listener,
        SignatureVerifyTask.Owner,
        FingerprintRegistrationDialog.Listener,
        FingerprintSettingsFragment.Listener,
        SafeScreen.Host,
        SupportSettingsFragment.Host,
        ListScreen.Callback,
        SafeToSpendFragment2.Owner,
        AccountSettingsFragment2.Owner,
        OnboardingTransactionsFragment.Host,
        TabBar.Host {
    /**
     * keyChars and xorMask are read only by decode; every decoded string is a slice of keyChars.
     */
    private static char[] keyChars;
    /**
     * opCounter and stateB are static, so all instances share them; each update keeps them in
     * 0..127 through % 128.
     */
    private static int opCounter = 1;
    private static long xorMask;
    private static final int[] layoutWeights;
    private static int stateB;
    private AsyncTask task;
    private int pendingCode;
    private String contentTag;
    private String secondaryTag;
    private String popupTag;
    /**
     * Id of the navigation item currently marked selected; updateSelectedItem keeps it in step
     * with the shown tab.
     */
    private int primaryViewId;
    private long titleTimestamp;
    private AccountData accountData;

    /**
     * Marks the tab of the shown fragment as selected and clears the previously selected one.
     *
     * @param fragment Fragment that is shown
     */
    private void updateSelectedItem(BaseFragment fragment) {
        int i = opCounter + 31;
        stateB = i % 128;
        if (i % 2 == 0) {
            // Only TabFragment instances change the navigation selection; other fragments leave it
            // as is.
            if (!(fragment instanceof TabFragment)) {
                return;
            }
        } else {
            boolean isTab = fragment instanceof TabFragment;
            ((AccountActions) null).superHashCode();
            if (!isTab) {
                return;
            }
        }
        int i1 = stateB + 19;
        opCounter = i1 % 128;
        int viewId = ((TabFragment) fragment).getTabViewId();
        // The new item is selected before the old one is cleared, so one item stays selected
        // throughout.
        selectView(viewId, true);
        int previousId = primaryViewId;
        // Same tab shown again: returning here keeps the item from being deselected right after it
        // was selected.
        if (viewId == previousId) {
            return;
        }
        int i3 = opCounter + 43;
        stateB = i3 % 128;
        int i4 = i3 % 2;
        selectView(previousId, false);
        // Remembered so the next call can clear this item.
        primaryViewId = viewId;
    }

    private void selectView(int viewId, boolean selected) {
        // findViewById gives null when the id is not in the current layout; then nothing changes.
        View view = (NavigationItemView) findViewById(viewId);
        if (view != null) {
            int i1 = opCounter + 65;
            stateB = i1 % 128;
            int i2 = i1 % 2;
            view.setSelected(selected);
            int i3 = stateB + 43;
            opCounter = i3 % 128;
            int i5 = i3 % 2;
        }
    }

    private void clearBackStack() {
        ScreenFragmentManager manager = getSupportFragmentManager();
        // Count is read once, before popping, because each pop shrinks the stack.
        int count = manager.getBackStackCount();
        int i = 0;
        while (i < count) {
            int i2 = opCounter + 41;
            stateB = i2 % 128;
            if (i2 % 2 == 0) {
                manager.popBackStackEntry();
                i++;
            } else {
                manager.popBackStackEntry();
                i += 30;
            }
        }
        int i2 = stateB + 75;
        opCounter = i2 % 128;
        if (i2 % 2 == 0) {
            ((AccountActions) null).superHashCode();
        }
    }

    private void replaceFragment(BaseFragment fragment, int containerId) {
        int i1 = stateB + 65;
        opCounter = i1 % 128;
        int i2 = i1 % 2;
        ScreenTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.transition = 4099;
        // Replaced without a tag and without a back stack entry, so Back cannot return to the
        // previous fragment.
        transaction.replace(containerId, fragment, null);
        transaction.commit();
        int i4 = stateB + 11;
        opCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    @Override
    public final void showItem(BaseFragment fragment) {
        int i = stateB + 103;
        opCounter = i % 128;
        if (i % 2 == 0) {
            placeFragment(fragment, getContainerId());
            int i3 = 24 / 0;
        } else {
            placeFragment(fragment, getContainerId());
        }
        int i3 = opCounter + 89;
        stateB = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Adds the fragment to the back stack, animated when the content pane is visible.
     *
     * @param fragment Fragment to add
     * @param tag Back stack name
     */
    @Override
    public final void addItem(BaseFragment fragment, String tag) {
        int i = opCounter + 39;
        stateB = i % 128;
        int i1 = i % 2;
        // With the content pane hidden, the fragment goes through addFragment instead of the
        // animated replace below.
        if (!isContentRightVisible()) {
            addFragment(fragment, getContainerId(), tag);
            return;
        }
        ScreenTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.enterAnimation = R.anim.slide_in_right;
        transaction.exitAnimation = R.anim.slide_out_left;
        // Zero pop animations: popping this entry back shows no animation.
        transaction.popEnterAnimation = 0;
        transaction.popExitAnimation = 0;
        transaction.transition = 4099;
        transaction.replace(getContainerId(), fragment, tag);
        // Checked before any back stack flag is set, so a refused transaction is left unchanged.
        if (!transaction.allowAddToBackStack) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        transaction.addToBackStack = true;
        // The tag doubles as the back stack name, so the entry can be popped by that name.
        transaction.backStackName = tag;
        int i2 = stateB + 77;
        opCounter = i2 % 128;
        int i3 = i2 % 2;
        int i4 = stateB + 79;
        opCounter = i4 % 128;
        if (i4 % 2 == 0) {
            transaction.commit();
            ((AccountActions) null).superHashCode();
        } else {
            transaction.commit();
        }
        int i5 = opCounter + 83;
        stateB = i5 % 128;
        int i6 = i5 % 2;
    }

    @Override
    public final void replaceItem(BaseFragment fragment, String tag) {
        int i = stateB + 37;
        opCounter = i % 128;
        int i1 = i % 2;
        // Always attached in the main container given by getContainerId.
        attachChildFragment(fragment, getContainerId(), tag);
        int i2 = stateB + 123;
        opCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 23 / 0;
        }
    }

    @Override
    public final void showFragment(BaseDialogFragment fragment) {
        int i = stateB + 69;
        opCounter = i % 128;
        if (i % 2 == 0) {
            showFragment(fragment, getContainerId());
            int length = ((Object[]) null).length;
        } else {
            showFragment(fragment, getContainerId());
        }
        int i1 = stateB + 99;
        opCounter = i1 % 128;
        int i3 = i1 % 2;
    }

    @Override
    public final void showFragment(BaseDialogFragment fragment, String tag) {
        int i = opCounter + 87;
        stateB = i % 128;
        int i1 = i % 2;
        // Forwards to the three-argument form with the main container.
        showFragment(fragment, getContainerId(), tag);
        int i2 = stateB + 37;
        opCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Shows the fragment as a dialog when the content pane is visible, else in the given container.
     *
     * @param fragment Fragment to show
     * @param containerId Container to show the fragment in
     * @param tag Fragment tag
     */
    @Override
    public final void showFragment(BaseDialogFragment fragment, int containerId, String tag) {
        // In two-pane mode the given containerId and tag are ignored; the dialog always uses
        // "DIALOG_FRAGMENT_TAG", the tag findDialog looks up.
        if (isContentRightVisible()) {
            fragment.show(getSupportFragmentManager(), "DIALOG_FRAGMENT_TAG");
            int i1 = stateB + 47;
            opCounter = i1 % 128;
            int i2 = i1 % 2;
            return;
        }
        super.showFragment(fragment, containerId, tag);
        int i1 = opCounter + 67;
        stateB = i1 % 128;
        if (i1 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Get layout weights for master-details layout
     *
     * @return Layout weight values
     */
    @Override
    public final int[] getLayoutWeights() {
        int i = opCounter + 61;
        stateB = i % 128;
        int i1 = i % 2;
        // Returns the shared static array itself, so a caller changing an element changes it for
        // every later call.
        int[] weights = layoutWeights;
        int i2 = opCounter + 73;
        stateB = i2 % 128;
        int i4 = i2 % 2;
        return weights;
    }

    /**
     * Get current navigation tab identifier
     *
     * @return navigation tab identifier
     */
    @Override
    public final NavSection getCurrentTabId() {
        int i = stateB + 1;
        opCounter = i % 128;
        int i1 = i % 2;
        // This activity always reports the settings section as its tab.
        NavSection section = NavSection.SETTINGS;
        int i2 = opCounter + 121;
        stateB = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 58 / 0;
        }
        return section;
    }

    /**
     * Hide dialog if attached
     */
    private void dismissDialog() {
        int i = opCounter + 11;
        stateB = i % 128;
        BaseDialogFragment dialog;
        if (i % 2 != 0) {
            dialog = findDialog();
            int i2 = 84 / 0;
            // No dialog attached under the tag: nothing to dismiss.
            if (dialog == null) {
                return;
            }
        } else {
            dialog = findDialog();
            if (dialog == null) {
                return;
            }
        }
        dialog.dismiss();
        int i1 = opCounter + 17;
        stateB = i1 % 128;
        int i2 = i1 % 2;
    }

    private BaseDialogFragment findDialog() {
        int i = opCounter + 49;
        stateB = i % 128;
        BaseDialogFragment dialog;
        if (i % 2 == 0) {
            // Null when no fragment carries the tag; only dialogs shown through showFragment or
            // openDialog in two-pane mode are found.
            dialog = (BaseDialogFragment) getSupportFragmentManager().findFragmentByTag("DIALOG_FRAGMENT_TAG");
        } else {
            dialog = (BaseDialogFragment) getSupportFragmentManager().findFragmentByTag("DIALOG_FRAGMENT_TAG");
            ((AccountActions) null).superHashCode();
        }
        return dialog;
    }

    @Override
    public final void refresh() {
        int i = stateB + 55;
        opCounter = i % 128;
        int i1 = i % 2;
        // refresh and onSettingsChanged both reload content; onDataChanged reloads data instead.
        reloadContent();
        int i2 = stateB + 119;
        opCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final void updateTitle() {
        int i = opCounter + 97;
        stateB = i % 128;
        int i1 = i % 2;
        getSettingsNavigator().refreshTitle();
        int i2 = opCounter + 87;
        stateB = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 20 / 0;
        }
    }

    @Override
    public final void onSettingsChanged() {
        int i = opCounter + 75;
        stateB = i % 128;
        int i1 = i % 2;
        reloadContent();
        int i2 = opCounter + 21;
        stateB = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void onDataChanged() {
        int i = opCounter + 83;
        stateB = i % 128;
        int i1 = i % 2;
        reloadData();
        int i2 = opCounter + 59;
        stateB = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 57 / 0;
        }
    }

    /**
     * Open dialog for account
     *
     * @param accountId Account identifier
     */
    @Override
    public final void openDialog(String accountId) {
        int i = stateB + 29;
        opCounter = i % 128;
        int i1 = i % 2;
        BaseDialogFragment dialog = (AccountDialog) AccountDialog.newInstance(accountId);
        // With the content pane hidden, the dialog is placed in the main container like a regular
        // screen rather than shown as a popup.
        if (!isContentRightVisible()) {
            showItem(dialog);
            int i3 = stateB + 87;
            opCounter = i3 % 128;
            if (i3 % 2 == 0) {
                ((AccountActions) null).superHashCode();
            }
            return;
        }
        int i3 = stateB + 5;
        opCounter = i3 % 128;
        if (i3 % 2 == 0) {
            dialog.show(getSupportFragmentManager(), "DIALOG_FRAGMENT_TAG");
            int length = ((Object[]) null).length;
            return;
        }
        dialog.show(getSupportFragmentManager(), "DIALOG_FRAGMENT_TAG");
    }

    /**
     * Show extend account validity confirmation dialog
     *
     * @param message Value formatted into the confirmation message
     * @param accountId Extended account identifier
     */
    @Override
    public final void showExtendDialog(String message, String accountId) {
        int i = stateB + 119;
        opCounter = i % 128;
        String text;
        if (i % 2 != 0) {
            text = getString(2131886668, message);
        } else {
            Object[] formatArgs = new Object[0];
            formatArgs[0] = message;
            text = getString(2131886668, formatArgs);
        }
        showDialog(accountId, "Verlengen", text);
        int i3 = opCounter + 79;
        stateB = i3 % 128;
        if (i3 % 2 != 0) {
            ((AccountActions) null).superHashCode();
        }
    }

    /**
     * Show confirmation dialog for the account
     *
     * @param accountId Account identifier
     */
    @Override
    public final void showConfirm(String accountId) {
        // The listener carries accountId so the confirmation acts on that account.
        DialogHelper.showDialog(this, 2131886671, 2131886670, new ConfirmClickListener2(this, accountId), null, true);
        int i = opCounter + 95;
        stateB = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Shows a progress dialog and opens the settings navigator with the value as argument.
     *
     * @param message Value passed in the bundle
     */
    public final void showBundle(String message) {
        DialogHelper.showDialog(this, getString(2131887708), getString(2131887730));
        Bundle bundle = new Bundle();
        int length = getPackageName().codePointAt(1) - 79;
        int offset = 28 - TextUtils.indexOf("", "", 0);
        // substring(10, 26) needs the resource string to have at least 26 characters, else it
        // throws StringIndexOutOfBoundsException.
        char key = (char) (getResources().getString(2131886861).substring(10, 26).length() - 16);
        Object[] result = new Object[1];
        decode(length, offset, key, result);
        // The bundle key is produced by decode at run time; intern() returns the canonical
        // instance of that string.
        bundle.putString(((String) result[0]).intern(), message);
        getSettingsNavigator().openWithArguments(bundle);
        int i2 = stateB + 69;
        opCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Save changes and return to access view
     */
    @Override
    public final void save() {
        int i = stateB + 103;
        opCounter = i % 128;
        int i1 = i % 2;
        // Single pane: popping the back stack returns to the previous screen. Two-pane: the
        // overview is shown again instead.
        if (!isContentRightVisible()) {
            getSupportFragmentManager().popBackStack();
            return;
        }
        int i2 = opCounter + 37;
        stateB = i2 % 128;
        int i3 = i2 % 2;
        returnToOverview();
    }

    @Override
    public final void restore() {
        int i = stateB + 23;
        opCounter = i % 128;
        int i2 = i % 2;
        SettingsNavigator navigator = getSettingsNavigator();
        navigator.restoreSettings();
        int i3 = opCounter + 115;
        stateB = i3 % 128;
        int i5 = i3 % 2;
    }

    // Decodes a string of the given length from the shared key table.
    private static void decode(int length, int offset, char key, Object[] out) {
        String s;
        // The lock is held for the whole loop because the running index lives in shared static
        // state; a second thread resetting it mid-loop would mix two outputs.
        synchronized (StringDecoderState.lock) {
            char[] chars = new char[length];
            StringDecoderState.index = 0;
            while (StringDecoderState.index < length) {
                // Char i is keyChars[offset + i] XOR (i * xorMask) XOR key, cut to 16 bits; for i
                // = 0 the mask term is 0, so the first char is keyChars[offset] XOR key. offset +
                // length must not exceed keyChars.length.
                chars[StringDecoderState.index] = (char) (int) (keyChars[StringDecoderState.index + offset]
                        ^ StringDecoderState.index * xorMask ^ key);
                StringDecoderState.index++;
            }
            s = new String(chars);
        }
        // The result goes into out[0], so out needs at least one slot.
        out[0] = s;
    }
}
