package app.model;

import java.io.IOException;

/**
 * An adapter class for {@link DataBlock}
 *
 */
public final class DataBlockAdapter extends SignatureNotFoundException implements PluginList {
    /**
     * Provides access to all the adapters for complex objects.
     */
    private XmlPullAttributes provider_;
    /**
     * Reads and indexes fields in the message.
     */
    private PermissionRequest fieldReader_;
    /**
     * Writes field names to JSON.
     */
    private PluginData fieldWriter_;

    /**
     * Constructor.
     *
     * @param provider_    Provides access to all the adapters for complex objects.
     * @param fieldReader_ Reads and indexes fields in the message.
     * @param fieldWriter_ Writes field names to JSON.
     */
    public DataBlockAdapter(XmlPullAttributes provider_,
                            PermissionRequest fieldReader_,
                            PluginData fieldWriter_) {
        this.provider_ = provider_;
        this.fieldReader_ = fieldReader_;
        this.fieldWriter_ = fieldWriter_;
    }

    /**
     * Writes a DataBlock as one object. A null value takes the
     * streamWriter.ComponentActivity$2 path instead.
     */
    @Override
    public final void RemoteActionCompatParcelizer(InputChannel streamWriter, Object value) throws IOException {
        if (value != null) {
            DataBlock message = (DataBlock) value;
            PluginData fieldWriter = this.fieldWriter_;
            streamWriter.read();
            if ((Object) message != message.myData) {
                fieldWriter.read(streamWriter, 1);
                streamWriter.read(message.myData);
            }

            // The fail flag is written every time, unlike the data and id strings, which sit
            // behind their own checks.
            fieldWriter.read(streamWriter, 2);
            streamWriter.read(message.myFail_if_unknown);

            if ((Object) message != message.myId) {
                fieldWriter.read(streamWriter, 22);
                streamWriter.read(message.myId);
            }
            streamWriter.write();
            return;
        }
        streamWriter.ComponentActivity$2();
    }

    @Override
    public final Object IconCompatParcelizer(InputEventSender streamReader) {
        // NULL is consumed and yields null. Any other token is read as an object of fields.
        if (streamReader.setCheckable() != InputEventConsistencyVerifier.NULL) {
            DataBlock message = new DataBlock();
            XmlPullAttributes provider = provider_;
            PermissionRequest r = fieldReader_;
            streamReader.ComponentActivity$2();
            while (streamReader.Keep()) {
                int fieldIndex = r.ComponentActivity$2(streamReader);
                boolean isSet = streamReader.setCheckable() != InputEventConsistencyVerifier.NULL;
                switch (fieldIndex) {
                    // Fields are matched by the index fieldReader_ returns, so input order does
                    // not matter.
                    case 3:
                        if (isSet) {
                            // A BOOLEAN token becomes the text "true" or "false" rather than
                            // failing the string field.
                            message.myId = streamReader.setCheckable() != InputEventConsistencyVerifier.BOOLEAN
                                    ? streamReader.setChecked()
                                    : Boolean.toString(streamReader.ImmLeaksCleaner());
                            continue;
                        } else {
                            message.myId = null;
                        }
                        break;
                    case 4:
                        if (isSet) {
                            message.myData = streamReader.setCheckable() != InputEventConsistencyVerifier.BOOLEAN
                                    ? streamReader.setChecked()
                                    : Boolean.toString(streamReader.ImmLeaksCleaner());
                            continue;
                        } else {
                            message.myData = null;
                        }
                        break;
                    // Unlike the two string fields, the fail flag is never set to null from input.
                    case 17:
                        if (isSet) {
                            // The boxed Boolean is read through the adapter the provider returns
                            // for Boolean.class.
                            message.myFail_if_unknown = (Boolean) provider.write(Boolean.class)
                                    .IconCompatParcelizer(streamReader);
                            continue;
                        }
                        // a null value leaves the current value untouched
                        break;

                    // Unknown indexes are skipped, so fields this class does not model are
                    // ignored.
                    default:
                        streamReader.AppCompatViewInflater();
                        continue;
                }
                streamReader.setBackgroundResource();
            }
            // Closes the object. Absent fields keep the defaults of new DataBlock().
            streamReader.IconCompatParcelizer();
            return message;
        }
        streamReader.AppCompatViewInflater();
        return null;
    }
}
