package com.meltatec.client.android.sdk.backend.communication.messaging;

import kotlin.jvm.internal.Intrinsics;

import com.meltatec.client.android.sdk.backend.DataItem;
import com.meltatec.client.android.sdk.backend.communication.ClientSessionState;
import com.meltatec.client.android.sdk.backend.communication.ITransmissionResultListener;
import com.meltatec.client.android.sdk.backend.communication.RequestIDAppender;
import com.meltatec.client.android.sdk.backend.communication.ServerSession;
import com.meltatec.client.android.sdk.collection.exceptions.MissingStaticFieldNameException;

import java.io.IOException;
import java.util.Collection;


import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every build method takes a fresh request ID from the shared session state, so each call uses up
 * one ID even if the message is never sent.
 */
public final class WupMessageBuilder {

   private final ClientSessionState clientSessionState;

   private final RequestIDAppender requestIDAppender;

   private final DataSerializer dataSerializer;

   private final Compressor compressor;

   public WupMessageBuilder(Compressor compressor,
                            ClientSessionState clientSessionState,
                            RequestIDAppender requestIDAppender,
                            DataSerializer dataSerializer) {
      Intrinsics.checkNotNull(compressor, ""); //$NON-NLS-1$
      Intrinsics.checkNotNull(clientSessionState, ""); //$NON-NLS-1$
      Intrinsics.checkNotNull(requestIDAppender, ""); //$NON-NLS-1$
      Intrinsics.checkNotNull(dataSerializer, ""); //$NON-NLS-1$

      this.compressor = compressor;
      this.clientSessionState = clientSessionState;
      this.requestIDAppender = requestIDAppender;
      this.dataSerializer = dataSerializer;
   }

   /**
    * Builds a non-mandatory {@link DataWupMessage} with the given data serialized and compressed.
    *
    * @param resultHandler implementation of {@link ITransmissionResultListener}
    * @param data          data to be contained by the message.
    */
   public final DataWupMessage buildDataMessage(ITransmissionResultListener resultHandler,
                                                Collection<DataItem> data)
         throws MissingStaticFieldNameException, IOException, JSONException {
      Intrinsics.checkNotNull(resultHandler, ""); //$NON-NLS-1$
      Intrinsics.checkNotNull(data, ""); //$NON-NLS-1$

      // Serializing before taking the ID means a serializer exception leaves the request counter
      // untouched. A failure during compression happens after the ID is consumed.
      JSONObject dataJsonObject = dataSerializer.serialize(data);

      long requestID = clientSessionState.getAndIncrementRequestID();
      // The ID is written into the payload before compression, so the compressed body and the
      // message carry the same request ID.
      requestIDAppender.append(dataJsonObject, requestID);

      String dataString = compressor.compressToString(dataJsonObject);

      // The platform is fixed to "android". Server session and csid come from the current session
      // state at build time.
      return new DataWupMessage(requestID, "android", clientSessionState.getMuid(),
            clientSessionState.getContextName(), clientSessionState.getServerSession(),
            clientSessionState.getCsid(), dataString, resultHandler, false);
   }

   /**
    * Builds a mandatory {@link StartNewSessionWupMessage}.
    *
    * @param resultHandler             listener for results of the message transmission.
    * @param csid                      csid that will be set in the WUP.
    * @param setServerStateParameters  whether the config key is added to the message.
    */
   public final StartNewSessionWupMessage buildStartNewSessionMessage(
         ITransmissionResultListener resultHandler,
         ServerSession csid,
         boolean setServerStateParameters) {
      Intrinsics.checkNotNull(resultHandler, ""); //$NON-NLS-1$
      Intrinsics.checkNotNull(csid, ""); //$NON-NLS-1$

      // The csid argument becomes the message's ServerSession, and the session state's csid string
      // is passed in the taskID position. This message is built mandatory.
      return new StartNewSessionWupMessage(clientSessionState.getAndIncrementRequestID(),
            "android", clientSessionState.getMuid(),
            clientSessionState.getContextName(), csid, clientSessionState.getCsid(),
            setServerStateParameters, resultHandler, true);
   }

   /**
    * Builds a non-mandatory {@link UpdateCsidWupMessage}.
    *
    * @param resultHandler listener for results of the message transmission.
    */
   public final UpdateCsidWupMessage buildUpdateCsidMessage(ITransmissionResultListener resultHandler) {
      Intrinsics.checkNotNull(resultHandler, ""); //$NON-NLS-1$

      // Unlike the start-session message, the ServerSession is taken from the session state rather
      // than from a parameter.
      return new UpdateCsidWupMessage(clientSessionState.getAndIncrementRequestID(), "android",
            clientSessionState.getMuid(), clientSessionState.getContextName(),
            clientSessionState.getServerSession(), clientSessionState.getCsid(), resultHandler, false);
   }
}
