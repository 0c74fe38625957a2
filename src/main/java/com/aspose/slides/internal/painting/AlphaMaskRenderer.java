/*
 * Narrows the inherited fill layer to the area that a texture brush's source rectangle covers once
 * it is moved by the paint's transform. renderFillLayer draws the base coverage bitmap, then a
 * mask bitmap with that rectangle filled opaque black. It blends the coverage into the mask with
 * DstIn, so each pixel keeps the product of both alphas. The mask bitmap, now holding the result,
 * is what BrushRenderer.composite receives as the fill layer.
 */
package com.aspose.slides.internal.painting;

import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.drawing2.TextureBrush;
import com.aspose.slides.internal.geometry3.MatrixUtil;
import com.aspose.slides.internal.drawing2d.Matrix;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

public class AlphaMaskRenderer extends BrushRenderer {

    @Override
    protected ArcPath renderFillLayer(RenderContext ctx, IntRectangle bounds) {
        ArcPath fillPicture = super.renderFillLayer(ctx, bounds);
        ArcPath maskPicture = renderMask(ctx, bounds);
        Canvas canvas = Canvas.create(maskPicture);
        try {
            canvas.getGraphics().setComposite(AlphaComposite.DstIn);
            canvas.getGraphics().drawImage(fillPicture.getImage(), 0, 0, null);
        } finally {
            canvas.dispose();
        }
        return maskPicture;
    }

    private ArcPath renderMask(RenderContext ctx, IntRectangle bounds) {
        ArcPath bitmap = newBitmap(bounds);
        Canvas canvas = Canvas.create(bitmap);
        try {
            RenderingHints hints = (RenderingHints) ctx.graphics.getRenderingHints().clone();
            canvas.getGraphics().setRenderingHints(hints);
            // Antialiasing is forced on for the mask whatever the target's own hint is.
            canvas.getGraphics().setRenderingHint(
                    RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON
            );
            canvas.getGraphics().setPaint(new Color(0xFF000000));

            // The paint must be a TextureBrush here, or the cast throws ClassCastException.
            Size src = ((TextureBrush) ctx.paint).getSourceRect();
            Shape shape = new Rectangle2D.Double(0, 0, src.getWidth(), src.getHeight());
            Matrix af = ctx.paint.getTransform();
            shape = MatrixUtil.transformShape(af, shape);
            canvas.getGraphics().fill(shape);
            return bitmap;
        } finally {
            canvas.dispose();
        }
    }
}
