/*
 * Tracks running error statistics to choose a Golomb parameter k and to turn signed errors into
 * one-bit sign codes and back. computeK reads the state that update folds each sample into.
 * decodeValue and computeMap both compare negCount with count, so their results depend on every
 * earlier update call.
 */
package com.aspose.slides.internal.codec;

import com.aspose.slides.internal.text2.Debug;

public class AdaptiveGolombCoder
{
    public AdaptiveGolombCoder()
    {
    }

    public AdaptiveGolombCoder(int nearThreshold, int safeRadius, int window)
    {
        this.accumulator = nearThreshold;
        this.range = safeRadius;
        // The cast binds before the mask, so only the low byte of window is kept, as a value from
        // 0 to 255.
        this.threshold = (byte) window & 0xFF;
        this.count = 1;
        this.negCount = 0;
    }

    private int accumulator;
    private int range;
    private int threshold;
    private int count;
    private int negCount;

    public final int getRange()
    {
        return range;
    }

    /**
     * Returns the smallest k for which count << k is not below accumulator + (count / 2) * range;
     * for accumulator 10, count 4 and range 3 the target is 16, so k is 2.
     */
    public final int computeK()
    {
        int remaining = (accumulator + (count >> 1) * range);
        int bits = count;
        int len = 0;
        while (bits < remaining)
        {
            bits <<= 1;
            Debug.assertTrue(len <= 32, "Condition k <= 32 is violated.");
            len++;
        }

        return len;
    }

    public final void update(int errVal, int nearByte)
    {
        if (errVal < 0)
        {
            negCount++;
        }

        accumulator += (nearByte + 1 - range) >> 1;
        // Once count reaches threshold the statistics are halved, so recent samples weigh more;
        // with threshold 64, count drops to 32 and then becomes 33.
        if (count == threshold)
        {
            accumulator >>= 1;
            count >>= 1;
            negCount >>= 1;
        }

        count++;
    }

    /**
     * The low bit of code picks the sign and (code + bit) / 2 gives the magnitude; with tranValue
     * nonzero, code 5 decodes to -3 and code 4 decodes to 2.
     */
    public final int decodeValue(int code, int tranValue)
    {
        int codeBit = (code & 1);
        int errValAbs = (code + codeBit) / 2;
        boolean codeBitIsOne = (codeBit == 1);
        boolean computeMapK0EqualsCodeBit =
                (((tranValue == 0 && (negCount * 2 < count)) ? false : true));

        if (computeMapK0EqualsCodeBit == codeBitIsOne)
        {
            Debug.assertTrue(codeBit == computeMap(-errValAbs, tranValue),
                    "Condition map == ComputeMap(-errValAbs, k) is violated.");
            return -errValAbs;
        }
        else
        {
            Debug.assertTrue(codeBit == computeMap(errValAbs, tranValue),
                    "Condition map == ComputeMap(errValAbs, k) is violated.");
            return errValAbs;
        }
    }

    public final int computeMap(int errVal, int k)
    {
        if ((k == 0) && (errVal > 0) && (2 * negCount < count))
        {
            return 1;
        }

        if ((errVal < 0) && (2 * negCount >= count))
        {
            return 1;
        }

        if ((errVal < 0) && (k != 0))
        {
            return 1;
        }

        return 0;
    }
}
