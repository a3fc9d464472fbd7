/*
 * Holds the app's per-account UI and feature state and answers feature questions for the current
 * account alias. Most queries get the alias from getAlias(false), which caches it in chatData and
 * reloads it from the delegate when none is cached. They then pass it to the delegate, which does
 * the stored per-alias lookups. Feature checks combine a DynamicFeatureManager flag, boolean
 * fields set by callers and, for some, a delegate value. setAccount and getAlias both call wrap
 * with the AccountType stored for the alias, and the ConfigStore overrides forward to the delegate
 * unchanged.
 */
package app.model;

import java.io.IOException;
import java.math.BigDecimal;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public final class ChatSettings extends LocaleContextWrapper implements ConfigStore {
    public KeyValueRecord2 keyValue;

    public Calendar calendar;
    /**
     * getBalance and getLimit both read this field and its summary, each treating a missing
     * summary separately.
     */
    @Deprecated
    public Ledger ledger;
    public TripleRecord triple;

    public java.util.List<Integer> versions;
    public java.lang.String text;
    /**
     * Held as a char array so it can be wiped; takeSecret hands it out once and leaves null
     * behind.
     */
    public char[] secret;

    public ItemGroup attribute;

    public BannerType banner;

    /**
     * Returns a copy of the stored secret and wipes the stored one.
     */
    public final char[] takeSecret() {
        char[] cl=secret;
        if(cl!=null) {
            // The clone comes first so the returned array is independent of the one passed to the
            // wipe call on the next line.
            cl=cl.clone();
            RecentsWindowManager.RemoteActionCompatParcelizer(secret);
            // After this, a second takeSecret returns null until setSecret stores a new value.
            secret = null;
        }
        return cl;
    }

    public final void setSecret(char[] c){
        // The stored array is a copy, so later changes the caller makes to c do not reach secret;
        // a null c throws NullPointerException from clone.
        secret=c.clone();
    }

    public LocaleContextWrapper delegate;

    public DecimalRecord balanceRecord;

    public DecimalRecord primaryRecord;

    public DecimalRecord limitRecord;

    // The accounts of the three limit rows in LimitsFragment; secondary and tertiary may be absent.
    public LinkedAccount primary, secondary, tertiary;


    public DynamicFeatureManager features;
    public boolean visible;
    public boolean menuEnabled;

    public boolean active;

    public boolean shortcut;

    public boolean padding;

    public boolean iconEnabled;
    public boolean titleEnabled;
    public boolean popupCallback;

    public boolean itemInvoker;
    public boolean checkable;
    public boolean backgroundResourceEnabled;
    public boolean expandedFormat;
    public boolean customViewEnabled;
    public boolean forceShowIcon;
    public boolean tabContainer;
    public boolean contentLoaded;
    public boolean enabled;

    public int count;

    // What the last account sync found, read by the overview and settings screens.
    public boolean multipleAccounts;
    public boolean anySplitEnabled;
    public boolean anyHighlighted;
    public boolean hasActiveAccounts;
    public boolean hasPaymentAccount;
    public boolean hasSavingsAccount;
    public boolean anyBusiness;
    public boolean anyBusinessSplitEnabled;
    public boolean anyJoint;
    public boolean anyArchived;
    public boolean hasSubscriptions;
    public boolean hasMortgage;
    public boolean insuranceEnabled;
    public boolean debitPassLostVisible;
    // Which settings-overview rows the app offers.
    public boolean paymentsEnabled;
    public boolean overviewRowsEnabled;
    public boolean feedbackChatEnabled;
    public boolean debitCardEnabled;
    public boolean biometricsEnabled;
    public boolean pinNavigationEnabled;
    public java.util.List<Integer> accountIds;

    public final android.content.SharedPreferences getChatPreferences(){
        android.content.Context context = getContext();
        // Each account gets its own private preferences file: the alias goes through
        // delegate.setTitle, and the int result is appended to "chatData_", so a result of 42
        // opens "chatData_42". getAlias(false) may reload the alias first.
        int accountNumber = delegate.setTitle(getAlias(false));
        return context.getSharedPreferences(
                "chatData_"+accountNumber, android.content.Context.MODE_PRIVATE);
    }

    public ChatSettings(android.content.Context c,
                        LocaleContextWrapper d) {

        super(c);
        customViewEnabled = false;

        // Every per-alias read and write below goes through this delegate, so d must be non-null
        // before any query runs.
        this.delegate=d;


    }

    public final boolean hasMultipleAccounts(boolean readFromServer) {
        java.util.List<java.lang.String> accounts;
        accounts = delegate.write(readFromServer);
        // Collections.sort works in place, so the list from delegate.write must be mutable. The
        // sort does not change the answer, which depends only on size: true for two or more
        // entries, false for zero or one.
        java.util.Collections.sort(accounts);
        return accounts.size() <= 1 ? false : true;
    }

    public final boolean hasEmptyEntry() {
        java.util.List<java.lang.String> messageCache;
        messageCache=delegate.ComponentActivity$3() ;
        // Stops at the first null or zero-length entry; an empty list yields false.
        for (java.lang.String s : messageCache){
            if (s == null || s.length() == 0) {
                return true;
            }
        }
        return false;
    }

    public final boolean isNewAccount(java.lang.String s) {
        java.util.List<java.lang.String> messageCache;
        messageCache=delegate.write(false) ;
        java.util.Collections.sort(messageCache);
        for (int i = 0; i <messageCache.size() ; i++) {
            // A linear scan whose result the sort above does not affect. A null s throws
            // NullPointerException here once the list has an entry, and an empty list makes any s
            // new.
            if (s.equals(messageCache.get(i))) {
                return false;
            }
        }
        return true;
    }

    public java.lang.String chatData;

    public final int getVersionCode() {
        try {
            return getContext().getPackageManager().getPackageInfo(
                    getContext().getPackageName(), 0).versionCode;
        } catch (final android.content.pm.PackageManager.NameNotFoundException e) {
            ErrorReporter.getInstance().report(e);
            // After the report, -1 is returned. updateVersionInfo treats this as newer only when
            // the stored version is below -1.
            return -1;
        }
    }

    /**
     * Returns b unchanged unless split is enabled for the current alias. primaryRecord wins over
     * ledger. A ledger with no summary or no balance yields ZERO. primaryRecord.value is returned
     * as is, even when null.
     */
    public final BigDecimal getBalance(BigDecimal b) {

        BigDecimal balanceAmount=b;
        if(delegate.setSplitBackground(getAlias(false))) {
            if ((primaryRecord != null)) {
                balanceAmount = primaryRecord.value;
            } else if (ledger != null) {
                if (ledger.summary != null)
                    balanceAmount = ledger.summary.balance;
                else
                    balanceAmount = null;
                        // Despite its indentation, this check runs after both branches of the
                        // summary test but only inside the ledger branch, so it never replaces a
                        // null primaryRecord.value.
                        if (balanceAmount == null)
                            balanceAmount = BigDecimal.ZERO;

            }
        }
        return balanceAmount;

    }public final BigDecimal getLimit() {

        getContext();
        // Falls back to 25000 when there is no ledger, no summary or no limit. intValue truncates
        // a fractional limit, so 1500.75 becomes 1500.
        int limit = 25000;
        if (ledger!= null) {
            java.lang.Number i;
            if (ledger.summary != null)
                i = ledger.summary.limit;
            else
                i=null;
            if (i != null)
                limit= i.intValue();
        }
        return new BigDecimal(limit);

    }


    public final java.lang.String getDecryptedValue() {
        java.lang.String vinStatus = getAlias(false);
        java.lang.String decryptedVinStatus = null;
        try {

            // If the lookup succeeds but validate throws, the looked-up value is still returned
            // because it was assigned first; only a failing lookup leaves null.
            decryptedVinStatus = delegate.AppCompatViewInflater(vinStatus);
            new KeyPairHelper(decryptedVinStatus).validate();
        }
        catch (final GeneralSecurityException | IOException e) {
            ErrorReporter.getInstance().report(e);
        }
        finally {
            // Runs on every path, including after a reported exception and before any other
            // exception propagates.
            delegate.IconCompatParcelizer(vinStatus);
        }
        return decryptedVinStatus;

    }


    @Override
    public final void storeVisibility(java.lang.String s) {
        delegate.setVisibility(s);
    }

    @Override
    public final void storeCustomView(java.lang.String s
    ) {
        delegate.setCustomView(s);
    }


    @Override
    public final boolean isSplitEnabled(java.lang.String s) {
        // The same delegate check getBalance and isPsd2Enabled apply to the current alias, here
        // for any alias s.
        return delegate.setSplitBackground(s);
    }


    @Override
    public final void storeHideOffset(String amount) {
        delegate.setActionBarHideOffset(amount);
    }


    @Override
    public final java.lang.String getCode() {
        return delegate.RemoteActionCompatParcelizer();
    }


    @Override
    public final java.lang.String getDecorValue(java.lang.String i) {
        return delegate.setHasDecor(i);
    }

    @Override
    public final java.lang.String getIconValue() {
        return delegate.IconCompatParcelizer();
    }

    @Override
    public final java.lang.String getIconValue(java.lang.String s) {
        return delegate.setIcon(s);
    }

    /**
     * Stores the given alias as the current account and records the current Amsterdam time for it.
     */
    public final void setAccount(android.content.Context context, final java.lang.String locationId) {
        // Setting chatData first means a later getAlias(false) finds an alias and skips the reload
        // in needsRefresh.
        chatData=locationId;
        // A missing, empty or unknown stored type code gives PRIVATE through getAccountType.
        wrap(context, getAccountType(locationId));
        java.lang.String currentAlias=chatData;
        // The stored value is epoch millis, shifted by DateUtils.millisOffset. The time zone
        // does not change it. An offset of 60000 stores a time one minute later.
        final Calendar now =
                Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), DutchTextFormatter.getLocale());
        now.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        now.setTimeInMillis(now.getTimeInMillis() + DateUtils.millisOffset);
        delegate.IconCompatParcelizer(currentAlias, now.getTimeInMillis());
    }


    @Override
    public final java.lang.String getStoredKey(java.lang.String s) {
        // The same delegate call as pick and getDecryptedValue, but without the KeyPairHelper
        // validation or the follow-up IconCompatParcelizer call.
        return delegate.AppCompatViewInflater(s);
    }

    // The key stored for alias, from which a task for that alias is made.
    public final java.lang.String pick(java.lang.String alias) {
        return delegate.AppCompatViewInflater(alias);
    }

    @Override
    public final int countFor(BaseAuthenticator authenticator) {
        // The three count methods differ only in which delegate method receives the current alias
        // and authenticator.
        java.lang.String alias=getAlias(false);
        return delegate.read(alias, authenticator);
    }

    @Override
    public final int pendingCountFor(BaseAuthenticator authenticator) {
        java.lang.String alias=getAlias(false);
        return delegate.IconCompatParcelizer(alias, authenticator);
    }

    @Override
    public final int storedCountFor(BaseAuthenticator authenticator) {
        java.lang.String alias=getAlias(false);
        return delegate.RemoteActionCompatParcelizer(alias, authenticator);
    }

    /**
     * True when no alias is known yet, or when a refresh is requested and the delegate reports the
     * current alias as outdated.
     */
    private boolean needsRefresh(boolean c){
        if(chatData!=null){
            boolean detectedLength=false;
            if (c) {
                // No further recursion: chatData is non-null here, so the inner
                // needsRefresh(false) returns false at once.
                java.lang.String chatId=getAlias(false);
                detectedLength = delegate.setStackedBackground(chatId);
            }
            return detectedLength;
        }else{
            return true;
        }
    }
public final boolean isCashBookActive() {
    // Needs the KASBOEK feature and the active flag only; unlike isCashBookEnabled, it reads no
    // stored per-alias value.
    return features!=null&&features.isFeatureEnabled(AppFeature.KASBOEK)&&active;
}
    public final AccountType getAccountType(final java.lang.String cardAssetId) {

        AccountType type = AccountType.PRIVATE;
        java.lang.String typeValue = delegate.setForceShowIcon(cardAssetId);
        // The stored codes "1", "2" and "3" map to PRIVATE, BUSINESS and ZZP. Null, empty and any
        // other code give PRIVATE, so "4" reads as PRIVATE.
        if (typeValue == null || typeValue.isEmpty() || "1".equals(typeValue)) {
            type = AccountType.PRIVATE;
        } else if ("2".equals(typeValue)) {
            type = AccountType.BUSINESS;
        } else if ("3".equals(typeValue)) {
            type = AccountType.ZZP;
        }
        return type;
    }

    public static java.lang.String toCode(AccountType accountType) {
        // The reverse of getAccountType. A null accountType throws NullPointerException at the
        // switch, and the trailing null is reached only for a constant without a case.
        switch (accountType) {
            case PRIVATE:
                return "1";
            case BUSINESS:
                return "2";
            case ZZP:
                return "3";
        }
        return null;
    }

    public final boolean isPaymentRequestVisible() {

        // When the feature or any of popupCallback, active and checkable is off, false returns
        // without resolving the alias or asking the delegate.
        if(isPaymentRequestEnabled()) {
            getContext();
            java.lang.String alias=getAlias(false);
            return delegate.OnBackPressedDispatcher$LifecycleOnBackPressedCancellable(alias, true);
        }
        return false;
    }

    public final boolean isPaymentRequestEnabled() {
        return features!=null&&features.isFeatureEnabled(AppFeature.BETAALVERZOEK)
                &&popupCallback&&active&&checkable;
    }

    public final boolean isCashBookEnabled() {
        boolean cashBook = features!=null&&features.isFeatureEnabled(AppFeature.KASBOEK);
        getContext();
        if(cashBook) {
            java.lang.String alias=getAlias(false);
            // Uses the two-argument form of the delegate method. isAlertEnabled and the switch
            // methods use the three-argument form, which adds a key name and a fallback value.
            return delegate.ComponentActivity$2(alias, true);
        }
        return false;
    }

    public final boolean isBalanceGraphVisible() {
        if(features!=null&&features.isFeatureEnabled(AppFeature.SALDOGRAFIEK)){
            java.lang.String alias=getAlias(false);
            getContext();
            // Differs from isBalanceGraphEnabled only in the delegate method asked:
            // IconCompatParcelizer here, read there, both with false.
            return delegate.IconCompatParcelizer(alias, false);
        }else{
            return false;
        }
    }

    public final boolean isContentEnabled() {
        getContext();
        boolean contentEnabled=false;
        if(contentLoaded) {
            getContext();
            java.lang.String alias=getAlias(false);
            // Without contentLoaded, the delegate is not asked and the result stays false.
            contentEnabled=delegate.setHasDecor(alias, true);
        }
        return contentEnabled;
    }

    public final boolean isPsd2Enabled() {

        if(features!=null&&
                features.isFeatureEnabled(AppFeature.PSD2_PROPOSITIE)) {
            java.lang.String alias=getAlias(false);
            // Shares the split check with getBalance, so PSD2 follows the same per-alias stored
            // setting.
            return delegate.setSplitBackground(alias);
        }else{
            return false;
        }
    }

    public final boolean isBalanceGraphEnabled() {

        if(features!=null&&features.isFeatureEnabled(AppFeature.SALDOGRAFIEK)){
            java.lang.String alias=getAlias(false);
            getContext();
            return delegate. read(alias, false);
        }else{
            return false;
        }
    }

    public final boolean isPinNavigationEnabled() {
        return pinNavigationEnabled;
    }

    public final boolean isFingerprintEnabled() {

        if(features!=null&&features.isFeatureEnabled(AppFeature.VINGERAFDRUK)) {
            java.lang.String alias=getAlias(false);

            // The && short-circuits, so the device fingerprint check runs only when the stored
            // per-alias setting is true.
            return delegate.setContentView(alias)
                    && DeviceCheck.isFingerprintAvailable(getContext());
        }else{
            return false;
        }
    }

    public final boolean isBalanceGraphShown() {

        // Groups as (features present and SALDOGRAFIEK and popupCallback) or (features present and
        // SALDOGRAFIEK and titleEnabled). The feature must be on and either flag set; no per-alias
        // value is read.
        return (features!=null&&
                (features.isFeatureEnabled(AppFeature.SALDOGRAFIEK)&&popupCallback)||
                (features!=null&&

                        features.isFeatureEnabled(AppFeature.SALDOGRAFIEK)&&titleEnabled));


    }

    public final boolean isMessageCenterEnabled() {

        if(features!=null&&features.isFeatureEnabled(AppFeature.BERICHTENCENTRUM)) {
            getContext();
            java.lang.String alias=getAlias(false);
            
            // Passes true with the alias, as isPaymentRequestVisible and isCashBookEnabled do for
            // their delegate calls.
            return delegate.ImmLeaksCleaner(alias, true);
        }else{
            return false;
        }
    }

    // Whether alerts are sent for the account, as AlertSettingsFragment stores it; off until switched on.
    public final boolean isAlertEnabled() {
        return delegate.ComponentActivity$2(getAlias(false), "alert", false);
    }

    // Whether the payment and the savings accounts are shown; both are on until switched off.
    public final boolean isPaymentSwitchOn() {
        return delegate.ComponentActivity$2(getAlias(false), "paymentSwitch", true);
    }

    public final boolean isSavingSwitchOn() {
        return delegate.ComponentActivity$2(getAlias(false), "savingSwitch", true);
    }

    /**
     * Stores the installed version code and the current date when the app was updated since the last check.
     */
    public final void updateVersionInfo() {

        java.lang.String alias=getAlias(false);
        int storedVersion=delegate.setCheckable(alias);
        int lastAcc= getVersionCode();
        // Writes only when the installed version is strictly higher. For example, stored 41 and
        // installed 42 stores 42 and today's date, while equal values leave both untouched.
        if(lastAcc > storedVersion) {
            delegate.RemoteActionCompatParcelizer(alias,lastAcc);
            // noinspection ConstantConditions
            final Calendar calendar =
                    Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), DutchTextFormatter.getLocale());
            calendar.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            calendar.setTimeInMillis((calendar.getTimeInMillis() + DateUtils.millisOffset));
            @SuppressWarnings("ConstantConditions")
            final java.text.SimpleDateFormat simpleDateFormat =
                    new SimpleDateFormat(DateUtils.FormatPattern.NUMERIC.toString(), DutchTextFormatter.getLocale());
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            // The date uses the NUMERIC pattern in the Amsterdam zone, on the same
            // millisOffset-shifted time that setAccount stores.
            java.lang.String dateString = simpleDateFormat.format(calendar.getTime());
            delegate.RemoteActionCompatParcelizer(alias, dateString);
        }
    }


    @Override
    public final java.lang.String getAlias() {
        // Never forces a refresh, so the delegate is asked only when no alias is cached.
        return getAlias(false);
    }

    /**
     * Returns the current account alias, reloading it from the delegate when needed.
     */
    public final java.lang.String getAlias(boolean refresh) {
        // With refresh false, this reloads only when chatData is null; with refresh true, it also
        // asks delegate.setStackedBackground. A null context skips the reload and returns the
        // cached value, which may still be null.
        if (needsRefresh(refresh) && getContext() != null) {
            java.lang.String alias=delegate.RemoteActionCompatParcelizer(refresh);
            chatData=alias;
            // When no type is stored for the new alias, wrap is skipped and the earlier wrapping
            // stays, rather than defaulting to PRIVATE as getAccountType would.
            if (delegate.setForceShowIcon(alias) != null) {
                AccountType type=getAccountType(chatData);
                wrap(getContext(), type);
            }
        }
        return chatData;
    }

    @Override
    public final java.lang.String getStoredAlias() {
        // Reads the delegate's no-argument write and leaves chatData as it is, unlike getAlias.
        return delegate.write();
    }

}
