/*
 * Wraps a Bundle holding longs and a double and reads each value back through the wrapper's typed
 * getters. Each value must come from its own key, not from another entry of the same type.
 */
package app.model;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The event parameters that the measurement client sends read each number under the key asked for. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConnectivityManagerTest {

    @Test
    public void numbersAreReadUnderTheirOwnKey() {
        Bundle bundle = new Bundle();
        bundle.putLong("value", 7L);
        bundle.putLong("count", 3L);
        bundle.putDouble("price", 2.5);
        // Two longs share the bundle, so a getter that ignored its key would return the wrong one.
        ConnectivityManager params = new ConnectivityManager(bundle);

        assertEquals(Long.valueOf(7L), params.getLong("value"));
        assertEquals(Long.valueOf(3L), params.getLong("count"));
        assertEquals(Double.valueOf(2.5), params.getDouble("price"));
    }
}
