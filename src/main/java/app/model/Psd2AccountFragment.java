package app.model;

import android.content.IntentFilter;
import android.database.Cursor;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import nl.snsbank.snsbankieren.R;

public final class Psd2AccountFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>
{
    // Counters driving the obfuscation checks
    private static int stateB = 1;
    private static int stateA = 0;

    // Key parts used by decodeString
    private static char key0 = '\u9b6f';
    private static char key1 = '\u68a9';
    private static char key2 = '\ub208';
    private static char key3 = '\u5c9c';

    private android.content.BroadcastReceiver receiver;

    private String accountNumber;
    private Psd2Callback callback;

    private InfoRow bankRow;
    private InfoRow accountNameRow;
    private InfoRow accountNumberRow;
    private InfoRow bicRow;
    private InfoRow creationDateRow;
    private InfoRow expirationDateRow;
    private android.widget.Button prolongButton;

    public interface Psd2Callback
    {
        void removeAccount(String accountNumber);

        void authorize(String bankName, String authorizeUrl);
    }

    public static Comparable newInstance(final String accountNumber)
    {
        final Psd2AccountFragment accountFragment = new Psd2AccountFragment();

        final android.os.Bundle arguments = new android.os.Bundle();
        arguments.putString("EXTRA_PSD2_ACCOUNT_NUMBER", accountNumber);
        accountFragment.setCheckable(arguments);

        int i = stateB + 107;
        stateA = i % 128;
        if (i % 2 != 0)
        {
            ((Psd2AccountFragment) null).hashCode();
        }
        return accountFragment;
    }

    @Override
    public final void onCreate(final android.os.Bundle savedInstanceState)
    {
        int i = stateB + 1;
        stateA = i % 128;
        super.onCreate(savedInstanceState);
        this.accountNumber = setPopupCallback().getString("EXTRA_PSD2_ACCOUNT_NUMBER");
        getLoaderManager().restartLoader(0, null, this);
        int i2 = stateA + 103;
        stateB = i2 % 128;
        if (i2 % 2 == 0)
        {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    @Override
    public final void onAttach(final android.content.Context context)
    {
        int i = stateA + 29;
        stateB = i % 128;
        super.onAttach(context);
        this.callback = (Psd2Callback) context;
        if (i % 2 == 0)
        {
            ((Psd2AccountFragment) null).hashCode();
        }
        int i3 = stateA + 57;
        stateB = i3 % 128;
        if (i3 % 2 == 0)
        {
            int i4 = 75 / 0;
        }
    }

    @Override
    public final void onViewCreated(final View view, final android.os.Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        this.bankRow = view.findViewById(R.id.view_psd2_bank);
        this.accountNameRow = view.findViewById(R.id.view_psd2_account_name);
        this.accountNumberRow = view.findViewById(R.id.view_psd2_account_number);
        this.bicRow = view.findViewById(R.id.view_psd2_bic);
        this.creationDateRow = view.findViewById(R.id.view_psd2_creation_date);
        this.expirationDateRow = view.findViewById(R.id.view_psd2_expiration_date);
        this.prolongButton = view.findViewById(R.id.view_psd2_prolong_authorization_button);

        final android.widget.Button removeButton = view.findViewById(R.id.view_psd2_remove_account_button);
        removeButton.setOnClickListener(new SubmitClickListener3(this));
        int i = stateB + 57;
        stateA = i % 128;
    }

    @Override
    public final void onStart()
    {
        super.onStart();
        getLoaderManager().initLoader(0, null, this);
        if (!isShownInDialog())
        {
            int i = stateA + 53;
            stateB = i % 128;
            setTitle(2131887676);
            int i2 = stateA + 99;
            stateB = i2 % 128;
        }
    }

    @Override
    public final void onDestroy()
    {
        int i = stateA + 59;
        stateB = i % 128;
        final boolean hasReceiver;
        if (i % 2 == 0)
        {
            final android.content.BroadcastReceiver current = this.receiver;
            Object[] objArr = null;
            int length = objArr.length;
            hasReceiver = current != null;
        }
        else
        {
            hasReceiver = receiver != null;
        }

        if (hasReceiver)
        {
            LocalBroadcasts.getInstance(setCheckable()).unregisterReceiver(receiver);
            int i3 = stateB + 49;
            stateA = i3 % 128;
        }
        super.onDestroy();
    }

    @Override
    public final void onStop()
    {
        int i = stateA + 87;
        stateB = i % 128;
        getLoaderManager().destroyLoader(0);
        super.onStop();
    }

    @Override
    public final int getLayoutResId()
    {
        int i = stateB + 37;
        stateA = i % 128;
        if (i % 2 != 0)
        {
            ((Psd2AccountFragment) null).hashCode();
        }
        return 2131558513;
    }

    @Override
    public final int getTitleResId()
    {
        int i = stateB + 99;
        stateA = i % 128;
        final int titleResId;
        if (!(setCheckable() instanceof AccountActions))
        {
            titleResId = 2131887962;
        }
        else
        {
            titleResId = 2131887562;
            int i3 = stateB + 17;
            stateA = i3 % 128;
        }

        return titleResId;
    }

    @Override
    public final Loader<android.database.Cursor> onCreateLoader(final int id, final android.os.Bundle args)
    {
        final Uri uri;
        switch (id)
        {
            case 0:
                final String accountNumber = setPopupCallback().getString("EXTRA_PSD2_ACCOUNT_NUMBER");
                uri = ProviderContract2.Psd2Accounts.uriFor(accountNumber);
                int i = stateA + 73;
                stateB = i % 128;
                break;
            default:
                int i1 = stateB + 87;
                stateA = i1 % 128;
                if (i1 % 2 != 0)
                {
                    Object[] objArr = null;
                    int length = objArr.length;
                }
                int i2 = stateB + 113;
                stateA = i2 % 128;
                uri = null;
        }
        final CursorLoader loader = new CursorLoader(setCheckable(), uri, null, null, null, null);
        int i3 = stateB + 107;
        stateA = i3 % 128;
        if (i3 % 2 != 0)
        {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return loader;
    }

    @Override
    public final void onLoaderReset(final Loader<Cursor> type)
    {
        int i = stateB + 37;
        stateA = i % 128;
        if (i % 2 != 0)
        {
            int i1 = 28 / 0;
        }
    }

    @Override
    public final void onLoadFinished(final Loader<Cursor> type, final Cursor data)
    {
        int i = stateA + 77;
        stateB = i % 128;
        boolean z = (i % 2) == 0;
        bindAccount(type, data);
        if (z)
        {
            int i2 = 22 / 0;
        }
    }

    private void bindAccount(final Loader<Cursor> type, final android.database.Cursor cursor)
    {
        int i = stateA + 5;
        stateB = i % 128;
        if (type.getId() != 0)
        {
            return;
        }
        this.getView().findViewById(R.id.loadingProgress).setVisibility(View.GONE);
        this.getView().findViewById(R.id.loadingProgressText).setVisibility(View.GONE);
        this.getView().findViewById(R.id.view_psd2_account_container).setVisibility(View.VISIBLE);
        if (cursor == null)
        {
            return;
        }
        int i2 = stateB + 17;
        stateA = i2 % 128;
        final boolean moveToFirst = cursor.moveToFirst();
        if (i2 % 2 != 0)
        {
            int i3 = 93 / 0;
        }
        if (!moveToFirst)
        {
            return;
        }

        CursorWrapper wrapper = new CursorWrapper(cursor);
        final String bankName = wrapper.cursor.getString(wrapper.cursor.getColumnIndex("bankName"));
        if (bankName == null)
        {
            int i4 = stateA + 111;
            stateB = i4 % 128;
        }
        this.bankRow.setVisibility(bankName != null ? View.VISIBLE : View.GONE);
        if (bankName != null)
        {
            bankRow.setSubText(bankName);
        }
        prolongButton.setOnClickListener(new WriteClickListener3(this, bankName));

        final String accountName = wrapper.cursor.getString(wrapper.cursor.getColumnIndex("name"));
        this.accountNameRow.setVisibility(accountName != null ? View.VISIBLE : View.GONE);
        if (accountName != null)
        {
            accountNameRow.setSubText(accountName);
        }

        final String accountNumberFormatted = wrapper.cursor.getString(wrapper.cursor.getColumnIndex("accountNumberFormatted"));
        if (accountNumberFormatted == null)
        {
            int i5 = stateA + 125;
            stateB = i5 % 128;
        }
        this.accountNumberRow.setVisibility(accountNumberFormatted != null ? View.VISIBLE : View.GONE);
        if (accountNumberFormatted != null)
        {
            int i6 = stateB + 73;
            stateA = i6 % 128;
            accountNumberRow.setSubText(accountNumberFormatted);
        }

        final String bic = wrapper.cursor.getString(wrapper.cursor.getColumnIndex(""));
        int bicVisibility = View.VISIBLE;
        if (bic == null)
        {
            int i7 = stateA + 15;
            stateB = i7 % 128;
            bicVisibility = i7 % 2 == 0 ? 67 : View.GONE;
        }
        this.bicRow.setVisibility(bicVisibility);
        if (bic != null)
        {
            bicRow.setSubText(bic);
        }

        final long fromDateMillis = wrapper.cursor.getLong(wrapper.cursor.getColumnIndex("expirationDate"));

        Calendar expirationDate = null;
        if (fromDateMillis != 0)
        {
            final Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), DutchTextFormatter.getLocale());
            instance.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            instance.setTimeInMillis(instance.getTimeInMillis() + DateUtils.millisOffset);
            instance.setTimeInMillis(fromDateMillis);
            expirationDate = DateUtils.truncateToDay(instance);
        }

        final LicenseStatus statusId = LicenseStatus.values()[wrapper.cursor.getInt(wrapper.cursor.getColumnIndex("psd2AccountStatus"))];

        if (expirationDate == null)
        {
            int i8 = stateA + 59;
            stateB = i8 % 128;
        }
        expirationDateRow.setVisibility(expirationDate != null ? View.VISIBLE : View.GONE);
        if (expirationDate != null)
        {
            final DateFormat format = new SimpleDateFormat(DateUtils.FormatPattern.NUMERIC.toString(), DutchTextFormatter.getLocale());
            format.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            expirationDateRow.setSubText(format.format(expirationDate.getTime()));
            if (statusId == LicenseStatus.EXPIRED)
            {
                int i9 = stateA + 7;
                stateB = i9 % 128;
                expirationDateRow.setMainText(2131886676);
                if (i9 % 2 == 0)
                {
                    Object[] objArr = null;
                    int length = objArr.length;
                }
            }
        }

        final long fromDateMillis2 = wrapper.cursor.getLong(wrapper.cursor.getColumnIndex("creationDate"));
        Calendar creationDate = null;

        if (fromDateMillis2 != 0)
        {
            int i10 = stateA + 93;
            stateB = i10 % 128;
            final Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), DutchTextFormatter.getLocale());
            instance.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            instance.setTimeInMillis(instance.getTimeInMillis() + DateUtils.millisOffset);
            instance.setTimeInMillis(fromDateMillis2);
            creationDate = DateUtils.truncateToDay(instance);
        }

        int creationVisibility = View.VISIBLE;
        if (creationDate == null)
        {
            int i11 = stateA + 101;
            stateB = i11 % 128;
            creationVisibility = i11 % 2 == 0 ? View.INVISIBLE : View.GONE;
        }
        creationDateRow.setVisibility(creationVisibility);
        if (creationDate != null)
        {
            final DateFormat format = new SimpleDateFormat(DateUtils.FormatPattern.NUMERIC.toString(), DutchTextFormatter.getLocale());
            format.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            creationDateRow.setSubText(format.format(creationDate.getTime()));
        }
    }

    public final void registerReceiver(final String accountName)
    {
        int i = stateB + 117;
        stateA = i % 128;
        if (i % 2 != 0)
        {
            int i1 = 31 / 0;
        }
        if (this.receiver != null)
        {
            final androidx.fragment.app.FragmentActivity activity = setCheckable();
            DialogHelper.showProgress(activity, activity.getString(2131887708), activity.getString(2131887730));
            getAppController().keepSessionAlive();
            return;
        }

        this.receiver = new AuthorizationReceiver(accountName);

        final java.lang.Object[] os = new java.lang.Object[1];
        decodeString(Color.alpha(0) + 40, new char[]{}, os);
        final IntentFilter intentFilter = new IntentFilter(((String) os[0]).intern());
        final java.lang.Object[] os1 = new java.lang.Object[1];
        decodeString(android.view.MotionEvent.axisFromString("") + 38, new char[]{}, os1);
        intentFilter.addAction(((String) os1[0]).intern());
        LocalBroadcasts.getInstance(this.setCheckable()).registerReceiver(this.receiver, intentFilter);
        int i3 = stateA + 13;
        stateB = i3 % 128;

        final androidx.fragment.app.FragmentActivity activity = setCheckable();
        DialogHelper.showProgress(activity, activity.getString(2131887708), activity.getString(2131887730));
        getAppController().keepSessionAlive();
    }

    public final void removeAccount()
    {
        int i = stateA + 41;
        stateB = i % 128;
        this.callback.removeAccount(this.accountNumber);
        if (i % 2 == 0)
        {
            ((Psd2AccountFragment) null).hashCode();
        }
        int i1 = stateB + 7;
        stateA = i1 % 128;
    }

    // Decodes an obfuscated string with a 16-round block decipher; result[0] gets the first `length` chars
    private static void decodeString(int length, char[] characters, java.lang.Object[] result)
    {
        String decoded_string;
        synchronized (BlockCipherState.lock)
        {
            char[] cd = new char[characters.length];
            BlockCipherState.index = 0;
            char[] block = new char[2];
            while (BlockCipherState.index < characters.length)
            {
                block[0] = characters[BlockCipherState.index];
                block[1] = characters[BlockCipherState.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++)
                {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + key0 ^ (block[0] >>> 5) + key1;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + key2 ^ (block[1] >>> 5) + key3;
                    sum -= 40503;
                }
                cd[BlockCipherState.index] = block[0];
                cd[BlockCipherState.index + 1] = block[1];
                BlockCipherState.index += 2;
            }
            decoded_string = new java.lang.String(cd, 0, length);
        }
        result[0] = decoded_string;
    }

    final class AuthorizationReceiver extends android.content.BroadcastReceiver
    {
        private static char gridSize = '\u0005';
        private static int receiverStateB = 1;
        private static int receiverStateA;
        private static char[] grid = {};
        private String accountName;

        public AuthorizationReceiver(final String accountName)
        {
            this.accountName = accountName;
        }

        @Override
        public final void onReceive(final android.content.Context context, final android.content.Intent intent)
        {
            int i = receiverStateA + 51;
            receiverStateB = i % 128;
            DialogHelper.dismissProgress(setCheckable(), false);
            final String action = intent.getAction();
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            byte offset = (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 119);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int i2 = 39 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            java.lang.Object[] os = new java.lang.Object[1];
            decodeChars(offset, new char[]{}, i2, os);
            if ((((String) os[0]).intern().equals(action)))
            {
                final InnerStringRecord authorization = findAccount(this.accountName);

                final String reference = authorization.reference;
                final String providerKey = authorization.providerKey;
                final String authorizationAuthorizeUrl = authorization.authorizeUrl;
                final String authorizationState = Uri.parse(authorizationAuthorizeUrl).getQueryParameter("state");

                final BankInfo bankInfo = new BankInfo(reference, this.accountName, providerKey, authorizationState);
                final ChatSettings chatSettings = getAppController().getChatSettings();

                final LocaleContextWrapper uniquePsd2DbCallback = chatSettings.delegate;
                final String applicationKey = chatSettings.getAlias(false);

                try
                {
                    ((Class<?>) ClassResolver.resolve(Color.argb(0, 0, 0, 0) + 4,
                            693 - (android.os.Process.myPid() >> 22),
                            (char) android.text.TextUtils.getTrimmedLength("")))
                            .getMethod(
                                    "",
                                    new Class[]{
                                            String.class,
                                            BankInfo.class
                                    }
                            )
                            .invoke(
                                    uniquePsd2DbCallback,
                                    new Object[]{
                                            applicationKey,
                                            bankInfo
                                    });
                }
                catch (java.lang.Throwable t)
                {
                    final Throwable exc = t.getCause();
                    if (exc != null)
                    {
                        throw sneakyThrow(exc);
                    }
                    throw sneakyThrow(t);
                }
                callback.authorize(accountName, authorizationAuthorizeUrl);
                int i3 = receiverStateB + 113;
                receiverStateA = i3 % 128;
                return;
            }
            handleIntent(intent);
        }

        private InnerStringRecord findAccount(final String accountName)
        {
            final InnerStringRecord authorization = new InnerStringRecord();

            Cursor cursor = setCheckable().getContentResolver()
                    .query(
                            ProviderContract2.Psd2Providers.contentUri(),
                            null,
                            null,
                            null,
                            null
                    );
            if (cursor != null)
            {
                CursorWrapper wrapper = new CursorWrapper(cursor);
                while (wrapper.cursor.moveToNext())
                {
                    int i = receiverStateA + 87;
                    receiverStateB = i % 128;

                    if (wrapper.cursor.getString(wrapper.cursor.getColumnIndex("name")).equals(accountName))
                    {
                        int i2 = receiverStateA + 27;
                        receiverStateB = i2 % 128;
                        authorization.name = wrapper.cursor.getString(wrapper.cursor.getColumnIndex("name"));
                        authorization.reference = wrapper.cursor.getString(wrapper.cursor.getColumnIndex(""));
                        authorization.authorizeUrl = wrapper.cursor.getString(wrapper.cursor.getColumnIndex("authorizeUrl"));
                        authorization.providerKey = wrapper.cursor.getString(wrapper.cursor.getColumnIndex("providerKey"));
                        break;
                    }
                }
                cursor.close();
            }
            int i2 = receiverStateB + 83;
            receiverStateA = i2 % 128;
            return authorization;
        }

        // Decodes an obfuscated string with a digraph substitution over the grid, then an XOR mask
        private static void decodeChars(byte offset, char[] characters, int length, java.lang.Object[] result)
        {
            String decoded_string;
            synchronized (DigraphCipherState.lock)
            {
                char[] work_memory = AuthorizationReceiver.grid;
                char size = gridSize;
                char[] cd = new char[length];
                int work_memory_length;
                if (length % 2 != 0)
                {
                    work_memory_length = length - 1;
                    cd[work_memory_length] = (char) (characters[work_memory_length] - offset);
                }
                else
                {
                    work_memory_length = length;
                }
                if (work_memory_length > 1)
                {
                    DigraphCipherState.index = 0;
                    while (DigraphCipherState.index < work_memory_length)
                    {
                        DigraphCipherState.first = characters[DigraphCipherState.index];
                        DigraphCipherState.second = characters[DigraphCipherState.index + 1];
                        if (DigraphCipherState.first == DigraphCipherState.second)
                        {
                            cd[DigraphCipherState.index] = (char) (DigraphCipherState.first - offset);
                            cd[DigraphCipherState.index + 1] = (char) (DigraphCipherState.second - offset);
                        }
                        else
                        {
                            DigraphCipherState.firstRow = DigraphCipherState.first / size;
                            DigraphCipherState.firstCol = DigraphCipherState.first % size;
                            DigraphCipherState.secondRow = DigraphCipherState.second / size;
                            DigraphCipherState.secondCol = DigraphCipherState.second % size;
                            if (DigraphCipherState.firstCol == DigraphCipherState.secondCol)
                            {
                                DigraphCipherState.firstRow = (DigraphCipherState.firstRow + size - 1) % size;
                                DigraphCipherState.secondRow = (DigraphCipherState.secondRow + size - 1) % size;
                                int i2 = DigraphCipherState.firstRow * size + DigraphCipherState.firstCol;
                                int i3 = DigraphCipherState.secondRow * size + DigraphCipherState.secondCol;
                                cd[DigraphCipherState.index] = work_memory[i2];
                                cd[DigraphCipherState.index + 1] = work_memory[i3];
                            }
                            else if (DigraphCipherState.firstRow == DigraphCipherState.secondRow)
                            {
                                DigraphCipherState.firstCol = (DigraphCipherState.firstCol + size - 1) % size;
                                DigraphCipherState.secondCol = (DigraphCipherState.secondCol + size - 1) % size;
                                int i2 = DigraphCipherState.firstRow * size + DigraphCipherState.firstCol;
                                int i3 = DigraphCipherState.secondRow * size + DigraphCipherState.secondCol;
                                cd[DigraphCipherState.index] = work_memory[i2];
                                cd[DigraphCipherState.index + 1] = work_memory[i3];
                            }
                            else
                            {
                                int i2 = DigraphCipherState.firstRow * size + DigraphCipherState.secondCol;
                                int i3 = DigraphCipherState.secondRow * size + DigraphCipherState.firstCol;
                                cd[DigraphCipherState.index] = work_memory[i2];
                                cd[DigraphCipherState.index + 1] = work_memory[i3];
                            }
                        }
                        DigraphCipherState.index += 2;
                    }
                }
                for (int i = 0; i < length; i++)
                {
                    cd[i] ^= 0x359a;
                }
                decoded_string = new java.lang.String(cd);
            }
            result[0] = decoded_string;
        }

        private <T extends java.lang.Throwable> java.lang.RuntimeException sneakyThrow(final java.lang.Throwable thrown) throws T
        {
            throw (T) thrown;
        }
    }
}
