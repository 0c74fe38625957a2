/*
 * Lays out content made of one styled run, such as a label. Subclasses pass a source object, three
 * kind selectors and a base settings object, then call createSettings to get the run's settings.
 * createSettings copies the base and overrides the start style, the vertical offset and four
 * font-info slots. Each override is chosen by the runtime type of its selector. A selector of any
 * other type makes createSettings throw NotImplementedException, so a new kind needs a new branch
 * in the matching resolver.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.exceptions.NotImplementedException;

abstract class ContentLayout extends LayoutBase {
    private final LayoutSource source;
    private final LayoutSettings settingsBase;
    private final SourceKind sourceKind;
    private final LengthKind lengthKind;
    private final FontKind fontKind;

    /**
     * The selectors and base settings are stored unchanged; nothing is resolved until
     * createSettings is called, so a subclass must call it only after this constructor has run.
     */
    protected ContentLayout(LayoutSource source, SourceKind spec, LengthKind length,
                            FontKind geometry, LayoutSettings settingsBase) {
        this.source = source;
        this.sourceKind = spec;
        this.lengthKind = length;
        this.fontKind = geometry;
        this.settingsBase = settingsBase;
    }

    public LayoutSource getSource() {
        return source;
    }

    protected LayoutSettings createSettings() {
        // The base is copied first so settingsBase itself is never modified. The one resolved
        // FontInfo is passed to end length, start length, length and spacing alike, and each
        // setter stores its own copy() of it.
        LayoutSettings result = settingsBase.copy();
        result.setStartStyle(resolveFontSpec());
        result.setOffsetY(resolveLength());
        FontInfo fontInfo = resolveGeometry();
        result.setEndLength(fontInfo);
        result.setStartLength(fontInfo);
        result.setLength(fontInfo);
        result.setSpacing(fontInfo);
        return result;
    }

    private TextStyle resolveFontSpec() {
        TextStyle result = null;
        // A ReferenceKind keeps a copy of the base start style, and a ValueKind builds a new
        // FontSpec from its value. A null selector matches neither branch and also ends in
        // NotImplementedException.
        if (null != (sourceKind instanceof ReferenceKind ? (ReferenceKind) sourceKind : (ReferenceKind) null))
            result = settingsBase.getStartStyle().copy();
        else if (null != (sourceKind instanceof ValueKind ? (ValueKind) sourceKind : (ValueKind) null))
            result = new FontSpec(((ValueKind) sourceKind).getValue());
        else
            throw new NotImplementedException();
        return result;
    }

    private double resolveLength() {
        // A ChartTextBlock keeps the base offset unchanged. A PercentLength scales it in units of
        // 1/100000: base 20 with value 50000 gives 20 * 50000 / 100000 = 10. An AbsoluteLength
        // replaces it outright. setOffsetY then throws ArgumentOutOfRangeException for any
        // negative result.
        if (null != (lengthKind instanceof ChartTextBlock ? (ChartTextBlock) lengthKind : (ChartTextBlock) null))
            return settingsBase.getOffsetY();
        if (null != (lengthKind instanceof PercentLength ? (PercentLength) lengthKind : (PercentLength) null))
            return settingsBase.getOffsetY() * ((PercentLength) lengthKind).getValue() / 100000.0;
        if (null != (lengthKind instanceof AbsoluteLength ? (AbsoluteLength) lengthKind : (AbsoluteLength) null))
            return ((AbsoluteLength) lengthKind).getValue();
        throw new NotImplementedException();
    }

    private FontInfo resolveGeometry() {
        // An AutoKind inherits the base settings' length, and a ByteReader supplies its own
        // FontInfo value.
        if (null != (fontKind instanceof AutoKind ? (AutoKind) fontKind : (AutoKind) null))
            return settingsBase.getLength();
        if (null != (fontKind instanceof ByteReader ? (ByteReader) fontKind : (ByteReader) null))
            return ((ByteReader) fontKind).getValue();
        throw new NotImplementedException();
    }
}
