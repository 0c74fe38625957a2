/*
 * Renders a clip request in a fixed sequence: snapshot the canvas and graphics state, fold the
 * canvas base transform and the graphics transform into one matrix, reset the graphics to
 * identity, merge that matrix into the target paint's transform, then hand off to the subclass's
 * applyClip. ClipState captures the state before any of this and restores it in a finally block,
 * so renderClip leaves graphics, canvas and paint as they were even when applyClip throws.
 */
package com.aspose.slides.internal.clipping;

import com.aspose.slides.internal.drawing2.TextureBrush;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2d.DibBrush;
import com.aspose.slides.internal.drawing2d.Matrix;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

abstract class AbstractClipRenderer {
    protected final Canvas context;

    AbstractClipRenderer(Canvas context) {
        this.context = context;
    }

    protected void renderClip(ClipRequest clip) {
        Graphics2D graphics = context.getGraphics();

        TransformablePaint target = clip.target;
        // Captured before applyTargetTransform changes the paint, so applyClip receives the
        // paint's original transform alongside the prepared one.
        Matrix savedTransform = target.getTransform();

        ClipState state = new ClipState(context, graphics, target);
        try {
            // The graphics transform is folded into the returned matrix and then reset to
            // identity, so anything drawn inside applyClip must apply the prepared matrix itself.
            Matrix prepared = prepareGraphics(graphics);
            applyTargetTransform(target, prepared);
            if (target instanceof TextureBrush) {
                ((TextureBrush) target).setRenderMode(context.getRenderMode());
            }
            applyClip(clip, prepared, savedTransform);
        } finally {
            state.restore(context, graphics, target);
        }
    }

    protected abstract void applyClip(ClipRequest clip, Matrix transform, Matrix savedTransform);

    private Matrix prepareGraphics(Graphics2D graphics) {
        context.syncState();
        Matrix matrix = Matrix.wrap(context.getBaseTransform());
        matrix.multiplyInOrder(Matrix.wrap(graphics.getTransform()), 1);
        graphics.setTransform(Matrix.unwrap(Matrix.IDENTITY));
        return matrix;
    }

    /**
     * DibBrush targets keep their own transform. Other paints take the combined matrix when it is
     * invertible, otherwise the prepared matrix alone, and if neither is invertible their
     * transform is left unchanged.
     */
    private void applyTargetTransform(TransformablePaint target, Matrix prepared) {
        fixInfiniteScale(target);
        if (!(target instanceof DibBrush)) {
            Matrix current = target.getTransform();
            current.multiplyInOrder(prepared, 1);
            if (current.isInvertible()) {
                target.setTransform2(current);
            } else if (prepared.isInvertible()) {
                target.setTransform2(prepared);
            }
        }
    }

    /**
     * When both scale factors are infinite, they are replaced by 1 or -1 with the same sign, and
     * shear and translation are kept; for example, scales of +inf and -inf become 1 and -1. A
     * double beyond float range, such as 1e39, also becomes infinite through the float cast.
     */
    private void fixInfiniteScale(TransformablePaint target) {
        Matrix matrix = target.getTransform();
        float scaleX = (float) matrix.getTransform().getScaleX();
        float scaleY = (float) matrix.getTransform().getScaleY();
        if (Float.isInfinite(scaleX) && Float.isInfinite(scaleY)) {
            float signX = (scaleX < 0.0f) ? -1.0f : 1.0f;
            float signY = (scaleY < 0.0f) ? -1.0f : 1.0f;
            AffineTransform transform = matrix.getTransform();
            target.setTransform2(Matrix.wrap(new AffineTransform(signX, transform.getShearY(),
                                                          transform.getShearX(), signY,
                                                          transform.getTranslateX(), transform.getTranslateY())));
        }
    }
}
