package app.model;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

/**
 * Builds ShortMatrix keys from their own spec classes or from PKCS#8 and X.509 encodings, and
 * turns them back into those specs.
 */
public final class SphincsKeyFactory
  extends KeyFactorySpi
  implements KeyInfoConverter
{
  public final PrivateKey engineGeneratePrivate(KeySpec paramKeySpec)
    throws InvalidKeySpecException
  {
    // The key's own spec class is checked first; PKCS#8 bytes go through generatePrivate.
    if ((paramKeySpec instanceof ShortMatrixPrivateKeySpec)) {
      return new ShortMatrixPrivateKey((ShortMatrixPrivateKeySpec)paramKeySpec);
    }
    if ((paramKeySpec instanceof PKCS8EncodedKeySpec))
    {
      byte[] arrayOfByte = ((PKCS8EncodedKeySpec)paramKeySpec).getEncoded();
      try
      {
        return generatePrivate(PrivateKeyInfo.getInstance(Asn1Object.fromByteArray(arrayOfByte)));
      }
      catch (Exception localException)
      {
        // Any failure while parsing, runtime exceptions included, becomes InvalidKeySpecException
        // carrying only the message text.
        throw new InvalidKeySpecException(localException.toString());
      }
    }
    throw new InvalidKeySpecException(new StringBuilder("Unsupported key specification: ").append(paramKeySpec.getClass()).append(".").toString());
  }
  
  public final PublicKey engineGeneratePublic(KeySpec paramKeySpec)
    throws InvalidKeySpecException
  {
    if ((paramKeySpec instanceof ShortMatrixPublicKeySpec)) {
      return new ShortMatrixPublicKey((ShortMatrixPublicKeySpec)paramKeySpec);
    }
    if ((paramKeySpec instanceof X509EncodedKeySpec))
    {
      byte[] arrayOfByte = ((X509EncodedKeySpec)paramKeySpec).getEncoded();
      try
      {
        return generatePublic(SubjectPublicKeyInfo.getInstance(arrayOfByte));
      }
      catch (Exception localException)
      {
        throw new InvalidKeySpecException(localException.toString());
      }
    }
    // Unlike the private path, this appends the spec itself, so a null spec yields the text
    // "null".
    throw new InvalidKeySpecException(new StringBuilder("Unknown key specification: ").append(paramKeySpec).append(".").toString());
  }
  
  public final KeySpec engineGetKeySpec(Key paramKey, Class paramClass)
    throws InvalidKeySpecException
  {
    if ((paramKey instanceof ShortMatrixPrivateKey))
    {
      // isAssignableFrom also matches supertypes, so asking for KeySpec.class gets the encoded
      // spec because it is tested first.
      if (PKCS8EncodedKeySpec.class.isAssignableFrom(paramClass)) {
        return new PKCS8EncodedKeySpec(paramKey.getEncoded());
      }
      if (ShortMatrixPrivateKeySpec.class.isAssignableFrom(paramClass))
      {
        ShortMatrixPrivateKey localPrivateKey = (ShortMatrixPrivateKey)paramKey;
        return new ShortMatrixPrivateKeySpec(localPrivateKey.firstMatrix, localPrivateKey.firstVector, localPrivateKey.secondMatrix, localPrivateKey.secondVector, localPrivateKey.sizes, localPrivateKey.layers);
      }
    }
    else
    {
      if (!(paramKey instanceof ShortMatrixPublicKey)) {
        // Anything other than a ShortMatrix private or public key is rejected here.
        throw new InvalidKeySpecException(new StringBuilder("Unsupported key type: ").append(paramKey.getClass()).append(".").toString());
      }
      if (X509EncodedKeySpec.class.isAssignableFrom(paramClass)) {
        return new X509EncodedKeySpec(paramKey.getEncoded());
      }
      if (ShortMatrixPublicKeySpec.class.isAssignableFrom(paramClass))
      {
        ShortMatrixPublicKey localPublicKey = (ShortMatrixPublicKey)paramKey;
        int i = localPublicKey.size;
        short[][] localObject1 = localPublicKey.firstCoefficients;
        short[][] localObject2 = localPublicKey.getSecondCoefficients();
        short[] arrayOfShort1 = localPublicKey.thirdCoefficients;
        short[] arrayOfShort2 = null;
        // The third coefficients go out as a fresh copy, or as null if the key has none; the other
        // arrays are passed as the key returns them.
        if (arrayOfShort1 != null)
        {
          arrayOfShort2 = new short[arrayOfShort1.length];
          System.arraycopy(arrayOfShort1, 0, arrayOfShort2, 0, arrayOfShort1.length);
        }
        return new ShortMatrixPublicKeySpec(i, localObject1, localObject2, arrayOfShort2);
      }
    }
    // Reached when the key type is supported but the requested spec class matches neither option.
    throw new InvalidKeySpecException(new StringBuilder("Unknown key specification: ").append(paramClass).append(".").toString());
  }
  
  public final Key engineTranslateKey(Key paramKey)
    throws InvalidKeyException
  {
    // Supported keys are returned unchanged, with no conversion.
    if (((paramKey instanceof ShortMatrixPrivateKey)) || ((paramKey instanceof ShortMatrixPublicKey))) {
      return paramKey;
    }
    throw new InvalidKeyException("Unsupported key type");
  }
  
  public final PrivateKey generatePrivate(PrivateKeyInfo paramPrivateKeyInfo)
  {
    // The privateKey octets hold a DER-encoded structure with the matrices, vectors, sizes and
    // layers.
    PrivateKeyStructure localPrivateKeyStructure = PrivateKeyStructure.getInstance(Asn1Object.fromByteArray(paramPrivateKeyInfo.privateKey.getOctets()));
    return new ShortMatrixPrivateKey(localPrivateKeyStructure.getFirstMatrix(), localPrivateKeyStructure.getFirstVector(), localPrivateKeyStructure.getSecondMatrix(), localPrivateKeyStructure.getSecondVector(), localPrivateKeyStructure.getSizes(), localPrivateKeyStructure.layers);
  }
  
  public final PublicKey generatePublic(SubjectPublicKeyInfo paramSubjectPublicKeyInfo)
  {
    CertificateFields localPublicKeyStructure = CertificateFields.getInstance(new Asn1Reader(paramSubjectPublicKeyInfo.publicKeyData.getBytes()).readObject());
    // Size is stored as big-endian two's-complement bytes, so 0x01 0x00 gives 256; intValue keeps
    // only the low 32 bits.
    int i = new BigInteger(localPublicKeyStructure.serial.valueBytes).intValue();
    short[][] arrayOfShort1 = localPublicKeyStructure.getFirst();
    short[][] arrayOfShort2 = localPublicKeyStructure.getSecond();
    return new ShortMatrixPublicKey(i, arrayOfShort1, arrayOfShort2, localPublicKeyStructure.getTail());
  }
}
