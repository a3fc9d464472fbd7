/*
 * Screen factory that builds each screen by class name through Screen.instantiate, using the
 * context of the owning manager's host and null as the third argument.
 */
package app.model;

final class ManagerScreenFactory extends ScreenFactory {
    final ScreenManager manager;

    @Override
    public final Screen create(ClassLoader classLoader, String className) {
        ScreenHost host = this.manager.host;
        return Screen.instantiate(this.manager.host.context, className, null);
    }

    ManagerScreenFactory(ScreenManager manager) {
        super();
        this.manager = manager;
    }
}
