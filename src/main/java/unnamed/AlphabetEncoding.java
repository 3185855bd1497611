/*
 * Holds an ASCII alphabet whose length is a power of two, together with the numbers derived from
 * it for grouping bits into characters. These are bits per character, characters and bytes per
 * chunk, a mask for one character, and a 128-entry table from character code back to alphabet
 * index. The short constructor builds that table and sets padding off. equals and hashCode look
 * only at the alphabet and the padding flag.
 */
package unnamed;

import java.math.RoundingMode;
import java.util.Arrays;

public final class AlphabetEncoding {
   public final String name;
   public final char[] alphabet;

   public final int bitsPerChar;

   public final int charsPerChunk;

   public final int bytesPerChunk;

   public final int mask;

   public final byte[] decodeTable;

   public final boolean padding;

   public AlphabetEncoding(String name, char[] alphabet) {
      this(name, alphabet, buildDecodeTable(alphabet), false);
   }

   /**
    * Entries not in the alphabet stay -1, and each alphabet character maps to its index. A
    * non-ASCII or repeated character goes to Checks.fail, and throw null follows in case that call
    * returns.
    */
   private static byte[] buildDecodeTable(char[] chars) {
      byte[] table = new byte[128];
      Arrays.fill(table, (byte)-1);

      for(int index = 0; index < chars.length; ++index) {
         char c = chars[index];
         boolean valid;
         if (c < 128) {
            valid = true;
         } else {
            valid = false;
         }

         if (!valid) {
            Checks.fail(TextFormat.format("Non-ASCII character: %s", c));
            throw null;
         }

         if (table[c] == -1) {
            valid = true;
         } else {
            valid = false;
         }

         if (!valid) {
            Checks.fail(TextFormat.format("Duplicate character: %s", c));
            throw null;
         }

         table[c] = (byte)index;
      }

      return table;
   }

   @Override
   public final boolean equals(Object o) {
      if (o instanceof AlphabetEncoding) {
         AlphabetEncoding other = (AlphabetEncoding)o;
         if (this.padding == other.padding && Arrays.equals(this.alphabet, other.alphabet)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // 1231 and 1237 are the values Boolean.hashCode gives for true and false; name and
      // decodeTable play no part in equality.
      int alphabetHash = Arrays.hashCode(this.alphabet);
      int paddingHash;
      if (this.padding) {
         paddingHash = 1231;
      } else {
         paddingHash = 1237;
      }

      return paddingHash + alphabetHash;
   }

   @Override
   public final String toString() {
      return this.name;
   }

   public AlphabetEncoding(String name, char[] alphabet, byte[] decodeTable, boolean padding) {
      this.name = name;
      alphabet.getClass();
      this.alphabet = alphabet;

      int bits;
      try {
         // Any ArithmeticException from log2 is rethrown as an IllegalArgumentException that names
         // the length.
         bits = FlowCollectors.log2(alphabet.length);
      } catch (ArithmeticException e) {
         throw new IllegalArgumentException("Illegal alphabet length " + alphabet.length, e);
      }

      this.bitsPerChar = bits;
      // A chunk is the smallest run where whole bytes and whole characters line up. For 64
      // characters: bits 6, trailingZeros 1, charsPerChunk 1 << 2 = 4, bytesPerChunk 6 >> 1 = 3.
      // For 32 characters the result is 8 characters and 5 bytes.
      int trailingZeros = Integer.numberOfTrailingZeros(bits);
      this.charsPerChunk = 1 << 3 - trailingZeros;
      this.bytesPerChunk = this.bitsPerChar >> trailingZeros;
      // For a power-of-two length, length - 1 sets the low bitsPerChar bits; 64 characters give
      // 63.
      this.mask = alphabet.length - 1;
      this.decodeTable = decodeTable;
      boolean[] validPadding = new boolean[this.charsPerChunk];

      for(int i = 0; i < this.bytesPerChunk; ++i) {
         RoundingMode mode = RoundingMode.CEILING;
         validPadding[FlowCollectors.divideCeil(i * 8, this.bitsPerChar)] = true;
      }

      this.padding = padding;
   }
}
