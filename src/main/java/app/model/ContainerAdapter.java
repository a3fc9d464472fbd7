package app.model;

import java.io.IOException;

/**
 * An adapter class for {@link AssertionInfo}
 *
 */
public final class ContainerAdapter extends SignatureNotFoundException implements PluginList {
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
    public ContainerAdapter(XmlPullAttributes provider_,
                            PermissionRequest fieldReader_,
                            PluginData fieldWriter_) {
        this.provider_ = provider_;
        this.fieldReader_ = fieldReader_;
        this.fieldWriter_ = fieldWriter_;
    }

    /**
     * AssertionInfo writes its own fields. This adapter only handles a null value and supplies the
     * provider and field writer.
     */
    @Override
    public final void RemoteActionCompatParcelizer(InputChannel streamWriter, Object value) throws IOException {
        if (value != null) {
            AssertionInfo message = (AssertionInfo) value;
            // No field indexes live in this class, so any change to the field layout belongs in
            // AssertionInfo.write.
            message.serialize(provider_, streamWriter, fieldWriter_);
            return;
        }
        streamWriter.ComponentActivity$2();
    }

    @Override
    public final Object IconCompatParcelizer(InputEventSender streamReader) {
        // NULL is consumed and yields null. Otherwise a new AssertionInfo fills itself from the
        // reader.
        if (streamReader.setCheckable() != InputEventConsistencyVerifier.NULL) {
            AssertionInfo message = new AssertionInfo();
            // read is responsible for opening and closing the object. Nothing here consumes those
            // tokens.
            message.deserialize(provider_, streamReader, fieldReader_);
            return message;
        }
        streamReader.AppCompatViewInflater();
        return null;
    }
}
