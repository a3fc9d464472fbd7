package app.model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The start command of the phone app (README), begun behind the start-up check (see {@link BehindCheckApplication}). */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends ProgramRunner {
    @Test
    public void start() throws Exception {
        run("src/main/AndroidManifest.xml");
    }
}
