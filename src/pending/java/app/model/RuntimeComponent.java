/*
 * Abstract component that exposes the event runtime and its record store; closing the component
 * closes the store. A builder takes a context before build, as initialize does.
 */
package app.model;

import android.content.Context;
import java.io.Closeable;
import java.io.IOException;

@SingleInstance
public abstract class RuntimeComponent implements Closeable {

    interface ComponentBuilder {
        RuntimeComponent build();

        ComponentBuilder setContext(Context context);
    }

    public abstract EventRuntime getRuntime();

    abstract RecordStore getStore();

    RuntimeComponent() {
    }

    @Override
    public void close() throws IOException {
        getStore().close();
    }
}
