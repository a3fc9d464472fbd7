package com.meltatec.client.android.sdk.backend.communication.messaging;

import kotlin.jvm.internal.Intrinsics;

import com.meltatec.client.android.sdk.backend.communication.ITransmissionResultListener;
import com.meltatec.client.android.sdk.backend.communication.ServerSession;

import app.model.DefaultsMarker;

import org.json.JSONArray;

/**
 * Class represents wup data message. Its data can be compressed before sending and then stored here in form of String.
 * Class contains all metadata fields (muid, contextName, etc.).
 */
public final class DataWupMessage extends WupMessage {

   private boolean isMandatory;

   /**
    * Only platform, csid, data and resultHandler are null-checked here. muid, contextName and sid
    * go to the superclass unchecked.
    */
   public DataWupMessage(long requestID,
                         String platform,
                         String muid,
                         String contextName,
                         ServerSession csid,
                         String sid,
                         String data,
                         ITransmissionResultListener resultHandler,
                         boolean isMandatory) {
      // Java requires the super call first, so the checks below run after the superclass
      // constructor has already received these values.
      super(requestID, platform, muid, contextName, csid, sid, resultHandler);
      Intrinsics.checkNotNull(platform, ""); //$NON-NLS-1$
      Intrinsics.checkNotNull(csid, ""); //$NON-NLS-1$
      Intrinsics.checkNotNull(data, ""); //$NON-NLS-1$
      Intrinsics.checkNotNull(resultHandler, ""); //$NON-NLS-1$

      this.isMandatory = isMandatory;

      setData(data);
   }

   /**
    * Uses the default (false) for isMandatory when bit 0x100 of the mask is set.
    */
   public DataWupMessage(long requestID,
                         String platform,
                         String muid,
                         String contextName,
                         ServerSession csid,
                         String sid,
                         String data,
                         ITransmissionResultListener resultHandler,
                         boolean isMandatory,
                         int defaultsMask,
                         DefaultsMarker marker) {
      // Example: a mask of 0x104 has bit 0x100 set, so the message is not mandatory whatever
      // isMandatory was. The marker argument is never read.
      this(requestID, platform, muid, contextName, csid, sid, data, resultHandler,
            (defaultsMask & 0x100) != 0 ? false : isMandatory);
   }

   /**
    * The (already compressed) payload goes into the "d" parameter as a single-element array, not
    * as a bare string.
    */
   private void setData(String data) {
      JSONArray dataArray = new JSONArray();
      dataArray.put(data);
      setParam$sdk_2_22_0_508_release("d", dataArray);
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
