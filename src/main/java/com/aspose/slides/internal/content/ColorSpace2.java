/*
 * Holds a fixed set of five PDF color space descriptors, each with a PDF name, a short
 * abbreviation and a component count, all built once in the static initializer. The constructor is
 * private, so no other instances exist and callers such as ContentWriter can compare spaces with
 * == to decide whether a space operator must be written. fromBitmapType maps an integer bitmap
 * format code to one of these shared instances.
 */
package com.aspose.slides.internal.content;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.System.StringHelper;

public class ColorSpace2 {
    private final String pdfName;
    private final String abbreviation;
    private final int componentCount;
    private static final ColorSpace2 deviceGray;
    private static final ColorSpace2 deviceRGB;
    private static final ColorSpace2 deviceCMYK;
    private static final ColorSpace2 indexed;
    private static final ColorSpace2 pattern;

    /**
     * Private so that only the static initializer creates instances; reference equality between
     * spaces depends on this.
     */
    private ColorSpace2(String pdfName, String abbreviation, int componentCount) {
        this.pdfName = pdfName;
        this.abbreviation = abbreviation;
        this.componentCount = componentCount;
    }

    /**
     * Maps code 0 to DeviceRGB, 1 to Indexed and 2 to DeviceGray; any other code throws
     * InvalidOperationException instead of returning null.
     */
    public static ColorSpace2 fromBitmapType(int bitmapFormat) {
        switch (bitmapFormat) {
            case 0:
                return deviceRGB;
            case 1:
                return indexed;
            case 2:
                return deviceGray;
            default:
                throw new InvalidOperationException("Unknown bitmap color space.");
        }
    }

    public static ColorSpace2 getDeviceGray() {
        return deviceGray;
    }

    public static ColorSpace2 getDeviceRGB() {
        return deviceRGB;
    }

    public static ColorSpace2 getIndexed() {
        return indexed;
    }

    public static ColorSpace2 getPattern() {
        return pattern;
    }

    /**
     * Returns the PDF name that is written after the slash in a cs or CS operator, e.g. DeviceRGB.
     */
    public final String getName() {
        return this.pdfName;
    }

    public final int getComponentCount() {
        return this.componentCount;
    }

    static {
        // Component counts: gray 1, RGB 3, CMYK 4, indexed 1, and pattern 0 with an empty
        // abbreviation.
        deviceGray = new ColorSpace2("DeviceGray", "G", 1);
        deviceRGB = new ColorSpace2("DeviceRGB", "RGB", 3);
        deviceCMYK = new ColorSpace2("DeviceCMYK", "CMYK", 4);
        indexed = new ColorSpace2("Indexed", "I", 1);
        pattern = new ColorSpace2("Pattern", StringHelper.Empty, 0);
    }
}
