/*
 * Keeps a copy of a Luminance effect's brightness and contrast for callers of the effective data.
 * update goes through ensureUpToDate, and reinitialize copies the two values from the parent
 * Luminance; before that both read 0.
 */
package com.aspose.slides;

/**
 * Resolved data of a brightness and contrast effect (both in percent).
 */
public class LuminanceEffectiveData extends EffectEffectiveData implements IEffectEffectiveData
{
    private float brightness;
    private float contrast;

    LuminanceEffectiveData(Luminance luminance)
    {
        super(luminance);
    }

    final void update()
    {
        ensureUpToDate();
    }

    @Override
    void reinitialize()
    {
        Luminance luminance = (Luminance) getParentObject();
        // With no parent Luminance, the previously copied values stay.
        if (luminance == null)
            return;
        brightness = luminance.getBrightness();
        contrast = luminance.getContrast();
    }

    public final float getBrightness()
    {
        return brightness;
    }

    public final float getContrast()
    {
        return contrast;
    }

    @Override
    public String getStringData()
    {
        // Appends both percentages, for example " 20.0 -10.0" after the base data.
        return super.getStringData() + " " + brightness + " " + contrast;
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
