/*
 * Image effect that sets each pixel's colour to one resolved colour while leaving the fourth byte
 * of each pixel as it is. The colour lives in a ColorFormatImpl that this object owns. Its change
 * events are forwarded to notifyChanged, and its version is folded into getVersion, so a change to
 * either counts as a change to the effect. apply and describe resolve that colour against a slide
 * and a FloatColor. Effective data comes from a shared cache or from a per-instance
 * ColorReplaceEffectiveData that is refreshed on each read.
 */
package com.aspose.slides;

public class ColorReplace extends ImageTransformOperation implements IColorReplace, EffectWrapper, Cloneable {
    private ColorFormatImpl colorFormat;

    ColorReplace(PresentationParent parentImmediate) {
        super(parentImmediate);
        initColor();
    }

    ColorReplace(ColorFormatImpl color, PresentationParent parentImmediate) {
        super(parentImmediate);
        // initColor must run first, because it creates the ColorFormatImpl that receives the copy.
        initColor();
        colorFormat.copyFrom(color);
    }

    private void initColor() {
        colorFormat = new ColorFormatImpl(this);
        colorFormat.changedEvent.addHandler(new ChangeListener() {
            @Override
            public void onChanged() {
                ColorReplace.this.notifyChanged();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.Effects.ImageTransformOperation.OnImageTransformOperationChanged()";
            }
        });
    }

    @Override
    public final IColorFormat getColor() {
        return colorFormat;
    }

    @Override
    public final IColorReplaceEffectiveData getEffective() {
        return getEffectiveData();
    }

    private ColorReplaceEffectiveData effectiveData;
    final ColorReplaceEffectiveData getEffectiveData() {
        ColorReplaceEffectiveData effectiveData;
        // With no own instance, a non-null cached result is returned as is, without being stored
        // or refreshed. Otherwise an own instance is created once and brought up to date on every
        // call.
        if (this.effectiveData == null) {
            effectiveData = ColorReplaceEffectiveData.getCached(this);
            if (effectiveData != null)
                return effectiveData;
            this.effectiveData = new ColorReplaceEffectiveData(this);
        }
        this.effectiveData.ensureUpToDate();
        return this.effectiveData;
    }

    @Override
    String describe(IBaseSlide slide, FloatColor color) {
        return com.aspose.slides.ms.System.StringHelper.concat4(super.describe(slide, color), colorFormat.resolveColor(slide, color).toString());
    }

    @Override
    RasterImage apply(RasterImage image, IBaseSlide slide, FloatColor color) {
        com.aspose.slides.internal.drawing2.ArgbColor colorArgb = colorFormat.resolveColor(slide, color);
        int hexRgb = (colorArgb.getR() & 0xFF) << 16 | (colorArgb.getG() & 0xFF) << 8 | colorArgb.getB() & 0xFF;

        // overwrite the colour bytes of every 4-byte pixel, leaving alpha untouched
        for (int x = 0; x < image.getPixels().length; x += 4) {
            // Index x holds blue, x + 1 green and x + 2 red. The step of 4 assumes the pixel array
            // length is a multiple of 4.
            image.getPixels()[x + 2] = colorArgb.getR();
            image.getPixels()[x + 1] = colorArgb.getG();
            image.getPixels()[x] = colorArgb.getB();
        }
        return image;
    }

    @Override
    ImageTransformOperation copy() {
        // The clone copies fields shallowly, so effective data and the colour format would be
        // shared with the source. Both are replaced below.
        final ColorReplace replica = (ColorReplace)memberwiseClone();
        replica.effectiveData = null;
        // Created without a parent; attachTo later sets this replica as the parent.
        replica.colorFormat = new ColorFormatImpl(null);
        replica.colorFormat.copyFrom(colorFormat);
        replica.colorFormat.changedEvent.addHandler(new ChangeListener() {
            @Override
            public void onChanged() {
                replica.notifyChanged();
            }

            @Override
            public String getDelegateId() {
                // Prefixing the identity hash gives each replica's handler its own id, unlike the
                // fixed id used by initColor.
                return System.identityHashCode(replica) + "Aspose.Slides.Effects.ImageTransformOperation.OnImageTransformOperationChanged()";
            }
        });
        return replica;
    }

    @Override
    void attachTo(PresentationParent parent) {
        super.attachTo(parent);
        // Re-parents the owned colour format to this effect and bumps the version, so cached data
        // built under the old parent is seen as stale.
        colorFormat.setParent(this);
        incrementVersion();
    }

    @Override
    public long getVersion() {
        // Adds the two low 32-bit versions and keeps the low 32 bits of the sum, because + binds
        // tighter than &. Example: 0xFFFFFFFF plus 2 gives 1.
        return (super.getVersion() & 0xFFFFFFFFL) + (colorFormat.getVersion() & 0xFFFFFFFFL) & 0xFFFFFFFFL;
    }

    @Override
    public boolean equals(Object obj) {
        ColorReplace colorReplace = com.aspose.slides.internal.xmlnames.TypeCasts.cast(obj, ColorReplace.class);
        // Any other type is unequal. Otherwise two effects are equal when their colour formats
        // compare equal, whatever their parents.
        if (colorReplace == null) return false;
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(this, obj)) return true;
        return com.aspose.slides.internal.markup.ExceptionLogger.areEqual(colorFormat, colorReplace.colorFormat);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    protected Object memberwiseClone(){
        try {
            // Relies on Cloneable, which this class declares, so the wrap into
            // IllegalStateException covers only an unexpected refusal.
            return clone();
        }
        catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
