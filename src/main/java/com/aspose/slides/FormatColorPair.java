/*
 * Pairs a color value with a color format and gives the pair value equality: each half must match,
 * a null half matching only a null half. The hash is the sum of the two halves' hashes, with null
 * counting as zero, and both fields are set only by the constructor.
 */
package com.aspose.slides;

/**
 * Pairs a FloatColor with a ColorFormatImpl. Either one may be null, and EMPTY has both null.
 */
class FormatColorPair {
    private FloatColor format;

    final FloatColor getFormat() {
        return this.format;
    }

    private ColorFormatImpl colorFormat;

    public final ColorFormatImpl getColorFormat() {
        return this.colorFormat;
    }

    @Override
    public boolean equals(Object obj) {
        // After the null and same-reference checks the argument is cast directly, so comparing
        // with an object of another type throws a ClassCastException instead of returning false.
        if (obj == null) {
            return false;
        }
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(this, obj)) {
            return true;
        }
        boolean result = true;
        FormatColorPair format = (FormatColorPair) obj;
        if (this.format != null) {
            result &= this.format.isEqualTo(format.format);
        } else {
            result &= (format.format == null);
        }

        if (this.colorFormat != null) {
            result &= this.colorFormat.equals(format.colorFormat);
        } else {
            result &= (format.colorFormat == null);
        }


        return result;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (this.format != null) ? this.format.hashCode() : 0;
        hash += (this.colorFormat != null) ? this.colorFormat.hashCode() : 0;
        return hash;
    }

    /**
     * Shared pair with both halves null; it hashes to 0 and equals any other pair whose two halves
     * are null.
     */
    static FormatColorPair EMPTY = new FormatColorPair(null, null);

    FormatColorPair(FloatColor format, ColorFormatImpl colorFormat) {
        this.format = format;
        this.colorFormat = colorFormat;
    }
}
