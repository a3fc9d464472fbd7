/*
 * Declares fourteen callbacks. Every one except onCancelled also receives the TitledMessage
 * request, so an implementation can tell which request each call belongs to.
 */
package app.model;

import java.util.Calendar;
import java.util.List;

/** Events that occur with the application. */
public interface RecordListener2 {


    /**
     * The widest callback has six arguments and, like the others, ends with the request.
     */
    void onRecordCreated(
        java.lang.String requestCode,
        List<LabelPairRecord> cartItems,
        StatusRecord2 text2,
        PaymentRoute bankAccount3,
        Calendar account3Id,
        TitledMessage request);

    void onPhotoUpdated(String requestCode, StatusRecord2 text2, TitledMessage request);

    void onPhotoAdded(StatusRecord2 text2, PaymentRoute bankAccount3, Calendar account3Id, TitledMessage request);

    /**
     * Takes two separate transaction lists plus a hasNext flag, followed by the request.
     */
    void onTransactionsLoaded(List<TransactionRecord> allItems, List<TransactionRecord> items, boolean hasNext, TitledMessage request);

    void onShippingLoaded(List<ShippingRecord> items1, TitledMessage request);

    void onCancelled();

    void onDeleted(TitledMessage request);

    void onItemsLoaded(List<ItemRecord2> items1, TitledMessage request);

    void onPhotoRenamed(String name, StatusRecord2 text2, TitledMessage request);

    void onOrdersLoaded(List<OrderRecord> allItems, TitledMessage request);

    void onOrderSaved(OrderRecord order, TitledMessage request);

    void onSaved(TitledMessage request);

    void onProfilesSaved(List<ProfileRecord4> allItems, TitledMessage request);

    void onStatusChanged(int status, TitledMessage request);

}
