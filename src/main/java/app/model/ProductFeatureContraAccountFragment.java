/*
 * Edits the holder name of a contra account and hands the account to a parent fragment that
 * implements Host. Two values, contraAccount and accountPermission, are saved and restored under
 * fixed keys. The name field validates its input, writes each change into contraAccount.holderName
 * through ContraAccountNameListener, and binds its text from the same object. When errors are
 * cleared, the presenter passes contraAccount to host.setContraAccount. host is set only between
 * onAttach and onDetach.
 */
package app.model;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import nl.snsbank.snsbankieren.R;

public abstract class ProductFeatureContraAccountFragment extends ControlledFragment<TextViewField<?>> {
    Host host;
    protected ContactInfo contraAccount;
    private String accountPermission;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment must implement Host, or the cast throws ClassCastException. With no
        // parent fragment, host is null.
        host = (Host) getParentFragment();
    }

    @Override
    public void onDetach() {
        host = null;
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the saved fields during onCreate from getSavedState() instead of waiting for
        // the framework callback. A null bundle leaves both fields unchanged.
        onActivityCreated(getSavedState());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (savedInstanceState != null) {
            contraAccount = savedInstanceState.getParcelable("EXTRA_PRODUCT_FEATURE_CONTRA_ACCOUNT");
            accountPermission = savedInstanceState.getString("EXTRA_PRODUCT_FEATURE_CONTRA_ACCOUNT_PERMISSION");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("EXTRA_PRODUCT_FEATURE_CONTRA_ACCOUNT", contraAccount);
        outState.putString("EXTRA_PRODUCT_FEATURE_CONTRA_ACCOUNT_PERMISSION", accountPermission);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void addFields(View view, List<TextViewField<?>> fields) {
        EditText textEdit = (EditText) view.findViewById(R.id.view_product_feature_contraaccount_name_editText);
        ValidatedField<EditText> name = new TextViewField<>(textEdit, (TextView) view.findViewById(R.id.view_product_feature_contraaccount_name_textView));
        // The pattern allows only ASCII letters, dots, hyphens, whitespace and apostrophes.
        // "O'Brien-Smith" passes, but "José" fails on the é. Because of the "*", an empty string
        // also matches, so emptiness is left to RequiredValidator.
        Validator2 patternValidator = new PatternValidator("^([a-zA-Z\\.\\-\\s'])*$");
        patternValidator.errorResId = 2131887278;
        name.validators.add(patternValidator);
        name.validators.add(new RequiredValidator((byte) 0));
        name.listeners.add(new ContraAccountNameListener(this));
        // Binding dereferences contraAccount, so it must be non-null whenever the field binds.
        name.binder = (ValidatedField.Binder<EditText>) editText -> editText.setText(contraAccount.holderName);
        ((List) fields).add(name);

        setErrorPresenter(new FormErrorPresenter() {
            @Override
            public final AppBaseActivity getActivity() {
                return (AppBaseActivity) ProductFeatureContraAccountFragment.this.getAppActivity();
            }

            @Override
            public final void clearErrors(List<? extends TextViewField<?>> fields) {
                // Pushes the edited account, including the holder name set by the listener, to the
                // attached host.
                host.setContraAccount(contraAccount);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String str = this.accountPermission;
        // The permission text is shown only when it is non-empty. Otherwise the view keeps its
        // layout visibility.
        if (!(str == null || str.isEmpty())) {
            TextView permissionTextView = (TextView) view.findViewById(R.id.view_signup_product_feature_contraaccount_info_textView);
            permissionTextView.setText(accountPermission);
            permissionTextView.setVisibility(View.VISIBLE);
        }
        ((SettingRowView) view.findViewById(R.id.view_product_feature_contraacount_info)).setOnClickListener(new PromptButtonListener(this));
    }

    public interface Host extends NestedItemsFragment.Callback {
        void setContraAccount(ContactInfo contraAccount);

        void showContraAccountInfo();
    }
}
