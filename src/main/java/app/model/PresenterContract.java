/*
 * Declares what a payment screen's presenter must do: flush, submit a payment with or without a
 * reference, open a route with a payload, send or notify a result, or cancel. Every method but
 * flush takes a BaseJsonEntity as its last argument.
 */
package app.model;

import java.math.BigDecimal;
import java.util.Calendar;

/**
 * What a payment screen asks of its presenter: submit the payment, open a route, report the result
 * or cancel.
 */
public interface PresenterContract {
    void flush();

    void submit(BigDecimal amount, String transactionId, String entranceCode, String issuerId, String consumerName, String consumerIban, String consumerBic, Calendar date, String description, ChildModel status, String note, BaseJsonEntity baseJsonEntity);

    /**
     * Takes the same parameters as submit, with a reference string added just before the
     * BaseJsonEntity.
     */
    void submitWithReference(BigDecimal amount, String transactionId, String entranceCode, String issuerId, String consumerName, String consumerIban, String consumerBic, Calendar date, String description, ChildModel status, String note, String reference, BaseJsonEntity baseJsonEntity);

    void open(Route route, String payload, BaseJsonEntity baseJsonEntity);

    void sendResult(ChildModel childModel, String message, BaseJsonEntity baseJsonEntity);

    void notifyResult(ChildModel childModel, String message, BaseJsonEntity baseJsonEntity);

    void cancel(BaseJsonEntity baseJsonEntity);
}
