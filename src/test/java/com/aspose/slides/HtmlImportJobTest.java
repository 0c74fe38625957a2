package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HtmlImportJobTest {

    @TempDir
    Path folder;

    private String write(String name, String html) throws Exception {
        Path file = folder.resolve(name);
        Files.write(file, html.getBytes(StandardCharsets.UTF_8));
        return file.toString();
    }

    @Test
    void addsOneSlidePerLaidOutPage() throws Exception {
        String shortFile = write("short.html", "<html><head><title>Document Title</title></head><body><h1>Main Heading</h1>"
                + "<p>First paragraph with <b>bold text</b> inside.</p>"
                + "<p style=\"color:red;color:blue\">Second paragraph with <b>more bold</b> words.</p>"
                + "<ul><li>Item one</li><li>Item two</li></ul></body></html>");
        StringBuilder lines = new StringBuilder("<html><body>");
        for (int i = 0; i < 80; i++) {
            lines.append("<p>Paragraph ").append(i).append("</p>");
        }
        String longFile = write("long.html", lines.append("</body></html>").toString());

        Presentation presentation = new Presentation();
        try {
            ISlide[] added = presentation.getSlides().addFromHtml(shortFile, null);
            assertEquals(1, added.length, "a short document fits one slide");
            assertEquals(2, presentation.getSlides().size());
            assertSame(presentation.getSlides().get_Item(1), added[0]);
            // the text comes out in one text shape, a paragraph for each block and a portion for
            // each run of inline text (TextFrame.getText is altered without a licence)
            assertEquals(1, added[0].getShapes().size());
            ITextFrame frame = ((IAutoShape) added[0].getShapes().get_Item(0)).getTextFrame();
            String[] expected = { "Main Heading", "First paragraph with bold text inside.",
                    "Second paragraph with more bold words.", "Item one", "Item two" };
            assertEquals(expected.length, frame.getParagraphs().getCount());
            for (int i = 0; i < expected.length; i++) {
                StringBuilder text = new StringBuilder();
                for (IPortion portion : frame.getParagraphs().get_Item(i).getPortions()) {
                    text.append(portion.getText());
                }
                assertEquals(expected[i], text.toString());
            }
            // the heading keeps the weight its style gives it; the head's title is not content
            assertEquals(NullableBool.True, frame.getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFontBold());
            for (IParagraph paragraph : frame.getParagraphs()) {
                for (IPortion portion : paragraph.getPortions()) {
                    assertFalse(portion.getText().contains("Document Title"));
                }
            }
            IPortionCollection portions = frame.getParagraphs().get_Item(1).getPortions();
            assertEquals("bold text", portions.get_Item(1).getText());
            // <b> makes its portion bold and leaves the text around it as it was
            assertEquals(NullableBool.True, portions.get_Item(1).getPortionFormat().getFontBold());
            assertNotEquals(NullableBool.True, portions.get_Item(0).getPortionFormat().getFontBold());
            // the heading takes the size its computed style gives it (2em), larger than body text
            assertTrue(frame.getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFontHeight()
                    > portions.get_Item(0).getPortionFormat().getFontHeight());
            // a property repeated in an inline style takes its later value, as in CSS
            assertEquals(Color.BLUE, frame.getParagraphs().get_Item(2).getPortions().get_Item(0).getPortionFormat()
                    .getFillFormat().getSolidFillColor().getColor());

            // 80 one-line paragraphs at 14.4pt (12pt text, line-height normal) on 540pt slides:
            // 37 lines a page, so three pages, added in order after the slides there.
            added = presentation.getSlides().addFromHtml(longFile, null);
            assertEquals(3, added.length);
            assertEquals(5, presentation.getSlides().size());
            // each slide holds only the paragraphs laid out on its page, in order
            int next = 0;
            for (int i = 0; i < added.length; i++) {
                assertSame(presentation.getSlides().get_Item(2 + i), added[i]);
                IParagraphCollection paragraphs = ((IAutoShape) added[i].getShapes().get_Item(0)).getTextFrame().getParagraphs();
                assertTrue(paragraphs.getCount() > 0 && paragraphs.getCount() <= 37);
                for (IParagraph paragraph : paragraphs) {
                    assertEquals("Paragraph " + next++, paragraph.getPortions().get_Item(0).getText());
                }
            }
            assertEquals(80, next);

            // a paragraph running across the page break is split between the slides, not repeated
            added = presentation.getSlides().addFromHtml(write("split.html", "<html><body>" + "<p>x</p>".repeat(30)
                    + "<p>" + "word ".repeat(300) + "last</p></body></html>"), null);
            IParagraphCollection firstPage = ((IAutoShape) added[0].getShapes().get_Item(0)).getTextFrame().getParagraphs();
            assertFalse(firstPage.get_Item(firstPage.getCount() - 1).getPortions().get_Item(0).getText().endsWith("last"));
            // an inline element stays on the line of its paragraph: 40 such one-line paragraphs take two pages
            added = presentation.getSlides().addFromHtml(write("inline.html", "<html><body>"
                    + "<p>x <b>y</b> z</p>".repeat(40) + "</body></html>"), null);
            assertEquals(2, added.length);
            // text right in the body, around an inline element, is kept
            added = presentation.getSlides().addFromHtml(write("bare.html", "<html><body>one <b>two</b> three</body></html>"), null);
            StringBuilder bare = new StringBuilder();
            for (IPortion portion : ((IAutoShape) added[0].getShapes().get_Item(0)).getTextFrame().getParagraphs().get_Item(0).getPortions()) {
                bare.append(portion.getText());
            }
            assertEquals("one two three", bare.toString());
        } finally {
            presentation.dispose();
        }
    }

    @Test
    void importsTableCells() throws Exception {
        // a table without <col> takes its columns from the first row; one with <col> has them
        String file = write("table.html", "<html><body><table border=\"1\"><tr><td>A1</td><td>B1</td></tr>"
                + "<tr><td>A2</td><td>B2</td></tr></table><table><col width=\"100\"><col>"
                + "<tr><td>C1</td><td>D1</td></tr></table></body></html>");
        Presentation presentation = new Presentation();
        try {
            ISlide[] added = presentation.getSlides().addFromHtml(file, null);
            assertEquals(1, added.length);
            ITextFrame frame = ((IAutoShape) added[0].getShapes().get_Item(0)).getTextFrame();
            StringBuilder cells = new StringBuilder();
            for (IParagraph paragraph : frame.getParagraphs()) {
                for (IPortion portion : paragraph.getPortions()) {
                    cells.append(portion.getText()).append(' ');
                }
            }
            assertEquals("A1 B1 A2 B2 C1 D1 ", cells.toString());
        } finally {
            presentation.dispose();
        }
    }
    @Test
    void appliesTheRulesOfTheStyleElement() throws Exception {
        // the rules of a <style> sheet in the head reach the text as the cascade computes them
        String file = write("sheet.html", "<html><head><style>h1{color:#336699} .note{font-style:italic;color:gray}</style></head>"
                + "<body><h1>Title</h1><p>Plain</p><p class=\"note\">Note</p></body></html>");
        Presentation presentation = new Presentation();
        try {
            ITextFrame frame = ((IAutoShape) presentation.getSlides().addFromHtml(file, null)[0].getShapes().get_Item(0)).getTextFrame();
            IPortionFormat title = frame.getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat();
            assertEquals(new Color(0x33, 0x66, 0x99), title.getFillFormat().getSolidFillColor().getColor());
            IPortionFormat note = frame.getParagraphs().get_Item(2).getPortions().get_Item(0).getPortionFormat();
            assertEquals(NullableBool.True, note.getFontItalic());
            assertEquals(new Color(0x80, 0x80, 0x80), note.getFillFormat().getSolidFillColor().getColor());
            // text no rule colors keeps the color of the text frame
            assertNotEquals(FillType.Solid, frame.getParagraphs().get_Item(1).getPortions().get_Item(0).getPortionFormat().getFillFormat().getFillType());
        } finally {
            presentation.dispose();
        }
    }

    @Test
    void listItemsKeepTheirMarkerInsideTheFrame() throws Exception {
        // the bullet or number hangs 22.5pt left of the text, so the list's padding must hold it
        String file = write("lists.html", "<html><body><ul><li>One</li></ul><ol><li>Two</li></ol></body></html>");
        Presentation presentation = new Presentation();
        try {
            ITextFrame frame = ((IAutoShape) presentation.getSlides().addFromHtml(file, null)[0].getShapes().get_Item(0)).getTextFrame();
            for (IParagraph paragraph : frame.getParagraphs()) {
                IParagraphFormat format = paragraph.getParagraphFormat();
                assertTrue(format.getBullet().getType() == BulletType.Symbol || format.getBullet().getType() == BulletType.Numbered);
                assertTrue(format.getMarginLeft() + format.getIndent() >= 0, "the marker stands inside the frame");
            }
        } finally {
            presentation.dispose();
        }
    }

    @Test
    void textShapeTakesTheContentBoxOfThePage() throws Exception {
        // the page's 12pt margins narrow the content
        String file = write("box.html", "<html><body><p>One</p><p>Two</p></body></html>");
        Presentation presentation = new Presentation();
        try {
            IShape shape = presentation.getSlides().addFromHtml(file, null)[0].getShapes().get_Item(0);
            assertEquals(12f, shape.getX());
            assertEquals(((SlideSize) presentation.getSlideSize()).getRawSize().getWidth() - 24f, shape.getWidth(), 0.01f);
        } finally {
            presentation.dispose();
        }
    }

    @Test
    void anImageInAParagraphDoesNotStopTheImport() throws Exception {
        // the image's source goes to the import's resource resolution (a NullPointerException was thrown)
        String file = write("image.html", "<html><body><p>Before</p><p><img src=\"data:image/png;base64,"
                + "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC\"></p>"
                + "<p>After</p></body></html>");
        Presentation presentation = new Presentation();
        try {
            ITextFrame frame = ((IAutoShape) presentation.getSlides().addFromHtml(file, null)[0].getShapes().get_Item(0)).getTextFrame();
            assertEquals("Before", frame.getParagraphs().get_Item(0).getPortions().get_Item(0).getText());
            assertEquals("After", frame.getParagraphs().get_Item(frame.getParagraphs().getCount() - 1).getPortions().get_Item(0).getText());
        } finally {
            presentation.dispose();
        }
    }

    @Test
    void aMisnestedFormattingEndTagDoesNotStopTheImport() throws Exception {
        // </b> ends a bold run whose <span> holds a <div>: the span leaves the open elements (the import hung)
        String file = write("misnested.html", "<html><body><b>one<span><div>two</b>three</div></span></body></html>");
        Presentation presentation = new Presentation();
        try {
            ISlide[] added = org.junit.jupiter.api.Assertions.assertTimeoutPreemptively(java.time.Duration.ofSeconds(30),
                    () -> presentation.getSlides().addFromHtml(file, null));
            StringBuilder text = new StringBuilder();
            for (IParagraph paragraph : ((IAutoShape) added[0].getShapes().get_Item(0)).getTextFrame().getParagraphs()) {
                for (IPortion portion : paragraph.getPortions()) {
                    text.append(portion.getText());
                }
            }
            assertEquals("onetwothree", text.toString());
        } finally {
            presentation.dispose();
        }
    }

    @Test
    void aLessThanSignInAnEscapedScriptKeepsTheNextCharacter() throws Exception {
        // "<" followed by a character that starts no tag stays script text with that character
        String file = write("script.html", "<html><body><script><!-- if (a<-1) b(); --></script></body></html>");
        Presentation presentation = new Presentation();
        try {
            StringBuilder text = new StringBuilder();
            for (IParagraph paragraph : ((IAutoShape) presentation.getSlides().addFromHtml(file, null)[0].getShapes().get_Item(0)).getTextFrame().getParagraphs()) {
                for (IPortion portion : paragraph.getPortions()) {
                    text.append(portion.getText());
                }
            }
            assertTrue(text.toString().contains("if (a<-1) b();"), text.toString());
            // a document that ends right after such a "<" is imported as well (an index error was thrown)
            assertEquals(1, presentation.getSlides().addFromHtml(write("cut.html", "<html><body><script><!-- if (a<"), null).length);
        } finally {
            presentation.dispose();
        }
    }

    @Test
    void theLightenFunctionMakesAColourLighter() throws Exception {
        String file = write("lighten.html", "<html><body><p style=\"color:gray lighten(128)\">light</p></body></html>");
        Presentation presentation = new Presentation();
        try {
            IPortion portion = ((IAutoShape) presentation.getSlides().addFromHtml(file, null)[0].getShapes().get_Item(0))
                    .getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0);
            assertTrue(portion.getPortionFormat().getFillFormat().getSolidFillColor().getColor().getRed() > 128);
        } finally {
            presentation.dispose();
        }
    }
}
