/*
 * Callback contract with one method per kind of outcome: plain status signals, route and path
 * selection, ledger and payload results, decimal totals, dates and transfers. Every method except
 * onStart receives the originating BaseJsonEntity as its last parameter, so an implementation can
 * see which entity the event came from.
 */
package app.model;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;

public interface ResultListener {

    void onFinish(BaseJsonEntity from);

    void onSubmit(Route list, String code, BaseJsonEntity from);

    void onCancel(BaseJsonEntity from);

    void onComplete(BaseJsonEntity from);

    void onMessage(String value, BaseJsonEntity from);

    void onSuccess(BaseJsonEntity from);

    void onError(BaseJsonEntity from);

    void onStart();

    void onResponse(String label, Route list, BaseJsonEntity from);

    void onResult(BaseJsonEntity from);

    void onRouteResult(String providerId, Route route, BaseJsonEntity from);

    void onPathResult(String path, Route route, BaseJsonEntity from);

    void onRouteSelected(String providerId, Route route, BaseJsonEntity from);

    void onLedgersResult(List<Ledger> ledgers, BaseJsonEntity from);

    void onPayloadResult(CompositePayload payload, BaseJsonEntity from);

    void onRouteChanged(Route list, BaseJsonEntity from);

    /**
     * Delivers three DecimalRecord values together, named accum, reserv and avail, in a single
     * call.
     */
    void onDecimalsResult(DecimalRecord accum, DecimalRecord reserv, DecimalRecord avail, BaseJsonEntity from);

    void onDateResult(Calendar date, String label, BaseJsonEntity from);

    void onRetry(BaseJsonEntity from);

    void onTransferResult(BigDecimal amount, BigDecimal fee, String currency, String ownAccount, BaseJsonEntity from);

    void onFailure(BaseJsonEntity from);

    void onDismiss(BaseJsonEntity from);

}
