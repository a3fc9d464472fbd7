/*
 * Reports a request's outcome: an error, a page of items with a next page id, success, or
 * cancellation.
 */
package app.model;

import java.util.List;

public interface ResponseCallback {
    void onError(String identifier, String location, String subId, String extra, TitledMessage request);

    void onItems(List<ItemRecord2> items, String nextPageId, TitledMessage request);

    void onSuccess(TitledMessage request);

    void onCancel();
}
