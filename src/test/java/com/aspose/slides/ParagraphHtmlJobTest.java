/*
 * Round-trips paragraph text through HTML in both directions on a fresh one-slide presentation.
 * The first test builds a paragraph from a plain portion and a bold red portion, exports it with
 * ParagraphCollection.exportToHtml, and parses the result as XML. It then checks for one p element
 * with a span per portion, and checks each span's inline style. The second test feeds markup to
 * addFromHtml and checks the resulting paragraphs, portions, bold flags and unset font height,
 * then saves as ODP after adding a list item. Each test disposes its presentation in a finally
 * block.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class ParagraphHtmlJobTest {

    @Test
    void exportsAParagraphWithItsBoldAndColoredRuns() throws Exception {
        Presentation presentation = new Presentation();
        try {
            // The shape at (50, 50), 400 by 100, only hosts the text frame; its geometry plays no
            // part in the asserts.
            IAutoShape shape = presentation.getSlides().get_Item(0).getShapes().addAutoShape(5, 50, 50, 400, 100);
            ITextFrame frame = shape.addTextFrame("");
            IParagraph paragraph = frame.getParagraphs().get_Item(0);
            // Clearing the portions first makes the two added below the only ones in the
            // paragraph, so the export yields exactly two spans.
            paragraph.getPortions().clear();
            Portion bold = new Portion("bold red");
            bold.getPortionFormat().setFontBold(NullableBool.True);
            // The fill type is set to Solid so that the color set on the next line is the one the
            // span style is checked for as color: #FF0000.
            bold.getPortionFormat().getFillFormat().setFillType(FillType.Solid);
            bold.getPortionFormat().getFillFormat().getSolidFillColor().setColor(Color.RED);
            paragraph.getPortions().add(new Portion("Plain "));
            paragraph.getPortions().add(bold);

            // The cast reaches exportToHtml on the concrete collection; the arguments 0 and 1 pick
            // out the single paragraph to export.
            String html = ((ParagraphCollection) frame.getParagraphs())
                    .exportToHtml(0, 1, new TextToHtmlConversionOptions());

            // the writer emits well-formed markup: one <p> with a <span> per portion
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(html.getBytes(StandardCharsets.UTF_8)));
            assertEquals(1, document.getElementsByTagName("p").getLength());
            NodeList spans = document.getElementsByTagName("span");
            assertEquals(2, spans.getLength());
            Element first = (Element) spans.item(0);
            Element second = (Element) spans.item(1);
            // long lines are wrapped at spaces, which HTML reads as the same white space
            assertEquals("Plain", first.getTextContent().trim());
            // Runs of white space are collapsed to one space before comparing, so a break placed
            // between the two words still matches "bold red".
            assertEquals("bold red", second.getTextContent().replaceAll("\\s+", " "));
            assertFalse(first.getAttribute("style").contains("font-weight: bold"));
            assertTrue(second.getAttribute("style").contains("font-weight: bold"), second.getAttribute("style"));
            assertTrue(second.getAttribute("style").contains("color: #FF0000"), second.getAttribute("style"));
        } finally {
            presentation.dispose();
        }
    }

    @Test
    void addsParagraphsFromHtmlWithTheirBoldRuns() {
        Presentation presentation = new Presentation();
        try {
            IAutoShape shape = presentation.getSlides().get_Item(0).getShapes().addAutoShape(5, 50, 50, 400, 100);
            IParagraphCollection paragraphs = shape.addTextFrame("").getParagraphs();
            // Emptying the collection makes the paragraphs parsed from the HTML the only ones, so
            // the count is exactly 2.
            paragraphs.clear();

            // Each p element becomes a paragraph; in the first, the text before b and the text
            // inside b become separate portions, and only the second has bold set.
            paragraphs.addFromHtml("<p>Plain <b>bold</b></p><p>Second</p>");

            assertEquals(2, paragraphs.getCount());
            IPortionCollection first = paragraphs.get_Item(0).getPortions();
            assertEquals(2, first.getCount());
            assertEquals("Plain ", first.get_Item(0).getText());
            assertEquals("bold", first.get_Item(1).getText());
            // Comparing with True rather than asserting False lets any non-bold value pass,
            // including an unset one.
            assertFalse(first.get_Item(0).getPortionFormat().getFontBold() == NullableBool.True);
            assertEquals(NullableBool.True, first.get_Item(1).getPortionFormat().getFontBold());
            assertEquals("Second", paragraphs.get_Item(1).getPortions().get_Item(0).getText());
            // text whose HTML sets no size keeps the size the text frame gives it
            assertTrue(Float.isNaN(first.get_Item(0).getPortionFormat().getFontHeight()));
            // a list item's bullet char has no font of its own; ODP writes it with the text's font
            paragraphs.addFromHtml("<ul><li>item</li></ul>");
            // The output stream is discarded; the save only has to finish without an exception
            // once the bulleted paragraph is present.
            presentation.save(new java.io.ByteArrayOutputStream(), SaveFormat.Odp);
        } finally {
            presentation.dispose();
        }
    }
}
