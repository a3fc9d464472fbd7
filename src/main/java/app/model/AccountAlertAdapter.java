/*
 * Feeds a list of account alert rows from a cursor and draws each row in one of three ways. View
 * type 0 shows an account with alias, digital address, icon and a balance range. Type 1 shows only
 * a balance text, and type 2 shows only a header text. getItemViewType picks the type for each
 * position by reading that cursor row through matchesMetadata. getView then inflates the layout
 * for that type, keeps a ViewHolder in the view's tag and fills it from the row's columns. The
 * static rotation and nextRotation counters are shared by every instance, and most methods update
 * them. In isAlertRow their parity decides which boolean matchesMetadata is asked to match.
 */
package app.model;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public final class AccountAlertAdapter extends Subset {
    // Control-flow counters; odd or even values lead into the "/ 0" and null traps below.
    private static int rotation = 1;
    /**
     * XOR mask applied to every character in decodeString, together with the per-index term.
     */
    private static long decodeKey = 3334498247710923741L;
    /**
     * Paired with rotation: each counter is set from the other plus a constant, mod 128, so both
     * stay in 0..127.
     */
    private static int nextRotation = 0;
    private Context context;

    public AccountAlertAdapter(Context context) {
        // Starts with no cursor and with empty column and view-id mappings, so getView does all of
        // the binding itself.
        super(context, 2131558602, null, new String[0], new int[0], 0);
        this.context = context;
    }

    @Override
    public final boolean areAllItemsEnabled() {
        // The result is true only when nextRotation comes out odd, which means rotation is even.
        // For example, with rotation 1 the value is (1 + 75) % 128 = 76, which is even, so the
        // result is false.
        nextRotation = (rotation + 75) % 128;
        boolean z = (nextRotation % 2 != 0 ? '\u001e' : '\'') == '\u001e';
        nextRotation = (rotation + 91) % 128;
        return z;
    }

    @Override
    public final boolean isEnabled(int position) {
        nextRotation = (rotation + 59) % 128;
        boolean enabled = false;
        if (getItemViewType(position) == 0) {
            rotation = (nextRotation + 85) % 128;
            enabled = true;
        }
        return enabled;
    }

    @Override
    public final int getItemViewType(int position) {
        int viewType = 1;
        if (isAlertRow(position)) {
            rotation = (nextRotation + 75) % 128;
            return 2;
        }
        if (!isHeaderRow(position)) {
            rotation = (nextRotation + 113) % 128;
            viewType = 0;
        }
        return viewType;
    }

    @Override
    public final int getViewTypeCount() {
        rotation = (nextRotation + 91) % 128;
        rotation = (nextRotation + 115) % 128;
        if (rotation % 2 == 0) {
            int i = 30 / 0;
        }
        return 3;
    }

    /**
     * Which value the second column must match depends on the parity of the shared counter. For
     * example, nextRotation 0 gives rotation 87, which is odd, so the row must hold true there.
     */
    private boolean isAlertRow(int position) {
        boolean alertRow;
        rotation = (nextRotation + 87) % 128;
        if (rotation % 2 != 0) {
            alertRow = matchesMetadata(position, true);
        } else {
            alertRow = matchesMetadata(position, false);
        }
        nextRotation = (rotation + 85) % 128;
        if (nextRotation % 2 != 0) {
            int i1 = 66 / 0;
        }
        return alertRow;
    }

    /**
     * Always asks matchesMetadata for false in the second column, so type 1 means metadata is true
     * and that column is false.
     */
    private boolean isHeaderRow(int position) {
        rotation = (nextRotation + 79) % 128;
        boolean headerRow = matchesMetadata(position, false);
        rotation = (nextRotation + 121) % 128;
        if (rotation % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return headerRow;
    }

    /**
     * True only if the position exists, the "metadata" column parses as true, and a second column's
     * boolean equals expected. Boolean.parseBoolean gives false for null and for any text other
     * than "true" in any letter case, so a missing value counts as false.
     */
    private boolean matchesMetadata(int position, boolean expected) {
        // Reads through the cursor from read() and moves that cursor, so callers must not rely on
        // its position afterwards.
        CursorRow cursorWrapper = new CursorRow(read());
        boolean matches = false;
        // moveToPosition returns false for a position outside the cursor, and the method then
        // answers false.
        if (cursorWrapper.cursor.moveToPosition(position)) {
            rotation = (nextRotation + 77) % 128;
            if (Boolean.parseBoolean(cursorWrapper.cursor.getString(cursorWrapper.cursor.getColumnIndex("metadata")))) {
                // The name of the second column is decoded at run time from this seed and the char
                // array, then interned.
                int seed = 60703 - (ViewConfiguration.getTapTimeout() >> 16);
                char[] encoded = {'\udbb5', '\u36a7', '\u0182', '\u1ce4', '\u6fc4', '\u7a34'};
                Object[] result = new Object[1];
                decodeString(seed, encoded, result);
                String column = ((String) result[0]).intern();
                if (expected == Boolean.parseBoolean(cursorWrapper.cursor.getString(cursorWrapper.cursor.getColumnIndex(column)))) {
                    nextRotation = (rotation + 39) % 128;
                    matches = true;
                }
            }
        }
        rotation = (nextRotation + 43) % 128;
        if (rotation % 2 == 0) {
            ((AccountAlertAdapter) null).hashCode();
        }
        return matches;
    }

    @Override
    public final View getView(int position, View view, ViewGroup group) {
        // The type is worked out before the recycle check, because it decides which layout to
        // inflate and which holder fields to fill.
        int itemViewType = getItemViewType(position);
        // A new view and holder are built only when no recycled view is passed in. A recycled view
        // already carries a holder of the right type in its tag.
        if (view == null) {
            AccountAlertAdapter.ViewHolder holder = new AccountAlertAdapter.ViewHolder();
            if (itemViewType == 0) {
                rotation = (nextRotation + 83) % 128;
                view = LayoutInflater.from(this.context).inflate(2131558602, group, false);
                holder.accountNameText = (TextView) view.findViewById(nl.snsbank.snsbankieren.R.id.list_view_alert_accountName);
                holder.balanceText = (TextView) view.findViewById(nl.snsbank.snsbankieren.R.id.list_view_alert_balance_values);
                holder.digitalAddressText = (TextView) view.findViewById(nl.snsbank.snsbankieren.R.id.list_view_alert_digital_address);
                holder.iconView = (ImageView) view.findViewById(nl.snsbank.snsbankieren.R.id.list_view_alert_icon);
            } else if (itemViewType != 2) {
                view = LayoutInflater.from(this.context).inflate(2131558603, group, false);
                holder.balanceText = (TextView) view.findViewById(nl.snsbank.snsbankieren.R.id.list_view_alert_balance_values);
            } else {
                view = LayoutInflater.from(this.context).inflate(2131558612, group, false);
                holder.headerText = (TextView) view.findViewById(nl.snsbank.snsbankieren.R.id.list_view_generic_header);
            }
            view.setTag(holder);
        }
        AccountAlertAdapter.ViewHolder viewHolder = (AccountAlertAdapter.ViewHolder) view.getTag();
        CursorRow cursorWrapper = new CursorRow((Cursor) getItem(position));
        // The type column holds an ordinal into AccountType2.values(); a value outside that range
        // throws ArrayIndexOutOfBoundsException.
        AccountType2 accountType2 = AccountType2.values()[cursorWrapper.cursor.getInt(cursorWrapper.cursor.getColumnIndex("type"))];
        boolean equals;
        if (accountType2 == AccountType2.TRANSACTIONACCOUNT) {
            equals = true;
        } else {
            rotation = (nextRotation + 27) % 128;
            equals = false;
        }
        // Type 1 rows show one of two fixed strings, chosen by whether the account is a
        // transaction account.
        if (itemViewType == 1) {
            rotation = (nextRotation + 61) % 128;
            viewHolder.balanceText.setText(equals ? 2131886850 : 2131886849);
        } else if (itemViewType == 0) {
            rotation = (nextRotation + 11) % 128;
            String string = cursorWrapper.cursor.getString(cursorWrapper.cursor.getColumnIndex("alias"));
            String string2 = cursorWrapper.cursor.getString(cursorWrapper.cursor.getColumnIndex("balanceLowAmount"));
            String string3 = cursorWrapper.cursor.getString(cursorWrapper.cursor.getColumnIndex("balanceHighAmount"));
            String string4 = cursorWrapper.cursor.getString(cursorWrapper.cursor.getColumnIndex("addressValue"));
            String string5 = cursorWrapper.cursor.getString(cursorWrapper.cursor.getColumnIndex("transactionAccountNumber"));
            viewHolder.accountNameText.setText(string);
            viewHolder.digitalAddressText.setText(string4);
            nextRotation = (rotation + 89) % 128;
            // Transaction accounts show "Vanaf" with the account number. Other accounts show a
            // range built from the low and high amounts. If both are empty, the branch with the
            // empty low amount is taken and the text becomes "Meer dan " followed by nothing.
            String balance = "";
            if (accountType2.equals(AccountType2.TRANSACTIONACCOUNT)) {
                viewHolder.iconView.setImageResource(2131231187);
                balance = String.format("Vanaf %s", new Object[]{string5});
            } else {
                viewHolder.iconView.setImageResource(2131231186);
                if (!string3.equals("")) {
                    nextRotation = (rotation + 43) % 128;
                }
                if (!string3.equals("") && !string2.equals("")) {
                    // The low amount fills the "Minder dan" slot and the high amount fills the
                    // "meer dan" slot. For example, low 100 and high 500 give "Minder dan 100,
                    // meer dan 500".
                    balance = String.format("Minder dan %1$s, meer dan %2$s", new Object[]{string2, string3});
                } else if (string2.equals("")) {
                    balance = String.format("Meer dan %s", new Object[]{string3});
                } else if (string3.equals("")) {
                    nextRotation = (rotation + 37) % 128;
                    balance = String.format("Minder dan %s", new Object[]{string2});
                }
            }
            viewHolder.balanceText.setText(balance);
        } else if (itemViewType == 2) {
            // Header rows pick one of two string resources by the same transaction-account flag.
            viewHolder.headerText.setText(!equals ? 2131886846 : 2131886854);
        }
        return view;
    }

    // Decodes the given chars with the seed and stores the resulting string in objArr[0].
    private static void decodeString(int seed, char[] cArr, Object[] objArr) {
        String str;
        // The seed and loop index live in static ValueCallback fields, so the lock on
        // ValueCallback.write stops two decodes at once from overwriting each other's index. Each
        // output char is the input char XOR (index × seed) XOR decodeKey, cut to 16 bits.
        synchronized (ValueCallback.write) {
            ValueCallback.read = seed;
            char[] cArr2 = new char[cArr.length];
            ValueCallback.RemoteActionCompatParcelizer = 0;
            while (ValueCallback.RemoteActionCompatParcelizer < cArr.length) {
                cArr2[ValueCallback.RemoteActionCompatParcelizer] = (char) (int) (cArr[ValueCallback.RemoteActionCompatParcelizer]
                        ^ ValueCallback.RemoteActionCompatParcelizer * ValueCallback.read ^ decodeKey);
                ValueCallback.RemoteActionCompatParcelizer++;
            }
            str = new String(cArr2);
        }
        objArr[0] = str;
    }

    /**
     * Only the fields for the inflated layout are set. Type 1 fills just balanceText, type 2 just
     * headerText, and the rest stay null.
     */
    public static final class ViewHolder {
        public TextView accountNameText;
        public TextView balanceText;
        public TextView digitalAddressText;
        public TextView headerText;
        public ImageView iconView;
    }
}
