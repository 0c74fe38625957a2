/*
 * Works out the concrete ARGB color of a formatting property by walking an inheritance chain. A
 * resolution either holds its own source color or inherits a color, fallback and default from a
 * parent via inheritFrom. resolve then picks one of these, or the color carried by a
 * FormatColorPair, depending on what owns the inherited color. The parent must be resolved before
 * the child whenever the child reads the parent's result, because getResolvedValue throws until
 * resolve has run. After resolve, the value, the scheme index and the effective color can be read,
 * and equality compares only the resolved values.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.xmlnames.TypeCasts;

class ColorResolution {
    private ColorContext colorContext;
    /**
     * Returned when neither a source, an inherited color nor a fallback supplies a color. It is
     * copied from the parent on inheritance.
     */
    private ArgbColor defaultValue = new ArgbColor();
    private ArgbColor resolvedValue = new ArgbColor();
    private ColorResolution parent;
    private ColorFormatImpl inheritedColor;
    /**
     * The color format of the parent's pair, or the parent's own fallback, used when nothing is
     * inherited and the pair has no float color.
     */
    private ColorFormatImpl fallbackColor;
    /**
     * Set only to defined colors by setColor; resolve may replace it with the pair's color format.
     */
    ColorFormatImpl sourceColor;
    private FormatColorPair colorSource;
    /**
     * Scheme index of the chosen color, or -1 when it is not a scheme color.
     */
    private int schemeColorIndex;
    private ColorFormatImpl resolvedColor;
    private boolean resolved;

    final ArgbColor getResolvedValue() {
        if (!resolved) {
            throw new InvalidOperationException("Color is not resolved yet.");
        }
        return resolvedValue;
    }

    /**
     * The color this resolution stands for: the resolved value once resolve has run, else the
     * value of the effective source color.
     */
    final ArgbColor toColorValue() {
        if (resolved) {
            return resolvedValue;
        }
        return getEffectiveColor().getColorValue();
    }

    /**
     * True once resolve has run.
     */
    final boolean isResolved() {
        return resolved;
    }

    final int getSchemeColorIndex() {
        if (!resolved) {
            throw new InvalidOperationException("Color is not resolved yet.");
        }
        return schemeColorIndex;
    }

    /**
     * Before resolve, the source color must be set and defined. After resolve, the color chosen by
     * resolve is returned when there is one, and otherwise the source.
     */
    final ColorFormatImpl getEffectiveColor() {
        if (!resolved && sourceColor.getColorType() == -1) {
            throw new InvalidOperationException("Source of color is not defined.");
        }
        return (resolvedColor == null) ? sourceColor : resolvedColor;
    }

    ColorResolution(ColorContext context) {
        colorContext = context;
    }

    ColorResolution(ColorResolution parent) {
        inheritFrom(parent);
    }

    ColorResolution(ColorFormatImpl color) {
        setColor(color);
    }

    /**
     * Clears the links and colors but leaves the resolved flag, the default and the resolved value
     * as they were.
     */
    final void init(ColorContext context) {
        colorContext = context;
        parent = null;
        inheritedColor = null;
        fallbackColor = null;
        sourceColor = null;
        schemeColorIndex = -1;
        resolvedColor = null;
    }

    /**
     * Copies the given color into the default; the argument is not modified.
     */
    final void appendDefaultTo(ArgbColor target) {
        target.copyTo(defaultValue);
    }

    /**
     * Makes the ARGB value the default, the colour given when nothing else defines one.
     */
    final void setArgb(int argb) {
        appendDefaultTo(ArgbColor.fromArgb(argb));
    }

    final void inheritFrom(ColorResolution parentResolution) {
        // A parent without its own source passes on what it inherited, so a color propagates down
        // any number of levels.
        inheritedColor = (parentResolution.sourceColor != null) ? parentResolution.sourceColor : parentResolution.inheritedColor;
        fallbackColor = (parentResolution
                .colorSource != null && parentResolution.colorSource.getColorFormat() != null) ? parentResolution
                .colorSource.getColorFormat() : parentResolution.fallbackColor;
        parent = parentResolution;
        parentResolution.defaultValue.copyTo(defaultValue);
    }

    final void setColorIf(boolean condition, ColorFormatImpl color) {
        if (condition) {
            setColor(color);
        }
    }

    /**
     * Undefined colors (type -1) are ignored, so they never replace a source set earlier.
     */
    final void setColor(ColorFormatImpl color) {
        if (color.getColorType() != -1) {
            sourceColor = color;
            resolvedColor = color;
        }
    }

    /**
     * Checks in order: an explicit source, then no inheritance at all, then the kind of owner of
     * the inherited color (a slide, a theme, a text style, or none). For any other owner kind, no
     * branch writes a value, so the previous resolved value stays and the object is still marked
     * resolved.
     */
    final void resolve(IBaseSlide slide, FormatColorPair colorPair) {
        colorSource = colorPair;
        FloatColor floatColor = colorPair.getFormat();

        if (sourceColor != null) {
            sourceColor.resolveArgb(slide, floatColor).copyTo(resolvedValue);
            schemeColorIndex = (sourceColor.getColorType() == 3) ? sourceColor.getSchemeColor() : -1;
            resolvedColor = sourceColor;
        } else if (inheritedColor == null) {
            // The pair's float color takes priority over the fallback and the default whenever it
            // is present.
            if (floatColor != null) {
                floatColor.toArgb().copyTo(resolvedValue);
                sourceColor = colorPair.getColorFormat();
                schemeColorIndex = (colorPair.getColorFormat() != null)
                        ? colorPair.getColorFormat().getSchemeColor()
                        : -1;
                resolvedColor = colorPair.getColorFormat();
            } else {
                (fallbackColor != null ? fallbackColor.resolveFloatColor(slide).toArgb() : defaultValue).copyTo(resolvedValue);
                schemeColorIndex = (fallbackColor != null && fallbackColor.getColorType() == 3) ? fallbackColor.getSchemeColor() : -1;
            }
        } else {
            // Inherited from a slide: the parent's result is reused only when the color comes from
            // this slide, or when the pair's color belongs to that slide or its parent slide.
            BaseSlide inheritedBaseSlide = TypeCasts.cast(inheritedColor.getOwner(), BaseSlide.class);
            if (inheritedBaseSlide != null) {
                BaseSlide colorSourceBaseSlide = (colorPair.getColorFormat() == null) ? null : TypeCasts.cast(colorPair.getColorFormat().getOwner(), BaseSlide.class);
                if (inheritedBaseSlide != slide && (colorSourceBaseSlide == null || !(colorSourceBaseSlide == inheritedBaseSlide || colorSourceBaseSlide == inheritedBaseSlide.getParentSlide()))) {
                    // A pair color is taken here only when the inherited slide is not a Slide;
                    // otherwise the inherited color is resolved for the current slide.
                    if (floatColor != null && !TypeCasts.isInstance2(inheritedBaseSlide, Slide.class)) {
                        floatColor.toArgb().copyTo(resolvedValue);
                        sourceColor = colorPair.getColorFormat();
                        schemeColorIndex = (colorPair.getColorFormat() != null)
                                ? colorPair.getColorFormat().getSchemeColor()
                                : -1;
                        resolvedColor = colorPair.getColorFormat();
                    } else {
                        resolveForSlide(slide).copyTo(resolvedValue);
                    }
                } else {
                    // Requires the parent to be resolved already, since getResolvedValue throws
                    // otherwise.
                    parent.getResolvedValue().copyTo(resolvedValue);
                    schemeColorIndex = parent.getSchemeColorIndex();
                    resolvedColor = parent.resolvedColor;
                }
            } else if (TypeCasts.isInstance2(inheritedColor.getOwner(), Theme.class)) {
                // An undefined theme color gives way to the pair's color, or to the default when
                // the pair has none.
                if (inheritedColor.getColorType() == -1) {
                    if (floatColor != null) {
                        floatColor.toArgb().copyTo(resolvedValue);
                        sourceColor = colorPair.getColorFormat();
                        schemeColorIndex = (colorPair.getColorFormat() != null)
                                ? colorPair.getColorFormat().getSchemeColor()
                                : -1;
                        resolvedColor = colorPair.getColorFormat();
                    } else {
                        defaultValue.copyTo(resolvedValue);
                    }
                } else {
                    resolveWithMapping(slide, floatColor).copyTo(resolvedValue);
                }
            } else if (TypeCasts.isInstance2(inheritedColor.getOwner(), TextStyleImpl.class)) {
                // A text style reached through a text frame that sits on a slide component
                // resolves through the slide. Other text styles prefer the pair's color.
                TextFrameFormatImpl contextTextFrameFormat = TypeCasts.cast(((TextStyleImpl) inheritedColor.getOwner()).getParent_Immediate(), TextFrameFormatImpl.class);
                if (contextTextFrameFormat != null && TypeCasts.isInstance2(contextTextFrameFormat.getParent_IPresentationComponent(), ISlideComponent.class)) {
                    resolveWithMapping(slide, floatColor).copyTo(resolvedValue);
                } else if (floatColor != null) {
                    floatColor.toArgb().copyTo(resolvedValue);
                    sourceColor = colorPair.getColorFormat();
                    schemeColorIndex = (colorPair.getColorFormat() != null)
                            ? colorPair.getColorFormat().getSchemeColor()
                            : -1;
                    resolvedColor = colorPair.getColorFormat();
                } else {
                    resolveForSlide(slide).copyTo(resolvedValue);
                }
            } else if (inheritedColor.getOwner() == null) {
                if (TypeCasts.isInstance2(inheritedColor.getParent_IPresentationComponent(), StyleContainer.class)) {
                    if (floatColor != null) {
                        floatColor.toArgb().copyTo(resolvedValue);
                        sourceColor = colorPair.getColorFormat();
                        schemeColorIndex = (colorPair.getColorFormat() != null)
                                ? colorPair.getColorFormat().getSchemeColor()
                                : -1;
                        resolvedColor = colorPair.getColorFormat();
                    } else {
                        resolveForSlide(slide).copyTo(resolvedValue);
                    }
                } else {
                    // Inherited colors with no owner and no style container parent go through
                    // resolveFallback.
                    resolveFallback(floatColor, colorPair, slide);
                }
            }
        }
        resolved = true;
    }

    /**
     * Uses the pair's float color and records the pair's color format as source, or resolves the
     * inherited color for the slide when the pair has no float color.
     */
    private void resolveFallback(FloatColor floatColor, FormatColorPair colorPair, IBaseSlide slide) {
        if (floatColor != null) {
            floatColor.toArgb().copyTo(resolvedValue);
            sourceColor = colorPair.getColorFormat();
            schemeColorIndex = (colorPair.getColorFormat() != null)
                    ? colorPair.getColorFormat().getSchemeColor()
                    : -1;
            resolvedColor = colorPair.getColorFormat();
        } else {
            resolveForSlide(slide).copyTo(resolvedValue);
        }
    }

    private ArgbColor resolveForSlide(IBaseSlide slide) {
        return resolveWithMapping(slide, null);
    }

    /**
     * Chooses between resolving the inherited color itself and reusing the parent's result, and
     * records which color format was used.
     */
    private ArgbColor resolveWithMapping(IBaseSlide slide, FloatColor floatColor) {
        // The placeholder colour (12) is the colour of the style reference, which the slide's
        // mapping cannot give: with no pair colour it is the value the parent style resolved.
        if (floatColor == null && inheritedColor.getColorType() == 3 && inheritedColor.getSchemeColor() == 12 && parent.resolved) {
            resolvedColor = parent.resolvedColor;
            return parent.getResolvedValue();
        }
        // Scheme colors are always resolved here against the slide, even when the parent already
        // has a value, so the slide's own mapping applies.
        if (inheritedColor.getColorType() == 3) {
            schemeColorIndex = inheritedColor.getSchemeColor();
            resolvedColor = inheritedColor;
            return inheritedColor.resolveArgb(slide, floatColor);
        }
        // A parent that has not been resolved cannot be read, so the inherited color is resolved
        // directly instead.
        if (!parent.resolved) {
            resolvedColor = inheritedColor;
            return inheritedColor.resolveArgb(slide, floatColor);
        }
        resolvedColor = parent.resolvedColor;
        return parent.getResolvedValue();
    }

    /**
     * Determines whether the specified object is equal to the current
     * object.
     *
     * @param obj The object to compare with the current object.
     * @return If the specified object is equals current object
     */
    @Override
    public boolean equals(Object obj) {
        ColorResolution other = TypeCasts.cast(obj, ColorResolution.class);
        if (other == null) {
            return false;
        }

        return isResolvedEqual(other);
    }

    /**
     * Serves as a hash function for a particular type.
     */
    @Override
    public int hashCode() {
        // A constant hash keeps hashCode consistent with equals, which compares only resolved
        // values.
        return 23454;
    }

    final boolean isResolvedEqual(ColorResolution other) {
        if (other == null) {
            return false;
        }
        // An unresolved resolution is never equal to anything, not even to itself.
        if (!resolved || !other.resolved) {
            return false;
        }
        if (!resolvedValue.equals(other.resolvedValue.copy())) {
            return false;
        }
        return true;
    }
}
