/*
 * A dialog that wraps a single payment request's content fragment. newInstance stores the request
 * id in the arguments under "EXTRA_PAYMENT_REQUEST_ID", and createContentFragment reads it back
 * under the same key. Sharing an order record leads to navigation toward a destination resolved
 * with the user's chat alias.
 */
package app.model;

import android.os.Bundle;

/**
 * A dialog that shows a single payment request.
 */
public final class PaymentRequestDetailFragment extends BaseDialogFragment {

    public static PaymentRequestDetailFragment newInstance(String requestId) {
        PaymentRequestDetailFragment fragment = new PaymentRequestDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_PAYMENT_REQUEST_ID", requestId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final BaseFragment createContentFragment(Bundle bundle) {
        // The key must match the one written in newInstance; if it does not, a null id is passed
        // along.
        return PaymentRequestFragment.newInstance(bundle.getString("EXTRA_PAYMENT_REQUEST_ID"));
    }

    public final void setOrderRecord(OrderRecord orderRecord, String mailId) {
        onSelected(PaymentRequestShareFragment.destination(orderRecord, mailId));
    }

    public final void onSelected(NavigationRequest.Destination destination) {
        ChatSettings chatSettings = getComponent().getChatSettings();
        // The alias from getAlias(false) is resolved through the chat settings before it is
        // attached to the navigation request.
        navigate(NavigationRequest.create(destination, chatSettings.resolve(chatSettings.getAlias(false)), true));
    }
}
