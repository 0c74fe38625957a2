/*
 * Holds the adjustable state of a picture fill: two RelativeBounds and six scalar fields. Each
 * setter stores a value only when it differs, then calls notifyChanged. notifyChanged bumps the
 * version, refreshes the owning fill's link when it is a PVIObject, and fires the shared listener.
 * The alias accessors below expose the same fields under picture-fill names. getChecksum mixes
 * this object's version with the versions of both bounds.
 */
package com.aspose.slides;

import com.aspose.slides.internal.util.ChangeNotifier;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.ExceptionLogger;

class PictureFillState extends AdjustmentBase {
    private IPictureFillFormat pictureFill;
    private RelativeBounds gradientStops = new RelativeBounds();
    private RelativeBounds effectList = new RelativeBounds();
    private double angle;
    private double scale;

    /**
     * Brightness and contrast start at 1, while angle, scale, colorMode and flags start at 0.
     */
    private float brightness = 1;
    private float contrast = 1;

    private int colorMode = 0;
    private byte flags = 0;

    /**
     * The version is incremented once per notification and is folded into getChecksum.
     */
    private long version;

    public PictureFillState(IPictureFillFormat pictureFill) {
        this.pictureFill = pictureFill;
    }

    public final RelativeBounds getEffectList() {
        return effectList;
    }

    public final RelativeBounds getGradientStops() {
        return gradientStops;
    }

    public final double getAngle() {
        return angle;
    }

    public final void setAngle(double value) {
        // Setting a value equal to the current one is a no-op: no store, no version bump and no
        // notification.
        if (!ExceptionLogger.equalsDouble(angle, value)) {
            angle = value;
            notifyChanged();
        }
    }

    public final double getScale() {
        return scale;
    }

    public final void setScale(double value) {
        if (!ExceptionLogger.equalsDouble(scale, value)) {
            scale = value;
            notifyChanged();
        }
    }

    public final float getBrightness() {
        return brightness;
    }

    public final void setBrightness(float value) {
        if (!ExceptionLogger.equalsFloat(brightness, value)) {
            brightness = value;
            notifyChanged();
        }
    }

    public final float getContrast() {
        return contrast;
    }

    public final void setContrast(float value) {
        if (!ExceptionLogger.equalsFloat(contrast, value)) {
            contrast = value;
            notifyChanged();
        }
    }

    public final int getColorMode() {
        return colorMode;
    }

    public final void setColorMode(int value) {
        // colorMode is widened to float and compared with the float equality helper, the same as
        // flags below.
        if (!ExceptionLogger.equalsFloat(colorMode, value)) {
            colorMode = value;
            notifyChanged();
        }
    }

    public final byte getFlags() {
        return flags;
    }

    public final void setFlags(byte value) {
        if (!ExceptionLogger.equalsFloat(flags, value)) {
            flags = value;
            notifyChanged();
        }
    }

    // Picture fill names of the same fields: the crop rectangle is held in gradientStops and the
    // stretch rectangle in effectList; tile offset X/Y, scale X/Y and alignment are held in angle,
    // scale, brightness, contrast and colorMode; the alignment flags in flags.

    final RelativeBounds getCropData() {
        return gradientStops;
    }

    final RelativeBounds getStretchData() {
        return effectList;
    }

    final RelativeBounds getStretchRect() {
        return effectList;
    }

    final double getOffsetX() {
        return angle;
    }

    final double getOffsetY() {
        return scale;
    }

    final float getScaleX() {
        return brightness;
    }

    final float getScaleY() {
        return contrast;
    }

    final float getTileScaleX() {
        return brightness;
    }

    final float getTileScaleY() {
        return contrast;
    }

    /**
     * The cast keeps only the low 8 bits of colorMode, so 300 becomes 44.
     */
    final byte getAlignment() {
        return (byte) colorMode;
    }

    final int getTileAlignment() {
        return colorMode;
    }

    final byte getAlignmentFlags() {
        return flags;
    }

    public final void copyFrom(PictureFillState src) {
        // All fields are copied if any one of them differs, and this raises a single notification
        // for the whole copy. When everything is already equal, the version stays unchanged.
        if (!ExceptionLogger.equalsObject(effectList, src.effectList) ||
                !ExceptionLogger.equalsObject(gradientStops, src.gradientStops) ||
                !ExceptionLogger.equalsDouble(angle, src.angle) ||
                !ExceptionLogger.equalsDouble(scale, src.scale) ||
                !ExceptionLogger.equalsFloat(brightness, src.brightness) ||
                !ExceptionLogger.equalsFloat(contrast, src.contrast) ||
                !ExceptionLogger.equalsFloat(colorMode, src.colorMode) ||
                !ExceptionLogger.equalsFloat(flags, src.flags)) {
            // The source bounds are assigned into this object's existing bounds instead of
            // replacing the references. Objects handed out earlier by the getters therefore remain
            // the ones used here.
            effectList.assign(src.effectList);
            gradientStops.assign(src.gradientStops);
            angle = src.angle;
            scale = src.scale;
            brightness = src.brightness;
            contrast = src.contrast;
            colorMode = src.colorMode;
            flags = src.flags;
            notifyChanged();
        }
    }

    private void notifyChanged() {
        version++;
        if (TypeCasts.isInstance2(pictureFill, PVIObject.class)) {
            ((PVIObject) pictureFill).getLink().refresh();
        }
        // The static listener is read into a local once. It fires only when the holder has at
        // least one listener registered.
        ChangeListener shared = sharedListener;
        if (shared != null && !listenerHolder.isEmpty()) {
            shared.onChanged();
        }
    }

    /**
     * This is set by the instance initializer of the anonymous ChangeNotifier below, so it exists
     * as soon as listenerHolder is built during class initialisation. It forwards each change to
     * every non-null entry in the holder's listeners.
     */
    private static ChangeListener sharedListener;
    static final ChangeNotifier<ChangeListener> listenerHolder = new ChangeNotifier<ChangeListener>() {
        {
            sharedListener = new ChangeListener() {
                @Override
                public void onChanged() {
                    for (ChangeListener l : listeners) {
                        if (l != null) {
                            l.onChanged();
                        }
                    }
                }
            };
        }
    };

    /**
     * Adds the low 32 bits of the three versions and keeps the low 32 bits of the sum. Versions 5,
     * 2 and 3 give 10, and versions 0xFFFFFFFF, 1 and 0 wrap to 0.
     */
    final long getChecksum() {
        return (0x00000000_00000000L +
                (version & 0x00000000_FFFFFFFFL) +
                (gradientStops.getVersion() & 0x00000000_FFFFFFFFL) +
                (effectList.getVersion() & 0x00000000_FFFFFFFFL))
                & 0x00000000_FFFFFFFFL;
    }
}
