package com.aspose.slides.internal.drawerfactory;

import com.aspose.slides.internal.curves.PathAlignment;
import com.aspose.slides.internal.curves2.CurvedPathWriter;
import com.aspose.slides.internal.curves2.LinePathWriter;
import com.aspose.slides.internal.curves2.PathDrawer;
import com.aspose.slides.internal.curves2.TransformedPathWriter;
import com.aspose.slides.internal.drawing2.Pen;

/**
 * Picks the drawer for the caps at the ends of a pen's dashes, by the pen's dash cap: 0 (flat)
 * draws no cap, 2 a rounded cap and 3 a triangular cap.
 */
public final class PathDrawerFactory {
    private PathDrawerFactory() {
    }

    /**
     * Returns null for a flat cap, so callers must accept null. A triangular cap under a pen
     * transform is drawn scaled by half the pen width and transformed; a rounded cap is always
     * drawn in the stroke's own space. The cap shape depends on the pen alone; the alignment of
     * the stroke does not change it.
     */
    public static PathDrawer createDrawer(Pen pen, PathAlignment alignment) {
        switch (pen.getDashCap()) {
            case 2:
                return new CurvedPathWriter();

            case 3:
                return pen.getTransform().isIdentity()
                        ? new LinePathWriter()
                        : new TransformedPathWriter(pen.getWidth() / 2, pen.getTransform().getTransform());

            default:
                return null;
        }
    }
}
