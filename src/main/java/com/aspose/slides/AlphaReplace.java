package com.aspose.slides;

/**
 * Alpha replace effect: every pixel takes the same opacity.
 */
public class AlphaReplace extends ImageTransformOperation implements IAlphaReplace, EffectWrapper {
    /**
     * The new opacity in percent: 100 is opaque, 0 transparent.
     */
    private final float alpha;

    AlphaReplace(float alpha, PresentationParent parent) {
        super(parent);
        this.alpha = alpha;
        incrementVersion();
    }

    final float getAlpha() {
        return alpha;
    }

    @Override
    RasterImage apply(RasterImage image, IBaseSlide slide, FloatColor color) {
        byte value = com.aspose.slides.internal.xmlnames.TypeCasts.toByte(
                com.aspose.slides.internal.markup.ExceptionLogger.clamp(alpha / 100.0f, 0.0f, 1.0f) * 255.0f, 13);
        // pixels are stored as BGRA; only the alpha byte changes
        for (int i = 0; i < image.getPixels().length; i += 4) {
            image.getPixels()[i + 3] = value;
        }
        return image;
    }

    @Override
    String describe(IBaseSlide slide, FloatColor color) {
        return com.aspose.slides.ms.System.StringHelper.concat4(super.describe(slide, color),
                com.aspose.slides.ms.System.FloatHelper.toString(alpha));
    }

    @Override
    public boolean equals(Object obj) {
        AlphaReplace other = com.aspose.slides.internal.xmlnames.TypeCasts.asType(obj, AlphaReplace.class);
        if (other == null) {
            return false;
        }
        return com.aspose.slides.internal.markup.ExceptionLogger.doubleEq(alpha, other.alpha);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * The effect's data; it runs this operation when applied.
     */
    public final IEffectEffectiveData getEffective() {
        return EffectEffectiveData.forOperation(this);
    }
}
