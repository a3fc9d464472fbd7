/*
 * Keeps an elliptic-curve device key in a key store and hands out its public key and a
 * ready-to-use signer. generateKeyPair creates the pair, builds a one-element self-signed
 * certificate chain through buildCertificates, and stores both as a private-key entry under the
 * inherited alias. getPublicKey and getSignature later reload that store and read the entry back,
 * so they depend on generateKeyPair having run first. Algorithm names come from decodeString,
 * which depends on the static seed assigned when the class loads. All instances share the static
 * counter, base and seed fields.
 */
package app.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.TypedValue;
import android.widget.ExpandableListView;

import java.lang.reflect.Array;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Security;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.security.spec.ECGenParameterSpec;
import java.util.Calendar;
import java.util.Date;

public final class DeviceKeyParcelable extends SecureStringStore implements KeyInfo {
    /**
     * Updated modulo 128 on most method paths together with base; both are static, so every
     * instance advances the same values.
     */
    private static int counter = 1;
    /**
     * Assigned by initSeed from the static initializer; decodeString mixes it into every
     * character, so no decode may run before class initialization.
     */
    private static long seed;
    /**
     * Lets the platform rebuild instances from a Parcel through the package-private byte
     * constructor.
     */
    public static final Parcelable.Creator<DeviceKeyParcelable> CREATOR;
    private static int base;

    @Override
    public final String getFileName() {
        // Returns a constant name regardless of the counter update made first.
        int flag = base;
        counter = (flag + 37) % 128;
        if (((flag + 37) % 2 == 0 ? (char) 21 : 'H') != 'H') {
            ((DeviceKeyParcelable) null).superHashCode();
        }
        return "";
    }

    @Override
    public final String getPassword() {
        // Returns a constant; getSignature turns it into the char array used as the key-entry
        // password.
        int flag = base;
        counter = (flag + 15) % 128;
        if (((flag + 15) % 2 == 0 ? '?' : ')') != ')') {
            ((DeviceKeyParcelable) null).superHashCode();
        }
        int flag2 = base;
        counter = (flag2 + 1) % 128;
        int i = (flag2 + 1) % 2;
        return "";
    }

    static void initSeed() {
        // A fixed value, so every decode of the same input produces the same result in every
        // process.
        seed = 1861962021919333390L;
    }

    @Override
    public final void generateKeyPair() {
        try {
            // The provider is registered before any generator or signer lookup so those lookups
            // can resolve to it.
            java.security.Security.addProvider(new CipherProvider());
            int flag = base;
            counter = (flag + 3) % 128;
            int i = (flag + 3) % 2;
            // The generator's name and the curve name passed to initialize are both supplied here,
            // so changing the key type means changing both.
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("");
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int sign = complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1;
            Object[] decoded = new Object[1];
            decodeString(sign, new char[]{}, decoded);
            // The decoded curve name is interned before it is wrapped in the parameter spec that
            // fixes the key size and curve.
            keyPairGenerator.initialize(new ECGenParameterSpec(((String) decoded[0]).intern()));
            int flag2 = base;
            counter = (flag2 + 25) % 128;
            KeyPair generateKeyPair = keyPairGenerator.generateKeyPair();
            if ((flag2 + 25) % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            PrivateKey privateKey = generateKeyPair.getPrivate();
            // The store comes from the inherited loadKeyStore and is written back by saveStore
            // only after the new entry is set, so an exception before saveStore leaves the saved
            // store unchanged.
            KeyStore keyStore = loadKeyStore();
            Certificate[] certificates = buildCertificates(generateKeyPair);
            int flag3 = base;
            counter = (flag3 + 103) % 128;
            int i2 = (flag3 + 103) % 2;
            // A private-key entry requires a certificate chain, which is why a self-signed
            // certificate is built for a key that is never externally certified.
            KeyStore.PrivateKeyEntry entry = new KeyStore.PrivateKeyEntry(privateKey, certificates);
            // Any existing entry under the same alias is replaced, so calling this again rotates
            // the key.
            keyStore.setEntry(getAlias(), entry, createProtectionParameter());
            saveStore(keyStore);
            int flag4 = base;
            counter = (flag4 + 89) % 128;
            int i3 = (flag4 + 89) % 2;
        } catch (Throwable th) {
            // Checked key-store and crypto exceptions leave this method as undeclared throwables.
            throw sneakyThrow(th);
        }
    }

    /**
     * Builds a self-signed certificate for the given key pair, valid for ten years.
     */
    private static Certificate[] buildCertificates(KeyPair keyPair) {
        try {
            try {
                // The validity window starts now; Calendar.add with field 1 (YEAR) and 10 moves
                // the end date ten calendar years ahead, for example from a March start to the
                // same day ten years later.
                Calendar instance = Calendar.getInstance();
                Date time = instance.getTime();
                instance.add(1, 10);
                Date time2 = instance.getTime();

                // One name serves as both issuer and subject, which is what makes the certificate
                // self-signed.
                DistinguishedName deviceKeyDn = new DistinguishedName("CN=DeviceKey");
                int flag = base;
                counter = (flag + 51) % 128;
                int i = (flag + 51) % 2;

                // The public key's encoded form is parsed into the structure that the certificate
                // body embeds.
                SubjectPublicKeyInfo subjectPublicKeyInfo = SubjectPublicKeyInfo.read(keyPair.getPublic().getEncoded());
                TbsCertificateBuilder builder = new TbsCertificateBuilder(
                        deviceKeyDn,
                        BigInteger.ONE,
                        time,
                        time2,
                        deviceKeyDn,
                        subjectPublicKeyInfo
                );

                int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                Object[] decoded = new Object[1];
                decodeString(packedPositionGroup, new char[]{}, decoded);
                // The reader is built from a decoded algorithm name, and reading the private key
                // yields the context that signs the certificate body.
                PrivateKeyReader reader = new PrivateKeyReader(((String) decoded[0]).intern());
                reader.algorithmHolder = new AlgorithmIdentifierHolder(new EncodedName(""));
                int flag2 = base;
                counter = (flag2 + 49) % 128;
                int i2 = (flag2 + 49) % 2;
                PrivateKeyContext privateKeyContext = reader.read(keyPair.getPrivate());

                // The signature algorithm recorded inside the certificate body is taken from the
                // signing context, so the declared and actual algorithms come from the same
                // object.
                builder.tbsFields.signatureAlgorithm = privateKeyContext.getAlgorithmIdentifier();
                TbsCertificateFields fields = builder.tbsFields;

                // Each mandatory field is checked in turn; if any one is null, control drops
                // through to the IllegalStateException below.
                if (fields.serialNumber != null) {
                    int flag3 = counter;
                    base = (flag3 + 43) % 128;
                    int i3 = (flag3 + 43) % 2;
                    if (fields.signatureAlgorithm != null) {
                        int flag4 = base;
                        counter = (flag4 + 37) % 128;
                        int i4 = (flag4 + 37) % 2;
                        boolean issuerSet;
                        if (i4 != 0) {
                            issuerSet = fields.issuer != null;
                        } else {
                            DistinguishedName issuer = fields.issuer;
                            int length = ((Object[]) null).length;
                            issuerSet = issuer != null;
                        }
                        if (issuerSet) {
                            int flag5 = counter;
                            base = (flag5 + 55) % 128;
                            int i5 = (flag5 + 55) % 2;
                            boolean startDateSet;
                            if (i5 == 0) {
                                startDateSet = fields.startDate != null;
                            } else {
                                Asn1Time startDate = fields.startDate;
                                int i6 = 15 / 0;
                                startDateSet = startDate != null;
                            }
                            if (startDateSet && fields.endDate != null) {
                                int flag6 = counter;
                                base = (flag6 + 61) % 128;
                                int i7 = (flag6 + 61) % 2;
                                if (fields.subject != null) {
                                    int flag7 = counter;
                                    base = (flag7 + 89) % 128;
                                    int i8 = (flag7 + 89) % 2;
                                    if (fields.subjectPublicKeyInfo != null) {
                                        // Fields are added in the V1 certificate-body order with
                                        // no version element: serial, signature algorithm, issuer,
                                        // a nested validity sequence of start then end, subject,
                                        // and public-key info.
                                        Asn1EncodableVector asn1EncodableVector = new Asn1EncodableVector();
                                        asn1EncodableVector.elements.addElement(fields.serialNumber);
                                        asn1EncodableVector.elements.addElement(fields.signatureAlgorithm);
                                        asn1EncodableVector.elements.addElement(fields.issuer);
                                        Asn1EncodableVector asn1EncodableVector2 = new Asn1EncodableVector();
                                        asn1EncodableVector2.elements.addElement(fields.startDate);
                                        asn1EncodableVector2.elements.addElement(fields.endDate);
                                        asn1EncodableVector.elements.addElement(new Asn1Sequence(asn1EncodableVector2));
                                        asn1EncodableVector.elements.addElement(fields.subject);
                                        asn1EncodableVector.elements.addElement(fields.subjectPublicKeyInfo);
                                        // The DER body is signed with the private-key context, and
                                        // the result is converted into a platform X509Certificate.
                                        SignedCertificate signedCertificate = CertificateGenerator.write(privateKeyContext, DerSequenceFactory.fromSequence(new Asn1Sequence(asn1EncodableVector)));
                                        X509Certificate certificate = new CertificateConverter().getCertificate(signedCertificate);
                                        // The chain has exactly one element, the self-signed
                                        // certificate itself.
                                        Certificate[] certificateArr = (Certificate[]) Array.newInstance((Class<?>) Class.forName("java.security.cert.Certificate"), 1);
                                        certificateArr[0] = certificate;
                                        return certificateArr;
                                    }
                                }
                            }
                        }
                    }
                }
                throw new IllegalStateException("not all mandatory fields set in V1 TBScertificate generator");
            } catch (SignerCreationException e) {
                // Failure to create a signer is wrapped with a message so callers see a
                // GeneralSecurityException as its cause chain.
                throw new GeneralSecurityException("Exception generating certificate", e);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final PublicKey getPublicKey() {
        try {
            KeyStore keyStore = loadKeyStore();
            String alias = getAlias();
            int flag = counter;
            base = (flag + 35) % 128;
            int i = (flag + 35) % 2;
            // The certificate stored by generateKeyPair carries the public key; if no entry exists
            // under the alias, the store returns null here.
            Certificate certificate = keyStore.getCertificate(alias);
            int flag2 = base;
            counter = (flag2 + 9) % 128;
            int i2 = (flag2 + 9) % 2;
            return certificate.getPublicKey();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final Signature getSignature() {
        try {
            KeyStore keyStore = loadKeyStore();
            String alias = getAlias();
            char[] charArray = getPassword().toCharArray();
            int flag = counter;
            base = (flag + 23) % 128;
            int i = (flag + 23) % 2;
            // The key is read with the same constant password that getPassword provides.
            Key key = keyStore.getKey(alias, charArray);
            int resolveOpacity = Drawable.resolveOpacity(0, 0);
            Object[] decoded = new Object[1];
            decodeString(resolveOpacity, new char[]{}, decoded);
            String algorithm = ((String) decoded[0]).intern();
            // The returned Signature is already in signing mode; callers feed it data with update
            // and finish with sign.
            Signature signature = Signature.getInstance(algorithm);
            int flag2 = base;
            counter = (flag2 + 47) % 128;
            int i2 = (flag2 + 47) % 2;
            signature.initSign((PrivateKey) key);
            int flag3 = base;
            counter = (flag3 + 93) % 128;
            if ((flag3 + 93) % 2 == 0) {
                int i3 = 20 / 0;
                return signature;
            }
            return signature;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    DeviceKeyParcelable(Parcel parcel, byte b) {
        // The byte parameter only distinguishes this overload from the private Parcel constructor,
        // which it forwards to.
        this(parcel);
    }

    public DeviceKeyParcelable(Context context, String keyAlias) {
        // The context and alias are handed to the parent store, which supplies getAlias and the
        // key-store load and save helpers.
        super(context, keyAlias);
    }

    private DeviceKeyParcelable(Parcel parcel) {
        super(parcel);
    }

    static {
        // The seed is assigned before CREATOR is built, so any decode reached from a
        // parcel-created instance sees it already set.
        initSeed();
        CREATOR = new Parcelable.Creator<DeviceKeyParcelable>() {
            @Override // android.os.Parcelable.Creator
            public final DeviceKeyParcelable createFromParcel(Parcel parcel) {
                return new DeviceKeyParcelable(parcel, (byte) 0);
            }

            @Override // android.os.Parcelable.Creator
            public final DeviceKeyParcelable[] newArray(int size) {
                return new DeviceKeyParcelable[size];
            }
        };
        int i = counter;
        base = (i + 71) % 128;
        int i2 = (i + 71) % 2;
    }

    /**
     * Decodes an obfuscated string and stores the result in {@code objArr[0]}.
     */
    private static void decodeString(int i, char[] cArr, Object[] objArr) {
        // The decoder's index and position are shared static fields, so the lock keeps concurrent
        // decodes from overwriting each other's progress.
        synchronized (DecoderState.lock) {
            // The prepared buffer keeps its first four chars as a key; only the chars after them
            // are transformed and returned.
            char[] chars = DecoderState.prepare(seed, cArr, i);
            DecoderState.index = 4;
            while (DecoderState.index < chars.length) {
                DecoderState.position = DecoderState.index - 4;
                // Each char is XORed with one of the four leading key chars, chosen by index
                // modulo 4, and with the seed multiplied by its position after the key.
                chars[DecoderState.index] = (char) ((int) (((long) ((int) (((long) chars[DecoderState.index]) ^ ((long) chars[DecoderState.index % 4])))) ^ seed * ((long) DecoderState.position)));
                DecoderState.index++;
            }
            // The four key chars are dropped, so the result is four chars shorter than the buffer.
            objArr[0] = new String(chars, 4, chars.length - 4);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked, so checked exceptions pass through without
        // being declared; the RuntimeException return type lets callers write throw and satisfy
        // flow analysis.
        throw (T) thrown;
    }

    private int superHashCode() {
        // Calls the inherited hashCode directly, bypassing any override in this class.
        return super.hashCode();
    }
}
