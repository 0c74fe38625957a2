package com.aspose.slides.internal.font2;

/**
 * Reads the table offsets of a CFF font out of its first Top DICT (the first entry of the Top
 * DICT INDEX) into a CffLayout: charset (operator 15), Encoding (16), CharStrings (17), Private
 * (18, whose second operand is the offset), FDArray (12 36) and FDSelect (12 37). Offsets the
 * DICT does not give stay as they were.
 */
class GlyphSubsetWriter {
    final void write(CffLayout layout, RangeTable topDictIndex) {
        if (topDictIndex.getGlyphCount() <= 0 || topDictIndex.getRawData() == null) {
            return;
        }
        byte[] data = topDictIndex.getRawData();
        // INDEX offsets count from 1 before the object data.
        int start = topDictIndex.getGlyphIds()[0] - 1;
        int end = Math.min(topDictIndex.getGlyphIds()[1] - 1, data.length);

        double[] operands = new double[48];
        int count = 0;
        int i = start;
        while (i < end) {
            int b0 = data[i] & 0xFF;
            if (b0 <= 21) {
                int operator = b0;
                i++;
                if (b0 == 12 && i < end) {
                    operator = 1200 + (data[i++] & 0xFF);
                }
                applyOperator(layout, operator, operands, count);
                count = 0;
                continue;
            }
            double value;
            if (b0 == 28 && i + 2 < end) {
                value = (short) (((data[i + 1] & 0xFF) << 8) | (data[i + 2] & 0xFF));
                i += 3;
            } else if (b0 == 29 && i + 4 < end) {
                value = ((data[i + 1] & 0xFF) << 24) | ((data[i + 2] & 0xFF) << 16) | ((data[i + 3] & 0xFF) << 8)
                        | (data[i + 4] & 0xFF);
                i += 5;
            } else if (b0 == 30) {
                // A real number: nibbles up to the end nibble 0xF; only its place in the operand
                // list matters here.
                i++;
                while (i < end && (data[i] & 0x0F) != 0x0F && (data[i] & 0xF0) != 0xF0) {
                    i++;
                }
                i++;
                value = 0;
            } else if (b0 >= 32 && b0 <= 246) {
                value = b0 - 139;
                i++;
            } else if (b0 >= 247 && b0 <= 250 && i + 1 < end) {
                value = (b0 - 247) * 256 + (data[i + 1] & 0xFF) + 108;
                i += 2;
            } else if (b0 >= 251 && b0 <= 254 && i + 1 < end) {
                value = -(b0 - 251) * 256 - (data[i + 1] & 0xFF) - 108;
                i += 2;
            } else {
                // a reserved byte or a number cut off by the end of the DICT
                return;
            }
            if (count < operands.length) {
                operands[count++] = value;
            }
        }
    }

    private static void applyOperator(CffLayout layout, int operator, double[] operands, int count) {
        if (count == 0) {
            return;
        }
        int last = (int) operands[count - 1];
        switch (operator) {
            case 15:
                layout.charsetOffset = last;
                break;
            case 16:
                layout.encodingOffset = last;
                break;
            case 17:
                layout.charStringsOffset = last;
                break;
            case 18:
                layout.privateOffset = last;
                break;
            case 1236:
                layout.fdArrayOffset = last;
                break;
            case 1237:
                layout.fdSelectOffset = last;
                break;
            default:
                break;
        }
    }
}
