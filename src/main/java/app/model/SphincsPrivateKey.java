/*
 * Holds a SPHINCS-256 private key as a tree digest identifier plus raw key bytes, both taken from
 * a PKCS#8 structure. getEncoded rebuilds that structure from the two fields, and equals and
 * hashCode compare and combine the same two fields.
 */
package app.model;

import android.os.Bundle;
import android.os.Parcel;
import java.io.IOException;
import java.security.PrivateKey;
import java.util.Iterator;

public final class SphincsPrivateKey
  implements PrivateKey, ObjectStreamException.TaskDescription
{
  private final BagAttributeKey parameters;
  private final ByteArrayHolder privateData;
  
  public SphincsPrivateKey(PrivateKeyInfo keyInfo)
  {
    // Only the tree digest algorithm identifier is kept from the key parameters; the rest of the
    // parameter structure is not stored.
    parameters = SphincsKeyParams.getInstance(keyInfo.privateKeyAlgorithm.parameters).treeDigest.algorithm;
    // The private key octets wrap an inner octet string whose contents are the key bytes.
    privateData = new ByteArrayHolder(OctetString.getInstance(Asn1Object.fromByteArray(keyInfo.privateKey.getOctets())).getOctets());
  }
  
  public final boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if ((other instanceof SphincsPrivateKey))
    {
      SphincsPrivateKey otherKey = (SphincsPrivateKey)other;
      // Keys are equal only when both the digest identifier and every key byte match.
      return (parameters.equals(otherKey.parameters)) && (ArrayUtils.bytesEqual(privateData.bytes, otherKey.privateData.bytes));
    }
    return false;
  }
  
  public final String getAlgorithm()
  {
    return "SPHINCS-256";
  }
  
  public final byte[] getEncoded()
  {
    try
    {
      AlgorithmIdentifier localTreeDigest = new AlgorithmIdentifier(parameters);
      // The stored digest identifier is rewrapped in fresh key parameters under the fixed SPHINCS
      // algorithm identifier, mirroring how the constructor read it.
      AlgorithmIdentifier localKeyAlgorithm = new AlgorithmIdentifier(OidRegistry.ROOT_2_1, new SphincsKeyParams(localTreeDigest));
      return new PrivateKeyInfo(localKeyAlgorithm, new DerOctetString(privateData.bytes)).getEncoded();
    }
    catch (IOException localIOException) {}
    // Reached only when encoding throws an IOException, in which case callers receive null.
    return null;
  }
  
  public final String getFormat()
  {
    return "PKCS#8";
  }
  
  public final int hashCode()
  {
    // Multiplying the byte hash by 37 before adding makes both fields count toward the result.
    return parameters.hashCode() + ArrayUtils.hashBytes(privateData.bytes) * 37;
  }
  
  // Interface members that this key does not implement.
  public void accept(Object paramObject1, Object paramObject2)
  {
    throw new AbstractMethodError();
  }
  
  public void logEvent(String paramString1, String paramString2, Bundle paramBundle, long paramLong)
  {
    throw new AbstractMethodError();
  }
  
  public Object get()
  {
    throw new AbstractMethodError();
  }
  
  public int describeContents()
  {
    throw new AbstractMethodError();
  }
  
  public Iterator iterator()
  {
    throw new AbstractMethodError();
  }
  
  public void put(Object paramObject1, Object paramObject2)
  {
    throw new AbstractMethodError();
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    throw new AbstractMethodError();
  }
}
