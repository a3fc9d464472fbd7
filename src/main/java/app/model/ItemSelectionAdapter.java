/*
 * Shows AccountInfo2 entries as SettingRowView rows and hands a tapped entry to the
 * SelectionListener given at construction. onCreateViewHolder builds a bare row, and
 * ItemViewHolder switches its text fields and divider on once. onBindViewHolder then fills text,
 * icon and a click listener from the entry at the bound position. The list is kept by reference,
 * so the caller's edits to it change what getItemCount and onBindViewHolder see.
 */
package app.model;

import android.content.Context;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import nl.snsbank.snsbankieren.R;

public final class ItemSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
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
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        AccountInfo2 item = this.items.get(position);
        holder.row.setMainText(item.extra);
        holder.row.setSubText(DutchTextFormatter.formatAccountNumber(item.id));
        holder.row.setRightText(ItemViewHolder.rightTextResId(item));
        holder.row.setIcon(AccountIconResolver.resolveIcon(item.feature, UriFactory.Accounts.ViewMode.NORMAL, null));
        // A fresh listener on each bind ties the click to the entry now at this position, so a
        // recycled row never reports the entry it showed before.
        holder.row.setOnClickListener(new ApplicationClickListener(this, item));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is built in code rather than inflated. Its text and divider visibility are fixed
        // once in ItemViewHolder, so onBindViewHolder only sets content.
        SettingRowView row = new SettingRowView(this.context);
        return new ItemViewHolder(row);
    }

    final class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set once in the constructor, and the same row object is rebound for different positions.
         */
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
            // The activation-in-progress text appears only when active, owned and onboarded are all
            // true. Any other combination shows the not-selected warning.
            return account.isActive && account.isOwned && account.isOnboarded ? R.string.app_title_activation_in_progress : R.string.app_info_accounts_account_notselected_warning;
        }
    }
}
