/*
 * Round-trips three key-attestation parcelables through a Parcel using each class's own CREATOR.
 * It checks that the written fields come back, including a nested WrappedApplicationKey and a null
 * descriptor.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The key-attestation parcelables read back what they write. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class KeymasterParcelsTest {
    /**
     * Writes, rewinds to position 0 and reads with the given creator; the rewind is needed because
     * writing leaves the position at the end of the data.
     */
    private static <T> T copy(Parcelable written, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        written.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void eachTravelsInAParcel() {
        KeyAttestationApplicationId id = copy(new KeyAttestationApplicationId(7, "nl.example.app"), KeyAttestationApplicationId.CREATOR);
        assertEquals(7, id.id);
        assertEquals("nl.example.app", id.name);
        // The nested key's string and number fields must survive inside the outer object.
        KeymasterArguments arguments = copy(new KeymasterArguments(3, new WrappedApplicationKey("alias", "key", 2, true)), KeymasterArguments.CREATOR);
        assertEquals(3, arguments.code);
        assertEquals("alias", arguments.key.firstString);
        assertEquals(2, arguments.key.number);
        // A null descriptor must come back as null, not as an empty value.
        KeymasterBooleanArgument flag = copy(new KeymasterBooleanArgument(5, null), KeymasterBooleanArgument.CREATOR);
        assertEquals(5, flag.value);
        assertNull(flag.descriptor);
    }
}
