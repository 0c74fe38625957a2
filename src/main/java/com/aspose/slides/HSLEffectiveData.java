package com.aspose.slides;

/**
 * Resolved data of an HSL effect: the hue shift in degrees and the saturation and luminance
 * changes in percent, as the effect held them when the data was last rebuilt.
 */
public class HSLEffectiveData extends EffectEffectiveData implements IHSLEffectiveData
{
    private float hue;
    private float saturation;
    private float luminance;

    HSLEffectiveData(HSL hsl)
    {
        super(hsl);
    }

    /**
     * Data built at once for an effect that belongs to no presentation (nothing tells such an
     * effect's holder about changes, so its data is not kept); null for an attached effect, whose
     * data is kept and refreshed by version.
     */
    static HSLEffectiveData fromHsl(HSL hsl)
    {
        if (hsl == null || hsl.getParent_IPresentationComponent() != null)
            return null;
        HSLEffectiveData data = new HSLEffectiveData(hsl);
        data.reinitialize();
        return data;
    }

    /**
     * Rebuilds the values when the effect changed since the last build.
     */
    final void update()
    {
        ensureUpToDate();
    }

    @Override
    void reinitialize()
    {
        HSL hsl = (HSL) getParentObject();
        if (hsl == null)
            return;
        hue = hsl.getHue();
        saturation = hsl.getSaturation();
        luminance = hsl.getLuminance();
    }

    final float getHue()
    {
        return hue;
    }

    final float getSaturation()
    {
        return saturation;
    }

    final float getLuminance()
    {
        return luminance;
    }

    @Override
    public String getStringData()
    {
        return super.getStringData() + " " + hue + " " + saturation + " " + luminance;
    }

    @Override
    void resolveStyledColors(IBaseSlide slide, FormatColorPair styleColor)
    {
        // no colours to resolve
    }

    @Override
    void resolveFontDatas(IBaseSlide slide)
    {
        // no fonts to resolve
    }
}
