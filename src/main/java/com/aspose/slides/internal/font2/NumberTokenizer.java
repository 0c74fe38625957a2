/*
 * Reads a numeric token from a byte array. A token starts at a byte accepted by
 * NumberFormatHelper.isNegativeDigit and runs while bytes keep passing that test. finish then
 * parses the collected characters with NumberFormatHelper.parseDouble into the value that getValue
 * returns.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.encoding.MutableString;

public class NumberTokenizer extends TokenHandler {
    private double value;
    private MutableString buffer;

    public NumberTokenizer(TokenHandler parent, byte[] data) {
        super(parent, data);
        // Both pattern lists are empty, since findStart and findEnd decide the bounds from the
        // bytes themselves.
        startPatterns = new byte[][]{};
        endPatterns = new byte[][]{};
        buffer = new MutableString();
    }

    public final double getValue() {
        return value;
    }

    @Override
    public void reset() {
        // Marks that no number has been parsed since the reset.
        value = -Double.MAX_VALUE;
        buffer = new MutableString();
        super.reset();
    }

    @Override
    protected boolean findStart(int index, byte[][] matched, int[] end) {
        end[0] = -1;
        matched[0] = null;

        if (NumberFormatHelper.isNegativeDigit(data, index)) {
            end[0] = index;
            // The empty match consumes nothing, so the first accepted byte is part of the number.
            matched[0] = new byte[]{};
            return true;
        }

        return false;
    }

    @Override
    protected byte[] findEnd(int index, int[] end) {
        end[0] = -1;

        if (!NumberFormatHelper.isNegativeDigit(data, index)) {
            // The end points at the last accepted byte, not at the byte that failed the test.
            end[0] = index - 1;
            return new byte[]{};
        }

        return null;
    }

    @Override
    protected void appendChar(int index) {
        buffer.appendString(Encoding2.getDefault().getString(new byte[]{data[index]}));
        super.appendChar(index);
    }

    @Override
    protected void finish() {
        value = NumberFormatHelper.parseDouble(buffer.toString());
        super.finish();
    }
}
