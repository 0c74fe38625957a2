package com.aspose.slides.internal.color;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.Boolean;
import com.aspose.slides.ms.System.LongHelper;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StructAttribute;

/**
 Represents a four-component color in the CMYK color space.
 */
@StructAttribute
public class CmykColor extends ValueBase {
    /**
     Represents a CMYK color with default values.
     */
    private static final CmykColor DEFAULT = new CmykColor();
    /**
     * False for default-constructed instances and true for those made by fromCmyk. So new
     * CmykColor() and fromCmyk(0, 0, 0, 0) share a packed value of 0 yet are not equal.
     */
    private boolean initialized;
    /**
     * Cyan occupies bits 24-31, magenta 16-23, yellow 8-15 and black 0-7; bits above 31 are always
     * zero.
     */
    private long packedValue;

    /**
     Initializes a new instance of the {@link CmykColor} class.
     */
    public CmykColor() {
    }
    private CmykColor(long packedValue) {
        this.packedValue = packedValue;
        initialized = true;
    }

    /**
     Gets the cyan component value of this CMYK color.

     @return The cyan component value for this CMYK color.
     */
    public byte getCyan() {
        // Components come back as signed bytes, so values above 127 read negative: cyan 200
        // returns -56. Mask with 0xFF to get 0-255.
        return (byte) ((int) (((packedValue) >> 24) & 0xFFL));
    }

    /**
     Gets the magenta component value of this CMYK color.

     @return The magenta component value for this CMYK color.
     */
    public byte getMagenta() {
        return (byte) ((int) (((packedValue) >> 16) & 0xFFL));
    }

    /**
     Gets the yellow component value of this CMYK color.

     @return The yellow component value for this CMYK color.
     */
    public byte getYellow() {
        return (byte) ((int) (((packedValue) >> 8) & 0xFFL));
    }

    /**
     Gets the black component value of this CMYK color.

     @return The black component value for this CMYK color.
     */
    public byte getBlack() {
        return (byte) ((int) (((packedValue) >> 0) & 0xFFL));
    }

    /**
     Creates a {@link CmykColor} from the specified CMYK components.

     @param cyan The cyan component of the CMYK color.
     @param magenta The magenta component of the CMYK color.
     @param yellow The yellow component of the CMYK color.
     @param black The black component of the CMYK color.
     @return The resulting {@link CmykColor}.
     */
    public static CmykColor fromCmyk(int cyan, int magenta, int yellow, int black) {
        // Each component must be within 0-255; the exception names the offending argument.
        checkComponent(cyan, "cyan");
        checkComponent(magenta, "magenta");
        checkComponent(yellow, "yellow");
        checkComponent(black, "black");
        return new CmykColor(packCmyk(cyan, magenta, yellow, black));
    }

    /**
     Returns the hash code for this structure.

     @return A 32-bit signed integer that is the hash code for this structure.
     */
    @Override
    public int hashCode() {
        // Mixes both fields that valueEquals compares, so equal colors hash alike.
        return LongHelper.hashOf(packedValue) ^ Boolean.hashOf(initialized);
    }

    private static void checkComponent(int value, String name) {
        if (value < 0 || value > 255) {
            throw new ArgumentOutOfRangeException(name);
        }
    }

    private static long packCmyk(int cyan, int magenta, int yellow, int black) {
        // cyan << 24 sets the int sign bit for cyan of 128 or more. The mask drops the sign
        // extension, so fromCmyk(255, 0, 0, 0) packs to 4278190080 rather than a negative long.
        return ((cyan << 24) | (magenta << 16) | (yellow << 8) | (black << 0)) & 0xFFFFFFFFL;
    }

    /**
     Clones this object to destination.

     @param dest Object to clone current object to.
     */
    public void copyTo(CmykColor dest) {
        // Copies the initialized flag as well, so a copy stays equal to its source.
        dest.initialized = this.initialized;
        dest.packedValue = this.packedValue;
    }

    /**
     Returns a deep copy of this object.

     @return A deep copy of this object.
     */
    public CmykColor copy() {
        CmykColor target = new CmykColor();
        copyTo(target);
        return target;
    }
    @Override
    public Object clone() {
        return copy();
    }
    private boolean valueEquals(CmykColor target) {
        return (target.initialized == this.initialized) && (target.packedValue == this.packedValue);
    }
    @Override
    public boolean equals(Object obj) {
        // With assertions enabled, a null argument raises AssertionError; otherwise the next check
        // returns false.
        assert (obj != null);
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        } else {
            {
                if (ObjectUtil.areSame(this, obj)) {
                    return true;
                } else {
                    if (!(obj instanceof CmykColor)) {
                        return false;
                    } else {
                        return valueEquals((CmykColor)obj);
                    }
                }
            }
        }
    }
    @Override
    public Object Clone() {
        return copy();
    }
    @Override
    public void CloneTo(Object twin) {
        copyTo((CmykColor)twin);
    }
}
