/*
 * Checks that BoundsCollector records the device-space union of what is drawn on it and on
 * graphics created from it, without cutting by the clip.
 */
package com.aspose.slides.internal.measure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import org.junit.jupiter.api.Test;

class BoundsCollectorTest {

    @Test
    void fillsAreMeasuredInDeviceSpace() {
        BoundsCollector g = new BoundsCollector();
        assertNull(g.getBounds());

        g.translate(5, 5);
        g.scale(2, 2);
        g.fillRect(10, 20, 30, 40);
        // x = 5 + 2*10 = 25 and y = 5 + 2*20 = 45, and the size doubles to 60 by 80.
        assertEquals(new Rectangle2D.Double(25, 45, 60, 80), g.getBounds());
    }

    @Test
    void strokesAndDerivedSurfacesAddToTheUnionAndTheClipDoesNotCut() {
        BoundsCollector g = new BoundsCollector();
        g.clipRect(0, 0, 1, 1);
        g.fillRect(100, 100, 10, 10);

        Graphics2D child = (Graphics2D) g.create();
        child.translate(-50, 0);
        child.setStroke(new BasicStroke(4f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));
        child.drawLine(0, 0, 10, 0);
        child.dispose();
        // The child's line spans x -50 to -40 and, with a stroke 4 wide, y -2 to 2. United with
        // the fill at 100 to 110, that gives 160 by 112.
        assertEquals(new Rectangle2D.Double(-50, -2, 160, 112), g.getBounds());

        // The child's translate did not carry back to this surface.
        g.fillRect(200, 0, 1, 1);
        assertEquals(new Rectangle2D.Double(-50, -2, 251, 112), g.getBounds());
    }
}
