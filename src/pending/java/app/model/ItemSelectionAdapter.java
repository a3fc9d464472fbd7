package app.model;

import android.content.Context;
import android.view.ViewGroup;
import java.util.List;
import nl.snsbank.snsbankieren.R;
import app.model.UncaughtExceptionHandler;

public final class ItemSelectionAdapter extends UncaughtExceptionHandler.Application {
    private Context context;
    private List<AccountInfo2> items;
    SelectionListener listener;

    public interface SelectionListener {
        void onItemSelected(AccountInfo2 accountInfo);
    }

    public ItemSelectionAdapter(Context context, List<AccountInfo2> items, SelectionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final void write(UncaughtExceptionHandler.DialogInterface viewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        AccountInfo2 item = this.items.get(position);
        holder.row.setMainText(item.name);
        holder.row.setSubText(DutchTextFormatter.formatAccountNumber(item.accountNumber));
        holder.row.setRightText(ItemViewHolder.rightTextResId(item));
        // The third argument is passed as null.
        holder.row.setIcon(AccountIconResolver.resolveIcon(item.iconType, UriFactory.Accounts.ViewMode.NORMAL, null));
        // A listener is created per bind so it refers to the item now at this position.
        holder.row.setOnClickListener(new ApplicationClickListener(holder, item));
    }

    @Override
    public final int read() {
        return this.items.size();
    }

    @Override
    public final UncaughtExceptionHandler.DialogInterface RemoteActionCompatParcelizer(ViewGroup parent, int viewType) {
        // The row is built in code rather than inflated. Its text and divider visibility are fixed
        // once in ItemViewHolder, so write only sets content.
        SettingRowView row = new SettingRowView(this.context);
        return new ItemViewHolder(row);
    }

    final class ItemViewHolder extends UncaughtExceptionHandler.DialogInterface {
        SettingRowView row;

        ItemViewHolder(SettingRowView row) {
            super(row);
            this.row = row;
            row.setMainTextVisibility(true);
            row.setSubTextVisibility(true);
            row.setRightTextVisibility(true);
            row.setBottomDividerVisibility(true);
        }

        static int rightTextResId(AccountInfo2 account) {
            // The activation-in-progress text appears only when active, main and pending are all
            // true. Any other combination shows the not-selected warning.
            return account.active && account.main && account.pending ? R.string.app_title_activation_in_progress : R.string.app_info_accounts_account_notselected_warning;
        }
    }
}
