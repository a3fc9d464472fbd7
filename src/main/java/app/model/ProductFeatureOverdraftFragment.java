/*
 * Lets the user allow or refuse an overdraft and reports the choice to a parent fragment that
 * implements Host. The overdraftAllowed flag is saved and restored under one key.
 * OverdraftCheckListener updates it from the row's checkbox, and the presenter's clearErrors
 * passes it to host.setOverdraftAllowed. addFields sets the sub-text holder's visibility from the
 * flag. A separate check listener and ToggleBinder are also attached to the same row.
 */
package app.model;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import java.util.List;

import nl.snsbank.snsbankieren.R;

public final class ProductFeatureOverdraftFragment extends ControlledFragment<TextViewField<?>> {
    LinearLayout subTextHolder;
    boolean overdraftAllowed;
    private Host host;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Requires the parent fragment to implement Host, otherwise the cast throws
        // ClassCastException.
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
        // Restores overdraftAllowed during onCreate from getSavedState(), so the value is already
        // in place when the fields are built.
        onActivityCreated(getSavedState());
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            // Bundle.getBoolean returns false when the key is absent.
            overdraftAllowed = savedInstanceState.getBoolean("EXTRA_PRODUCT_FEATURE_OVERDRAFT_ALLOWED");
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("EXTRA_PRODUCT_FEATURE_OVERDRAFT_ALLOWED", overdraftAllowed);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void addFields(View view, List<TextViewField<?>> fields) {
        subTextHolder = (LinearLayout) view.findViewById(R.id.subTextHolder);
        // Sets the sub-text visibility from the current flag, so a rebuilt view matches the stored
        // choice rather than the layout default.
        if (overdraftAllowed) {
            subTextHolder.setVisibility(View.VISIBLE);
        } else {
            subTextHolder.setVisibility(View.GONE);
        }
        SettingRowView overdraftAllowedRow = (SettingRowView) view.findViewById(R.id.view_signup_product_feature_overdraft_row);
        ValidatedField<SettingRowView> switchRow = new TextViewField<>(overdraftAllowedRow, overdraftAllowedRow.mainText);
        switchRow.listeners.add(new OverdraftCheckListener(this));
        ((SettingRowView) switchRow.value).setOnCheckedChangeListener(new VisibilityCheckListener(this));
        switchRow.binder = new ToggleBinder(this);
        ((List) fields).add(switchRow);

        setErrorPresenter(new FormErrorPresenter() {
            @Override
            public final AppBaseActivity getActivity() {
                return (AppBaseActivity) ProductFeatureOverdraftFragment.this.getAppActivity();
            }

            @Override
            public final void clearErrors(List<? extends TextViewField<?>> fields) {
                // Reports the flag as last written by OverdraftCheckListener. host is null outside
                // attach, so this depends on the fragment being attached.
                host.setOverdraftAllowed(overdraftAllowed);
            }
        });
    }

    @LayoutRes
    @Override
    public final int getLayoutResId() {
        return 2131558558;
    }

    @StringRes
    @Override
    public final int getTitleResId() {
        return 2131888092;
    }

    public interface Host extends NestedItemsFragment.Callback {
        void setOverdraftAllowed(boolean isChecked);
    }
}
