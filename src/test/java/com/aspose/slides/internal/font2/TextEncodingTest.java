/*
 * Checks the glyph names TextEncoding offers for a character, in order. A table name comes first,
 * for codes up to 255 and their U+F0xx counterparts; a standard name comes next; a uniXXXX name
 * comes last.
 */
package com.aspose.slides.internal.font2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class TextEncodingTest {

    private static void expect(TextEncoding encoding, char c, String... names) {
        assertEquals(names.length, encoding.getCount(c), Integer.toHexString(c));
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], encoding.getName(c, i));
        }
    }

    @Test
    void builtInTableNamesCodesUpTo255AndTheSymbolAreaFirst() {
        IndexedValueMap table = new IndexedValueMap();
        table.put(0x41, "a1");
        table.put(0xFF, "a191");
        // A code above 255 is ignored, so U+0100 later gets only its uni name.
        table.put(0x100, "outside");
        TextEncoding encoding = new TextEncoding(table);

        expect(encoding, 'A', "a1", "A", "uni0041");
        expect(encoding, '\uF041', "a1", "uniF041");
        // U+F0FF takes the table name of code 0xFF from the symbol area.
        expect(encoding, '\uF0FF', "a191", "uniF0FF");
        expect(encoding, 'B', "B", "uni0042");
        expect(encoding, '\u0100', "uni0100");
        expect(encoding, '\uF100', "uniF100");
        // Without a table, the symbol-area character has only its uni name.
        expect(new TextEncoding(), '\uF041', "uniF041");
    }
}
