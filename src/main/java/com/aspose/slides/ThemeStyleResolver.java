/*
 * Builds an effective shape format for one chart style entry by layering theme styles and
 * placeholder colors over the entry's own format. Fill and line come from the entry when it
 * defines them, otherwise from the theme's fill or line style at the entry's indices, while
 * effects and 3D settings are copied as they are. Color holders then recolor fill, line and effect
 * colors through remapSchemeColor, which replaces only placeholder-slot or undefined scheme colors
 * and prepends the source color's transforms.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class ThemeStyleResolver extends ChartStyleEntry {
    public ThemeStyleResolver(ChartStyleState context) {
        super(context);
    }

    public final IFormat resolveFormat(PresentationParent parentComponent, int defaultSchemeColor, int effectType) {
        // A new format is built on each call, so the entry's own format stays unchanged.
        IFormat format = new ShapeFormat(parentComponent);

        // The placeholder color for this call, used for overridden holders and for the final pass
        // over effects.
        ColorFormatImpl colorFormat = getStyleContext().createColorFormat(parentComponent, defaultSchemeColor, effectType);

        ThemeEffectiveData themeData = (ThemeEffectiveData)getStyleContext().getChart().createThemeEffective();

        // An undefined fill is taken from the theme fill style at the entry's index and color; a
        // null theme result leaves the new fill at its defaults.
        if (getFormat().getFill().getFillType() == FillType.NotDefined) {
            FillFormatData fillData = themeData.getFillStyle(getStyleContext().getChart().getSlide(),
                    getStyleElement().getFillStyleIndex(), (ColorFormatImpl)getStyleElement().getFillColor());

            if (fillData != null)
                ((FillFormat)format.getFill()).applyFillData(fillData);
        } else
            ((FillFormat)format.getFill()).copyFrom(getFormat().getFill());

        if (getFormat().getLine().isFormatNotDefined()) {
            // A line color holder marked none means no line at all, so no theme line is looked up.
            if (getLineColorHolder().isNone())
                format.getLine().getFillFormat().setFillType(FillType.NoFill);
            else {
                // The line style index is read as an unsigned 16-bit value, e.g. -1 becomes 65535.
                LineFormatEffective lineData = themeData.getLineStyle(getStyleContext().getChart().getSlide(), (getStyleElement().getLineStyleIndex() & 0xffff),
                        (ColorFormatImpl)getStyleElement().getLineColor());

                if (lineData != null)
                    ((LineFormatImpl)format.getLine()).applyLineData(lineData);
            }
        } else
            ((LineFormatImpl)format.getLine()).copyFrom(getFormat().getLine());

        // Recoloring runs after fill and line are settled, so it also reaches colors that came
        // from the theme.
        if (!getFillColorHolder().isNone())
            applyFillColor(format.getFill(), resolveColor(getFillColorHolder(), colorFormat, parentComponent, defaultSchemeColor, effectType));

        if (!getLineColorHolder().isNone())
            applyLineColor(format.getLine().getFillFormat(), resolveColor(getLineColorHolder(), colorFormat, parentComponent, defaultSchemeColor, effectType));

        ((EffectFormatImpl)format.getEffect()).copyFrom(getFormat().getEffect());

        if (!getEffectColorHolder().isNone())
            applyEffectColor(format.getEffect(), resolveColor(getEffectColorHolder(), colorFormat, parentComponent, defaultSchemeColor, effectType));

        ((ThreeDFormatImpl)format.getEffect3D()).copyFrom(getFormat().getEffect3D());

        // A last pass remaps any effect color still at slot 12 or undefined to the placeholder
        // color.
        applyEffectColor(format.getEffect(), colorFormat);

        return format;
    }

    private IColorFormat resolveColor(ChartStyleEntry.ColorIndexHolder colorSource, IColorFormat phClr, PresentationParent placeholder,
            int defaultSchemeColor, int effectType) {
        // An overridden holder takes the shared placeholder color; otherwise a fresh color is
        // built from the holder's own index.
        return colorSource.isOverridden()
                ? phClr
                : getStyleContext().createColorFormat(placeholder, colorSource.getColorIndex(), effectType);
    }

    private static void applyFillColor(IFillFormat fill, IColorFormat phClr) {
        // Solid fills have one color, gradients one per stop and patterns two; other fill types
        // are left as they are.
        switch (fill.getFillType()) {
            case FillType.Solid:
                remapSchemeColor(fill.getSolidFillColor(), phClr);
                break;
            case FillType.Gradient: {
                Iterator stops = fill.getGradientFormat().getGradientStops().iterator();
                try {
                    while (stops.hasNext()) {
                        remapSchemeColor(((IGradientStop) stops.next()).getColor(), phClr);
                    }
                } finally {
                    if (TypeCasts.isInstanceOf(stops, IDisposable.class)) {
                        ((IDisposable) stops).dispose();
                    }
                }
                break;
            }
            case FillType.Pattern:
                remapSchemeColor(fill.getPatternFormat().getForeColor(), phClr);
                remapSchemeColor(fill.getPatternFormat().getBackColor(), phClr);
                break;
            default:
                break;
        }
    }

    private static void applyLineColor(ILineFillFormat fill, IColorFormat phClr)
    {
        // Same recoloring as applyFillColor, applied to a line fill and skipped when no color is
        // given.
        if (phClr != null) {
            switch (fill.getFillType()) {
                case FillType.Solid:
                    remapSchemeColor(fill.getSolidFillColor(), phClr);
                    break;
                case FillType.Gradient: {
                    Iterator stops = fill.getGradientFormat().getGradientStops().iterator();
                    try {
                        while (stops.hasNext()) {
                            remapSchemeColor(((IGradientStop) stops.next()).getColor(), phClr);
                        }
                    } finally {
                        if (TypeCasts.isInstanceOf(stops, IDisposable.class)) {
                            ((IDisposable) stops).dispose();
                        }
                    }
                    break;
                }
                case FillType.Pattern:
                    remapSchemeColor(fill.getPatternFormat().getForeColor(), phClr);
                    remapSchemeColor(fill.getPatternFormat().getBackColor(), phClr);
                    break;
                default:
                    break;
            }
        }
    }

    private static void applyEffectColor(IEffectFormat effect, IColorFormat phClr) {
        // Each effect that is present gets its color remapped; a null color leaves every effect
        // untouched.
        if (phClr != null) {
            if (effect.getGlowEffect() != null)
                remapSchemeColor(effect.getGlowEffect().getColor(), phClr);

            if (effect.getInnerShadowEffect() != null)
                remapSchemeColor(effect.getInnerShadowEffect().getShadowColor(), phClr);

            if (effect.getOuterShadowEffect() != null)
                remapSchemeColor(effect.getOuterShadowEffect().getShadowColor(), phClr);

            if (effect.getPresetShadowEffect() != null)
                remapSchemeColor(effect.getPresetShadowEffect().getShadowColor(), phClr);
        }
    }

    private static void remapSchemeColor(IColorFormat color, IColorFormat phClr) {
        // only colors taken from the placeholder slot (12) or undefined ones are replaced
        if ((color.getSchemeColor() == 12) || (color.getSchemeColor() == SchemeColor.NotDefined)) {
            color.setSchemeColor(phClr.getSchemeColor());
            // Walking the transforms backwards and inserting each at 0 prepends them in their own
            // order: [A, B] over [C] gives [B, C], then [A, B, C].
            for (int i = phClr.getColorTransform().size() - 1; i >= 0; i--) {
                IColorOperation colorOperation = phClr.getColorTransform().get_Item(i);
                color.getColorTransform().insert(0, colorOperation.getOperationType(), colorOperation.getParameter());
            }
        }
    }
}
