/*
 * Converts TransactionRequest messages to and from a stream through four fields: challenge,
 * header, policy and transaction list. The challenge string is written directly. The header and
 * policy go through the adapter PluginStub.ComponentActivity$2 returns for their class, and the
 * list goes through PluginStub.write with a TransactionListType. Reading walks fields by the index
 * fieldReader_ gives, delegates nested values to provider_.write adapters and fills a new
 * TransactionRequest. A null value is handled by a separate call in each direction.
 */
package app.model;

import java.io.IOException;
import java.util.List;

/**
 * An adapter class for {@link TransactionRequest}
 *
 */
public final class SignatureBlockAdapter extends SignatureNotFoundException implements PluginList {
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
    public SignatureBlockAdapter(XmlPullAttributes provider_,
                                 PermissionRequest fieldReader_,
                                 PluginData fieldWriter_) {
        // The three collaborators are shared by every call. Nothing else is stored, so one adapter
        // can serve many messages one after another.
        this.provider_ = provider_;
        this.fieldReader_ = fieldReader_;
        this.fieldWriter_ = fieldWriter_;
    }

    @Override
    public final void RemoteActionCompatParcelizer(InputChannel streamWriter, Object value) throws IOException {
        // Only a non-null value opens an object. A null value reaches
        // streamWriter.ComponentActivity$2() instead.
        if (value != null) {
            TransactionRequest message = (TransactionRequest) value;
            XmlPullAttributes provider = provider_;
            PluginData fieldWriter = this.fieldWriter_;
            // streamWriter.read() opens the object and streamWriter.write() closes it, so the four
            // field blocks have to stay between them.
            streamWriter.read();
            if ((Object) message != message.myChallenge) {
                // Writer keys are 15 for challenge, 16 for header, 0 for policy and 10 for
                // transactions. The reader uses 18, 16, 0 and 13 for the same fields. Header and
                // policy share their number on both sides; challenge and transactions do not.
                fieldWriter.read(streamWriter, 15);
                streamWriter.read(message.myChallenge);
            }
            if ((Object) message != message.myHeader) {
                fieldWriter.read(streamWriter, 16);
                SigningRequest header = message.myHeader;
                // Nested objects are written by the adapter PluginStub.ComponentActivity$2 picks
                // from the class and the value. The same pattern serves policy below.
                PluginStub.ComponentActivity$2(provider, SigningRequest.class, header)
                        .RemoteActionCompatParcelizer(streamWriter, header);
            }
            if ((Object) message != message.myPolicy) {
                fieldWriter.read(streamWriter, 0);
                TargetingRules policy = message.myPolicy;
                PluginStub.ComponentActivity$2(provider, TargetingRules.class, policy)
                        .RemoteActionCompatParcelizer(streamWriter, policy);
            }
            if ((Object) message != message.myTransaction) {
                fieldWriter.read(streamWriter, 10);
                TransactionListType listType = new TransactionListType();
                List<Transaction> transactions = message.myTransaction;
                // The transaction list goes through the adapter PluginStub.write returns for a new
                // TransactionListType and the list.
                PluginStub.write(provider, listType, transactions).RemoteActionCompatParcelizer(streamWriter, transactions);
            }
            streamWriter.write();
            return;
        }
        streamWriter.ComponentActivity$2();
    }

    @Override
    public final Object IconCompatParcelizer(InputEventSender streamReader) {
        // A NULL token yields null after AppCompatViewInflater. Any other token starts a new
        // TransactionRequest, and streamReader.ComponentActivity$2() opens it.
        if (streamReader.setCheckable() != InputEventConsistencyVerifier.NULL) {
            TransactionRequest message = new TransactionRequest();
            XmlPullAttributes provider = provider_;
            PermissionRequest r = fieldReader_;
            streamReader.ComponentActivity$2();
            // Repeats while streamReader.Keep() reports more fields. Each pass reads one field
            // index and one value.
            while (streamReader.Keep()) {
                int fieldIndex = r.ComponentActivity$2(streamReader);
                // isSet is decided before the switch, so each case only chooses between reading a
                // value and storing null.
                boolean isSet = streamReader.setCheckable() != InputEventConsistencyVerifier.NULL;
                switch (fieldIndex) {
                    case 0:
                        if (isSet) {
                            // provider.write(TargetingRules.class) supplies the adapter, whose
                            // IconCompatParcelizer reads the nested policy object. The continue
                            // then bypasses setBackgroundResource.
                            message.myPolicy = (TargetingRules) provider.write(TargetingRules.class)
                                    .IconCompatParcelizer(streamReader);
                            continue;
                        } else {
                            message.myPolicy = null;
                        }
                        break;
                    case 13:
                        if (isSet) {
                            // A fresh TransactionListType selects the list adapter. The result is
                            // stored through an unchecked List cast.
                            message.myTransaction = (List) provider.write(new TransactionListType())
                                    .IconCompatParcelizer(streamReader);
                            continue;
                        } else {
                            message.myTransaction = null;
                        }
                        break;
                    case 16:
                        if (isSet) {
                            message.myHeader = (SigningRequest) provider.write(SigningRequest.class)
                                    .IconCompatParcelizer(streamReader);
                            continue;
                        } else {
                            message.myHeader = null;
                        }
                        break;
                    case 18:
                        if (isSet) {
                            // A challenge stored as a string is read as text. A boolean token
                            // becomes its text form, so a stream value of true stores the
                            // challenge "true".
                            message.myChallenge = streamReader.setCheckable() != InputEventConsistencyVerifier.BOOLEAN
                                    ? streamReader.setChecked()
                                    : Boolean.toString(streamReader.ImmLeaksCleaner());
                            continue;
                        } else {
                            message.myChallenge = null;
                        }
                        break;
                    // Unknown indexes such as 7 are passed to AppCompatViewInflater, and
                    // setBackgroundResource is not called for them.
                    default:
                        streamReader.AppCompatViewInflater();
                        continue;
                }
                // Reached only after a known field was set to null in the branches above.
                streamReader.setBackgroundResource();
            }
            // Closes the object. Fields absent from the stream keep the values new
            // TransactionRequest() gave them.
            streamReader.IconCompatParcelizer();
            return message;
        }
        streamReader.AppCompatViewInflater();
        return null;
    }

}
