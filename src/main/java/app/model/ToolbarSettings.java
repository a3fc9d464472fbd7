/*
 * Configures a settings menu screen that returns fixed resource ids for its title, subtitle and
 * each button text, and reports that it has a menu. After the base class fills that menu, it is
 * cleared, so the toolbar shows no items. An account counts as checkable exactly when its
 * checkable flag is set.
 */
package app.model;

import android.view.Menu;
import android.view.MenuInflater;

public final class ToolbarSettings extends BaseMenuFragment {

    public static Comparable newInstance() {
        return new ToolbarSettings();
    }

    @Override
    public final int getTitleRes() {
        return 2131887932;
    }

    @Override
    public final boolean hasMenu() {
        return true;
    }

    @Override
    public final void RemoteActionCompatParcelizer(Menu menu, MenuInflater menuInflater) {
        super.RemoteActionCompatParcelizer(menu, menuInflater);
        // Clearing after the super call removes whatever the base class added, leaving the menu
        // empty.
        menu.clear();
    }

    @Override
    protected final boolean isCheckable(AccountData accountData) {
        return accountData.checkable;
    }

    @Override
    public final int getPositiveTextRes() {
        return 2131886599;
    }

    @Override
    public final int getNegativeTextRes() {
        return 2131886601;
    }

    @Override
    public final int getDefaultTextRes() {
        return 2131886598;
    }

    @Override
    public final int getDisabledTextRes() {
        return 2131886600;
    }

    @Override
    public final int getNeutralTextRes() {
        return 2131886602;
    }

    @Override
    public final int getSubtitleRes() {
        return 2131886612;
    }
}
