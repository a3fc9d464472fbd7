/*
 * Builds the account settings screen. onViewCreated reads the session's ChatSettings, shows or
 * hides rows depending on whether there is a payment account, several accounts and PSD2, and
 * attaches a click listener to each row; every listener is built with this fragment. The
 * balance-sum switch gets its state from a method looked up through reflection and invoked on the
 * settings delegate with the account alias. ShareCheckedListener writes changes back the same way
 * and then notifies observers of the accounts URI. onAttach requires the host context to implement
 * Listener.
 */
package app.model;

import android.content.Context;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.TextView;
import nl.snsbank.snsbankieren.R;
import app.model.Comparable;

public final class AccountSettingsFragment extends BaseFragment implements OnViewReadyListener {

    /**
     * Set in onAttach from the host context.
     */
    Listener listener;

    public static Comparable newInstance() {
        AccountSettingsFragment fragment = new AccountSettingsFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException during attach when the host context does not
        // implement Listener.
        listener = (Listener) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle(2131886895);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ChatSettings settings = getSession().getSettings();

        boolean showAccountBalance = settings.hasPaymentAccount;

        boolean hasMultipleAccounts = settings.hasMultipleAccounts(false);
        // The PSD2 overview row needs both several accounts and PSD2 enabled, while the PSD2
        // header and the add-PSD2 row below need only several accounts.
        boolean shouldShowPsd2 = hasMultipleAccounts && settings.isPsd2Enabled();
        boolean showPsd2 = settings.hasMultipleAccounts(false);

        // Add new account
        SettingRowView line = view.findViewById(R.id.fragment_settings_add_new_acount);
        getHostActivity();
        line.setVisibility(View.VISIBLE);
        line.setOnClickListener(new ActionModeClickListener(this));

        // account name
        line = view.findViewById(R.id.fragment_settings_account_name);
        line.setOnClickListener(new HideOnScrollClickListener2(this));
        // account order
        line = view.findViewById(R.id.fragment_settings_account_order);
        line.setOnClickListener(new MenuClickListener(this));
        // account visibility
        line = view.findViewById(R.id.fragment_settings_account_visibility);
        getHostActivity();
        line.setVisibility(View.VISIBLE);
        line.setOnClickListener(new OverlayModeClickListener(this));
        // account share
        line = view.findViewById(R.id.fragment_settings_account_share);
        // The share row appears only when the settings report a payment account.
        line.setVisibility(showAccountBalance ? View.VISIBLE : View.GONE);
        line.setOnClickListener(new MenuPreparedClickListener(this));
        // account balance sum
        SettingRowView safButton = view.findViewById(R.id.fragment_settings_account_balance_sum);
        safButton.setOnCheckedChangeListener(new ShareCheckedListener(settings));
        settings.context = AccountKey.wrap(settings.context);
        LocaleContextWrapper accountKey = settings.delegate;
        String accountId = settings.getAlias(false);
        boolean globalSet;
        // The target class is resolved reflectively
        try {
            // ClassResolver returns a class from values computed at run time. Its method taking
            // (String, boolean) is invoked on the settings delegate with the alias and true, and
            // the Boolean it returns becomes the switch's initial checked state.
            Object[] arguments = new Object[2];
            arguments[1] = true;
            arguments[0] = accountId;
            float complexToFloat = TypedValue.complexToFloat(0);
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            globalSet = (Boolean) ((Class) ClassResolver.resolve((complexToFloat > 0.0F ? 1
                    : complexToFloat == 0.0F ? 0 : -1) + 4,
                    (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 694,
                    (char) (ViewConfiguration.getEdgeSlop() >> 16)))
                    .getMethod("ComponentActivity$3", String.class, boolean.class).invoke(accountKey, arguments);
        } catch (Throwable e) {
            // Method.invoke wraps failures from the target in an exception whose cause is the
            // original. Rethrowing the cause surfaces that original exception; a throwable without
            // a cause is rethrown as is.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
        safButton.setChecked(globalSet);

        // PSD2
        TextView psd2Header = view.findViewById(R.id.fragment_settings_header_section_second);
        // The second header section stays visible whenever there are several accounts, even when
        // PSD2 is disabled.
        psd2Header.setVisibility(showPsd2 ? View.VISIBLE : View.GONE);
        // PSD2
        line = view.findViewById(R.id.fragment_settings_psd2_account_overview);
        line.setVisibility(shouldShowPsd2 ? View.VISIBLE : View.GONE);
        line.setOnClickListener(new AutoSizeClickListener(this));
        // add PSD2
        line = view.findViewById(R.id.fragment_settings_add_new_psd2_account);
        line.setVisibility(showPsd2 ? View.VISIBLE : View.GONE);
        line.setOnClickListener(new UiOptionsClickListener(this));

    }

    @Override
    public int getRequestCode() {
        return R.id.fragment_settings_overview_accounts;
    }

    @Override
    public int getLayoutId() {
        return 2131558538;
    }

    @Override
    public int getTitleId() {
        return 2131888064;
    }

    /**
     * Throws any throwable, checked or not, without declaring it: the cast to T is erased at run
     * time, so the original object is thrown unchanged. The RuntimeException return type only lets
     * callers write "throw rethrow(...)"; the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Writes the balance-sum switch state back through the same reflective path used to read it in
     * onViewCreated.
     */
    private final class ShareCheckedListener implements CompoundButton.OnCheckedChangeListener {

        private AccountSettingsFragment fragment = AccountSettingsFragment.this;
        private final ChatSettings settings;

        private ShareCheckedListener(ChatSettings settings) {
            this.settings = settings;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            LocaleContextWrapper accountKey = settings.delegate;
            String accountId = settings.getAlias(false);
            // The target class is resolved reflectively
            try {
                Object[] arguments = new Object[2];
                // The new checked state replaces the fixed true that the read path passes, so the
                // target receives the alias and the user's choice.
                arguments[1] = isChecked;
                arguments[0] = accountId;
                float maxVolume = AudioTrack.getMaxVolume();
                float length = PointF.length(0.0F, 0.0F);
                ((Class) ClassResolver.resolve(5 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                        693 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                        (char) (android.os.Process.myTid() >> 22)))
                        .getMethod("setPadding", String.class, boolean.class).invoke(accountKey, arguments);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(e);
            }
            // CursorLoaders that query the accounts URI, such as loader 0 in AccountTabsFragment,
            // observe it and reload after this notification.
            fragment.requireActivity().getContentResolver().notifyChange(
                    UriFactory.Accounts.getUri(),
                    null
            );
        }
    }

    /**
     * Callbacks for opening each account settings screen. onAttach requires the host context to
     * implement them.
     */
    public interface Listener {
        void openAddAccount();

        void openAccountName();

        void openAccountOrder();

        void openAccountVisibility();

        void openAccountShare();

        void openPsd2Overview();

        void openAddPsd2Account();
    }
}
