/*
 * Callback methods that hand back a single entity, a bare error signal, an error flag, or lists of
 * strings, subscriptions or listings; four of the six also pass back the sentRequest entity.
 */
package app.model;

import java.util.List;

public interface ResultCallback {

    void onEntry(BaseJsonEntity entry);
    void onError();
    void onResult(boolean isError, BaseJsonEntity sentRequest);
    void onStrings(List<StringRecord> list, BaseJsonEntity sentRequest);
    void onSubscriptions(List<SubscriptionRecord> list, boolean isError, BaseJsonEntity sentRequest);
    void onListingsLoaded(List<Listing> targets, SubscriptionRecord record, boolean isError, int totalElements, int totalPages, long lastChanged, int version, BaseJsonEntity sentRequest);
}
