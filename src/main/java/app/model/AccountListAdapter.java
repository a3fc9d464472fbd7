/*
 * Binds each row of an accounts cursor to a list row, using one of three layouts chosen by the
 * row's account type. getItemViewType and getView both move the shared cursor from read() to the
 * requested position. getView then either inflates a layout and caches its child views in a
 * ViewHolder tag, or reuses a recycled view's holder. For ordinary account rows it fills titles,
 * balance, icon and header, and for PSD2 accounts it adjusts the row by license status. The holder
 * also keeps the row's data (type, reference, numbers) for code that reads the tag later.
 */
package app.model;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import nl.snsbank.snsbankieren.R;

public final class AccountListAdapter extends Subset {
    /**
     * Used for inflating layouts and for loading resources (alpha, colours, drawables, dimensions)
     * while binding rows.
     */
    private Context context;
    
    /**
     * Starts without a cursor, so read() can return null until one is supplied; the column names
     * from ProviderContract2.Accounts.read are paired with the four view ids in the same order.
     */
    public AccountListAdapter(final Context context) {
        super(context, 2131558614, (Cursor)null, ProviderContract2.Accounts.read, new int[] { R.id.list_text_1, R.id.list_text_2, R.id.list_text_value, R.id.list_icon }, 0);
        this.context = context;
    }
    
    /**
     * Enables or disables the title, subtitle and icon together and sets the icon's alpha from one
     * of two integer resources, so a disabled row also looks dimmed.
     */
    private void setRowEnabled(final ViewHolder viewHolder, final boolean enabled) {
        viewHolder.subtitle.setEnabled(enabled);
        viewHolder.title.setEnabled(enabled);
        viewHolder.icon.setEnabled(enabled);
        final Context context = this.context;
        final ImageView icon = viewHolder.icon;
        int alphaResource;
        if (enabled) {
            alphaResource = 2131427333;
        }
        else {
            alphaResource = 2131427334;
        }
        icon.setImageAlpha(context.getResources().getInteger(alphaResource));
    }
    
    /**
     * Puts the drawable in the left slot of the text view, clears the other three slots, and sets
     * the gap between icon and text from a dimension resource.
     */
    private void setLeadingIcon(final TextView textView, final int drawableResource) {
        textView.setCompoundDrawablesWithIntrinsicBounds(ContextHelper.getDrawable(this.context, drawableResource), (Drawable)null, (Drawable)null, (Drawable)null);
        textView.setCompoundDrawablePadding(this.context.getResources().getDimensionPixelOffset(2131165339));
    }
    
    // True for the balance sum row, and for PSD2 accounts only while they are initializing.
    private static boolean isEnabled(final CursorWrapper accountCursor) {
        boolean result = accountCursor.matchesAccountType(UriFactory.Accounts.ViewMode.ACCOUNT_BALANCE_SUM);
        if (accountCursor.matchesAccountType(UriFactory.Accounts.ViewMode.PSD2_ACCOUNT)) {
            // The stored integer is used as a LicenseStatus ordinal, so a value outside the enum's
            // range throws ArrayIndexOutOfBoundsException.
            final LicenseStatus licenseStatus = LicenseStatus.values()[accountCursor.cursor.getInt(accountCursor.cursor.getColumnIndex("psd2AccountStatus"))];
            result = licenseStatus.equals(LicenseStatus.INITIALIZING);
        }
        return result;
    }
    
    /**
     * Same three statuses that getView tests before keeping a PSD2 row's balance text; every other
     * status counts as inactive.
     */
    public static boolean isActive(final LicenseStatus licenseStatus) {
        return licenseStatus == LicenseStatus.NORMAL || licenseStatus == LicenseStatus.UPDATE_FAILED || licenseStatus == LicenseStatus.OUTDATED;
    }
    
    /**
     * Moves the shared cursor as a side effect; the returned ordinal is the view type that
     * ListView uses to hand back only recycled views of the same layout.
     */
    @Override
    public final int getItemViewType(final int position) {
        final CursorWrapper accountCursor = new CursorWrapper(this.read());
        accountCursor.cursor.moveToPosition(position);
        // Any type other than balance sum or safe to spend, PSD2 included, uses the default
        // layout.
        RowType rowType = RowType.ROW_DEFAULT;
        if (accountCursor.matchesAccountType(UriFactory.Accounts.ViewMode.ACCOUNT_BALANCE_SUM)) {
            rowType = RowType.ROW_BALANCE_SUM;
        }
        else if (accountCursor.matchesAccountType(UriFactory.Accounts.ViewMode.SAFE_TO_SPEND)) {
            rowType = RowType.ROW_SAFE_TO_SPEND;
        }
        return rowType.ordinal();
    }
    
    /**
     * Must equal the number of RowType constants, because every value from getItemViewType has to
     * fall in 0 to count minus 1.
     */
    @Override
    public final int getViewTypeCount() {
        return RowType.values().length;
    }
    
    @Override
    public final View getView(final int position, final View convertView, final ViewGroup viewGroup) {
        final LayoutInflater inflater = LayoutInflater.from(this.context);
        final CursorWrapper accountCursor = new CursorWrapper(this.read());
        accountCursor.cursor.moveToPosition(position);
        // Moves the cursor to the same position again, so the reads below still see the requested
        // row.
        final int itemViewType = this.getItemViewType(position);
        final boolean isDefaultRow = itemViewType == RowType.ROW_DEFAULT.ordinal();
        View rowView;
        // Header, subtitle and icon are looked up only for the default layout; the other two
        // layouts fill just container, title and value.
        if (convertView == null) {
            final ViewHolder viewHolder = new ViewHolder();
            if (isDefaultRow) {
                rowView = inflater.inflate(2131558614, viewGroup, false);
                viewHolder.header = (ListHeaderView)rowView.findViewById(R.id.list_view_header);
                viewHolder.subtitle = (TextView)rowView.findViewById(R.id.list_text_2);
                viewHolder.icon = (ImageView)rowView.findViewById(R.id.list_icon);
            }
            else if (itemViewType == RowType.ROW_BALANCE_SUM.ordinal()) {
                rowView = inflater.inflate(2131558618, viewGroup, false);
            }
            else if (itemViewType == RowType.ROW_SAFE_TO_SPEND.ordinal()) {
                rowView = inflater.inflate(2131558616, viewGroup, false);
            }
            else {
                rowView = convertView;
            }
            viewHolder.container = (LinearLayout)rowView.findViewById(R.id.list_view_item_container);
            viewHolder.title = (TextView)rowView.findViewById(R.id.list_text_1);
            viewHolder.value = (TextView)rowView.findViewById(R.id.list_text_value);
            rowView.setTag((Object)viewHolder);
        }
        else {
            rowView = convertView;
        }
        // The tag holds a holder matching this row's layout, because recycled views come back only
        // for the same view type.
        final ViewHolder holder = (ViewHolder)rowView.getTag();
        // Only focusable when isEnabled is true, that is the sum row or a PSD2 account that is
        // still initializing.
        holder.container.setFocusable(isEnabled(accountCursor));
        if (isDefaultRow) {
            holder.accountRef = accountCursor.cursor.getInt(accountCursor.cursor.getColumnIndex("accountRef"));
            // Product group, account type and license status are all stored as enum ordinals and
            // mapped back with values().
            holder.productGroup = AccountFeature.values()[accountCursor.cursor.getInt(accountCursor.cursor.getColumnIndex("productGroup"))];
            // Boolean.parseBoolean gives true only for the text "true" in any case, and false for
            // null or any other text.
            holder.internalPayment = Boolean.parseBoolean(accountCursor.cursor.getString(accountCursor.cursor.getColumnIndex("internalPayment")));
            holder.psd2AccountNumber = accountCursor.cursor.getString(accountCursor.cursor.getColumnIndex("psd2AccountNumber"));
            holder.bic = accountCursor.cursor.getString(accountCursor.cursor.getColumnIndex("BIC"));
            final UriFactory.Accounts.ViewMode kind = UriFactory.Accounts.ViewMode.values()[accountCursor.cursor.getInt(accountCursor.cursor.getColumnIndex("accountType"))];
            holder.kind = kind;
            holder.licenseStatus = LicenseStatus.values()[accountCursor.cursor.getInt(accountCursor.cursor.getColumnIndex("psd2AccountStatus"))];
            holder.title.setText((CharSequence)this.titleLabel(accountCursor));
            holder.subtitle.setText((CharSequence)this.accountLabel(accountCursor));
            final TextView subtitle = holder.subtitle;
            int visibility = View.VISIBLE;
            // These three types show a fixed title and no account number line.
            if (accountCursor.matchesAccountType(UriFactory.Accounts.ViewMode.MORTGAGE) || accountCursor.matchesAccountType(UriFactory.Accounts.ViewMode.NUMBER_OF_ACTIVE_PAYMENT_REQUESTS) || accountCursor.matchesAccountType(UriFactory.Accounts.ViewMode.INSURANCE)) {
                visibility = View.GONE;
            }
            subtitle.setVisibility(visibility);
            String label;
            // Portfolio rows show the depot value; every other type shows the balance label.
            if (accountCursor.matchesAccountType(UriFactory.Accounts.ViewMode.PORTFOLIO)) {
                label = accountCursor.cursor.getString(accountCursor.cursor.getColumnIndex("depotLabel"));
            }
            else {
                label = accountCursor.cursor.getString(accountCursor.cursor.getColumnIndex("balanceLabel"));
            }
            holder.value.setText((CharSequence)label);
            final TextView value = holder.value;
            final boolean isPaymentRequests = accountCursor.matchesAccountType(UriFactory.Accounts.ViewMode.NUMBER_OF_ACTIVE_PAYMENT_REQUESTS);
            boolean hideValue = false;
            // A payment requests row hides its count when it is null or exactly "0"; for example
            // "3" stays visible.
            if (isPaymentRequests && (label == null || label.equals("0"))) {
                hideValue = true;
            }
            int valueVisibility = View.VISIBLE;
            if (hideValue) {
                valueVisibility = View.GONE;
            }
            value.setVisibility(valueVisibility);
            // A label holding a minus sign, such as "-12,50", takes the first colour resource; all
            // others, including null, take the second.
            holder.value.setTextColor(ColorLoader.getColor(this.context, (label != null && label.contains("-")) ? 2131100081 : 2131100067));
            final ListHeaderView header = holder.header;
            int headerVisibility = View.GONE;
            // The header appears above mortgage, payment requests and insurance rows only when the
            // list has more than one row.
            if (this.getCount() > 1 && (accountCursor.matchesAccountType(UriFactory.Accounts.ViewMode.MORTGAGE) || accountCursor.matchesAccountType(UriFactory.Accounts.ViewMode.NUMBER_OF_ACTIVE_PAYMENT_REQUESTS) || accountCursor.matchesAccountType(UriFactory.Accounts.ViewMode.INSURANCE))) {
                headerVisibility = View.VISIBLE;
            }
            header.setVisibility(headerVisibility);
            holder.header.setOnClickListener((View.OnClickListener)null);
            holder.icon.setImageResource(AccountIconResolver.resolveIcon(holder.productGroup, kind, holder.bic));
            // Resets the enabled look, warning style and value icons that a recycled PSD2 row may
            // still carry, before the status checks below set them again.
            this.setRowEnabled(holder, true);
            TextStyles.applyWarning(this.context, holder.value, false);
            holder.value.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // PSD2 rows are changed by license status: initializing dims the row and swaps the
            // subtitle for a fixed placeholder, expired, revoked and invalid get one warning icon,
            // and outdated or update failed get another icon plus the warning text style.
            if (holder.isPsd2Account()) {
                final LicenseStatus licenseStatus = holder.licenseStatus;
                switch (licenseStatus) {
                    // NORMAL and any other status leave the row as reset above.
                    default: {
                        break;
                    }
                    case INITIALIZING: {
                        this.setRowEnabled(holder, false);
                        holder.subtitle.setText((CharSequence)"Gegevens ophalen");
                        break;
                    }
                    case EXPIRED:
                    case REVOKED: {
                        this.setLeadingIcon(holder.value, 2131230840);
                        break;
                    }
                    case INVALID: {
                        this.setLeadingIcon(holder.value, 2131230840);
                        break;
                    }
                    case OUTDATED:
                    case UPDATE_FAILED: {
                        this.setLeadingIcon(holder.value, 2131231038);
                        TextStyles.applyWarning(this.context, holder.value, true);
                        break;
                    }
                }
                boolean b4;
                if (licenseStatus == LicenseStatus.NORMAL || licenseStatus == LicenseStatus.UPDATE_FAILED || licenseStatus == LicenseStatus.OUTDATED) {
                    b4 = true;
                }
                else {
                    b4 = false;
                }
                // For an inactive status such as EXPIRED or INITIALIZING the balance text is
                // cleared, while the icon set above stays.
                if (!b4) {
                    holder.value.setText((CharSequence)"");
                }
            }
        }
        else if (itemViewType == RowType.ROW_BALANCE_SUM.ordinal()) {
            final String balanceLabel = accountCursor.cursor.getString(accountCursor.cursor.getColumnIndex("balanceLabel"));
            holder.value.setText((CharSequence)balanceLabel);
            holder.value.setTextColor(ColorLoader.getColor(this.context, (balanceLabel != null && balanceLabel.contains("-")) ? 2131100081 : 2131100067));
            // Set by hand because this holder never reads accountType, so isAccountBalanceSum can
            // still be used on the tag.
            holder.kind = UriFactory.Accounts.ViewMode.ACCOUNT_BALANCE_SUM;
        }
        else if (itemViewType == RowType.ROW_SAFE_TO_SPEND.ordinal()) {
            holder.kind = UriFactory.Accounts.ViewMode.SAFE_TO_SPEND;
            holder.accountRef = accountCursor.cursor.getInt(accountCursor.cursor.getColumnIndex("accountRef"));
            holder.safeToSpendAccountId = accountCursor.cursor.getString(accountCursor.cursor.getColumnIndex("safeToSpendAccountId"));
            holder.accountNumber = this.accountLabel(accountCursor);
            holder.alias = this.titleLabel(accountCursor);
        }
        return rowView;
    }
    
    /**
     * Portfolio rows get a fixed label in place of an account number.
     */
    private String accountLabel(final CursorWrapper accountCursor) {
        if (accountCursor.matchesAccountType(UriFactory.Accounts.ViewMode.PORTFOLIO)) {
            return "Portefeuillewaarde";
        }
        return accountCursor.cursor.getString(accountCursor.cursor.getColumnIndex("accountNumber"));
    }
    
    /**
     * Mortgage, insurance and payment requests rows get fixed titles; all other types use the
     * stored alias.
     */
    private String titleLabel(final CursorWrapper accountCursor) {
        if (accountCursor.matchesAccountType(UriFactory.Accounts.ViewMode.MORTGAGE)) {
            return "Voorbeeldbank Hypotheek";
        }
        if (accountCursor.matchesAccountType(UriFactory.Accounts.ViewMode.INSURANCE)) {
            return "Verzekeren";
        }
        if (accountCursor.matchesAccountType(UriFactory.Accounts.ViewMode.NUMBER_OF_ACTIVE_PAYMENT_REQUESTS)) {
            return "Betaalverzoeken";
        }
        return accountCursor.cursor.getString(accountCursor.cursor.getColumnIndex("alias"));
    }
    
    // Position of the payment requests row; the last position when there is none, -1 without a cursor.
    public final int indexOfPaymentRequests() {
        final Cursor read = this.read();
        int index = -1;
        if (read != null) {
            final CursorWrapper accountCursor = new CursorWrapper(read);
            accountCursor.hasRows();
            // Counts rows with moveToNext until one has the payment requests type; with rows
            // checking, savings and payment requests, index goes 0, 1, 2 and the loop stops at 2.
            do {
                if (!accountCursor.cursor.moveToNext()) {
                    return index;
                }
                ++index;
            } while (!accountCursor.matchesAccountType(UriFactory.Accounts.ViewMode.NUMBER_OF_ACTIVE_PAYMENT_REQUESTS));
        }
        return index;
    }
    
    /**
     * Ordinals are the view type ids, so adding or reordering constants changes both
     * getItemViewType and getViewTypeCount.
     */
    enum RowType
    {
        ROW_DEFAULT, 
        ROW_BALANCE_SUM, 
        ROW_SAFE_TO_SPEND
    }
    
    /**
     * Stored as the row view's tag; the fields set depend on the layout, so fields not set for a
     * row type keep their defaults or values from an earlier bind.
     */
    public static final class ViewHolder
    {
        public String accountNumber;
        public int accountRef;
        public String alias;
        String bic;
        LicenseStatus licenseStatus;
        public AccountFeature productGroup;
        public String psd2AccountNumber;
        public String safeToSpendAccountId;
        public boolean internalPayment;
        LinearLayout container;
        ListHeaderView header;
        UriFactory.Accounts.ViewMode kind;
        ImageView icon;
        TextView subtitle;
        TextView title;
        TextView value;
        
        /**
         * Each check compares a constant with kind, so a holder whose kind was never set gives
         * false instead of throwing.
         */
        public final boolean isAccountBalanceSum() {
            return UriFactory.Accounts.ViewMode.ACCOUNT_BALANCE_SUM.equals(this.kind);
        }
        
        public final boolean isInsurance() {
            return UriFactory.Accounts.ViewMode.INSURANCE.equals(this.kind);
        }
        
        public final boolean isMortgage() {
            return UriFactory.Accounts.ViewMode.MORTGAGE.equals(this.kind);
        }
        
        public final boolean isPaymentRequests() {
            return UriFactory.Accounts.ViewMode.NUMBER_OF_ACTIVE_PAYMENT_REQUESTS.equals(this.kind);
        }
        
        public final boolean isPortfolio() {
            return UriFactory.Accounts.ViewMode.PORTFOLIO.equals(this.kind);
        }
        
        public final boolean isPsd2Account() {
            return UriFactory.Accounts.ViewMode.PSD2_ACCOUNT.equals(this.kind);
        }
        
        public final boolean isSafeToSpend() {
            return UriFactory.Accounts.ViewMode.SAFE_TO_SPEND.equals(this.kind);
        }
    }
}
