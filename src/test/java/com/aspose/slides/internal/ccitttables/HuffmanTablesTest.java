/*
 * Checks the three lookup tables from HuffmanTables. Each index holds a triple of ints, the second
 * being the code length, and an index is formed from the input bits with the first bit lowest. A
 * code of length n therefore owns every index whose low n bits equal it, and codeCount walks the
 * table to verify that each such index repeats the same triple. The other tests pin specific codes
 * to their triples.
 */
package com.aspose.slides.internal.ccitttables;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import org.junit.jupiter.api.Test;

class HuffmanTablesTest {
    /**
     * Builds the index for a bit string read first-bit-lowest: "0011" sets bits 2 and 3, giving
     * 12.
     */
    private static int index(String code) {
        int value = 0;
        for (int i = 0; i < code.length(); i++) {
            if (code.charAt(i) == '1') {
                value |= 1 << i;
            }
        }
        return value;
    }

    /**
     * Returns the three ints stored at the code's slot; slots are three ints wide.
     */
    private static int[] entry(int[] table, String code) {
        int i = index(code) * 3;
        return Arrays.copyOfRange(table, i, i + 3);
    }

    /**
     * For each index with a nonzero length it takes the low length bits as the code's first index.
     * It then steps by 2^length through the table, asserting that each matching index holds an
     * identical triple, and returns how many distinct (first, third) pairs were seen.
     */
    private static int codeCount(int[] table, int bits) {
        Set<Long> codes = new HashSet<>();
        for (int i = 0; i < 1 << bits; i++) {
            int length = table[i * 3 + 1];
            if (length == 0) {
                continue;
            }
            // For example, length 4 at index 30 gives first 30 & 15 = 14, and indices 14, 30, 46
            // and so on must all match.
            int first = i & ((1 << length) - 1);
            for (int j = first; j < 1 << bits; j += 1 << length) {
                assertArrayEquals(Arrays.copyOfRange(table, i * 3, i * 3 + 3), Arrays.copyOfRange(table, j * 3, j * 3 + 3),
                        "index " + j + " under code of index " + i);
            }
            codes.add(((long) table[i * 3] << 32) | table[i * 3 + 2]);
        }
        return codes.size();
    }

    @Test
    void everyCodeOwnsAllIndexesItBegins() {
        // The white and black tables are indexed by 12 and 13 bits and must each hold 105 distinct
        // pairs; the mode table uses 7 bits and holds 11.
        assertEquals(64 + 27 + 13 + 1, codeCount(HuffmanTables.getWhiteTable(), 12));
        assertEquals(64 + 27 + 13 + 1, codeCount(HuffmanTables.getBlackTable(), 13));
        assertEquals(11, codeCount(HuffmanTables.getModeTable(), 7));
    }

    @Test
    void runCodesReadFirstBitLowest() {
        int[] white = HuffmanTables.getWhiteTable();
        int[] black = HuffmanTables.getBlackTable();
        // Index 14 is binary 1110, bits 1 to 3 set, so it is the code "0111"; its stored length of
        // 4 agrees.
        assertArrayEquals(new int[] { 7, 4, 2 }, Arrays.copyOfRange(white, 14 * 3, 14 * 3 + 3));
        // In every row here the second value equals the number of characters in the code string.
        assertArrayEquals(new int[] { 7, 8, 0 }, entry(white, "00110101"));
        assertArrayEquals(new int[] { 7, 6, 14 }, entry(white, "110100"));
        assertArrayEquals(new int[] { 9, 5, 64 }, entry(white, "11011"));
        assertArrayEquals(new int[] { 9, 9, 1728 }, entry(white, "010011011"));
        assertArrayEquals(new int[] { 8, 10, 0 }, entry(black, "0000110111"));
        assertArrayEquals(new int[] { 8, 2, 2 }, entry(black, "11"));
        assertArrayEquals(new int[] { 10, 10, 64 }, entry(black, "0000001111"));
        assertArrayEquals(new int[] { 11, 11, 1792 }, entry(white, "00000001000"));
        assertArrayEquals(new int[] { 11, 12, 2560 }, entry(black, "000000011111"));
        assertArrayEquals(new int[] { 12, 11, 0 }, entry(white, "00000000000"));
    }

    @Test
    void modeCodes() {
        int[] mode = HuffmanTables.getModeTable();
        assertArrayEquals(new int[] { 1, 4, 0 }, entry(mode, "0001"));
        assertArrayEquals(new int[] { 2, 3, 0 }, entry(mode, "001"));
        assertArrayEquals(new int[] { 3, 1, 0 }, entry(mode, "1"));
        assertArrayEquals(new int[] { 4, 3, 1 }, entry(mode, "011"));
        assertArrayEquals(new int[] { 5, 6, 2 }, entry(mode, "000010"));
        assertArrayEquals(new int[] { 4, 7, 3 }, entry(mode, "0000011"));
        assertArrayEquals(new int[] { 6, 7, 0 }, entry(mode, "0000001"));
        // The all-zero 7-bit mode code shares its first value, 12, with the all-zero 11-bit white
        // code below.
        assertArrayEquals(new int[] { 12, 7, 0 }, entry(mode, "0000000"));
    }
}
