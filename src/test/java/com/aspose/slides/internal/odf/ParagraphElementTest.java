/*
 * Parses a paragraph with mixed content into ParagraphElement, whose getChildren gives NamedValue
 * entries in document order. The content is leading text, a text:a link wrapping a text:span, and
 * trailing text. Text entries carry only a value, and element entries carry a qualified name and a
 * parsed element. The test then writes the paragraph back and checks that the link, the span and
 * the text around them come out unchanged.
 */
package com.aspose.slides.internal.odf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

class ParagraphElementTest {

    /**
     * The same namespace strings serve for parsing and for declaring prefixes on the writer.
     */
    private static final String TEXT_NS = "urn:oasis:names:tc:opendocument:xmlns:text:1.0";
    private static final String XLINK_NS = "http://www.w3.org/1999/xlink";

    @Test
    void readsALinkWithANestedSpanAndWritesItBackAsTextA() {
        XmlReader reader = new XmlReader(new StringReader("<text:p xmlns:text=\"" + TEXT_NS + "\" xmlns:xlink=\"" + XLINK_NS
                + "\" text:style-name=\"P1\">Go to <text:a xlink:type=\"simple\" xlink:href=\"http://example.com/\">"
                + "<text:span text:style-name=\"T1\">site</text:span></text:a> now</text:p>"));
        assertTrue(reader.read());
        ParagraphElement paragraph = new ParagraphElement(reader);

        // The importer walks getChildren() by name and descends into text:a through getHref()/getChildren().
        NamedValue[] children = paragraph.getChildren();
        // The text pieces keep their spaces, so "Go to " and " now" are separate entries around
        // the link.
        assertEquals(3, children.length);
        assertEquals("Go to ", children[0].getValue());
        assertEquals("text:a", children[1].getName());
        // A text:a is parsed as a TextSpanElement that also holds the href.
        TextSpanElement link = (TextSpanElement) children[1].getElement();
        assertEquals("http://example.com/", link.getHref());
        // The span is the link's first child, and its own first child is the text "site".
        NamedValue span = link.getChildren()[0];
        assertEquals("text:span", span.getName());
        assertEquals("T1", ((TextSpanElement) span.getElement()).getStyleName());
        assertEquals("site", ((TextSpanElement) span.getElement()).getChildren()[0].getValue());
        assertEquals(" now", children[2].getValue());

        MemoryStream stream = new MemoryStream();
        UriMappingWriter writer = new UriMappingWriter(stream, Encoding2.getUTF8());
        writer.writeStartElement("text", "section", TEXT_NS);
        // The xlink prefix is declared on the enclosing section so the href attribute is written
        // with that prefix.
        writer.writeAttributeString("xmlns", "xlink", null, XLINK_NS);
        paragraph.writeElement("text", writer, "p");
        writer.writeEndElement();
        writer.flush();
        String xml = new String(stream.toArray(), StandardCharsets.UTF_8);
        // The attribute order type-then-href and the nested span must come out exactly as read.
        assertTrue(xml.contains("Go to <text:a xlink:type=\"simple\" xlink:href=\"http://example.com/\">"
                + "<text:span text:style-name=\"T1\">site</text:span></text:a> now</text:p>"), xml);
    }
}
