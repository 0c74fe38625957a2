/*
 * Holds eight static lookup tables keyed by small integers or bytes, all filled once in a single
 * static initializer when the class is first initialized. Four tables map an integer key to a byte
 * value, and four map between codes, symbols and lengths. The values come straight from the
 * literals below, with nothing computed.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;

class CodeTables {
    /**
     * The bold of an ODF font weight code. Keys here run 0 to 11 with no gaps, and key 0 holds -1,
     * as in the prefix, distance and literal tables.
     */
    public static final Dictionary<Integer, Byte> spanCodeLengths = new Dictionary<Integer, Byte>();
    /**
     * Keys 0 to 3 with no gaps; -1 sits at both key 0 and key 3.
     */
    public static final Dictionary<Integer, Byte> prefixCodeLengths = new Dictionary<Integer, Byte>();
    /**
     * Keys 0 to 8 with no gaps; key 1 gives 0. From key 2 on, each value is twice the key less
     * one; for example, key 5 gives 9 and key 8 gives 15.
     */
    public static final Dictionary<Integer, Byte> distanceCodeLengths = new Dictionary<Integer, Byte>();
    public static final Dictionary<Integer, Byte> literalCodeLengths = new Dictionary<Integer, Byte>();
    /**
     * Keys run from 1 to 16 except 12, and several keys share a value: 2, 4 and 10 all give 1, and
     * 7 and 9 both give 9. No reverse lookup can be built one to one from this map.
     */
    public static final Dictionary<Integer, Byte> codeToSymbol = new Dictionary<Integer, Byte>();
    /**
     * Each symbol s from -1 to 8 maps to s + 1. This map is not the inverse of codeToSymbol: it
     * sends 3 to 4, while codeToSymbol sends 4 to 1.
     */
    public static final Dictionary<Byte, Integer> symbolToCode = new Dictionary<Byte, Integer>();
    /**
     * Keys 0 to 15 with no gaps, and values range from 1 to 16 with repeats. For example, 2
     * appears for keys 1, 8, 11, 12 and 13.
     */
    public static final Dictionary<Byte, Integer> symbolToLength = new Dictionary<Byte, Integer>();
    /**
     * Keys -1 to 4 with no gaps; keys 3 and 4 share the value 6.
     */
    public static final Dictionary<Integer, Integer> lengthCodes = new Dictionary<Integer, Integer>();

    static {
        // set_Item assigns by key, so the scattered insertion order below does not change any
        // lookup. spanCodeLengths holds only -1, 0 or 1: 0 for keys 1 and 3 to 7, and 1 for keys 2
        // and 8 to 11.
        spanCodeLengths.set_Item(0, (byte) -1);
        spanCodeLengths.set_Item(2, (byte) 1);
        spanCodeLengths.set_Item(3, (byte) 0);
        spanCodeLengths.set_Item(4, (byte) 0);
        spanCodeLengths.set_Item(5, (byte) 0);
        spanCodeLengths.set_Item(6, (byte) 0);
        spanCodeLengths.set_Item(7, (byte) 0);
        spanCodeLengths.set_Item(8, (byte) 1);
        spanCodeLengths.set_Item(9, (byte) 1);
        spanCodeLengths.set_Item(10, (byte) 1);
        spanCodeLengths.set_Item(11, (byte) 1);
        spanCodeLengths.set_Item(1, (byte) 0);
        prefixCodeLengths.set_Item(0, (byte) -1);
        prefixCodeLengths.set_Item(2, (byte) 1);
        prefixCodeLengths.set_Item(1, (byte) 0);
        prefixCodeLengths.set_Item(3, (byte) -1);
        distanceCodeLengths.set_Item(0, (byte) -1);
        distanceCodeLengths.set_Item(4, (byte) 7);
        distanceCodeLengths.set_Item(6, (byte) 11);
        distanceCodeLengths.set_Item(7, (byte) 13);
        distanceCodeLengths.set_Item(3, (byte) 5);
        distanceCodeLengths.set_Item(5, (byte) 9);
        distanceCodeLengths.set_Item(1, (byte) 0);
        distanceCodeLengths.set_Item(2, (byte) 2);
        distanceCodeLengths.set_Item(8, (byte) 15);
        // The gradient shape of an ODF gradient style code. Keys run 0 to 6 with no gaps.
        literalCodeLengths.set_Item(0, (byte) -1);
        // Values stay between -1 and 3: keys 1 and 2 give 0, keys 3 and 4 give 2, key 5 gives 1
        // and key 6 gives 3.
        literalCodeLengths.set_Item(1, (byte) 0);
        literalCodeLengths.set_Item(2, (byte) 0);
        literalCodeLengths.set_Item(3, (byte) 2);
        literalCodeLengths.set_Item(4, (byte) 2);
        literalCodeLengths.set_Item(5, (byte) 1);
        literalCodeLengths.set_Item(6, (byte) 3);
        codeToSymbol.set_Item(7, (byte) 9);
        codeToSymbol.set_Item(15, (byte) 4);
        codeToSymbol.set_Item(14, (byte) 6);
        codeToSymbol.set_Item(5, (byte) 15);
        codeToSymbol.set_Item(13, (byte) 7);
        codeToSymbol.set_Item(11, (byte) 14);
        codeToSymbol.set_Item(6, (byte) 8);
        codeToSymbol.set_Item(9, (byte) 9);
        codeToSymbol.set_Item(2, (byte) 1);
        codeToSymbol.set_Item(10, (byte) 1);
        codeToSymbol.set_Item(16, (byte) 5);
        codeToSymbol.set_Item(3, (byte) 3);
        codeToSymbol.set_Item(8, (byte) 10);
        codeToSymbol.set_Item(4, (byte) 1);
        codeToSymbol.set_Item(1, (byte) 0);
        symbolToCode.set_Item((byte) -1, 0);
        symbolToCode.set_Item((byte) 7, 8);
        symbolToCode.set_Item((byte) 6, 7);
        symbolToCode.set_Item((byte) 8, 9);
        symbolToCode.set_Item((byte) 4, 5);
        symbolToCode.set_Item((byte) 3, 4);
        symbolToCode.set_Item((byte) 5, 6);
        symbolToCode.set_Item((byte) 1, 2);
        symbolToCode.set_Item((byte) 0, 1);
        symbolToCode.set_Item((byte) 2, 3);
        symbolToLength.set_Item((byte) 1, 2);
        symbolToLength.set_Item((byte) 2, 1);
        symbolToLength.set_Item((byte) 9, 7);
        symbolToLength.set_Item((byte) 11, 2);
        symbolToLength.set_Item((byte) 4, 15);
        symbolToLength.set_Item((byte) 12, 2);
        symbolToLength.set_Item((byte) 6, 14);
        symbolToLength.set_Item((byte) 7, 13);
        symbolToLength.set_Item((byte) 13, 2);
        symbolToLength.set_Item((byte) 8, 2);
        symbolToLength.set_Item((byte) 15, 5);
        symbolToLength.set_Item((byte) 14, 11);
        symbolToLength.set_Item((byte) 5, 16);
        symbolToLength.set_Item((byte) 3, 3);
        symbolToLength.set_Item((byte) 10, 8);
        symbolToLength.set_Item((byte) 0, 1);
        lengthCodes.set_Item(1, 5);
        lengthCodes.set_Item(3, 6);
        lengthCodes.set_Item(4, 6);
        lengthCodes.set_Item(0, 3);
        lengthCodes.set_Item(-1, 0);
        lengthCodes.set_Item(2, 4);
    }
}
