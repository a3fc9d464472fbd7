package app.model;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.Base64;
import android.view.ViewConfiguration;
import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class KeyHandle
implements Parcelable {
    private String appId;
    private String challenge;
    private String facetId;
    private byte[] serverEndpoint;
    private byte[] tlsCertificate;
    // Scratch counters driving guard branches that fail on purpose.
    private static int state;
    private static int counter;
    private static char cipherBase;
    private static char[] cipherTable;
    public static final Parcelable.Creator<KeyHandle> CREATOR;

    static {
        state = 1;
        KeyHandle.initCipher();
        CREATOR = new Parcelable.Creator(){

            @Override
            public final Object createFromParcel(Parcel parcel) {
                return new KeyHandle(parcel, (byte)0);
            }

            @Override
            public final Object[] newArray(int n) {
                return new KeyHandle[n];
            }
        };
        int n = counter + 41;
        state = n % 128;
        if (n % 2 == 0) {
            int n2 = 96 / 0;
        }
    }

    KeyHandle(Parcel parcel, byte b) {
        this(parcel);
    }

    public static KeyHandle fromComposite(Context context, ParcelableWrapper<CompositePayload> routeResult) {
        CompositePayload compositePayload = routeResult.value;
        String appId = compositePayload.header.getAppID();
        String challenge = compositePayload.challenge;
        KeyHandle keyHandle = new KeyHandle(context, appId, challenge, routeResult.firstBytes, routeResult.secondBytes);
        int n = state + 99;
        counter = n % 128;
        if (n % 2 != 0) {
            Object[] objects = null;
            int length = objects.length;
        }
        return keyHandle;
    }

    public static KeyHandle fromRoute(Context context, ParcelableWrapper<Route> routeResult) {
        Route route = routeResult.value;
        String appId = route.getHeader().getAppID();
        String challenge = route.getChallenge();
        KeyHandle keyHandle = new KeyHandle(context, appId, challenge, routeResult.firstBytes, routeResult.secondBytes);
        int n = counter + 97;
        state = n % 128;
        int n2 = n % 2;
        return keyHandle;
    }

    private KeyHandle(Context context, String appId, String challenge, byte[] serverEndpoint, byte[] tlsCertificate) {
        this(appId, challenge, KeyHandle.apkKeyHash(context), serverEndpoint, tlsCertificate);
    }

    private KeyHandle(String appId, String challenge, String facetId, byte[] serverEndpoint, byte[] tlsCertificate) {
        this.appId = appId;
        this.challenge = challenge;
        this.facetId = facetId;
        this.serverEndpoint = serverEndpoint;
        this.tlsCertificate = tlsCertificate;
    }

    private static String apkKeyHash(Context context) {
        String keyHash;
        try {
            PackageManager packageManager = context.getPackageManager();
            String[] packages = packageManager.getPackagesForUid(packageManager.getApplicationInfo(context.getPackageName(), 0).uid);
            if (packages == null) {
                keyHash = null;
            } else {
                PackageInfo packageInfo = packageManager.getPackageInfo(packages[0], 64);
                ByteArrayInputStream stream = new ByteArrayInputStream(packageInfo.signatures[0].toByteArray());
                CertificateFactory certificateFactory = CertificateFactory.getInstance("");
                int n = counter + 105;
                state = n % 128;
                int n2 = n % 2;
                Certificate certificate = certificateFactory.generateCertificate(stream);
                int n3 = counter + 15;
                state = n3 % 128;
                MessageDigest messageDigest;
                if (n3 % 2 == 0) {
                    Object[] args = new Object[1];
                    args[1] = "SHA1";
                    messageDigest = MessageDigest.getInstance((String) args[1]);
                } else {
                    messageDigest = MessageDigest.getInstance("SHA1");
                }
                byte[] digest = messageDigest.digest(((X509Certificate) certificate).getEncoded());
                keyHash = "android:apk-key-hash:" + Base64.encodeToString(digest, 3);
            }
        } catch (PackageManager.NameNotFoundException | GeneralSecurityException e) {
            keyHash = null;
        }
        int n4 = counter + 117;
        state = n4 % 128;
        if (n4 % 2 == 0) {
            ((KeyHandle) null).hashCode();
        }
        return keyHash;
    }

    public final byte[] toBytes() {
        byte[] bytes = null;
        try {
            JsonBuilder json = new JsonBuilder();
            json.put("appID", this.appId);
            json.put("challenge", this.challenge);
            json.put("facetID", this.facetId);
            JsonBuilder binding = this.channelBinding();
            json.values.put("channelBinding", binding);
            String text = json.toString();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            byte key = (byte) (99 - Long.compare(elapsedRealtime, 0L));
            char[] encoded = {};
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int length = Long.compare(zoomControlsTimeout, 0L) + 4;
            Object[] result = new Object[1];
            // The charset name is decoded at run time.
            KeyHandle.decode(key, encoded, length, result);
            bytes = text.getBytes(((String) result[0]).intern());
        }
        catch (UnsupportedEncodingException e) {
            int n = counter + 125;
            state = n % 128;
            int n2 = n % 2;
            return bytes;
        }
        int n = counter + 107;
        state = n % 128;
        int n2 = n % 2;
        int n3 = counter + 125;
        state = n3 % 128;
        int n4 = n3 % 2;
        return bytes;
    }

    private JsonBuilder channelBinding() {
        JsonBuilder json = new JsonBuilder();
        json.put("serverEndPoint", Base64.encodeToString(this.serverEndpoint, 11));
        json.put("tlsServerCertificate", Base64.encodeToString(this.tlsCertificate, 11));
        int n = counter + 33;
        state = n % 128;
        if (n % 2 != 0) return json;
        ((KeyHandle) null).hashCode();
        return json;
    }

    @Override
    public int describeContents() {
        int n = state + 121;
        counter = n % 128;
        int n2 = n % 2;
        int n3 = counter + 67;
        state = n3 % 128;
        if (n3 % 2 == 0) {
            int n4 = 69 / 0;
        }
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int n = state + 39;
        counter = n % 128;
        if (n % 2 == 0) {
            parcel.writeString(this.appId);
            parcel.writeString(this.challenge);
            parcel.writeString(this.facetId);
            parcel.writeByteArray(this.serverEndpoint);
            parcel.writeByteArray(this.tlsCertificate);
        } else {
            parcel.writeString(this.appId);
            parcel.writeString(this.challenge);
            parcel.writeString(this.facetId);
            parcel.writeByteArray(this.serverEndpoint);
            parcel.writeByteArray(this.tlsCertificate);
            Object[] objects = null;
            int length = objects.length;
        }
        int n2 = state + 105;
        counter = n2 % 128;
        if (n2 % 2 != 0) {
            int n3 = 66 / 0;
        }
    }

    private KeyHandle(Parcel parcel) {
        this(parcel.readString(), parcel.readString(), parcel.readString(), parcel.createByteArray(), parcel.createByteArray());
    }

    // Decodes a string: char pairs are mapped through the cipher table, then every char is XOR-ed.
    private static void decode(byte key, char[] input, int length, Object[] result) {
        String text;
        synchronized (CipherState.lock) {
            char[] table = cipherTable;
            char base = cipherBase;
            char[] output = new char[length];
            int pairLength;
            if (length % 2 != 0) {
                pairLength = length - 1;
                output[pairLength] = (char)(input[pairLength] - key);
            } else {
                pairLength = length;
            }
            if (pairLength > 1) {
                CipherState.index = 0;
                while (CipherState.index < pairLength) {
                    CipherState.first = input[CipherState.index];
                    CipherState.second = input[CipherState.index + 1];
                    if (CipherState.first == CipherState.second) {
                        output[CipherState.index] = (char)(CipherState.first - key);
                        output[CipherState.index + 1] = (char)(CipherState.second - key);
                    } else {
                        CipherState.row1 = CipherState.first / base;
                        CipherState.col1 = CipherState.first % base;
                        CipherState.row2 = CipherState.second / base;
                        CipherState.col2 = CipherState.second % base;
                        if (CipherState.col1 == CipherState.col2) {
                            CipherState.row1 = (CipherState.row1 + base - 1) % base;
                            CipherState.row2 = (CipherState.row2 + base - 1) % base;
                            int position1 = CipherState.row1 * base + CipherState.col1;
                            int position2 = CipherState.row2 * base + CipherState.col2;
                            output[CipherState.index] = table[position1];
                            output[CipherState.index + 1] = table[position2];
                        } else if (CipherState.row1 == CipherState.row2) {
                            CipherState.col1 = (CipherState.col1 + base - 1) % base;
                            CipherState.col2 = (CipherState.col2 + base - 1) % base;
                            int position1 = CipherState.row1 * base + CipherState.col1;
                            int position2 = CipherState.row2 * base + CipherState.col2;
                            output[CipherState.index] = table[position1];
                            output[CipherState.index + 1] = table[position2];
                        } else {
                            int position1 = CipherState.row1 * base + CipherState.col2;
                            int position2 = CipherState.row2 * base + CipherState.col1;
                            output[CipherState.index] = table[position1];
                            output[CipherState.index + 1] = table[position2];
                        }
                    }
                    CipherState.index += 2;
                }
            }
            for (int i = 0; i < length; i++) {
                output[i] ^= 0x359a;
            }
            text = new String(output);
        }
        result[0] = text;
    }

    static void initCipher() {
        cipherBase = '\u0003';
        cipherTable = new char[]{};
    }

}
