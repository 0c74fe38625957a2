/*
 * Tests the conversion between the internal sldSz record read from PresentationML and the public
 * SlideSize. A helper wraps the given attributes in a minimal namespaced presentation element and
 * parses it with the internal XmlReader. applySize copies such a record into a SlideSize, and
 * writeSize fills a record obtained from a factory, which the test captures to inspect.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.ms.System.Xml.XmlReader;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

class SlideSizeUtilTest {

    private static com.aspose.slides.internal.odf.SlideSize read(String attributes) {
        String xml = "<p:presentation xmlns:p=\"http://schemas.openxmlformats.org/presentationml/2006/main\"><p:sldSz "
                + attributes + "/></p:presentation>";
        XmlReader reader = XmlReader.create(new MemoryStream(xml.getBytes(StandardCharsets.UTF_8)));
        // Fails early unless the reader stops on the sldSz element, which the record's constructor
        // then reads its attributes from.
        assertTrue(reader.readToElement("p:sldSz"));
        return new com.aspose.slides.internal.odf.SlideSize(reader);
    }

    @Test
    void presetTypesTakeTheirSizeAndOtherSizesAreCustom() {
        SlideSize size = new SlideSize();
        // 9906000 by 6858000 EMU at 12700 per point is 780 by 540 pt, and type A4 reads back as
        // type 2.
        SlideSizeUtil.applySize(size, read("cx=\"9906000\" cy=\"6858000\" type=\"A4\""));
        assertEquals(2, size.getType());
        assertEquals(780f, size.getSizeF().getWidth(), 0.01f);
        assertEquals(540f, size.getSizeF().getHeight(), 0.01f);

        // The same SlideSize is reused, so the type must be reset too: with no type attribute it
        // becomes CUSTOM, and 6096000 / 12700 = 480, 3429000 / 12700 = 270.
        SlideSizeUtil.applySize(size, read("cx=\"6096000\" cy=\"3429000\""));
        assertEquals(SlideSize.CUSTOM, size.getType());
        assertEquals(480f, size.getSizeF().getWidth(), 0.01f);
        assertEquals(270f, size.getSizeF().getHeight(), 0.01f);
    }

    @Test
    void writtenSizeIsInEmuAndWidescreenHasNoType() {
        // A one-element array lets the anonymous factory hand out the record it creates; each
        // create replaces it, so written[0] holds the latest.
        final com.aspose.slides.internal.odf.SlideSize[] written = new com.aspose.slides.internal.odf.SlideSize[1];
        com.aspose.slides.internal.odf.SlideSize.SlideSizeFactory factory = new com.aspose.slides.internal.odf.SlideSize.SlideSizeFactory() {
            @Override
            public com.aspose.slides.internal.odf.SlideSize create() {
                written[0] = new com.aspose.slides.internal.odf.SlideSize();
                return written[0];
            }
        };
        SlideSize size = new SlideSize();
        size.setSize(SlideSize.WIDESCREEN, 0);
        SlideSizeUtil.writeSize(size, factory);
        // Widescreen is written as 960 by 540 with the record's CUSTOM type rather than a named
        // one.
        assertEquals(960.0, written[0].getCx(), 0.01);
        assertEquals(540.0, written[0].getCy(), 0.01);
        assertEquals(com.aspose.slides.internal.odf.SlideSize.CUSTOM, written[0].getType());

        // setSize(0, 0) asks for type 0, and the written record must carry type 0.
        size.setSize(0, 0);
        SlideSizeUtil.writeSize(size, factory);
        assertEquals(0, written[0].getType());
    }
}
