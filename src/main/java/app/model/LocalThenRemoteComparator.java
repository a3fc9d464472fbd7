/*
 * Reads the local value first and uses it to set the flag for the remote read. It then picks 0
 * when both values are zero, 1 when remote is at least local, and -1 otherwise.
 */
package app.model;

final class LocalThenRemoteComparator implements AppWidgetProvider.TaskDescription {
    @Override
    public final AppWidgetProvider.TaskDescription.Selection select(final android.content.Context context, final java.lang.String id, final AppWidgetProvider.TaskDescription.ActionBar reader) {
        final AppWidgetProvider.TaskDescription.Selection selection = new AppWidgetProvider.TaskDescription.Selection();
        selection.localValue = reader.readLocal(context, id);
        if (selection.localValue != 0) {
            selection.remoteValue = reader.readRemote(context, id, false);
        } else {
            selection.remoteValue = reader.readRemote(context, id, true);
        }
        if (selection.localValue == 0 && selection.remoteValue == 0) {
            selection.choice = 0;
        } else if (selection.remoteValue >= selection.localValue) {
            selection.choice = 1;
        } else {
            selection.choice = -1;
        }
        return selection;
    }
}
