package com.meltatec.client.android.sdk.backend.communication.messaging;

import kotlin.jvm.internal.Intrinsics;

import com.meltatec.client.android.sdk.backend.communication.ITransmissionResultListener;
import com.meltatec.client.android.sdk.backend.communication.ServerSession;

import app.model.DefaultsMarker;

/**
 * Class represents wup message about session start. In this message we can tell the server on which platform we are
 * working, what is our muid, and what is our csid. A config key is added when server state parameters are requested.
 */
public final class StartNewSessionWupMessage extends WupMessage {

   private boolean isMandatory;

   private boolean setServerStateParameters;

   /**
    * The setServerStateParameters parameter hides the field of the same name. The "c" config
    * key and the stored field depend on it.
    */
   public StartNewSessionWupMessage(long requestID,
                                    String platform,
                                    String muid,
                                    String contextName,
                                    ServerSession csid,
                                    String taskID,
                                    final boolean setServerStateParameters,
                                    ITransmissionResultListener resultHandler, boolean isMandatory) {
      // Java requires the super call first, so platform, csid and resultHandler are checked only
      // after the superclass has received them.
      super(requestID, platform, muid, contextName, csid, taskID, resultHandler);
      Intrinsics.checkNotNull(platform, ""); //$NON-NLS-1$
      Intrinsics.checkNotNull(csid, ""); //$NON-NLS-1$
      Intrinsics.checkNotNull(resultHandler, ""); //$NON-NLS-1$

      this.isMandatory = isMandatory;
      this.setServerStateParameters = setServerStateParameters;
      // The key is always "android" regardless of the platform argument. When the flag is false,
      // no "c" parameter is set at all.
      if (setServerStateParameters) {
         setConfigKey("android");
      }

   }

   /**
    * Uses the default (true) for isMandatory when bit 0x100 of the mask is set.
    */
   public StartNewSessionWupMessage(long requestID,
                                    String platform,
                                    String muid,
                                    String contextName,
                                    ServerSession csid,
                                    String taskID,
                                    boolean setServerStateParameters,
                                    ITransmissionResultListener resultHandler, boolean isMandatory,
                                    int defaultsMask,
                                    DefaultsMarker marker) {
      // Unlike the data and csid-update messages, a set bit 0x100 here forces mandatory to true.
      // Example: a mask of 0x100 with isMandatory false gives a mandatory message. The marker
      // argument is never read.
      this(requestID, platform, muid, contextName, csid, taskID, setServerStateParameters, resultHandler,
            (defaultsMask & 0x100) != 0 ? true : isMandatory);
   }

   private void setConfigKey(String platform) {
      setParam$sdk_2_22_0_508_release("c", platform);
   }

   /**
    * @return whether server state parameters should be set, as given to the constructor.
    */
   @Override
   public final boolean getSetServerStateParameters() {
      return setServerStateParameters;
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
