/*
 * Lists linked PSD2 accounts from a cursor as SettingRowView rows in a RecyclerView. Each bind
 * sets an icon from the bic, the name and the formatted account number. When the row has an
 * expiration date, it also adds a second subtext line stating that date, with a message chosen by
 * the account's status. Clicking a row hands its raw accountNumber to a click handler built from
 * this adapter. The listener field is cleared on detach.
 */
package app.model;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import androidx.recyclerview.widget.RecyclerView;

import app.model.UriFactory.Accounts.ViewMode;
import app.model.DateUtils.FormatPattern;

public final class Psd2AccountAdapter extends CursorBackedAdapter {
    private Context context;
    OnAccountClickListener listener;

    public final class AccountHolder extends RecyclerView.ViewHolder {
        private Psd2AccountAdapter adapter;
        SettingRowView row;

        public AccountHolder(View view) {
            super(view);
            this.adapter = Psd2AccountAdapter.this;
            this.row = (SettingRowView) view;
        }
    }

    public interface OnAccountClickListener {
        void onAccountClick(String accountNumber);
    }

    public Psd2AccountAdapter(Context context, Cursor cursor, OnAccountClickListener listener) {
        super(cursor);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, Cursor cursor) {
        AccountHolder accountHolder = (AccountHolder) holder;
        // With a null cursor nothing is bound, and the recycled row keeps its previous content.
        if (cursor != null) {
            Calendar sessionValidTo;
            CursorHolder cursorHolder = new CursorHolder(cursor);
            String accountNumber = cursorHolder.cursor.getString(cursorHolder.cursor.getColumnIndex("accountNumber"));
            SettingRowView row = accountHolder.row;
            String bic = cursorHolder.cursor.getString(cursorHolder.cursor.getColumnIndex("bic"));
            ViewMode kind = ViewMode.PSD2_ACCOUNT;
            row.setIcon(AccountIconResolver.resolveIcon(null, kind, bic));
            row.setMainText(cursorHolder.cursor.getString(cursorHolder.cursor.getColumnIndex("name")));
            row.setMainTextVisibility(true);
            row.setSubText(cursorHolder.cursor.getString(cursorHolder.cursor.getColumnIndex("accountNumberFormatted")));
            row.setSubTextVisibility(true);
            long sessionValidToMillis = cursorHolder.cursor.getLong(cursorHolder.cursor.getColumnIndex("expirationDate"));
            // A stored 0 means the row has no expiration date, and no second subtext line is set
            // for it.
            if (sessionValidToMillis == 0) {
                sessionValidTo = null;
            } else {
                sessionValidTo = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), AccountText.getLocale());
                sessionValidTo.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
                sessionValidTo.setTimeInMillis(sessionValidTo.getTimeInMillis() + DateUtils.millisOffset);
                sessionValidTo.setTimeInMillis(sessionValidToMillis);
                sessionValidTo = DateUtils.truncateToDay(sessionValidTo);
            }
            // The column holds the ordinal of a LicenseStatus constant; a value outside 0 to
            // values().length - 1 makes this array lookup throw.
            LicenseStatus status = LicenseStatus.values()[cursorHolder.cursor.getInt(cursorHolder.cursor.getColumnIndex("psd2AccountStatus"))];
            if (sessionValidTo != null) {
                // Statuses other than EXPIRED keep this message resource. EXPIRED switches to a
                // second one and also places an image view on the row's right side.
                int msgId = 2131886682;
                if (status == LicenseStatus.EXPIRED) {
                    msgId = 2131886681;
                    ImageView expiredImage = new ImageView(this.context);
                    expiredImage.setImageResource(2131230840);
                    row.setCustomRightView(expiredImage);
                }
                Context context = this.context;
                Object[] objArr = new Object[1];
                FormatPattern pattern = FormatPattern.NUMERIC;
                // The date is formatted with the NUMERIC pattern in the same Europe/Amsterdam zone
                // the calendar used, so the printed day matches the calendar's day. The result
                // fills the single placeholder of the chosen message.
                DateFormat format = new SimpleDateFormat(pattern.toString(), AccountText.getLocale());
                format.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
                objArr[0] = format.format(sessionValidTo.getTime());
                row.setSubText2(context.getString(msgId, objArr));
                row.setSubText2Visibility(true);
            }
            // The click handler receives the unformatted accountNumber column, not the formatted
            // text shown in the subtext.
            row.setOnClickListener(new StringClickListener(this, accountNumber));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return new AccountHolder(new SettingRowView(this.context));
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.listener = null;
    }
}
