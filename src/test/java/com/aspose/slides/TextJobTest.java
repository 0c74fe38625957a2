/*
 * Builds formatted text in shapes and checks effective values resolved from explicit settings, the
 * theme, the shape style and the notes master. It also checks highlighting, the PPTX and PPT round
 * trips, and how text is drawn in thumbnails. The ink helper measures drawn text by counting
 * opaque pixels, so bold and underline can be told apart by their pixel counts. The last tests
 * cover paragraph copying and highlight matching of a literal search string.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import org.junit.jupiter.api.Test;

class TextJobTest {

    @Test
    void formatsSurviveEffectiveValuesAndHighlighting() throws Exception {
        Presentation pres = new Presentation();
        IAutoShape shape = pres.getSlides().get_Item(0).getShapes().addAutoShape(5, 50, 50, 300, 120);
        ITextFrame frame = shape.addTextFrame("");
        IParagraph first = frame.getParagraphs().get_Item(0);
        // The default portion is removed, so the paragraph holds exactly the bold and italic
        // portions added below.
        first.getPortions().clear();
        Portion bold = new Portion("Bold red ");
        // Bold, italic and similar flags are set as bytes here; getEffective returns them as
        // booleans, and the reopened format returns them as 1.
        bold.getPortionFormat().setFontBold((byte) 1);
        bold.getPortionFormat().setFontHeight(28);
        bold.getPortionFormat().getFillFormat().setFillType(FillType.Solid);
        bold.getPortionFormat().getFillFormat().getSolidFillColor().setColor(Color.RED);
        Portion italic = new Portion("italic text");
        italic.getPortionFormat().setFontItalic((byte) 1);
        italic.getPortionFormat().setLatinFont(new FontData("Arial"));
        first.getPortions().add(bold);
        first.getPortions().add(italic);
        // Alignment 2 and left margin 10 are compared again after the reopen at 380-381.
        first.getParagraphFormat().setAlignment(2);
        first.getParagraphFormat().setMarginLeft(10);
        Paragraph second = new Paragraph();
        second.getPortions().add(new Portion("second text line"));
        frame.getParagraphs().add(second);
        // Autofit type 2 is read back at 377.
        frame.getTextFrameFormat().setAutofitType((byte) 2);

        IPortionFormatEffectiveData boldEffective = bold.getPortionFormat().getEffective();
        assertTrue(boldEffective.getFontBold());
        assertEquals(28f, boldEffective.getFontHeight());
        IPortionFormatEffectiveData italicEffective = italic.getPortionFormat().getEffective();
        assertTrue(italicEffective.getFontItalic());
        assertFalse(italicEffective.getFontBold());
        // The italic portion has no size of its own, so its effective size is the 18 pt default.
        assertEquals(18f, italicEffective.getFontHeight(), "the default size");
        assertEquals("Arial", italicEffective.getLatinFont().getFontName());
        assertEquals(10f, first.getParagraphFormat().getEffective().getMarginLeft());
        // Unstyled text takes the theme's text colour (tx1, mapped to dark 1).
        IColorFormat dark1 = pres.getMasterTheme().getColorScheme().getDark1();
        // Dark 1 is recoloured before the plain shape is added, and the effective colour is
        // compared as an ARGB int.
        dark1.setColor(new Color(0x12, 0x34, 0x56));
        // Unlike the first shape, this shape's text is checked against the theme colour, not a
        // shape style colour.
        IAutoShape plain = pres.getSlides().get_Item(0).getShapes().addAutoShape(5, 50, 200, 300, 40, false);
        plain.addTextFrame("plain text");
        IPortionFormatEffectiveData plainEffective = plain.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getEffective();
        assertEquals(dark1.getColor().getRGB(), ((FillFormatData) plainEffective.getFillFormat()).getSolidColor().toArgb());
        assertEquals(0, plainEffective.getSpacing(), "no letter spacing by default");
        // Text of a styled shape takes the style's text colour (fontRef colour).
        IPortionFormatEffectiveData styledEffective = second.getPortions().get_Item(0).getPortionFormat().getEffective();
        assertEquals(shape.getShapeStyle().getFontColor().getColor().getRGB(),
                ((FillFormatData) styledEffective.getFillFormat()).getSolidColor().toArgb());
        // A placeholder's text takes the size of its master placeholder (the notes master's 12 pt notes style).
        ITextFrame notesText = pres.getSlides().get_Item(0).getNotesSlideManager().addNotesSlide().getNotesTextFrame();
        notesText.setText("notes");
        assertEquals(12f, notesText.getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getEffective().getFontHeight());

        // Highlighting splits portions at each match of "text", so after the save each paragraph
        // holds three portions.
        frame.highlightText("text", Color.YELLOW);
        frame.getTextFrameFormat().setKeepTextFlat(true);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Pptx);
        // Shape 0 is the first auto shape, the one with the two paragraphs.
        ITextFrame read = ((IAutoShape) new Presentation(new ByteArrayInputStream(out.toByteArray()))
                .getSlides().get_Item(0).getShapes().get_Item(0)).getTextFrame();
        assertEquals(2, read.getParagraphs().getCount());
        assertEquals(2, read.getTextFrameFormat().getAutofitType());
        assertTrue(read.getTextFrameFormat().getKeepTextFlat(), "flatTx read back");
        IParagraph p0 = read.getParagraphs().get_Item(0);
        assertEquals(2, p0.getParagraphFormat().getAlignment());
        assertEquals(10f, p0.getParagraphFormat().getMarginLeft());

        // "italic text" and "second text line" are split around the highlighted word
        String[][] texts = { { "Bold red ", "italic ", "text" }, { "second ", "text", " line" } };
        for (int i = 0; i < texts.length; i++) {
            IPortionCollection portions = read.getParagraphs().get_Item(i).getPortions();
            assertEquals(texts[i].length, portions.getCount());
            for (int j = 0; j < texts[i].length; j++) {
                IPortion portion = portions.get_Item(j);
                assertEquals(texts[i][j], portion.getText());
                boolean lit = "text".equals(texts[i][j]);
                // Highlighted portions report colour type 0 and all others -1.
                assertEquals(lit ? 0 : -1, portion.getPortionFormat().getHighlightColor().getColorType(), texts[i][j]);
                if (lit)
                    assertEquals(Color.YELLOW, portion.getPortionFormat().getHighlightColor().getColor());
            }
        }
        IPortionFormat boldRead = p0.getPortions().get_Item(0).getPortionFormat();
        assertEquals(1, boldRead.getFontBold());
        assertEquals(28f, boldRead.getFontHeight());
        assertEquals(Color.RED, boldRead.getFillFormat().getSolidFillColor().getColor());
        // Index 2 is "text", the highlighted piece cut from the italic portion, which keeps its
        // italic and Arial.
        IPortionFormat italicRead = p0.getPortions().get_Item(2).getPortionFormat();
        assertEquals(1, italicRead.getFontItalic());
        assertEquals("Arial", italicRead.getLatinFont().getFontName());

        // A font the machine lacks falls back to the system sans-serif face of the asked style (faces read
        // with their style bits), so bold draws bold; underlined text draws its underline.
        com.aspose.slides.internal.font3.FontFile boldFace = com.aspose.slides.internal.font3.FallbackFontSource.getInstance().findFaceByIndex(1);
        assertTrue(boldFace.isBold(), "the fallback face for bold");
        assertEquals(com.aspose.slides.internal.drawing2.SystemFonts.getDefaultFont().getFamily().getName4(), boldFace.getFamilyName(),
                "the family the layout measures an unknown font with");
        assertEquals(1, boldFace.getStyle(), "a bold face's style bits");
        ISlide drawn = pres.getSlides().get_Item(0);
        // Bold must add more than a fifth to the total ink; for the thin "i i i i" the underline,
        // a full-width line, must raise the fullest row by more than half.
        assertTrue(ink(drawn, "Bold", (byte) 1, (byte) 0)[0] > ink(drawn, "Bold", (byte) 0, (byte) 0)[0] * 6 / 5, "bold ink");
        assertTrue(ink(drawn, "i i i i", (byte) 0, (byte) 2)[1] > ink(drawn, "i i i i", (byte) 0, (byte) 0)[1] * 3 / 2, "underline");
    }

    @Test
    void aTextFramesFlowWrappingAndMarginsSurviveAPptRoundTrip() throws Exception {
        Presentation pres = new Presentation();
        // The shape is 100 wide and 200 high, with vertical text, no wrapping and a left margin of
        // 12.
        ITextFrameFormat format = pres.getSlides().get_Item(0).getShapes().addAutoShape(5, 50, 50, 100, 200).addTextFrame("Up").getTextFrameFormat();
        format.setTextVerticalType(TextVerticalType.Vertical270);
        format.setWrapText((byte) 0);
        format.setMarginLeft(12);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Ppt);
        // The three read values are compared as one list, so a failure shows all of them together.
        ITextFrameFormat read = ((IAutoShape) new Presentation(new ByteArrayInputStream(out.toByteArray()))
                .getSlides().get_Item(0).getShapes().get_Item(0)).getTextFrame().getTextFrameFormat();
        // the shape's properties 0x81 to 0x88 were written, but only the anchoring was read back
        assertEquals(java.util.Arrays.asList(TextVerticalType.Vertical270, (byte) 0, 12.0),
                java.util.Arrays.asList(read.getTextVerticalType(), read.getWrapText(), read.getMarginLeft()));
    }

    @Test
    void radialGradientTextInATableCellIsDrawn() throws Exception {
        ISlide slide = new Presentation().getSlides().get_Item(0);
        // The single cell is 300 by 80 at the origin, exactly the area the loop below scans.
        ICell cell = slide.getShapes().addTable(0, 0, new double[] { 300 }, new double[] { 80 }).get_Item(0, 0);
        cell.getTextFrame().setText("MMMM");
        IFillFormat fill = cell.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFillFormat();
        fill.setFillType(FillType.Gradient);
        fill.getGradientFormat().setGradientShape((byte) 1);
        // Both stops are red, so any drawn point of the gradient is red whatever its position.
        fill.getGradientFormat().getGradientStops().add(0f, Color.RED);
        fill.getGradientFormat().getGradientStops().add(1f, Color.RED);
        java.awt.image.BufferedImage image = slide.getThumbnail(1f, 1f);
        // the fill was laid over the cell's text area as laid out, 1 pt high: the glyphs lay outside its path
        int red = 0;
        for (int y = 0; y < 80; y++)
            for (int x = 0; x < 300; x++)
                if (new Color(image.getRGB(x, y)).getRed() > 200 && new Color(image.getRGB(x, y)).getGreen() < 100)
                    red++;
        assertTrue(red > 100, "red pixels " + red);
    }

    /** Opaque pixels of a 40 pt text in a shape's thumbnail: in all, and in the fullest row. */
    private static int[] ink(ISlide slide, String text, byte bold, byte underline) {
        // The shape has no fill and no line, so only the text leaves opaque pixels; it is removed
        // once drawn, so repeated calls do not stack shapes.
        IAutoShape shape = slide.getShapes().addAutoShape(5, 50, 300, 300, 80);
        shape.getFillFormat().setFillType(FillType.NoFill);
        shape.getLineFormat().getFillFormat().setFillType(FillType.NoFill);
        shape.getTextFrame().setText(text);
        IPortionFormat format = shape.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat();
        format.setFontHeight(40);
        format.setFontBold(bold);
        format.setFontUnderline(underline);
        java.awt.image.BufferedImage image = shape.getThumbnail();
        slide.getShapes().remove(shape);
        int total = 0, fullest = 0;
        for (int y = 0; y < image.getHeight(); y++) {
            int row = 0;
            for (int x = 0; x < image.getWidth(); x++)
                if ((image.getRGB(x, y) >>> 24) > 128)
                    row++;
            total += row;
            fullest = Math.max(fullest, row);
        }
        return new int[] { total, fullest };
    }

    @Test
    void aCopiedParagraphHasAnEndParagraphFormatOfItsOwn() {
        IParagraph source = new Presentation().getSlides().get_Item(0).getShapes().addAutoShape(5, 50, 50, 300, 100)
                .addTextFrame("text").getParagraphs().get_Item(0);
        // The end format starts from a fresh portion's format and then gets a 20 pt height.
        source.setEndParagraphPortionFormat(new Portion().getPortionFormat());
        source.getEndParagraphPortionFormat().setFontHeight(20);
        IParagraph copy = new Paragraph((Paragraph) source);
        // The copy starts with the source's 20 pt end height.
        assertEquals(20f, copy.getEndParagraphPortionFormat().getFontHeight());
        copy.getEndParagraphPortionFormat().setFontHeight(40);
        // the copy shared the source's end format, so this changed the source too
        assertEquals(20f, source.getEndParagraphPortionFormat().getFontHeight());
    }

    @Test
    void highlightedTextWithBracketsIsMatchedLiterally() throws Exception {
        ITextFrame frame = new Presentation().getSlides().get_Item(0).getShapes().addAutoShape(5, 50, 50, 300, 100).getTextFrame();
        frame.setText("see [1] and 1");
        frame.highlightText("[1]", Color.YELLOW);
        // the brackets were left unescaped, so the search was the class [1] and only the digits were highlighted
        StringBuilder highlighted = new StringBuilder();
        // The text of each highlighted portion is collected with a '|' after it, so only "[1]" may
        // appear, and the lone "1" must stay unhighlighted.
        for (IPortion portion : frame.getParagraphs().get_Item(0).getPortions())
            if (portion.getPortionFormat().getHighlightColor().getColorType() != ColorType.NotDefined)
                highlighted.append(portion.getText()).append('|');
        assertEquals("[1]|", highlighted.toString());
    }
}
