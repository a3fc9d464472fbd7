/*
 * Builds an element string when the IconCompatParcelizer value from write() is at least 48, and
 * otherwise throws.
 */
package app.model;

public final class AutofillManagerInternal extends InputConnectionInspector {
    public AutofillManagerInternal(SurfaceView surfaceView) {
        super(surfaceView);
    }

    @Override
    public final java.lang.String buildElementString() throws OrientationEventListener, RecordingCanvas {
        if (write().IconCompatParcelizer >= 48) {
            java.lang.StringBuilder sb = new java.lang.StringBuilder();
            // The result is assembled in order: output from write(sb, 8), then "(392", the
            // computed int, ")", and finally the write text of the entry for 50.
            write(sb, 8);
            int write = InputMethodSubtypeArray.write(RemoteActionCompatParcelizer().read, 48, 2);
            sb.append("(392");
            sb.append(write);
            sb.append(')');
            sb.append(RemoteActionCompatParcelizer().write(50, null).write);
            return sb.toString();
        }
        // Any value below 48, including 0 or a negative, reaches this throw.
        throw OrientationEventListener.IconCompatParcelizer();
    }
}
