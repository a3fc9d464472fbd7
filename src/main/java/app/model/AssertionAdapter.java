package app.model;

import java.io.IOException;

/**
 * An adapter class for {@link Assertion}
 *
 */
public final class AssertionAdapter extends SignatureNotFoundException implements PluginList {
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
    public AssertionAdapter(XmlPullAttributes provider_,
                            PermissionRequest fieldReader_,
                            PluginData fieldWriter_) {
        this.provider_ = provider_;
        this.fieldReader_ = fieldReader_;
        this.fieldWriter_ = fieldWriter_;
    }

    /**
     * Assertion writes its own fields. This adapter only handles null and passes along the
     * provider and field writer.
     */
    @Override
    public final void RemoteActionCompatParcelizer(InputChannel streamWriter, Object value) throws IOException {
        if (value != null) {
            Assertion message = (Assertion) value;
            // No field indexes live here, so layout changes belong in Assertion.write.
            message.write(provider_, streamWriter, fieldWriter_);
            return;
        }
        streamWriter.ComponentActivity$2();
    }

    @Override
    public final Object IconCompatParcelizer(InputEventSender streamReader) {
        // NULL is consumed and yields null. Otherwise a new Assertion reads its own fields,
        // including the surrounding object tokens.
        if (streamReader.setCheckable() != InputEventConsistencyVerifier.NULL) {
            Assertion message = new Assertion();
            message.read(provider_, streamReader, fieldReader_);
            return message;
        }
        streamReader.AppCompatViewInflater();
        return null;
    }
}
