/*
 * Lets the user turn bank switching on and name the current account to switch from, then reports
 * both to a parent fragment that implements Host. Two values, switchEnabled and selectedAccount,
 * are saved and restored under fixed keys. On first creation, a DescriptionRow child fragment is
 * added to the current-account container. addFields and onResume look that child up by container
 * ID. The switch row's listener writes switchEnabled, and the account row's listener writes
 * selectedAccount. The presenter's clearErrors passes both to host.updateSwitch.
 */
package app.model;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FilterQueryProvider;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import java.util.List;

import nl.snsbank.snsbankieren.R;

public final class ProductFeatureSwitchingFragment extends ControlledFragment<TextViewField<?>> implements QueryHandler {
    Host host;
    boolean switchEnabled;
    String selectedAccount;
    private SettingRowView changeBankInfoRow;
    TextViewField<SettingRowView> switchRow;
    private LinearLayout subTextHolder;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.host = (Host) getParentFragment();
    }

    @Override
    public final void onDetach() {
        this.host = null;
        super.onDetach();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores state before the child is created, so newInstance receives the restored
        // selectedAccount.
        onActivityCreated(getSavedState());
        // The child is added only on a fresh start. After recreation, the child fragment manager
        // restores the existing child, and adding another would place a second fragment in the
        // container.
        if (savedInstanceState == null) {
            DescriptionRow fragment;
            fragment = DescriptionRow.newInstance(-1, selectedAccount, true, false);
            androidx.fragment.app.FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
            beginTransaction.add(R.id.view_signup_product_feature_changebank_currentaccount_container, fragment, null);
            beginTransaction.commit();
            // Runs the add immediately, so later findFragmentById calls for the container return
            // the child.
            getChildFragmentManager().executePendingTransactions();
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            switchEnabled = savedInstanceState.getBoolean("EXTRA_PRODUCT_FEATURE_SWITCHING_ENABLED");
            selectedAccount = savedInstanceState.getString("EXTRA_PRODUCT_FEATURE_SWITCHING_ACCOUNT");
        }
        if (savedInstanceState == null && switchEnabled) {
            showSubText(true);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("EXTRA_PRODUCT_FEATURE_SWITCHING_ENABLED", switchEnabled);
        outState.putString("EXTRA_PRODUCT_FEATURE_SWITCHING_ACCOUNT", selectedAccount);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onResume() {
        super.onResume();
        DescriptionRow fragment = (DescriptionRow) getChildFragmentManager().findFragmentById(R.id.view_signup_product_feature_changebank_currentaccount_container);
        // Each resume registers this fragment as the child's query handler. Its query and clear
        // implementations do nothing.
        fragment.queryHandler = this;
    }

    @Override
    public final void addFields(View view, List<TextViewField<?>> fields) {
        subTextHolder = (LinearLayout) view.findViewById(R.id.subTextHolderChangeBank);
        // changeBankInfoRow must be assigned before the showSubText call below, which changes its
        // divider.
        changeBankInfoRow = (SettingRowView) view.findViewById(R.id.view_signup_product_feature_changebank_info_row);
        changeBankInfoRow.setOnClickListener(new AdapterClickListener3(this));

        // Matches the sub-text and divider to the restored switch state.
        showSubText(switchEnabled);

        SettingRowView row = (SettingRowView) view.findViewById(R.id.view_signup_product_feature_changebank_row);
        switchRow = new TextViewField<>(row, row.mainText);
        switchRow.listeners.add(new SwitchingCheckListener(this));
        switchRow.value.setOnCheckedChangeListener(new BackgroundCheckListener(this));
        switchRow.binder = new CheckedBinder(this);
        fields.add(switchRow);

        DescriptionRow changeBankCurrentAccountRow = (DescriptionRow) getChildFragmentManager().findFragmentById(R.id.view_signup_product_feature_changebank_currentaccount_container);
        ValidatedField changeBankCurrentAccountField = new TextViewField<>(changeBankCurrentAccountRow, (TextView) view.findViewById(R.id.view_signup_product_feature_changebank_currentaccount_textView));
        changeBankCurrentAccountField.condition = new EmptyTextFilter(this);
        // The account field is checked by MinLengthRule and then IbanValidator, in list order. The
        // IBAN validator carries its own error string.
        changeBankCurrentAccountField.validators.add(new MinLengthRule());
        getAppActivity();
        Validator2 ibanValidator = new IbanValidator();
        ibanValidator.errorResId = 2131887254;
        changeBankCurrentAccountField.validators.add(ibanValidator);
        // Writes the entered IBAN, or an empty string, into selectedAccount on each change.
        changeBankCurrentAccountField.listeners.add(new SwitchingAccountListener(this));
        ((List) fields).add(changeBankCurrentAccountField);

        setErrorPresenter(new FormErrorPresenter() {
            @Override
            public final AppBaseActivity getActivity() {
                return (AppBaseActivity) ProductFeatureSwitchingFragment.this.getAppActivity();
            }

            @Override
            public final void clearErrors(List<? extends TextViewField<?>> fields) {
                // Sends the switch state and account exactly as the two listeners last stored
                // them.
                host.updateSwitch(switchEnabled, selectedAccount);
            }
        });
    }

    @LayoutRes
    @Override
    public final int getLayoutResId() {
        return 2131558556;
    }

    @StringRes
    @Override
    public final int getTitleResId() {
        return 2131888086;
    }

    /**
     * Shows or hides the sub-text holder and the info row's top divider together, so the two never
     * disagree. Both views must already be set by addFields.
     */
    final void showSubText(boolean isChecked) {
        if (isChecked) {
            subTextHolder.setVisibility(View.VISIBLE);
            changeBankInfoRow.setTopDividerVisibility(true);
        } else {
            subTextHolder.setVisibility(View.GONE);
            changeBankInfoRow.setTopDividerVisibility(false);
        }
    }

    @Override
    public final void query(String query, FilterQueryProvider filter) {
    }

    @Override
    public final void clear() {
    }

    public interface Host extends NestedItemsFragment.Callback {
        void updateSwitch(boolean isChecked, String currentAccount);

        void showSwitchingInfo();
    }
}
