/*
 * Holds an NH private key as a short array decoded from a PKCS#8 structure and writes it back in
 * the same layout. The constructor unwraps the inner octet string and turns its bytes into shorts,
 * and getEncoded reverses that pairing under a fixed algorithm identifier. Equality and hashing
 * use only the short values.
 */
package app.model;

import java.io.IOException;
import java.util.Arrays;

public final class NhPrivateKey
  implements NhKey
{
  private final ShortArrayHolder keyData;
  
  public NhPrivateKey(PrivateKeyInfo keyInfo)
  {
    // The private key octets hold a second DER encoding, an octet string whose contents are the
    // raw key bytes.
    keyData = new ShortArrayHolder(toShorts(OctetString.getInstance(Asn1Object.fromByteArray(keyInfo.privateKey.getOctets())).getOctets()));
  }
  
  // Reads the bytes as little-endian pairs, one short per pair.
  private static short[] toShorts(byte[] bytes)
  {
    // With an odd byte count the last byte has no partner and is dropped.
    int j = bytes.length / 2;
    short[] arrayOfShort = new short[j];
    int i = 0;
    while (i != j)
    {
      int k = i * 2;
      // The second byte of each pair is the high half, so bytes {0x34, 0x12} give 0x1234.
      arrayOfShort[i] = ((short)((bytes[(k + 1)] & 0xFF) << 8 | bytes[k] & 0xFF));
      i += 1;
    }
    return arrayOfShort;
  }
  
  public final boolean equals(Object other)
  {
    if ((other == null) || (!(other instanceof NhPrivateKey))) {
      return false;
    }
    NhPrivateKey localNhPrivateKey = (NhPrivateKey)other;
    return Arrays.equals(keyData.values, localNhPrivateKey.keyData.values);
  }
  
  public final String getAlgorithm()
  {
    return "NH";
  }
  
  public final byte[] getEncoded()
  {
    try
    {
      AlgorithmIdentifier localAlgorithmIdentifier = new AlgorithmIdentifier(OidRegistry.ROOT_3_1);
      short[] arrayOfShort = keyData.values;
      // Writes every short as two little-endian bytes.
      byte[] arrayOfByte = new byte[arrayOfShort.length << 1];
      int i = 0;
      while (i != arrayOfShort.length)
      {
        // The short widens to int with sign extension, but casting to byte keeps only the low
        // eight bits, so 0x1234 writes 0x34 then 0x12.
        int j = arrayOfShort[i];
        int k = i << 1;
        arrayOfByte[k] = ((byte)j);
        arrayOfByte[(k + 1)] = ((byte)(j >>> 8));
        i += 1;
      }
      return new PrivateKeyInfo(localAlgorithmIdentifier, new DerOctetString(arrayOfByte)).getEncoded();
    }
    catch (IOException localIOException) {}
    // Reached only when building the encoding throws an IOException, so callers get null instead
    // of bytes.
    return null;
  }
  
  public final String getFormat()
  {
    return "PKCS#8";
  }
  
  public final int hashCode()
  {
    return ArrayUtils.hashShorts(keyData.values);
  }
}
