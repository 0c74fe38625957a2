package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.junit.jupiter.api.Test;

class MathEquationsJobTest {

    @Test
    void joinedTextAndFractionSurviveAPptxRoundTrip() throws Exception {
        Presentation presentation = new Presentation();
        IAutoShape shape = presentation.getSlides().get_Item(0).getShapes().addMathShape(50, 50, 300, 100);
        IMathPortion portion = (IMathPortion) shape.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0);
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
        assertEquals(1, paragraph.getCount());
        List<Object> elements = new ArrayList<Object>();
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
        portion.getPortionFormat().setFontHeight(40);
        portion.getPortionFormat().getFillFormat().setFillType(FillType.Solid);
        portion.getPortionFormat().getFillFormat().getSolidFillColor().setColor(java.awt.Color.RED);

        java.awt.image.BufferedImage image = slide.getThumbnail(1f, 1f);
        int left = 720, right = 0, top = 540, bottom = 0, red = 0, black = 0;
        for (int y = 0; y < 540; y++)
            for (int x = 0; x < 720; x++) {
                int rgb = image.getRGB(x, y) & 0xFFFFFF;
                if (rgb == 0xFF0000) red++;
                if (rgb == 0) black++;
                if (rgb != 0xFFFFFF) {
                    left = Math.min(left, x); right = Math.max(right, x); top = Math.min(top, y); bottom = Math.max(bottom, y);
                }
            }
        assertTrue(red > 200 && black == 0, "drawn in the portion's colour: " + red + " red, " + black + " black");
        assertEquals(300, (left + right) / 2, 15, "centred in the frame");
        assertTrue(top >= 100 && bottom - top > 50, "in the frame at the portion's size: " + top + ".." + bottom);
        presentation.dispose();
    }
}
