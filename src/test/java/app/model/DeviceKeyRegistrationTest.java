package app.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.Signature;
import java.util.ArrayList;
import java.util.List;

/**
 * Registering a PIN key builds the key registration data from the PIN key's public key
 * and stops where the first commit's own code encodes the final challenge: the key handle's charset
 * name is decoded from an empty table ({@code KeyHandle.decode}).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeviceKeyRegistrationTest {

    /** A PIN-protected key held in memory in place of the device key store. */
    static final class PinKey implements KeyPolicy {
        final KeyPair pair;
        final List<char[]> pins = new ArrayList<>();

        PinKey() throws Exception {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(256);
            pair = generator.generateKeyPair();
        }

        @Override public void createKey(char[] passphrase) { }
        @Override public PublicKey getPublicKey(char[] passphrase) { pins.add(passphrase); return pair.getPublic(); }
        @Override public Signature getSignature(char[] passphrase) { return null; }
        @Override public String getAlias() { return "pin"; }
        @Override public boolean isReady() { return true; }
        @Override public boolean hasKey() { return true; }
        @Override public void removeKey() { }
        @Override public int describeContents() { return 0; }
        @Override public void writeToParcel(Parcel dest, int flags) { }
    }

    /** A registration of the app as the server asks for it. */
    static UafRegistration registration() {
        CompositePayload payload = new CompositePayload();
        payload.header = new SigningRequest();
        payload.header.setAppID("https://bank.test/app");
        payload.challenge = "challenge";
        payload.targetingRules = new TargetingRules();
        android.app.Application app = RuntimeEnvironment.getApplication();
        // An installed app is signed; its signature feeds the facet ID.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new android.content.pm.Signature[]{new android.content.pm.Signature(new byte[]{1, 2, 3})};
        return new UafRegistration(app, new ParcelableWrapper<>(payload, new byte[]{1}, new byte[]{2}));
    }

    @Test
    public void pinRegistrationRunsUpToTheHiddenFinalChallengeEncoding() throws Exception {
        UafRegistration registration = registration();
        PinKey key = new PinKey();
        registration.setKeyPolicy(key);
        char[] pin = "24680".toCharArray();

        try {
            registration.setCredentials(pin, 3);
            fail("the final challenge is encoded with a hidden charset");
        } catch (ArrayIndexOutOfBoundsException expected) {
            StackTraceElement top = expected.getStackTrace()[0];
            assertEquals("app.model.KeyHandle.decode", top.getClassName() + "." + top.getMethodName());
        }
        // The key was asked for its public key with a copy of the PIN; the caller's PIN is untouched.
        assertEquals(1, key.pins.size());
        assertArrayEquals("24680".toCharArray(), key.pins.get(0));
        assertArrayEquals("24680".toCharArray(), pin);
    }
}
