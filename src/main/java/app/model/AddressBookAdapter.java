/*
 * Renders each row of an accounts cursor as a list item and splits the rows into an own-accounts
 * section and an address-book section, using the accountIsInternal column. getView reads the row
 * at the requested position and fills a cached view holder. It then looks one row back to decide
 * whether this row shows the section header. The search text and click listener given to the
 * constructor apply to every row.
 */
package app.model;

import java.math.BigDecimal;
import java.text.Normalizer;

public final class AddressBookAdapter extends CursorRowAdapter {
    private android.content.Context context;
    private java.lang.String searchText;
    private android.view.View.OnClickListener clickListener;

    public AddressBookAdapter(android.content.Context context, java.lang.String searchText, android.view.View.OnClickListener clickListener) {
        // The superclass gets no cursor and empty column mappings because getView binds every
        // field itself, so it reads rows only through getCursor().
        super(context, 2131558601, null, new String[]{}, new int[]{}, 0);
        this.context = context;
        this.searchText = searchText;
        this.clickListener = clickListener;
    }

    @Override
    public android.view.View getView(int position, android.view.View convertView, android.view.ViewGroup parent) {
        ViewHolder holder;
        // A recycled view already carries its holder in its tag, so only a newly inflated view has
        // its child views looked up.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = android.view.LayoutInflater.from(this.context).inflate(2131558601, parent, false);
            convertView.setTag(holder);
            holder.icon = (android.widget.ImageView) convertView.findViewById(nl.snsbank.snsbankieren.R.id.list_view_address_book_icon);
            holder.header = (HeaderTextView) convertView.findViewById(nl.snsbank.snsbankieren.R.id.list_view_address_book_header);
            holder.accountName = (android.widget.TextView) convertView.findViewById(nl.snsbank.snsbankieren.R.id.list_view_address_book_account_name);
            holder.accountNumber = (android.widget.TextView) convertView.findViewById(nl.snsbank.snsbankieren.R.id.list_view_address_book_account_number);
            holder.amount = (android.widget.TextView) convertView.findViewById(nl.snsbank.snsbankieren.R.id.list_view_address_book_amount);
            holder.selectedIcon = (android.widget.ImageView) convertView.findViewById(nl.snsbank.snsbankieren.R.id.list_view_address_book_selected);
            holder.divider = convertView.findViewById(nl.snsbank.snsbankieren.R.id.list_view_address_book_modify_divider);
            holder.modifyButton = (android.widget.ImageButton) convertView.findViewById(nl.snsbank.snsbankieren.R.id.list_view_address_book_modify);
        }
        // The holder is read back from the tag for both new and recycled views, so the rest of the
        // method treats them the same way.
        holder = (ViewHolder) convertView.getTag();
        CursorHolder wrapper = new CursorHolder(getCursor());
        // The shared cursor is moved to this row, and every column read below depends on this
        // position.
        wrapper.cursor.moveToPosition(position);
        String accountName = DutchTextFormatter.fullName(wrapper.cursor.getString(wrapper.cursor.getColumnIndex("accountName")), wrapper.cursor.getString(wrapper.cursor.getColumnIndex("accountNickName")));
        String accountNumber = wrapper.cursor.getString(wrapper.cursor.getColumnIndex("accountNumber"));
        String balance = wrapper.cursor.getString(wrapper.cursor.getColumnIndex("balance"));
        // A null or blank balance hides the amount. Any other text must parse as a decimal, or
        // BigDecimal throws NumberFormatException.
        BigDecimal amount = (balance == null || balance.trim().length() == 0) ? null : new BigDecimal(balance);
        // Boolean.parseBoolean is true only for "true" in any letter case, so a null or any other
        // value puts the row in the address-book section.
        boolean isInternal = Boolean.parseBoolean(wrapper.cursor.getString(wrapper.cursor.getColumnIndex("accountIsInternal")));
        String currentHeader = isInternal ? "Eigen rekeningen" : "Adresboek";
        holder.header.setText(currentHeader);
        holder.header.setOnClickListener(null);
        holder.accountName.setText(accountName);
        holder.accountNumber.setText(accountNumber);
        holder.modifyButton.setOnClickListener(this.clickListener);
        // The row position is stored on the modify button so the single shared click listener can
        // tell which row was tapped.
        holder.modifyButton.setTag(Integer.valueOf(position));
        if (amount != null) {
            holder.amount.setText(DutchTextFormatter.formatAmount(amount, true, true));
            // For example, a balance of "-12.50" has signum -1 and takes the first colour, while
            // "0" or "12.50" takes the second.
            holder.amount.setTextColor(ResourceColors.getColor(this.context, amount.signum() == -1 ? 2131100081 : 2131100067));
            holder.amount.setVisibility(android.view.View.VISIBLE);
        } else {
            holder.amount.setVisibility(android.view.View.GONE);
        }
        // The account number is compared without diacritics and without the plain-text pattern characters.
        holder.selectedIcon.setVisibility((isInternal || this.searchText == null || !this.searchText.equals(accountNumber != null
                ? Normalizer.normalize(accountNumber, Normalizer.Form.NFD)
                .replaceAll("\\p{InCombiningDiacriticalMarks}+", "").replaceAll(TextPatterns.Kind.PLAIN_TEXT.toString(), "")
                : null)) ? android.view.View.GONE : android.view.View.VISIBLE);
        // Internal rows hide the modify button and its divider, and address-book rows show both.
        holder.modifyButton.setVisibility(isInternal ? android.view.View.GONE : android.view.View.VISIBLE);
        holder.divider.setVisibility(isInternal ? android.view.View.GONE : android.view.View.VISIBLE);
        // The header is only shown on the first row of each section.
        String headerToCompare = null;
        // The position check keeps the first row from stepping before the start. moveToNext puts
        // the cursor back on this row so the icon lookup below reads the right row. For example,
        // rows internal, internal, external show headers only at positions 0 and 2.
        if (wrapper.cursor.getPosition() > 0 && wrapper.cursor.moveToPrevious()) {
            headerToCompare = Boolean.parseBoolean(wrapper.cursor.getString(wrapper.cursor.getColumnIndex("accountIsInternal"))) ? "Eigen rekeningen" : "Adresboek";
            wrapper.cursor.moveToNext();
        }
        // On the first row headerToCompare stays null, so the header is always shown there.
        holder.header.setVisibility(currentHeader.equals(headerToCompare) ? android.view.View.GONE : android.view.View.VISIBLE);
        if (isInternal) {
            // The stored value is used as an ordinal into AccountFeature.values(); a value outside
            // that range throws.
            holder.icon.setImageResource(AccountIconResolver.resolveIcon(AccountFeature.values()[wrapper.cursor.getInt(wrapper.cursor.getColumnIndex("accountProductGroup"))], UriFactory.Accounts.ViewMode.NORMAL, null));
            holder.icon.setVisibility(android.view.View.VISIBLE);
        } else {
            holder.icon.setVisibility(android.view.View.GONE);
        }
        return convertView;
    }

    /**
     * Caches one inflated row's child views so a recycled row skips the findViewById lookups.
     */
    static final class ViewHolder {
        android.widget.TextView accountName;
        android.widget.TextView accountNumber;
        android.view.View divider;
        HeaderTextView header;
        android.widget.ImageView icon;
        android.widget.TextView amount;
        android.widget.ImageButton modifyButton;
        android.widget.ImageView selectedIcon;

        private ViewHolder() {
        }
    }
}
