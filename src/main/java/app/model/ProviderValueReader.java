/*
 * Value reader that passes each request straight to AppWidgetProvider's static getRemoteValue and
 * getLocalValue, handing on the context, id and flag unchanged.
 */
package app.model;

final class ProviderValueReader implements AppWidgetProvider.TaskDescription.ActionBar {

    @Override
    public final int readRemote(android.content.Context context, java.lang.String id, boolean flag) {
        return AppWidgetProvider.getRemoteValue(context, id, flag);
    }

    @Override
    public final int readLocal(android.content.Context context, java.lang.String id) {
        return AppWidgetProvider.getLocalValue(context, id);
    }
}
