/*
 * Adapts an image source to the Brush contract by building a TextureBrush on demand in getNative.
 * A source that carries a metafile is first played back into an ArcPath sized to the destination.
 * Any other source is taken as a BitmapImage, and its image is used directly. The mode field picks
 * which TextureBrush overload receives the viewport, the state value and the brush frames, and
 * both branches apply the transform to the result. deepClone, equals and hashCode work over the
 * source, transform, viewport, state and brush.
 */
package com.aspose.slides.internal.graphics;

import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.TextureBrush;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.metafiles.MetafileGraphics;
import com.aspose.slides.internal.metafilerendering.MetafileRenderer;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.ObjectUtil;

public final class RenderState extends Brush {
    private Image2 source;
    private Matrix transform = new Matrix();
    private FloatRectangle viewport = new FloatRectangle();
    private int state = 0;
    private ImageFrame brush;

    /**
     * Selects the TextureBrush overload in getNative: 0 passes the image only, 1 adds state, 2
     * adds the viewport, 3 adds both, and any other value uses the viewport and the brush frames.
     * Nothing in this class sets it to anything but 0.
     */
    private int mode = 0;

    public RenderState(Image2 source) {
        this.mode = 0;
        this.source = source;
        // The viewport starts as the whole image, from (0, 0) to the source width and height.
        this.viewport = new FloatRectangle(0.0F, 0.0F, source.getWidth(), source.getHeight());
    }

    private RenderState() {

    }

    public final Matrix getTransform() {
        return this.transform;
    }

    public final void setTransform(Matrix value) {
        this.transform = value;
    }

    public final int getState() {
        return this.state;
    }

    @Override
    public TransformablePaint getNative() {
        TextureBrush result;
        if (this.source.getMetafile() != null) {

            MetafileGraphics metafile = this.source.getMetafile();

            int dstWidth = 0;
            int dstHeight = 0;

            // Modes above 1 render the metafile at the viewport size instead of the image size.
            if (this.mode > 1) {
                dstWidth = TypeCasts.toInt32(this.viewport.getWidth(), 13);
                dstHeight = TypeCasts.toInt32(this.viewport.getHeight(), 13);
            } else {
                dstWidth = this.source.getWidth();
                dstHeight = this.source.getHeight();
            }

            ArcPath path = new ArcPath(dstWidth, dstHeight);

            IDisposable surface = Canvas.beginScope(path);

            try {
                Matrix scaleTransform = new Matrix();
                // Scaling happens only when the sizes differ: a 200x100 source drawn into a 400x50
                // viewport gets factors 2 and 0.5, while equal sizes keep the identity matrix.
                if (dstWidth != this.source.getWidth() || dstHeight != this.source.getHeight()) {
                    scaleTransform.scale(dstWidth / (float) this.source.getWidth(), dstHeight / (float) this.source.getHeight());
                }

                MetafileRenderer.create(metafile).renderRecords(surface, scaleTransform);
            } finally {
                // The finally block disposes the surface even if rendering throws, closing the
                // canvas scope before the path is used as a brush.
                if (surface != null) {
                    surface.dispose();
                }
            }

            result = null;
            if (this.mode == 0) {
                result = new TextureBrush(path);
            } else if (this.mode == 1) {
                result = new TextureBrush(path, this.state);
            } else if (this.mode == 2) {
                result = new TextureBrush(path, this.viewport.copy());
            } else if (this.mode == 3) {
                result = new TextureBrush(path, this.state, this.viewport.copy());
            } else {
                // This branch reads brush, so it needs a non-null brush.
                result = new TextureBrush(path, this.viewport.copy(), this.brush.getFrames());
            }
            result.setTransform3(this.transform);

            return result;
        }

        BitmapImage bitmap = TypeCasts.castTo(this.source, BitmapImage.class);

        result = null;
        if (this.mode == 0) {
            result = new TextureBrush(bitmap.getImage());
        } else if (this.mode == 1) {
            result = new TextureBrush(bitmap.getImage(), this.state);
        } else if (this.mode == 2) {
            result = new TextureBrush(bitmap.getImage(), this.viewport.copy());
        } else if (this.mode == 3) {
            result = new TextureBrush(bitmap.getImage(), this.state, this.viewport.copy());
        } else {
            result = new TextureBrush(bitmap.getImage(), this.viewport.copy(), this.brush.getFrames());
        }
        result.setTransform3(this.transform);
        return result;
    }

    @Override
    public Object deepClone() {
        // The clone shares source and brush, while the viewport values and the transform are
        // copied.
        RenderState source = new RenderState();
        source.source = this.source;
        source.state = this.state;
        source.brush = this.brush;
        this.viewport.copyTo(source.viewport);
        source.transform = this.transform.copy();
        return source;
    }

    @Override
    public void dispose() {
        // A clone from deepClone shares this source, so disposing either one disposes the image
        // for both.
        source.dispose();
    }

    private boolean isSameState(RenderState other) {
        return ObjectUtil.equals(this.source, other.source)
                && ObjectUtil.equals(this.transform, other.transform)
                && this.viewport.equals(other.viewport.copy())
                && this.state == other.state
                && ObjectUtil.equals(this.brush, other.brush);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.referenceEquals(null, obj))
            return false;
        if (ObjectUtil.referenceEquals(this, obj))
            return true;
        return TypeCasts.isInstance2(obj, RenderState.class) && isSameState((RenderState) obj);
    }

    @Override
    public int hashCode() {
        // Starting at 0, the first step yields the source hash alone; each later field multiplies
        // the running value by 397 and XORs in its own hash, using the fields that isSameState
        // compares.
        int hashCode = 0;
        hashCode = (hashCode * 397) ^ (this.source != null ? this.source.hashCode() : 0);
        hashCode = (hashCode * 397) ^ (this.transform != null ? this.transform.hashCode() : 0);
        hashCode = (hashCode * 397) ^ this.viewport.hashCode();
        hashCode = (hashCode * 397) ^ this.state;
        hashCode = (hashCode * 397) ^ (this.brush != null ? this.brush.hashCode() : 0);
        return hashCode;
    }

}
