/*
 * A message type with an int and a long field, whose default instance is registered with
 * ProtoMessage when the class loads; dynamicMethod answers the base class's requests by number.
 */
package app.model;

public final class NumericRecord extends ProtoMessage<NumericRecord, NumericRecordBuilder> {
    static final NumericRecord DEFAULT_INSTANCE = new NumericRecord();

    static {
        registerDefaultInstance(NumericRecord.class, DEFAULT_INSTANCE);
    }

    private int intValue;
    private long longValue;

    private NumericRecord() {
    }

    @Override
    protected Object dynamicMethod(int method, Object arg1, Object arg2) {
        switch (method) {
            case 1:
                return (byte) 1;
            case BUILD_MESSAGE_INFO:
                // The names listed are those of the two private fields below.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"intValue", "longValue"});
            case NEW_MUTABLE_INSTANCE:
                return new NumericRecord();
            case NEW_BUILDER:
                return new NumericRecordBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                // Any other request number gives null.
                return null;
        }
    }

    static NumericRecord defaultRecord() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The fields have no setters; these static helpers are the only shown way to change them.
     */
    static void storeIntValue(NumericRecord record, int value) {
        record.intValue = value;
    }

    static void storeLongValue(NumericRecord record, long value) {
        record.longValue = value;
    }
}
