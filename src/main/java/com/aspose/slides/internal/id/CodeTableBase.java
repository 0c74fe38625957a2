/*
 * Tracks LZW code-size bookkeeping. From a root size of 1 to 8 bits, it derives the clear code,
 * end code and first free code. It also holds the current code width, which is capped at 12 bits,
 * and maxCode, the number of table entries that fit at that width. After a clear code, subclasses
 * call increaseCodeSize to return to the root width plus one. When the table fills, they call
 * growCodeSize to widen by one bit. Both recompute maxCode through the overridable applyCodeLimit,
 * and onCodeSizeChanged lets subclasses react to a new width.
 */
package com.aspose.slides.internal.id;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

abstract class CodeTableBase {
    private int codeSize;
    private final int clearCode;
    private final int endCode;
    private final int firstFreeCode;
    private final int codeLimitOffset;
    private int currentCodeSize;
    private int maxCode;

    protected CodeTableBase(int tableBitsSize, int reserveCount) {
        if (tableBitsSize > 8) {
            throw (new ArgumentOutOfRangeException("tableBitsSize", "Too big code size. The maximal allowed is 8 bits."));
        }
        if (tableBitsSize < 1) {
            throw (new ArgumentOutOfRangeException("tableBitsSize", "Too small code size. The minimal allowed is 1 bit."));
        }

        codeSize = tableBitsSize;
        // A root size of 1 is handled as 2, so input 1 gives clear code 4, end code 5 and first
        // free code 6.
        if (codeSize == 1) {
            codeSize = 2;
        }

        if (tableBitsSize + 1 > 12) {
            throw (new ArgumentOutOfRangeException("tableBitsSize", StringHelper.format(
                    "Too big code size. The maximal allowed is {0} bits. LZW does not allow compression sizes to be greater than {0} bits",
                    TypeCasts.box(12))));
        }

        if (codeSize < 2) {
            throw (new ArgumentOutOfRangeException("tableBitsSize", "Too small code size. The minimal allowed is 2 bits."));
        }

        // Codes start one bit wider than the root size; for root 8 the width is 9, the clear code
        // 256, the end code 257 and the first free code 258.
        currentCodeSize = codeSize + 1;
        clearCode = 1 << codeSize;
        endCode = clearCode + 1;
        firstFreeCode = endCode + 1;
        codeLimitOffset = reserveCount;


    }

    public int getEndCode() {
        return endCode;
    }

    public int getClearCode() {
        return clearCode;
    }

    public int getFirstFreeCode() {
        return firstFreeCode;
    }

    public int getCodeSize() {
        return codeSize;
    }

    protected int getCurrentCodeSize() {
        return currentCodeSize;
    }


    protected void setCurrentCodeSize(int value) {
        if (value > 12) {
            throw (new ArgumentOutOfRangeException("value", StringHelper.format(
                    "Too big code size. The maximal allowed is {0} bits. LZW does not allow compression sizes to be greater than {0} bits",
                    TypeCasts.box(12))));
        }

        if (value < 2) {
            throw (new ArgumentOutOfRangeException("value", "Too small code size. The minimal allowed is 2 bits."));
        }

        // The hook fires only on a real change, so setting the current width again does nothing
        // for subclasses.
        if (currentCodeSize != value) {
            currentCodeSize = value;
            onCodeSizeChanged();
        }
    }

    protected void onCodeSizeChanged() {
    }


    protected int getMaxCode() {
        return maxCode;
    }

    protected void updateMaxCode() {

        // maxCode counts table entries, not code values: width 9 with first free code 258 gives
        // 512 - 258 = 254 entries.
        maxCode = applyCodeLimit((1 << getCurrentCodeSize()) - getFirstFreeCode());
    }

    protected void increaseCodeSize() {

        // Starts from the root size, not the current width, so after a clear code a decoder at
        // width 12 with root 8 drops back to 9.
        int newCodeSize = codeSize + 1;
        if (newCodeSize > 12) {
            newCodeSize = 12;
        }

        setCurrentCodeSize(newCodeSize);

        maxCode = applyCodeLimit((1 << getCurrentCodeSize()) - getFirstFreeCode());
    }

    protected int applyCodeLimit(int maxCode) {
        return maxCode;
    }

    protected void growCodeSize() {
        // Widens from the current width, capped at 12; at 12 the width is unchanged, so
        // onCodeSizeChanged is not called and maxCode stays 4096 minus the first free code.
        int newCodeSize = currentCodeSize + 1;
        if (newCodeSize > 12) {
            newCodeSize = 12;
        }
        setCurrentCodeSize(newCodeSize);
        maxCode = applyCodeLimit((1 << getCurrentCodeSize()) - getFirstFreeCode());
    }

}
