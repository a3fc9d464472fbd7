package app.model;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The start command of the watch app (README): its manifest is src/wear/AndroidManifest.xml. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w227dp-h227dp-round-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartWatch extends ProgramRunner {
    @Test
    public void start() throws Exception {
        run("src/wear/AndroidManifest.xml");
    }
}
