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
}
