/*
 * Pseudo-random generator over a 56-slot table of ints. The constructor fills slots 1 to 55 from
 * the seed and mixes them, and each draw replaces one slot with the difference of two slots 21
 * positions apart. All public draws go through nextInternal, either directly or scaled to a double
 * by sample.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

@SerializableAttribute
public class SubtractiveRandom {
    private int indexA;
    private int indexB;
    private int[] seedState;

    public SubtractiveRandom() {
        // Seeds from the clock truncated to int, so instances built in the same millisecond
        // produce the same sequence.
        this((int) System.currentTimeMillis());
    }

    public SubtractiveRandom(int seed) {
        seedState = new int[56];
        int mSeed = 161803398 - Math.abs(seed);
        seedState[55] = mSeed;
        int i = 1;
        // Spreads 54 values over the table by stepping 21 places modulo 55, so j values 1, 2 and 3
        // fill slots 21, 42 and 8. Each value is the difference of the two values before it. A
        // negative difference is brought back up by adding Integer.MAX_VALUE.
        for (int j = 1; j < 55; j++) {
            int k = 21 * j % 55;
            seedState[k] = i;

            i = mSeed - i;
            if (i < 0) {
                i += 2147483647;
            }

            mSeed = seedState[k];
        }
        // Four passes subtract from each slot the slot 30 positions ahead, wrapping within 1 to
        // 55: slot 1 uses slot 32, and slot 25 uses slot 1.
        for (int l = 1; l < 5; l++) {
            for (int i1 = 1; i1 < 56; i1++) {
                seedState[i1] -= seedState[1 + (i1 + 30) % 55];
                if (seedState[i1] < 0) {
                    seedState[i1] += 2147483647;
                }
            }
        }

        // Draws pre-increment both indices, so the first draw pairs slots 1 and 22.
        indexA = 0;
        indexB = 21;
        int loop = 1;
    }

    private double nextSignedDouble() {
        int i = nextInternal();
        // A second draw picks the sign. For i = 0 the result is 2147483646 / 4294967293, about
        // 0.5; negating i moves the result below that midpoint.
        if (nextInternal() % 2 == 0) {
            i = -i;
        }

        return ((double) i + 2147483646D) / 4294967293D;
    }

    /**
     * Works on local copies of the indices and stores them back only after the table slot is
     * updated. Wrapping from 55 back to 1 keeps slot 0 unused.
     */
    private int nextInternal() {
        int indexA = this.indexA;
        int indexB = this.indexB;

        if (++indexA >= 56) {
            indexA = 1;
        }
        if (++indexB >= 56) {
            indexB = 1;
        }

        int diff = seedState[indexA] - seedState[indexB];
        if (diff < 0) {
            diff += 2147483647;
        }

        seedState[indexA] = diff;
        this.indexA = indexA;
        this.indexB = indexB;
        return diff;
    }

    public int nextInt() {
        return nextInternal();
    }

    /**
     * A maxValue of 0 gives 0 for any sample, and a sample of 0.5 with maxValue 10 gives 5.
     */
    public int nextIntMax(int maxValue) {
        if (maxValue < 0) {
            throw new ArgumentOutOfRangeException("maxValue", "Max value is less than min value.");
        }
        return (int) (sample() * (double) maxValue);
    }

    public int nextIntRange(int minValue, int maxValue) {
        if (minValue > maxValue) {
            throw new ArgumentOutOfRangeException("minValue", "Min value is greater than max value.");
        }
        // The range is computed as a long because maxValue - minValue can exceed int. For
        // -2147483648 to 2147483647 it is 4294967295, which takes the nextSignedDouble branch. For
        // 5 to 10 the range is 5, and a sample of 0.5 gives (int) 2.5 + 5 = 7.
        long range = (long) maxValue - minValue;
        if (range <= 2147483647L) {
            return ((int) (sample() * (double) range) + minValue);
        }
        else {
            return ((int)((long) (nextSignedDouble() * (double) range)+minValue));
        }
    }

    public void nextBytes(byte[] buffer) {
        if (buffer == null) {
            throw new ArgumentNullException("buffer");
        }
        for (int i = 0; i < buffer.length; i++) {
            // Each byte takes the draw modulo 256, so a draw of 300 gives 44.
            buffer[i] = (byte) (nextInternal() % 256);
        }
    }

    public double nextDouble() {
        return sample();
    }

    /**
     * Scales a single nextInternal draw by a fixed factor. Overriding it changes how nextIntMax,
     * nextDouble and the int-sized case of nextIntRange draw their values.
     */
    protected double sample() {
        return (double) nextInternal() * 0.0000000004656612875245797D;
    }
}
