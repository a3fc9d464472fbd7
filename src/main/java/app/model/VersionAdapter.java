/*
 * Converts a VersionRecord's two int fields, major and minor, to and from a token stream. Encode
 * writes both numbers every time, boxing each with Integer.valueOf. Decode dispatches on field ids
 * read through the PermissionRequest and assigns whichever numbers it finds.
 */
package app.model;

public final class VersionAdapter extends SignatureNotFoundException implements PluginList
{
    public VersionAdapter(XmlPullAttributes xa, PermissionRequest pr, PluginData pw)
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

        final VersionRecord v = (VersionRecord) arg;
        final PluginData     e = encoder;

        out.read();

        // The int fields cannot be null, so both are written without the presence checks the other
        // adapters use.
        e.read(out, 8);
        out.writeNumber(Integer.valueOf(v.myMajor));

        e.read(out, 3);
        out.writeNumber(Integer.valueOf(v.myMinor));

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

        final VersionRecord v = new VersionRecord();
        final PermissionRequest   s = tagReader;

        in.beginObject();

        // For input where only the major id holds 2, myMajor becomes 2 and myMinor keeps the value
        // it was constructed with.
        while (in.hasNext())
        {
            final int     item = s.readFieldId(in);
            final boolean opt  = in.peekToken() != InputEventConsistencyVerifier.NULL;

            switch (item)
            {
            case 10:
                if (opt)
                {
                    try
                    {
                        // If nextInt throws NumberFormatException, it is rethrown as
                        // JsonSyntaxError with the same message and cause, so a non-numeric value
                        // surfaces as that error.
                        v.myMajor = in.nextInt();
                        continue;
                    }
                    catch (NumberFormatException x)
                    {
                        throw new JsonSyntaxError(x.getMessage(), x);
                    }
                }
                // A null value assigns nothing, so the field keeps whatever new VersionRecord()
                // gave it. The break then lets nextNull consume the null token.
                break;

            case 23:
                if (opt)
                {
                    try
                    {
                        v.myMinor = in.nextInt();
                        continue;
                    }
                    catch (NumberFormatException x)
                    {
                        throw new JsonSyntaxError(x.getMessage(), x);
                    }
                }
                break;

            default:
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
