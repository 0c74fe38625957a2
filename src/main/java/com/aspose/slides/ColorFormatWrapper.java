/*
 * Keeps a picture's color settings as a mode byte and three float offsets on top of a wrapped
 * color format object, and turns them into an ARGB color or a hex string on demand. Every setter
 * calls notifyChanged, which forwards to changeListener when one is set. Offsets have no effect
 * until buildColor reads them.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.util.ChangeNotifier;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Wraps a ColorFormatImpl; NaN offsets and colorMode -1 mean unset. The saturation and brightness
 * offsets carry lumMod and lumOff; the hue offset carries the fill or stroke opacity, which the
 * SVG converter writes as an attribute of its own, so buildColor leaves it out.
 */
class ColorFormatWrapper {
    private ColorFormatImpl colorFormat;
    private float hueOffset = Float.NaN;
    private float saturationOffset = Float.NaN;
    private float brightnessOffset = Float.NaN;
    private byte colorMode = -1;

    ColorFormatWrapper(IPictureFrame picture) {
        // The picture must also be a PresentationParent, or this cast throws ClassCastException;
        // the mode then starts unset.
        colorFormat = new ColorFormatImpl((PresentationParent) picture);

        setColorMode((byte) -1);
    }

    public final boolean isUnset() {
        return getColorMode() == -1;
    }

    public final byte getColorMode() {
        return colorMode;
    }

    public final void setColorMode(byte value) {
        colorMode = value;
        notifyChanged();
    }

    public final ArgbColor buildColor() {
        // Clearing first keeps repeated calls from stacking the same offsets onto the transform
        // list; a NaN offset adds nothing, so its transform is left off.
        colorFormat.getColorTransform().clear();

        if (!FloatHelper.isNaN(saturationOffset)) {
            colorFormat.getColorTransform().add(16, saturationOffset);
        }

        if (!FloatHelper.isNaN(brightnessOffset)) {
            colorFormat.getColorTransform().add(15, brightnessOffset);
        }

        return colorFormat.toColor();
    }

    public final void setColor(ArgbColor value) {
        colorFormat.setColor(value);
        notifyChanged();
    }

    /**
     * Mode 1 writes # plus the hex digits from index 2 of the eight-digit lowercase ARGB form,
     * dropping alpha, so 0xFF336699 becomes ff336699 and then #336699; any other mode, including
     * unset, yields none.
     */
    final String formatColor() {
        return getColorMode() == 1 ? StringHelper
                .concat("#",
                        StringHelper.substring(
                                StringHelper.format("{0:x8}", buildColor().getArgb()), 2, 6))
                : "none";
    }

    public final int getSchemeColor() {
        return colorFormat.getSchemeColor();
    }

    public final void setSchemeColor(int value) {
        colorFormat.setSchemeColor(value);
        notifyChanged();
    }

    public final float getHueOffset() {
        return hueOffset;
    }

    public final void setHueOffset(float value) {
        hueOffset = value;
        notifyChanged();
    }

    public final float getSaturationOffset() {
        return saturationOffset;
    }

    public final void setSaturationOffset(float value) {
        saturationOffset = value;
        notifyChanged();
    }

    public final float getBrightnessOffset() {
        return brightnessOffset;
    }

    public final void setBrightnessOffset(float value) {
        brightnessOffset = value;
        notifyChanged();
    }

    private ChangeListener changeListener;

    /**
     * Does nothing while changeListener is null.
     */
    final void notifyChanged() {
        if (changeListener != null) {
            changeListener.onChanged();
        }
    }

    /**
     * Its initializer builds a listener that passes each change on to every listener registered
     * with this notifier.
     */
    final ChangeNotifier<ChangeListener> changeNotifier = new ChangeNotifier<ChangeListener>() {
        {
            changeListener = new ChangeListener() {
                @Override
                public void onChanged() {
                    for (ChangeListener l : listeners) {
                        l.onChanged();
                    }
                }
            };
        }
    };
}
