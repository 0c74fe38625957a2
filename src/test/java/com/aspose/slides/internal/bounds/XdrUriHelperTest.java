/*
 * Checks how XdrUriHelper.canonizeUri rewrites namespace strings. Two specific uuid values become
 * the XDR namespace names, with or without an urn: prefix and a trailing slash. Other uuid:
 * strings get an upper-cased tail that is interned in the NameTable, and anything else passes
 * through.
 */
package com.aspose.slides.internal.bounds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.aspose.slides.ms.System.Xml.NameTable;
import org.junit.jupiter.api.Test;

class XdrUriHelperTest {

    @Test
    void uuidAliasesCanonizeToTheXdrNamespaces() {
        NameTable table = new NameTable();
        XsdNameTable names = new XsdNameTable(table);

        assertEquals("urn:schemas-microsoft-com:datatypes",
                XdrUriHelper.canonizeUri("uuid:c2f41010-65b3-11d1-a29f-00aa00c14882", table, names));
        // This form shows that the urn: prefix and the trailing slash are both stripped before the
        // match.
        assertEquals("urn:schemas-microsoft-com:datatypes",
                XdrUriHelper.canonizeUri("urn:uuid:c2f41010-65b3-11d1-a29f-00aa00c14882/", table, names));
        assertEquals("urn:schemas-microsoft-com:xml-data",
                XdrUriHelper.canonizeUri("uuid:bdc6e3f0-6da3-11d1-a2a3-00aa00c14882", table, names));

        assertEquals("uuid:ABCDEF", XdrUriHelper.canonizeUri("uuid:abcdef", table, names));
        // assertSame proves the result is the table's own interned instance, not just an equal
        // string.
        assertSame(table.add("uuid:ABCDEF"), XdrUriHelper.canonizeUri("uuid:abcdef", table, names));

        String other = "http://example.com/ns";
        // A URI that is not a uuid comes back as the very same object.
        assertSame(other, XdrUriHelper.canonizeUri(other, table, names));
        // With nothing after the prefix the string stays as it is, and null maps to null.
        assertEquals("uuid:", XdrUriHelper.canonizeUri("uuid:", table, names));
        assertNull(XdrUriHelper.canonizeUri(null, table, names));
    }
}
