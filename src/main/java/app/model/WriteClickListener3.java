package app.model;

import android.view.View;

/**
 * Click listener that passes a stored value to the fragment's write method.
 */
public final class WriteClickListener3
        implements View.OnClickListener {
    // Fragment that receives the value on click.
    private Psd2AccountFragment fragment;
    private String value;

    /**
     * Constructor.
     *
     * @param fragment The fragment that receives the value.
     * @param value The value passed on click.
     */
    public WriteClickListener3 (Psd2AccountFragment fragment, String value) {
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public final void onClick (View view) {
        fragment.registerReceiver(value);
    }
}
