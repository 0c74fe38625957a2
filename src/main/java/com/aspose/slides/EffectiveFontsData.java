/*
 * Holds the resolved Latin, East Asian and complex-script font data, each in a TrackedValue,
 * together with a table that maps font names to substitutes. Data arrives through load, which
 * casts to Fonts and calls loadFonts, or through copyData and copyFrom from another instance.
 * reset clears the values without replacing the holder objects. isSameAs compares the substitution
 * tables entry by entry and then the three fonts. getFontNameFor resolves a name through the
 * shared Fonts.entriesByName registry before it looks up the substitute. Resolving styled colors
 * or font data is not supported and throws.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

class EffectiveFontsData extends BaseEffectiveData implements IFontsEffectiveData {
    TrackedValue<FontData> latinFont = new TrackedValue<FontData>();
    TrackedValue<FontData> eastAsianFont = new TrackedValue<FontData>();
    TrackedValue<FontData> complexScriptFont = new TrackedValue<FontData>();
    FontSubstitutionTable fontNames;

    EffectiveFontsData()
    {
        initFonts();
    }

    /**
     * Each holder starts with a null value and the table starts empty, so every getter returns
     * null until a load or copy fills them.
     */
    private void initFonts()
    {
        this.latinFont = new TrackedValue<FontData>(null);
        this.eastAsianFont = new TrackedValue<FontData>(null);
        this.complexScriptFont = new TrackedValue<FontData>(null);
        this.fontNames = new FontSubstitutionTable();
    }

    @Override
    void reset()
    {
        this.latinFont.setValue(null);
        this.eastAsianFont.setValue(null);
        this.complexScriptFont.setValue(null);
        this.fontNames.getSubstitutions().clear();
        this.fontNames.setSourceInfo(null);
    }

    @Override
    public final IFontData getLatinFont()
    {
        return latinFont.getValue();
    }

    @Override
    public final IFontData getEastAsianFont()
    {
        return eastAsianFont.getValue();
    }

    @Override
    public final IFontData getComplexScriptFont()
    {
        return complexScriptFont.getValue();
    }

    /**
     * Returns null in three cases: the name is null or empty, the name is not in
     * Fonts.entriesByName, or the entry's key has no substitution. The table is searched by the
     * registry entry's key, not by the raw name passed in.
     */
    final String getFontNameFor(String name)
    {
        if (StringHelper.isNullOrEmpty(name))
            return null;

        // One-element array that receives tryGetValue's out value.
        Fonts.FontEntry[] fontInfoOut = {null};
        boolean notFound = !Fonts.entriesByName.tryGetValue(name, fontInfoOut);
        Fonts.FontEntry fontInfo = fontInfoOut[0];
        if (notFound)
            return null;

        if (fontNames.getSubstitutions().containsKey(fontInfo.key))
            return fontNames.getSubstitutions().get_Item(fontInfo.key);

        return null;
    }

    /**
     * A null source leaves the current state unchanged. Each font is taken from a copy() of the
     * source's TrackedValue, and the table copies from the source's table.
     */
    void copyFrom(EffectiveFontsData p)
    {
        if (p == null)
            return;

        this.latinFont.copyValueFrom(p.latinFont.copy());
        this.eastAsianFont.copyValueFrom(p.eastAsianFont.copy());
        this.complexScriptFont.copyValueFrom(p.complexScriptFont.copy());
        this.fontNames.copyFrom(p.fontNames);
    }

    /**
     * super.load runs even for null input, which then leaves the fonts and table unchanged. The
     * casts need the Fonts getters to return FontData instances; otherwise a ClassCastException is
     * thrown.
     */
    void loadFonts(Fonts fonts)
    {
        super.load(fonts);

        if (fonts == null)
            return;

        this.latinFont.setValueIfChanged(null, (FontData) fonts.getLatinFont());
        this.eastAsianFont.setValueIfChanged(null, (FontData) fonts.getEastAsianFont());
        this.complexScriptFont.setValueIfChanged(null, (FontData) fonts.getComplexScriptFont());
        this.fontNames.copyFrom(fonts.getFontSubstitutions());
    }

    @Override
    void resolveStyledColors(IBaseSlide baseSlide, FormatColorPair colors)
    {
        throw new NotImplementedException();
    }

    @Override
    void resolveFontDatas(IBaseSlide baseSlide)
    {
        throw new NotImplementedException();
    }

    /**
     * The size check runs first, so when every key of this table is found in p with an equal
     * value, the two key sets are identical. For example, {A->B} against {A->C} fails at the value
     * check. The three fonts are compared last, on copies of their holders.
     */
    boolean equalsFonts(EffectiveFontsData p)
    {
        if (p == null)
            return false;

        if (fontNames.getSubstitutions().size() != p.fontNames.getSubstitutions().size())
            return false;

        Iterator<String> enumerator = fontNames.getSubstitutions().getKeys().iterator();
        try
        {
            while (enumerator.hasNext())
            {
                String key = enumerator.next();

                if (!p.fontNames.getSubstitutions().containsKey(key))
                    return false;

                if (!StringHelper.equals(fontNames.getSubstitutions().get_Item(key), p.fontNames.getSubstitutions().get_Item(key)))
                    return false;
            }
        }
        finally
        {
            // Disposes the iterator only when it implements IDisposable.
            if (TypeCasts.isDisposableIterator(enumerator, IDisposable.class))
            {
                ((IDisposable) enumerator).dispose();
            }
        }

        if (!ExceptionLogger.areEqual(latinFont.copy(), p.latinFont.copy()))
            return false;
        if (!ExceptionLogger.areEqual(eastAsianFont.copy(), p.eastAsianFont.copy()))
            return false;
        if (!ExceptionLogger.areEqual(complexScriptFont.copy(), p.complexScriptFont.copy()))
            return false;

        return true;
    }

    @Override
    boolean isSameAs(BaseEffectiveData other)
    {
        return equalsFonts((EffectiveFontsData)other);
    }

    @Override
    void load(Object obj)
    {
        loadFonts((Fonts)obj);
    }

    @Override
    void copyData(BaseEffectiveData from)
    {
        copyFrom((EffectiveFontsData)from);
    }
}
