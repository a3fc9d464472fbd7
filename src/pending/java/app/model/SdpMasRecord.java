/*
 * BluetoothSocket value that behaves as undefined: it reads as NaN, false and the text undefined,
 * cannot be called as a function, and copies to the shared UNDEFINED constant.
 */
package app.model;

import java.util.Iterator;
import java.util.List;

public final class SdpMasRecord implements BluetoothSocket {

   public final Double numberValue() {
      return Double.valueOf(Double.NaN);
   }

   public final Boolean booleanValue() {
      return Boolean.valueOf(false);
   }

   public final boolean equals(Object other) {
      // Every SdpMasRecord equals every other, so instances are interchangeable.
      return other instanceof SdpMasRecord || other == this;
   }

   public final BluetoothSocket read(String name, ServiceInfo info, List<BluetoothSocket> arguments) {
      Object[] formatArgs = new Object[1];
      formatArgs[0] = name;
      // The message names the requested function.
      throw new IllegalStateException(String.format("Undefined has no function %s", formatArgs));
   }

   public final String stringValue() {
      return "undefined";
   }

   public final BluetoothSocket copy() {
      return UNDEFINED;
   }

   public final Iterator<BluetoothSocket> write() {
      return null;
   }
}
