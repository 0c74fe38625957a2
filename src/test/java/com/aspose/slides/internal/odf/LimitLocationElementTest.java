/*
 * IntValElement5 turns the m:val name of a limLoc element into an integer: undOvr gives 1, subSup
 * 2 and middle 0. Writing the element turns the stored integer back into its name.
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

class LimitLocationElementTest {

    /**
     * Builds a one-element document carrying the given val, moves the reader onto it with read(),
     * then constructs the element there.
     */
    private static IntValElement5 read(String value) {
        XmlReader reader = new XmlReader(new StringReader(
                "<m:limLoc xmlns:m=\"http://schemas.openxmlformats.org/officeDocument/2006/math\" m:val=\"" + value + "\"/>"));
        assertTrue(reader.read());
        return new IntValElement5(reader);
    }

    @Test
    void readsTheLimitLocationByNameAndWritesItBack() {
        assertEquals(1, read("undOvr").getVal());
        IntValElement5 element = read("subSup");
        assertEquals(2, element.getVal());
        assertEquals(0, read("middle").getVal());

        MemoryStream stream = new MemoryStream();
        UriMappingWriter writer = new UriMappingWriter(stream, Encoding2.getUTF8());
        writer.writeStartElement("m", "oMath", "http://schemas.openxmlformats.org/officeDocument/2006/math");
        // The element read from "subSup" holds 2 and must write the same name back, using the m
        // prefix passed in.
        element.writeElement("m", writer, "limLoc");
        writer.writeEndElement();
        writer.flush();
        String xml = new String(stream.toArray(), StandardCharsets.UTF_8);
        assertTrue(xml.contains("<m:limLoc m:val=\"subSup\""), xml);
    }
}
