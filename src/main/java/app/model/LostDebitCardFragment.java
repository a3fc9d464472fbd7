/*
 * Shows the lost-debit-card screen and routes its row clicks to the hosting context. onAttach
 * stores that context as Callbacks. onViewCreated wires the block, request-new-card and
 * emergency-cash rows to listener objects that read the field only when clicked. It also shows or
 * hides two sections according to boolean resources. One menu item id is routed to the listener's
 * onBackPressed.
 */
package app.model;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import nl.snsbank.snsbankieren.R;

public final class LostDebitCardFragment extends BaseFragment {
    /**
     * Package-private so the click listeners in this package can reach the host. It stays null
     * until onAttach runs.
     */
    Callbacks callbacks;

    public interface Callbacks {
        void onBlockCard();

        void onEmergencyCashInfo();

        void onRequestNewCard();
    }

    public static BaseFragment newInstance() {
        return new LostDebitCardFragment();
    }

    @Override
    public final int getThemeResId() {
        return 2131887773;
    }

    @Override
    public final int getLayoutResId() {
        return 2131558494;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement Callbacks, so any host must
        // implement all three methods.
        this.callbacks = (Callbacks) context;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Resources resources = view.getResources();
        View view2 = (SettingRowView) view.findViewById(R.id.fragment_lost_debit_card_block);
        view2.setOnClickListener(new BlockDebitCardClickListener(this));
        view2.setVisibility(View.VISIBLE);
        // The request-new-card section is VISIBLE only when this resource is true and GONE
        // otherwise. Its row listener is set either way.
        boolean requestNewCardEnabled = resources.getBoolean(2131034149);
        View view3 = (LinearLayout) view.findViewById(R.id.debitcard_request_new_linearLayout);
        view3.setVisibility(requestNewCardEnabled ? View.VISIBLE : View.GONE);
        ((SettingRowView) view.findViewById(R.id.fragment_lost_debit_card_request_debit_card)).setOnClickListener(new RequestDebitCardClickListener(this));
        boolean emergencyCashEnabled = resources.getBoolean(2131034147);
        // view2 is reused here for the emergency cash section, which is again gated by its own
        // boolean resource.
        view2 = (LinearLayout) view.findViewById(R.id.emergency_cash_LinearLayout);
        view2.setVisibility(emergencyCashEnabled ? View.VISIBLE : View.GONE);
        ((SettingRowView) view.findViewById(R.id.fragment_lost_debit_card_emergency_cash_info)).setOnClickListener(new EmergencyCashInfoClickListener(this));
        ((TextView) view.findViewById(R.id.fragment_lost_debit_card_request_emergency_cash_instructions)).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onResume() {
        super.onResume();
        setTitle(2131886305);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Consumes this single item id through the listener's back handling. Every other item
        // falls through to the superclass.
        if (menuItem.getItemId() == 16908332) {
            getListener().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
