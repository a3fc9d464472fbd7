/*
 * Dialog fragment for editing a username, created through newInstance with the current value.
 * onCreateDialog builds an AlertDialog with the edit field, two buttons and a show listener;
 * onResume raises the keyboard and onPause hides it. The callback comes from the host context on
 * attach and is dropped in onDestroyView. actionHandler checks the pending username against an
 * incoming action and either reports it together with the original username or shows an
 * invalid-username alert.
 */
package app.model;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class UsernameDialogFragment extends BaseFragment implements InputHelper.EditorDoneListener.Target {
    String username, pendingUsername;
    AlertDialog usernameDialog;
    EditText usernameEditText;
    Callback callback;
    MarketingApplication.ActionHandler actionHandler = new MarketingApplication.ActionHandler() {
        @Override
        public final void onAction(ActionEvent event) {
            // On success the callback receives the original username and the pending one; a failed
            // check shows the invalid-username alert instead.
            if (event.getAction().checkValue(getPendingUsername(UsernameDialogFragment.this))) {
                String s = UsernameDialogFragment.this.username;
                getPendingUsername(UsernameDialogFragment.this);
                callback.onUsernameEntered(username, getPendingUsername(UsernameDialogFragment.this));
                return;
            }
            showInvalidUsernameDialog(UsernameDialogFragment.this);
        }
    };

    static String getPendingUsername(UsernameDialogFragment fragment) {
        return fragment.pendingUsername;
    }

    public static UsernameDialogFragment newInstance(String username) {
        UsernameDialogFragment fragment = new UsernameDialogFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_USERNAME", username);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host implements Callback.
        this.callback = (Callback) context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this argument username stays null while onCreateDialog calls equals on it, so
        // instances must come from newInstance.
        if (getArguments().containsKey("EXTRA_USERNAME")) {
            this.username = getArguments().getString("EXTRA_USERNAME");
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(this.getHostActivity(), 2131558478, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getHostActivity());
        builder.setTitle(2131887478);
        builder.setPositiveButton(2131887741, new DialogOkClickListener(this));
        builder.setNegativeButton(2131887674, new UsernameConfirmClickListener(this));
        this.usernameEditText = (EditText) view.findViewById(nl.snsbank.snsbankieren.R.id.edit_user_dialog_username_editText);
        // When the username equals a placeholder string resource it is shown only as a hint,
        // leaving the field empty for typing; otherwise the current value is prefilled.
        if (this.username.equals(this.getString(2131887482))) {
            this.usernameEditText.setHint(this.getString(2131887482));
        } else {
            this.usernameEditText.setText(this.username);
        }

        this.usernameEditText.setOnEditorActionListener(new InputHelper.EditorDoneListener(this));
        builder.setView(view);
        this.usernameDialog = builder.create();
        AlertDialog alertDialog = this.usernameDialog;
        // Touches outside the dialog do not dismiss it.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnShowListener(new ShowListener(this));
        return alertDialog;
    }

    @Override
    public final void onResume() {
        Context context = this.getHostContext();
        EditText usernameEditText = this.usernameEditText;
        usernameEditText.requestFocus();
        Object systemService = context.getSystemService(Context.INPUT_METHOD_SERVICE);
        InputMethodManager inputMethodManager = (InputMethodManager) systemService;
        // If showSoftInput reports the keyboard was not shown, toggleSoftInput is tried as a
        // fallback.
        if (!inputMethodManager.showSoftInput(usernameEditText, 2)) {
            inputMethodManager.toggleSoftInput(2, 0);
        }

        super.onResume();
    }

    @Override
    public final void onPause() {
        // Hides the keyboard tied to the edit field before the base class pauses.
        InputHelper.hideKeyboard(this.getHostContext(), this.usernameEditText);
        super.onPause();
    }

    @Override
    public final boolean onBackPressed() {
        // Back is consumed by clicking the button at index -1 when it is enabled, returning the
        // click result; otherwise false leaves back handling to the caller.
        return this.usernameDialog.getButton(-1).isEnabled() ? this.usernameDialog.getButton(-1).performClick() : false;
    }

    @Override
    public final void onDestroyView() {
        // Cleared here, so callback uses are only valid between onAttach and onDestroyView.
        this.callback = null;
        super.onDestroyView();
    }

    /**
     * Builds the alert with whichever builder DialogHelper provides, adds a button with a null
     * listener, then shows it on the host activity.
     */
    static void showInvalidUsernameDialog(UsernameDialogFragment fragment) {
        HostActivity activity = fragment.getHostActivity();
        DialogHelper.DialogBuilder dialogBuilder = DialogHelper.create(activity, 2131887497, 2131887496, true);
        AlertDialog.Builder builder = dialogBuilder.builder;
        if (builder != null) {
            builder.setPositiveButton(2131887726, null);
        } else {
            dialogBuilder.compatBuilder.RemoteActionCompatParcelizer(2131887726, null);
        }
        DialogHelper.show(activity, dialogBuilder);
    }

    @Override
    public final int getLayoutId() {
        return -1;
    }

    @Override
    public final int getTitleResId() {
        return 2131887810;
    }

    public interface Callback {
        void onUsernameEntered(String value, String userName);

        void onUsernameCleared(String value);
    }

}
