/*
 * Converts AccountKey messages to and from a stream through three fields: an assertion list, an
 * fcParams string and a SigningRequest header. Writing puts a field key from fieldWriter_ before
 * each value. It delegates the list to the adapter PluginStub.write returns for an
 * AssertionListType and the header to the one PluginStub.ComponentActivity$2 returns. Reading
 * resolves indexes with fieldReader_ and fills a new AccountKey, closing the object when Keep()
 * reports no more fields.
 */
package app.model;

import java.io.IOException;
import java.util.List;

/**
 * An adapter class for {@link AccountKey}
 *
 */
public final class SignedPayloadAdapter extends SignatureNotFoundException implements PluginList {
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
     * @param provider Provides access to all the adapters for complex objects.
     * @param r        Reads and indexes fields in the message.
     * @param w        Writes field names to JSON.
     */
    public SignedPayloadAdapter(XmlPullAttributes provider,
                                PermissionRequest r,
                                PluginData w) {
        // The collaborators are stored once and reused by every read and write call on this
        // adapter.
        this.provider_ = provider;
        fieldReader_ = r;
        fieldWriter_ = w;
    }

    @Override
    public final void RemoteActionCompatParcelizer(InputChannel streamWriter, Object value) throws IOException {
        // A null value writes nothing of the object and ends with
        // streamWriter.ComponentActivity$2().
        if (value != null) {
            AccountKey message = (AccountKey) value;
            XmlPullAttributes provider = provider_;
            PluginData fieldWriter = this.fieldWriter_;
            // Opens the object. The write() call at the end closes it, so the field writes have to
            // stay between the two calls.
            streamWriter.read();
            if ((Object) message != message.myAssertions) {
                // Writer keys are 6 for assertions, 14 for fcParams and 16 for header. The reader
                // maps 20, 14 and 16, so only the assertion list uses different numbers on the two
                // sides.
                fieldWriter.read(streamWriter, 6);
                AssertionListType listType = new AssertionListType();
                List<Assertion> assertions = message.myAssertions;
                // The new AssertionListType lets PluginStub.write pick the list adapter, which
                // then writes the assertions.
                PluginStub.write(provider, listType, assertions).RemoteActionCompatParcelizer(streamWriter, assertions);
            }
            if ((Object) message != message.myFcParams) {
                fieldWriter.read(streamWriter, 14);
                streamWriter.read(message.myFcParams);
            }
            if ((Object) message != message.myHeader) {
                fieldWriter.read(streamWriter, 16);
                SigningRequest header = message.myHeader;
                PluginStub.ComponentActivity$2(provider, SigningRequest.class, header)
                        .RemoteActionCompatParcelizer(streamWriter, header);
            }

            streamWriter.write();
            return;
        }
        streamWriter.ComponentActivity$2();
    }

    @Override
    public final Object IconCompatParcelizer(InputEventSender streamReader) {
        // A NULL token returns null after AppCompatViewInflater. Any other token builds a new
        // AccountKey.
        if (streamReader.setCheckable() != InputEventConsistencyVerifier.NULL) {
            AccountKey message = new AccountKey();
            XmlPullAttributes provider = provider_;
            PermissionRequest r = fieldReader_;
            streamReader.ComponentActivity$2();
            while (streamReader.Keep()) {
                // The index comes from fieldReader_ before the value is checked for NULL, so each
                // pass handles exactly one field.
                int fieldIndex = r.ComponentActivity$2(streamReader);
                boolean isSet = streamReader.setCheckable() != InputEventConsistencyVerifier.NULL;
                switch (fieldIndex) {
                    case 14:
                        if (isSet) {
                            // A boolean token is stored as its text form, so false becomes the
                            // string "false". Any other token is read with setChecked().
                            message.myFcParams = streamReader.setCheckable() != InputEventConsistencyVerifier.BOOLEAN
                                    ? streamReader.setChecked()
                                    : Boolean.toString(streamReader.ImmLeaksCleaner());
                            continue;
                        } else {
                            message.myFcParams = null;
                        }
                        break;
                    case 16:
                        if (isSet) {
                            // The header is read by the adapter provider.write returns for
                            // SigningRequest.class, and continue then bypasses
                            // setBackgroundResource.
                            message.myHeader = provider.write(SigningRequest.class)
                                    .IconCompatParcelizer(streamReader);
                            continue;
                        } else {
                            message.myHeader = null;
                        }
                        break;
                    case 20:
                        if (isSet) {
                            // A fresh AssertionListType selects the list adapter, and its result
                            // is stored through an unchecked List cast.
                            message.myAssertions = (List) provider.write(new AssertionListType())
                                    .IconCompatParcelizer(streamReader);
                            continue;
                        } else {
                            message.myAssertions = null;
                        }
                        break;

                    // An unknown index such as 3 goes to AppCompatViewInflater and skips
                    // setBackgroundResource.
                    default:
                        streamReader.AppCompatViewInflater();
                        continue;
                }
                // a null value was present for a known field
                streamReader.setBackgroundResource();
            }
            // Closes the object. Fields absent from the stream keep the defaults of new
            // AccountKey().
            streamReader.IconCompatParcelizer();
            return message;
        }
        streamReader.AppCompatViewInflater();
        return null;
    }

}
