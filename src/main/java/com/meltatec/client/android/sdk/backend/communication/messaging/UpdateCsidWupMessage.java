package com.meltatec.client.android.sdk.backend.communication.messaging;

import kotlin.jvm.internal.Intrinsics;

import com.meltatec.client.android.sdk.backend.communication.ITransmissionResultListener;
import com.meltatec.client.android.sdk.backend.communication.ServerSession;

import app.model.DefaultsMarker;

/**
 * Class represents wup message about csid update. In this message we can tell the server on which platform we are
 * working, what is our muid, and what is our csid.
 */
public final class UpdateCsidWupMessage extends WupMessage {

   private boolean isMandatory;

   /**
    * @param requestID id of the request.
    */
   public UpdateCsidWupMessage(long requestID,
                               String platform,
                               String muid,
                               String contextName,
                               ServerSession csid,
                               String taskID,
                               ITransmissionResultListener resultHandler, boolean isMandatory) {
      // Java requires the super call first, so the null checks below run after the superclass
      // constructor has been given these values.
      super(requestID, platform, muid, contextName, csid, taskID, resultHandler);
      Intrinsics.checkNotNull(platform, ""); //$NON-NLS-1$
      Intrinsics.checkNotNull(csid, ""); //$NON-NLS-1$
      Intrinsics.checkNotNull(resultHandler, ""); //$NON-NLS-1$

      this.isMandatory = isMandatory;
   }

   /**
    * Uses the default (false) for isMandatory when bit 0x80 of the mask is set.
    */
   public UpdateCsidWupMessage(long requestID,
                               String platform,
                               String muid,
                               String contextName,
                               ServerSession csid,
                               String taskID,
                               ITransmissionResultListener resultHandler, boolean isMandatory,
                               int defaultsMask,
                               DefaultsMarker marker) {
      // Example: a mask of 0x81 has bit 0x80 set, so the message is non-mandatory. A mask of 0x100
      // leaves isMandatory as passed, because this class tests 0x80, not 0x100.
      this(requestID, platform, muid, contextName, csid, taskID, resultHandler,
            (defaultsMask & 0x80) != 0 ? false : isMandatory);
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
