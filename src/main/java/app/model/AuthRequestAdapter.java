/*
 * Converts Authenticator messages to and from a stream through its three list fields: myAaid,
 * myExts and myKeyIDs. Writing emits a field key from fieldWriter_ for each list. It then hands
 * the list to the adapter that PluginStub.write returns for a fresh list-type object. Reading
 * walks the object's fields by the index fieldReader_ returns and fills a new Authenticator. Both
 * directions wrap the fields in an opening and a closing call, and a null value takes a separate
 * branch.
 */
package app.model;

import java.io.IOException;
import java.util.List;

/**
 * An adapter class for {@link Authenticator}
 *
 */
public final class AuthRequestAdapter extends SignatureNotFoundException implements PluginList {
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
    public AuthRequestAdapter(XmlPullAttributes provider_,
                              PermissionRequest fieldReader_,
                              PluginData fieldWriter_) {
        // These three collaborators are kept for the adapter's lifetime and shared by every read
        // and write call. The adapter holds no other state.
        this.provider_ = provider_;
        this.fieldReader_ = fieldReader_;
        this.fieldWriter_ = fieldWriter_;
    }

    @Override
    public final void RemoteActionCompatParcelizer(InputChannel streamWriter, Object value) throws IOException {
        // A null value writes no object at all and goes straight to the
        // streamWriter.ComponentActivity$2() call at the end.
        if (value != null) {
            Authenticator message = (Authenticator) value;
            XmlPullAttributes provider = provider_;
            PluginData fieldWriter = this.fieldWriter_;
            // streamWriter.read() opens the object and streamWriter.write() closes it, so every
            // field write has to stay between these two calls.
            streamWriter.read();
            if ((Object) message != message.myAaid) {
                // Writer keys (23 for myAaid, 20 for myExts, 4 for myKeyIDs) and reader indexes
                // (1, 19 and 7) are separate numberings. Changing one side leaves the other as it
                // is.
                fieldWriter.read(streamWriter, 23);
                // The new AaidListType lets PluginStub.write choose the adapter for the aaid list,
                // and that adapter writes the list.
                AaidListType listType = new AaidListType();
                List<String> aaid = message.myAaid;
                PluginStub.write(provider, listType, aaid).RemoteActionCompatParcelizer(streamWriter, aaid);
            }
            if ((Object) message != message.myExts) {
                fieldWriter.read(streamWriter, 20);
                ExtensionListType listType = new ExtensionListType();
                List<DataBlock> exts = message.myExts;
                PluginStub.write(provider, listType, exts).RemoteActionCompatParcelizer(streamWriter, exts);
            }
            if ((Object) message != message.myKeyIDs) {
                fieldWriter.read(streamWriter, 4);
                KeyIdListType listType = new KeyIdListType();
                List<String> keyIds = message.myKeyIDs;
                PluginStub.write(provider, listType, keyIds).RemoteActionCompatParcelizer(streamWriter, keyIds);
            }
            streamWriter.write();
            return;
        }
        streamWriter.ComponentActivity$2();
    }

    @Override
    public final Object IconCompatParcelizer(InputEventSender streamReader) {
        // When the next token is NULL, the same AppCompatViewInflater call used for unknown fields
        // runs and the method returns null. Otherwise a new Authenticator is built.
        if (streamReader.setCheckable() != InputEventConsistencyVerifier.NULL) {
            Authenticator message = new Authenticator();
            XmlPullAttributes provider = provider_;
            PermissionRequest r = fieldReader_;
            streamReader.ComponentActivity$2();
            // Each pass resolves the field index through fieldReader_ first and then checks
            // whether that field's value is NULL.
            while (streamReader.Keep()) {
                int fieldIndex = r.ComponentActivity$2(streamReader);
                boolean isSet = streamReader.setCheckable() != InputEventConsistencyVerifier.NULL;
                switch (fieldIndex) {
                    case 1:
                        if (isSet) {
                            AaidListType listType = new AaidListType();
                            message.myAaid = (List) provider.write(listType).IconCompatParcelizer(streamReader);
                            // A set value is consumed by the list adapter, so continue bypasses
                            // setBackgroundResource below. Only the null branches reach that call.
                            continue;
                        } else {
                            message.myAaid = null;
                        }
                        break;
                    case 7:
                        if (isSet) {
                            KeyIdListType listType = new KeyIdListType();
                            message.myKeyIDs = (List) provider.write(listType).IconCompatParcelizer(streamReader);
                            continue;
                        } else {
                            message.myKeyIDs = null;
                        }
                        break;
                    case 19:
                        if (isSet) {
                            ExtensionListType listType = new ExtensionListType();
                            message.myExts = (List) provider.write(listType).IconCompatParcelizer(streamReader);
                            continue;
                        } else {
                            message.myExts = null;
                        }
                        break;

                    // An unknown index, for example 5, goes to AppCompatViewInflater and also
                    // skips setBackgroundResource.
                    default:
                        streamReader.AppCompatViewInflater();
                        continue;
                }
                streamReader.setBackgroundResource();
            }
            // Closes the object. Fields that never appeared in the stream keep the values new
            // Authenticator() gave them.
            streamReader.IconCompatParcelizer();
            return message;
        }
        streamReader.AppCompatViewInflater();
        return null;
    }
}
