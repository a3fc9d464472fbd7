package app.model;

import android.view.Menu;
import android.view.MenuInflater;

public final class ToolbarSettings extends BaseMenuFragment {

    public static Comparable newInstance() {
        return new ToolbarSettings();
    }

    @Override
    public final int setDropDownWidth() {
        return 2131887932;
    }

    @Override
    public final boolean setTypeface() {
        return true;
    }

    @Override
    public final void RemoteActionCompatParcelizer(Menu menu, MenuInflater menuInflater) {
        super.RemoteActionCompatParcelizer(menu, menuInflater);
        // Every item added to the menu, including any added by the super call, is removed, so this
        // screen shows an empty toolbar menu.
        menu.clear();
    }

    @Override
    public final boolean IconCompatParcelizer(ChatSettings chatSettings) {
        return chatSettings.setCheckable;
    }

    @Override
    public final int setAdapter() {
        return 2131886599;
    }

    @Override
    public final int setCompoundDrawablesRelativeWithIntrinsicBounds() {
        return 2131886601;
    }

    @Override
    public final int setDropDownHorizontalOffset() {
        return 2131886598;
    }

    @Override
    public final int setDropDownVerticalOffset() {
        return 2131886600;
    }

    @Override
    public final int setPopupBackgroundResource() {
        return 2131886602;
    }

    @Override
    public final int setSupportCompoundDrawablesTintMode() {
        return 2131886612;
    }
}
