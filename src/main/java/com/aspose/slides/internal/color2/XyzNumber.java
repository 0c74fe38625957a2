/*
 * Mutable triple of floats with value-style copying, exact equality and four-decimal debug text,
 * used as a header illuminant and as the content of an XYZ tag.
 */
package com.aspose.slides.internal.color2;

import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.xmlnames.ValueBase;

class XyzNumber extends ValueBase {
    public float x;
    public float y;
    public float z;

    public XyzNumber() {
    }

    public static boolean isEqual(com.aspose.slides.internal.color2.XyzNumber left, com.aspose.slides.internal.color2.XyzNumber right) {
        // Uses exact float comparison, so NaN never equals itself while 0.0 equals -0.0; both
        // arguments must be non-null.
        return left.x == right.x && left.y == right.y && left.z == right.z;
    }

    public static boolean isNotEqual(com.aspose.slides.internal.color2.XyzNumber left, com.aspose.slides.internal.color2.XyzNumber right) {
        return !isEqual(left, right);
    }

    @Override
    public boolean equals(Object obj) {
        // Only an XyzNumber argument is compared; any other object returns false.
        return TypeCasts.isInstance2(obj, XyzNumber.class) ? isEqual(TypeCasts.checkNotNull(obj, XyzNumber.class), this) : false;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public String toString() {
        MutableString sb = new MutableString();
        // Each component is printed with four decimals, so 0.96420 gives X=0.9642.
        sb.appendFormat("[X={0:F4};", TypeCasts.boxFloat(this.x));
        sb.appendFormat(" Y={0:F4};", TypeCasts.boxFloat(this.y));
        sb.appendFormat(" Z={0:F4}]", TypeCasts.boxFloat(this.z));
        return sb.toString();
    }

    /**
     * Copies the three components into an existing target; IccProfileHeader.copyInto relies on
     * this to fill its own illuminant.
     */
    public void copyInto(XyzNumber other) {
        com.aspose.slides.internal.color2.XyzNumber target = other == null ? new com.aspose.slides.internal.color2.XyzNumber() : other;
        target.x = this.x;
        target.y = this.y;
        target.z = this.z;
    }

    public com.aspose.slides.internal.color2.XyzNumber copy() {
        com.aspose.slides.internal.color2.XyzNumber result = new com.aspose.slides.internal.color2.XyzNumber();
        this.copyInto(result);
        return result;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    @Override
    public Object Clone() {
        return this.copy();
    }

    @Override
    public void CloneTo(Object o) {
        this.copyInto((com.aspose.slides.internal.color2.XyzNumber)o);
    }
}
