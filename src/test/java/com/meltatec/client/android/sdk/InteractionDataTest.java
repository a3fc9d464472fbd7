/*
 * Starts the client singleton against a CollectionServer for a Robolectric activity. It then
 * produces one long press, one context change and a background and foreground round trip. After a
 * flush it polls the server's received data WUPs until all three groups appear and checks fixed
 * array positions in each. Because the singleton outlives a test, tearDown stops it before
 * stopping the server.
 */
package com.meltatec.client.android.sdk;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.meltatec.client.android.sdk.contract.ExtendedOptions;
import com.meltatec.client.android.sdk.contract.State;
import com.meltatec.server.CollectionServer;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Touches, context changes and the app's moves to the background and back are collected
 * and sent with the next harvest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InteractionDataTest {
    private CollectionServer server;

    @Before
    public void setUp() throws Exception {
        server = new CollectionServer();
    }

    @After
    public void tearDown() {
        // INSTANCE is shared by every test in the process, and a start while STARTED throws, so it
        // is stopped after each test.
        MeltaTecClient.INSTANCE.stop();
        server.stop();
    }

    @Test
    public void collectsLongPressContextAndBackground() throws Exception {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        // The activity, already taken through setup, is handed to start so touches on its window
        // can reach the client.
        MeltaTecClient.INSTANCE.start(server.wupUrl("c1"), (Application) RuntimeEnvironment.getApplication(), "home",
                new ExtendedOptions(), activity);

        // A finger held down on the window is a long press.
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN at x 40, y 60 is sent, with no matching up event and meta state 0.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 40f, 60f, 0);
        activity.getWindow().getCallback().dispatchTouchEvent(down);
        // Advancing the looper clock by one second, with the finger never lifted, is what lets the
        // press count as long.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        MeltaTecClient.INSTANCE.changeContext("transfer");

        // To the background the library pauses, and back it resumes.
        controller.pause().stop();
        // pause then stop puts the activity in the background, which the client reflects as
        // PAUSED; start and resume bring STARTED back.
        assertEquals(State.PAUSED, MeltaTecClient.INSTANCE.getState());
        controller.start().resume();
        assertEquals(State.STARTED, MeltaTecClient.INSTANCE.getState());

        // flush asks for the collected data to be sent now; awaitData then polls the server for up
        // to ten seconds.
        MeltaTecClient.INSTANCE.flush();
        JSONObject data = WupPayloads.awaitData(server, "longPressEvents", "contextChange", "applicationEvents");

        // Indices 3 and 4 of the first long press hold its x and y, compared within 0.01 since
        // they are floating point.
        JSONArray longPress = data.getJSONArray("longPressEvents").getJSONArray(0);
        assertEquals(40.0, longPress.getDouble(3), 0.01);
        assertEquals(60.0, longPress.getDouble(4), 0.01);

        JSONArray contextChange = data.getJSONArray("contextChange").getJSONArray(0);
        // The context change holds 1 at index 0, the activity class name at index 1 and the new
        // context name at index 2.
        assertEquals(1, contextChange.getInt(0));
        assertEquals(Activity.class.getName(), contextChange.getString(1));
        assertEquals("transfer", contextChange.getString(2));

        // BACKGROUND (1) then FOREGROUND (0).
        JSONArray applicationEvents = data.getJSONArray("applicationEvents");
        // Index 3 of each application event holds its kind, listed in the order the app moved.
        assertEquals(1, applicationEvents.getJSONArray(0).getInt(3));
        assertEquals(0, applicationEvents.getJSONArray(1).getInt(3));
    }
}
