/*
 * A brush that tiles a BufferedImage, anchored at the render state's origin and sized by the
 * context scale. The TexturePaint is cached and rebuilt only when the anchor rectangle changes.
 * apply is synchronized because it reads and replaces that cache.
 */
package com.aspose.slides.internal.bmp;

import com.aspose.slides.internal.rendering.RenderContext;

import java.awt.Color;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;

public final class TextureBrush extends Brush
{
    static int count = 0;
    BufferedImage image;
    Paint paint;

    //System.Void TextureBrush::.ctor(BufferedImage)
    public TextureBrush(BufferedImage image)
    {
        this.image = image;
    }

    //System.Void TextureBrush::apply(RenderContext)
    @Override
    public synchronized void apply(RenderContext context)
    {
        // The tile size is the image size times the scale, rounded to the nearest pixel: a
        // 10-pixel image at scale 1.26 gives 13.
        Rectangle anchor = new Rectangle(
                    context.getState().originX,
                    context.getState().originY,
                    (int)(image.getWidth() * context.getScale() + 0.5),
                    (int)(image.getHeight() * context.getScale() + 0.5));
        // The paint is rebuilt when the cache is empty or its anchor differs; a cached paint that
        // is not a TexturePaint is kept.
        if (paint == null
            || (paint instanceof TexturePaint && !((TexturePaint) paint).getAnchorRect().equals(anchor)))
        {
            paint = new TexturePaint(
                this.image,
                anchor);
        }
        context.getGraphics().setPaint(paint);
    }

    //Java.Object TextureBrush::deepClone()
    @Override
    public Object deepClone() {
        // The copy shares the image and any cached TexturePaint; only a Color paint gets its own
        // copy.
        TextureBrush ret = new TextureBrush(this.image);
        ret.paint = this.paint;
        if (this.paint instanceof Color)
        {
            ret.paint = new Color(
                ((Color) paint).getRed(),
                ((Color) paint).getGreen(),
                ((Color) paint).getBlue(),
                ((Color) paint).getAlpha());
        }
        return ret;
    }
}
