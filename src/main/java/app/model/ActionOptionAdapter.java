/*
 * Supplies a popup list with one text row per action option, and maps menu item ids back to those
 * options. Each ActionOption pairs a menu id with a string resource for its label. getView shows
 * that label for the option at the requested position. fromMenuItem turns a selected MenuItem back
 * into its option.
 */
package app.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import java.util.List;
import nl.snsbank.snsbankieren.R;

public final class ActionOptionAdapter extends ArrayAdapter<ActionOptionAdapter.ActionOption> {

    private Context context;

    private List<ActionOption> options;

    /**
     * The order of the constants sets the search order in fromMenuItem, so if two constants shared
     * a menu id, the earlier one would win.
     */
    public enum ActionOption {
        TRANSACTION_REVERSAL(R.id.menu_action_collection_reversal, 2131887365),
        ADDRESS_BOOK(R.id.menu_action_address_book, 2131887306),
        COPY_PAYMENT(R.id.menu_action_copy_payment, 2131887307),
        CREATE_PAYMENT_REQUEST(R.id.menu_action_create_payment_request, 2131887308),
        EXPORT_TRANSACTION(R.id.menu_action_export_transaction, 2131887311),
        SEARCH_TRANSACTION(R.id.menu_action_search_similar_transactions, 2131887364),
        GOOGLE_SEARCH(R.id.menu_action_google_search, 2131887312);

        private int menuId;
        int labelRes;

        private ActionOption(int menuId, int labelRes) {
            this.menuId = menuId;
            this.labelRes = labelRes;
        }

        /**
         * Scans all seven constants and compares each menu id with the item's id. It returns null
         * when no constant uses that id, so callers must handle null.
         */
        public static ActionOption fromMenuItem(MenuItem item) {
            for (ActionOption actionOption : ActionOption.values()) {
                if (actionOption.menuId == item.getItemId()) {
                    return actionOption;
                }
            }
            return null;
        }
    }

    public ActionOptionAdapter(Context context, List<ActionOption> options) {
        // Layout resource 0 is passed because getView inflates its own row layout instead of
        // relying on the superclass.
        super(context, 0, options);

        this.context = context;
        this.options = options;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(2131558672, parent, false);
        }

        ActionOption option = options.get(position);

        ((TextView) convertView.findViewById(R.id.popup_list_view_option_textView)).setText(option.labelRes);

        return convertView;
    }
}
