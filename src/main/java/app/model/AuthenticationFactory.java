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
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A signing or registration request from the server and what the user answers to it: the methods
 * its policy accepts, the text to show, and the credentials, Digipass activation and signed
 * assertions to send back. As the authenticator of the signing tasks it signs the request's final
 * challenge with the key of each method.
 */
public final class AuthenticationFactory extends BaseAuthenticator {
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
        super(KeyHandle.fromRoute(context, request));
        this.request = request;
        this.checkKeyIds = checkKeyIds;
        this.values = new Bundle();
    }

    public AuthenticationFactory(Context context, ParcelableWrapper<Route> request) {
        this(context, request, false);
    }

    private AuthenticationFactory(Parcel parcel) {
        super(parcel);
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

    /** The key ids the request's policy names for the method: the Digipass serials, the phone number. */
    private List<String> keyIds(AuthenticatorType type) {
        List<String> result = new ArrayList<>();
        AcceptedAuthenticators policy = route().getPolicy();
        if (policy == null || policy.getAccepted() == null) {
            return result;
        }
        for (List<Authenticator> accepted : policy.getAccepted()) {
            for (Authenticator authenticator : accepted) {
                if (authenticator.getAaid() != null && authenticator.getAaid().contains(type.getLabel(true)) && authenticator.getKeyIDs() != null) {
                    result.addAll(authenticator.getKeyIDs());
                }
            }
        }
        return result;
    }

    /** The phone number the SMS code goes to, or null. */
    public String userId() {
        List<String> numbers = keyIds(AuthenticatorType.PHONE_NUMBER);
        return numbers.isEmpty() ? null : numbers.get(0);
    }

    /** Per Digipass serial the challenge to key in. */
    public Map<String, String> digipassValues() throws GeneralSecurityException, IOException {
        Map<String, String> result = new LinkedHashMap<>();
        for (String serialNumber : keyIds(AuthenticatorType.DIGIPASS)) {
            result.put(serialNumber, resolve(serialNumber));
        }
        return result;
    }

    /** The fields of the JSON transactions of the request (amount, accounts, dates ...). */
    public Map<String, String> values() {
        Map<String, String> result = new LinkedHashMap<>();
        List<ContentPayload> transactions = route().getTransaction();
        if (transactions == null) {
            return result;
        }
        for (ContentPayload transaction : transactions) {
            if (!"application/json".equals(transaction.getContentType()) || transaction.getContent() == null) {
                continue;
            }
            try {
                JSONObject fields = new JSONObject(new String(Base64.decode(transaction.getContent(), Base64.URL_SAFE), StandardCharsets.UTF_8));
                for (Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    result.put(key, fields.getString(key));
                }
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return result;
    }

    public String value(TransactionField field) {
        return values().get(field.key);
    }

    @Override
    protected boolean requiresKey() {
        return checkKeyIds;
    }

    @Override
    protected TargetingRules getAcceptedAuthenticators() {
        return route().getPolicy();
    }

    @Override
    public void setFlags(int counter) {
        byte[] data = signedData(AuthenticatorType.DEVICE_BINDING, counter);
        storeAssertion(AuthenticatorType.DEVICE_BINDING, data, signWithKeyInfo(data));
    }

    @Override
    public void setCredentials(char[] pin, int counter) {
        byte[] data = signedData(AuthenticatorType.PINCODE, counter);
        storeAssertion(AuthenticatorType.PINCODE, data, signWithChars(data, pin));
    }

    @Override
    public void initSignature(Signature signature, int counter) {
        byte[] data = signedData(AuthenticatorType.FINGERPRINT, counter);
        storeAssertion(AuthenticatorType.FINGERPRINT, data, sign(data, signature));
    }

    private byte[] signedData(AuthenticatorType type, int counter) {
        ReflectiveByteWriter counters = new ReflectiveByteWriter();
        counters.writeInt(counter);
        ReflectiveByteWriter data = new ReflectiveByteWriter();
        data.writeTag(Header.TAG_AAID, getAuthenticatorBytes(type));
        data.writeTag(Header.TAG_FINAL_CHALLENGE_HASH, encodeHandle());
        data.writeTag(Header.TAG_KEYID, getKeyIdFor(type).getBytes(StandardCharsets.UTF_8));
        data.writeTag(Header.TAG_COUNTERS, counters.toByteArray());
        return data.toByteArray();
    }

    // The assertion sent for the method: the signed data followed by its signature.
    private void storeAssertion(AuthenticatorType type, byte[] data, byte[] signature) {
        byte[] assertion = Arrays.copyOf(data, data.length + signature.length);
        System.arraycopy(signature, 0, assertion, data.length, signature.length);
        values.putString("assertion_" + type.name(), Base64.encodeToString(assertion, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING));
    }

    /** The answer to a signing request: its header, the final challenge and the methods' assertions. */
    public AccountKey signingData() {
        AccountKey data = new AccountKey();
        data.myHeader = route().getHeader();
        data.myFcParams = getEncodedKeyHandle();
        data.myAssertions = new ArrayList<>();
        for (String key : values.keySet()) {
            if (key.startsWith("assertion_")) {
                Assertion assertion = new Assertion();
                assertion.myAssertionScheme = "UAFV1TLV";
                assertion.myAssertion = values.getString(key);
                data.myAssertions.add(assertion);
            }
        }
        return data;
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
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeParcelable(request, flags);
        parcel.writeInt(checkKeyIds ? 1 : 0);
        parcel.writeBundle(values);
    }
}
