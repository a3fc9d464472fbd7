package app.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The locus holder describes itself without showing its id. */
public class DelegateLastClassLoaderTest {

    @Test
    public void describesItselfWithoutAnId() {
        DelegateLastClassLoader locus = new DelegateLastClassLoader();
        assertEquals(new DelegateLastClassLoader(), locus);
        assertEquals("LocusIdCompat[null]", locus.toString());
    }
}
