package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class HtmlJobTest {

    @Test
    void writesOneSlideBlockWithTheSlideAsSvg() throws Exception {
        Presentation pres = GifJobTest.presentationWithShapes();
        pres.getSlides().addEmptySlide(pres.getSlides().get_Item(0).getLayoutSlide());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Html, new HtmlOptions());

        // The document is well-formed markup: one div per slide, numbered from 1, each holding
        // the slide's SVG image.
        Document html = SvgJobTest.parse(out.toByteArray());
        NodeList divs = html.getElementsByTagName("div");
        assertEquals(2, divs.getLength());
        assertEquals("slide-1", ((Element) divs.item(0)).getAttribute("id"));
        assertEquals("slide-2", ((Element) divs.item(1)).getAttribute("id"));
        NodeList svgs = html.getElementsByTagNameNS("http://www.w3.org/2000/svg", "svg");
        assertEquals(2, svgs.getLength());
        assertEquals("Hello job", html.getElementsByTagNameNS("http://www.w3.org/2000/svg", "text").item(0).getTextContent());
    }
}
