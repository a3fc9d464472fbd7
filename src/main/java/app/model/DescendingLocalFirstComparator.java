/*
 * Reads the local value first and lets it set the flag for the remote read. It then picks 0 when
 * both values are zero, -1 when local is at least remote, and 1 otherwise.
 */
package app.model;

final class DescendingLocalFirstComparator implements AppWidgetProvider.TaskDescription {
    @Override
    public final AppWidgetProvider.TaskDescription.Selection select(final android.content.Context context, final java.lang.String id, final AppWidgetProvider.TaskDescription.ActionBar reader) {
        final AppWidgetProvider.TaskDescription.Selection selection = new AppWidgetProvider.TaskDescription.Selection();
        selection.localValue = reader.readLocal(context, id);
        // A nonzero local value makes the remote read use flag false; a zero local value makes it
        // use flag true.
        if (selection.localValue != 0) {
            selection.remoteValue = reader.readRemote(context, id, false);
        } else {
            selection.remoteValue = reader.readRemote(context, id, true);
        }
        if (selection.localValue == 0 && selection.remoteValue == 0) {
            selection.choice = 0;
        } else if (selection.localValue >= selection.remoteValue) {
            selection.choice = -1;
        } else {
            selection.choice = 1;
        }
        return selection;
    }
}
