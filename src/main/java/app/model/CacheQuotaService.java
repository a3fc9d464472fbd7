/*
 * Keeps the whole byte array but passes only a copy of its first 25 bytes to the superclass.
 */
package app.model;

import java.util.Arrays;

final class CacheQuotaService extends Utils {
  private final byte[] data;
  
  CacheQuotaService(byte[] data) {
    super(Arrays.copyOfRange(data, 0, 25));
    this.data = data;
  }
  
  final byte[] read() {
    return this.data;
  }
}
