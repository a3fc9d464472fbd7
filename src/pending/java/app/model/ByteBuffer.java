/*
 * Channel subclass that fulfils ByteChannel by forwarding attach to viewHost.add and detach to
 * viewHost.read.
 */
package app.model;

public class ByteBuffer extends Channel implements ByteChannel {
    ByteBuffer(android.content.Context context, android.view.ViewGroup viewGroup, android.view.View view) {
        super(context, viewGroup, view);
    }

    public static ByteBuffer wrap(android.view.ViewGroup viewGroup) {
        // The Channel from Channel.read is cast, so any other Channel subtype throws
        // ClassCastException, while null passes through.
        return (ByteBuffer) Channel.read(viewGroup);
    }

    @Override // app.model.ByteChannel
    public void attach(android.view.View view) {
        viewHost.add(view);
    }

    @Override // app.model.ByteChannel
    public void detach(android.view.View view) {
        viewHost.read(view);
    }
}
