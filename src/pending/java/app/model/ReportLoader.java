/*
 * Sends an empty PlaceholderRecord2 to "/p/d" through a service object obtained by reflection on
 * the account key. The ScheduledEvent2 passed alongside it is read field by field after the call
 * and handed, with the response, to the visibility holder's result handler. Failures leave through
 * sneakyThrow.
 */
package app.model;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import app.model.WebSettings;

public final class ReportLoader extends ServiceCallTask {

   public ReportLoader(BundleService service, Bundle bundle) {
      super(service, bundle);
   }

   @Override
   public final void execute(Bundle bundle) {
      try {
         VisibilityHolder holder = this.context.getVisibilityHolder();
         PlaceholderRecord2 request = new PlaceholderRecord2();
         ScheduledEvent2 event = new ScheduledEvent2();
         AccountKey accountKey = holder.accountClient.getAccountKey();

         Object service;
         try {
            int tableIndex = View.resolveSize(0, 0) + 4;
            int entryIndex = ExpandableListView.getPackedPositionGroup(0L) + 693;
            // PointF.length(0, 0) is 0, so the char argument below is 0.
            float zeroLength = PointF.length(0.0F, 0.0F);
            service = ((Class<?>)WebSettings.write(tableIndex, entryIndex, (char)(zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1))).getMethod("read", new Class[0]).invoke(accountKey, new Object[0]);
         } catch (Throwable e) {
            // Rethrows the wrapped cause when there is one, otherwise the throwable itself.
            Throwable cause = e.getCause();
            if(cause != null) {
               throw cause;
            }

            throw e;
         }

         BaseJsonEntity response;
         try {
            Object[] arguments = new Object[4];
            arguments[3] = 10000;
            arguments[2] = event;
            arguments[1] = request;
            arguments[0] = "/p/d";
            long uptime = SystemClock.uptimeMillis();
            // For positive uptime the sign is 1, giving table index 4 as in the other calls.
            response = (BaseJsonEntity)((Class<?>)WebSettings.write((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 3, 713 - Color.green(0), (char)(TextUtils.indexOf("", '0', 0) + 21963))).getMethod("read", String.class, BaseJsonEntity.class, BaseJsonEntity.class, int.class).invoke(service, arguments);
         } catch (Throwable e) {
            Throwable cause = e.getCause();
            if(cause != null) {
               throw cause;
            }

            throw e;
         }

         // Loading is marked finished before the event fields are delivered.
         holder.resultHandler.finishLoading();
         holder.resultHandler.deliverEvent(event.eventId, event.title, event.startDate, event.endDate, event.location, event.description, event.status, event.reference, response);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
