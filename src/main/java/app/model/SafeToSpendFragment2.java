package app.model;

import androidx.loader.app.LoaderManager;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.util.List;

public final class SafeToSpendFragment2 extends BaseFragment
    implements LoaderManager.LoaderCallbacks, ItemSelectionAdapter.SelectionListener
   {

private static char KEY_1 = '\u356a';
private static char KEY_2 = '\u1398';
private static char KEY_3 = '\u2044';
private static char KEY_4 = '\ufe36';
private static int RANGE_VALUE = 0;
private static int SEED_VALUE = 1;
private int loaderId;
private TextView addIncomeText;
private AppRecyclerView accountsList;
private SafeToSpendFragment2.ActionReceiver receiver;
private SafeToSpendFragment2.Host host;

    public static BaseFragment newInstance()
    {
        SafeToSpendFragment2 onboardingFragment = new SafeToSpendFragment2();
        int i = RANGE_VALUE + 33;
        SEED_VALUE = i % 128;
        int j = i % 2;
        return onboardingFragment;
    }

    public final void onRefreshRequested()
    {
        int i = SEED_VALUE + 119;
        RANGE_VALUE = i % 128;
        int j = i % 2;
        host.onRefreshRequested();
        i = RANGE_VALUE + 67;
        SEED_VALUE = i % 128;
        j = i % 2;
    }

    @Override
    public final void onItemSelected(AccountInfo2 info)
    {
        int i = RANGE_VALUE + 49;
        SEED_VALUE = i % 128;
        int j = i % 2;
        host.onAccountSelected(info);
        showNextScreen();
        i = SEED_VALUE + 95;
        RANGE_VALUE = i % 128;
        if(i % 2 != 0)
        {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void onLoaderReset(Loader loader)
    {
        int i = SEED_VALUE + 79;
        RANGE_VALUE = i % 128;
        int j = i % 2;
    }

    public final void setAddIncomeToBudget(boolean flag)
    {
        try {
            int i = RANGE_VALUE + 41;
            SEED_VALUE = i % 128;
            if(i % 2 != 0)
            {
                SafeToSpendSync session = getAppController().getOverflowState();
                SafeToSpendStore storage = session.store;
                String userKey = session.settings.getAlias(false);
                LocaleContextWrapper preferences = storage.localeContext;
                Boolean value = flag;
                // Stores the flag through the preference store's "write" method, looked up at runtime
                try {
                    Object[] args = new Object[3];
                    args[2] = value;
                    args[1] = "safeToSpendAddIncomeToBudget";
                    args[0] = userKey;
                    ((Class<?>) ClassResolver.resolve(4 - TextUtils.getCapsMode("", 0, 0),
                            TextUtils.getCapsMode("", 0, 0) + 693,
                            (char) (AndroidCharacter.getMirror('0') - 48)))
                            .getMethod("write", String.class, String.class, Object.class)
                            .invoke(preferences, args);
                } catch (Throwable exception)
                {
                    Throwable cause = exception.getCause();
                    if(cause != null)
                        throw cause;
                    throw exception;
                }
                updateAddIncomeText(flag);
            } else
            {
                SafeToSpendSync session = getAppController().getOverflowState();
                SafeToSpendStore storage = session.store;
                String userKey = session.settings.getAlias(false);
                LocaleContextWrapper preferences = storage.localeContext;
                Boolean value = flag;
                try {
                    Object[] args = new Object[3];
                    args[2] = value;
                    args[1] = "safeToSpendAddIncomeToBudget";
                    args[0] = userKey;
                    ((Class<?>) ClassResolver.resolve(4 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                            TextUtils.indexOf("", '0') + 694,
                            (char) (ExpandableListView.getPackedPositionChild(0L) + 1)))
                            .getMethod("write", String.class, String.class, Object.class)
                            .invoke(preferences, args);
                } catch (Throwable exception)
                {
                    Throwable cause = exception.getCause();
                    if(cause != null)
                        throw cause;
                    throw exception;
                }
                updateAddIncomeText(flag);
            }
        } catch (Throwable undeclared)
        {
            throw rethrow(undeclared);
        }
    }

    private void updateAddIncomeText(boolean flag)
    {
        int textRes;
        if(!flag)
        {
            textRes = 2131888023;
            int j = SEED_VALUE + 119;
            RANGE_VALUE = j % 128;
            int k = j % 2;
        } else
        {
            int j = RANGE_VALUE + 109;
            SEED_VALUE = j % 128;
            int k = j % 2;
            textRes = 2131888024;
        }
        String text = getStringResource(textRes);
        addIncomeText.setText(text);
    }

    @Override
    public final Loader<Cursor> onCreateLoader(int id, Bundle bundle)
    {
        Uri uri = ProviderContract2.IntentSender.IconCompatParcelizer();
        CursorLoader loader = new CursorLoader(getHostContext(), uri, null, null, null, null);
        int j = SEED_VALUE + 71;
        RANGE_VALUE = j % 128;
        int k = j % 2;
        return loader;
    }

    @Override
    public final void onLoadFinished(Loader loader, Object data)
    {
        int i = RANGE_VALUE + 49;
        SEED_VALUE = i % 128;
        if(i % 2 != 0)
        {
            showAccounts((Cursor)data);
        } else
        {
            showAccounts((Cursor)data);
            ((SafeToSpendFragment2) null).superHashCode();
        }
        i = RANGE_VALUE + 111;
        SEED_VALUE = i % 128;
        int j = i % 2;
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        IntentFilter filter = new IntentFilter();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int i = 53 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        char[] data = {};
        Object aobj[] = new Object[1];
        decodeString(i, data, aobj);
        filter.addAction(((String)aobj[0]).intern());
        i = 49 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        data = new char[0];
        aobj = new Object[1];
        decodeString(i, data, aobj);
        filter.addAction(((String)aobj[0]).intern());
        receiver = new SafeToSpendFragment2.ActionReceiver(this);
        LocalBroadcasts.getInstance(getHostContext()).registerReceiver(receiver, filter);
        setHasOptionsMenu(true);
        i = SEED_VALUE + 41;
        RANGE_VALUE = i % 128;
        if(i % 2 != 0)
        {
            ((SafeToSpendFragment2) null).superHashCode();
        }
    }

    @Override
    public final void onStart()
    {
        int i = SEED_VALUE + 111;
        RANGE_VALUE = i % 128;
        int j = i % 2;
        super.onStart();
        setToolbarTitle(2131887740);
        refreshView();
        i = RANGE_VALUE + 19;
        SEED_VALUE = i % 128;
        j = i % 2;
    }

    @Override
    public final int getTitleResource()
    {
        int i = SEED_VALUE + 77;
        RANGE_VALUE = i % 128;
        int j = i % 2;
        i = SEED_VALUE + 69;
        RANGE_VALUE = i % 128;
        if(i % 2 == 0)
            return 2131888028;
        int k = 69 / 0;
        return 2131888028;
    }

    @Override
    public final int getLayoutResource()
    {
        int i = SEED_VALUE + 17;
        RANGE_VALUE = i % 128;
        int j = i % 2;
        i = RANGE_VALUE + 93;
        SEED_VALUE = i % 128;
        if(i % 2 == 0)
        {
            ((SafeToSpendFragment2) null).superHashCode();
            return 2131558530;
        }
        return 2131558530;
    }

    private void refreshView()
    {
        int i = RANGE_VALUE + 41;
        SEED_VALUE = i % 128;
        if(i % 2 != 0)
        {
            getAppController().refresh();
        } else
        {
            getAppController().refresh();
            ((SafeToSpendFragment2) null).superHashCode();
        }
    }

    @Override
    public final void onAttach(Context context)
    {
        int i = SEED_VALUE + 121;
        RANGE_VALUE = i % 128;
        super.onAttach(context);
        host = (SafeToSpendFragment2.Host)context;
        if(i % 2 != 0)
        {
            int length = ((Object[]) null).length;
        }
        i = SEED_VALUE + 9;
        RANGE_VALUE = i % 128;
        int j = i % 2;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        try {
            super.onViewCreated(view, bundle);
            View gotoOnboardingButton = (Button)view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_safe_to_spend_button_goto_onboarding);
            gotoOnboardingButton.setOnClickListener(new ClickVerticalOffsetHandler(this));
            gotoOnboardingButton.setVisibility(View.GONE);
            addIncomeText = (TextView)view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_safe_to_spend_add_income_text);
            accountsList = (AppRecyclerView)view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_safe_to_spend_recyclerView_accounts);
            ToggleSwitch addIncomeSwitch = (ToggleSwitch)view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_safe_to_spend_add_income_switch);
            addIncomeSwitch.setOnCheckedChangeListener(new CheckedOwnerHandler(this));
            SafeToSpendSync session = getAppController().getOverflowState();
            SafeToSpendStore storage = session.store;
            String userKey = session.settings.getAlias(false);
            LocaleContextWrapper preferences = storage.localeContext;
            boolean addIncomeToBudget;
            // Reads the stored flag (default false) through a preference method looked up at runtime
            try {
                Object[] args = new Object[3];
                args[2] = false;
                args[1] = "safeToSpendAddIncomeToBudget";
                args[0] = userKey;
                addIncomeToBudget = (Boolean) ((Class<?>) ClassResolver.resolve(TextUtils.lastIndexOf("", '0', 0, 0) + 5,
                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 693,
                        (char) ExpandableListView.getPackedPositionGroup(0L)))
                        .getMethod("ComponentActivity$2", String.class, String.class, boolean.class)
                        .invoke(preferences, args);
            } catch (Throwable exception)
            {
                Throwable cause = exception.getCause();
                if(cause != null)
                    throw cause;
                throw exception;
            }
            addIncomeSwitch.setChecked(addIncomeToBudget);
            updateAddIncomeText(addIncomeToBudget);
            int i = SEED_VALUE + 121;
            RANGE_VALUE = i % 128;
            int j = i % 2;
        } catch (Throwable undeclared)
        {
            throw rethrow(undeclared);
        }
    }

    private void showNextScreen()
    {
        Bundle bundle = new Bundle();
        int i = Color.green(0) + 27;
        char[] data = {};
        Object aobj[] = new Object[1];
        decodeString(i, data, aobj);
        bundle.putBoolean(((String)aobj[0]).intern(), true);
        getAppController().navigate(bundle);
        i = RANGE_VALUE + 91;
        SEED_VALUE = i % 128;
        int j = i % 2;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuinflater)
    {
        int i = SEED_VALUE + 83;
        RANGE_VALUE = i % 128;
        if(i % 2 == 0)
        {
            super.onCreateOptionsMenu(menu, menuinflater);
            menuinflater.inflate(2131623952, menu);
        } else
        {
            super.onCreateOptionsMenu(menu, menuinflater);
            menuinflater.inflate(2131623952, menu);
            ((SafeToSpendFragment2) null).superHashCode();
        }
        i = SEED_VALUE + 105;
        RANGE_VALUE = i % 128;
        if(i % 2 != 0)
        {
            int j = 25 / 0;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuitem)
    {
        int i = RANGE_VALUE + 11;
        SEED_VALUE = i % 128;
        int j = i % 2;
        boolean flag = true;
        if(menuitem.getItemId() != nl.snsbank.snsbankieren.R.id.action_help)
        {
            flag = super.onOptionsItemSelected(menuitem);
        } else
        {
            int k = SEED_VALUE + 45;
            RANGE_VALUE = k % 128;
            host.onOptionsAction();
        }
        i = SEED_VALUE + 63;
        RANGE_VALUE = i % 128;
        j = i % 2;
        return flag;
    }

    @Override
    public final void onDestroy()
    {
        int i = SEED_VALUE + 85;
        RANGE_VALUE = i % 128;
        int j = i % 2;
        LocalBroadcasts.getInstance(getHostContext()).unregisterReceiver(receiver);
        super.onDestroy();
        i = SEED_VALUE + 67;
        RANGE_VALUE = i % 128;
        if(i % 2 != 0)
        {
            ((SafeToSpendFragment2) null).superHashCode();
        }
    }

    private void showAccounts(Cursor cursor)
    {
        List<AccountInfo2> list = AccountInfo2.fromCursor(cursor);
        getAppController().getOverflowState().applyAccountFlags(list);
        accountsList.setAdapter(new ItemSelectionAdapter(getHostContext(), list, this));
        int i = SEED_VALUE + 35;
        RANGE_VALUE = i % 128;
        if(i % 2 != 0)
        {
            int j = 82 / 0;
        }
    }

    static void handleBroadcast(SafeToSpendFragment2 fragment, Intent intent)
    {
        int i = RANGE_VALUE + 97;
        SEED_VALUE = i % 128;
        if(i % 2 == 0)
        {
            fragment.handleIntent(intent);
            int j = 98 / 0;
        } else
        {
            fragment.handleIntent(intent);
        }
    }

    static int getLoaderId(SafeToSpendFragment2 fragment)
    {
        int i = RANGE_VALUE + 119;
        SEED_VALUE = i % 128;
        int j = i % 2;
        int id = fragment.loaderId;
        i = SEED_VALUE + 31;
        RANGE_VALUE = i % 128;
        j = i % 2;
        return id;
    }

    static int setLoaderId(SafeToSpendFragment2 fragment, int loaderId)
    {
        int i = RANGE_VALUE + 45;
        SEED_VALUE = i % 128;
        boolean even = i % 2 == 0;
        fragment.loaderId = loaderId;
        if(even)
        {
            int j = 34 / 0;
        }
        i = RANGE_VALUE + 29;
        SEED_VALUE = i % 128;
        if(i % 2 == 0)
        {
            int length = ((Object[]) null).length;
        }
        return loaderId;
    }

    // Returns the lowest loader id, starting at 1, that has no loader yet.
    static int nextFreeLoaderId(SafeToSpendFragment2 fragment)
    {
        LoaderManager loaders = fragment.getLoaderManager();
        int i = RANGE_VALUE + 113;
        SEED_VALUE = i % 128;
        int j = i % 2;
        int id = 1;
        while(loaders.getLoader(id) != null)
        {
            id++;
            int k = RANGE_VALUE + 47;
            SEED_VALUE = k % 128;
            int l = k % 2;
        }
        return id;
    }

    // Decrypts the chars pairwise (16 rounds each) and puts the first `length` chars as a string into out[0].
    private static void decodeString(int length, char[] data, Object[] out)
    {
        String s;
        synchronized (BlockCipherState.lock)
        {
            char[] result = new char[data.length];
            BlockCipherState.index = 0;
            char[] block = new char[2];
            while(BlockCipherState.index < data.length)
            {
                block[0] = data[BlockCipherState.index];
                block[1] = data[BlockCipherState.index + 1];
                int sum = 58224;
                for(int round = 0; round < 16; round++)
                {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + KEY_1 ^ (block[0] >>> 5) + KEY_2;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + KEY_3 ^ (block[1] >>> 5) + KEY_4;
                    sum -= 40503;
                }
                result[BlockCipherState.index] = block[0];
                result[BlockCipherState.index + 1] = block[1];
                BlockCipherState.index += 2;
            }
            s = new String(result, 0, length);
        }
        out[0] = s;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    private int superHashCode()
    {
        return super.hashCode();
    }

    static final class ActionReceiver extends BroadcastReceiver
    {
        private static int RANGE_VALUE;
        private static char GRID_SIZE = '\u0004';
        private static int SEED_VALUE = 1;
        private static char[] TABLE = {};
        private final SafeToSpendFragment2 fragment;

        private ActionReceiver(SafeToSpendFragment2 fragment)
        {
            this.fragment = fragment;
        }

        @Override
        public final void onReceive(Context context, Intent intent)
        {
            int i = SEED_VALUE + 5;
            RANGE_VALUE = i % 128;
            if(i % 2 != 0)
            {
                boolean matches = isExpectedAction(intent.getAction());
                int j = 2 / 0;
                if(!matches)
                {
                    handleBroadcast(fragment, intent);
                    return;
                }
            } else if(!isExpectedAction(intent.getAction()))
            {
                handleBroadcast(fragment, intent);
                return;
            }
            i = SEED_VALUE + 115;
            RANGE_VALUE = i % 128;
            // Starts a new loader under a free id
            setLoaderId(fragment, nextFreeLoaderId(fragment));
            fragment.getLoaderManager().initLoader(getLoaderId(fragment), null, fragment);
            if(i % 2 != 0)
            {
                int length = ((Object[]) null).length;
            }
        }

        private static boolean isExpectedAction(String action)
        {
            int i = SEED_VALUE + 105;
            RANGE_VALUE = i % 128;
            int j = i % 2;
            byte offset = (byte)((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 35);
            char[] data = {};
            int length = TextUtils.getOffsetBefore("", 0) + 52;
            Object[] out = new Object[1];
            decryptString(offset, data, length, out);
            boolean equals = action.equals(((String)out[0]).intern());
            i = SEED_VALUE + 31;
            RANGE_VALUE = i % 128;
            if(i % 2 == 0)
                return equals;
            int k = 24 / 0;
            return equals;
        }

        // Reverses a digraph substitution over TABLE, then XORs every char with a fixed mask.
        private static void decryptString(byte offset, char[] data, int length, Object[] out)
        {
            String s;
            synchronized (DigraphCipherState.lock)
            {
                char[] table = TABLE;
                char size = GRID_SIZE;
                char[] result = new char[length];
                int pairEnd;
                if(length % 2 != 0)
                {
                    pairEnd = length - 1;
                    result[pairEnd] = (char)(data[pairEnd] - offset);
                } else
                {
                    pairEnd = length;
                }
                if(pairEnd > 1)
                {
                    DigraphCipherState.index = 0;
                    while(DigraphCipherState.index < pairEnd)
                    {
                        DigraphCipherState.first = data[DigraphCipherState.index];
                        DigraphCipherState.second = data[DigraphCipherState.index + 1];
                        if(DigraphCipherState.first == DigraphCipherState.second)
                        {
                            result[DigraphCipherState.index] = (char)(DigraphCipherState.first - offset);
                            result[DigraphCipherState.index + 1] = (char)(DigraphCipherState.second - offset);
                        } else
                        {
                            DigraphCipherState.firstRow = DigraphCipherState.first / size;
                            DigraphCipherState.firstColumn = DigraphCipherState.first % size;
                            DigraphCipherState.secondRow = DigraphCipherState.second / size;
                            DigraphCipherState.secondColumn = DigraphCipherState.second % size;
                            if(DigraphCipherState.firstColumn == DigraphCipherState.secondColumn)
                            {
                                DigraphCipherState.firstRow = (DigraphCipherState.firstRow + size - 1) % size;
                                DigraphCipherState.secondRow = (DigraphCipherState.secondRow + size - 1) % size;
                                int firstPos = DigraphCipherState.firstRow * size + DigraphCipherState.firstColumn;
                                int secondPos = DigraphCipherState.secondRow * size + DigraphCipherState.secondColumn;
                                result[DigraphCipherState.index] = table[firstPos];
                                result[DigraphCipherState.index + 1] = table[secondPos];
                            } else if(DigraphCipherState.firstRow == DigraphCipherState.secondRow)
                            {
                                DigraphCipherState.firstColumn = (DigraphCipherState.firstColumn + size - 1) % size;
                                DigraphCipherState.secondColumn = (DigraphCipherState.secondColumn + size - 1) % size;
                                int firstPos = DigraphCipherState.firstRow * size + DigraphCipherState.firstColumn;
                                int secondPos = DigraphCipherState.secondRow * size + DigraphCipherState.secondColumn;
                                result[DigraphCipherState.index] = table[firstPos];
                                result[DigraphCipherState.index + 1] = table[secondPos];
                            } else
                            {
                                int firstPos = DigraphCipherState.firstRow * size + DigraphCipherState.secondColumn;
                                int secondPos = DigraphCipherState.secondRow * size + DigraphCipherState.firstColumn;
                                result[DigraphCipherState.index] = table[firstPos];
                                result[DigraphCipherState.index + 1] = table[secondPos];
                            }
                        }
                        DigraphCipherState.index += 2;
                    }
                }
                for(int i = 0; i < length; i++)
                {
                    result[i] ^= 0x359a;
                }
                s = new String(result);
            }
            out[0] = s;
        }
    }

    public interface Host
    {
        void onAccountSelected(AccountInfo2 account);

        void onRefreshRequested();

        void onOptionsAction();
    }
}
