package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;

/**
 * Lays a fill over the shape or picture, combined with each pixel by the blend mode: 0 darken,
 * 1 lighten, 2 multiply, 3 overlay, 4 screen. On a picture the fill's solid colour is blended;
 * a fill of another type leaves the picture as it is.
 */
public class FillOverlay extends ImageTransformOperation implements IFillOverlay, EffectWrapper
{
    private int blend;
    private FillFormat fillFormat;

    FillOverlay(PresentationParent parent)
    {
        super(parent);
        fillFormat = new FillFormat(this);
    }

    public final int getBlend()
    {
        return blend;
    }

    public final void setBlend(int value)
    {
        if (blend != value)
        {
            blend = value;
            incrementVersion();
        }
    }

    public final IFillFormat getFillFormat()
    {
        return fillFormat;
    }

    /**
     * The own edits plus those of the fill.
     */
    @Override
    public long getVersion()
    {
        return (super.getVersion() + (fillFormat.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
    }

    @Override
    ImageTransformOperation copy()
    {
        FillOverlay replica = (FillOverlay) memberwiseClone();
        replica.fillFormat = new FillFormat(replica);
        replica.fillFormat.copyFrom(fillFormat);
        return replica;
    }

    @Override
    String describe(IBaseSlide slide, FloatColor color)
    {
        return com.aspose.slides.ms.System.StringHelper.concat4(super.describe(slide, color), String.valueOf(blend),
                String.valueOf(fillFormat.getFillType()),
                fillFormat.getFillType() == 1
                        ? ((ColorFormatImpl) fillFormat.getSolidFillColor()).resolveColor(slide, color).toString() : "");
    }

    /**
     * Pixels are laid out B, G, R, A; the colour channels are blended with the fill colour,
     * weighted by its alpha, and the pixel keeps its own alpha.
     */
    @Override
    RasterImage apply(RasterImage image, IBaseSlide slide, FloatColor color)
    {
        if (fillFormat.getFillType() != 1)
            return image;
        ArgbColor fill = ((ColorFormatImpl) fillFormat.getSolidFillColor()).resolveColor(slide, color);
        int[] top = { fill.getB() & 0xFF, fill.getG() & 0xFF, fill.getR() & 0xFF };
        float weight = (fill.getA() & 0xFF) / 255f;
        byte[] pixels = image.getPixels();
        for (int x = 0; x + 3 < pixels.length; x += 4)
        {
            for (int c = 0; c < 3; c++)
            {
                int base = pixels[x + c] & 0xFF;
                int mixed = blendChannel(base, top[c]);
                pixels[x + c] = (byte) Math.round(base + (mixed - base) * weight);
            }
        }
        return image;
    }

    private int blendChannel(int base, int top)
    {
        switch (blend)
        {
            case 0:
                return Math.min(base, top);
            case 1:
                return Math.max(base, top);
            case 2:
                return base * top / 255;
            case 3:
                return base < 128 ? 2 * base * top / 255 : 255 - 2 * (255 - base) * (255 - top) / 255;
            case 4:
                return 255 - (255 - base) * (255 - top) / 255;
            default:
                return top;
        }
    }

    /**
     * Equal when the blend modes and the fills are equal.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof FillOverlay))
            return false;
        FillOverlay other = (FillOverlay) obj;
        return blend == other.blend && fillFormat.equals(other.fillFormat);
    }

    @Override
    public int hashCode()
    {
        return blend;
    }

    /**
     * The effect's data: it keeps the slide its colours are resolved against and runs this
     * operation with it when applied.
     */
    public final IEffectEffectiveData getEffective()
    {
        return new FillOverlayEffectiveData(this);
    }
}
