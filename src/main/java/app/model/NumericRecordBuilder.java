/*
 * Builds a NumericRecord starting from NumericRecord.defaultRecord(). Both setters run
 * copyInstance when the built flag is set, then write through NumericRecord's static store methods
 * and return this for chaining.
 */
package app.model;

public final class NumericRecordBuilder extends MessageBuilder<NumericRecord, NumericRecordBuilder> {
    private NumericRecordBuilder() {
        super(NumericRecord.defaultRecord());
    }

    public final NumericRecordBuilder setIntValue(int value) {
        if (this.built) {
            copyInstance();
            this.built = false;
        }
        NumericRecord.storeIntValue((NumericRecord) this.instance, value);
        return this;
    }

    public final NumericRecordBuilder setLongValue(long value) {
        if (this.built) {
            copyInstance();
            this.built = false;
        }
        NumericRecord.storeLongValue((NumericRecord) this.instance, value);
        return this;
    }

    /**
     * The marker is not read; null is acceptable.
     */
    NumericRecordBuilder(CreationMarker creationMarker) {
        super(NumericRecord.defaultRecord());
    }
}
