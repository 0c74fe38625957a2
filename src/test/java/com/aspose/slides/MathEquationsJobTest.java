/*
 * Tests math equations in a math shape: each test builds blocks from MathematicalText calls such
 * as join, divide and setSuperscript and adds them to the math paragraph of the shape's first
 * portion. It then either saves to PPTX and reads the element tree back, or renders a slide
 * thumbnail and measures non-white pixels. The drawn helper renders one block at 40 pt in a frame
 * at 100, 100 of size 400 by 150. The glyphs helper splits an image into runs of inked columns, so
 * the rendering tests compare glyph counts and bounding boxes rather than exact pixels.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;
import org.junit.jupiter.api.Test;

class MathEquationsJobTest {

    @Test
    void joinedTextAndFractionSurviveAPptxRoundTrip() throws Exception {
        Presentation presentation = new Presentation();
        IAutoShape shape = presentation.getSlides().get_Item(0).getShapes().addMathShape(50, 50, 300, 100);
        // The first portion of a new math shape's first paragraph is a math portion, which this
        // cast relies on.
        IMathPortion portion = (IMathPortion) shape.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0);
        // join yields a block holding a and +; adding the fraction makes three elements, the count
        // asserted after reload.
        IMathBlock block = new MathematicalText("a").join("+");
        ((MathBlock) block).add(new MathematicalText("x").divide("y"));
        ((MathParagraph) portion.getMathParagraph()).add(block);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        presentation.save(out, SaveFormat.Pptx);
        presentation.dispose();

        Presentation reopened = new Presentation(new ByteArrayInputStream(out.toByteArray()));
        IAutoShape read = (IAutoShape) reopened.getSlides().get_Item(0).getShapes().get_Item(0);
        IPortion readPortion = read.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0);
        assertTrue(readPortion instanceof IMathPortion, readPortion.getClass().getName());
        IMathParagraph paragraph = ((IMathPortion) readPortion).getMathParagraph();
        // The paragraph must come back holding the single block, not one block per element.
        assertEquals(1, paragraph.getCount());
        List<Object> elements = new ArrayList<Object>();
        // Collects the block's children in iteration order so they can be checked by position.
        for (Iterator it = paragraph.get_Item(0).iterator(); it.hasNext(); ) {
            elements.add(it.next());
        }
        assertEquals(3, elements.size());
        assertEquals("a", ((MathematicalText) elements.get(0)).getValue());
        assertEquals("+", ((MathematicalText) elements.get(1)).getValue());
        assertTrue(elements.get(2) instanceof IMathFraction);
        reopened.dispose();
    }

    @Test
    void mathShapeIsDrawnCentredInItsPortionsColourAndSize() {
        Presentation presentation = new Presentation();
        ISlide slide = presentation.getSlides().get_Item(0);
        IAutoShape shape = slide.getShapes().addMathShape(100, 100, 400, 150);
        IMathPortion portion = (IMathPortion) shape.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0);
        MathBlock block = (MathBlock) new MathematicalText("a").join("+");
        block.add(new MathematicalText("x").divide("y"));
        ((MathParagraph) portion.getMathParagraph()).add(block);
        // A size of 40 and a solid red fill on the portion are what the drawing must use.
        portion.getPortionFormat().setFontHeight(40);
        portion.getPortionFormat().getFillFormat().setFillType(FillType.Solid);
        portion.getPortionFormat().getFillFormat().getSolidFillColor().setColor(java.awt.Color.RED);

        // At scale 1 the image is 720 by 540 pixels, one per point, matching the loop bounds.
        java.awt.image.BufferedImage image = slide.getThumbnail(1f, 1f);
        // Bounds start inverted, left at 720 and right at 0, so the first non-white pixel sets
        // both.
        int left = 720, right = 0, top = 540, bottom = 0, red = 0, black = 0;
        for (int y = 0; y < 540; y++)
            for (int x = 0; x < 720; x++) {
                // The mask drops the alpha byte so that only exact RGB values are compared.
                int rgb = image.getRGB(x, y) & 0xFFFFFF;
                if (rgb == 0xFF0000) red++;
                if (rgb == 0) black++;
                if (rgb != 0xFFFFFF) {
                    left = Math.min(left, x); right = Math.max(right, x); top = Math.min(top, y); bottom = Math.max(bottom, y);
                }
            }
        // No pure black pixel means the default text colour was not used; antialiased edges are
        // neither exactly red nor exactly black, so they count as neither.
        assertTrue(red > 200 && black == 0, "drawn in the portion's colour: " + red + " red, " + black + " black");
        // The frame spans x 100 to 500, so its centre is 300; the midpoint of the inked span may
        // be off by up to 15 pixels.
        assertEquals(300, (left + right) / 2, 15, "centred in the frame");
        // A drawing more than 50 pixels tall that starts at or below the frame's top shows the 40
        // pt size was applied.
        assertTrue(top >= 100 && bottom - top > 50, "in the frame at the portion's size: " + top + ".." + bottom);
        presentation.dispose();
    }

    @Test
    void fractionBarLiesInBlankRowsBetweenNumeratorAndDenominator() {
        Presentation presentation = new Presentation();
        ISlide slide = presentation.getSlides().get_Item(0);
        IAutoShape shape = slide.getShapes().addMathShape(100, 100, 400, 150);
        IMathPortion portion = (IMathPortion) shape.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0);
        ((MathParagraph) portion.getMathParagraph()).add(new MathBlock(new MathematicalText("x").divide("y")));
        portion.getPortionFormat().setFontHeight(40);

        // At scale 2 each point becomes two pixels, giving finer rows to locate the bar and the
        // gaps around it.
        java.awt.image.BufferedImage image = slide.getThumbnail(2f, 2f);
        // ink[y] records whether row y holds any non-white pixel.
        boolean[] ink = new boolean[image.getHeight()];
        int barTop = -1, barBottom = -1, first = -1, last = -1;
        for (int y = 0; y < image.getHeight(); y++) {
            int run = 0, longest = 0;
            for (int x = 0; x < image.getWidth(); x++) {
                // run counts consecutive non-white pixels and resets on a white one; longest keeps
                // the widest run seen in the row.
                run = (image.getRGB(x, y) & 0xFFFFFF) != 0xFFFFFF ? run + 1 : 0;
                longest = Math.max(longest, run);
                ink[y] |= run > 0;
            }
            if (ink[y] && first < 0) first = y;
            if (ink[y]) last = y;
            // A row whose widest run reaches 24 pixels, 12 pt at this scale, is taken as part of
            // the fraction bar; barTop is the first such row and barBottom the last.
            if (longest >= 24 && barTop < 0) barTop = y;
            if (longest >= 24) barBottom = y;
        }
        // Ink must exist more than one row above and below the bar; barTop > 0 also fails here
        // when no bar is found, before the next line could index row -2.
        assertTrue(barTop > 0 && first < barTop - 1 && last > barBottom + 1, "a bar with ink above and below: " + first + ", " + barTop + ".." + barBottom + ", " + last);
        // The rows directly above and below the bar must be blank, so the bar touches neither the
        // numerator nor the denominator.
        assertTrue(!ink[barTop - 1] && !ink[barBottom + 1], "blank rows around the bar at " + barTop + ".." + barBottom);
        presentation.dispose();
    }

    @Test
    void superscriptIsDrawnSmallerAboveRightOfItsBase() {
        Presentation presentation = new Presentation();
        ISlide slide = presentation.getSlides().get_Item(0);
        IAutoShape shape = slide.getShapes().addMathShape(100, 100, 400, 150);
        IMathPortion portion = (IMathPortion) shape.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0);
        ((MathParagraph) portion.getMathParagraph()).add(new MathBlock(new MathematicalText("x").setSuperscript("x")));
        portion.getPortionFormat().setFontHeight(40);

        java.awt.image.BufferedImage image = slide.getThumbnail(1f, 1f);
        List<int[]> glyphs = new ArrayList<int[]>(); // left, top, right, bottom of each run of inked columns
        int[] glyph = null;
        // Each column's topmost and bottommost non-white pixel extends the current run, and a
        // blank column ends it, so the base and script count separately only if a blank column
        // lies between them.
        for (int x = 0; x < image.getWidth(); x++) {
            int top = -1, bottom = -1;
            for (int y = 0; y < image.getHeight(); y++)
                if ((image.getRGB(x, y) & 0xFFFFFF) != 0xFFFFFF) {
                    if (top < 0) top = y;
                    bottom = y;
                }
            if (top < 0) glyph = null;
            else if (glyph == null) glyphs.add(glyph = new int[] {x, top, x, bottom});
            else { glyph[1] = Math.min(glyph[1], top); glyph[2] = x; glyph[3] = Math.max(glyph[3], bottom); }
        }
        // Exactly two runs means the script is drawn clear of the base rather than over it.
        assertEquals(2, glyphs.size(), "the base and its superscript");
        int[] base = glyphs.get(0), script = glyphs.get(1);
        // Smaller y is higher, so both the top and the bottom of the script must lie above those
        // of the base.
        assertTrue(script[1] < base[1] && script[3] < base[3], "raised: " + script[1] + ".." + script[3] + " by " + base[1] + ".." + base[3]);
        assertTrue(script[3] - script[1] < base[3] - base[1], "smaller than the base");
        presentation.dispose();
    }

    /** A slide with one math shape holding the block at 40 pt, drawn at 1:1. */
    private static java.awt.image.BufferedImage drawn(IMathBlock block) {
        // Each call builds and disposes its own presentation, so images from separate calls can be
        // compared.
        Presentation presentation = new Presentation();
        ISlide slide = presentation.getSlides().get_Item(0);
        IAutoShape shape = slide.getShapes().addMathShape(100, 100, 400, 150);
        IMathPortion portion = (IMathPortion) shape.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0);
        ((MathParagraph) portion.getMathParagraph()).add(block);
        portion.getPortionFormat().setFontHeight(40);
        java.awt.image.BufferedImage image = slide.getThumbnail(1f, 1f);
        presentation.dispose();
        return image;
    }

    /** Left, top, right, bottom of each run of inked columns. */
    private static List<int[]> glyphs(java.awt.image.BufferedImage image) {
        // For example, inked columns 3 to 5, a blank column 6 and an inked column 8 give two
        // entries, {3, top, 5, bottom} and {8, top, 8, bottom}, each top and bottom being the
        // extreme over the run's columns. Glyphs that touch horizontally merge into one entry.
        List<int[]> glyphs = new ArrayList<int[]>();
        int[] glyph = null;
        for (int x = 0; x < image.getWidth(); x++) {
            int top = -1, bottom = -1;
            for (int y = 0; y < image.getHeight(); y++)
                if ((image.getRGB(x, y) & 0xFFFFFF) != 0xFFFFFF) {
                    if (top < 0) top = y;
                    bottom = y;
                }
            // A blank column resets glyph to null so the next inked column starts a new entry;
            // otherwise the current entry's right edge moves to x and its top and bottom widen.
            if (top < 0) glyph = null;
            else if (glyph == null) glyphs.add(glyph = new int[] {x, top, x, bottom});
            else { glyph[1] = Math.min(glyph[1], top); glyph[2] = x; glyph[3] = Math.max(glyph[3], bottom); }
        }
        return glyphs;
    }

    @Test
    void textBesideAFormulaTheMathLayoutDoesNotDrawIsDrawnAsText() {
        Presentation presentation = new Presentation();
        ISlide slide = presentation.getSlides().get_Item(0);
        IAutoShape shape = slide.getShapes().addMathShape(100, 100, 400, 150);
        IParagraph paragraph = shape.getTextFrame().getParagraphs().get_Item(0);
        IMathPortion portion = (IMathPortion) paragraph.getPortions().get_Item(0);
        ((MathParagraph) portion.getMathParagraph()).add(new MathBlock(new MathematicalText("y").radical("3")));
        // A plain text portion now precedes the math portion; at least two inked runs show that
        // the text is drawn as well as the radical.
        paragraph.getPortions().insert(0, new Portion("x + "));

        assertTrue(glyphs(slide.getThumbnail(1f, 1f)).size() >= 2, "the text layout draws the frame's text");
        presentation.dispose();
    }

    @Test
    void elementAfterABlockStartsPastIt() {
        // y + is a block and a with subscript i is joined after it; four separate runs show that a
        // starts past the block instead of over it.
        IMathBlock block = ((MathBlock) new MathematicalText("y").join("+")).join(new MathematicalText("a").setSubscript("i"));
        assertEquals(4, glyphs(drawn(block)).size(), "y, +, a and i apart");
    }

    @Test
    void scriptOfABlockBaseIsAsLargeAsOfATextBase() {
        // The same (ab) with subscript k, once with the text wrapped in an inner block and once as
        // a plain text base; the last run in each image is the subscript.
        List<int[]> onBlock = glyphs(drawn(new MathBlock(new MathBlock(new MathematicalText("(ab)")).setSubscript("k"))));
        List<int[]> onText = glyphs(drawn(new MathBlock(new MathematicalText("(ab)").setSubscript("k"))));
        int[] blockScript = onBlock.get(onBlock.size() - 1), textScript = onText.get(onText.size() - 1);
        // The two subscript heights must agree within one pixel.
        assertEquals(textScript[3] - textScript[1], blockScript[3] - blockScript[1], 1, "script heights");
    }

    @Test
    void scriptOfABlockBaseTakesTheSizeOfItsText() {
        MathematicalText inBlock = new MathematicalText("y"), alone = new MathematicalText("y");
        // Both bases are set to 60 pt, above the portion's 40 pt, so the subscript has to follow
        // the text's own size rather than the portion's.
        inBlock.getFormat().setFontHeight(60);
        alone.getFormat().setFontHeight(60);
        List<int[]> onBlock = glyphs(drawn(new MathBlock(new MathBlock(inBlock).setSubscript("i"))));
        List<int[]> onText = glyphs(drawn(new MathBlock(alone.setSubscript("i"))));
        // Run 0 is y and run 1 is i; the script's height and its top offset from the base's top
        // must both match within one pixel.
        assertEquals(onText.get(1)[3] - onText.get(1)[1], onBlock.get(1)[3] - onBlock.get(1)[1], 1, "script heights");
        assertEquals(onText.get(1)[1] - onText.get(0)[1], onBlock.get(1)[1] - onBlock.get(0)[1], 1, "script tops below the base's");
    }

    @Test
    void superscriptOfAFractionIsDrawn() {
        // The numerator, bar and denominator share columns and form one run, so two runs mean the
        // superscript is drawn beside the fraction.
        assertEquals(2, glyphs(drawn(new MathBlock(new MathematicalText("a").divide("b").setSuperscript("2")))).size(), "the fraction and its script");
    }

    @Test
    void superscriptThatIsABlockDoesNotStopDrawing() {
        // Only checks that drawing a superscript which is itself a block does not throw.
        assertDoesNotThrow(() -> drawn(new MathBlock(new MathematicalText("x").setSuperscript(new MathBlock(new MathematicalText("2"))))));
    }

    @Test
    void reopenedFormulaIsDrawnWithItsScriptsAtItsSize() throws Exception {
        Presentation presentation = new Presentation();
        IAutoShape shape = presentation.getSlides().get_Item(0).getShapes().addMathShape(100, 100, 400, 150);
        IMathPortion portion = (IMathPortion) shape.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0);
        // a/b and + in a block inside the formula's block
        IMathBlock block = ((MathBlock) new MathematicalText("a").divide("b").join("+")).join(new MathematicalText("x").setSuperscript("2"));
        ((MathParagraph) portion.getMathParagraph()).add(block);
        portion.getPortionFormat().setFontHeight(40);
        // Glyph boxes measured before saving are the reference for the reopened file.
        List<int[]> before = glyphs(presentation.getSlides().get_Item(0).getThumbnail(1f, 1f));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        presentation.save(out, SaveFormat.Pptx);
        presentation.dispose();

        Presentation reopened = new Presentation(new ByteArrayInputStream(out.toByteArray()));
        List<int[]> after = glyphs(reopened.getSlides().get_Item(0).getThumbnail(1f, 1f));
        // Counts are checked first so that the loop can index both lists; every edge of every
        // glyph must match within one pixel, showing the reload keeps scripts and sizes.
        assertEquals(before.size(), after.size(), "as many glyphs");
        for (int i = 0; i < before.size(); i++)
            for (int edge = 0; edge < 4; edge++)
                assertEquals(before.get(i)[edge], after.get(i)[edge], 1, "left, top, right, bottom of glyph " + i + ": " + edge);
        reopened.dispose();
    }

    @Test
    void mathBetweenTextPortionsSurvivesAPptxRoundTripAtItsSize() throws Exception {
        Presentation presentation = new Presentation();
        IAutoShape shape = presentation.getSlides().get_Item(0).getShapes().addMathShape(100, 100, 400, 150);
        IPortionCollection portions = shape.getTextFrame().getParagraphs().get_Item(0).getPortions();
        IMathPortion math = (IMathPortion) portions.get_Item(0);
        ((MathParagraph) math.getMathParagraph()).add(new MathBlock(new MathematicalText("x").setSuperscript("2")));
        // The math portion gets 40 pt before text is inserted before it and appended after it,
        // giving the order text, math, text.
        math.getPortionFormat().setFontHeight(40);
        portions.insert(0, new Portion("so "));
        portions.add(new Portion(" ok"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        presentation.save(out, SaveFormat.Pptx);
        presentation.dispose();

        Presentation reopened = new Presentation(new ByteArrayInputStream(out.toByteArray()));
        IAutoShape read = (IAutoShape) reopened.getSlides().get_Item(0).getShapes().get_Item(0);
        IPortionCollection readPortions = read.getTextFrame().getParagraphs().get_Item(0).getPortions();
        assertEquals(3, readPortions.getCount(), "text, math, text");
        assertEquals("so ", readPortions.get_Item(0).getText());
        assertTrue(readPortions.get_Item(1) instanceof IMathPortion, readPortions.get_Item(1).getClass().getName());
        assertEquals(1, ((IMathPortion) readPortions.get_Item(1)).getMathParagraph().getCount());
        // The font height is read from the reloaded math portion itself, not from the text around
        // it.
        assertEquals(40f, readPortions.get_Item(1).getPortionFormat().getFontHeight(), "the math's size");
        assertEquals(" ok", readPortions.get_Item(2).getText());
        reopened.dispose();
    }

    @Test
    void integralRadicalAndLimitWithoutTheirLimitsSurviveAPptxRoundTrip() throws Exception {
        Presentation presentation = new Presentation();
        IAutoShape shape = presentation.getSlides().get_Item(0).getShapes().addMathShape(50, 50, 300, 100);
        IMathPortion portion = (IMathPortion) shape.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0);
        ((MathParagraph) portion.getMathParagraph()).add(new MathBlock(new MathematicalText("x").integral(1)));
        ((MathParagraph) portion.getMathParagraph()).add(new MathBlock(new MathRadical(new MathematicalText("y"), null)));
        ((MathParagraph) portion.getMathParagraph()).add(new MathBlock(new MathLimit(new MathematicalText("z"), null)));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        presentation.save(out, SaveFormat.Pptx);
        presentation.dispose();

        Presentation reopened = new Presentation(new ByteArrayInputStream(out.toByteArray()));
        IAutoShape read = (IAutoShape) reopened.getSlides().get_Item(0).getShapes().get_Item(0);
        Iterator it = ((IMathPortion) read.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0)).getMathParagraph().get_Item(0).iterator();
        assertTrue(it.hasNext());
        // The first block's first element must come back as an n-ary operator with base x and both
        // limits hidden.
        IMathNaryOperator nary = (IMathNaryOperator) it.next();
        assertEquals("x", ((MathematicalText) nary.getBase()).getValue());
        assertTrue(nary.getHideSubscript() && nary.getHideSuperscript(), "both limits hidden");
        // All three blocks survive, including the two built with null parts.
        assertEquals(3, ((IMathPortion) read.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0)).getMathParagraph().getCount());
        reopened.dispose();
    }

    @Test
    void joinedElementsBecomeTheRowsOfAnArray() {
        // a block goes to the array as a container (an InvalidOperationException was thrown)
        IMathArray array = ((MathBlock) new MathematicalText("x").join("y")).toMathArray();
        // x and y each become one argument of the array.
        assertEquals(2, array.getArguments().getCount());
    }

    @Test
    void customRowSpacingOfAMathArraySurvivesAPptxRoundTrip() throws Exception {
        Presentation presentation = new Presentation();
        IAutoShape shape = presentation.getSlides().get_Item(0).getShapes().addMathShape(50, 50, 300, 100);
        IMathPortion portion = (IMathPortion) shape.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0);
        IMathArray array = ((MathBlock) new MathematicalText("x").join("y")).toMathArray();
        // The rule and spacing are only checked for coming back unchanged after the save and
        // reload.
        array.setRowSpacingRule(3);
        array.setRowSpacing(24);
        ((MathParagraph) portion.getMathParagraph()).add(new MathBlock(array));

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        presentation.save(out, SaveFormat.Pptx);
        Presentation reopened = new Presentation(new ByteArrayInputStream(out.toByteArray()));
        IAutoShape read = (IAutoShape) reopened.getSlides().get_Item(0).getShapes().get_Item(0);
        IMathParagraph paragraph = ((IMathPortion) read.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0)).getMathParagraph();
        Iterator it = paragraph.get_Item(0).iterator();
        assertTrue(it.hasNext());
        IMathArray readArray = (IMathArray) it.next();
        assertEquals(3, readArray.getRowSpacingRule());
        assertEquals(24, readArray.getRowSpacing());
        reopened.dispose();
    }

    @Test
    void anInverseFunctionIsTheFunctionNameWithSuperscriptMinusOne() {
        IMathFunction function = new MathematicalText("x").asArgumentOfFunction(14);
        MathSuperscriptElement name = (MathSuperscriptElement) function.getName();
        assertEquals("sin", ((MathematicalText) name.getBase()).getValue());
        assertEquals("-1", ((MathematicalText) name.getSuperscript()).getValue());
    }

    @Test
    void aColumnInsertedIntoAMatrixHasAnAlignmentAndTheMatrixSaves() throws Exception {
        MathMatrix matrix = new MathMatrix(2, 2);
        // Column 1 gets alignment 1; inserting before column 1 moves it to column 2 and gives the
        // new column 2, as asserted. Deleting column 0 shifts both left, so column 1 again reads
        // 1.
        matrix.setColumnAlignment(1, 1);
        matrix.insertColumnBefore(1);
        assertEquals(2, matrix.getColumnAlignment(1));
        assertEquals(1, matrix.getColumnAlignment(2));
        matrix.deleteColumn(0);
        assertEquals(1, matrix.getColumnAlignment(1));

        Presentation presentation = new Presentation();
        IAutoShape shape = presentation.getSlides().get_Item(0).getShapes().addMathShape(50, 50, 300, 100);
        IMathPortion portion = (IMathPortion) shape.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0);
        ((MathParagraph) portion.getMathParagraph()).add(new MathBlock(matrix));
        // Saving must not throw once the insert and delete have changed the per-column alignments.
        assertDoesNotThrow(() -> presentation.save(new ByteArrayOutputStream(), SaveFormat.Pptx));
    }

    @Test
    void aDelimiterWithAnEmptyOpeningCharacterOpens() throws Exception {
        Presentation presentation = new Presentation();
        IAutoShape shape = presentation.getSlides().get_Item(0).getShapes().addMathShape(50, 50, 300, 100);
        IMathPortion portion = (IMathPortion) shape.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0);
        ((MathParagraph) portion.getMathParagraph()).add(new MathBlock(new MathematicalText("x").enclose('[', ']')));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        presentation.save(out, SaveFormat.Pptx);
        presentation.dispose();
        // PowerPoint writes m:val="" for a delimiter without an opening character
        ByteArrayOutputStream edited = new ByteArrayOutputStream();
        // Copies the package and blanks the begChr value in slide1.xml; the replace depends on the
        // exact serialisation, including the space before />, and leaves the file unchanged if it
        // differs.
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(out.toByteArray())); ZipOutputStream zip = new ZipOutputStream(edited)) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                if (entry.getName().equals("ppt/slides/slide1.xml"))
                    data = new String(data, StandardCharsets.UTF_8).replace("<m:begChr m:val=\"[\" />", "<m:begChr m:val=\"\" />").getBytes(StandardCharsets.UTF_8);
                zip.putNextEntry(new ZipEntry(entry.getName()));
                zip.write(data);
            }
        }

        Presentation reopened = new Presentation(new ByteArrayInputStream(edited.toByteArray()));
        IAutoShape read = (IAutoShape) reopened.getSlides().get_Item(0).getShapes().get_Item(0);
        Iterator it = ((IMathPortion) read.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0)).getMathParagraph().get_Item(0).iterator();
        assertTrue(it.hasNext());
        MathDelimiter delimiter = (MathDelimiter) it.next();
        // An empty opening character is read back as '\0', while the ending character stays ].
        assertEquals('\0', delimiter.getBeginningCharacter());
        assertEquals(']', delimiter.getEndingCharacter());
        reopened.dispose();
    }
}
