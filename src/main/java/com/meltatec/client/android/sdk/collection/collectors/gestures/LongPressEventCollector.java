/*
 * Records long-press gestures while started. start registers this collector as the emitter's
 * listener. Each onLongPress then builds a LongPressEventModel from the cached context ID, the
 * current event ID, the time from utils and the gesture's raw coordinates, and queues it through
 * the parent's addToQueue. stop unregisters the listener and clears the started flag.
 */
package com.meltatec.client.android.sdk.collection.collectors.gestures;

import kotlin.jvm.internal.Intrinsics;

import android.view.MotionEvent;

import com.meltatec.client.android.sdk.collection.CollectorID;
import com.meltatec.client.android.sdk.collection.ConfigKeys;
import com.meltatec.client.android.sdk.collection.DataQueueService;
import com.meltatec.client.android.sdk.collection.collectors.ContinuousCollector;
import com.meltatec.client.android.sdk.core.Utils;
import com.meltatec.client.android.sdk.core.context.ContextIDCache;
import com.meltatec.client.android.sdk.core.exceptions.InvalidOperationException;
import com.meltatec.client.android.sdk.core.logging.Log;


public final class LongPressEventCollector extends ContinuousCollector<LongPressEventModel> implements ILongPressEventListener {
   private final ContextIDCache contextIDCache;
   private final ILongPressEventEmitter longPressEventEmitter;
   private final Utils utils;

   public LongPressEventCollector(
      ContextIDCache contextIDCache,
      Utils utils,
      ILongPressEventEmitter longPressEventEmitter,
      DataQueueService queueService
   ) {
      super(queueService);
      Intrinsics.checkNotNullParameter(contextIDCache, "");
      Intrinsics.checkNotNullParameter(utils, "");
      Intrinsics.checkNotNullParameter(longPressEventEmitter, "");
      Intrinsics.checkNotNullParameter(queueService, "");
      this.contextIDCache = contextIDCache;
      this.utils = utils;
      this.longPressEventEmitter = longPressEventEmitter;
   }

   @Override
   public final CollectorID getCollectorID() {
      return CollectorID.LongPressEvents;
   }

   @Override
   public final ConfigKeys getConfigKey() {
      return ConfigKeys.isLongPressEvents;
   }

   @Override
   public final String getFriendlyName() {
      return "longPressEvents";
   }

   @Override
   public final void onLongPress(MotionEvent e) {
      Intrinsics.checkNotNullParameter(e, "");

      // Any failure while building or queueing the event is logged and swallowed, so an exception
      // never propagates back into the emitter's callback.
      try {
         long eventID = this.getCurrentEventId();
         long timestamp = this.utils.currentTimeMillis();
         // getRawX and getRawY give screen coordinates rather than coordinates relative to the
         // touched view.
         final LongPressEventModel longPressEvent = new LongPressEventModel(
            this.contextIDCache.get(),
            eventID,
            timestamp,
            e.getRawX(),
            e.getRawY()
         );
         this.addToQueue(longPressEvent);
      } catch (Throwable throwable) {
         Log.Companion.getLogger().error("error collecting long press event", throwable);
      }
   }

   @Override
   public final void start() {
      // A second start without a stop would register the listener again, so it is rejected with an
      // InvalidOperationException after logging.
      if (this.isStarted()) {
         final String message = "Long Press events collector is already started. Aborting the start operation.";
         Log.Companion.getLogger().error(message);
         throw new InvalidOperationException(message);
      } else {
         this.longPressEventEmitter.setEventListener(this);
         this.setStarted(true);
      }
   }

   /**
    * stop has no started check and can be called in any state. It always ends with the started
    * flag set to false.
    */
   @Override
   public final void stop() {
      this.longPressEventEmitter.removeEventListener(this);
      this.setStarted(false);
   }
}
