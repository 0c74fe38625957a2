/*
 * Reads a fill-image whose base64 content is split into two text pieces by a comment, and checks
 * that DrawObject joins them and has no href. It then writes the object back inside an office
 * styles element, expects a binary-data child, and expects no xlink href attribute.
 */
package com.aspose.slides.internal.odf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

class DrawObjectTest {

    @Test
    void readsInlineBinaryDataInPiecesAndWritesNoHrefWhenNoneIsSet() {
        XmlReader reader = new XmlReader(new StringReader(
                "<draw:fill-image xmlns:draw=\"urn:oasis:names:tc:opendocument:xmlns:drawing:1.0\""
                + " xmlns:office=\"urn:oasis:names:tc:opendocument:xmlns:office:1.0\" draw:name=\"Img1\">"
                + "<office:binary-data>iVBO<!-- split -->Rw0K</office:binary-data></draw:fill-image>"));
        // read() moves onto the start element, which is where DrawObject's constructor expects the
        // reader.
        assertTrue(reader.read());
        DrawObject image = new DrawObject(reader);
        // The text before and after the comment is joined into one string.
        assertEquals("iVBORw0K", image.getBinaryData());
        assertNull(image.getHref());

        MemoryStream stream = new MemoryStream();
        UriMappingWriter writer = new UriMappingWriter(stream, Encoding2.getUTF8());
        writer.writeStartElement("office", "styles", "urn:oasis:names:tc:opendocument:xmlns:office:1.0");
        // The draw prefix is declared on the parent so writeElement can write draw:fill-image
        // under it.
        writer.writeAttributeString("xmlns", "draw", null, "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0");
        image.writeElement("draw", writer, "fill-image");
        writer.writeEndElement();
        // Flushing first puts any buffered output into the stream before toArray.
        writer.flush();
        String xml = new String(stream.toArray(), StandardCharsets.UTF_8);
        assertTrue(xml.contains("<office:binary-data>iVBORw0K</office:binary-data></draw:fill-image>"), xml);
        // With getHref null, no xlink:href attribute is written at all.
        assertFalse(xml.contains("xlink:href"), xml);
    }
}
