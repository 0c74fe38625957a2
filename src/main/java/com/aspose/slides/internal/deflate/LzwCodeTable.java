/*
 * Keeps the code-width bookkeeping for an LZW stream. From a root symbol width it derives the
 * clear, end and first free codes, and it tracks the current code width and its mask. It also
 * computes maxCode, the number of table entries that fit before the width must grow. Subclasses
 * call resetCodeSize after a clear code and incrementCodeSize as the table fills, and
 * adjustMaxCode lets them move that limit. Code widths are kept within 2 to 12 bits.
 */
package com.aspose.slides.internal.deflate;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.StringHelper;

abstract class LzwCodeTable {

   /**
    * Number of table entries allowed at the current width; it stays 0 until resetCodeSize or
    * incrementCodeSize is first called.
    */
   private int maxCode;
   /**
    * All ones in the low currentCodeSize bits, kept in step with the width by setCodeSize.
    */
   private int codeMask;
   private int currentCodeSize;
   private final int clearCode;
   private final int endCode;
   private final int firstFreeCode;
   private final int maxBits;
   private int codeBits;

   protected LzwCodeTable(int tableBitsSize, int maxBits) {
      if (tableBitsSize > 8) {
         throw new ArgumentOutOfRangeException("tableBitsSize", "Too big code size. The maximal allowed is 8 bits.");
      } else if (tableBitsSize < 1) {
         throw new ArgumentOutOfRangeException("tableBitsSize", "Too small code size. The minimal allowed is 1 bit.");
      } else {
         codeBits = tableBitsSize;
         if (codeBits == 1) {
            codeBits = 2;
         }

         // A size of 1 was raised to 2 above, so only 2 to 8 get through. For 2, codes are 3 bits
         // wide, clear is 4, end is 5, and the first free code is 6.
         if ((tableBitsSize + 1) > 12) {
            throw new ArgumentOutOfRangeException("tableBitsSize", StringHelper.format(
                    "Too big code size. The maximal allowed is {0} bits. LZW does not allow compression sizes to be greater than {0} bits",
                    12));
         } else if (codeBits < 2) {
            throw new ArgumentOutOfRangeException("tableBitsSize",
                    "Too small code size. The minimal allowed is 2 bits.");
         } else {
            currentCodeSize = codeBits + 1;
            // Example with 8 root bits: width 9, mask 511, clear 256, end 257, first free 258.
            codeMask = (1 << currentCodeSize) - 1;
            clearCode = 1 << codeBits;
            endCode = clearCode + 1;
            firstFreeCode = endCode + 1;
            // maxBits is only stored and returned by this class.
            this.maxBits = maxBits;
         }
      }
   }

   public final int getMaxBits() {
      return maxBits;
   }

   public final int getEndCode() {
      return endCode;
   }

   public final int getClearCode() {
      return clearCode;
   }

   public final int getFirstFreeCode() {
      return firstFreeCode;
   }

   public final int getCodeBits() {
      return codeBits;
   }

   protected final int getCodeSize() {
      return currentCodeSize;
   }

   protected final void setCodeSize(int value) {
      if (value > 12) {
         throw new ArgumentOutOfRangeException("value", StringHelper.format(
                 "Too big code size. The maximal allowed is {0} bits. LZW does not allow compression sizes to be greater than {0} bits",
                 12));
      } else if (value < 2) {
         throw new ArgumentOutOfRangeException("value", "Too small code size. The minimal allowed is 2 bits.");
      } else {
         // The mask is recomputed only when the width actually changes.
         if (currentCodeSize != value) {
            currentCodeSize = value;
            codeMask = (1 << currentCodeSize) - 1;
         }

      }
   }

   protected final int getCodeMask() {
      return codeMask;
   }

   protected final int getMaxCode() {
      return maxCode;
   }

   protected final void updateMaxCode() {
      // Recomputes the limit at the current width without changing the width.
      maxCode = adjustMaxCode((1 << getCodeSize()) - getFirstFreeCode());
   }

   protected final void resetCodeSize() {
      int codeSize = codeBits + 1;
      if (codeSize > 12) {
         codeSize = 12;
      }

      setCodeSize(codeSize);
      // With 8 root bits, width 9 allows 512 - 258 = 254 entries before the width has to grow.
      maxCode = adjustMaxCode((1 << getCodeSize()) - getFirstFreeCode());
   }

   /**
    * Hook for subclasses; the default returns the value unchanged.
    */
   protected int adjustMaxCode(int maxCode) {
      return maxCode;
   }

   protected final void incrementCodeSize() {
      int codeSize = currentCodeSize + 1;
      // Capped at 12, so once full width is reached further calls leave the width as it is and
      // maxCode stays at 4096 minus the first free code.
      if (codeSize > 12) {
         codeSize = 12;
      }

      setCodeSize(codeSize);
      maxCode = adjustMaxCode((1 << getCodeSize()) - getFirstFreeCode());
   }
}
