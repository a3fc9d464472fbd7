package com.meltatec.client.android.sdk.backend.communication.messaging;

import kotlin.jvm.internal.Intrinsics;

import com.meltatec.client.android.sdk.backend.communication.ITransmissionResultListener;

import java.io.IOException;


import org.json.JSONArray;
import org.json.JSONException;

/**
 * Factory of {@link LogMessage} instances.
 */
public final class LogMessageBuilder {

   private final Compressor compressor;

   public LogMessageBuilder(Compressor compressor) {
      Intrinsics.checkNotNull(compressor, ""); //$NON-NLS-1$

      this.compressor = compressor;
   }

   /**
    * Builds a non-mandatory {@link LogMessage} with the given data compressed.
    *
    * @param resultListener listener for results of the message transmission.
    * @param data           data to be contained by the message.
    */
   public final LogMessage build(ITransmissionResultListener resultListener,
                                 JSONArray data) throws IOException, JSONException {
      Intrinsics.checkNotNull(resultListener, ""); //$NON-NLS-1$
      Intrinsics.checkNotNull(data, ""); //$NON-NLS-1$

      // Compression happens before construction, so a failing compressor throws IOException or
      // JSONException and no message is created.
      String dataString = compressor.compressToString(data);

      // Log messages built here always start non-mandatory; setMandatory() can change that later.
      return new LogMessage(dataString, resultListener, false);
   }
}
