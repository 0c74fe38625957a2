/*
 * Checks how LineArea settles its geometry. finish shifts x by the indent, caps the width at the
 * maximum less the indent, and sets the block extent to the tallest of its traits and children.
 * complete first sums the children's inline extents into the width and then applies the same cap.
 */
package com.aspose.slides.internal.areas;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.slides.internal.area.Area;
import com.aspose.slides.internal.properties.BorderProperty;
import org.junit.jupiter.api.Test;

class LineAreaTest {

    @Test
    void finishIndentsAndCutsTheWidthToTheMaximum() {
        LineArea line = new LineArea();
        line.setX(100);
        line.setIndent(20);
        line.setWidth(500);
        line.setMaxWidth(450);
        // x becomes 100 + 20 = 120, and the width of 500 is capped at 450 - 20 = 430.
        line.finish();
        assertEquals(120, line.getX());
        assertEquals(430, line.getWidth());

        LineArea unlimited = new LineArea();
        unlimited.setIndent(20);
        unlimited.setWidth(500);
        // With no maximum set, the width of 500 is kept, and x starts from 0 so it becomes 20.
        unlimited.finish();
        assertEquals(20, unlimited.getX());
        assertEquals(500, unlimited.getWidth());
    }

    @Test
    void finishTakesTheTallestOfTraitsAndChildren() {
        LineArea line = new LineArea();
        line.setProperty(BorderProperty.HEIGHT, 10);
        line.setProperty(BorderProperty.ASCENT, 8);
        line.setProperty(BorderProperty.DESCENT, 4);
        line.finish();
        // ASCENT + DESCENT = 8 + 4 = 12 beats HEIGHT 10, so the extent is 12.
        assertEquals(12, line.getBlockExtent());

        Area tall = new Area();
        tall.setBlockExtent(15);
        line.addChildArea(tall);
        line.finish();
        // A second finish call takes the child's 15, because it is taller than the 12 from the
        // traits.
        assertEquals(15, line.getBlockExtent());
    }

    @Test
    void completeSumsTheChildWidthsBeforeFinishing() {
        LineArea line = new LineArea();
        line.setMaxWidth(100);
        line.setIndent(10);
        Area a = new Area();
        a.setInlineExtent(30);
        Area b = new Area();
        b.setInlineExtent(40);
        line.addChildArea(a);
        line.addChildArea(b);
        // The children sum to 30 + 40 = 70, which is under the cap of 100 - 10 = 90.
        line.complete();
        assertEquals(70, line.getWidth());

        Area c = new Area();
        c.setInlineExtent(50);
        line.addChildArea(c);
        line.complete();
        // The children now sum to 30 + 40 + 50 = 120, which is cut to the cap of 90.
        assertEquals(90, line.getWidth());
    }
}
