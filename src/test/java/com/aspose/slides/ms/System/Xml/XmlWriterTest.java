/*
 * Checks the text XML writer's output: where namespace declarations are placed and when existing
 * bindings are reused, how attribute and text values are escaped, how empty elements are closed,
 * and which encoding the declaration and byte preamble report. XmlConvert's parsing and printing
 * of schema booleans and infinities is checked last.
 */
package com.aspose.slides.ms.System.Xml;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.io2.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

class XmlWriterTest {

    @Test
    void declaresNamespacesEscapesAttributesAndClosesEmptyElements() {
        StringWriter text = new StringWriter();
        XmlTextWriter w = new XmlTextWriter(text);
        w.writeStartDocument();
        w.writeStartElement("p", "root", "urn:p");
        // In attribute values, quotes, ampersand and angle brackets become entities, and tab and
        // newline become character references.
        w.writeAttributeString("a", "\"\t\n&<>");
        // The parent already binds urn:p to p, so the child reuses that prefix without a new
        // declaration.
        w.writeStartElement("child", "urn:p");
        w.writeAttributeString("x", "at", "urn:x", "v");
        w.writeEndElement();
        w.writeElementString("plain", "a<b");
        // Once the element has content, attributes may no longer be added to it.
        assertThrows(InvalidOperationException.class, () -> w.writeAttributeString("late", "v"));
        w.writeEndDocument();
        w.flush();
        // A writer over a string declares utf-16, the xmlns:p declaration comes after the
        // element's own attributes, and empty elements close as " />" with a space.
        assertEquals("<?xml version=\"1.0\" encoding=\"utf-16\"?>"
                + "<p:root a=\"&quot;&#x9;&#xA;&amp;&lt;&gt;\" xmlns:p=\"urn:p\">"
                + "<p:child x:at=\"v\" xmlns:x=\"urn:x\" /><plain>a&lt;b</plain></p:root>", text.toString());
    }

    @Test
    void reusesBoundPrefixesAndUndeclaresTheDefaultNamespace() {
        StringWriter text = new StringWriter();
        XmlTextWriter w = new XmlTextWriter(text);
        w.writeStartElement("root", "urn:d");
        // An explicit xmlns:q attribute binds q, and the later element in urn:q picks it up as its
        // prefix.
        w.writeAttributeString("xmlns", "q", null, "urn:q");
        w.writeStartElement("c", "urn:d");
        w.writeEndElement();
        // An element in the empty namespace under a default namespace gets xmlns="" to undeclare
        // it.
        w.writeStartElement("c2", "");
        w.writeEndElement();
        w.writeStartElement(null, "k", "urn:q");
        w.writeEndElement();
        w.writeFullEndElement();
        w.flush();
        assertEquals("<root xmlns:q=\"urn:q\" xmlns=\"urn:d\"><c /><c2 xmlns=\"\" /><q:k /></root>", text.toString());
    }

    @Test
    void byteOutputStartsWithThePreambleOfItsEncoding() {
        MemoryStream out = new MemoryStream();
        // Byte output in UTF-8 begins with the EF BB BF byte order mark, and the declaration names
        // utf-8.
        XmlTextWriter w = new XmlTextWriter(out, Encoding2.getUtf8());
        w.writeStartDocument();
        w.writeElementString("a", "\u00e9");
        w.close();
        byte[] bytes = out.toArray();
        assertArrayEquals(new byte[] {(byte) 0xEF, (byte) 0xBB, (byte) 0xBF}, Arrays.copyOf(bytes, 3));
        assertEquals("<?xml version=\"1.0\" encoding=\"utf-8\"?><a>\u00e9</a>",
                new String(bytes, 3, bytes.length - 3, StandardCharsets.UTF_8));
    }

    @Test
    void convertReadsSchemaBooleansAndInfinities() {
        assertTrue(XmlConvert.toBoolean("1"));
        // Surrounding whitespace is trimmed, but the literal is case sensitive, so True is
        // rejected.
        assertTrue(XmlConvert.toBoolean(" true\n"));
        assertFalse(XmlConvert.toBoolean("0"));
        assertThrows(FormatException.class, () -> XmlConvert.toBoolean("True"));
        // INF and -INF are the schema spellings of infinity, accepted when parsing and produced
        // when printing.
        assertEquals(Double.POSITIVE_INFINITY, XmlConvert.toDouble("INF"));
        assertEquals(Double.NEGATIVE_INFINITY, XmlConvert.toDouble("-INF"));
        assertEquals("-INF", XmlConvert.toString(Double.NEGATIVE_INFINITY));
        assertEquals("INF", XmlConvert.toString(Float.POSITIVE_INFINITY));
        assertEquals(2.5, XmlConvert.toDouble("2.5E0"));
    }
}
