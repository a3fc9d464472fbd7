/*
 * Binds each row's addressValue column into a spinner text view and finds which cursor row is
 * flagged as the default address.
 */
package app.model;

import android.content.Context;

import nl.snsbank.snsbankieren.R;

public final class AddressSpinnerAdapter extends BaseCursorAdapter {
    public AddressSpinnerAdapter(Context context) {
        super(context, 2131558692, null, new String[] {"addressValue"},
                new int[] {R.id.spinner_digi_address_text1}, 0);
    }

    /**
     * Returns the position of the first row whose defaultAddress text parses as true. Only "true"
     * in any letter case counts; null or other text is false. The scan steps forward with
     * moveToNext from wherever the cursor currently sits. It falls back to 0 when no row matches
     * or the cursor is empty.
     */
    public final int getDefaultPosition() {
        int defaultPosition = 0;
        CursorWrapper wrapper = new CursorWrapper(getDataCursor());
        wrapper.hasRows();
        while (wrapper.cursor.moveToNext()) {
            String defaultAddress = wrapper.cursor.getString(wrapper.cursor.getColumnIndex("defaultAddress"));
            if (Boolean.parseBoolean(defaultAddress)) {
                defaultPosition = wrapper.cursor.getPosition();
                break;
            }
        }
        return defaultPosition;
    }
}
