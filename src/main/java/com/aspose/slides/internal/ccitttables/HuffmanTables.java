package com.aspose.slides.internal.ccitttables;

/**
 * Decoding tables for the codes of ITU-T T.4 (CCITT Group 3 and Group 4 fax): the two-dimensional
 * mode codes and the white and black run-length codes.
 * <p>
 * A table is indexed by the next bits of the stream with the first bit in the lowest position: 7
 * bits for the mode table, 12 for white runs and 13 for black runs. Entry i takes the three ints at
 * i * 3: the mode of the code that the index begins with (the values of CcittMode), the length of
 * that code in bits, and its run length (for a vertical code, the distance from b1). An index that
 * begins with no code holds (Null, 0, 0).
 * <p>
 * An EOL (000000000001), which fill bits may lengthen, appears as its run of zeros: seven zero bits
 * in the mode table and eleven in the run tables, with that length; the caller then skips the
 * remaining zeros and the one bit.
 */
public final class HuffmanTables {
    // Modes, as numbered by CcittMode (0 is Null).
    private static final int PASS = 1;
    private static final int HORIZ = 2;
    private static final int V0 = 3;
    private static final int VR = 4;
    private static final int VL = 5;
    private static final int EXT = 6;
    private static final int TERM_W = 7;
    private static final int TERM_B = 8;
    private static final int MAKE_UP_W = 9;
    private static final int MAKE_UP_B = 10;
    private static final int MAKE_UP = 11;
    private static final int EOL = 12;

    private static final int MODE_BITS = 7;
    private static final int WHITE_BITS = 12;
    private static final int BLACK_BITS = 13;

    /** T.4 Table 2: white terminating codes, run lengths 0 to 63. */
    private static final String[] WHITE_TERMINATING = {
            "00110101", "000111", "0111", "1000", "1011", "1100", "1110", "1111",
            "10011", "10100", "00111", "01000", "001000", "000011", "110100", "110101",
            "101010", "101011", "0100111", "0001100", "0001000", "0010111", "0000011", "0000100",
            "0101000", "0101011", "0010011", "0100100", "0011000", "00000010", "00000011", "00011010",
            "00011011", "00010010", "00010011", "00010100", "00010101", "00010110", "00010111", "00101000",
            "00101001", "00101010", "00101011", "00101100", "00101101", "00000100", "00000101", "00001010",
            "00001011", "01010010", "01010011", "01010100", "01010101", "00100100", "00100101", "01011000",
            "01011001", "01011010", "01011011", "01001010", "01001011", "00110010", "00110011", "00110100",
    };

    /** T.4 Table 2: black terminating codes, run lengths 0 to 63. */
    private static final String[] BLACK_TERMINATING = {
            "0000110111", "010", "11", "10", "011", "0011", "0010", "00011",
            "000101", "000100", "0000100", "0000101", "0000111", "00000100", "00000111", "000011000",
            "0000010111", "0000011000", "0000001000", "00001100111", "00001101000", "00001101100", "00000110111", "00000101000",
            "00000010111", "00000011000", "000011001010", "000011001011", "000011001100", "000011001101", "000001101000", "000001101001",
            "000001101010", "000001101011", "000011010010", "000011010011", "000011010100", "000011010101", "000011010110", "000011010111",
            "000001101100", "000001101101", "000011011010", "000011011011", "000001010100", "000001010101", "000001010110", "000001010111",
            "000001100100", "000001100101", "000001010010", "000001010011", "000000100100", "000000110111", "000000111000", "000000100111",
            "000000101000", "000001011000", "000001011001", "000000101011", "000000101100", "000001011010", "000001100110", "000001100111",
    };

    /** T.4 Table 3: white make-up codes, run lengths 64, 128, ... 1728. */
    private static final String[] WHITE_MAKE_UP = {
            "11011", "10010", "010111", "0110111", "00110110", "00110111", "01100100", "01100101",
            "01101000", "01100111", "011001100", "011001101", "011010010", "011010011", "011010100", "011010101",
            "011010110", "011010111", "011011000", "011011001", "011011010", "011011011", "010011000", "010011001",
            "010011010", "011000", "010011011",
    };

    /** T.4 Table 3: black make-up codes, run lengths 64, 128, ... 1728. */
    private static final String[] BLACK_MAKE_UP = {
            "0000001111", "000011001000", "000011001001", "000001011011", "000000110011", "000000110100", "000000110101", "0000001101100",
            "0000001101101", "0000001001010", "0000001001011", "0000001001100", "0000001001101", "0000001110010", "0000001110011", "0000001110100",
            "0000001110101", "0000001110110", "0000001110111", "0000001010010", "0000001010011", "0000001010100", "0000001010101", "0000001011010",
            "0000001011011", "0000001100100", "0000001100101",
    };

    /** T.4 Table 3a: make-up codes shared by both colours, run lengths 1792, 1856, ... 2560. */
    private static final String[] EXTENDED_MAKE_UP = {
            "00000001000", "00000001100", "00000001101", "000000010010", "000000010011", "000000010100", "000000010101",
            "000000010110", "000000010111", "000000011100", "000000011101", "000000011110", "000000011111",
    };

    private static final int[] modeTable = buildModeTable();
    private static final int[] whiteTable = buildRunTable(WHITE_BITS, WHITE_TERMINATING, TERM_W, WHITE_MAKE_UP, MAKE_UP_W);
    private static final int[] blackTable = buildRunTable(BLACK_BITS, BLACK_TERMINATING, TERM_B, BLACK_MAKE_UP, MAKE_UP_B);

    private HuffmanTables() {
    }

    /**
     * The two-dimensional mode codes, indexed by 7 bits. The shared array is returned.
     */
    public static int[] getModeTable() {
        return modeTable;
    }

    /**
     * The white run-length codes, indexed by 12 bits. The shared array is returned.
     */
    public static int[] getWhiteTable() {
        return whiteTable;
    }

    /**
     * The black run-length codes, indexed by 13 bits. The shared array is returned.
     */
    public static int[] getBlackTable() {
        return blackTable;
    }

    /** T.4 Table 4: pass, horizontal, vertical, extension and the EOL's zeros. */
    private static int[] buildModeTable() {
        int[] table = new int[(1 << MODE_BITS) * 3];
        fill(table, MODE_BITS, "0001", PASS, 0);
        fill(table, MODE_BITS, "001", HORIZ, 0);
        fill(table, MODE_BITS, "1", V0, 0);
        fill(table, MODE_BITS, "011", VR, 1);
        fill(table, MODE_BITS, "000011", VR, 2);
        fill(table, MODE_BITS, "0000011", VR, 3);
        fill(table, MODE_BITS, "010", VL, 1);
        fill(table, MODE_BITS, "000010", VL, 2);
        fill(table, MODE_BITS, "0000010", VL, 3);
        // 0000001xxx; the three bits after the prefix are read by the caller.
        fill(table, MODE_BITS, "0000001", EXT, 0);
        fill(table, MODE_BITS, "0000000", EOL, 0);
        return table;
    }

    private static int[] buildRunTable(int bits, String[] terminating, int terminatingMode, String[] makeUp,
            int makeUpMode) {
        int[] table = new int[(1 << bits) * 3];
        for (int run = 0; run < terminating.length; run++) {
            fill(table, bits, terminating[run], terminatingMode, run);
        }
        for (int i = 0; i < makeUp.length; i++) {
            fill(table, bits, makeUp[i], makeUpMode, (i + 1) * 64);
        }
        for (int i = 0; i < EXTENDED_MAKE_UP.length; i++) {
            fill(table, bits, EXTENDED_MAKE_UP[i], MAKE_UP, 1792 + i * 64);
        }
        fill(table, bits, "00000000000", EOL, 0);
        return table;
    }

    /**
     * Sets the entry of every index whose low bits, first bit lowest, spell the code. For example
     * code "011" in a 7-bit table sets the 16 indexes that end in binary 110.
     */
    private static void fill(int[] table, int bits, String code, int mode, int run) {
        int length = code.length();
        int low = 0;
        for (int i = 0; i < length; i++) {
            if (code.charAt(i) == '1') {
                low |= 1 << i;
            }
        }
        for (int index = low; index < (1 << bits); index += 1 << length) {
            table[index * 3] = mode;
            table[index * 3 + 1] = length;
            table[index * 3 + 2] = run;
        }
    }
}
