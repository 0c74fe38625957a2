package com.aspose.slides;

/**
 * Resolved data of a fixed opacity scaling (the amount in percent).
 */
public class AlphaModulateFixedEffectiveData extends EffectEffectiveData implements IEffectEffectiveData
{
    private float amount = 100f;

    AlphaModulateFixedEffectiveData(AlphaModulateFixed operation)
    {
        super(operation);
    }

    final void update()
    {
        ensureUpToDate();
    }

    @Override
    void reinitialize()
    {
        AlphaModulateFixed operation = (AlphaModulateFixed) getParentObject();
        if (operation != null)
            amount = operation.getAmount();
    }

    public final float getAmount()
    {
        return amount;
    }

    @Override
    public String getStringData()
    {
        return super.getStringData() + " " + amount;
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
