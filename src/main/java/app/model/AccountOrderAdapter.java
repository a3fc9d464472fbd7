/*
 * Binds rows of a list in which the user reorders accounts. getView fills in alias, account
 * number, icon and enabled state from the cursor, and shows the up and down buttons according to
 * the row's position and account type. A click on either button moves the row's accountRef by +1
 * or -1 through the provider's account cursor. The click reports the start and the result to the
 * OrderListener, and the shared moving flag then blocks further clicks for 200 ms. Portfolio rows
 * get no buttons and a fixed label, and a row directly above a trailing portfolio cannot move
 * down.
 */
package app.model;

import nl.snsbank.snsbankieren.R;

public final class AccountOrderAdapter extends CursorRowAdapter {
    private static int[] ROW_IDS = new int[]{R.id.list_view_account_order_name_textView, R.id.list_view_account_order_account_textView, R.id.list_view_account_order_imageView};
    private android.content.Context context;
    /**
     * A click sets this flag and a delayed main-thread task clears it; while it is true, every
     * click on any row of this adapter is dropped.
     */
    boolean moving = false;
    private OrderListener listener;

    /**
     * References to one row's views, stored as the tag of the row and of both its buttons, so that
     * a click finds the accountRef currently bound to that row.
     */
    public static final class ViewHolder {
        android.widget.ImageView icon;
        public java.lang.Integer accountRef;
        android.widget.TextView numberView;
        android.widget.ImageButton upButton;
        android.widget.TextView nameView;
        android.widget.ImageButton downButton;
    }

    public interface OrderListener {
        void onOrderStarted();

        void onOrderMoved(int accountRef, int newRef);
    }

    final class OrderClickListener implements android.view.View.OnClickListener {
        private OrderClickListener() {
        }

        /**
         * Delegates to the private no-argument constructor, which is the one getView uses.
         */
        OrderClickListener(byte b) {
            this();
        }

        @Override
        public final void onClick(android.view.View v) {
            // ignore clicks while a previous move is still settling
            if (!AccountOrderAdapter.this.moving) {
                AccountOrderAdapter.this.moving = true;
                if (AccountOrderAdapter.this.listener != null) {
                    AccountOrderAdapter.this.listener.onOrderStarted();
                }
                // Works only while the provider runs in this process, because
                // getLocalContentProvider hands back the provider object itself, which is then
                // cast to DataProvider.
                android.content.ContentProviderClient client = AccountOrderAdapter.this.context.getContentResolver().acquireContentProviderClient(DataProvider.getAuthority());
                DataProvider provider = (DataProvider) client.getLocalContentProvider();
                ViewHolder holder = (ViewHolder) v.getTag();
                // Stays 0 when the clicked view is neither the up nor the down button.
                int newRef = 0;
                // Down moves by +1 and up by -1; the value returned by move is passed on as
                // newRef.
                if (R.id.list_view_account_order_down_imageButton == v.getId()) {
                    newRef = provider.accountCursor.move(holder.accountRef.intValue(), 1);
                } else if (R.id.list_view_account_order_up_imageButton == v.getId()) {
                    newRef = provider.accountCursor.move(holder.accountRef.intValue(), -1);
                }
                // The client is released before the listener is told about the move.
                DataProvider.release(client);
                if (AccountOrderAdapter.this.listener != null) {
                    AccountOrderAdapter.this.listener.onOrderMoved(holder.accountRef.intValue(), newRef);
                }
                // Re-enables clicks after 200 ms; a second click within that window is ignored,
                // even on another row.
                MainThreadPoster.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        AccountOrderAdapter.this.moving = false;
                    }
                }, 200);
            }
        }
    }

    public AccountOrderAdapter(android.content.Context context2, OrderListener listener2) {
        // Starts with no cursor and maps the short account projection onto the name, number and
        // icon views of the row layout.
        super(context2, 2131558600, null, UriFactory.Accounts.PROJECTION_SHORT, ROW_IDS, 0);
        this.context = context2;
        this.listener = listener2;
    }

    @Override
    public final android.view.View getView(int position, android.view.View view, android.view.ViewGroup parent) {
        android.view.View rowView;
        // The cursor is positioned first, so every later read refers to this row.
        CursorHolder row = new CursorHolder(getCursor());
        row.cursor.moveToPosition(position);
        // Only a newly inflated row gets its holder and click listener; a recycled row keeps the
        // ones it already has.
        if (view == null) {
            rowView = android.view.LayoutInflater.from(this.context).inflate(2131558600, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.nameView = (android.widget.TextView) rowView.findViewById(R.id.list_view_account_order_name_textView);
            holder.numberView = (android.widget.TextView) rowView.findViewById(R.id.list_view_account_order_account_textView);
            holder.icon = (android.widget.ImageView) rowView.findViewById(R.id.list_view_account_order_imageView);
            android.widget.ImageButton down = (android.widget.ImageButton) rowView.findViewById(R.id.list_view_account_order_down_imageButton);
            android.widget.ImageButton up = (android.widget.ImageButton) rowView.findViewById(R.id.list_view_account_order_up_imageButton);
            holder.downButton = down;
            holder.upButton = up;
            OrderClickListener onClick = new OrderClickListener();
            down.setOnClickListener(onClick);
            up.setOnClickListener(onClick);
            rowView.setTag(holder);
            // Both buttons share the row's holder, so onClick reads holder.accountRef through the
            // button's tag.
            down.setTag(rowView.getTag());
            up.setTag(rowView.getTag());
        } else {
            rowView = view;
        }
        // Clears any vertical offset left on a recycled view.
        rowView.setTranslationY(0.0f);
        String alias = row.cursor.getString(row.cursor.getColumnIndex("alias"));
        String number = row.cursor.getString(row.cursor.getColumnIndex("accountNumber"));
        ViewHolder holder2 = (ViewHolder) rowView.getTag();
        // Rewritten on every bind, so the buttons of a recycled row act on the account it now
        // shows.
        holder2.accountRef = Integer.valueOf(row.cursor.getInt(row.cursor.getColumnIndex("accountRef")));
        holder2.nameView.setText(alias);
        holder2.numberView.setText(number);
        // productGroup is used as an index into AccountFeature.values(), and a value out of range
        // throws.
        holder2.icon.setImageResource(AccountIconResolver.resolveIcon(AccountFeature.values()[row.cursor.getInt(row.cursor.getColumnIndex("productGroup"))], UriFactory.Accounts.ViewMode.NORMAL, null));
        if (row.getEnum("accountType", UriFactory.Accounts.ViewMode.class) == UriFactory.Accounts.ViewMode.PORTFOLIO) {
            holder2.downButton.setVisibility(android.view.View.INVISIBLE);
            holder2.upButton.setVisibility(android.view.View.INVISIBLE);
            holder2.numberView.setText("Portefeuillewaarde");
        } else {
            holder2.downButton.setVisibility(android.view.View.VISIBLE);
            holder2.upButton.setVisibility(android.view.View.VISIBLE);
            // The first row cannot move up.
            if (position <= 0) {
                holder2.upButton.setVisibility(android.view.View.INVISIBLE);
            }
            // With 5 rows, position 4 hides down. Position 3 checks row 4, and if row 4 is a
            // portfolio, down is hidden for position 3 as well.
            if (position == row.cursor.getCount() - 1) {
                holder2.downButton.setVisibility(android.view.View.INVISIBLE);
            } else if (position == row.cursor.getCount() - 2) {
                // the last row may be the portfolio, which cannot be swapped with
                if (row.cursor.moveToPosition(row.cursor.getCount() - 1)) {
                    if (row.getEnum("accountType", UriFactory.Accounts.ViewMode.class) == UriFactory.Accounts.ViewMode.PORTFOLIO) {
                        holder2.downButton.setVisibility(android.view.View.INVISIBLE);
                    }
                    // The cursor is moved back to this row so the isVisible read below does not
                    // come from the last row.
                    row.cursor.moveToPosition(position);
                }
            } else {
                holder2.downButton.setVisibility(android.view.View.VISIBLE);
            }
        }
        // parseBoolean returns true only for "true" in any letter case; any other value, including
        // null, greys out the row's text.
        boolean visible = java.lang.Boolean.parseBoolean(row.cursor.getString(row.cursor.getColumnIndex("isVisible")));
        holder2.nameView.setEnabled(visible);
        holder2.numberView.setEnabled(visible);
        return rowView;
    }
}
