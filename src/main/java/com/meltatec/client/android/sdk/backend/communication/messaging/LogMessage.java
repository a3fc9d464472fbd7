package com.meltatec.client.android.sdk.backend.communication.messaging;

import kotlin.jvm.internal.Intrinsics;

import com.meltatec.client.android.sdk.backend.communication.ITransmissionResultListener;

import app.model.DefaultsMarker;

/**
 * Class represents wup message containing log details. Its data can be compressed before sending and then stored here
 * in form of String.
 */
public final class LogMessage extends Message {

   private final String data;

   private boolean isMandatory;

   /**
    * data is kept as given and returned unchanged by getFormatted(), so callers pass the
    * compressed string.
    */
   public LogMessage(String data, ITransmissionResultListener resultHandler, boolean isMandatory) {
      super(resultHandler);
      Intrinsics.checkNotNull(data, ""); //$NON-NLS-1$
      Intrinsics.checkNotNull(resultHandler, ""); //$NON-NLS-1$

      this.data = data;

      this.isMandatory = isMandatory;
   }

   /**
    * Uses the default (false) for isMandatory when bit 4 of the mask is set.
    */
   public LogMessage(String data, ITransmissionResultListener resultHandler, boolean isMandatory, int defaultsMask,
                     DefaultsMarker marker) {
      // Example: a mask of 6 has bit 4 set, so isMandatory becomes false. A mask of 2 keeps the
      // value passed in. The marker argument is never read.
      this(data, resultHandler, (defaultsMask & 4) != 0 ? false : isMandatory);
   }

   @Override
   public final String getFormatted() {
      return data;
   }

   @Override
   public final boolean isMandatory() {
      return isMandatory;
   }

   @Override
   public final void setMandatory(boolean mandatory) {
      isMandatory = mandatory;
   }
}
