/*
 * A ControllerTask that, when executed, passes its stored TaskInput and TaskHost to
 * TaskHost.access$2000. Both are captured at construction time.
 */
package app.model;

final class HostCallbackTask extends ControllerTask {
    private final TaskHost host;
    private final TaskInput input;

    HostCallbackTask(TaskOwner taskOwner, TaskController taskController, TaskHost taskHost, TaskInput taskInput) {
        super(taskController);
        this.host = taskHost;
        this.input = taskInput;
    }

    @Override
    public final void execute() {
        TaskHost.access$2000(this.host, this.input);
    }
}
