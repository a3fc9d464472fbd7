/*
 * Base for outgoing messages: it holds the listener for transmission results, while subclasses
 * supply the formatted payload text and a mandatory flag that can be changed after construction.
 */
package com.meltatec.client.android.sdk.backend.communication.messaging;

import kotlin.jvm.internal.Intrinsics;

import com.meltatec.client.android.sdk.backend.communication.ITransmissionResultListener;


public abstract class Message {

   private final ITransmissionResultListener resultHandler;

   public Message(ITransmissionResultListener resultHandler) {
      Intrinsics.checkNotNull(resultHandler, "");

      this.resultHandler = resultHandler;
   }

   public final ITransmissionResultListener getResultHandler() {
      return resultHandler;
   }

   public abstract boolean isMandatory();

   public abstract String getFormatted();

   public abstract void setMandatory(boolean value);
}
