package app.model;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import nl.snsbank.snsbankieren.R;

/**
 * A screen on the PIN layout about one setting of the account: its instruction text is bound
 * from the session once the view stands, its subtitle heads the layout.
 */
public abstract class BaseAccountFragment extends BaseFragment {

    public abstract void bindHeader(ToolbarCallbacks session, InstructionDialogView header);

    public abstract int getIconRes();

    public abstract ActivityCallbacks.Callback getActivityCallback();

    public abstract boolean isSearchEnabled();

    public int getSubtitleRes() {
        return 0;
    }

    public boolean hasMenu() {
        return false;
    }

    @Override
    public void onCreate() {
        if (hasMenu()) {
            setHasOptionsMenu(true);
        }
    }

    @Override
    public void onViewReady(View view, Bundle savedInstanceState) {
        TextView title = view.findViewById(R.id.dialog_title);
        if (title != null && getSubtitleRes() != 0) {
            title.setText(getSubtitleRes());
        }
        view.findViewById(R.id.dialog_help).setVisibility(hasHelpData() ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.fragment_pincode_users_spinner).setVisibility(View.GONE);
        InstructionDialogView header = view.findViewById(R.id.fragment_pincode_instruction_relativeLayout);
        ToolbarCallbacks session = getToolbarCallbacks();
        if (header != null && session != null) {
            bindHeader(session, header);
        }
    }

    /** The setting is on for this account. */
    public boolean isSelected(AccountData accountData) {
        return accountData.isEnabled();
    }

    /** The account is blocked, so the setting can't be changed. */
    public boolean isLocked(AccountData accountData) {
        return accountData.blocked;
    }

    public final String RemoteActionCompatParcelizer(int resId) {
        return getString(resId);
    }
}
