/*
 * Holds the "xn--" ACE prefix as UTF-8 bytes and two Punycode helpers: bias adaptation and digit
 * encoding.
 */
package unnamed;

public abstract class Punycode {
   public static final BinaryString acePrefix;

   static {
      acePrefix = ByteKind.encodeUtf8("xn--");
   }

   /**
    * The first call damps delta by 700, later calls by 2; 455 is (36 − 1) × 26 / 2. Example: delta
    * 1400, numPoints 1, firstTime true gives 2, then 4, so the result is 4 × 36 / 42 = 3.
    */
   public static final int adaptBias(int delta, int numPoints, boolean firstTime) {
      int scaled;
      if (firstTime) {
         scaled = delta / 700;
      } else {
         scaled = delta / 2;
      }

      int value = scaled / numPoints + scaled;
      int k = 0;
      while (value > 455) {
         value /= 35;
         k += 36;
      }

      int numerator = value * 36;
      value += 38;
      return numerator / value + k;
   }

   /**
    * Digits 0–25 become 'a'–'z' (97 onward) and 26–35 become '0'–'9' (48 onward); anything else
    * throws.
    */
   public static final int encodeDigit(int digit) {
      if (digit < 26) {
         return digit + 97;
      } else if (digit < 36) {
         return digit + 22;
      } else {
         throw new IllegalStateException(("unexpected digit: " + digit).toString());
      }
   }
}
