/*
 * AttributeNameTable.indexOf finds where a name sits in the table. It matches the exact name first
 * and then the local part after a prefix, and the match is case-sensitive.
 */
package com.aspose.slides.internal.xmlnames;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class AttributeNameTableTest {

    @Test
    void findsExactNamesThenLocalPartsButNotNamespaceDeclarations() {
        // val appears twice, and the first index, 0, is returned.
        AttributeNameTable table = new AttributeNameTable("val", "strRef", "b", "val");
        assertEquals(0, table.indexOf("val"));
        assertEquals(-1, table.indexOf(null));
        assertEquals(-1, table.indexOf("missing"));
        assertEquals(-1, table.indexOf("Val"));
        assertEquals(1, table.indexOf("c:strRef"));
        // A name with the xmlns prefix is not matched, and an empty local part is not found.
        assertEquals(-1, table.indexOf("xmlns:strRef"));
        assertEquals(-1, table.indexOf("c:"));
    }
}
