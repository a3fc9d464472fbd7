/*
 * Builds WUP messages from a WupMessageBuilder wired to a ClientSessionState, a Compressor, a
 * RequestIDAppender and a DataSerializer, then parses each formatted message as JSON. One builder
 * hands out request ids 0, 1 and 2 in call order across the new-session, data and csid-update
 * messages, so the order of the three build calls matters. A data message holds one Base64 deflate
 * string under d, whose JSON groups items by name and ends static_fields with the request id. A
 * second test builds DataWupMessage directly to show that its mask argument decides isMandatory.
 */
package com.meltatec.client.android.sdk.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Base64;

import com.meltatec.client.android.sdk.backend.communication.ClientSessionState;
import com.meltatec.client.android.sdk.backend.communication.ITransmissionResultListener;
import com.meltatec.client.android.sdk.backend.communication.RequestIDAppender;
import com.meltatec.client.android.sdk.backend.communication.ServerSession;
import com.meltatec.client.android.sdk.backend.communication.http.HttpResponse;
import com.meltatec.client.android.sdk.backend.communication.messaging.Compressor;
import com.meltatec.client.android.sdk.backend.communication.messaging.DataSerializer;
import com.meltatec.client.android.sdk.backend.communication.messaging.DataWupMessage;
import com.meltatec.client.android.sdk.backend.communication.messaging.StartNewSessionWupMessage;
import com.meltatec.client.android.sdk.backend.communication.messaging.UpdateCsidWupMessage;
import com.meltatec.client.android.sdk.backend.communication.messaging.WupMessageBuilder;
import com.meltatec.client.android.sdk.collection.collectors.device.model.DeviceModelModel;
import com.meltatec.client.android.sdk.collection.collectors.gestures.TapEventModel;
import com.meltatec.client.android.sdk.wrappers.JsonFactory;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.Inflater;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * How WUP messages are built: session fields, one request id each, data grouped,
 * serialized with the request id and compressed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WupMessageBuilderTest {
    /**
     * Every message takes a listener, but nothing is sent here, so both callbacks are left empty.
     */
    private static final ITransmissionResultListener LISTENER = new ITransmissionResultListener() {
        @Override
        public void onSuccess(HttpResponse response) {
        }

        @Override
        public void onFailure(Exception e) {
        }
    };

    /**
     * Undoes the Compressor by decoding Base64 without line breaks, then inflating zlib data in 1
     * KB steps until the stream reports its end.
     */
    private static String inflate(String compressed) throws Exception {
        Inflater inflater = new Inflater();
        inflater.setInput(Base64.decode(compressed, Base64.NO_WRAP));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        while (!inflater.finished()) {
            out.write(buffer, 0, inflater.inflate(buffer));
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    @Test
    public void messagesCarryTheSessionAndOneRequestIdEach() throws Exception {
        JsonFactory jsonFactory = new JsonFactory();
        // muid-1 comes back as muid in the new-session message, and csid-1 as csid in the update
        // message.
        ClientSessionState state = new ClientSessionState("muid-1", "login", "csid-1");
        // The state's server session sid-9 becomes cdsnum in the data message.
        state.setServerSession(new ServerSession("sid-9"));
        WupMessageBuilder builder = new WupMessageBuilder(new Compressor(), state, new RequestIDAppender(jsonFactory),
                new DataSerializer(jsonFactory));

        // The new-session message takes cdsnum from the session passed in here, not from the
        // state's sid-9.
        StartNewSessionWupMessage newSession = builder.buildStartNewSessionMessage(LISTENER, new ServerSession(""), true);
        JSONObject newSessionJson = new JSONObject(newSession.getFormatted());
        assertTrue(newSession.isMandatory());
        assertEquals(0, newSessionJson.getLong("requestId"));
        assertEquals("android", newSessionJson.getString("c"));
        assertEquals("", newSessionJson.getString("cdsnum"));
        assertEquals("muid-1", newSessionJson.getString("muid"));

        // Two DataItems with one model each. Each item's name becomes a key in the compressed
        // JSON, and its models become arrays under that key.
        DataWupMessage data = builder.buildDataMessage(LISTENER, Arrays.asList(
                new DataItem(Collections.singletonList(new DeviceModelModel("Pixel")), "static_fields"),
                new DataItem(Collections.singletonList(new TapEventModel(2, 7, 1000L, 1.5f, 2.5f)), "tapEvents")));
        JSONObject dataJson = new JSONObject(data.getFormatted());
        assertFalse(data.isMandatory());
        assertEquals(1, dataJson.getLong("requestId"));
        assertEquals("sid-9", dataJson.getString("cdsnum"));
        // All groups are compressed together into a single string, so d has exactly one element.
        assertEquals(1, dataJson.getJSONArray("d").length());
        JSONObject payload = new JSONObject(inflate(dataJson.getJSONArray("d").getString(0)));
        // The data message's request id is appended as a final requestId pair to static_fields,
        // after the device_model pair.
        assertEquals("[[\"device_model\",\"Pixel\"],[\"requestId\",1]]", payload.getJSONArray("static_fields").toString());
        // The tap model serializes its constructor values in order. The long 1000 prints without a
        // decimal, and the floats keep theirs.
        assertEquals("[[2,7,1000,1.5,2.5]]", payload.getJSONArray("tapEvents").toString());

        UpdateCsidWupMessage update = builder.buildUpdateCsidMessage(LISTENER);
        JSONObject updateJson = new JSONObject(update.getFormatted());
        // The third message built gets id 2, so ids count every built message whatever its type.
        assertEquals(2, updateJson.getLong("requestId"));
        assertEquals("csid-1", updateJson.getString("csid"));
        assertFalse(updateJson.has("c"));
    }

    @Test
    public void defaultsMaskDecidesWhetherADataMessageIsMandatory() {
        // The two messages differ only in the mask argument. With 0 the message is mandatory, but
        // with 0x100 it is not, although the flag before it is true in both.
        DataWupMessage kept = new DataWupMessage(1, "android", "m", "c", new ServerSession("s"), "csid", "x", LISTENER, true, 0, null);
        DataWupMessage defaulted = new DataWupMessage(1, "android", "m", "c", new ServerSession("s"), "csid", "x", LISTENER, true, 0x100, null);
        assertTrue(kept.isMandatory());
        assertFalse(defaulted.isMandatory());
    }
}
