/*
 * Receives the results of a request. onStart carries no data, and each other method delivers its
 * records together with a TitledMessage reference.
 */
package app.model;

public interface ResultCallback2 {
    void onComposed(java.util.List<ComposedRecord> records, TitledMessage reference);
    void onContact(NameFormatRecord record, TitledMessage reference);
    void onDevices(java.util.List<DeviceRecord> records1, TitledMessage reference);
    void onNamedCount(NamedCountRecord record, TitledMessage reference);
    void onNamesWritten(java.util.List<NameFormatRecord> records, TitledMessage reference);
    void onReadDone(TitledMessage reference);
    void onSingle(TitledMessage reference);
    void onStart();
}
