/*
 * A concrete menu fragment that supplies fixed resource ids for BaseMenuFragment's texts, title,
 * subtitle and options menu. It treats an account as checkable exactly when the account's
 * checkable field is set.
 */
package app.model;

import android.view.Menu;
import android.view.MenuInflater;

import app.model.Comparable;

public final class MainMenuFragment extends BaseMenuFragment {
    /**
     * The return type is the app.model.Comparable type imported here, not java.lang.Comparable.
     */
    public static Comparable newInstance() {
        return new MainMenuFragment();
    }

    @Override
    public final void RemoteActionCompatParcelizer(Menu menu, MenuInflater menuInflater) {
        super.RemoteActionCompatParcelizer(menu, menuInflater);
        // Removes everything already in the menu, including items from the super call, so that
        // only this fragment's inflated entries remain.
        menu.clear();
        menuInflater.inflate(2131623941, menu);
    }

    @Override
    protected final boolean isCheckable(AccountData accountData) {
        return accountData.checkable;
    }

    @Override
    protected final int getPositiveTextRes() {
        return 2131886486;
    }

    @Override
    protected final int getNegativeTextRes() {
        return 2131886490;
    }

    @Override
    protected final int getDefaultTextRes() {
        return 2131886485;
    }

    @Override
    protected final int getDisabledTextRes() {
        return 2131886487;
    }

    @Override
    public final int getTitleRes() {
        return 2131887846;
    }

    @Override
    protected final int getNeutralTextRes() {
        return 2131886491;
    }

    @Override
    public final int getSubtitleRes() {
        return 2131886492;
    }

    @Override
    public final boolean hasMenu() {
        return true;
    }
}
