package app.model;

/**
 * A call on the remote service of a ServiceHost, run when the host's connection is up.
 */
public abstract class ServiceTask implements Runnable {
    final ServiceHost host;
    final boolean value;

    ServiceTask(ServiceHost host, boolean value) {
        this.host = host;
        this.value = value;
    }

    abstract void execute();

    @Override
    public final void run() {
        execute();
    }
}
