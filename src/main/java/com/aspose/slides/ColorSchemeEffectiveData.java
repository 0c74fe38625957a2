/*
 * Holds the effective colors of a color scheme: a name, twelve tracked color slots and an extra
 * color value. loadFrom fills a slot only where the source format's color type is not -1, and sets
 * the name only when it is non-empty. copyFrom takes the values from another instance, and clear
 * nulls every value. Each named getter reads one fixed slot, from dark1 at 0 to followed hyperlink
 * at 11, through getSchemeColor, which returns an empty color for an unset or out-of-range slot.
 * Equality looks only at the twelve color slots.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.ms.System.StringHelper;

class ColorSchemeEffectiveData extends BaseEffectiveData implements IColorSchemeEffectiveData
{
    TrackedValue<String> schemeName = new TrackedValue<String >();
    /**
     * Every loop in this class hard-codes indices 0..11, so the array must keep exactly twelve
     * entries.
     */
    TrackedValue<ColorFormatImpl>[] colors;
    ExtraColorSchemeValue extraColor;

    ColorSchemeEffectiveData()
    {
        // All other methods dereference schemeName, colors and extraColor, so initialize must run
        // before any of them.
        initialize();
    }

    private void initialize() {
        schemeName = new TrackedValue<String>(null);
        // Java cannot create a generic array directly, so a raw TrackedValue array is allocated.
        colors = new TrackedValue[12];

        for (int i = 0; i < colors.length; i++)
        {
            colors[i] = new TrackedValue<ColorFormatImpl>();
        }

        extraColor = new ExtraColorSchemeValue();
        for (int i = 0; i <= 11; i++)
        {
            colors[i] = new TrackedValue<ColorFormatImpl>(null);
        }
    }

    @Override
    void clear() {
        // clear keeps the existing holders and nulls their values, so the arrays and objects stay
        // non-null for later loads.
        schemeName.setValue(null);
        extraColor.setValue(null);

        for (int i = 0; i <= 11; i++)
        {
            colors[i].setValue(null);
        }
    }

    @Override
    final public java.awt.Color getByColorSchemeIndex(byte index)
    {
        return ArgbColor.toColor(getSchemeColor(index));
    }

    ArgbColor getSchemeColor(byte b)
    {
        // Masking makes the byte unsigned, so (byte)-1 becomes 255, falls outside 0..11 and yields
        // the empty color instead of an exception.
        int i = (b & 0xFF) - 0;
        if (i >= 0 && i < colors.length && colors[i].getValue() != null)
        {
            return colors[i].getValue().getArgbColor();
        }

        // Reached both for an index of 12 or more and for a slot whose value is null.
        return ArgbColor.getEmpty();
    }

    @Override
    final public java.awt.Color getDark1()
    {
        return ArgbColor.toColor(getDark1Value());
    }

    ArgbColor getDark1Value()
    {
        return getSchemeColor((byte) 0);
    }

    @Override
    final public java.awt.Color getLight1()
    {
        return ArgbColor.toColor(getLight1Value());
    }

    ArgbColor getLight1Value()
    {
        return getSchemeColor((byte) 1);
    }

    @Override
    final public java.awt.Color getDark2()
    {
        return ArgbColor.toColor(getDark2Value());
    }

    ArgbColor getDark2Value()
    {
        return getSchemeColor((byte) 2);
    }

    @Override
    final public java.awt.Color getLight2()
    {
        return ArgbColor.toColor(getLight2Value());
    }

    ArgbColor getLight2Value()
    {
        return getSchemeColor((byte) 3);
    }

    @Override
    final public java.awt.Color getAccent1()
    {
        return ArgbColor.toColor(getAccent1Value());
    }

    ArgbColor getAccent1Value()
    {
        return getSchemeColor((byte) 4);
    }

    @Override
    final public java.awt.Color getAccent2()
    {
        return ArgbColor.toColor(getAccent2Value());
    }

    ArgbColor getAccent2Value()
    {
        return getSchemeColor((byte) 5);
    }

    @Override
    final public java.awt.Color getAccent3()
    {
        return ArgbColor.toColor(getAccent3Value());
    }

    ArgbColor getAccent3Value()
    {
        return getSchemeColor((byte) 6);
    }

    @Override
    final public java.awt.Color getAccent4()
    {
        return ArgbColor.toColor(getAccent4Value());
    }

    ArgbColor getAccent4Value()
    {
        return getSchemeColor((byte) 7);
    }

    @Override
    final public java.awt.Color getAccent5()
    {
        return ArgbColor.toColor(getAccent5Value());
    }

    ArgbColor getAccent5Value()
    {
        return getSchemeColor((byte) 8);
    }

    @Override
    final public java.awt.Color getAccent6()
    {
        return ArgbColor.toColor(getAccent6Value());
    }

    ArgbColor getAccent6Value()
    {
        return getSchemeColor((byte) 9);
    }

    @Override
    final public java.awt.Color getHyperlink()
    {
        return ArgbColor.toColor(getHyperlinkValue());
    }

    ArgbColor getHyperlinkValue()
    {
        return getSchemeColor((byte) 10);
    }

    @Override
    final public java.awt.Color getFollowedHyperlink()
    {
        return ArgbColor.toColor(getFollowedHyperlinkValue());
    }

    ArgbColor getFollowedHyperlinkValue()
    {
        return getSchemeColor((byte) 11);
    }


    /**
     * Stays null unless loadFrom saw a non-empty scheme name or copyFrom brought one in.
     */
    final String getName()
    {
        return schemeName.getValue();
    }


    /**
     * Unlike getSchemeColor, an out-of-range index throws here, while an unset slot in range
     * returns null.
     */
    final ColorFormatImpl getColorFormat(byte b)
    {
        int i = (b & 0xFF) - 0;
        if (i >= 0 && i < colors.length)
        {
            return colors[i].getValue();
        }

        throw new PptException("ColorScheme: wrong index");
    }

    /**
     * A null source leaves this object unchanged. The name and each slot take the source holder's
     * copy(), but the extra color is passed as the source holder itself.
     */
    void copyFrom(ColorSchemeEffectiveData source) {
        if (source == null) return;
        schemeName.copyValueFrom(source.schemeName.copy());

        for (int i = 0; i <= 11; i++)
        {
            colors[i].copyValueFrom(source.colors[i].copy());
        }

        extraColor.copyValueFrom(source.extraColor);
    }

    /**
     * The base load runs first, then each slot is offered the scheme's format under the condition
     * that its color type is not -1.
     */
    void loadFrom(ColorScheme scheme) {
        super.load(scheme);

        this.schemeName.setValueIf(!StringHelper.isNullOrEmpty(scheme.getSchemeName()), scheme, scheme.getSchemeName());
        for (int i = 0; i <= 11; i++)
        {
            this.colors[i].setValueIf(scheme.colorFormats[i].getColorType() != -1, scheme, scheme.colorFormats[i]);
        }

        this.extraColor.copyValueFrom(scheme.getExtraColorValue());
    }

    @Override
    void resolveStyledColors(IBaseSlide slide, FormatColorPair styleColor) {
    }

    @Override
    void resolveFontDatas(IBaseSlide slide)
    {
    }

    /**
     * Only the twelve colors are compared, so two instances that differ in name or extra color
     * still count as equal.
     */
    boolean isEqualTo(ColorSchemeEffectiveData other) {
        if (other == null)
            return false;

        for (int i = 0; i <= 11; i++)
        {
            if (!colors[i].isValueEqualTo(other.colors[i].copy()))
                return false;
        }

        return true;
    }

    @Override
    boolean isEqual(BaseEffectiveData data) {
        // The cast throws ClassCastException when the argument is another BaseEffectiveData
        // subtype.
        return isEqualTo((ColorSchemeEffectiveData)data);
    }

    @Override
    void load(Object o) {
        loadFrom((ColorScheme)o);
    }

    @Override
    void copy(BaseEffectiveData data) {
        copyFrom((ColorSchemeEffectiveData)data);
    }
}
