/*
 * Converts XML color elements to and from the color format model. Reading picks a branch by
 * element name, sets the color type and three components, or a scheme, system or preset value, and
 * then rebuilds the transform list. Writing works the other way, choosing by color type: it
 * creates the matching element through a factory and appends one transform element for each stored
 * operation. Both directions share the two name tables, so an operation type is just an index into
 * transformNames. The read entry points cast the format to ColorFormatImpl to set type and
 * components, so they need that implementation.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.odf.ColorData;
import com.aspose.slides.internal.odf.ColorHueModifier;
import com.aspose.slides.internal.odf.HslColorElement;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.PercentValue;
import com.aspose.slides.internal.odf.ColorTransformList;
import com.aspose.slides.internal.odf.RgbColorData;
import com.aspose.slides.internal.odf.SchemeColor;
import com.aspose.slides.internal.odf.SrgbColor;
import com.aspose.slides.internal.odf.SysColor;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.util.ColorConversion;
import com.aspose.slides.internal.markup.NameIndexTable;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

class ColorApplier {
    /**
     * Operation names in the order that defines operation type numbers. A name's index is the type
     * stored in the color transform list, so reordering this array changes the meaning of every
     * stored operation. For example, "alphaMod" is 7 and "gamma" is 26.
     */
    private static final NameIndexTable transformNames = new NameIndexTable(new String[]{ "tint", "shade", "comp", "inv", "gray", "alpha", "alphaOff", "alphaMod", "hue", "hueOff", "hueMod", "sat", "satOff", "satMod", "lum", "lumOff", "lumMod", "red", "redOff", "redMod", "green", "greenOff", "greenMod", "blue", "blueOff", "blueMod", "gamma", "invGamma" });

    /**
     * Element names whose index picks the branch in applyColorElement, from scrgbClr at 0 through
     * prstClr at 5.
     */
    private static final AttributeNameTable colorSpaceNames = new AttributeNameTable("scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr");

    /**
     * Null color data leaves the format untouched; otherwise the wrapped named element is applied.
     */
    public static void applyColor(IColorFormat colorFormat, ColorData color) {
        if (color == null) {
            return;
        }

        applyColorElement(colorFormat, color.getColor());
    }

    public static void applyColorElement(IColorFormat colorFormat, NamedValue color) {
        if (color == null) {
            return;
        }

        // Fetched up front, but only the sysClr branch writes to it, storing the resolved RGB
        // alongside the system color.
        ColorState state = ((ColorFormatImpl) colorFormat).getColorState();
        NamedValue[] colorTransforms;
        // Any index other than 0 to 5 reaches the default branch, which throws with the element
        // name in the message.
        switch (colorSpaceNames.indexOf(color.getName())) {
            case 0:
            {
                RgbColorData rgbColor = (RgbColorData) color.getElement();

                ((ColorFormatImpl) colorFormat).setColorType(1);

                // The scRGB components arrive as percentages, so 50 becomes 0.5. The one-element
                // arrays act as in-out parameters for the in-place conversion to sRGB.
                float[] r = {rgbColor.getRed() / 100.0F};
                float[] g = {rgbColor.getGreen() / 100.0F};
                float[] b = {rgbColor.getBlue() / 100.0F};
                ColorConversion.toSrgb(r, g, b);

                ((ColorFormatImpl) colorFormat).setFirstComponent(r[0]);
                ((ColorFormatImpl) colorFormat).setSecondComponent(g[0]);
                ((ColorFormatImpl) colorFormat).setThirdComponent(b[0]);

                colorTransforms = rgbColor.getTransforms();
                break;
            }

            case 1:
            {
                SrgbColor srgbColor = (SrgbColor) color.getElement();

                ((ColorFormatImpl) colorFormat).setColorType(0);

                // The packed value holds red in bits 16-23, green in 8-15 and blue in 0-7. Masking
                // keeps each byte unsigned, so 0x336699 yields 51, 102 and 153.
                long value = srgbColor.getValue();
                ((ColorFormatImpl) colorFormat).setFirstComponent((byte) ((value >> 16) & 0xFF) & 0xFF);
                ((ColorFormatImpl) colorFormat).setSecondComponent((byte) ((value >> 8) & 0xFF) & 0xFF);
                ((ColorFormatImpl) colorFormat).setThirdComponent((byte) (value & 0xFF) & 0xFF);

                colorTransforms = srgbColor.getTransforms();
                break;
            }

            case 2:
            {
                HslColorElement hslColor = (HslColorElement) color.getElement();
                ((ColorFormatImpl) colorFormat).setColorType(2);

                // Hue is wrapped into 0 to 360. In Java -30 % 360 is -30, and adding 360 gives
                // 330.
                float hue = hslColor.getHue() % 360;
                if (hue < 0)
                    hue += 360;

                // Saturation and luminance are scaled from percent to a 0-1 fraction, so 40
                // becomes 0.4.
                float saturation = hslColor.getSaturation() / 100.0F;
                float luminance = hslColor.getLuminance() / 100.0F;
                ((ColorFormatImpl) colorFormat).setFirstComponent(hue);
                ((ColorFormatImpl) colorFormat).setSecondComponent(saturation);
                ((ColorFormatImpl) colorFormat).setThirdComponent(luminance);

                colorTransforms = hslColor.getTransforms();
                break;
            }

            case 3:
            {
                SysColor sysColor = (SysColor) color.getElement();
                colorFormat.setSystemColor(sysColor.getSystemColor());

                // The system color value is unpacked byte by byte, as in the srgbClr case, and
                // stored in the shared color state. So 0xFF8000 stores red 255, green 128 and blue
                // 0.
                int value = (int) sysColor.getColorValue();
                state.setColor(ArgbColor.fromRgb((byte) (value >> 16) & 255, (byte) ((value >> 8) & 255) & 255, (byte) (value & 255) & 255).copy());

                colorTransforms = sysColor.getTransforms();
                break;
            }

            case 4:
            {
                SchemeColor schemeColor = (SchemeColor) color.getElement();
                colorFormat.setSchemeColor(schemeColor.getValue());

                colorTransforms = schemeColor.getTransforms();
                break;
            }

            case 5:
            {
                ColorTransformList prstClrColor = (ColorTransformList) color.getElement();
                colorFormat.setPresetColor(prstClrColor.getValue());

                colorTransforms = prstClrColor.getTransforms();
                break;
            }

            default:
                throw new Exception(StringHelper.concat("Unknown element \"", color.getName(), "\""));
        }

        // Every branch that does not throw has set colorTransforms, and applying them replaces
        // whatever transforms the format held before.
        applyColorTransforms(colorFormat, colorTransforms);
    }

    public static void applyColorTransforms(IColorFormat colorFormat, NamedValue[] colorTransforms) {
        // Clearing first makes the list mirror this element exactly, instead of adding operations
        // on top of earlier loads.
        colorFormat.getColorTransform().clear();
        for (NamedValue transform : colorTransforms) {
            float parameter;
            int operationType = transformNames.indexOf(transform.getName());
            switch (operationType) {
                // comp, inv, gray, gamma and invGamma carry no value, so they are stored with
                // parameter 0.
                case 2:
                case 3:
                case 4:
                case 26:
                case 27:
                    parameter = 0;
                    break;
                // hue and hueOff must carry a hue modifier element, and its value is kept
                // unscaled; any other element type throws.
                case 8:
                case 9:
                    if (!(TypeCasts.isInstance2(transform.getElement(), ColorHueModifier.class))) {
                        throw new Exception();
                    }

                    parameter = TypeCasts.cast(transform.getElement(), ColorHueModifier.class).getValue();
                    break;
                // Every remaining name, hueMod included, must carry a percent value, which is
                // stored as a fraction, so 75 becomes 0.75. writeColor multiplies by 100 to
                // restore it.
                default:
                    if (!(TypeCasts.isInstance2(transform.getElement(), PercentValue.class))) {
                        throw new Exception();
                    }

                    parameter = TypeCasts.cast(transform.getElement(), PercentValue.class).getValue() / 100.0F;
                    break;
            }

            colorFormat.getColorTransform().add(operationType, parameter);
        }
    }

    /**
     * A type of -1 marks an unset color; in that case the factory is never called, so no element
     * is created at all.
     */
    public static void applyColorIfSet(IColorFormat colorFormat, ColorData.ColorFactory colorFactory) {
        if (colorFormat == null || colorFormat.getColorType() == -1) {
            return;
        }

        // apply defined color
        applyColorValue(colorFormat, colorFactory.create());
    }

    public static void applyColorValue(IColorFormat colorFormat, ColorData color) {
        // Reads the element delegate straight from color, so callers must pass a non-null
        // ColorData.
        writeColor(colorFormat, color.getColorDelegate());
    }

    public static void writeColor(IColorFormat colorFormat, NamedValue.Factory colorFactory) {
        // The unset check is repeated here so direct callers also skip colors of type -1.
        if (colorFormat == null || colorFormat.getColorType() == -1) {
            return;
        }

        NamedValue.Factory transformFactory;
        NamedValue color;
        // The type selects the one element the factory creates, and type 0 or any unlisted value
        // falls to the srgbClr default. Each branch also keeps that element's factory, which the
        // transform loop uses to add child elements.
        switch (colorFormat.getColorType()) {
            case 1:
            {
                RgbColorData rgbColor = (RgbColorData) colorFactory.create("scrgbClr").getElement();
                transformFactory = rgbColor.getFactory();

                // This reverses the read path: the float components are converted to scRGB in
                // place and written as percentages, so 0.5 becomes 50.
                float[] r = {colorFormat.getFloatR()};
                float[] g = {colorFormat.getFloatG()};
                float[] b = {colorFormat.getFloatB()};
                ColorConversion.toScRgb(r, g, b);

                rgbColor.setRed(r[0] * 100);
                rgbColor.setGreen(g[0] * 100);
                rgbColor.setBlue(b[0] * 100);
                break;
            }

            case 2:
            {
                HslColorElement hslColor = (HslColorElement) colorFactory.create("hslClr").getElement();
                transformFactory = hslColor.getTransformFactory();

                // Hue is wrapped the same way as on read, so 370 is written as 10.
                float hue = colorFormat.getHue() % 360;
                if (hue < 0)
                    hue += 360;

                hslColor.setHue(hue);
                hslColor.setSaturation(colorFormat.getSaturation() * 100);
                hslColor.setLuminance(colorFormat.getLuminance() * 100);
                break;
            }

            case 3:
            {
                SchemeColor schemeColor = (SchemeColor) colorFactory.create("schemeClr").getElement();
                transformFactory = schemeColor.getFactory();

                schemeColor.setValue(colorFormat.getSchemeColor());
                break;
            }

            case 4:
            {
                SysColor sysColor = (SysColor) colorFactory.create("sysClr").getElement();
                transformFactory = sysColor.getFactory();

                sysColor.setSystemColor(colorFormat.getSystemColor());
                // The RGB comes from the shared color state and is repacked as 0xRRGGBB, so red
                // 255, green 128 and blue 0 give 16744448.
                ArgbColor argbColor = ((ColorFormatImpl) colorFormat).getColorState().getColor().copy();
                sysColor.setColorValue(((((argbColor.getRed() & 0xff) << 16) & 0xFFFFFFFFL) + (((argbColor.getGreen() & 255) << 8) & 0xFFFFFFFFL) & 0xFFFFFFFFL) + (argbColor.getBlue() & 255) & 0xFFFFFFFFL);
                break;
            }

            case 5:
            {
                ColorTransformList presetColor = (ColorTransformList) colorFactory.create("prstClr").getElement();
                transformFactory = presetColor.getFactory();

                presetColor.setValue(colorFormat.getPresetColor());
                break;
            }

            default:
            {
                SrgbColor srgbColor = (SrgbColor) colorFactory.create("srgbClr").getElement();
                transformFactory = srgbColor.getFactory();

                // Each component is masked to its low byte before shifting, and the sum is kept as
                // an unsigned 32-bit value in the form 0xRRGGBB.
                srgbColor.setValue(((((colorFormat.getR() & 0xff) << 16) & 0xFFFFFFFFL) + (((colorFormat.getG() & 255) << 8) & 0xFFFFFFFFL) & 0xFFFFFFFFL) + (colorFormat.getB() & 255) & 0xFFFFFFFFL);
                break;
            }
        }

        Iterator iterator = colorFormat.getColorTransform().iterator();
        try {
            while (iterator.hasNext()) {
                IColorOperation colorTransform = (IColorOperation) iterator.next();
                // An element is created for every operation, even one with no parameter, because
                // for comp, inv, gray, gamma and invGamma the element itself is the whole
                // operation.
                color = transformFactory.create(transformNames.nameAt(colorTransform.getOperationType()));
                switch (colorTransform.getOperationType()) {
                    case 2:
                    case 3:
                    case 4:
                    case 26:
                    case 27:
                        break;
                    case 8:
                    case 9:
                        ((ColorHueModifier) color.getElement()).setValue(colorTransform.getParameter());
                        break;
                    // Fractions are multiplied back to percent, the inverse of
                    // applyColorTransforms, so 0.75 is written as 75.
                    default:
                        ((PercentValue) color.getElement()).setValue(colorTransform.getParameter() * 100);
                        break;
                }
            }
        } finally {
            // The iterator is disposed when it implements IDisposable, even if a cast inside the
            // loop throws partway through.
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }
}
