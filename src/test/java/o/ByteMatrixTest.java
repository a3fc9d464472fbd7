package o;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// Modules written into the matrix read back the same, and the text form shows each cell.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ByteMatrixTest {

    @Test
    public void cellsRoundTripAndPrint() {
        ByteMatrix matrix = new ByteMatrix(3, 2);
        matrix.fillAll();
        matrix.set(0, 0, true);
        matrix.set(1, 0, false);
        matrix.set(2, 1, 1);
        matrix.set(0, 1, 0);

        assertEquals(3, matrix.columns());
        assertEquals(2, matrix.rows());
        assertEquals(1, matrix.get(0, 0));
        assertEquals(0, matrix.get(1, 0));
        assertEquals(-1, matrix.get(2, 0));
        assertEquals(1, matrix.cells()[1][2]);
        assertEquals(" 1 0  \n 0   1\n", matrix.toString());
    }
}
