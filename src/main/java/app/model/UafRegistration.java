package app.model;

/**
 * Registro UAF que guarda la aserción de registro de cada método de autenticación.
 */
public final class UafRegistration extends BaseAuthenticator implements android.os.Parcelable {
    private static int stateA = 1;
    private static long decodeKey;
    private static char[] decodeChars;
    private static int stateB;

    /**
     * Android needs a public static CREATOR to rebuild this class from a Parcel. It calls the
     * private constructor that reads a Parcel.
     */
    public static final android.os.Parcelable.Creator<UafRegistration> CREATOR =
            new android.os.Parcelable.Creator<UafRegistration>() {
                @Override
                public final UafRegistration createFromParcel(android.os.Parcel in) {
                    return new UafRegistration(in);
                }

                @Override
                public final UafRegistration[] newArray(int size) {
                    return new UafRegistration[size];
                }
            };

    static {
        initDecodeTable();
        if ((stateB = (stateA + 73) % 128) % 2 != 0) {
            Object[] trap = null;
            int length = trap.length;
        }
    }

    private ParcelableWrapper<CompositePayload> payloadHolder;
    private java.util.Map<AuthenticatorType, AssertionInfo> assertions;

    /**
     * Crea un nuevo registro UAF para la carga de pago proporcionada.
     *
     * @param context el contexto de la actividad.
     * @param pp el contenedor de la carga de pago.
     */
    public UafRegistration(android.content.Context context, ParcelableWrapper<CompositePayload> pp) {
        // The channel binding is made from the context and the payload before the base class is
        // built, because the base constructor takes it as its only argument.
        this(KeyHandle.fromComposite(context, pp), pp);
    }

    /**
     * Constructor interno para un nuevo registro.
     *
     * @param handle el manejador de canal de enlace.
     * @param pp el contenedor de la carga de pago.
     */
    private UafRegistration(KeyHandle handle, ParcelableWrapper<CompositePayload> pp) {
        super(handle);
        payloadHolder = pp;
        // A new registration starts with no assertions. Each register method adds one entry.
        assertions = new java.util.HashMap<>();
    }

    /**
     * Obtiene la carga de pago del contenedor.
     *
     * @return la carga de pago
     */
    private CompositePayload getPayload() {
        stateA = (stateB + 79) % 128;
        CompositePayload payload = payloadHolder.value;
        stateA = (stateB + 5) % 128;
        return payload;
    }

    /**
     * Obtiene los métodos de autenticación disponibles en el dispositivo.
     *
     * @param context el contexto de la actividad
     * @return la lista de métodos disponibles.
     */
    public final java.util.List<AuthenticatorType> getAvailableAuthenticatorTypes(android.content.Context context) {
        stateA = (stateB + 123) % 128;
        boolean fingerprintAvailable = DeviceCheck.isFingerprintAvailable(context);
        AuthenticatorType[] allMethods = {AuthenticatorType.DEVICE_BINDING,
                AuthenticatorType.PINCODE, AuthenticatorType.FINGERPRINT};
        AuthenticatorType[] methods = {AuthenticatorType.DEVICE_BINDING, AuthenticatorType.PINCODE};
        java.util.List<AuthenticatorType> supported;
        // The three-method list is returned only when the device reports fingerprint support and
        // all three methods pass areSupported. Otherwise two methods are tried, and an empty list
        // is returned when neither set passes.
        if (fingerprintAvailable && isAccepted(allMethods)) {
            if ((stateA = (stateB + 93) % 128) % 2 == 0) {
                Object o = null;
                o.hashCode();
            }
            // Arrays.asList gives a fixed-size list, so callers cannot add to or remove from it.
            // The empty ArrayList fallback can be changed.
            supported = java.util.Arrays.asList(allMethods);
        } else if (isAccepted(methods)) {
            supported = java.util.Arrays.asList(methods);
        } else {
            supported = new java.util.ArrayList<>();
        }
        return supported;
    }

    /**
     * Genera un registro UAF con la aserción del dispositivo.
     */
    @Override
    public final void setFlags(int falResponse) {
        java.security.PublicKey pub;
        AuthenticatorType method;
        if ((stateA = (stateB + 63) % 128) % 2 != 0) {
            method = AuthenticatorType.DEVICE_BINDING;
            pub = keyInfo.getPublicKey();
        } else {
            method = AuthenticatorType.DEVICE_BINDING;
            pub = keyInfo.getPublicKey();
            int trap = 28 / 0;
        }
        stateB = (stateA + 71) % 128;
        byte[] encodedPub = pub.getEncoded();
        boolean hardwareBacked = isInsideSecureHardware(keyInfo);
        // The KRD is built first because the attestation is computed from its bytes. The same KRD
        // is then stored next to that attestation.
        byte[] krd = buildKrd(method, encodedPub, hardwareBacked, falResponse);
        byte[] attestation = buildAttestation(krd);
        storeAssertion(method, krd, attestation);
    }

    /**
     * Genera un registro UAF con la aserción del pincode.
     */
    @Override
    public final void setCredentials(char[] pin, int falResponse) {
        stateA = (stateB + 63) % 128;
        AuthenticatorType method = AuthenticatorType.PINCODE;
        // The key store gets a copy of the PIN. Any change it makes to that array leaves the
        // original intact for buildPinAttestation below.
        java.security.PublicKey pub = keyPolicy.getPublicKey(pin.clone());
        stateA = (stateB + 49) % 128;
        stateB = (stateA + 105) % 128;
        byte[] encodedPub = pub.getEncoded();
        boolean hardwareBacked = isInsideSecureHardware(keyPolicy);
        byte[] krd = buildKrd(method, encodedPub, hardwareBacked, falResponse);
        byte[] attestation = buildPinAttestation(krd, pin);
        storeAssertion(method, krd, attestation);
    }

    /**
     * Genera un registro UAF con la aserción de huella dactilar.
     */
    @Override
    public final void initSignature(java.security.Signature sig, int falResponse) {
        stateB = (stateA + 61) % 128;
        AuthenticatorType method = AuthenticatorType.FINGERPRINT;
        java.security.PublicKey pub = sessionInfo.getPublicKey();
        stateA = (stateB + 125) % 128;
        byte[] encodedPub = pub.getEncoded();
        boolean hardwareBacked = isInsideSecureHardware(sessionInfo);
        byte[] krd = buildKrd(method, encodedPub, hardwareBacked, falResponse);
        byte[] attestation = buildFingerprintAttestation(krd, sig);
        storeAssertion(method, krd, attestation);
    }

    /**
     * Almacena la aserción de registro para el método de autenticación suministrado.
     */
    private void storeAssertion(AuthenticatorType method, byte[] krd, byte[] attestation) {
        AssertionInfo info = new AssertionInfo();
        info.setAssertionScheme("UAFV1TLV");
        byte[] assertion = buildRegAssertion(krd, attestation);
        // Flag 11 is URL_SAFE (8) | NO_WRAP (2) | NO_PADDING (1). The result uses '-' and '_', has
        // no line breaks and no trailing '='.
        info.setAssertion(android.util.Base64.encodeToString(assertion, 11));
        // Registering the same method again replaces its earlier assertion, so there is at most
        // one assertion per method.
        assertions.put(method, info);
        stateA = (stateB + 97) % 128;
    }

    /**
     * Takes the fingerprint key kept under the helper's alias as this registration's fingerprint key.
     */
    public final void update(KeyPairHelper key) {
        setSessionInfo(new SessionInfo(key.alias));
    }

    /**
     * Elimina la información de registro de la huella dactilar.
     */
    public final void removeFingerprint() {
        stateA = (stateB + 71) % 128;
        // Removing a method that was never registered does nothing. After this call, getInvoice
        // no longer includes a fingerprint assertion.
        assertions.remove(AuthenticatorType.FINGERPRINT);
        stateB = (stateA + 73) % 128;
    }

    /**
     * Convierte este registro UAF a una factura.
     *
     * @return La factura generada.
     */
    public final Invoice getInvoice() {
        Invoice invoice = new Invoice();
        invoice.header = getPayload().header;
        invoice.finalChallenge = getEncodedKeyHandle();
        // The list is a copy, so later changes to this registration do not change the invoice. Its
        // order follows HashMap iteration, not registration order.
        invoice.assertions = new java.util.ArrayList(assertions.values());
        stateA = (stateB + 105) % 128;
        return invoice;
    }

    /**
     * Obtiene las reglas de segmentación.
     *
     * @return las reglas de segmentación.
     */
    @Override
    protected final TargetingRules getAcceptedAuthenticators() {
        stateA = (stateB + 33) % 128;
        TargetingRules rules = getPayload().targetingRules;
        if ((stateA = (stateB + 71) % 128) % 2 == 0) {
            int trap = 37 / 0;
        }
        return rules;
    }

    /**
     * Genera el KRD. Este es el contenido pre-firma.
     *
     * @param method es el método de autenticación.
     * @param pub es la clave pública.
     * @param hasCtr selecciona la protección de clave declarada en los metadatos
     * @param counter es el valor contador
     * @return los bytes del KRD.
     */
    private byte[] buildKrd(AuthenticatorType method, byte[] pub, boolean hasCtr, int counter) {
        ReflectiveByteWriter auth = new ReflectiveByteWriter();
        // Tag order fixes the byte layout of the KRD: AAID, metadata, assertion info, final
        // challenge hash, key ID, counters and public key. The whole block is then wrapped in
        // TAG_UAFV1_KRD.
        auth.writeTag(Header.TAG_AAID, getAuthenticatorBytes(method));
        auth.writeTag(Header.TAG_AUTHENTICATOR_METADATA, buildAuthenticatorMetadata(method, hasCtr));
        auth.writeTag(Header.TAG_ASSERTION_INFO, buildAssertionInfo(method));
        // The final challenge hash goes into the KRD, so the registration is tied to the current
        // challenge from the base class.
        auth.writeTag(Header.TAG_FINAL_CHALLENGE_HASH, encodeHandle());
        byte[] keyId;
        try {
            keyId = getKeyIdFor(method)
                    .getBytes(lambdaDoCompileTimeStringDecryption(
                            ((android.os.Process.getThreadPriority(0) + 20) >> 6) + 5,
                            Long.signum(android.os.Process.getElapsedCpuTime()) - 1,
                            (char) (28755 - Long.signum(android.widget.ExpandableListView.getPackedPositionForChild(0, 0))))
                            .intern());
        } catch (java.io.UnsupportedEncodingException e) {
            // The checked exception is passed on unwrapped. The throw keyword only tells the
            // compiler that this path ends.
            throw rethrowUnchecked(e);
        }
        auth.writeTag(Header.TAG_KEYID, keyId);
        auth.writeTag(Header.TAG_COUNTERS, buildCounters(counter));
        auth.writeTag(Header.TAG_PUB_KEY, pub);

        ReflectiveByteWriter krd = new ReflectiveByteWriter();
        krd.writeTag(Header.TAG_UAFV1_KRD, auth.toByteArray());
        byte[] KRD = krd.toByteArray();
        if ((stateA = (stateB + 113) % 128) % 2 == 0) {
            Object o = null;
            o.hashCode();
        }
        return KRD;
    }

    /**
     * Genera una aserción de registro UAF
     *
     * @param krd el KRD.
     * @param attestation la aserción.
     * @return el resultado de la aserción de registro.
     */
    private static byte[] buildRegAssertion(byte[] krd, byte[] attestation) {
        // The KRD and attestation are encoded together and wrapped in one TAG_UAFV1_REG_ASSERTION
        // element. This is what storeAssertion then Base64-encodes.
        ReflectiveByteWriter auth = new ReflectiveByteWriter();
        auth.writeTag(Header.TAG_UAFV1_REG_ASSERTION, RegistrationEncoder.encode(krd, attestation));
        byte[] assertion = auth.toByteArray();
        stateA = (stateB + 119) % 128;
        return assertion;
    }

    /**
     * Construye la aserción para el registro del autenticador de dispositivo.
     *
     * @param krd es el KRD.
     * @return la aserción de registro.
     */
    private byte[] buildAttestation(byte[] krd) {
        ReflectiveByteWriter auth = new ReflectiveByteWriter();
        // All three attestation builders use the same outer tag and differ only in the payload:
        // device key, PIN, or a Signature from the caller.
        auth.writeTag(Header.TAG_ATTESTATION_BASIC_SURROGATE, signWithKeyInfo(krd));
        byte[] attestation = auth.toByteArray();
        if ((stateA = (stateB + 69) % 128) % 2 == 0) {
            int trap = 91 / 0;
        }
        return attestation;
    }

    /**
     * Genera una aserción de registro para el registro PINCODE.
     *
     * @param krd es el KRD.
     * @param pin es el pin.
     * @return una aserción de registro.
     */
    private byte[] buildPinAttestation(byte[] krd, char[] pin) {
        ReflectiveByteWriter auth = new ReflectiveByteWriter();
        auth.writeTag(Header.TAG_ATTESTATION_BASIC_SURROGATE, signWithChars(krd, pin));
        byte[] attestation = auth.toByteArray();
        stateB = (stateA + 95) % 128;
        return attestation;
    }

    /**
     * Genera una aserción de registro para el registro de huella dactilar.
     *
     * @param krd es el KRD.
     * @param sig es la firma.
     * @return una aserción de registro.
     */
    private byte[] buildFingerprintAttestation(byte[] krd, java.security.Signature sig) {
        ReflectiveByteWriter auth = new ReflectiveByteWriter();
        auth.writeTag(Header.TAG_ATTESTATION_BASIC_SURROGATE, sign(krd, sig));
        byte[] attestation = auth.toByteArray();
        stateA = (stateB + 25) % 128;
        return attestation;
    }

    /**
     * Genera la información de la aserción (Assertion Info).
     *
     * @param method el método de autenticación.
     * @return la información de la aserción.
     */
    private static byte[] buildAssertionInfo(AuthenticatorType method) {
        ReflectiveByteWriter auth = new ReflectiveByteWriter();
        auth.writeShort(1);
        int type = 1;
        // The type byte is 0 only for DEVICE_BINDING. Every other method writes 1.
        if (method == AuthenticatorType.DEVICE_BINDING) {
            stateA = (stateB + 117) % 128;
            type = 0;
        }
        auth.writeByte(type);
        auth.writeShort(2);
        auth.writeShort(257);
        byte[] assertionInfo = auth.toByteArray();
        stateB = (stateA + 51) % 128;
        return assertionInfo;
    }

    /**
     * Genera los metadatos para el autenticador.
     *
     * @return los metadatos del autenticador.
     */
    private static byte[] buildAuthenticatorMetadata(AuthenticatorType method, boolean hasCtr) {
        ReflectiveByteWriter auth = new ReflectiveByteWriter();
        auth.writeShort(0);
        auth.writeByte(0);
        if (AuthenticatorType.DEVICE_BINDING == method) {
            auth.writeInt((stateA = (stateB + 109) % 128) % 2 == 0 ? 645 : 512);
        } else if (AuthenticatorType.PINCODE == method) {
            auth.writeInt(5);
            stateA = (stateB + 17) % 128;
        } else if (AuthenticatorType.FINGERPRINT == method) {
            auth.writeInt(3);
            stateB = (stateA + 69) % 128;
        }
        // With hasCtr set, 6 is written in place of 1. Only this field depends on the
        // hardware-backed flag.
        if (hasCtr) {
            auth.writeShort(6);
        } else {
            auth.writeShort(1);
        }
        // Only FINGERPRINT writes 4 in this field. All other methods write 1.
        if (AuthenticatorType.FINGERPRINT == method) {
            stateA = (stateB + 45) % 128;
            auth.writeShort(4);
        } else {
            auth.writeShort(1);
        }
        auth.writeShort(3);
        auth.writeShort(2);
        byte[] authenticatorMetadata = auth.toByteArray();
        return authenticatorMetadata;
    }

    /**
     * Genera datos de contadores.
     *
     * @param counter el valor del contador
     * @return la información del contador.
     */
    private static byte[] buildCounters(int counter) {
        ReflectiveByteWriter auth = new ReflectiveByteWriter();
        // The caller's falResponse is written first, followed by a fixed zero int.
        auth.writeInt(counter);
        auth.writeInt(0);
        byte[] counters = auth.toByteArray();
        stateA = (stateB + 39) % 128;
        return counters;
    }

    /**
     * Inserta este registro en el parcelable.
     *
     * @param out el parcelable.
     * @param flags las flags de la inserción.
     */
    @Override
    public final void writeToParcel(android.os.Parcel out, int flags) {
        if ((stateB = (stateA + 37) % 128) % 2 != 0) {
            super.writeToParcel(out, flags);
            out.writeParcelable(payloadHolder, 1);
            out.writeInt(assertions.size());
        } else {
            super.writeToParcel(out, flags);
            out.writeParcelable(payloadHolder, 0);
            out.writeInt(assertions.size());
        }
        for (AuthenticatorType method : assertions.keySet()) {
            if ((stateA = (stateB + 51) % 128) % 2 == 0) {
                int trap = 2 / 0;
            }
            // Writes the key as its enum ordinal. The constructor that reads a Parcel turns it
            // back with AuthenticatorType.values(), so the two must stay in step.
            out.writeInt(method.ordinal());
            out.writeParcelable(assertions.get(method), 0);
            stateA = (stateB + 119) % 128;
        }
    }

    /**
     * Crea un registro UAF a partir de una parcelable
     */
    private UafRegistration(android.os.Parcel in) {
        super(in);
        // Reads must follow the write order: base class data first, then the payload holder, the
        // entry count and the entry pairs.
        payloadHolder = in.readParcelable(getClass().getClassLoader());
        assertions = new java.util.HashMap<>();
        int count = in.readInt();
        for (int index = 0; index < count; index++) {
            stateA = (stateB + 1) % 128;
            // Each entry is read as an ordinal and then an AssertionInfo, the same order
            // writeToParcel uses. Reordering AuthenticatorType constants changes what stored ordinals map
            // to, and an out-of-range ordinal throws ArrayIndexOutOfBoundsException.
            assertions.put(AuthenticatorType.values()[in.readInt()],
                    in.readParcelable(getClass().getClassLoader()));
            stateB = (stateA + 79) % 128;
        }
    }

    private static String lambdaDoCompileTimeStringDecryption(int stringLength, int idx, char xorVal) {
        synchronized (WebHistoryItem.LOCK) {
            char[] outString = new char[stringLength];
            WebHistoryItem.count = 0;
            while (WebHistoryItem.count < stringLength) {
                outString[WebHistoryItem.count] = (char) (decodeChars[WebHistoryItem.count + idx] ^ WebHistoryItem.count * decodeKey ^ xorVal);
                WebHistoryItem.count += 1;
            }
            return new String(outString);
        }
    }

    static void initDecodeTable() {
        decodeChars = new char[]{'\u7001', '\ufb0b', '\u6604', '\ud158', '\u5c40'};
        decodeKey = -787311822813754613L;
    }

    @Override
    protected final boolean requiresKey() {
        stateB = (stateA + 93) % 128;
        // This registration always reports itself as not enabled.
        boolean boolvar = false;
        stateB = (stateA + 17) % 128;
        return boolvar;
    }

    /**
     * Whether the key store keeps the key's private part in secure hardware; false when that
     * can't be told (no such key, or no Android key store).
     */
    private static boolean isInsideSecureHardware(AuthenticatorKey key) {
        try {
            java.security.KeyStore store = java.security.KeyStore.getInstance("AndroidKeyStore");
            store.load(null);
            java.security.Key privateKey = store.getKey(key.getAlias(), null);
            java.security.KeyFactory factory = java.security.KeyFactory.getInstance(privateKey.getAlgorithm(), "AndroidKeyStore");
            return factory.getKeySpec(privateKey, android.security.keystore.KeyInfo.class).isInsideSecureHardware();
        } catch (java.lang.Exception e) {
            return false;
        }
    }

    /**
     * Relanza la excepción sin declararla.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original checked exception is thrown as it is. The
        // declared return type lets callers write "throw rethrowUnchecked(e)". The method never
        // returns normally.
        throw (T) thrown;
    }
}
