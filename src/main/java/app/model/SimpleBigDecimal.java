/*
 * Fixed-point binary number whose value is unscaled divided by 2^scale. Addition and equality need
 * matching scales, so operands are aligned with setScale, and floor and toString read the bits on
 * either side of the binary point.
 */
package app.model;

import java.math.BigInteger;

final class SimpleBigDecimal {

   final BigInteger unscaled;
   final int scale;


   public SimpleBigDecimal(BigInteger unscaled, int scale) {
      if (scale < 0) {
         throw new IllegalArgumentException("scale may not be negative");
      } else {
         this.unscaled = unscaled;
         this.scale = scale;
      }
   }

   /**
    * Raising the scale shifts left and keeps the value: 3 at scale 1 (1.5) becomes 12 at scale 3.
    * A lower scale makes shiftLeft shift right, dropping fraction bits.
    */
   private SimpleBigDecimal setScale(int newScale) {
      if (newScale < 0) {
         throw new IllegalArgumentException("scale may not be negative");
      } else {
         SimpleBigDecimal result;
         if (newScale == this.scale) {
            result = this;
         } else {
            result = new SimpleBigDecimal(this.unscaled.shiftLeft(newScale - this.scale), newScale);
         }

         return result;
      }
   }

   public final SimpleBigDecimal add(SimpleBigDecimal other) {
      if (this.scale != other.scale) {
         throw new IllegalArgumentException("Only SimpleBigDecimal of same scale allowed in arithmetic operations");
      } else {
         return new SimpleBigDecimal(this.unscaled.add(other.unscaled), this.scale);
      }
   }

   // Adds one half, then drops the fraction bits
   public final BigInteger floor() {
      // With scale 2 and unscaled 7 (1.75), the half becomes 2, the sum 9, and 9 >> 2 gives 2. At
      // scale 0 the half shifts down to zero, so the value comes back unchanged.
      SimpleBigDecimal sum = this.add(new SimpleBigDecimal(CurveParams.ONE, 1).setScale(this.scale));
      return sum.unscaled.shiftRight(sum.scale);
   }

   public final String toString() {
      if (this.scale == 0) {
         return this.unscaled.toString();
      } else {
         BigInteger integerPart = this.unscaled.shiftRight(this.scale);
         BigInteger fractionPart = this.unscaled.subtract(integerPart.shiftLeft(this.scale));
         // For -5 at scale 2 (-1.25): integer part -2, remainder 3, flipped to 4 - 3 = 1, integer
         // raised to -1, printing -1.01.
         if (this.unscaled.signum() == -1) {
            fractionPart = CurveParams.ONE.shiftLeft(this.scale).subtract(fractionPart);
         }

         if (integerPart.signum() == -1 && !fractionPart.equals(CurveParams.ZERO)) {
            integerPart = integerPart.add(CurveParams.ONE);
         }

         String integerText = integerPart.toString();
         // Binary fraction digits are left-padded with zeros to scale places, so fraction 1 at
         // scale 3 prints 001.
         char[] fractionChars = new char[this.scale];
         String fractionBits = fractionPart.toString(2);
         int length = fractionBits.length();
         int padding = this.scale - length;

         int index;
         for (index = 0; index < padding; ++index) {
            fractionChars[index] = '0';
         }

         for (index = 0; index < length; ++index) {
            fractionChars[padding + index] = fractionBits.charAt(index);
         }

         String fractionText = new String(fractionChars);
         return (new StringBuffer(integerText)).append(".").append(fractionText).toString();
      }
   }

   public final boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else if (other instanceof SimpleBigDecimal) {
         SimpleBigDecimal decimal = (SimpleBigDecimal) other;
         // Scale is part of equality, so 1 at scale 1 and 2 at scale 2, both one half, are
         // unequal.
         if (this.unscaled.equals(decimal.unscaled) && this.scale == decimal.scale) {
            result = true;
         } else {
            result = false;
         }
      } else {
         result = false;
      }

      return result;
   }

   public final int hashCode() {
      return this.unscaled.hashCode() ^ this.scale;
   }
}
