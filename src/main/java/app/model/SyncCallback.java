/*
 * Receives the outcomes of sync requests, one method per kind of result. Most methods take the
 * TitledMessage response as their last argument, and a few take a BaseJsonEntity instead.
 * SyncRequest.syncLocation calls onSyncStart and then onDataSynced once its call returns.
 */
package app.model;

public interface SyncCallback {
    void onAborted(TitledMessage reference);
    void onAccountsWritten(java.util.List<ItemRecord2> parcelables, TitledMessage reference);
    void onAgendaSync(AgendaMode mode, boolean indicator, java.lang.String period, PaymentRoute route, ConsentStatus status, PaymentRoute route2, TitledMessage reference);
    void onAmountsRead(java.math.BigDecimal first, java.math.BigDecimal second, int amount, int recipient, TitledMessage reference);
    void onCompleted(TitledMessage reference);
    /**
     * syncLocation passes the records and success fields of the ItemFlagRecord it sent, together
     * with the response of the reflective call.
     */
    void onDataSynced(java.util.List<DataRecord2> matches, boolean success, TitledMessage reference);
    void onFinished(TitledMessage reference);
    void onLineItemsSynced(java.util.List<LineItem> items, java.util.List<LineItem> taxes, java.util.Calendar date, PeriodType period, TitledMessage reference);
    void onNameSynced(java.lang.String name, TitledMessage reference);
    void onPairRead(java.lang.String latitude, java.lang.String longitude, TitledMessage reference);
    void onPairWritten(java.lang.String updated, java.lang.String created, TitledMessage reference);
    void onParcelablesSynced(java.util.List<ParcelableRecord> parcelables, TitledMessage reference);
    void onPaymentsSynced(java.util.List<Payment> accounts, TitledMessage reference);
    void onPlansSynced(java.util.List<BillingPlan> plans, TitledMessage reference);
    void onReadDone(TitledMessage reference);
    void onRefreshed(TitledMessage reference);
    void onStatusesRead(java.util.List<StatusRecord> statuses, TitledMessage reference);
    void onStringSynced(java.lang.String name, TitledMessage reference);
    void onStringWritten(java.lang.String name, TitledMessage reference);
    void onStringsSynced(java.lang.String period, java.lang.String day, TitledMessage reference);
    /**
     * In syncLocation this runs after the call has returned, immediately before onDataSynced. A
     * failed call skips both.
     */
    void onSyncStart();
    void onSynced(TitledMessage reference);
    void onTransactionsSynced(java.util.List<TransactionRecord> records, boolean owned, TitledMessage reference);
    void onWriteDone(TitledMessage reference);
    /**
     * The last five methods take a BaseJsonEntity result rather than a TitledMessage reference.
     */
    void onResult(java.lang.String title, BaseJsonEntity result);
    void onPair(java.lang.String first, BaseJsonEntity result);
    void onEntity(java.util.List<StatusRecord> statuses, BaseJsonEntity result);
    void handleTokenResult(BaseJsonEntity result);
    void handleParcelResult(java.lang.String title, java.lang.String subtitle, BaseJsonEntity result);
}
