/*
 * Shows a permission screen with two setting rows and an accept button, and wires each to its own
 * click handler, which receives this fragment. The fragment takes its Host from the attaching
 * context in onAttach and drops it in onDetach. That means the handlers can reach Host only while
 * the fragment is attached.
 */
package app.model;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public final class Psd2PermissionFragment extends BaseFragment {
    Host host;

    public static BaseFragment onCreateHelper() {
        return new Psd2PermissionFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The attaching context must implement Host; any other context makes this cast throw
        // ClassCastException.
        this.host = (Host) context;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((SettingRowView) view.findViewById(nl.snsbank.snsbankieren.R.id.view_psd2_permission_more_info)).setOnClickListener(new ClickPermissionHandler(this));
        ((SettingRowView) view.findViewById(nl.snsbank.snsbankieren.R.id.view_psd2_permission_privacy)).setOnClickListener(new ClickLockHandler(this));
        ((Button) view.findViewById(nl.snsbank.snsbankieren.R.id.view_psd2_permission_accept_button)).setOnClickListener(new ClickTintHandler(this));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The toolbar title is set again on every start, after the base class has run its own
        // onStart.
        setToolbarTitle(getString(2131886700));
    }

    @Override
    public final void onDetach() {
        // host is null after this; a view made again over the same attach keeps it.
        this.host = null;
        super.onDetach();
    }

    @Override
    public final int getLayoutId() {
        return 2131558514;
    }

    @Override
    public final int getTitleId() {
        return 2131887964;
    }

    public interface Host {
        void onAccept();

        void openDetails(ActivityCallbacks.Screen screen);
    }
}
