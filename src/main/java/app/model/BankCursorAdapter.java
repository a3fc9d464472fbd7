/*
 * Shows one clickable row per bank from a cursor in a RecyclerView. onCreateViewHolder makes a
 * bare SettingRowView for every row. bindViewHolder fills it from the name, bic, authorizeUrl and
 * providerKey columns, packs those four values into a StringRecord, and attaches a click handler
 * built from this adapter and that record. The listener given at construction is kept until the
 * adapter is detached from its RecyclerView.
 */
package app.model;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import app.model.UriFactory.Accounts.ViewMode;

public final class BankCursorAdapter extends CursorBackedAdapter {
    private Context context;
    BankListener listener;

    public final class BankHolder extends RecyclerView.ViewHolder {
        private BankCursorAdapter adapter;
        SettingRowView row;

        public BankHolder(View view) {
            super(view);
            this.adapter = BankCursorAdapter.this;
            this.row = (SettingRowView) view;
        }
    }

    public interface BankListener {
        void onBankClick(StringRecord stringRecord);
    }

    public BankCursorAdapter(Context context, Cursor cursor, BankListener listener) {
        super(cursor);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, Cursor cursor) {
        BankHolder bankHolder = (BankHolder) holder;
        // A null cursor leaves the holder untouched, so a recycled row keeps whatever it showed
        // before.
        if (cursor != null) {
            CursorHolder cursorHolder = new CursorHolder(cursor);
            String name = cursorHolder.cursor.getString(cursorHolder.cursor.getColumnIndex("name"));
            String bic = cursorHolder.cursor.getString(cursorHolder.cursor.getColumnIndex("bic"));
            String authorizeUrl = cursorHolder.cursor.getString(cursorHolder.cursor.getColumnIndex("authorizeUrl"));
            String providerKey = cursorHolder.cursor.getString(cursorHolder.cursor.getColumnIndex("providerKey"));
            // The icon is resolved from the bank's bic alone, in the PSD2 account view mode, with
            // no account passed.
            int bankIcon = AccountIconResolver.resolveIcon(null, ViewMode.PSD2_ACCOUNT, bic);
            StringRecord stringRecord = new StringRecord();
            stringRecord.name = name;
            stringRecord.bic = bic;
            stringRecord.authorizeUrl = authorizeUrl;
            stringRecord.providerKey = providerKey;
            SettingRowView row = bankHolder.row;
            row.setMainText(name);
            row.setMainTextVisibility(true);
            row.setIcon(bankIcon);
            // A new click handler is set on each bind, so a recycled row's click carries the
            // record of the cursor row it now shows.
            row.setOnClickListener(new AccountClickListener(this, stringRecord));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return new BankHolder(new SettingRowView(this.context));
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Clearing the listener releases the object passed in at construction, so it is not held
        // after the RecyclerView lets go of this adapter.
        this.listener = null;
    }
}
