/*
 * Caches bytes from compute() behind a weak reference and computes them again once the collector
 * has cleared the held copy.
 */
package app.model;

import java.lang.ref.WeakReference;

abstract class CacheQuotaHint extends Utils {
  /**
   * Shared empty reference, so the first read finds null and computes.
   */
  private static final WeakReference<byte[]> EMPTY_REF = new WeakReference<byte[]>((byte[])null);
  
  private WeakReference<byte[]> cached = EMPTY_REF;
  
  CacheQuotaHint(byte[] bytes) {
    super(bytes);
  }
  
  protected abstract byte[] compute();
  
  final byte[] read() {
    // Locking makes concurrent readers share one computed array rather than racing to store their
    // own.
    synchronized (this) {
      byte[] bytes = this.cached.get();
      // Recomputes the bytes once the weakly held copy is gone.
      if (bytes == null) {
        bytes = compute();
        this.cached = new WeakReference<byte[]>(bytes);
      } 
      return bytes;
    } 
  }
}
