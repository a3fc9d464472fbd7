/*
 * Converts a SigningRequest to and from a token stream. The app id and server data are written as
 * strings, and the AuthOperation and VersionRecord members go to adapters looked up through the
 * XmlPullAttributes held since construction. Decode builds a new request and dispatches on each
 * field id. Nested objects are given to the adapter that attributes.write returns for their class.
 */
package app.model;

public final class RequestAdapter extends SignatureNotFoundException implements PluginList
{
    public RequestAdapter(XmlPullAttributes xa, PermissionRequest pr, PluginData pw)
    {
        attributes = xa;
        tagReader = pr;
        encoder = pw;
    }

    @Override
    public final void encode(final InputChannel out, final Object arg)
                              throws java.io.IOException
    {
        if (arg == null)
        {
            out.writeNull();
            return;
        }

        final SigningRequest v = (SigningRequest) arg;
        final XmlPullAttributes    db = attributes;
        final PluginData     e = encoder;

        // Fields are written between out.read() and out.write() in this order: app id, op, server
        // data, version.
        out.read();

        if ((Object) v != v.myAppID)
        {
            e.read(out, 7);
            out.read(v.myAppID);
        }

        if ((Object) v != v.myOp)
        {
            e.read(out, 11);
            // The operation is not written inline: PluginStub.adapterFor picks an adapter from the
            // declared class and the value, and that adapter's encode writes it.
            PluginStub.adapterFor(db, AuthOperation.class, v.myOp)
                         .encode(out, v.myOp);
        }

        if ((Object) v != v.myServerData)
        {
            e.read(out, 24);
            out.read(v.myServerData);
        }

        if ((Object) v != v.myUpv)
        {
            e.read(out, 21);
            PluginStub.adapterFor(db, VersionRecord.class, v.myUpv)
                         .encode(out, v.myUpv);
        }

        out.write();
    }

    @Override
    public final Object decode(final InputEventSender in)
    {
        if (in.peekToken() == InputEventConsistencyVerifier.NULL)
        {
            in.skipValue();
            return null;
        }

        final SigningRequest v = new SigningRequest();
        final XmlPullAttributes    db = attributes;
        final PermissionRequest   s = tagReader;

        in.beginObject();

        while (in.hasNext())
        {
            // Each pass reads one field id. A non-null value is read and continue skips the
            // trailing nextNull. A null value clears the field and breaks, so nextNull consumes
            // the null token.
            final int     item = s.readFieldId(in);
            final boolean opt  = in.peekToken() != InputEventConsistencyVerifier.NULL;

            switch (item)
            {
            case 24:
                if (opt)
                {
                    // A boolean token becomes its text, so an app id given as false is stored as
                    // "false".
                    v.myAppID = (in.peekToken() != InputEventConsistencyVerifier.BOOLEAN
                                       ? in.nextString()
                                       : Boolean.toString(in.nextBoolean()));
                    continue;
                }
                else
                {
                    v.myAppID = null;
                }
                break;

            case 21:
                if (opt)
                {
                    // The nested version object goes to the adapter that attributes.write returns
                    // for VersionRecord, and the result is cast back to that class.
                    v.myUpv = (VersionRecord)
                                db.write(VersionRecord.class).decode(in);
                    continue;
                }
                else
                {
                    v.myUpv = null;
                }
                break;

            case 15:
                if (opt)
                {
                    v.myOp = (AuthOperation)
                                db.write(AuthOperation.class).decode(in);
                    continue;
                }
                else
                {
                    v.myOp = null;
                }
                break;

            case  2:
                if (opt)
                {
                    v.myServerData = (in.peekToken() != InputEventConsistencyVerifier.BOOLEAN
                                       ? in.nextString()
                                       : Boolean.toString(in.nextBoolean()));
                    continue;
                }
                else
                {
                    v.myServerData = null;
                }
                break;

            default:
                // For an unrecognised id its value is skipped, so the reader stays on field
                // boundaries.
                in.skipValue();
                continue;
            }

            // consume the null token of a null-valued field
            in.nextNull();
        }

        in.endObject();
        return v;
    }

    private XmlPullAttributes attributes;
    private PermissionRequest tagReader;
    private PluginData encoder;
}
