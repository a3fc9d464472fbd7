/*
 * Receives either a list of thumbnail records with an entity, or an error.
 */
package app.model;

import java.util.List;

public interface ResultCallback3 {

	void onResult(List<ThumbnailRecord2> setOfRecords, BaseJsonEntity jsonEntity);

	void onError();
}
