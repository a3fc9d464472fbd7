/*
 * Changes the parent result screen's error view to use its own button text, image and "async_qr"
 * help key. Both factories reuse the parent's create to build the arguments bundle and then copy
 * it onto the new instance.
 */
package app.model;

public final class QrResultFragment extends PaymentResultFragment {
    public static QrResultFragment create(ActionType actionType, boolean isQrAction) {
        return createForStep(-1, actionType, isQrAction);
    }

    public static QrResultFragment createForStep(int errorCode, ActionType actionType, boolean isQrAction) {
        QrResultFragment fragment = new QrResultFragment();
        fragment.setArguments(PaymentResultFragment.create(errorCode, actionType, isQrAction).getArguments());
        return fragment;
    }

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
