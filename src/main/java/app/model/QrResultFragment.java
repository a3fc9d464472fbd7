package app.model;

/**
 * Error-result variant with its own message set, image and button text.
 */
public final class QrResultFragment extends PaymentResultFragment {
    @Override
    protected final int getButtonTextResId() {
        return 2131886731;
    }

    @Override
    protected final int getImageResId() {
        return 2131231374;
    }

    @Override
    protected final String getShortcutKey() {
        return "async_qr";
    }
}
