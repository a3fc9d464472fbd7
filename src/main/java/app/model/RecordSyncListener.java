/*
 * Declares fourteen callbacks through which results reach a listener, such as the one
 * HandlerHolder keeps. Every callback except onSyncComplete receives a BaseJsonEntity as its last
 * argument. Some also take a typed list, a SyncState, an int or a boolean.
 */
package app.model;

import java.util.List;

// Referenced classes of package o:
//            BaseJsonEntity, Transaction, TimedRecord2, TimedRecord, 
//            AmountRecord2, SyncState, ItemList2

public interface RecordSyncListener {

	public abstract void onEntityDeleted(BaseJsonEntity basejsonentity);

	/**
	 * Like onTransactionsWritten, this pairs a list with a SyncState, the same shape as
	 * HandlerHolder.Requests.sendPaged.
	 */
	public abstract void onAmountsSynced(List<AmountRecord2> list, SyncState syncstate, BaseJsonEntity basejsonentity);

	public abstract void onTimedRecordsSynced(List<TimedRecord> list, BaseJsonEntity basejsonentity);

	public abstract void onEntityLoaded(BaseJsonEntity basejsonentity);

	public abstract void onEntitySaved(BaseJsonEntity basejsonentity);

	public abstract void onEntityUpdated(BaseJsonEntity basejsonentity);

	public abstract void onItemsLoaded(List<ItemList2> list, BaseJsonEntity basejsonentity);

	public abstract void onEntityRead(BaseJsonEntity basejsonentity);

	public abstract void onEntityReadWithCode(int i, BaseJsonEntity basejsonentity);

	public abstract void onTimedRecordsRead(List<TimedRecord> list, boolean flag, BaseJsonEntity basejsonentity);

	/**
	 * The only callback with no arguments.
	 */
	public abstract void onSyncComplete();

	public abstract void onEntityWritten(BaseJsonEntity basejsonentity);

	public abstract void onTransactionsWritten(List<Transaction> list, SyncState syncstate, BaseJsonEntity basejsonentity);

	public abstract void onTimedRecords2Written(List<TimedRecord2> list, BaseJsonEntity basejsonentity);
}
