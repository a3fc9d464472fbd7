/*
 * Holds an assertion scheme and assertion string and moves them to and from a streamed object
 * form. write emits only the non-null fields, each after a name picked by index through the
 * PluginData. read resolves each name to a tag through the PermissionRequest, skips null values
 * and ignores tags other than 5 and 6.
 */
package app.model;

import java.io.IOException;

/**
 * A UAF authenticator assertion: its scheme and the base64url assertion data. It writes and
 * reads its own object, fields by tag.
 */
public final class Assertion {
    String myAssertionScheme;
    String myAssertion;

    public final void write(XmlPullAttributes gson, InputChannel out, PluginData names) throws IOException {
        out.beginObject();
        if (this.myAssertionScheme != null) {
            names.read(out, 9);
            out.value(this.myAssertionScheme);
        }
        if (this.myAssertion != null) {
            names.read(out, 13);
            out.value(this.myAssertion);
        }
        out.endObject();
    }

    public final void read(XmlPullAttributes gson, InputEventSender in, PermissionRequest tags) {
        in.beginObject();
        while (in.hasNext()) {
            int tag = tags.resolve(in);
            // A null value is consumed and leaves the field unchanged, so an absent field and a
            // null one read the same.
            if (in.peek() == InputEventConsistencyVerifier.NULL) {
                in.nextNull();
                continue;
            }
            switch (tag) {
                case 5:
                    this.myAssertionScheme = in.nextString();
                    break;
                case 6:
                    this.myAssertion = in.nextString();
                    break;
                default:
                    in.skipValue();
                    break;
            }
        }
        in.endObject();
    }
}
