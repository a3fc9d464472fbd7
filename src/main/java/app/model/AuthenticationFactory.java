package app.model;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A signing or registration request from the server and what the user answers to it: the methods
 * its policy accepts, the text to show, and the credentials and Digipass activation to send back.
 */
public final class AuthenticationFactory implements Parcelable {
    public static final Parcelable.Creator<AuthenticationFactory> CREATOR = new Parcelable.Creator<AuthenticationFactory>() {
        @Override
        public AuthenticationFactory createFromParcel(Parcel parcel) {
            return new AuthenticationFactory(parcel);
        }

        @Override
        public AuthenticationFactory[] newArray(int size) {
            return new AuthenticationFactory[size];
        }
    };

    private final ParcelableWrapper<Route> request;
    private final boolean checkKeyIds;
    private List<AuthMethod> methods;
    // The answers so far: username and password, and per Digipass serial its challenge and response.
    private final Bundle values;

    public AuthenticationFactory(Context context, ParcelableWrapper<Route> request, boolean checkKeyIds) {
        this.request = request;
        this.checkKeyIds = checkKeyIds;
        this.values = new Bundle();
    }

    public AuthenticationFactory(Context context, ParcelableWrapper<Route> request) {
        this(context, request, false);
    }

    private AuthenticationFactory(Parcel parcel) {
        request = parcel.readParcelable(ParcelableWrapper.class.getClassLoader());
        checkKeyIds = parcel.readInt() != 0;
        values = parcel.readBundle(getClass().getClassLoader());
    }

    /** Reads a request as the server sends it in a link or push message. */
    public static ParcelableWrapper<Route> parse(String token) {
        try {
            return new ParcelableWrapper<>(JsonCodec.parseObject(new JSONObject(token), Route.class), null, null);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public ParcelableWrapper<Route> request() {
        return request;
    }

    private Route route() {
        return request.value;
    }

    /** The action the request names in its header; a request without one is not supported. */
    public ActionType getActionType() {
        SigningRequest header = route().getHeader();
        return header == null || header.myServerData == null ? ActionType.UNSUPPORTED : ActionType.fromName(header.myServerData);
    }

    /** The methods of the request's policy, with the Digipass only when asked for. */
    public List<AuthMethod> getAvailableMethods(Context context, boolean allowDeviceBinding, boolean allowPhoneNumber, boolean includeDigipass) {
        List<AuthMethod> result = new ArrayList<>();
        AcceptedAuthenticators policy = route().getPolicy();
        if (policy == null || policy.getAccepted() == null) {
            return result;
        }
        for (List<Authenticator> accepted : policy.getAccepted()) {
            for (Authenticator authenticator : accepted) {
                for (AuthMethod method : AuthMethod.values()) {
                    if (result.contains(method) || !accepts(authenticator, AuthenticatorType.valueOf(method.name()))
                            || method == AuthMethod.DIGIPASS && !includeDigipass
                            || method == AuthMethod.DEVICE_BINDING && !allowDeviceBinding
                            || method == AuthMethod.PHONE_NUMBER && !allowPhoneNumber) {
                        continue;
                    }
                    result.add(method);
                }
            }
        }
        return result;
    }

    // With checkKeyIds the authenticator must also name a key, the one this device registered.
    private boolean accepts(Authenticator authenticator, AuthenticatorType type) {
        List<String> aaid = authenticator.getAaid();
        boolean named = aaid != null && (aaid.contains(type.getLabel(true)) || aaid.contains(type.getLabel(false)));
        return named && (!checkKeyIds || authenticator.getKeyIDs() != null && !authenticator.getKeyIDs().isEmpty());
    }

    /** Works out the methods the user can sign with on this device. */
    public void RemoteActionCompatParcelizer(Context context, ChatSettings settings) {
        methods = getAvailableMethods(context, true, true, false);
    }

    public List<AuthMethod> read(Context context) {
        if (methods == null) {
            RemoteActionCompatParcelizer(context, null);
        }
        return methods;
    }

    /** Whether the fingerprint is the only method the request leaves. */
    public boolean setBackgroundResource() {
        return methods != null && methods.size() == 1 && methods.contains(AuthMethod.FINGERPRINT);
    }

    /** Whether the device has a method the request accepts. */
    public boolean isSupported() {
        return !getAvailableMethods(null, true, true, true).isEmpty();
    }

    /** The text of the first plain-text transaction of the request, or null. */
    public String getTransactionDescription() {
        List<ContentPayload> transactions = route().getTransaction();
        if (transactions != null) {
            for (ContentPayload transaction : transactions) {
                if ("text/plain".equals(transaction.getContentType()) && transaction.getContent() != null) {
                    return new String(Base64.decode(transaction.getContent(), Base64.URL_SAFE), StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }

    /** The instruction shown above the method's input. */
    public String ImmLeaksCleaner() {
        return getTransactionDescription();
    }

    public void storeCredentials(String username, String password) throws GeneralSecurityException, IOException {
        values.putString("username", username);
        values.putString("password", password);
    }

    public void storeActivation(String serialNumber, String response) throws GeneralSecurityException, IOException {
        values.putString(serialNumber, response);
    }

    /** The challenge the user keys into the Digipass: eight random digits, made once per serial. */
    public String resolve(String serialNumber) throws GeneralSecurityException, IOException {
        String key = "challenge_" + serialNumber;
        if (values.getString(key) == null) {
            values.putString(key, String.format(Locale.ROOT, "%08d", SecureRandom.getInstanceStrong().nextInt(100000000)));
        }
        return values.getString(key);
    }

    public void clear() {
        values.clear();
    }

    /** The answer to send: the request's challenge and everything stored. */
    public Bundle getPayload() {
        Bundle payload = new Bundle(values);
        payload.putString("challenge", route().getChallenge());
        return payload;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(request, flags);
        parcel.writeInt(checkKeyIds ? 1 : 0);
        parcel.writeBundle(values);
    }
}
