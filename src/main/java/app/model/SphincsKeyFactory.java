/*
 * Turns key specs and encoded key structures into matrix-based SPHINCS key objects and back, as a
 * KeyFactorySpi provider class. Generating a key accepts either a dedicated spec, which is wrapped
 * directly, or a PKCS#8 or X.509 encoding, which is parsed and passed to generatePrivate or
 * generatePublic. engineGetKeySpec goes the other way, picking the output from the requested spec
 * class.
 */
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

public final class SphincsKeyFactory
  extends KeyFactorySpi
  implements KeyInfoConverter
{
  public final PrivateKey engineGeneratePrivate(KeySpec keySpec)
    throws InvalidKeySpecException
  {
    // A dedicated spec already carries the matrices, so it becomes a key without parsing.
    if ((keySpec instanceof ShortMatrixPrivateKeySpec)) {
      return new ShortMatrixPrivateKey((ShortMatrixPrivateKeySpec)keySpec);
    }
    if ((keySpec instanceof PKCS8EncodedKeySpec))
    {
      byte[] encoded = ((PKCS8EncodedKeySpec)keySpec).getEncoded();
      try
      {
        // Any parse failure, including malformed DER, is caught below and rethrown as
        // InvalidKeySpecException carrying the original exception's text.
        return generatePrivate(PrivateKeyInfo.getInstance(Asn1Object.fromByteArray(encoded)));
      }
      catch (Exception e)
      {
        throw new InvalidKeySpecException(e.toString());
      }
    }
    throw new InvalidKeySpecException(new StringBuilder("Unsupported key specification: ").append(keySpec.getClass()).append(".").toString());
  }
  
  public final PublicKey engineGeneratePublic(KeySpec keySpec)
    throws InvalidKeySpecException
  {
    if ((keySpec instanceof ShortMatrixPublicKeySpec)) {
      return new ShortMatrixPublicKey((ShortMatrixPublicKeySpec)keySpec);
    }
    if ((keySpec instanceof X509EncodedKeySpec))
    {
      byte[] encoded = ((X509EncodedKeySpec)keySpec).getEncoded();
      try
      {
        return generatePublic(SubjectPublicKeyInfo.getInstance(encoded));
      }
      catch (Exception e)
      {
        throw new InvalidKeySpecException(e.toString());
      }
    }
    throw new InvalidKeySpecException(new StringBuilder("Unknown key specification: ").append(keySpec).append(".").toString());
  }
  
  public final KeySpec engineGetKeySpec(Key key, Class specClass)
    throws InvalidKeySpecException
  {
    if ((key instanceof ShortMatrixPrivateKey))
    {
      // isAssignableFrom also accepts a subclass of the spec type, not only the exact class.
      if (PKCS8EncodedKeySpec.class.isAssignableFrom(specClass)) {
        return new PKCS8EncodedKeySpec(key.getEncoded());
      }
      if (ShortMatrixPrivateKeySpec.class.isAssignableFrom(specClass))
      {
        ShortMatrixPrivateKey privateKey = (ShortMatrixPrivateKey)key;
        return new ShortMatrixPrivateKeySpec(privateKey.firstMatrix, privateKey.firstVector, privateKey.secondMatrix, privateKey.secondVector, privateKey.sizes, privateKey.layers);
      }
    }
    else
    {
      // A key that is neither the private nor the public matrix type fails at once, whatever spec
      // class was asked for.
      if (!(key instanceof ShortMatrixPublicKey)) {
        throw new InvalidKeySpecException(new StringBuilder("Unsupported key type: ").append(key.getClass()).append(".").toString());
      }
      if (X509EncodedKeySpec.class.isAssignableFrom(specClass)) {
        return new X509EncodedKeySpec(key.getEncoded());
      }
      if (ShortMatrixPublicKeySpec.class.isAssignableFrom(specClass))
      {
        ShortMatrixPublicKey publicKey = (ShortMatrixPublicKey)key;
        int size = publicKey.size;
        short[][] firstCoefficients = publicKey.firstCoefficients;
        short[][] secondCoefficients = publicKey.getSecondCoefficients();
        short[] thirdCoefficients = publicKey.thirdCoefficients;
        // Only the third array is copied into a new array; the two-dimensional arrays go into the
        // spec as the key returns them.
        short[] thirdCopy = null;
        if (thirdCoefficients != null)
        {
          thirdCopy = new short[thirdCoefficients.length];
          System.arraycopy(thirdCoefficients, 0, thirdCopy, 0, thirdCoefficients.length);
        }
        return new ShortMatrixPublicKeySpec(size, firstCoefficients, secondCoefficients, thirdCopy);
      }
    }
    // Reached when the key type matched but neither spec class did.
    throw new InvalidKeySpecException(new StringBuilder("Unknown key specification: ").append(specClass).append(".").toString());
  }
  
  public final Key engineTranslateKey(Key key)
    throws InvalidKeyException
  {
    // Keys of the two matrix types come back as the same instance, unchanged.
    if (((key instanceof ShortMatrixPrivateKey)) || ((key instanceof ShortMatrixPublicKey))) {
      return key;
    }
    throw new InvalidKeyException("Unsupported key type");
  }
  
  public final PrivateKey generatePrivate(PrivateKeyInfo keyInfo)
  {
    // The private key octets are themselves a DER encoding, parsed into the structure that
    // supplies both matrices, both vectors, the sizes and the layers.
    PrivateKeyStructure keyStructure = PrivateKeyStructure.getInstance(Asn1Object.fromByteArray(keyInfo.privateKey.getOctets()));
    return new ShortMatrixPrivateKey(keyStructure.getFirstMatrix(), keyStructure.getFirstVector(), keyStructure.getSecondMatrix(), keyStructure.getSecondVector(), keyStructure.getSizes(), keyStructure.layers);
  }
  
  public final PublicKey generatePublic(SubjectPublicKeyInfo keyInfo)
  {
    CertificateFields keyStructure = CertificateFields.getInstance(new Asn1Reader(keyInfo.publicKeyData.getBytes()).readObject());
    // The serial bytes are read as a big-endian two's-complement integer and intValue keeps its
    // low 32 bits, so bytes {0x01, 0x00} give 256.
    int size = new BigInteger(keyStructure.serial.valueBytes).intValue();
    short[][] first = keyStructure.getFirst();
    short[][] second = keyStructure.getSecond();
    return new ShortMatrixPublicKey(size, first, second, keyStructure.getTail());
  }
}
