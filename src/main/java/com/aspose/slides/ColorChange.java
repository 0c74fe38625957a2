/*
 * Holds a from colour format, a to colour format and a useAlpha flag, and applies them as an image
 * transform that recolours every pixel matching the from colour. Each colour format is created
 * with a change handler that forwards to the operation's notifyChanged, so editing either colour
 * marks the whole operation changed. The reported version adds the operation's own version to both
 * colours' versions. copy gives the replica fresh colour formats bound to it, so edits to the
 * replica's colours notify the replica.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;

/**
 * Replaces one colour of a picture by another. With useAlpha the replaced pixels also take the
 * alpha of the target colour; without it they keep their own alpha.
 */
public class ColorChange extends ImageTransformOperation implements IColorChange, EffectWrapper, Cloneable {
    private ColorFormatImpl fromColor;
    private ColorFormatImpl toColor;
    private boolean useAlpha;

    ColorChange(PresentationParent parentImmediate) {
        super(parentImmediate);
        // Creates both colour formats, which the other constructors then fill in; they call this
        // constructor first for that reason.
        initColors();
    }

    ColorChange(ArgbColor from, ArgbColor to, boolean useAlpha, PresentationParent parentImmediate) {
        this(parentImmediate);
        fromColor.setArgbColor(from);
        toColor.setArgbColor(to);
        this.useAlpha = useAlpha;
    }

    /**
     * A change to the scheme colour with the given index.
     */
    ColorChange(ArgbColor from, int toSchemeColor, boolean useAlpha, PresentationParent parentImmediate) {
        this(parentImmediate);
        fromColor.setArgbColor(from);
        toColor.setSchemeColor(toSchemeColor);
        this.useAlpha = useAlpha;
    }

    private void initColors() {
        fromColor = newColor(this);
        toColor = newColor(this);
    }

    private static ColorFormatImpl newColor(final ColorChange owner) {
        ColorFormatImpl color = new ColorFormatImpl(owner);
        // The handler holds the owner, so a change to the colour's value reaches the owner's
        // notifyChanged.
        color.changedEvent.addHandler(new ChangeListener() {
            @Override
            public void onChanged() {
                owner.notifyChanged();
            }

            @Override
            public String getDelegateId() {
                // Joins the owner's identity hash with a fixed name, which ties the handler id to
                // this owner object.
                return System.identityHashCode(owner) + "ColorChange.OnColorChanged()";
            }
        });
        return color;
    }

    @Override
    public final IColorFormat getFromColor() {
        return fromColor;
    }

    @Override
    public final IColorFormat getToColor() {
        return toColor;
    }

    final boolean isUseAlpha() {
        return useAlpha;
    }

    final void setUseAlpha(boolean value) {
        if (useAlpha != value) {
            useAlpha = value;
            notifyChanged();
        }
    }

    /**
     * A change whose two colours are the same changes nothing.
     */
    final boolean isActive() {
        return !fromColor.getArgbColor().equals(toColor.getArgbColor());
    }

    @Override
    String describe(IBaseSlide slide, FloatColor color) {
        return com.aspose.slides.ms.System.StringHelper.concat4(super.describe(slide, color),
                fromColor.resolveColor(slide, color).toString(), toColor.resolveColor(slide, color).toString(),
                String.valueOf(useAlpha));
    }

    /**
     * Pixels are laid out B, G, R, A; every pixel whose colour equals the from colour gets the to
     * colour.
     */
    @Override
    RasterImage apply(RasterImage image, IBaseSlide slide, FloatColor color) {
        ArgbColor from = fromColor.resolveColor(slide, color);
        ArgbColor to = toColor.resolveColor(slide, color);
        byte[] pixels = image.getPixels();
        // Steps one 4-byte pixel at a time; the x + 3 test stops before a trailing partial pixel,
        // so no byte past the end is read.
        for (int x = 0; x + 3 < pixels.length; x += 4) {
            // Alpha is not compared; for example a pixel with alpha 128 whose R, G and B match the
            // from colour is recoloured and, without useAlpha, keeps alpha 128.
            if (pixels[x + 2] == from.getR() && pixels[x + 1] == from.getG() && pixels[x] == from.getB()) {
                pixels[x + 2] = to.getR();
                pixels[x + 1] = to.getG();
                pixels[x] = to.getB();
                if (useAlpha) {
                    pixels[x + 3] = to.getA();
                }
            }
        }
        return image;
    }

    @Override
    ImageTransformOperation copy() {
        // The shallow clone still refers to this object's colour formats, whose handlers notify
        // this object, so the replica is given new formats bound to itself and filled from the old
        // values.
        final ColorChange replica = (ColorChange) memberwiseClone();
        ColorFormatImpl from = fromColor;
        ColorFormatImpl to = toColor;
        replica.fromColor = newColor(replica);
        replica.fromColor.copyFrom(from);
        replica.toColor = newColor(replica);
        replica.toColor.copyFrom(to);
        return replica;
    }

    @Override
    void attachTo(PresentationParent parent) {
        super.attachTo(parent);
        // Both colours are re-parented to this operation after it moves, and the version is
        // raised.
        fromColor.setParent(this);
        toColor.setParent(this);
        incrementVersion();
    }

    @Override
    public long getVersion() {
        // Each part is read as an unsigned 32-bit value and the sum wraps to 32 bits, e.g.
        // 0xFFFFFFFF + 1 + 0 gives 0.
        return (super.getVersion() & 0xFFFFFFFFL) + (fromColor.getVersion() & 0xFFFFFFFFL)
                + (toColor.getVersion() & 0xFFFFFFFFL) & 0xFFFFFFFFL;
    }

    @Override
    public boolean equals(Object obj) {
        // Rejects null and other types before the identity test.
        if (!(obj instanceof ColorChange)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        ColorChange other = (ColorChange) obj;
        // The comparison covers useAlpha and both colour formats only.
        return useAlpha == other.useAlpha
                && com.aspose.slides.internal.markup.ExceptionLogger.areEqual(fromColor, other.fromColor)
                && com.aspose.slides.internal.markup.ExceptionLogger.areEqual(toColor, other.toColor);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    protected Object memberwiseClone() {
        try {
            // clone is supported through Cloneable, so the exception is not expected; it is
            // rethrown unchecked.
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The effect's data; it runs this operation when applied.
     */
    public final IEffectEffectiveData getEffective() {
        return EffectEffectiveData.forOperation(this);
    }
}
