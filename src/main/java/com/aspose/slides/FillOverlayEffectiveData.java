package com.aspose.slides;

/**
 * Resolved data of a fill overlay: the blend mode and the effective fill. It keeps the slide its
 * colours are resolved against and runs the overlay with it when applied.
 */
public class FillOverlayEffectiveData extends EffectEffectiveData implements IFillOverlayEffectiveData
{
    private IBaseSlide slide;

    FillOverlayEffectiveData(FillOverlay overlay)
    {
        super(overlay);
    }

    private FillOverlay getOverlay()
    {
        return (FillOverlay) getParentObject();
    }

    public final int getBlend()
    {
        return getOverlay().getBlend();
    }

    public final IFillFormatEffectiveData getFillFormat()
    {
        return getOverlay().getFillFormat().getEffective();
    }

    @Override
    void reinitialize()
    {
        // the overlay is read when applied
    }

    @Override
    void resolveStyledColors(IBaseSlide slide, FormatColorPair styleColor)
    {
        this.slide = slide;
    }

    @Override
    void resolveFontDatas(IBaseSlide slide)
    {
        // no fonts to resolve
    }

    @Override
    RasterImage apply(RasterImage image)
    {
        return getOverlay().apply(image, slide, null);
    }

    @Override
    public String getStringData()
    {
        return getOverlay().describe(slide, null);
    }
}
