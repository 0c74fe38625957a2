/*
 * Reads a table-based tone curve from an ICC data stream and evaluates it on inputs clamped to [0,
 * 1]. read checks the signature, skips the reserved field, then fills params from a declared count
 * of 16-bit entries. evaluate and isIdentity interpret params by its length: no entries is the
 * identity, one entry is a power-law exponent, and two or more are samples at evenly spaced
 * inputs.
 */
package com.aspose.slides.internal.icctags;

import com.aspose.slides.internal.colortransform.ColorMath;
import com.aspose.slides.internal.iccexceptions.InvalidTagTypeException;
import com.aspose.slides.internal.icc.IccDataReader;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;
import java.util.Arrays;

public class CurveTag extends ToneCurve {
    public CurveTag() {
    }

    @Override
    public void read(IccDataReader reader) {
        tagSignature = (int) reader.readUInt32();
        checkSignature();
        reserved = reader.readUInt32();
        // The mask keeps the 32-bit count unsigned, so a very large count is refused by
        // readEntries instead of turning negative.
        params = readEntries(reader, reader.readUInt32() & 4294967295L);
    }

    private static float[] readEntries(IccDataReader reader, long count) {
        if (count > Integer.MAX_VALUE - 8) {
            throw new InvalidTagTypeException();
        }

        final int chunk = 4096;
        // The array grows only as entries are actually read: 10000 entries start at 4096, grow to
        // 8192 on the second chunk and to exactly 10000 on the third. A count of zero returns an
        // empty array without reading.
        float[] result = new float[(int) Math.min(count, chunk)];
        int filled = 0;
        while (filled < count) {
            int n = (int) Math.min(count - filled, chunk);
            float[] part = reader.readNormalizedUInt16s(n);
            if (filled + n > result.length) {
                long grown = Math.max((long) result.length * 2, (long) filled + n);
                result = Arrays.copyOf(result, (int) Math.min(count, grown));
            }

            System.arraycopy(part, 0, result, filled, n);
            filled += n;
        }

        return result;
    }

    @Override
    public float evaluate(float v) {
        v = ColorMath.clampUnit(v);
        if (params.length == 0) {
            return v;
        } else if (params.length == 1) {
            // The entry is scaled by 65535/256 to form the exponent, so an entry of 256/65535
            // gives exponent 1 and returns v unchanged.
            return (float)SystemMath.pow((double)v, (double)(float)(params[0] * 65535.0D / 256.0D));
        } else {
            int nPts = params.length - 1;
            int dFloorPos = TypeCasts.toInt32(v * nPts, 13);
            // With five entries nPts is 4. When v * nPts is 2.4 and dFloorPos is 2, params[2] and
            // params[3] are blended by 0.4. At v = 1 the position equals nPts, and the last entry
            // is returned because there is no entry after it.
            if (dFloorPos != nPts) {
                float dFracPos = v * nPts - dFloorPos;
                float y0 = params[dFloorPos];
                float y1 = params[dFloorPos + 1];
                float res = y0 + (y1 - y0) * dFracPos;
                if (res > 1.0F) {
                    res = 1.0F;
                }

                return res;
            } else {
                return params[dFloorPos];
            }
        }
    }

    @Override
    public boolean isIdentity() {
        if (getParams().length == 0) {
            return true;
        } else if (getParams().length == 1) {
            return ColorMath.isOne(params[0] * 65535.0F / 256.0F);
        } else {
            int n = params.length - 1;
            for(int i = 0; i < params.length; ++i) {
                // A table counts as identity only when each entry is within 1e-7 of i / n, as 0,
                // 0.5, 1 is for three entries.
                if (SystemMath.abs(params[i] - (float)i / n) > 1e-07F) {
                    return false;
                }
            }

            return true;
        }
    }

    @Override
    protected void checkSignature() {
        if (tagSignature != 1668641398) {
            throw new InvalidTagTypeException();
        }
    }
}
