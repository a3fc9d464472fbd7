package app.model;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Gives subclasses a listener list, an enabled flag and an abstract dispatch step; notifyListeners
 * calls onChanged on each listener.
 */
public abstract class Toolbar {
    public CopyOnWriteArrayList<Application.Callbacks.Listener> listeners;
    public boolean enabled;
    
    public Toolbar() {}
    
    /**
     * Only this constructor creates the list; the argument is ignored.
     */
    public Toolbar(boolean z) {
        listeners = new CopyOnWriteArrayList<>();
        enabled = false;
    }
    
    public abstract void dispatch();
    
    public final void notifyListeners() {
        // A CopyOnWriteArrayList iterator walks a snapshot, so listeners added or removed during
        // this pass don't affect it.
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            Application.Callbacks.Listener listener = (Application.Callbacks.Listener) it.next();
            listener.onChanged();
        }
    }
}
