package com.aspose.slides;

/**
 * Alpha inverse effect: each pixel's opacity is subtracted from full opacity. The effect keeps
 * the color given with it in the file.
 */
public class AlphaInverse extends ImageTransformOperation implements IAlphaInverse, EffectWrapper {
    private final ColorFormatImpl colorFormat;

    AlphaInverse(PresentationParent parent) {
        super(parent);
        colorFormat = new ColorFormatImpl(this);
        colorFormat.changedEvent.addHandler(new ChangeListener() {
            @Override
            public void onChanged() {
                AlphaInverse.this.notifyChanged();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.Effects.ImageTransformOperation.OnImageTransformOperationChanged()";
            }
        });
        incrementVersion();
    }

    final ColorFormatImpl getColorFormat() {
        return colorFormat;
    }

    @Override
    RasterImage apply(RasterImage image, IBaseSlide slide, FloatColor color) {
        // pixels are stored as BGRA; only the alpha byte changes
        for (int i = 0; i < image.getPixels().length; i += 4) {
            image.getPixels()[i + 3] = (byte) (255 - (image.getPixels()[i + 3] & 0xFF));
        }
        return image;
    }

    @Override
    public boolean equals(Object obj) {
        AlphaInverse other = com.aspose.slides.internal.xmlnames.TypeCasts.asType(obj, AlphaInverse.class);
        if (other == null) {
            return false;
        }
        return colorFormat.equals(other.colorFormat);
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
