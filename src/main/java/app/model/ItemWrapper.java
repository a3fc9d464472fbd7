/*
 * Passes the callbacks to SourceHolder and keeps the given RecordListener in a public field.
 */
package app.model;

public class ItemWrapper extends SourceHolder { 


    public RecordListener listener;


    public ItemWrapper(ToolbarCallbacks callbacks, RecordListener listener) {

        super(callbacks);

        this.listener = listener;
    }


}
