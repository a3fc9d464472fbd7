/*
 * A spinner adapter lists usernames from a caller-supplied list. Each row shows the name, an icon
 * chosen from the account type that AccountData reports, and an edit button. The closed spinner
 * and its drop-down are both built by one shared row builder. Only drop-down rows can show the
 * edit button, and only when the adapter was created as editable.
 */
package app.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.List;
import nl.snsbank.snsbankieren.R;

public final class UsernameAdapter extends ArrayAdapter<String> {
    /**
     * getCount reads this list directly. The superclass gets no objects, so this list alone sets
     * the row count.
     */
    public List<String> items;
    private Context context;
    private AccountData accountData;
    private boolean editable;
    UsernameListener listener;

    public interface UsernameListener {
        void onUsernameSelected(String username);

        void onRemove(int position);
    }

    public UsernameAdapter(Context context, UsernameListener listener, List<String> items, AccountData accountData, boolean editable) {
        // 2131558697: layout of a single spinner row
        super(context, 2131558697, R.id.spinner_row_username);
        this.context = context;
        this.listener = listener;
        this.items = items;
        this.accountData = accountData;
        this.editable = editable;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(final int position, View rowView, ViewGroup parent) {
        return getRowView(position, rowView, parent, false);
    }

    @Override
    public View getDropDownView(final int position, View rowView, ViewGroup parent) {
        return getRowView(position, rowView, parent, this.editable);
    }

    /**
     * isEditable is always false for the closed spinner view, so only drop-down rows can show the
     * edit button.
     */
    private View getRowView(final int position, View rowView, ViewGroup parent, boolean isEditable) {
        ViewHolder viewHolder = null;
        // A layout is inflated only when no recycled row is given. The holder is kept in the
        // view's tag so that recycled rows skip the findViewById lookups.
        if (rowView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(this.context);
            rowView = inflater.inflate(2131558697, parent, false);
            rowView.setTag(viewHolder);

            viewHolder.usernameView = (TextView) rowView.findViewById(R.id.spinner_row_username);
            viewHolder.imageView = (ImageView) rowView.findViewById((R.id.spinner_row_username_imageView));
            viewHolder.editButton = (ImageView) rowView.findViewById((R.id.spinner_row_editButton));
        }

        // The tag is read back in both cases, so a newly built row and a recycled row are filled
        // in the same way.
        viewHolder = (ViewHolder) rowView.getTag();

        String currentUsername = items.get(position);
        // The account type is looked up with the raw username, before the blank-name fallback
        // below replaces it.
        AccountType currentAccountType = accountData.getAccountType(currentUsername);
        // The holder keeps the raw value, which may be null or empty, not the label that is
        // displayed.
        viewHolder.username = currentUsername;
        viewHolder.position = position;

        if (currentUsername == null || currentUsername.isEmpty()) {
            currentUsername = "Rekeninghouder1";
        }

        viewHolder.usernameView.setText(currentUsername);
        // A new listener is attached on every bind, so the position it carries matches the row's
        // current content.
        viewHolder.editButton.setOnClickListener(new TransferRemoveClickListener(this, position, viewHolder));
        // INVISIBLE keeps the button's space in the layout, so names line up whether or not the
        // button shows.
        viewHolder.editButton.setVisibility(isEditable ? View.VISIBLE : View.INVISIBLE);
        // Icon depends on whether the account is a private one
        if (currentAccountType != AccountType.PRIVATE) {
            // Any type other than PRIVATE, including a null type, gets this icon.
            viewHolder.imageView.setImageResource(2131231300);
        } else {
            viewHolder.imageView.setImageResource(2131231249);
        }
        return rowView;
    }

    /**
     * Caches a row's child views, along with the username and position bound to that row.
     */
    static final class ViewHolder {
        TextView usernameView;
        ImageView imageView;
        ImageView editButton;
        String username;
        int position;
    }
}
