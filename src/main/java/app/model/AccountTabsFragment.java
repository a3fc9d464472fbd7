/*
 * Creates or edits an alert on an account, using a pager with a balance page (0) and a transaction
 * page (1) kept in step with a two-tab host. onCreate resets session state, reads an optional
 * alert id and starts loaders for accounts (0) and balance data (1). onViewCreated builds
 * AccountTabsPresenter as the pager adapter: in NEW mode when there is no alert id, otherwise in
 * UNKNOWN mode, and it then also loads the alert itself (2). onLoadFinished passes cursors to the
 * adapters and the presenter, and for a loaded alert it picks balance or transaction mode and
 * page. The presenter's save and delete callbacks are forwarded to the Host activity.
 */
package app.model;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TabHost;
import java.math.BigDecimal;
import java.util.ArrayList;
import nl.snsbank.snsbankieren.R;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import app.model.SecureRandomSpi;

public final class AccountTabsFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>,
        AccountTabsPresenter.AlertListener {

    /**
     * Tab tags in pager order: the index of each tag here is the page index the tab listener
     * selects.
     */
    private static final String[] TAB_TAGS = new String[]{"BALANCE_TAB", "TRANSACTION_TAB"};

    private AccountSimpleAdapter accountAdapter;
    private AddressSpinnerAdapter addressAdapter;

    private AccountTabsPresenter presenter;

    /**
     * Null means a new alert is being created; otherwise it identifies the alert being edited and
     * drives loader 2 and the title.
     */
    private String alertId;

    private TabHostView tabHost;
    private SecureRandomSpi viewPager;
    private PageChangeListener pageChangeListener;

    private Host listener;

    public static BaseFragment newInstance() {
        return new AccountTabsFragment();
    }

    public static BaseFragment newInstance(String alertId) {
        AccountTabsFragment fragment = new AccountTabsFragment();

        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ALERT_ID", alertId);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Session state is refreshed, cleared and reset before any loader starts.
        getSession().refresh();
        getSession().clear();
        getSession().reset();

        alertId = null;

        Bundle args = getArguments();

        if (args != null && args.containsKey("EXTRA_ALERT_ID")) {
            alertId = args.getString("EXTRA_ALERT_ID");
        }

        // restartLoader discards any existing loader with the same id, so accounts and balance
        // data are queried again on every create.
        getLoaderManager().restartLoader(0, null, this);
        getLoaderManager().restartLoader(1, null, this);

        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (Host) context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle(2131886894);

        tabHost = view.findViewById(android.R.id.tabhost);
        viewPager = view.findViewById(R.id.tabviewpager);

        // Without an alert id there is nothing to load, so only loaders 0 and 1 run and the mode
        // starts as NEW. With an id the mode stays UNKNOWN until loader 2 delivers the alert's
        // type.
        if (alertId == null) {
            presenter = new AccountTabsPresenter(getActivity(), this, null, AccountTabsPresenter.Mode.NEW,
                    viewPager);
        } else {
            presenter = new AccountTabsPresenter(getActivity(), this, alertId, AccountTabsPresenter.Mode.UNKNOWN,
                    viewPager);

            getLoaderManager().restartLoader(2, null, this);
        }

        if (savedInstanceState != null) {
            // Restores the field texts and the four spinner positions under the same keys that
            // onSaveInstanceState writes.
            presenter.balanceMinAmount.setText(savedInstanceState.getString("EXTRA_MINIMUM"));
            presenter.balanceMaxAmount.setText(savedInstanceState.getString("EXTRA_MAXIMUM"));
            presenter.transactionAccountEditText.setText(savedInstanceState.getString("EXTRA_ACCOUNT"));
            presenter.balanceAccountSelection = savedInstanceState.getInt("EXTRA_BALANCE_ACCOUNT");
            presenter.balanceAddressSelection = savedInstanceState.getInt("EXTRA_BALANCE_ADDRESS");
            presenter.transactionAccountSelection = savedInstanceState.getInt("EXTRA_TRANSACTION_ACCOUNT");
            presenter.transactionAddressSelection = savedInstanceState.getInt("EXTRA_TRANSACTION_ADDRESS");
        }

        viewPager.setAdapter(presenter);

        tabHost.setup(getActivity(), getChildFragmentManager(), android.R.id.tabcontent);

        // Each tab takes a tag and two string ids; the balance tab's second id is the same text
        // this fragment toasts and announces when the balance page is shown.
        tabHost.addTab(new PaymentFields(TAB_TAGS[0], 2131886890, 2131888051));
        tabHost.addTab(new PaymentFields(TAB_TAGS[1], 2131886891, 2131888138));

        // When editing, the tabs are hidden, so the loaded alert's page is the only one reached
        // through tab selection.
        if (presenter.isEditMode()) {
            tabHost.setVisibility(View.GONE);
        } else {
            tabHost.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        tabHost.setOnTabChangedListener(new TabChangeListener());

        pageChangeListener = new PageChangeListener();

        // The listener list is created lazily. Each resume adds a new PageChangeListener, which
        // onPause removes again.
        if (viewPager.setExpandedFormat == null) {
            viewPager.setExpandedFormat = new ArrayList<>();
        }

        viewPager.setExpandedFormat.add(pageChangeListener);

        // A new alert opens on the balance page, so its text is shown as a toast and announced
        // once the fragment resumes.
        if (alertId == null) {
            Activity activity = getActivity();

            ToastHelper.show(activity, 2131888051);

            MeltaTecSession.announce(activity.getString(2131888051));
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        Activity activity = getActivity();

        if (activity != null) {
            // Hides the soft keyboard for whichever view has focus, which may be a field on either
            // page.
            View view = activity.getCurrentFocus();

            if (view != null) {
                InputHelper.hideKeyboard(activity, view);
            }
        }

        // Both listeners are detached while paused; onResume attaches new ones.
        tabHost.setOnTabChangedListener(null);

        if (viewPager.setExpandedFormat == null) {
            viewPager.setExpandedFormat = new ArrayList<>();
        }

        viewPager.setExpandedFormat.remove(pageChangeListener);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        Bundle state = new Bundle();
        // The spinner positions are read from the spinners themselves rather than from the
        // presenter's selection fields, so current user choices are saved.
        state.putString("EXTRA_MINIMUM", presenter.balanceMinAmount.getText().toString());
        state.putString("EXTRA_MAXIMUM", presenter.balanceMaxAmount.getText().toString());
        state.putString("EXTRA_ACCOUNT", presenter.transactionAccountEditText.getText().toString());
        state.putInt("EXTRA_BALANCE_ACCOUNT", presenter.balanceAccountSpinner.getSelectedItemPosition());
        state.putInt("EXTRA_BALANCE_ADDRESS", presenter.balanceAddressSpinner.getSelectedItemPosition());
        state.putInt("EXTRA_TRANSACTION_ACCOUNT", presenter.transactionAccountSpinner.getSelectedItemPosition());
        state.putInt("EXTRA_TRANSACTION_ADDRESS", presenter.transactionAddressSpinner.getSelectedItemPosition());

        outState.putAll(state);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Loader ids: 0 accounts, 1 balance data (fed to the address adapter), 2 the single alert;
        // an unknown id gets no loader.
        switch (id) {
            case 0:
                return new CursorLoader(getActivity(), UriFactory.Accounts.getUri(), null, null,
                        null, null);

            case 1:
                return new CursorLoader(getActivity(), UriFactory.Balance.getUri(), null, null,
                        null, null);

            case 2:
                return new CursorLoader(getActivity(), UriFactory.Alert.getUri(alertId), null,
                        null, null, null);

            default:
                return null;
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        Cursor cursor = data;

        // loader.read holds the loader id
        if (loader.getId() == 1) {
            // Each adapter is created on first delivery and reused afterwards; later loads only
            // swap its cursor.
            if (addressAdapter == null) {
                addressAdapter = new AddressSpinnerAdapter(getActivity());
            }

            addressAdapter.updateCursor(cursor);

            presenter.addressAdapter = addressAdapter;
            // The address adapter backs the address spinners on both pages, so both are refreshed.
            presenter.updateBalanceAddressSpinner();
            presenter.updateTransactionAddressSpinner();
        } else if (loader.getId() == 0) {
            if (accountAdapter == null) {
                accountAdapter = new AccountSimpleAdapter(getActivity());
            }

            accountAdapter.updateCursor(cursor);

            presenter.setAccountAdapter(accountAdapter);
        } else if (loader.getId() == 2) {
            // Only returns once running with existing alert
            if (cursor == null || getView() == null) {
                return;
            }

            // An empty alert cursor leaves mode and page unchanged.
            if (cursor.moveToFirst()) {
                CursorRow cursorRow = new CursorRow(cursor);
                // The "type" column holds an ordinal of AccountGroupType: 0 selects the first
                // constant, and a value outside the enum's range throws
                // ArrayIndexOutOfBoundsException.
                AccountGroupType groupType = AccountGroupType.values()[cursorRow.cursor.getInt(
                        cursorRow.cursor.getColumnIndex("type"))];

                switch (groupType) {
                    // To balance
                    case LOWBALANCE:
                    case HIGHBALANCE:
                        presenter.mode = AccountTabsPresenter.Mode.BALANCE;

                        // Notify the pager of the mode change
                        presenter.notifyDataSetChanged();

                        // The toast and announcement fire only when the pager already sits at the
                        // presenter's default index before the jump to page 0.
                        if (viewPager.RemoteActionCompatParcelizer == AccountTabsPresenter.defaultIndex()) {
                            Activity activity = getActivity();

                            ToastHelper.show(activity, 2131888051);

                            MeltaTecSession.announce(activity.getString(2131888051));
                        }

                        // Jumps to the balance page without animation before the balance fields
                        // are filled from the cursor.
                        viewPager.setCurrentItem(0, false);

                        presenter.bindBalance(cursor);
                        break;

                    // To transaction
                    default:
                        presenter.mode = AccountTabsPresenter.Mode.TRANSACTION;

                        // Notify the pager of the mode change
                        presenter.notifyDataSetChanged();

                        presenter.bindTransaction(cursor);

                        // The announcement check compares the current page with 1 outside edit
                        // mode and with 0 in edit mode. For example, outside edit mode with the
                        // pager on page 1, the transaction text is shown and announced.
                        boolean enabled = !presenter.isEditMode();

                        if (viewPager.RemoteActionCompatParcelizer == (enabled ? 1 : 0)) {
                            Activity activity = getActivity();

                            ToastHelper.show(activity, 2131888138);

                            MeltaTecSession.announce(activity.getString(2131888138));
                        }

                        viewPager.setCurrentItem(1, false);
                        break;
                }
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Both cursors are dropped so the adapters no longer hold a cursor whose loader was reset.
        // An adapter whose loader has not delivered yet does not exist and holds nothing.
        if (accountAdapter != null) {
            accountAdapter.updateCursor((Cursor) null);
        }
        if (addressAdapter != null) {
            addressAdapter.updateCursor((Cursor) null);
        }
    }

    @Override
    public int getTitleId() {
        // The title differs between editing an existing alert and creating a new one.
        return alertId != null ? 2131887780 : 2131887565;
    }

    @Override
    public int getLayoutId() {
        return 2131558482;
    }

    @Override
    public void saveTransaction(Button v, AccountGroupType account, int accountPosition, String accountId,
                                     AddressType addressType, BigDecimal minimum, BigDecimal maximum,
                                     String addressId) {
        // The button is disabled before the create request is forwarded, so further taps do
        // nothing until something enables it again.
        v.setEnabled(false);

        AccountGroupType addressEntity = AccountGroupType.TRANSACTIONACCOUNT;

        // The button, and the local group type above, are not passed on; the Host receives only
        // the alert data.
        listener.createAlert(account, accountPosition, accountId, addressType, minimum, maximum, addressId);
    }

    @Override
    public void saveBalance(String alertId, AccountGroupType account, int accountPosition,
                                       String accountId, AddressType addressType, BigDecimal minimum,
                                       BigDecimal maximum, String addressId) {
        AccountGroupType addressEntity = AccountGroupType.TRANSACTIONACCOUNT;

        // Updates use the alert id supplied by the presenter rather than this fragment's field.
        listener.updateAlert(alertId, account, accountPosition, accountId, addressType, minimum, maximum,
                addressId);
    }

    @Override
    public void deleteAlert() {
        // Uses the id read from the arguments, which is null for a new alert.
        listener.dismissAlert(alertId);
    }

    /**
     * Actions on the alert, implemented by the activity; onAttach casts the context to this type
     * and fails if it does not implement it.
     */
    public interface Host {
        void createAlert(AccountGroupType sourceAccountType, int sourceAccountPosition, String sourceAccountId,
                         AddressType sourceAddressType, BigDecimal minimum, BigDecimal maximum,
                         String sourceAddressId);

        void updateAlert(String sourceAlertId, AccountGroupType sourceAccountType, int sourceAccountPosition,
                         String sourceAccountId, AddressType sourceAddressType, BigDecimal balance,
                         BigDecimal maximum, String sourceAddressId);

        void dismissAlert(String sourceAlertId);
    }

    private final class TabChangeListener implements TabHost.OnTabChangeListener {

        private AccountTabsFragment fragment = AccountTabsFragment.this;

        @Override
        public void onTabChanged(String tabId) {
            // Any tag other than the transaction tag selects page 0.
            int currentIndex = 0;

            if (!tabId.equals(TAB_TAGS[0]) && tabId.equals(TAB_TAGS[1])) {
                currentIndex = 1;
            }

            fragment.viewPager.setCurrentItem(currentIndex);
        }
    }

    /**
     * Keeps the tab host and spinners in step with the pager; only the page-selected callback does
     * work.
     */
    private final class PageChangeListener implements SecureRandomSpi.LoaderManager {

        private AccountTabsFragment fragment = AccountTabsFragment.this;

        @Override
        public void RemoteActionCompatParcelizer(int position, float positionOffset) {
            // Ignore
        }

        @Override
        public void write(int state) {
            // Ignore
        }

        @Override
        public void IconCompatParcelizer(int position) {
            // Moving the tab host's selection keeps the tabs in step with the page.
            fragment.tabHost.setCurrentTab(position);

            // Moving to the transaction page copies the balance page's account and, if enabled,
            // its address into the transaction spinners. The positions come from each source
            // spinner's selection.
            if (position == 1) {
                AccountTabsPresenter presenter = fragment.presenter;

                int accountPosition = presenter.balanceAccountSpinner.getSelectedItemPosition();
                presenter.transactionAccountSpinner.setSelection(accountPosition);

                if (presenter.balanceAddressSpinner.isEnabled()) {
                    int addressPosition = presenter.balanceAddressSpinner.getSelectedItemPosition();
                    presenter.transactionAddressSpinner.setSelection(addressPosition);
                }

                Activity activity = fragment.getActivity();

                ToastHelper.show(activity, 2131888138);

                MeltaTecSession.announce(activity.getString(2131888138));
            } else if (position == 0) {
                AccountTabsPresenter presenter = fragment.presenter;

                int accountPosition = presenter.transactionAccountSpinner.getSelectedItemPosition();
                presenter.balanceAccountSpinner.setSelection(accountPosition);

                if (presenter.transactionAddressSpinner.isEnabled()) {
                    int addressPosition = presenter.transactionAddressSpinner.getSelectedItemPosition();
                    presenter.balanceAddressSpinner.setSelection(addressPosition);
                }

                Activity activity = fragment.getActivity();

                ToastHelper.show(activity, 2131888051);

                MeltaTecSession.announce(activity.getString(2131888051));
            }
        }
    }
}
