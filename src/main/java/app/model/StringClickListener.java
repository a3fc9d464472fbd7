/*
 * On click, passes the string captured at construction to the adapter listener's onAccountClick;
 * the clicked view is ignored.
 */
package app.model;

import android.view.View;
import android.view.View.OnClickListener;

public final class StringClickListener implements OnClickListener {
    private Psd2AccountAdapter adapter;
    private String value;

    @Override
    public final void onClick(View view) {
        this.adapter.listener.onAccountClick(this.value);
    }

    public StringClickListener(Psd2AccountAdapter psd2AccountAdapter, String str) {
        this.adapter = psd2AccountAdapter;
        this.value = str;
    }
}
