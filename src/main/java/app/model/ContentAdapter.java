/*
 * Converts a ContentPayload to and from a token stream. Encode emits the content and content-type
 * strings, and decode builds a new payload from whatever fields arrive. Both directions answer a
 * null with a single null token. The collaborators are fixed once by the constructor: encode uses
 * the PluginData and decode uses the PermissionRequest to read each field id.
 */
package app.model;

public final class ContentAdapter extends SignatureNotFoundException implements PluginList
{
    public ContentAdapter(XmlPullAttributes xa, PermissionRequest pr, PluginData pw)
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

        final ContentPayload v = (ContentPayload) arg;
        final PluginData     e = encoder;

        // out.read() comes before any field and out.write() comes after the last, so any new field
        // must be emitted between these two calls.
        out.read();

        if ((Object) v != v.myContent)
        {
            // Each string field is announced through e.read with its own number before its value
            // is written.
            e.read(out, 18);
            out.read(v.myContent);
        }

        if ((Object) v != v.myContentType)
        {
            e.read(out, 12);
            out.read(v.myContentType);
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

        final ContentPayload v = new ContentPayload();
        final PermissionRequest   s = tagReader;

        in.beginObject();

        while (in.hasNext())
        {
            // A present value is read and continue jumps past the trailing nextNull. A null value
            // sets the field to null and breaks out of the switch, so nextNull below consumes the
            // null token.
            final int     item = s.readFieldId(in);
            final boolean opt  = in.peekToken() != InputEventConsistencyVerifier.NULL;

            switch (item)
            {
            case  9:
                if (opt)
                {
                    // A boolean token is kept as its text, so a content value of true decodes as
                    // the string "true".
                    v.myContent = (in.peekToken() != InputEventConsistencyVerifier.BOOLEAN
                                       ? in.nextString()
                                       : Boolean.toString(in.nextBoolean()));
                    continue;
                }
                else
                {
                    v.myContent = null;
                }
                break;

            case  8:
                if (opt)
                {
                    v.myContentType = (in.peekToken() != InputEventConsistencyVerifier.BOOLEAN
                                       ? in.nextString()
                                       : Boolean.toString(in.nextBoolean()));
                    continue;
                }
                else
                {
                    v.myContentType = null;
                }
                break;

            default:
                // For an unknown id the whole value is skipped, and continue keeps the reader
                // aligned on the next field.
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
