/*
 * Checks that the PDF base encoding tables from EncodingTable map sample codes to the expected
 * Unicode values, list entries in strictly ascending code order, and leave unassigned codes out.
 */
package com.aspose.slides.internal.encodingtables;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import java.util.HashMap;
import java.util.Map;
import org.junit.jupiter.api.Test;

class EncodingTableTest {

    /**
     * Reads a named table into a map and asserts ascending codes on the way. Starting from -1 lets
     * code 0 pass.
     */
    private static Map<Integer, Integer> codes(String name) {
        Map<Integer, Integer> map = new HashMap<Integer, Integer>();
        int previous = -1;
        for (KeyValuePair<Integer, Integer> entry : EncodingTable.getTable(name).getEntries()) {
            assertTrue(entry.getKey() > previous);
            previous = entry.getKey();
            map.put(entry.getKey(), entry.getValue());
        }
        return map;
    }

    @Test
    void pdfBaseEncodingsMapCodesToUnicode() {
        Map<Integer, Integer> win = codes("WinAnsiEncoding");
        assertEquals(0x41, win.get(0x41));
        assertEquals(0x20AC, win.get(0x80));
        assertEquals(0x2022, win.get(0x95));
        assertEquals(0xFF, win.get(0xFF));
        // Unassigned codes are absent, not mapped to a placeholder value.
        assertFalse(win.containsKey(0x81));
        assertFalse(win.containsKey(0x0A));

        Map<Integer, Integer> mac = codes("MacRomanEncoding");
        assertEquals(0xC4, mac.get(0x80));
        assertEquals(0x2021, mac.get(0xE0));
        assertEquals(0xA4, mac.get(0xDB));

        Map<Integer, Integer> standard = codes("StandardEncoding");
        assertEquals(0x2019, standard.get(0x27));
        assertEquals(0x2018, standard.get(0x60));
        assertFalse(standard.containsKey(0x80));
    }
}
