/*
 * Lists address-book entries with a display name and an account number, and underlines the part
 * that matches the current search. getView reuses a ViewHolder through the view tag and moves the
 * cursor from read() to the position. It shows the name built by DutchTextFormatter.fullName from
 * accountName and accountNickName, together with accountNumber. When the object returned by
 * ComponentActivity$2() is an AccountSearchProvider, its columnName chooses which text to search.
 * Names are matched as a substring regardless of case. Numbers are matched with whitespace removed
 * from the query and one optional whitespace character allowed between query characters.
 */
package app.model;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.text.Normalizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AddressBookAdapter2 extends Subset {
    private Context context;

    static final class ViewHolder {
        TextView accountNameView;
        TextView accountNumberView;

        ViewHolder() {
        }
    }

    public AddressBookAdapter2(Context context, Cursor cursor) {
        // The superclass gets layout 2131558601 and a column-to-view mapping, but getView inflates
        // 2131558604 and sets both texts itself.
        super(context, 2131558601, cursor, new String[]{"accountName", "accountNumber"}, new int[]{nl.snsbank.snsbankieren.R.id.list_view_address_book_account_name, nl.snsbank.snsbankieren.R.id.list_view_address_book_account_number}, 0);
        this.context = context;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            // The context must be an Activity, because it is cast to one to get the inflater; any
            // other context throws ClassCastException here.
            view = ((android.app.Activity) this.context).getLayoutInflater().inflate(2131558604, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.accountNameView = (TextView) view.findViewById(nl.snsbank.snsbankieren.R.id.list_view_address_book_account_name);
            viewHolder.accountNumberView = (TextView) view.findViewById(nl.snsbank.snsbankieren.R.id.list_view_address_book_account_number);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        Cursor cursor = read();
        // The cursor is shared, so it is moved to this row before any column is read.
        cursor.moveToPosition(position);
        String string = cursor.getString(cursor.getColumnIndex("accountName"));
        String string2 = cursor.getString(cursor.getColumnIndex("accountNickName"));
        viewHolder.accountNameView.setText(DutchTextFormatter.fullName(string, string2));
        viewHolder.accountNumberView.setText(cursor.getString(cursor.getColumnIndex("accountNumber")));
        if (ComponentActivity$2() instanceof AccountSearchProvider) {
            AccountSearchProvider accountSearchProvider = (AccountSearchProvider) ComponentActivity$2();
            CharSequence charSequence = accountSearchProvider.lastConstraint;
            String columnName = accountSearchProvider.columnName;
            if ("accountName".equals(columnName)) {
                TextView textView = viewHolder.accountNameView;
                SpannableString spannableString = new SpannableString(textView.getText());
                String text = textView.getText().toString();
                String query = charSequence.toString();
                // Both sides are lowercased with the formatter's locale so the match ignores case.
                // For example, "Jan de Vries" searched with "vries" gives index 7, and the
                // underline covers 7 to 12.
                int indexOf = (text != null ? text.toLowerCase(DutchTextFormatter.getLocale()) : null)
                        .indexOf(query != null ? query.toLowerCase(DutchTextFormatter.getLocale()) : null);
                if (indexOf >= 0) {
                    // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE. The span's length is the raw
                    // query's length.
                    spannableString.setSpan(new UnderlineSpan(), indexOf, charSequence.length() + indexOf, 18);
                    textView.setText(spannableString);
                }
            } else if ("accountNumber".equals(columnName)) {
                TextView textView2 = viewHolder.accountNumberView;
                SpannableString spannableString = new SpannableString(textView2.getText());
                String text = textView2.getText().toString();
                TextPatterns.Kind type = TextPatterns.Kind.PLAIN_TEXT;
                String digits;
                int offset;
                // When the text, with accents stripped, is a valid Dutch account, only element 3
                // of the split number is searched. offset shifts positions in that part back into
                // the full text, which is right when that part is the tail of the text.
                if (PrintJobInfo.Application.isValidDutchAccount(text != null

                        ? Normalizer.normalize(text, Normalizer.Form.NFD)
                        .replaceAll("\\p{InCombiningDiacriticalMarks}+", "").replaceAll(type.toString(), "") : text)) {
                    digits = DutchTextFormatter.splitAccountNumber(text)[3];
                    offset = text.length() - digits.length();
                } else {
                    digits = text;
                    offset = 0;
                }
                // Match the query while allowing optional whitespace between its characters.
                char[] chars = charSequence.toString().replaceAll("\\s", "").toCharArray();
                StringBuilder stringBuilder = new StringBuilder();
                for (int i2 = 0; i2 < chars.length; i2++) {
                    stringBuilder.append(Pattern.quote(String.valueOf(chars[i2])));
                    if (i2 < chars.length - 1) {
                        stringBuilder.append("[\\s]?");
                    }
                }
                // For example, the query "12 34" becomes "1234", and the pattern matches both
                // "1234" and "12 34" in the digits. An empty query matches at 0 with zero width.
                Matcher matcher = Pattern.compile(stringBuilder.toString()).matcher(digits);
                if (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    // For example, text of 18 chars with 10 digits gives offset 8, so a match at 2
                    // to 5 underlines 10 to 13.
                    spannableString.setSpan(new UnderlineSpan(), start + offset, end + offset, 18);
                    textView2.setText(spannableString);
                }
            }
        }
        return view;
    }
}
