/*
 * Callbacks for loading, refreshing, saving, updating and deleting a model.
 */
package app.model;

import java.util.List;

public interface RecordListener {

    void refresh();

    void onLoaded(List<MeasurementRecord2> measurementRecords, BaseJsonEntity model);

    void onSaved(BaseJsonEntity model);

    void onUpdated(BaseJsonEntity model);

    void onDeleted(BaseJsonEntity model);
}
