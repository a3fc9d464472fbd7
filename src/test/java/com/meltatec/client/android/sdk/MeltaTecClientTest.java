/*
 * Checks the client singleton's state machine and the first WUPs it sends to a CollectionServer.
 * Start moves STOPPED to STARTED, pause and resume switch to PAUSED and back, and stop returns to
 * STOPPED. Pausing before any start throws LibraryNotInitializedException, and starting while
 * STARTED throws InvalidStateException. The sending tests wait for two messages: a new-session WUP
 * with request id 0, then a data or csid-update WUP with id 1.
 */
package com.meltatec.client.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.os.Build;
import android.os.Looper;

import com.meltatec.client.android.sdk.contract.ExtendedOptions;
import com.meltatec.client.android.sdk.contract.State;
import com.meltatec.client.android.sdk.contract.exceptions.InvalidStateException;
import com.meltatec.client.android.sdk.contract.exceptions.LibraryNotInitializedException;
import com.meltatec.server.CollectionServer;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The SDK starts a session with the server named by its start URL, sends the
 * device data it collected, and moves between its states.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeltaTecClientTest {
    private CollectionServer server;
    private Application application;

    @Before
    public void setUp() throws Exception {
        server = new CollectionServer();
        application = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        MeltaTecClient.INSTANCE.stop();
        server.stop();
    }

    @Test
    public void movesBetweenItsStates() {
        MeltaTecClient client = MeltaTecClient.INSTANCE;
        assertEquals(State.STOPPED, client.getState());
        try {
            // pause on a client that was never started throws instead of changing state.
            client.pause();
            fail();
        } catch (LibraryNotInitializedException expected) {
        }
        // This overload takes a context name and a customer session id, which reappear as
        // context_name and csid in the new-session WUP.
        client.start(server.wupUrl("c1"), "login", application, "csid-1", new ExtendedOptions());
        assertEquals(State.STARTED, client.getState());
        try {
            // A start without context or csid is also rejected while STARTED, and the state stays
            // unchanged for the pause below.
            client.start(server.wupUrl("c1"), application, new ExtendedOptions());
            fail();
        } catch (InvalidStateException expected) {
        }
        client.pause();
        assertEquals(State.PAUSED, client.getState());
        client.resume();
        assertEquals(State.STARTED, client.getState());
        client.stop();
        assertEquals(State.STOPPED, client.getState());
    }

    @Test
    public void sendsTheNewSessionAndTheDeviceData() throws Exception {
        MeltaTecClient.INSTANCE.start(server.wupUrl("c1"), "login", application, "csid-1", new ExtendedOptions());
        // Idling the main looper runs the queued start work so the messages can be sent while the
        // test waits.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        List<CollectionServer.Received> received = server.await(2, 10000);
        // The cid given in the start URL reaches the server as the cid query parameter of the /wup
        // path.
        assertTrue(received.get(0).path.startsWith("/wup?cid=c1"));
        JSONObject newSession = new JSONObject(received.get(0).body);
        assertEquals("android", newSession.getString("c"));
        assertEquals("csid-1", newSession.getString("csid"));
        assertEquals("login", newSession.getString("context_name"));
        // Request ids count the messages sent, starting at 0 with the new-session message, so the
        // data WUP below is 1.
        assertEquals(0, newSession.getLong("requestId"));

        JSONObject dataWup = new JSONObject(received.get(1).body);
        assertEquals(1, dataWup.getLong("requestId"));
        JSONArray staticFields = WupPayloads.data(dataWup).getJSONArray("static_fields");
        String fields = staticFields.toString();
        // Static fields are [name, value] pairs, so each pair is searched for as text inside the
        // serialized array, with the whole text as the failure message.
        assertTrue(fields, fields.contains("[\"device_model\",\"" + Build.MODEL + "\"]"));
        assertTrue(fields, fields.contains("[\"version_client\",\"2.22.0.508\"]"));
        // The request id is added to the static fields before compression.
        assertTrue(fields, fields.contains("[\"requestId\",1]"));

        // The server's answer is never read: HttpResponse checks its body under a hidden name,
        // whose decoding fails, so no server session id arrives.
        assertEquals("", MeltaTecClient.INSTANCE.getSessionID());
    }

    @Test
    public void changesOfCustomerSessionAreSent() throws Exception {
        // Starting with a null csid and then updating it makes the second message a csid update
        // carrying the new value.
        MeltaTecClient.INSTANCE.start(server.wupUrl("c1"), "login", application, null, new ExtendedOptions());
        MeltaTecClient.INSTANCE.updateCustomerSessionID("csid-2");
        List<CollectionServer.Received> received = server.await(2, 10000);
        JSONObject update = new JSONObject(received.get(1).body);
        assertEquals("csid-2", update.getString("csid"));
        // Unlike the new-session WUP, the update message has no platform field c.
        assertTrue(!update.has("c"));
    }
}
