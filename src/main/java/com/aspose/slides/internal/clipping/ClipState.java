/*
 * Snapshots the Graphics2D transform, paint, clip, stroke and rendering hints, plus the canvas and
 * target paint matrices, in the constructor, and restore writes them back. Callers must pass the
 * same canvas, graphics and target to both calls, because the snapshot keeps no reference to them.
 */
package com.aspose.slides.internal.clipping;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.drawing2d.Matrix;

import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;

public class ClipState {
    private final AffineTransform transform;
    private final Paint paint;
    private final Shape clip;
    private final Stroke stroke;
    private final RenderingHints renderingHints;
    private final Matrix canvasMatrix;
    private final Matrix targetMatrix;

    public ClipState(Canvas canvas, Graphics2D graphics, TransformablePaint target) {
        this.transform = graphics.getTransform();
        this.paint = graphics.getPaint();
        this.clip = graphics.getClip();
        this.stroke = graphics.getStroke();
        // Cloned so that later changes to the returned hints object cannot alter the snapshot.
        this.renderingHints = (RenderingHints) graphics.getRenderingHints().clone();
        this.canvasMatrix = canvas.getTransform();
        this.targetMatrix = target.getTransform();
    }

    public void restore(Canvas canvas, Graphics2D graphics, TransformablePaint target) {
        graphics.setTransform(transform);
        graphics.setPaint(paint);
        graphics.setClip(clip);
        graphics.setStroke(stroke);
        graphics.setRenderingHints(renderingHints);
        // Canvas and target matrices are written back only when invertible; otherwise their
        // current values stay in place.
        if (canvasMatrix.isInvertible()) {
            canvas.setTransform(canvasMatrix);
        }
        if (targetMatrix.isInvertible()) {
            target.setTransform2(targetMatrix);
        }
    }
}
