/*
 * Reads only the remote value, with flag false, and chooses 1 for any nonzero value and 0
 * otherwise.
 */
package app.model;

final class RemoteOnlyComparator implements AppWidgetProvider.TaskDescription {
    @Override
    public final AppWidgetProvider.TaskDescription.Selection select(final android.content.Context context, final java.lang.String id, final AppWidgetProvider.TaskDescription.ActionBar reader) {
        final AppWidgetProvider.TaskDescription.Selection selection = new AppWidgetProvider.TaskDescription.Selection();
        selection.remoteValue = reader.readRemote(context, id, false);
        // Any nonzero remote value, negative values included, gives 1; localValue is never read or
        // set here.
        if (selection.remoteValue == 0) {
            selection.choice = 0;
        } else {
            selection.choice = 1;
        }
        return selection;
    }
}
