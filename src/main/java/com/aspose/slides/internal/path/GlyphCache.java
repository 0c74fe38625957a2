/*
 * Builds render trees from a path's metafile data, caches each tree under a hash of that data, and
 * wraps it in a new node that places and scales it to the shape's location and size. getOrCreate
 * reads the metafile's bounds and fallback size and passes them to buildContainer with a fixed
 * 21600 by 21600 glyph size. buildContainer reuses the cached tree on a hash hit or asks
 * TextRunRenderer to create one, then adds it under a fresh positioned node. The single-element
 * rootContainer array serves as an out slot that receives the shared, cached tree.
 */
package com.aspose.slides.internal.path;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.elements.ShapeNode;
import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.imaging2.AffineMatrix;
import com.aspose.slides.internal.glyphs.GlyphBuffer;
import com.aspose.slides.internal.metafile3.Metafile;

public class GlyphCache {
    private final Dictionary<Integer, ShapeNode> cache = new Dictionary<Integer, ShapeNode>();

    public final ShapeNode getOrCreate(com.aspose.slides.internal.elements.Path shape, GlyphBuffer settings, ShapeNode[] rootContainer) {
        int glyphSize = 21600;
        Metafile header = new Metafile(shape.getData());
        // The drawing space is 21600 units square; the fallback rectangle starts at the origin
        // with the metafile's fallback size.
        return buildContainer(shape, settings, new SizeF(21600.0F, 21600.0F), header.getBounds().copy(),
                new FloatRectangle(PointD.Empty.copy(), header.getFallbackSize().copy()), rootContainer);
    }

    public final ShapeNode buildContainer(com.aspose.slides.internal.elements.Path shape, GlyphBuffer settings, SizeF glyphSize, FloatRectangle coordBounds, FloatRectangle fallbackSize, ShapeNode[] rootContainer) {
        int glyphKey = AffineMatrix.computeHash(shape.getData(), null);
        // On a hit, tryGetValue writes the cached tree into rootContainer[0]; on a miss a new tree
        // is built and stored, so later calls with the same data share one tree.
        if (!cache.tryGetValue(glyphKey, rootContainer)) {
            rootContainer[0] = TextRunRenderer.createPainter(new Metafile(shape.getData()), glyphSize.copy(), coordBounds.copy(), settings, fallbackSize.copy());
            cache.set_Item(glyphKey, rootContainer[0]);
        }
        ShapeNode painter = new ShapeNode();
        painter.addChild(rootContainer[0]);
        // Defaults to the whole glyph box; a non-empty brush transform on the shape maps it to
        // another rectangle, which also becomes the wrapper's geometry.
        FloatRectangle scaleBounds = new FloatRectangle(0.0F, 0.0F, glyphSize.getWidth(), glyphSize.getHeight());
        if (!AffineMatrix.isNullOrEmpty(shape.getBrush())) {
            shape.getBrush().transformRectF(scaleBounds.copy())
                    .copyTo(scaleBounds);
            painter.setGeometry(TextLine.fromMeasure(scaleBounds.copy()));
        }
        // Maps scaleBounds onto the shape box: for size 100 by 50 and scaleBounds 0,0,21600,21600,
        // the scale is 100/21600 by 50/21600, shifted to the shape location.
        painter.setTransform(new Matrix());
        painter.getTransform().translate(shape.getLocation().getX(), shape.getLocation().getY(), 0);
        painter.getTransform().scale(shape.getSize().getWidth() / scaleBounds.getWidth(), shape.getSize().getHeight() / scaleBounds.getHeight(), 0);
        painter.getTransform().translate(-scaleBounds.getLeft(), -scaleBounds.getTop(), 0);
        painter.setKey(shape.getStyle());
        return painter;
    }
}
